/*
 * Stand-in for the XPopup library (com.lxj.xpopup.interfaces.OnCancelListener), which no registry
 * here serves. Called when the cancel button of a confirm or input popup is tapped.
 */
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
