/*
 * Drives a panel for a label template's length: a radio group switches between automatic and fixed
 * length, minus and plus buttons and a tap-to-type dialog change the length, and three buttons set
 * alignment. Lengths are kept in view units and turned into millimetres through UtilYY, with the
 * host NewActivityYY supplying label height, blank area, page type and fixed-length state. Each
 * length change from the buttons or the dialog goes through updateLength, which clamps against the
 * ModelBase limits picked from the theme, then through setTemplateLength, which refreshes the text
 * and reports. Mode, length and alignment changes all go out through the one CallbackUtils, told
 * apart by the argument types passed.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.CallbackUtils;
import com.telrovex.app.uitls.SharePreUtil;

/**
 * 操作调整模板的宽度
 */
public class SetTemplateLengthAttrYY implements View.OnClickListener {
    /**
     * Length in view units, not millimetres; setTemplateLength converts it for display, and the
     * minus and plus buttons step it by 1 in these units.
     */
    float templateLength = 0;
    int fixedLength,// 固定长度 0否：自适应长度 1是：设置指定长度
            alignment;  // 对齐方式 0左  1中 2右
    /**
     * Receives every change: (Boolean automatic, length) on a mode change, (length, null) on a
     * length change, and (alignment, this) on an alignment change.
     */
    CallbackUtils callback;

    private RadioGroup rgWidthMode;
    private ImageView ivLessLength, ivAddLength,
            ivAlignLeft, ivAlignCenter, ivAlignRight;
    private TextView tvSetTemplateWidthLength, tvTitleLabelLength;
    private View llSetTemplateLength, llTab;
    private Context context;
    /**
     * Supplies the minimum and maximum printable width in millimetres; set once in the
     * constructor.
     */
    private final ModelBase modelBase;

    public SetTemplateLengthAttrYY(Context context, View llSetTemplateLength, View llTab, CallbackUtils callback) {
        this.context = context;
        this.llSetTemplateLength = llSetTemplateLength;
        this.llTab = llTab;
        this.callback = callback;
        // initView runs before modelBase is assigned and does not read it, so this order is
        // allowed.
        initView();
        // 按当前主题选择机型的长度限制
        if (SharePreUtil.getTheme() == R.style.Q1Theme) {
            modelBase = StaticVariable.getModelBase(29);
        } else {
            modelBase = StaticVariable.getModelBase(28);
        }
    }

    private void initView() {
        rgWidthMode = llSetTemplateLength.findViewById(R.id.rg_width_mode);
        rgWidthMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any button other than automatic counts as fixed. setFixedLength re-checks the
                // same button, which RadioGroup ignores, so this listener does not loop.
                setFixedLength(i == R.id.rb_set_template_width_automatic ? 0 : 1);
                // Reports true for automatic together with the current view length.
                callback.onCallback(fixedLength == 0, templateLength);
            }
        });
        // Starts in automatic mode. The layout already checks it, so the listener does not fire
        // here, before the other views are found.
        rgWidthMode.check(R.id.rb_set_template_width_automatic);

        tvSetTemplateWidthLength = llSetTemplateLength.findViewById(R.id.tv_set_template_width_length);
        tvSetTemplateWidthLength.setOnClickListener(this);
        tvTitleLabelLength = llSetTemplateLength.findViewById(R.id.tv_title_label_length);

        ivLessLength = llSetTemplateLength.findViewById(R.id.iv_set_template_width_less_length);
        ivLessLength.setOnClickListener(this);
        // Minus and plus start disabled to match the automatic mode checked above; setFixedLength
        // later toggles them together with the other controls.
        ivLessLength.setClickable(false);
        ivAddLength = llSetTemplateLength.findViewById(R.id.iv_set_template_width_add_length);
        ivAddLength.setOnClickListener(this);
        ivAddLength.setClickable(false);

        ivAlignLeft = llSetTemplateLength.findViewById(R.id.iv_align_left);
        ivAlignCenter = llSetTemplateLength.findViewById(R.id.iv_align_center);
        ivAlignRight = llSetTemplateLength.findViewById(R.id.iv_align_right);
        ivAlignLeft.setOnClickListener(this);
        ivAlignCenter.setOnClickListener(this);
        ivAlignRight.setOnClickListener(this);
    }

    /**
     * @param fixedLength 模板长度模式  0否：自适应长度 1是：固定长度
     */
    public void setFixedLength(int fixedLength) {
        this.fixedLength = fixedLength;
        if (fixedLength == 0) {
            // RadioGroup.check fires the group listener only when the checked button actually
            // changes, so an outside call that switches mode also reports through the callback.
            rgWidthMode.check(R.id.rb_set_template_width_automatic);
            ivLessLength.setClickable(false);
            ivLessLength.setBackgroundResource(R.drawable.bg_grey_left_fillet);
            ivAddLength.setClickable(false);
            ivAddLength.setBackgroundResource(R.drawable.bg_grey_rigth_fillet);

            // In automatic mode the alignment buttons and the length text are disabled and drawn
            // at half opacity; only the radio group stays active.
            ivAlignLeft.setClickable(false);
            ivAlignLeft.setAlpha(0.5f);
            ivAlignRight.setClickable(false);
            ivAlignRight.setAlpha(0.5f);
            ivAlignCenter.setClickable(false);
            ivAlignCenter.setAlpha(0.5f);

            tvTitleLabelLength.setAlpha(0.5f);
            tvSetTemplateWidthLength.setClickable(false);
            tvSetTemplateWidthLength.setAlpha(0.5f);
        } else {
            rgWidthMode.check(R.id.rb_set_template_width_fixed);
            ivLessLength.setClickable(true);
            ivLessLength.setBackgroundResource(R.drawable.bg_green_left_fillet);
            ivAddLength.setClickable(true);
            ivAddLength.setBackgroundResource(R.drawable.bg_green_rigth_fillet);

            ivAlignLeft.setClickable(true);
            ivAlignLeft.setAlpha(1f);
            ivAlignRight.setClickable(true);
            ivAlignRight.setAlpha(1f);
            ivAlignCenter.setClickable(true);
            ivAlignCenter.setAlpha(1f);

            tvTitleLabelLength.setAlpha(1f);
            tvSetTemplateWidthLength.setClickable(true);
            tvSetTemplateWidthLength.setAlpha(1f);
        }
    }

    /**
     * 设置对齐方式
     */
    public void setAlignment(int alignment) {
        this.alignment = alignment;
        ivAlignLeft.setSelected(false);
        ivAlignCenter.setSelected(false);
        ivAlignRight.setSelected(false);
        // Exactly one button ends up selected; any value other than 0 or 1, negative included,
        // selects right.
        if (alignment == 0) {
            ivAlignLeft.setSelected(true);
        } else if (alignment == 1) {
            ivAlignCenter.setSelected(true);
        } else {
            ivAlignRight.setSelected(true);
        }
    }

    public void setTemplateLength(float templateLength) {
        this.templateLength = templateLength;
        float viewLength = 0;
        // Without a NewActivityYY host the length shows as 0 mm, because every conversion input
        // comes from that activity.
        if (context instanceof NewActivityYY) {
            viewLength = UtilYY.getDisplayLength(templateLength, ((NewActivityYY) context).labelHeight, ((NewActivityYY) context).blankArea, ((NewActivityYY) context).pageTypeInt, ((NewActivityYY) context).fixedLength, false);
        }
        // Example: a display length of 49.6 rounds to 50 and shows as "50 mm"; showDialog later
        // strips the " mm" suffix back off.
        tvSetTemplateWidthLength.setText(Math.round(viewLength) + " mm");  // 修改 设置宽度文本
        // Reports the view-unit length, not the rounded millimetres.
        callback.onCallback(templateLength, null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.tv_set_template_width_length: {
            // Fills the placeholders 10 and 999 in the resource text with the lower and upper
            // limits; e.g. a blank area of 3 gives 3*2+4 = 10, raised to the model minimum if that
            // is larger, then truncated to int.
            String hint = context.getString(R.string.new_width_tv)
                    .replace("10", "" + (int) Math.max(UtilYY.getBlankAreaF(DrawAreaYY.dragView.lb.printInfo.blankArea) * 2f + 4, modelBase.getMinWidth()))
                    .replace("999", "" + modelBase.getMaxWidth());
            showDialog(tvSetTemplateWidthLength, context.getResources().getString(R.string.please_enter_the_length), hint);
        }
        break;
        case R.id.iv_set_template_width_less_length: {
            // Steps the stored view length, not the shown millimetres; updateLength converts and
            // clamps the result.
            updateLength(templateLength - 1);
        }
        break;
        case R.id.iv_set_template_width_add_length: {
            updateLength(templateLength + 1);
        }
        break;
        case R.id.iv_align_left: {
            setAlignment(0);
            // The callback receives the new alignment code together with this panel.
            callback.onCallback(alignment, this);
        }
        break;
        case R.id.iv_align_center: {
            setAlignment(1);
            callback.onCallback(alignment, this);
        }
        break;
        case R.id.iv_align_right: {
            setAlignment(2);
            callback.onCallback(alignment, this);
        }
        break;
        }
    }

    private void updateLength(float viewLength) {
        // The argument is in view units; it is converted to millimetres so it can be compared with
        // the model limits.
        float displayLength = 0;
        if (context instanceof NewActivityYY) {
            displayLength = UtilYY.getDisplayLength(viewLength, ((NewActivityYY) context).labelHeight, ((NewActivityYY) context).blankArea, ((NewActivityYY) context).pageTypeInt, ((NewActivityYY) context).fixedLength, false);
        }

        // 右侧抽屉的打印区域长度限制，根据机型切换
        float minLength = Math.max(UtilYY.getBlankAreaF(DrawAreaYY.dragView.lb.printInfo.blankArea) * 2f + 4, modelBase.getMinWidth());
        // Above the maximum, the limits are shown and the view length that maps back to the
        // maximum is stored; e.g. a display of 101 with a maximum of 100 is pulled back to 100.
        if (modelBase != null && displayLength > modelBase.getMaxWidth()) {
            String hint = context.getString(R.string.new_width_tv)
                    .replace("10", "" + (int) minLength)
                    .replace("999", "" + modelBase.getMaxWidth());
            TubeToast.show(hint);
            templateLength = UtilYY.getViewLength(modelBase.getMaxWidth(), ((NewActivityYY) context).labelHeight, ((NewActivityYY) context).blankArea, ((NewActivityYY) context).pageTypeInt, ((NewActivityYY) context).fixedLength);
        } else if (modelBase != null && displayLength < minLength) {
            String hint = context.getString(R.string.new_width_tv)
                    .replace("10", "" + (int) minLength)
                    .replace("999", "" + modelBase.getMaxWidth());
            // On underflow it stores the view length that maps to minLength. Both clamped values go
            // through the same refresh as a value in range.
            templateLength = UtilYY.getViewLength(minLength, ((NewActivityYY) context).labelHeight, ((NewActivityYY) context).blankArea, ((NewActivityYY) context).pageTypeInt, ((NewActivityYY) context).fixedLength);
            TubeToast.show(hint);
        } else {
            // Within range the value is stored unchanged.
            templateLength = viewLength;
        }
        // All three branches end here, so the text and the callback both carry the final, clamped
        // value.
        setTemplateLength(templateLength);
    }

    private void showDialog(TextView textView, String title, String hint) {
        // Prefills the dialog with the shown number minus its " mm" suffix; the user types
        // millimetres, which are turned back into view units before clamping.
        new TagAttributeInputDialog(context, title, hint, 80, textView.getText().toString().replace(" mm", ""), 3, new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm(String text) {
                // Empty input leaves the length unchanged.
                if (!TextUtils.isEmpty(text)) {
                    float length = 0;
                    try {
                        // Text that does not parse leaves length at 0, which updateLength then
                        // checks against the lower bound like any other value.
                        length = Float.parseFloat(text);
                    } catch (NumberFormatException e) {
                    }
                    float viewLength = 0;
                    // Without a NewActivityYY host the input is dropped and nothing changes.
                    if (context instanceof NewActivityYY) {
                        viewLength = UtilYY.getViewLength(length, ((NewActivityYY) context).labelHeight, ((NewActivityYY) context).blankArea, ((NewActivityYY) context).pageTypeInt, ((NewActivityYY) context).fixedLength);
                        updateLength(viewLength);
                    }
                }
            }
        });
    }
}
