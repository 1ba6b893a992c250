/*
 * Lets the user pick a repeat count from 1 to 250 in a bottom popup, either by typing or with plus
 * and minus buttons that step the field and clamp it. onCreate binds the layout, puts the starting
 * count in the field and wires the buttons. OK parses the text, raises values below 1 to 1,
 * refuses values above 250 or unparsable text with a toast, and only then passes the count to the
 * listener and dismisses.
 */
package com.telrovex.app.module.tubeprinter.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.toast.Toaster;
import com.lxj.xpopup.core.BottomPopupView;
import com.telrovex.app.R;
import com.telrovex.app.databinding.DialogBottomSetRepeatCountBinding;

@SuppressLint("NonConstantResourceId")
public class SetRepeatCountBottomDialog extends BottomPopupView implements View.OnClickListener{
    private DialogBottomSetRepeatCountBinding binding;
    /**
     * Starting value from the caller. It is shown as given, even outside 1..250, and is never
     * updated afterwards; the buttons work on the field's text instead.
     */
    private int repeatCount = 0;
    private OnRepeatCountListener repeatCountListener;

    public SetRepeatCountBottomDialog(Context context, int repeatCount, OnRepeatCountListener listener) {
        super(context);
        this.repeatCount = repeatCount;
        this.repeatCountListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DialogBottomSetRepeatCountBinding.bind(getPopupImplView());
        initViews();
        initListener();
        initData();
    }


    private void initViews() {
        binding.editRepeatCount.setText(repeatCount+"");
    }

    private void initListener() {
        binding.imgAdd.setOnClickListener(this);
        binding.imgSub.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.btnOk.setOnClickListener(this);

        // All three callbacks are empty, so typing changes nothing until OK or a step button reads
        // the text.
        binding.editRepeatCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnOk:
                String repeatCountStr = binding.editRepeatCount.getText().toString();

                // An empty field gets its own prompt instead of going through the parse below.
                if(TextUtils.isEmpty(repeatCountStr)){
                    ToastUtils.showShort(getResources().getString(R.string.please_input_repeat_count));
                    return;
                }

                // Text that does not parse as an int, including overflow, gets the range toast.
                int count;
                try {
                    count = Integer.parseInt(repeatCountStr);
                } catch (NumberFormatException e) {
                    Toaster.showShort(R.string.repeat_count_hint);
                    return;
                }
                // Low values are corrected, not refused: "0" or "-5" shows "1" and 1 is sent to
                // the listener, while "251" is refused and the dialog stays open.
                if (count < 1) {
                    count = 1;
                    binding.editRepeatCount.setText("1");
                } else if (count > 250) {
                    Toaster.showShort(R.string.repeat_count_hint);
                    return;
                }

                // The listener may be null; dismiss still runs.
                if(repeatCountListener != null) repeatCountListener.onCountChanged(count);
                dismiss();
                break;
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.imgAdd:
                // Bounds 1 and 250 repeat the limits checked on OK.
                addOrSub("+", 1, 250);
                break;
            case R.id.imgSub:
                addOrSub("-", 1, 250);
                break;
        }
    }

    /**
     * Steps by one, then clamps into [min, max]. Empty text counts as 0, so "+" gives 1 and "-"
     * gives -1, which is raised to 1; "250" plus becomes 251, then 250.
     */
    private void addOrSub(String operate, int min, int max) {
        clearFocus();
        String repeatCountStr = binding.editRepeatCount.getText().toString();
        int value;
        // With bounds 1 and 250, "-99999999999" starts at 0 and "99999999999" at 251. Any other
        // unparsable text without a leading minus also starts at 251 and ends at 250 after either
        // step.
        try {
            value = Integer.parseInt(TextUtils.isEmpty(repeatCountStr)?"0":repeatCountStr);
        } catch (NumberFormatException e) {
            // Text outside int range is placed just past the nearer bound so it is clamped.
            value = repeatCountStr.startsWith("-") ? min - 1 : max + 1;
        }
        switch (operate) {
            case "+":
                value = value + 1;
                if (value < min) {
                    value = min;
                }
                if (value > max) {
                    value = max;
                }
                binding.editRepeatCount.setText(value + "");
                break;
            case "-":
                value = value - 1;
                if (value < min) {
                    value = min;
                }
                if (value > max) {
                    value = max;
                }
                binding.editRepeatCount.setText(value + "");
                break;
            default:
                break;
        }
    }

    private void initData() {
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bottom_set_repeat_count;
    }

    public interface OnRepeatCountListener {
        void onCountChanged(int count);
    }


}
