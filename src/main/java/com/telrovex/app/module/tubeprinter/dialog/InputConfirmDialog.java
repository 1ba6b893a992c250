/*
 * Centred dialog with a title, one text field and cancel and confirm buttons. The constructors
 * resolve title and hint strings from resource ids and chain to the first one; onCreate then binds
 * the layout, fills the field from the stored settings and attaches this class as click handler
 * for both buttons. Confirm passes the field's current text to the listener, cancel just notifies
 * it.
 */
package com.telrovex.app.module.tubeprinter.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.telrovex.app.R;
import com.telrovex.app.databinding.DialogInputConfirmBinding;

public class InputConfirmDialog extends CenterPopupView implements View.OnClickListener {

    private DialogInputConfirmBinding binding;
    private String title;
    private String hint;
    private String content;
    private int maxLength;
    private int inputType;
    /**
     * Read in initViews, so setInputSingleLine only has an effect when called before the dialog is
     * created.
     */
    private boolean singleLine = true;
    private OnInputListener onInputListener;

    public InputConfirmDialog(Context context, int titleId, String content, String hint, int maxLength, int inputType, OnInputListener onInputListener) {
        super(context);
        this.title = context.getString(titleId);
        this.content = content;
        this.hint = hint;
        this.maxLength = maxLength;
        this.inputType = inputType;
        this.onInputListener = onInputListener;
    }

    public InputConfirmDialog(Context context, int titleId, String content, int hintId, int maxLength, int inputType, OnInputListener onInputListener) {
        this(context, titleId, content, context.getString(hintId), maxLength, inputType, onInputListener);
    }

    public InputConfirmDialog(Context context, int titleId, String content, int maxLength, int inputType, OnInputListener onInputListener) {
        // Passing a null hint leaves the field's layout hint in place, since initViews skips an
        // empty hint.
        this(context, titleId, content, null, maxLength, inputType, onInputListener);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DialogInputConfirmBinding.bind(getPopupImplView());
        initViews();
        initListener();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog__input_confirm;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvCancel) {
            if (onInputListener != null) {
                onInputListener.onCancel();
                dismiss();
            }
        } else if (id == R.id.tvConfirm) {
            if (onInputListener != null) {
                // The text is read at click time, so it includes the user's edits; the listener is
                // called before dismiss.
                onInputListener.onConfirm(binding.editContent.getText().toString());
                dismiss();
            }
        }
    }

    private void initViews() {
        binding.tvTitle.setText(title);
        if (!TextUtils.isEmpty(hint)) {
            binding.editContent.setHint(hint);
        }
        binding.editContent.setText(content);
        binding.editContent.setInputType(inputType);
        binding.editContent.setMaxLength(maxLength);
        // Selecting the whole preset text, after it is set, lets the first keystroke replace it;
        // empty or null content is skipped.
        if (!TextUtils.isEmpty(content)) {
            binding.editContent.setSelection(0, content.length());
        }
        binding.editContent.setSingleLine(singleLine);
    }

    private void initListener() {
        binding.tvCancel.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
    }

    public void setInputSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    public interface OnInputListener {
        void onCancel();

        void onConfirm(String content);
    }
}
