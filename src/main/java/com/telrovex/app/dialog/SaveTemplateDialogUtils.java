/*
 * Shows a dialog with a title, a message and three buttons, and reports which button was tapped as
 * 1, 2 or 3. Non-empty strings replace the layout's text; empty or null ones leave it unchanged.
 * The first two buttons get a text colour chosen from the stored theme, while the third keeps its
 * layout colour. Every button dismisses the dialog before calling the listener, and touching
 * outside does not close it.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.uitls.SharePreUtil;

public class SaveTemplateDialogUtils {
    private final MyDialog dialog;

    public SaveTemplateDialogUtils(Context context, String title, String content, String button1, String button2, String button3, OnClickListener listener) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_save_template, null);
        dialog = new MyDialog(context, 0, 0, inflate, R.style.dialog);
        dialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        TextView tvMessage = inflate.findViewById(R.id.tv_message);
        TextView tvButton1 = inflate.findViewById(R.id.tv_button1);
        TextView tvButton2 = inflate.findViewById(R.id.tv_button2);
        TextView tvButton3 = inflate.findViewById(R.id.tv_button3);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            tvMessage.setText(content);
        }

        if (!TextUtils.isEmpty(button1)) {
            tvButton1.setText(button1);
        }
        if (!TextUtils.isEmpty(button2)) {
            tvButton2.setText(button2);
        }
        if (!TextUtils.isEmpty(button3)) {
            tvButton3.setText(button3);
        }

        // AppTheme and WireMarkMachineTheme get the blue colour; all other stored themes get the
        // pink one. parseColor is given fixed hex strings here, so it does not throw.
        if (SharePreUtil.getTheme()==R.style.AppTheme||SharePreUtil.getTheme() == R.style.WireMarkMachineTheme){
            tvButton1.setTextColor(Color.parseColor("#3d68e8"));
            tvButton2.setTextColor(Color.parseColor("#3d68e8"));
        }else {
            tvButton1.setTextColor(Color.parseColor("#F06AA8"));
            tvButton2.setTextColor(Color.parseColor("#F06AA8"));
        }

        // The listener gets the button's position, not its label, so callers map 1 to 3 to actions
        // no matter what text is shown.
        tvButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.onClickListener(1);
                }
            }
        });

        tvButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.onClickListener(2);
                }
            }
        });

        tvButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.onClickListener(3);
                }
            }
        });

        // The dialog is shown at once from the constructor. Because the field is private with no
        // accessor, callers cannot show it again or dismiss it from outside.
        dialog.show();
    }


    /**
     * index is 1, 2 or 3, matching tv_button1, tv_button2 and tv_button3.
     */
    public interface OnClickListener {
        void onClickListener(int index);
    }
}
