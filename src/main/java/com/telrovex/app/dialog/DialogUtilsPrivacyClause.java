/*
 * Shows a confirmation dialog whose message links a user licence agreement and a privacy policy;
 * touching outside it does not close it. The constructor inflates the layout, builds the styled
 * message through showRequestFailInviteRecord, wires cancel and confirm, then shows the dialog at
 * once. Each button dismisses first and then calls its listener method. Each of the two link spans
 * calls its agreement hook, guarded by its own flag that ignores repeat taps for 500 ms.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telrovex.app.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DialogUtilsPrivacyClause {

    private final MyDialog dialog;
    private final TextView btnCancel;
    private final TextView btnConfirm;
    /**
     * Each flag is set on a tap of its link and cleared by a runnable posted 500 ms later, so a
     * second tap on the same link within that time is ignored.
     */
    private boolean repeatClick1 = false;
    private boolean repeatClick2 = false;

    public DialogUtilsPrivacyClause(Context context, final OnClickListener listener){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_privacy_clause, null);
        dialog = new MyDialog(context, 0, 0, view, R.style.dialog);
        dialog.setCanceledOnTouchOutside(false);

        TextView item_title = view.findViewById(R.id.back_message);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        showRequestFailInviteRecord(context,item_title,listener);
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
    /**
     * Abstract so that the confirm hook onClickListener must be implemented. Cancel and the two
     * link hooks default to doing nothing.
     */
    public abstract static class OnClickListener {
        public abstract void onClickListener();
        public void onClickCancelListener(){}
        //用户许可协议
        public void onClickAgreement1Listener(){}
        //隐私
        public void onClickAgreement2Listener(){}
    }

    /**
     * 服务协议
     */
    public void showRequestFailInviteRecord(Context context,TextView item_title,final OnClickListener listener) {

        // The message is five resources joined in this order: lead text, licence title, joiner,
        // policy title, trailing text.
        String service_agreement1 =context.getString(R.string.service_agreement1);
        String public_user_license_agreement =context.getString(R.string.public_user_license_agreement);
        String with =context.getString(R.string.with);
        String privacy_policy =context.getString(R.string.privacy_policy);
        String service_agreement2 =context.getString(R.string.service_agreement2);

        SpannableString spString = new SpannableString(service_agreement1 +public_user_license_agreement
                +with+ privacy_policy +service_agreement2 );

        // The two titles are coloured black using offsets from cumulative lengths. For example,
        // with pieces of length 5, 10, 1, 8 and 3, the licence span covers 5 to 15 and the policy
        // span covers 16 to 24.
        spString.setSpan(new ForegroundColorSpan(Color.BLACK), service_agreement1.length(),
                (service_agreement1 +public_user_license_agreement).length() , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spString.setSpan(new ForegroundColorSpan(Color.BLACK), (service_agreement1 +public_user_license_agreement
                +with).length(), (service_agreement1 +public_user_license_agreement
                +with+ privacy_policy ).length() , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The titles are compiled as regular expressions to locate the clickable spans, so any
        // regex syntax in a title is read as pattern syntax rather than literally. Every match
        // gets its own span, so a title appearing more than once is clickable at each place.
        Pattern pattern = Pattern.compile(public_user_license_agreement);
        Pattern pattern1 = Pattern.compile(privacy_policy );
        Matcher matcher = pattern.matcher(spString.toString());
        Matcher matcher1 = pattern1.matcher(spString.toString());


        while (matcher.find()) {
            spString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View v) {
                    if (!repeatClick1) {
                        if (listener != null) {
                            listener.onClickAgreement1Listener();
                        }
                        repeatClick1 = true;
                        // Posting through a view runs the reset on the main thread, where the
                        // clicks that read the flag also arrive.
                        btnCancel.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                repeatClick1 = false;
                            }
                        }, 500);
                    }
                }
            }, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        while (matcher1.find()) {
            spString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View v) {
                    if (!repeatClick2) {
                        if (listener != null) {
                            listener.onClickAgreement2Listener();
                        }
                        repeatClick2 = true;
                        btnConfirm.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                repeatClick2 = false;
                            }
                        }, 500);
                    }
                }
            }, matcher1.start(), matcher1.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        item_title.setText(spString);

        //使文本可点击
        item_title.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
