/*
 * Edits a ParagraphBean through a bottom popup: the user picks auto or fixed paragraph length and
 * sets a blank area, both in millimetres within ranges the bean supplies. onCreate binds the
 * layout, seeds the fields from the bean and then wires the listeners, so the bean must be
 * non-null before the popup is created. The keyboard Done key on either field only checks the
 * value and shows a toast; nothing is saved there. Only the OK button repeats the checks, writes
 * way, length and blank back into the same bean object and hands it to the listener before
 * dismissing.
 */
package com.telrovex.app.module.tubeprinter.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.hjq.toast.Toaster;
import com.lxj.xpopup.core.BottomPopupView;
import com.telrovex.app.R;
import com.telrovex.app.databinding.DialogBottomSetParagraphBinding;
import com.telrovex.app.module.tubeprinter.bean.ParagraphBean;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;

@SuppressLint("NonConstantResourceId")
public class SetParagraphBottomDialog extends BottomPopupView implements View.OnClickListener{
    /**
     * View binding, null until onCreate binds it to the popup's inflated layout; every handler
     * below relies on that having happened first.
     */
    private DialogBottomSetParagraphBinding binding;
    private OnParagraphListener paragraphListener;
    /**
     * The bean is both the source of ranges and defaults and the object that OK mutates in place,
     * so a caller holding the same reference sees the new values too.
     */
    private ParagraphBean paragraphBean;

    public SetParagraphBottomDialog(Context context, ParagraphBean paragraphBean, OnParagraphListener listener) {
        super(context);
        this.paragraphBean = paragraphBean;
        this.paragraphListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DialogBottomSetParagraphBinding.bind(getPopupImplView());
        initViews();
        initListener();
        initData();
    }


    private void initViews() {


        // Registered before the bean's mode is applied below, so the setChecked call there can
        // drive the length row: auto hides it and fixed shows it. Any other id leaves the row as
        // it is.
        binding.rgParagraph.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.rdb_auto:
                        binding.layoutParagraphLength.setVisibility(View.GONE);
                        break;
                    case R.id.rdb_fixed:
                        binding.layoutParagraphLength.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // Way 0 means auto; any other value, not just 1, selects fixed.
        if (paragraphBean.getParagraphWay() == 0) {
            binding.rdbAuto.setChecked(true);
        } else {
            binding.rdbFixed.setChecked(true);
        }

        int paragraphLengthMin = paragraphBean.getParagraphLengthMin();
        int paragraphLengthMax = paragraphBean.getParagraphLengthMax();

        // The hint shows the allowed range, e.g. min 10 and max 100 give "10-100mm", while the
        // text holds the current value as a string.
        binding.editParagraphLength.setHint(paragraphLengthMin + "-" + paragraphLengthMax + "mm");
        binding.editParagraphLength.setText(paragraphBean.getParagraphLength() + "");

        int blankAreaMin = paragraphBean.getBlankAreaMin();
        int blankAreaMax = paragraphBean.getBlankAreaMax();
        binding.editBlank.setHint(blankAreaMin + "-" + blankAreaMax + "mm");
        binding.editBlank.setText(paragraphBean.getBlank() + "");
    }


    private void initListener() {
        binding.imgBlankAdd.setOnClickListener(this);
        binding.imgBlankSub.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.btnOk.setOnClickListener(this);

        //段落长度
        binding.editParagraphLength.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is handled. Every path inside returns true, so the action
                // is consumed even when the value is refused; other actions return false and keep
                // their default handling.
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    KeyboardUtils.hideSoftInput(SetParagraphBottomDialog.this);
                    clearFocus();
                    // In auto mode the typed length is not checked at all.
                    if (binding.rdbFixed.isChecked()) {
                        int paragraphLength = getParagraphLength();
                        int length = paragraphBean.getParagraphLengthMin();
                        if (paragraphLength < length) {
                            Toaster.showShort(getContext().getString(R.string.paragraph_length_min_tip) + length);
                            return true;
                        } else {
                            length = paragraphBean.getParagraphLengthMax();
                            if (paragraphLength > length) {
                                Toaster.showShort(getContext().getString(R.string.paragraph_length_max_tip) + length);
                                return true;
                            }
                        }

                        //  如果段落长度设置是固定长度，每个段落长度不能小于空白区域*2
                        //  空白区域小于等于段落长度的一半
                        int blank = getBlank();
                        // Example: length 20 with blank 10 gives 20 <= 20 and is refused; blank 9
                        // gives 20 > 18 and passes. An empty blank field reads as 0, so any
                        // positive length passes this step.
                        if (  paragraphLength <= blank *2) {
                            Toaster.showShort(getContext().getString(R.string.paragraph_tip));
                            return true;
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        //空白区域
        binding.editBlank.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    KeyboardUtils.hideSoftInput(SetParagraphBottomDialog.this);
                    clearFocus();
                    // An empty field reads as 0 here and is then held to the minimum. Non-numeric
                    // text reads as -1 and is held to the minimum too.
                    int blank = getBlank();
                    int blankAreaMin = paragraphBean.getBlankAreaMin();
                    if (blank < blankAreaMin) {
                        Toaster.showShort(getContext().getString(R.string.blank_length_min_tip) + blankAreaMin);
                        return true;
                    }
                    int blankAreaMax = paragraphBean.getBlankAreaMax();
                    if (blank > blankAreaMax) {
                        Toaster.showShort(getContext().getString(R.string.blank_length_max_tip) + blankAreaMax);
                        return true;
                    }
                    //  如果段落长度设置是固定长度，空白区域小于等于段落长度的一半
                    if (binding.rdbFixed.isChecked()) {
                        int paragraphLength = getParagraphLength();
                        // Same half-length rule as the length field, written as a division: length
                        // 20 refuses blank 10 because 10 >= 10.0, and dividing by 2.0 keeps odd
                        // lengths exact, so length 21 still allows blank 10.
                        if (  blank >= paragraphLength/2.0) {
                            Toaster.showShort(getContext().getString(R.string.blank_tip));
                            return true;
                        }
                    }
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnOk:
                int paragraphWay = 0; //0-auto    1-fixed
                // Any checked id other than the fixed button, including none, leaves the mode at
                // auto.
                switch(binding.rgParagraph.getCheckedRadioButtonId()){
                    case R.id.rdb_fixed:
                        paragraphWay = 1;
                        break;
                }


                int paragraphLength = 0;
                if (paragraphWay == 1) {
                    String text = binding.editParagraphLength.getText().toString();
                    // Emptiness is tested on the raw text because getParagraphLength would turn an
                    // empty field into 0 and report it as too short rather than missing.
                    if (TextUtils.isEmpty(text)) {
                        Toaster.showShort(R.string.paragraph_length_cannot_empty);
                        return;
                    }
                    paragraphLength = getParagraphLength();
                    int length = paragraphBean.getParagraphLengthMin();
                    if (paragraphLength < length) {
                        Toaster.showShort(getContext().getString(R.string.paragraph_length_min_tip) + length);
                        return;
                    }
                    length = paragraphBean.getParagraphLengthMax();
                    if (paragraphLength > length) {
                        Toaster.showShort(getContext().getString(R.string.paragraph_length_max_tip) + length);
                        return;
                    }
                } else {
                    // In auto mode the field is not read; the bean's default length is stored
                    // instead, and the half-length check below is skipped.
                    paragraphLength = paragraphBean.getParagraphLengthDefault();
                }

                int blank = 0;
                String text = binding.editBlank.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    Toaster.showShort(getContext().getString(R.string.blank_cannot_empty));
                    return;
                }
                // Text that is not a number reads as -1 and is caught by the minimum check.
                blank = getBlank();
                int blankAreaMin = paragraphBean.getBlankAreaMin();
                if (blank < blankAreaMin){
                    Toaster.showShort(getContext().getString(R.string.blank_length_min_tip) + blankAreaMin);
                    return;
                }
                int blankAreaMax = paragraphBean.getBlankAreaMax();
                if (blank > blankAreaMax) {
                    Toaster.showShort(getContext().getString(R.string.blank_length_max_tip) + blankAreaMax);
                    return;
                }
                //  如果段落长度设置是固定长度，空白区域小于等于段落长度的一半
                if (paragraphWay == 1 && (paragraphLength <= blank*2)) {
                    TubeToast.show(getContext().getString(R.string.paragraph_tip));
                    return;
                }

                // The three fields are written only after every check passes, so a refused OK
                // leaves the bean unchanged and the dialog open.
                paragraphBean.setParagraphWay(paragraphWay);
                paragraphBean.setParagraphLength(paragraphLength);
                paragraphBean.setBlank(blank);

                // The listener may be null; the bean still holds the new values and the dialog
                // still closes.
                if(paragraphListener != null) paragraphListener.onParagraphChanged(paragraphBean);
                dismiss();
                break;
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.imgBlankAdd:
                // Both step buttons use the blank range; the paragraph-length field has no step
                // buttons.
                addOrSub("+", paragraphBean.getBlankAreaMin(), paragraphBean.getBlankAreaMax());
                break;
            case R.id.imgBlankSub:
                addOrSub("-", paragraphBean.getBlankAreaMin(), paragraphBean.getBlankAreaMax());
                break;
        }
    }

    /**
     * Steps the blank field by one and clamps it into [min, max] before writing it back. With min
     * 2 and max 10: "10" plus gives 11, then 10; empty text reads 0, so plus gives 1, then 2;
     * "abc" reads -1, so minus gives -2, then 2. The half-length rule is not applied here, and an
     * unknown operate string leaves the field untouched.
     */
    private void addOrSub(String operate, int min, int max) {
        clearFocus();
        int value = getBlank();
        switch (operate) {
            case "+":
                value = value + 1;
                if (value < min) {
                    value = min;
                }
                if (value > max) {
                    value = max;
                }
                binding.editBlank.setText(value + "");
                break;
            case "-":
                value = value - 1;
                if (value < min) {
                    value = min;
                }
                if (value > max) {
                    value = max;
                }
                binding.editBlank.setText(value + "");
                break;
            default:
                break;
        }
    }



    /**
     * An empty field is 0. Non-numeric or overflowing text is -1, which is below every minimum.
     */
    private int getParagraphLength() {
        return parseLength(binding.editParagraphLength.getText().toString());
    }

    private int getBlank() {
        return parseLength(binding.editBlank.getText().toString());
    }

    /**
     * Both fields go through this one parser, so they treat empty and bad text the same way;
     * TextUtils.isEmpty also treats null as empty.
     */
    private static int parseLength(String text) {
        try {
            return TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }



    private void initData() {
    }

    @Override
    protected int getImplLayoutId() {
        // Layout that the popup base class inflates; its view ids must match the binding fields
        // used above.
        return R.layout.dialog_bottom_set_paragraph;
    }

    /**
     * Called once per successful OK, with the same bean instance that was passed to the
     * constructor.
     */
    public interface OnParagraphListener {
        void onParagraphChanged(ParagraphBean paragraphBean);
    }


}
