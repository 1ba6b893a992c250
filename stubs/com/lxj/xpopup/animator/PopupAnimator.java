/*
 * Stand-in for the XPopup library (com.lxj.xpopup.animator.PopupAnimator), which no registry here
 * serves. Brings a popup's content into view when the popup is shown.
 */
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Unlike the library, this stub has no animateDismiss.
 */
public abstract class PopupAnimator {

    protected final View targetView;
    protected final int animationDuration;
    protected final PopupAnimation popupAnimation;

    public PopupAnimator(View target, int animationDuration, PopupAnimation popupAnimation) {
        this.targetView = target;
        this.animationDuration = animationDuration;
        this.popupAnimation = popupAnimation;
    }

    /** Puts the target in its hidden starting state. */
    public abstract void initAnimator();

    /** Animates the target from its starting state to fully shown. */
    public abstract void animateShow();
}
