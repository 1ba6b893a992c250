/*
 * Builds a dialog that collects an area code and a phone number and hands both to the caller's
 * listener. Tapping the area-code row opens NationalRegionActivity for a result, but that result
 * reaches the hosting Activity, which must pass the choice back through setAreaCode. setAreaCode
 * stores the index and shows the code. Confirm reports the stored index and the trimmed phone
 * number but does not close the dialog, so the caller decides when to call dismiss. Cancel only
 * dismisses.
 */
package com.telrovex.app.module.home.dialog;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.dialog.MyDialog;
import com.telrovex.app.module.login.activity.NationalRegionActivity;

public class TemplateShareDialog {
    private final MyDialog dialog;

    private final TextView tvAreaCode;
    /**
     * Stays 0 until setAreaCode runs, so confirming without picking a region reports index 0.
     */
    int areaCodeIndex = 0;

    public TemplateShareDialog(Activity context, String tips, OnClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_template_share, null);
        dialog = new MyDialog(context, 0, 0, view, R.style.dialog);
        dialog.setCanceledOnTouchOutside(false);
        TextView btnCancel = view.findViewById(R.id.btn_cancel);
        TextView btnConfirm = view.findViewById(R.id.btn_confirm);

        view.findViewById(R.id.ll_area_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 222 identifies this launch in the Activity's onActivityResult;
                // nothing in this class receives the result.
                context.startActivityForResult(new Intent(context, NationalRegionActivity.class), 222);
            }
        });
        tvAreaCode = view.findViewById(R.id.tv_area_code);
        EditText etPhoneNumber = view.findViewById(R.id.et_phone_number);

        // A null or empty tips string keeps the confirm label from the layout.
        if (!TextUtils.isEmpty(tips)) {
            btnConfirm.setText(tips);
        }
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays an empty string if the field is missing; trimming turns " 13800 " into
                // "13800".
                String phoneNumber = "";
                if (etPhoneNumber != null) {
                    phoneNumber = etPhoneNumber.getText().toString().trim();
                }
                listener.onClickListener(areaCodeIndex, phoneNumber);
            }
        });


    }


    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setAreaCode(int index, String areaCode) {
        areaCodeIndex = index;
        if (tvAreaCode != null) {
            // Adds the plus sign here, so callers pass bare digits: areaCode "86" is shown as
            // "+86".
            tvAreaCode.setText("+" + areaCode);
        }
    }


    public interface OnClickListener {
        void onClickListener(int areaCodeIndex, String phoneNumber);
    }

}
