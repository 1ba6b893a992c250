/*
 * Draws a horizontal ruler with one tick per unit from 0 to templateWidth, spread across the
 * view's width and multiplied by zoomRatio. Tick 0, the last tick and every tenth tick are 7dp
 * tall and labelled; the rest are 3dp. The height is the exact value from the spec, or 16dp
 * otherwise.
 */
package com.telrovex.app.module.tubeprinter.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

public class ScaleX extends View {
    private Paint textPaint;
    private Paint linePaint;

    //模板宽度
    float templateWidth = 30;
    /**
     * A ratio above 1 widens the spacing, so the later ticks land past the view's width. The last
     * tick is at width × zoomRatio.
     */
    private int zoomRatio=1;

    public ScaleX(Context context) {
        super(context);
        initPaint();
    }

    public ScaleX(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ScaleX(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * This setter and setZoomRatio do not invalidate the view. The new value shows on the next
     * draw.
     */
    public void setTemplateWidth(float templateWidth){
        this.templateWidth = templateWidth;
    }

    public void setZoomRatio(int zoomRatio){
        this.zoomRatio = zoomRatio;
    }

    private void initPaint() {
        //初始化画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(SizeUtils.dp2px(1));
        textPaint.setColor(0XFF999999);
        textPaint.setTextSize(SizeUtils.dp2px(6));
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(SizeUtils.dp2px(1));
        linePaint.setColor(0XFF999999);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The width always comes from the spec size, while the height falls back to 16dp unless
        // the parent gives an exact size.
        int h = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? height : SizeUtils.dp2px(16);
        setMeasuredDimension(width, h);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawingScale(canvas);
    }

    void drawingScale(Canvas canvas) {
        // Pixels per unit. For example, width 300, templateWidth 30 and zoomRatio 1 give 10 px, so
        // tick 30 lands at x = 300.
        float width_scale = getWidth() / templateWidth * zoomRatio;
        // The cast drops any fraction. A templateWidth of 30.5 draws ticks only up to 30, short of
        // the right edge.
        int max_scale = (int) templateWidth;

        String textMeasure = max_scale + "";
        Rect bounds = new Rect();
        // The widest label, which is the last one, is measured. Its width is used to shift the end
        // label left so it stays inside the view, and half of it is used to centre the tenth-tick
        // labels.
        textPaint.getTextBounds(textMeasure, 0, textMeasure.length(), bounds);
        int textHeight = bounds.height();
        int textWidth = bounds.width();
        for (int i = 0; i <= max_scale; i++) {
            if (i == 0) {
                // The 0 label starts at the left edge. Labels sit on a baseline 13dp from the top,
                // under the 7dp ticks.
                canvas.drawLine(i * width_scale, 0, i * width_scale, SizeUtils.dp2px(7), linePaint);
                canvas.drawText(i + "", i * width_scale, SizeUtils.dp2px(13), textPaint);
            } else if (i == max_scale) {
                canvas.drawLine(i * width_scale, 0, i * width_scale, SizeUtils.dp2px(7), linePaint);
                canvas.drawText(i + "", i * width_scale - textWidth, SizeUtils.dp2px(13), textPaint);
            } else {
                if (i % 10 == 0) {
                    canvas.drawLine(i * width_scale, 0, i * width_scale, SizeUtils.dp2px(7), linePaint);
                    canvas.drawText(i + "", i * width_scale - textWidth / 2, SizeUtils.dp2px(13), textPaint);
                } else {
                    // Unlabelled minor tick, 3dp tall.
                    canvas.drawLine(i * width_scale, 0, i * width_scale, SizeUtils.dp2px(3), linePaint);
                }
            }
        }
    }
}
