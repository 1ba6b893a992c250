/*
 * Stand-in for the XPopup library (com.lxj.xpopup.animator.ScrollScaleAnimator), which no registry
 * here serves. The content fades in while it unrolls from its top edge (ScrollAlphaFromTop) or
 * from its bottom edge (ScrollAlphaFromBottom).
 */
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class ScrollScaleAnimator extends PopupAnimator {

    public ScrollScaleAnimator(View target, int animationDuration, PopupAnimation popupAnimation) {
        super(target, animationDuration, popupAnimation);
    }

    @Override
    public void initAnimator() {
        targetView.setPivotX(targetView.getMeasuredWidth() / 2f);
        // Every kind but FromBottom unrolls from the top here, unlike the library.
        targetView.setPivotY(popupAnimation == PopupAnimation.ScrollAlphaFromBottom
                ? targetView.getMeasuredHeight() : 0f);
        targetView.setAlpha(0f);
        targetView.setScaleY(0f);
    }

    @Override
    public void animateShow() {
        targetView.animate().alpha(1f).scaleY(1f).setDuration(animationDuration).start();
    }
}
