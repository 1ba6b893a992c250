/*
 * Stand-in for the XPopup library (com.lxj.xpopup.core.AttachPopupView), which no registry here
 * serves. A popup whose content hangs below the builder's atView, or above it when there is not
 * room below; popupWidth sets its width and isCenterHorizontal centres it on the anchor.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class AttachPopupView extends BasePopupView {

    private boolean isShowUp;

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    /** True when the content is shown above the anchor. */
    protected boolean isShowUpToTarget() {
        return isShowUp;
    }

    @Override
    protected FrameLayout.LayoutParams createContentLayoutParams() {
        int width = popupInfo.popupWidth > 0 ? popupInfo.popupWidth : ViewGroup.LayoutParams.WRAP_CONTENT;
        return new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START);
    }

    @Override
    protected void layoutPopupContent() {
        View anchor = popupInfo.atView;
        View content = getPopupContentView();
        if (anchor == null || content == null) {
            return;
        }
        int[] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        int[] ownLocation = new int[2];
        getLocationOnScreen(ownLocation);
        int anchorLeft = anchorLocation[0] - ownLocation[0];
        int anchorTop = anchorLocation[1] - ownLocation[1];
        int anchorBottom = anchorTop + anchor.getHeight();
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();

        int spaceBelow = getHeight() - anchorBottom;
        // This stub ignores popupPosition, so room alone decides the side; the library can force
        // it.
        isShowUp = height > spaceBelow && anchorTop > spaceBelow;
        int top = isShowUp ? anchorTop - height : anchorBottom;
        int left = popupInfo.isCenterHorizontal
                ? anchorLeft + (anchor.getWidth() - width) / 2 : anchorLeft;
        left = Math.max(0, Math.min(left, getWidth() - width));
        top = Math.max(0, top);
        content.layout(left, top, left + width, top + height);
    }
}
