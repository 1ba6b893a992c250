package com.telrovex.app.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.telrovex.app.R;
import com.telrovex.app.databinding.DialogBottomAntiWhiteBinding;

/**
 * Bottom sheet that explains the anti-white (reverse) text setting of the text panel; the close
 * icon and the confirm button both close it.
 */
public class AntiWhiteBottomDialog extends BottomPopupView {
    private DialogBottomAntiWhiteBinding binding;

    public AntiWhiteBottomDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bottom_anti_white;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The popup inflates getImplLayoutId into getPopupImplView, so the binding attaches to
        // that view instead of inflating again.
        binding = DialogBottomAntiWhiteBinding.bind(getPopupImplView());
        // Both taps only dismiss; the sheet reports no choice.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        binding.ivCloseWindow.setOnClickListener(close);
        binding.tvSure.setOnClickListener(close);
    }
}
