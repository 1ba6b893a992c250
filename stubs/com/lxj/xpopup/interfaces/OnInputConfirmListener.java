/*
 * Stand-in for the XPopup library (com.lxj.xpopup.interfaces.OnInputConfirmListener), which no
 * registry here serves. Called with the typed text when an input popup is confirmed.
 */
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
