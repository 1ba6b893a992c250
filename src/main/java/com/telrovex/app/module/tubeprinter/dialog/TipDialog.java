/*
 * Shows a centred popup with a message, an optional title and a confirm button that only dismisses
 * it. Content and alignment come from the constructors. Title and button text are stored by
 * setters and read once in onCreate, so they must be set before the popup is created; later calls
 * change nothing on screen.
 */
package com.telrovex.app.module.tubeprinter.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.telrovex.app.R;
import com.telrovex.app.databinding.DialogTipBinding;

public class TipDialog extends CenterPopupView {
    private DialogTipBinding binding;
    private String content;
    private String title;
    private String btnSureText;
    /**
     * Content text is centred unless the three-argument constructor passes another View
     * text-alignment constant.
     */
    private int TextAlignment = View.TEXT_ALIGNMENT_CENTER;

    public TipDialog(@NonNull Context context, String content) {
        super(context);
        this.content = content;
    }

    public TipDialog(@NonNull Context context, String content, int textAlignment) {
        super(context);
        this.content = content;
        this.TextAlignment = textAlignment;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBtnSureText(String btnSureText) {
        this.btnSureText = btnSureText;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DialogTipBinding.bind(getPopupImplView());
        initViews();
        initListener();
    }


    private void initViews() {
        binding.tvContent.setTextAlignment(TextAlignment);
        // A null or empty string leaves whatever text the layout declares.
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            binding.tvContent.setText(content);
        }
        if (!TextUtils.isEmpty(btnSureText)) {
            binding.tvSure.setText(btnSureText);
        }
    }


    private void initListener() {
        // Dismissing is the only action; no result is reported to the caller.
        binding.tvSure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_tip;
    }
}
