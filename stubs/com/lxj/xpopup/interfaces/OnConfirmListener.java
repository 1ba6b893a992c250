/*
 * Stand-in for the XPopup library (com.lxj.xpopup.interfaces.OnConfirmListener), which no registry
 * here serves. Called when the confirm button of a confirm popup is tapped.
 */
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
