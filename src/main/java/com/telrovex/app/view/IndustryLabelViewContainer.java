/*
 * Turns two-finger pinch gestures over its children into scale factors for a registered listener.
 * Touch events with more than one pointer are intercepted from the children and routed to
 * onTouchEvent. There they are fed to a ScaleGestureDetector, whose onScale callback forwards each
 * factor to the listener if one is set. Single-finger touches go through FrameLayout's normal
 * interception, so children still handle taps and drags.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

public class IndustryLabelViewContainer extends FrameLayout {

    private OnDoubleFingerScaleListener onDoubleFingerScaleListener;
    /**
     * Holds the ScaleGestureDetector, despite the field's name.
     */
    private ScaleGestureDetector scaleGestureListener;

    public void setOnDoubleFingerScaleListener(OnDoubleFingerScaleListener onDoubleFingerScaleListener) {
        this.onDoubleFingerScaleListener = onDoubleFingerScaleListener;
    }

    public IndustryLabelViewContainer(Context context) {
        super(context);
        init(context);
    }

    public IndustryLabelViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IndustryLabelViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        scaleGestureListener = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (onDoubleFingerScaleListener != null) {
                    // getScaleFactor is relative to the previous scale event, not to the start of
                    // the gesture; e.g. 1.05 means 5% larger than the last callback, so a listener
                    // must multiply successive factors to get the total.
                    onDoubleFingerScaleListener.onScale(detector.getScaleFactor());
                }
                // Returning true tells the detector the event was consumed, so the next factor is
                // measured from the current span.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once a second finger is down, the rest of the gesture goes to this container's
        // onTouchEvent and the child receives ACTION_CANCEL.
        if (ev.getPointerCount() > 1) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleGestureListener.onTouchEvent(event);
        super.onTouchEvent(event);
        // Always returning true keeps the container receiving the whole gesture, including the
        // ACTION_DOWN that no child consumed.
        return true;
    }

    public interface OnDoubleFingerScaleListener {
        void onScale(float scale);
    }
}
