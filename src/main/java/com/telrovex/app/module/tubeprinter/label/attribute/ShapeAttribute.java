/*
 * Edits a shape element on the tube label canvas. The picker buttons set element.lineType: 1 for
 * the rectangle button, 2 or 3 for the round button (ellipse or perfect circle), and 4 for the
 * triangle button, which shows the sides bar. The other controls set fill, solid or dashed line,
 * stroke width, corner radius and number of sides. Each handler writes one field of the inherited
 * element, re-initialises it with init(), asks the activity for an undo record and invalidates
 * DrawAreaYY.dragView. bindElement copies the element's values into the controls and shows this
 * panel, and showViewById shows only the sub-controls that belong to the chosen shape.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.ArrayUtils;
import com.telrovex.app.R;
import com.telrovex.app.databinding.LayoutAttrShapeBinding;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.RectTubeElement;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;

public class ShapeAttribute extends BaseTubeAttribute<RectTubeElement> implements View.OnClickListener {

    private LayoutAttrShapeBinding binding;

    /**
     * Kept for string lookups, undo records and switching the visible attribute panel.
     */
    private TubePrinterLabelEditActivity activity;

    public ShapeAttribute(TubePrinterLabelEditActivity activity, View layoutRoot) {
        super(activity);
        this.activity = activity;
        binding = LayoutAttrShapeBinding.bind(layoutRoot);
        initViews();
        initListener();
    }

    private void initViews() {
    }

    private void initListener() {
        // The Format and Style tabs toggle their two layouts. showViewById reads which tab is
        // checked, so it always works on the visible layout.
        binding.rgSettingOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rdbFormat:
                        binding.layoutFormat.setVisibility(View.VISIBLE);
                        binding.layoutStyle.setVisibility(View.GONE);
                        break;
                    case R.id.rdbStyle:
                        binding.layoutFormat.setVisibility(View.GONE);
                        binding.layoutStyle.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the clicked image ends up selected. Every child of layoutShapeChoose is
                // cast to ImageView, so that layout must hold only ImageViews.
                for (int i = 0; i < binding.layoutShapeChoose.getChildCount(); i++) {
                    ImageView imv = (ImageView) binding.layoutShapeChoose.getChildAt(i);
                    if (v.getId() == imv.getId()) {
                        imv.setSelected(true);
                    } else {
                        imv.setSelected(false);
                    }
                }
                int id = v.getId();
                switch (id) {
                    case R.id.imgRdbRect:
                        // Keeps layoutShape and the shape's own control visible, and hides the
                        // other direct children of the current tab's layout.
                        showViewById(R.id.layoutShape, R.id.seekbarRadius);
                        element.lineType = 1;
                        break;
                    case R.id.imgRdbRound:
                        showViewById(R.id.layoutShape, R.id.layoutCircle);
                        // The round button keeps the sub-choice already made in rgRoundStyle: a
                        // checked perfect circle gives 3, otherwise 2.
                        if (binding.rdbPerfectCircle.isChecked()) {
                            element.lineType = 3;
                        } else {
                            element.lineType = 2;
                        }
                        break;
                    case R.id.imgRdbTriangle:
                        showViewById(R.id.layoutShape, R.id.seekbarSides);
                        element.lineType = 4;
                        break;
                }
                // A shape change is recorded at once as a single undo step, then the canvas is
                // redrawn.
                element.init();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
            }
        }, binding.imgRdbRect, binding.imgRdbRound, binding.imgRdbTriangle);

        // Switching between ellipse and perfect circle changes only the type and leaves the picker
        // images as they are.
        binding.rgRoundStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rdbElliptic:
                        element.lineType = 2;
                        break;
                    case R.id.rdbPerfectCircle:
                        element.lineType = 3;
                        break;
                }
                element.init();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
            }
        });
        binding.switchInnerPadding.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Changes are ignored while the element is not marked selected.
                if (!element.isselected) {
                    return;
                }
                int temp = isChecked ? 1 : 0;
                // The value is compared before writing because bindElement's setChecked fires this
                // listener. For example, binding an element with fillRect 1 sets the switch to
                // true, temp becomes 1, and no init or undo record follows.
                if (element.fillRect != temp) {
                    element.fillRect = temp;
                    element.init();
                    addOperateRecord();
                    DrawAreaYY.dragView.invalidate();
                }
            }
        });
        binding.rdbLineStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (!element.isselected) {
                    return;
                }
                int temp;
                // Any id other than rdbLineSolid maps to dashed (1).
                if (checkedId == R.id.rdbLineSolid) {
                    temp = 0;
                } else {//checkedId == R.id.rdbLineDash
                    temp = 1;
                }
                if (element.lineStyle != temp) {
                    element.lineStyle = temp;
                    element.init();
                    addOperateRecord();
                    DrawAreaYY.dragView.invalidate();
                }
            }
        });
        binding.seekbarLineSize.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float values, boolean isLast) {
                if (!element.isselected) {
                    return;
                }
                element.lineStrokeWidth = values;
                element.init();
                // A drag fires onChange many times. The element is redrawn on each event, but only
                // the event with isLast adds an undo record, so one drag is one undo step.
                if (isLast) {
                    addOperateRecord();
                }
                DrawAreaYY.dragView.invalidate();
            }
        });
        binding.seekbarRadius.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float values, boolean isLast) {
                if (!element.isselected) {
                    return;
                }
                // An unchanged radius value skips init, the record and the redraw.
                if (element.rectRound != values) {
                    element.rectRound = values;
                    element.init();
                    if (isLast) {
                        addOperateRecord();
                    }
                    DrawAreaYY.dragView.invalidate();
                }
            }
        });
        binding.seekbarSides.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float values, boolean isLast) {
                if (!element.isselected) {
                    return;
                }
                // The float is truncated, so 5.9 becomes 5. The bar runs from 3 to 10 in steps of
                // 1, as set in bindElement.
                int temp = (int) values;
                if (element.numberEdges != temp) {
                    element.numberEdges = temp;
                    element.init();
                    if (isLast) {
                        addOperateRecord();
                    }
                    DrawAreaYY.dragView.invalidate();
                }
            }
        });
    }

    @Override
    public void bindElement(RectTubeElement element) {
        super.bindElement(element);
        // The Format tab is checked first because showViewById below picks its target layout from
        // whichever tab is checked.
        binding.rdbFormat.setChecked(true);
        // All three picker images are cleared before the one matching lineType is selected. Type 0
        // shows as the rectangle, and values outside 0 to 4 leave none selected.
        binding.imgRdbRect.setSelected(false);
        binding.imgRdbRound.setSelected(false);
        binding.imgRdbTriangle.setSelected(false);
        switch (element.lineType) {
            case 0:
            case 1:
                showViewById(R.id.layoutShape, R.id.seekbarRadius);
                binding.imgRdbRect.setSelected(true);
                break;
            case 2:
                showViewById(R.id.layoutShape, R.id.layoutCircle);
                binding.imgRdbRound.setSelected(true);
                binding.rdbElliptic.setChecked(true);
                break;
            case 3:
                showViewById(R.id.layoutShape, R.id.layoutCircle);
                binding.imgRdbRound.setSelected(true);
                binding.rdbPerfectCircle.setChecked(true);
                break;
            case 4:
                showViewById(R.id.layoutShape, R.id.seekbarSides);
                binding.imgRdbTriangle.setSelected(true);
                break;
        }
        //初始化
        binding.seekbarRadius.initViewData(activity.getString(R.string.r_angular_radius2),
                0, 99, element.rectRound, 1, "0");
        // The radius runs from 0 to 99 and the sides from 3 to 10, both in steps of 1 and shown
        // without decimals. The element's current values are the starting positions.
        binding.seekbarSides.initViewData(activity.getString(R.string.number_edges2), 3, 10, element.numberEdges, 1, "0");
        // A fillRect of 1 turns the switch on, and any other value leaves it off.
        binding.switchInnerPadding.setChecked(element.fillRect == 1);

        if (element.lineStyle == 0) {
            binding.rdbLineSolid.setChecked(true);
        } else {
            binding.rdbLineDash.setChecked(true);
        }

        // Stroke width runs from 0.3 to 3 in steps of 0.1 and is shown with one decimal.
        binding.seekbarLineSize.initViewData(activity.getString(R.string.line_thickness), 0.3f, 3f,
                element.lineStrokeWidth, 0.1f, "0.0");
        activity.setAttributeLayoutVisibility(R.id.layoutShapeAttribute);
    }

    /**
     * 通过id来  显示当前属性所对应的具体菜单
     */
    private void showViewById(int... id) {
        ViewGroup vg = null;
        if (binding.rdbFormat.isChecked()) {
            vg = binding.layoutFormat;
        } else if (binding.rdbStyle.isChecked()) {
            vg = binding.layoutStyle;
        }
        // Only direct children are toggled. A child stays visible only if its id is among the
        // arguments, and nested views keep their own visibility.
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            if (ArrayUtils.contains(id, child.getId())) {
                child.setVisibility(View.VISIBLE);
            } else {
                child.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Undo records are delegated to the editing activity and skipped when there is none.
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

    /**
     * Assigns one listener to every view passed in.
     */
    private void setOnClickListener(View.OnClickListener onClickListener, View... views) {
        for (View v : views) {
            v.setOnClickListener(onClickListener);
        }
    }

    @Override
    protected View getLayoutRoot() {
        // The root view of this panel's bound layout.
        return binding.layoutRoot;
    }
}
