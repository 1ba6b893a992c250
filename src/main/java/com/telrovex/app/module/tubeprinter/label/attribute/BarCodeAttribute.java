/*
 * Edits a barcode element through a panel split into format, style and typeface tabs, switched by
 * a radio group that shows exactly one of the three layouts. The seven encoding formats are built
 * before ExcelOption is created, which receives that list. bindElement first lets the base class
 * store the element and set enabled state, then binds the Excel and typeface sub-options, resets
 * to the format tab and highlights the current text position. Clicks on the three text position
 * buttons update the element's textPlace, record the operation, reinitialise the element and
 * redraw.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import android.view.View;
import android.widget.RadioGroup;

import com.telrovex.app.R;
import com.telrovex.app.databinding.LayoutAttrQrCodeBinding;
import com.telrovex.app.module.edit.bean.EncodingFormat;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.label.attribute.option.ExcelOption;
import com.telrovex.app.module.tubeprinter.label.attribute.option.TypefaceOption;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.BarCodeTubeElement;

import java.util.ArrayList;

public class BarCodeAttribute extends BaseTubeAttribute<BarCodeTubeElement> implements View.OnClickListener {

    public LayoutAttrQrCodeBinding binding;

    public ExcelOption<BarCodeTubeElement> excelOption;
    private TypefaceOption<BarCodeTubeElement> typefaceOption;

    /**
     * Filled once in the constructor and passed to ExcelOption, which keeps this same list.
     */
    private final ArrayList<EncodingFormat> list = new ArrayList<>();

    public BarCodeAttribute(TubePrinterLabelEditActivity activity, View view) {
        super(activity);
        binding = LayoutAttrQrCodeBinding.bind(view);
        // Must run before ExcelOption is built, or that option would get an empty list.
        initEncodingFormatData();
        excelOption = new ExcelOption<>(activity, binding.layoutAttrExcel.layoutRoot, list);
        typefaceOption = new TypefaceOption<>(activity, binding.layoutAttrTypeface.layoutRoot);
        initListener();
    }

    @Override
    public void bindElement(BarCodeTubeElement element) {
        super.bindElement(element);
        excelOption.bindElement(element);
        typefaceOption.bindElement(element);
        // Checking the format button fires the radio group listener when the check state changes,
        // which shows the format layout and hides the other two.
        binding.rdbFormat.setChecked(true);
        // 文字位置: 0 无, 1 上, 2 下
        switch (element.textPlace) {
            case 1:
                setTextPositionChanged(R.id.tvTextPositionTop);
                break;
            case 2:
                setTextPositionChanged(R.id.tvTextPositionBottom);
                break;
            case 0:
                setTextPositionChanged(R.id.tvTextPositionNo);
                break;
        }
        activity.setAttributeLayoutVisibility(R.id.layoutBarCodeAttribute);
    }

    private void initEncodingFormatData() {
        // The ids 0 to 6 follow list order and are paired with localized names.
        list.add(new EncodingFormat(0, activity.getString(R.string.code128)));
        list.add(new EncodingFormat(1, activity.getString(R.string.code39)));
        list.add(new EncodingFormat(2, activity.getString(R.string.code_codabar)));
        list.add(new EncodingFormat(3, activity.getString(R.string.ean_8)));
        list.add(new EncodingFormat(4, activity.getString(R.string.ean_13)));
        list.add(new EncodingFormat(5, activity.getString(R.string.upc_a)));
        list.add(new EncodingFormat(6, activity.getString(R.string.jan_13)));
    }

    private void initListener() {
        binding.rgSettingOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rdbFormat:
                        binding.layoutFormat.setVisibility(View.VISIBLE);
                        binding.layoutStyle.setVisibility(View.GONE);
                        binding.layoutTypeface.setVisibility(View.GONE);
                        break;
                    case R.id.rdbStyle:
                        binding.layoutFormat.setVisibility(View.GONE);
                        binding.layoutStyle.setVisibility(View.VISIBLE);
                        binding.layoutTypeface.setVisibility(View.GONE);
                        break;
                    case R.id.rdbTypeface:
                        binding.layoutFormat.setVisibility(View.GONE);
                        binding.layoutStyle.setVisibility(View.GONE);
                        binding.layoutTypeface.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        binding.tvTextPositionBottom.setOnClickListener(this);
        binding.tvTextPositionTop.setOnClickListener(this);
        binding.tvTextPositionNo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored unless the bound element is selected. bindElement must have run
        // first, or element is null here.
        if (!element.isselected) {
            return;
        }

        switch (v.getId()) {
            case R.id.tvTextPositionBottom:
                // Clicking the already highlighted option does nothing, so no duplicate operation
                // is recorded.
                if (!binding.tvTextPositionBottom.isSelected()) {
                    setTextPositionChanged(R.id.tvTextPositionBottom);
                    setTextPosition(2);
                }
                break;
            case R.id.tvTextPositionNo:
                if (!binding.tvTextPositionNo.isSelected()) {
                    setTextPositionChanged(R.id.tvTextPositionNo);
                    setTextPosition(0);
                }
                break;
            case R.id.tvTextPositionTop:
                if (!binding.tvTextPositionTop.isSelected()) {
                    setTextPositionChanged(R.id.tvTextPositionTop);
                    setTextPosition(1);
                }
                break;
        }
    }

    protected void setTextPositionChanged(int rId) {
        // Matches children by id so exactly the one matching button ends up selected. An id not
        // found leaves all of them unselected.
        for (int i = 0; i < binding.layoutTextPosition.getChildCount(); i++) {
            View view = binding.layoutTextPosition.getChildAt(i);
            if (view.getId() == rId) {
                view.setSelected(true);
            } else {
                view.setSelected(false);
            }
        }
    }

    protected void setTextPosition(int textPosition) {
        // Only a real change writes textPlace, adds an operation record, calls element.init() and
        // redraws the shared drag view.
        if (textPosition != element.textPlace) {
            element.textPlace = textPosition;
            addOperateRecord();
            element.init();
            DrawAreaYY.dragView.invalidate();
        }
    }

    protected void addOperateRecord() {
        // The activity may be null, and the record is then skipped.
        if (activity != null) {
            activity.addOperateRecord();
        }
    }

    @Override
    protected View getLayoutRoot() {
        return binding.layoutRoot;
    }
}
