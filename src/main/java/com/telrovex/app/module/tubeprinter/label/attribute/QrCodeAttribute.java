/*
 * Shows the attribute panel for a two-dimensional code element. A fixed list of four encoding
 * formats, numbered 0 to 3, is handed to the shared ExcelOption section, which binds each element.
 * The style and typeface groups are hidden, and each bind reselects the format option before
 * showing the panel.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import android.view.View;

import com.telrovex.app.R;
import com.telrovex.app.databinding.LayoutAttrQrCodeBinding;
import com.telrovex.app.module.edit.bean.EncodingFormat;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.label.attribute.option.ExcelOption;
import com.telrovex.app.module.tubeprinter.label.element.QrCodeTubeElement;

import java.util.ArrayList;

public class QrCodeAttribute extends BaseTubeAttribute<QrCodeTubeElement> {
    /**
     * Holds the encoding choices offered by ExcelOption, with ids 0 to 3 in insertion order.
     */
    private final ArrayList<EncodingFormat> list = new ArrayList<>();
    public LayoutAttrQrCodeBinding binding;
    public ExcelOption<QrCodeTubeElement> excelOption;

    public QrCodeAttribute(TubePrinterLabelEditActivity activity, View view) {
        super(activity);
        binding = LayoutAttrQrCodeBinding.bind(view);
        // The list is filled before ExcelOption is constructed with it.
        initEncodingFormat();
        excelOption = new ExcelOption<>(activity, binding.layoutAttrExcel.layoutRoot, list);

        binding.rdbStyle.setVisibility(View.GONE);
        binding.rdbTypeface.setVisibility(View.GONE);

    }

    @Override
    public void bindElement(QrCodeTubeElement element) {
        super.bindElement(element);
        excelOption.bindElement(element);
        // The format option is checked again on every bind, whatever was selected before.
        binding.rdbFormat.setChecked(true);
        activity.setAttributeLayoutVisibility(R.id.layoutQrCodeAttribute);
    }

    private void initEncodingFormat() {
        list.add(new EncodingFormat(0, "QR-CODE"));
        list.add(new EncodingFormat(1, "AZTEC"));
        list.add(new EncodingFormat(2, "PDF417"));
        list.add(new EncodingFormat(3, "DATA-MATRIX"));
    }

    @Override
    protected View getLayoutRoot() {
        return binding.layoutRoot;
    }
}
