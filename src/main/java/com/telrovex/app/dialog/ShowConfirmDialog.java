/*
 * Builds and shows, at once, a two-button confirm dialog with a title, a message, and
 * confirm/cancel labels. Button backgrounds follow the stored theme. Either button dismisses the
 * dialog first and then calls the matching listener method.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.uitls.SharePreUtil;

public class ShowConfirmDialog {
    private final MyDialog dialog;

    public ShowConfirmDialog(Context context, String conformText, String cancelText, String title, String content, final ShowConfirmDialog.OnClickListener onClickListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_default3, null, false);
        dialog = new MyDialog(context, 0, 0, contentView, R.style.dialog);
        // A touch outside does not close it, so the user must choose one of the buttons.
        dialog.setCanceledOnTouchOutside(false);

        TextView tv_content = contentView.findViewById(R.id.back_message);
        TextView tv_title = contentView.findViewById(R.id.back_title);
        TextView tv_cancel = contentView.findViewById(R.id.btn_cancel);
        TextView tv_confirm = contentView.findViewById(R.id.btn_confirm);
        tv_content.setText(content);

        // Two specific themes get the default button backgrounds; every other stored theme gets
        // the alternate "_yy" drawables.
        if (SharePreUtil.getTheme() == R.style.AppTheme || SharePreUtil.getTheme() == R.style.WireMarkMachineTheme) {
            tv_cancel.setBackgroundResource(R.drawable.bg_dailog_cancel_bg);
            tv_confirm.setBackgroundResource(R.drawable.bg_dailog_determine_bg);
        } else {
            tv_cancel.setBackgroundResource(R.drawable.bg_dailog_cancel_bg_yy);
            tv_confirm.setBackgroundResource(R.drawable.bg_dailog_determine_bg_yy);
        }

        // Empty or null strings keep the label text set in the layout.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(conformText)) {
            tv_confirm.setText(conformText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            tv_cancel.setText(cancelText);
        }

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (onClickListener != null) {
                    onClickListener.onClickCancelListener();
                }
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (dialog != null) {
                    dialog.dismiss();
                }
                if (onClickListener != null) {
                    onClickListener.onClickListener();
                }
            }
        });

        dialog.show();
    }

    /**
     * Passes null cancel text, so the cancel button keeps its layout label.
     */
    public ShowConfirmDialog(Context context, String conformText, String title, String content, final ShowConfirmDialog.OnClickListener onClickListener) {
        this(context, conformText, null, title, content, onClickListener);
    }

    /**
     * Abstract class rather than interface, so callers override only the confirm action; cancel
     * defaults to doing nothing.
     */
    public abstract static class OnClickListener {

        public abstract void onClickListener();

        public void onClickCancelListener() {
        }
    }
}
