/*
 * Scrolls content in both directions inside a frame. Measuring lets children take their own size,
 * so they can be larger than the frame, and the first child's overshoot gives the scroll limits
 * that scrollTo enforces. onInterceptTouchEvent takes a gesture once it passes the touch slop, and
 * onTouchEvent then scrolls by each finger step. smoothScrollTo starts the OverScroller, and
 * computeScroll applies its positions frame by frame.
 */
package com.telrovex.app.view.stv2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

/**
 * A frame that scrolls its content both horizontally and vertically: the children are measured
 * at their own size, a finger drag beyond the touch slop scrolls (children that drag things call
 * requestDisallowInterceptTouchEvent), and scrollTo/smoothScrollTo stay within the content.
 */
public class HVScrollView extends FrameLayout {

    /**
     * Drives smoothScrollTo; computeScroll reads it each frame, and a touch down stops it.
     */
    private final OverScroller scroller;
    private final int touchSlop;
    /**
     * Last finger position, shared by interception and touch handling so scrolling continues from
     * where the drag was detected.
     */
    private float lastX;
    private float lastY;
    /**
     * Set once a move passes the slop; cleared on down, up and cancel.
     */
    private boolean dragging;

    public HVScrollView(Context context) {
        this(context, null);
    }

    public HVScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HVScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        // Negative sizes (match_parent, wrap_content) become UNSPECIFIED, so the child is not
        // limited to the frame; margins and used space are ignored.
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        int w = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int h = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(w, h);
    }

    private int maxScrollX() {
        if (getChildCount() == 0) {
            return 0;
        }
        // For a 1000 px child in a 400 px frame with 20 px padding each side: 1000 - 360 = 640; 0
        // when the child fits.
        return Math.max(0, getChildAt(0).getWidth() - (getWidth() - getPaddingLeft() - getPaddingRight()));
    }

    private int maxScrollY() {
        if (getChildCount() == 0) {
            return 0;
        }
        return Math.max(0, getChildAt(0).getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamping here also bounds scrollBy, which goes through scrollTo, and the animation
        // steps.
        super.scrollTo(Math.max(0, Math.min(x, maxScrollX())), Math.max(0, Math.min(y, maxScrollY())));
    }

    /**
     * Scrolls to (x, y) with an animation.
     */
    public void smoothScrollTo(int x, int y) {
        // The target is clamped first, so the animation ends inside the content.
        int tx = Math.max(0, Math.min(x, maxScrollX()));
        int ty = Math.max(0, Math.min(y, maxScrollY()));
        scroller.abortAnimation();
        // Starts from the current position, so a new call replaces an unfinished animation.
        scroller.startScroll(getScrollX(), getScrollY(), tx - getScrollX(), ty - getScrollY());
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // True while the animation runs; each step scrolls and asks for another frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Resetting the position keeps the first scroll step from jumping by the slop.
                if (Math.abs(ev.getX() - lastX) > touchSlop || Math.abs(ev.getY() - lastY) > touchSlop) {
                    dragging = true;
                    lastX = ev.getX();
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        // True takes the gesture from the child, and later events go to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.abortAnimation();
                lastX = ev.getX();
                lastY = ev.getY();
                // Claiming the down makes moves arrive here even when no child consumes them.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Content moves against the finger: a 30 px drag to the left gives scrollBy(30,
                // 0).
                scrollBy((int) (lastX - ev.getX()), (int) (lastY - ev.getY()));
                lastX = ev.getX();
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
