/*
 * Builds and shows, at once, a one-button tip dialog with a title and a message. The button's
 * background follows the stored theme. Pressing the button calls the listener first and then
 * dismisses; this is the reverse of the order in ShowConfirmDialog.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.uitls.SharePreUtil;

public class ShowTipDialog {
    private final MyDialog dialog;

    public ShowTipDialog(Context context, String cancelText, String title, String content, final ShowTipDialog.OnClickListener onClickListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_default2, null, false);
        dialog = new MyDialog(context, 0, 0, contentView, R.style.dialog);
        // Outside touches are ignored, so the button is the only way to close it here; callers can
        // still close it through getDialog.
        dialog.setCanceledOnTouchOutside(false);

        TextView tv_content = contentView.findViewById(R.id.back_message);
        TextView tv_title = contentView.findViewById(R.id.back_title);
        TextView tv_cancel = contentView.findViewById(R.id.btn_cancel);
        tv_content.setText(content);


        // Only the confirm-style drawable is used, even though the view is the cancel button,
        // since it is the dialog's single action.
        if (SharePreUtil.getTheme() == R.style.AppTheme || SharePreUtil.getTheme() == R.style.WireMarkMachineTheme) {
            tv_cancel.setBackgroundResource(R.drawable.bg_dailog_determine_bg);
        } else {
            tv_cancel.setBackgroundResource(R.drawable.bg_dailog_determine_bg_yy);
        }

        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            tv_cancel.setText(cancelText);
        }

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClickListener();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }

            }
        });


        dialog.show();
    }

    public MyDialog getDialog() {
        return dialog;
    }

    public interface OnClickListener {
        void onClickListener();
    }
}
