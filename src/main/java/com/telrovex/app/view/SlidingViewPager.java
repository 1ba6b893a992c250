/*
 * ViewPager that takes horizontal drags away from its children as soon as the finger has moved
 * past the paging touch slop from the down point and the move is clearly more horizontal than
 * vertical. All other events fall through to ViewPager's own interception.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

public class SlidingViewPager extends ViewPager {
    private int mTouchSlop;//最小滑动距离

    public SlidingViewPager(Context context) {
        super(context);
        init();
    }

    public SlidingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The paging touch slop from ViewConfiguration is already scaled for screen density.
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledPagingTouchSlop();
    }

    private float mLastDownX;
    private float mLastDownY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each move is measured from this down point, not from the previous move.
                mLastDownX = ev.getX();
                mLastDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mLastDownX;
                float dy = ev.getY() - mLastDownY;
                float fx = Math.abs(dx);
                float fy = Math.abs(dy);
                // A move must pass the slop and its horizontal distance must be more than twice
                // the vertical; e.g. dx 30 and dy 10 with slop 16 is intercepted, but dy 20 is
                // not.
                if (fx > mTouchSlop && fx * 0.5f > fy) {
                    return true;
                }
                break;
        }
        // ACTION_DOWN also reaches here, so ViewPager still records the start of the gesture.
        return super.onInterceptTouchEvent(ev);
    }
}
