/*
 * Stand-in for the XPopup library (com.lxj.xpopup.core.PopupInfo), which no registry here serves.
 * The settings an XPopup.Builder gives a popup.
 */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public boolean autoOpenSoftInput = false;
    public boolean autoFocusEditText = true;
    public boolean enableDrag = true;
    public boolean isDestroyOnDismiss = false;
    public boolean isLightStatusBar = false;
    public boolean isCenterHorizontal = false;
    public int popupWidth = 0;
    public View atView;
    public PopupPosition popupPosition;
    public XPopupCallback xPopupCallback;
}
