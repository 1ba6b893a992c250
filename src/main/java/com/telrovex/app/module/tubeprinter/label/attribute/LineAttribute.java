/*
 * Edits a selected line element: solid or dashed style, thickness and dash spacing. bindElement
 * loads the element's values into the radio group and the two seek controls, then shows this
 * panel. Each user change updates the element, calls init(), redraws and records an operation.
 * Slider changes are recorded only when the slider stops.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import android.view.View;
import android.widget.RadioGroup;

import com.telrovex.app.R;
import com.telrovex.app.databinding.LayoutAttrLineBinding;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.LineTubeElement;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;

public class LineAttribute extends BaseTubeAttribute<LineTubeElement> implements View.OnClickListener {

    private LayoutAttrLineBinding binding;

    public LineAttribute(TubePrinterLabelEditActivity activity, View view) {
        super(activity);
        binding = LayoutAttrLineBinding.bind(view);
        initViews();
        initListener();
    }

    private void initListener() {

        // The style check runs first, so when bindElement sets a matching button the listener
        // returns without changing or recording anything. Type 1 is dashed and type 0 is solid.
        binding.rdbLineStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rdbLineDash: {
                        if (element.lineType == 1) {
                            return;
                        }
                        if (!element.isselected) {
                            return;
                        }
                        element.lineType = 1;
                        // The spacing control is shown only for dashed lines.
                        binding.seekbarLineDash.setVisibility(View.VISIBLE);
                        element.init();
                        addOperateRecord();
                        DrawAreaYY.dragView.invalidate();
                    }
                    break;
                    case R.id.rdbLineSolid: {
                        if (element.lineType == 0) {
                            return;
                        }
                        if (!element.isselected) {
                            return;
                        }
                        element.lineType = 0;
                        binding.seekbarLineDash.setVisibility(View.GONE);
                        element.init();
                        addOperateRecord();
                        DrawAreaYY.dragView.invalidate();
                    }
                    break;
                }
            }
        });
        // Thickness is applied live during a drag, but a record is added only when isStop is true,
        // so one drag leaves one entry.
        binding.seekbarLineSize.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean isStop) {
                if (!element.isselected) {
                    return;
                }
                element.setLineSize(value);
                element.init();
                if (isStop) {
                    addOperateRecord();
                }
                DrawAreaYY.dragView.invalidate();
            }
        });
        binding.seekbarLineDash.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean isStop) {
                if (!element.isselected) {
                    return;
                }
                // The spacing is cut to an int, so 4.7 becomes 4.
                element.lineSpace = (int) value;
                element.init();
                if (isStop) {
                    addOperateRecord();
                }
                DrawAreaYY.dragView.invalidate();
            }
        });
    }

    @Override
    public void bindElement(LineTubeElement element) {
        super.bindElement(element);
        if (element.lineType == 0) {//实线
            binding.rdbLineSolid.setChecked(true);
        } else {//虚线
            binding.rdbLineDash.setChecked(true);
        }

        // Visibility is set here directly, because the radio listener returns early when the type
        // is unchanged.
        binding.seekbarLineDash.setVisibility(element.lineType == 1 ? View.VISIBLE : View.GONE);
        // Thickness is set up with 0.3, 3, a 0.1 increment and the pattern "0.0". Spacing uses 1,
        // 30, a step of 1 and the pattern "0".
        binding.seekbarLineSize.initViewData(activity.getString(R.string.line_thickness), 0.3f, 3, element.getLineSize(), 0.1F, "0.0");
        binding.seekbarLineDash.initViewData(activity.getString(R.string.Line_space2), 1f, 30, element.lineSpace, 1, "0");

        activity.setAttributeLayoutVisibility(R.id.layoutLineAttribute);
    }

    /**
     * Forwards to the activity, skipping the call when no activity is set.
     */
    protected void addOperateRecord() {
        if (activity != null) {
            activity.addOperateRecord();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    private void initViews() {

    }

    @Override
    protected View getLayoutRoot() {
        return binding.layoutRoot;
    }
}
