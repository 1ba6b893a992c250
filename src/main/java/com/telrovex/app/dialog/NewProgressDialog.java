/*
 * Loading dialog whose layout is picked in onCreate from a theme code: circle, heart, spot with a
 * cancel button, or the horizontal spot layout for any other value. The message is held in a field
 * and copied into the view only during onCreate, so setMessage after creation does not change the
 * shown text. show starts the heart animation when the progress view is a HeartProgressView. If a
 * cancel listener was set, show also passes the dialog to that wrapped listener.
 */
package com.telrovex.app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.apkfuns.xprogressdialog.HeartProgressView;
import com.telrovex.app.R;

public class NewProgressDialog extends AlertDialog {

    public static final int THEME_HORIZONTAL_SPOT = 0x1;
    public static final int THEME_CIRCLE_PROGRESS  = 0x2;
    /**
     * loading
     */
    public static final int THEME_HEART_PROGRESS = 0x3;

    /**
     * loading + 取消
     */
    public static final int THEME_HEART_PROGRESS_CANCEL = 0x4;

    /**
     * This default text is replaced by the loading string resource in the one-argument
     * constructor. The int-theme constructor keeps this literal.
     */
    protected String messageText = "正在加载中...";
    protected int theme = THEME_HORIZONTAL_SPOT;
    protected TextView message;
    protected View progressBar;
    private TextView tvCancel;
    private DetachableClickListener clickListener;

    public NewProgressDialog(Context context) {
        super(context);
        messageText = context.getString(R.string.loading);
    }

    public NewProgressDialog(Context context, String message) {
        super(context);
        this.messageText = message;
    }

    public NewProgressDialog(Context context, int theme) {
        super(context);
        this.theme = theme;
    }

    public NewProgressDialog(Context context, String message, int theme) {
        super(context);
        this.messageText = message;
        this.theme = theme;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unknown theme codes fall through to the spot layout. For example, 0x5 gives
        // view_xprogressdialog_spot.
        switch (theme) {
            case THEME_CIRCLE_PROGRESS:
                setContentView(R.layout.view_xprogressdialog_circle_progress);
                break;
            case THEME_HEART_PROGRESS:
                setContentView(R.layout.view_xprogressdialog_heart_progress);
                break;
            case THEME_HEART_PROGRESS_CANCEL:
                setContentView(R.layout.view_xprogressdialog_spot_cancel);
                break;
            case THEME_HORIZONTAL_SPOT:
            default:
                setContentView(R.layout.view_xprogressdialog_spot);
        }
        message = (TextView) findViewById(R.id.message);
        // Not every layout needs these ids, so message and tvCancel are null-checked before use.
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        progressBar = findViewById(R.id.progress);
        if (message != null && !TextUtils.isEmpty(messageText)) {
            message.setText(messageText);
        }
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Has an effect only after onCreate has set tvCancel, which happens when the dialog is first
     * created. If called earlier, the listener is silently dropped.
     */
    public void setCancelOnClickListener(View.OnClickListener clickListener) {
        if(tvCancel!=null && clickListener!=null) {
            this.clickListener = DetachableClickListener.wrap(clickListener);
            tvCancel.setOnClickListener(this.clickListener);
        }
    }

    public void setMessage(String message) {
        this.messageText = message;
    }

    public TextView getMessageView() {
        return message;
    }

    public View getProgressView() {
        return progressBar;
    }



    @Override
    public void show() {
        super.show();
        // instanceof is false for a null view, so layouts without a heart view skip this step. The
        // start is posted to the view's queue so that it runs after the current show call returns.
        if (progressBar instanceof HeartProgressView) {
            progressBar.post(new Runnable() {
                @Override
                public void run() {
                    ((HeartProgressView) progressBar).start();
                }
            });

        }
        // This runs only when setCancelOnClickListener actually stored a listener.
        if (clickListener != null) {
            clickListener.clearOnDetach(this);
        }
    }


}
