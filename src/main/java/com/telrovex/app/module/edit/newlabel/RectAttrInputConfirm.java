/*
 * Handles the confirm of a TagAttributeInputDialog on behalf of a RectAttr panel. The id of the
 * text view given at construction chooses which field of the panel's bound element receives the
 * typed value. Input that is non-empty and numeric is written, clamped where a case does so, and
 * is followed by an invalidate of the shared label view and a call to the panel context's
 * update().
 */
package com.telrovex.app.module.edit.newlabel;

import android.text.TextUtils;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.view.stv.core.RectIndustryElement;

import java.text.DecimalFormat;

class RectAttrInputConfirm implements TagAttributeInputDialog.OnInputDialogComfirm {
    /**
     * The panel whose bound element and text views the cases read and write.
     */
    final RectAttr rectAttr;
    /**
     * Only its id is read, to choose the case.
     */
    final TextView textView;

    RectAttrInputConfirm(RectAttr rectAttr, TextView textView) {
        this.rectAttr = rectAttr;
        this.textView = textView;
    }


    @Override
    public void onInputDialogComfirm(String value) {
        if (!TextUtils.isEmpty(value)) {
            DecimalFormat df1 = new DecimalFormat("0.0");
            // The text is parsed before the switch, so input that is not numeric is ignored before
            // any case runs.
            String formatted;
            try {
                formatted = df1.format(Float.parseFloat(value));
            } catch (NumberFormatException e) {
                return;
            }
            switch (textView.getId()) {
                case R.id.template_height_sp_tv1:
                    rectAttr.inputElementHeight(value, rectAttr.tv_width);
                    break;
                case R.id.textAutoWarp:
                    RectIndustryElement element = (RectIndustryElement) rectAttr._element;
                    float f = Float.parseFloat(formatted);
                    // The width is clamped to the range 0.1 to 99, e.g. 150 becomes 99.0 and 0.05
                    // becomes 0.1.
                    if (f > 99f) f = 99f;
                    else if (f < 0.1) f = 0.1f;
                    element.lineStrokeWidth = f;
                    rectAttr.textViewlineWidth.setText(df1.format(f));
                    rectAttr._element.init();
                    DrawArea.labelView.invalidate();
                    break;
                case R.id.text_h_logo:
                    rectAttr.inputElementWidth(value, rectAttr.tv_y);
                    break;
                case R.id.tv_album:
                    if (!rectAttr._element.isselected) return;
                    RectIndustryElement element1 = (RectIndustryElement) rectAttr._element;
                    // Example: typing 2.5 stores rectRound 20, and the shown text is 20 / 8
                    // formatted as "2.5".
                    element1.rectRound = Float.parseFloat(value) * 8f;//单位换算成宽度
                    rectAttr.tvNumberEdges.setText(df1.format(element1.rectRound / 8f));
                    element1.init();
                    break;
                case R.id.tv_format_time:
                    RectIndustryElement elementEdges = (RectIndustryElement) rectAttr._element;
                    float f1 = Float.valueOf(value);
                    // The count is truncated to an int with a floor of 3, e.g. "2" gives 3 and
                    // "6.8" gives 6.
                    elementEdges.numberEdges = (int) (f1 < 3f ? 3f : f1);
                    rectAttr.tv_x.setText(String.valueOf(elementEdges.numberEdges));
                    elementEdges.init();
                    break;
            }
            DrawArea.labelView.invalidate();
            rectAttr._context.update();
        }
    }
}
