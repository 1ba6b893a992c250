/*
 * Stand-in for the XPopup library (com.lxj.xpopup.enums.PopupAnimation), which no registry here
 * serves. The ways a popup's content appears; the app uses the two scroll-in kinds.
 */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScrollAlphaFromTop,
    ScrollAlphaFromBottom
}
