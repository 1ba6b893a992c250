/*
 * Stand-in for the HeartProgressView of the xprogressdialog library (com.apkfuns.xprogressdialog):
 * a busy indicator, a heart that beats once start() is called.
 */
package com.apkfuns.xprogressdialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class HeartProgressView extends View {

    private static final int HEART_COLOR = 0xFFE91E63;
    private static final long BEAT_MILLIS = 600;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float scale = 1f;
    private ValueAnimator animator;

    public HeartProgressView(Context context) {
        this(context, null);
    }

    public HeartProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(HEART_COLOR);
        paint.setStyle(Paint.Style.FILL);
    }

    /** Starts the beat; it runs until the view leaves its window. */
    public void start() {
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0.8f, 1f);
        animator.setDuration(BEAT_MILLIS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(animation -> {
            scale = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float h = size * scale / 2f;
        // Two lobes on top meeting at a point below.
        path.reset();
        path.moveTo(cx, cy + h);
        path.cubicTo(cx - 2.2f * h, cy - 0.2f * h, cx - 0.9f * h, cy - 1.6f * h, cx, cy - 0.5f * h);
        path.cubicTo(cx + 0.9f * h, cy - 1.6f * h, cx + 2.2f * h, cy - 0.2f * h, cx, cy + h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
