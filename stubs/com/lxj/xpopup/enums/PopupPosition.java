/*
 * Stand-in for the XPopup library (com.lxj.xpopup.enums.PopupPosition), which no registry here
 * serves. The side of the screen a drawer popup opens from.
 */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left,
    Right
}
