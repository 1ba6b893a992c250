/*
 * Static helpers that show XPopup dialogs: a tip dialog, a title/message confirm dialog and a
 * text-input dialog. Each group has overloads that take string resource ids, resolve them with the
 * context and pass them on to one overload that builds the popup. The tip and confirm dialogs
 * cannot be closed by the back key or by touching outside. Callbacks go to the caller's listener
 * only when that listener is non-null.
 */
package com.telrovex.app.module.tubeprinter.view;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.dialog.TipDialog;

public class DialogUtils {

    public static void showTipDialog(Context mContext, int content, int btnLabelId) {
        // This overload always passes 4 as the button count to TipDialog.
        showTipDialog(mContext, mContext.getString(content), 4, mContext.getString(btnLabelId));
    }

    public static void showTipDialog(Context mContext, int content, int btnCount, int btnLabelId) {
        showTipDialog(mContext, mContext.getString(content), btnCount, mContext.getString(btnLabelId));
    }

    public static void showTipDialog(Context mContext, String content, int btnCount, String btnLabel) {
        TipDialog rfIDConfigPopupView = new TipDialog(mContext, content, btnCount);
        rfIDConfigPopupView.setBtnSureText(btnLabel);
        // The dialog has to be closed from its own buttons, because back-press and outside-touch
        // dismissal are both turned off.
        new XPopup.Builder(mContext).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(rfIDConfigPopupView).show();
    }

    public static void showConfirmDialog(Context mContext, int content, OnSelectedListener onSelectedListener) {
        // Uses the attention title and passes 0 for both button label ids, which the last overload
        // turns into null labels.
        showConfirmDialog(mContext, R.string.attention, content, 0, 0, onSelectedListener);
    }

    public static void showConfirmDialog(Context mContext, int title, int content, int cancelLabelId, int confirmLabelIde, OnSelectedListener onSelectedListener) {
        showConfirmDialog(mContext, title, mContext.getString(content), cancelLabelId, confirmLabelIde, onSelectedListener);
    }

    public static void showConfirmDialog(Context mContext, int title, String content, int cancelLabelId, int confirmLabelId, OnSelectedListener onSelectedListener) {
        String titleStr = mContext.getString(title);
        String cancelLabelIdStr = null;
        String confirmLabelIdStr =null;

        // A resource id of 0 means "no label" and leaves the string null. Passing 0 to getString
        // would throw instead.
        if (cancelLabelId != 0)  cancelLabelIdStr = mContext.getString(cancelLabelId);

        if (confirmLabelId != 0)  confirmLabelIdStr = mContext.getString(confirmLabelId);

        XPopup.Builder builder = new XPopup.Builder(mContext).dismissOnBackPressed(false).dismissOnTouchOutside(false);

        // The popup_confirm layout is used for the dialog, and the false argument keeps the cancel
        // button visible.
        builder.asConfirm(titleStr, content, cancelLabelIdStr, confirmLabelIdStr, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                if (onSelectedListener != null){
                    onSelectedListener.onConfirm();
                }
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
                if (onSelectedListener != null){
                    onSelectedListener.onCancel();
                }
            }
        }, false, R.layout.popup_confirm).show();
    }

    /**
     * Receives the outcome of a confirm dialog: confirm for the confirm button, cancel for the
     * cancel path.
     */
    public interface OnSelectedListener {
        void onConfirm();
        void onCancel();
    }

    public static void showInputConfirmDialog(Context mContext, String inputContent, int confirmLabelId, OnInputListener onInputListener) {
        // Same as the overload below, with the attention string as the title.
        showInputConfirmDialog(mContext, R.string.attention, inputContent, confirmLabelId, onInputListener);
    }

    public static void showInputConfirmDialog(Context mContext, int title, String inputContent, int confirmLabelId,  OnInputListener onInputListener) {
        String titleStr = mContext.getString(title);
        String confirmLabelIdStr =mContext.getString(confirmLabelId);

        // Unlike the other helpers, this builder does not turn off back or outside-touch
        // dismissal. It opens the soft keyboard as soon as the dialog shows.
        XPopup.Builder builder = new XPopup.Builder(mContext).autoOpenSoftInput(true);
        // The message is left empty, and inputContent is passed in the initial-input position.
        builder.asInputConfirm(titleStr, "", inputContent, confirmLabelIdStr, new OnInputConfirmListener() {
            @Override
            public void onConfirm(String text) {
                if (onInputListener != null){
                    onInputListener.onConfirm(text);
                }
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
                if (onInputListener != null){
                    onInputListener.onCancel();
                }
            }
        }, R.layout.popup__input_confirm).show();
    }

    /**
     * onConfirm receives the text in the input field when the user confirms.
     */
    public interface OnInputListener {
        void onConfirm(String text);
        void onCancel();
    }
}
