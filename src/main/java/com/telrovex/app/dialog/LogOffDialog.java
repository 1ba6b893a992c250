/*
 * Builds and immediately shows a two-button confirmation dialog from an inflated layout, hosted in
 * MyDialog with no fixed size. Title, message and button labels are replaced only when the given
 * strings are non-empty; otherwise the layout's own text stays. Button backgrounds are chosen from
 * the stored theme. Either button first dismisses the dialog and then calls the matching listener
 * method. The five-argument constructor passes a null cancel label, which keeps the layout's
 * cancel text.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.uitls.SharePreUtil;

public class LogOffDialog {

    private final MyDialog dialog;

    public LogOffDialog(Context context, String confirm, String cancelStr, String title, String content, OnClickListener listener) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_default5, null);
        // Passing 0 for width and height makes MyDialog leave the window's own size in place
        // rather than apply its defaults. Touching outside does not close this dialog.
        dialog = new MyDialog(context, 0, 0, inflate, R.style.dialog);
        dialog.setCanceledOnTouchOutside(false);
        TextView tvMessage = inflate.findViewById(R.id.back_message);
        TextView tvTitle = inflate.findViewById(R.id.back_title);

        TextView tvCodexx = inflate.findViewById(R.id.back_content1);

        TextView tvBackPlanner = inflate.findViewById(R.id.back_content2);



        TextView btnCancel = (TextView) inflate.findViewById(R.id.btn_cancel);
        TextView btnConfirm = (TextView) inflate.findViewById(R.id.btn_confirm);

        // AppTheme and WireMarkMachineTheme get the first pair of backgrounds; every other stored
        // theme gets the _yy variants.
        if (SharePreUtil.getTheme() == R.style.AppTheme || SharePreUtil.getTheme() == R.style.WireMarkMachineTheme) {
            btnConfirm.setBackgroundResource(R.drawable.bg_dailog_cancel_bg);
            btnCancel.setBackgroundResource(R.drawable.bg_dailog_determine_bg);
        } else {
            btnConfirm.setBackgroundResource(R.drawable.bg_dailog_cancel_bg_yy);
            btnCancel.setBackgroundResource(R.drawable.bg_dailog_determine_bg_yy);
        }

        if (!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }

        if (!TextUtils.isEmpty(content)){
            tvMessage.setText(content);
        }

        if (!TextUtils.isEmpty(confirm)){
            btnConfirm.setText(confirm);
        }

        if (!TextUtils.isEmpty(cancelStr)){
            btnCancel.setText(cancelStr);
        }

        // Dismiss runs before the callback, so a listener that opens another dialog does so after
        // this one has been closed.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.onClickCancelListener();
                }
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.onClickListener();
                }
            }
        });
        dialog.show();
    }

    public LogOffDialog(Context context, String confirm, String title, String content, OnClickListener listener) {
        this(context,confirm, null, title, content, listener);
    }



    /**
     * This is an abstract class rather than an interface so that callers must implement the
     * confirm callback, while the cancel callback defaults to doing nothing.
     */
    public static abstract class OnClickListener {
        public abstract void onClickListener();

        public void onClickCancelListener() {
        }
    }
}
