/*
 * Shows a full-width dialog at the bottom of the screen with two menu rows labelled by the caller
 * and a cancel row. init inflates the layout and wires every click once. setParameters then fills
 * the labels and installs the OnMenuClick, which receives 1 for the first row and 2 for the
 * second. Menu taps do not dismiss the dialog; only cancel does, so the callback must dismiss if
 * that is wanted.
 */
package com.telrovex.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrovex.app.R;

public class DialogTranparentMenu extends Dialog {

    private TextView tvMenu1, tvMenu2;
    private OnMenuClick clickListener;

    public interface OnMenuClick {
        public void onClick(int position);
    }

    public DialogTranparentMenu(@NonNull Context context) {
        super(context);
        init(context);
    }

    /**
     * The text views are found during construction, so this works any time after it. Calling it
     * again replaces both labels and the callback.
     */
    public void setParameters(String menu1Name, String menu2Name, OnMenuClick clickListener) {
        tvMenu1.setText(menu1Name);
        tvMenu2.setText(menu2Name);
        this.clickListener = clickListener;
    }

    private void init(Context context) {
        Window window = getWindow();
        window.setContentView(R.layout.dialog_tranparent_menu);
        // The transparent window background leaves only the layout's own drawing visible around
        // the menu.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvMenu1 = findViewById(R.id.tv_menu1);
        tvMenu2 = findViewById(R.id.tv_menu2);
        // Until setParameters runs, the listener is null and taps on either menu row do nothing.
        tvMenu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(1);
                }
            }
        });
        tvMenu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(2);
                }
            }
        });
    }
}
