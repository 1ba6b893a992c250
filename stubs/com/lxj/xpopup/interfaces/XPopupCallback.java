/*
 * Stand-in for the XPopup library (com.lxj.xpopup.interfaces.XPopupCallback), which no registry
 * here serves. Hears a popup being shown and dismissed.
 */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {

    void onShow(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);
}
