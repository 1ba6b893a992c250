/*
 * Draws a ring-shaped progress indicator. A full circle is drawn in the background color, and on
 * top of it an arc in the progress color starts at the top and sweeps clockwise in proportion to
 * progress out of 100. Stroke width, progress and both colors are read once from XML attributes in
 * the constructor and baked into two paints. Only progress can change afterwards, through
 * setProgress, which triggers a redraw.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.telrovex.app.R;

public class CircleProgressBar extends View {

    private Paint backgroundPaint;
    private Paint progressPaint;
    private RectF rectF;
    /**
     * The default is in pixels; the XML attribute is read as a dimension and replaces it.
     */
    private float strokeWidth = 20;
    /**
     * Percentage: 100 draws the full circle and 0 draws no arc.
     */
    private float progress = 0;
    private int backgroundColor = Color.GRAY;
    private int progressColor = Color.BLUE;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }



    private void init(Context context, AttributeSet attrs) {
        // The styleable is read with no default style, so any attribute missing from XML keeps the
        // field value passed as the fallback below.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.CircleProgressBar,
                0, 0);

        try {
            strokeWidth = a.getDimension(R.styleable.CircleProgressBar_strokeWidth, strokeWidth);
            progress = a.getFloat(R.styleable.CircleProgressBar_progress, progress);
            backgroundColor = a.getColor(R.styleable.CircleProgressBar_backgroundColor, backgroundColor);
            progressColor = a.getColor(R.styleable.CircleProgressBar_progressColor, progressColor);
        } finally {
            // The TypedArray is recycled in finally so it is released even if a read throws.
            a.recycle();
        }

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);

        rectF = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        // The ring is inscribed in the top-left square of side min(width, height), not centred in
        // the view.
        int min = Math.min(width, height);
        float halfStrokeWidth = strokeWidth / 2;
        // Insetting by half the stroke keeps the thick stroke inside the view; e.g. a 200x300 view
        // with stroke 20 gives a box from 10 to 190.
        rectF.set(halfStrokeWidth, halfStrokeWidth, min - halfStrokeWidth, min - halfStrokeWidth);

        // Draw background circle
        canvas.drawOval(rectF, backgroundPaint);

        // Draw progress arc
        float sweepAngle = (progress * 360) / 100;
        // -90 degrees is 12 o'clock; e.g. progress 25 gives a sweep of 90, ending at 3 o'clock.
        // Progress is not clamped, so values above 100 or below 0 give sweeps beyond a full turn
        // or counter-clockwise.
        canvas.drawArc(rectF, -90, sweepAngle, false, progressPaint);
    }

    /**
     * The value is stored as given and a redraw is requested.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }
}
