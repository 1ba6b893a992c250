/*
 * Draws a horizontal ruler along the bottom edge. There is one tick per whole unit from 1 up to,
 * but not including, tempWidth, spread over the view's width. Every space-th unit gets a long tick
 * with its number; the others get short ticks. The label interval is chosen from the pixel
 * distance per unit compared with the width of the widest label, so the numbers do not overlap.
 * Nothing is drawn until setTempWidth sets a positive value, and setTempWidth does not trigger a
 * redraw by itself.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

public class ScaleX extends View {
    private TextPaint textPaint;
    private Paint linePaint;
    /**
     * The number of units that span the whole view width.
     */
    private float tempWidth;

    public void setTempWidth(float tempWidth) {
        this.tempWidth = tempWidth;
    }

    public ScaleX(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initPaint();
    }

    private void initPaint() {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(SizeUtils.dp2px(1));
        textPaint.setColor(0xff999999);
        textPaint.setTextSize(SizeUtils.dp2px(7));


        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(SizeUtils.dp2px(1));
        linePaint.setColor(0xff999999);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawingScale(canvas);
    }

    /**
     * 绘制刻度
     *
     * @param canvas
     */
    private void drawingScale(Canvas canvas) {
        if (tempWidth<=0){
            return;
        }
        // Pixels per unit; e.g. a 400 px view with tempWidth 40 gives 10.
        float i = getWidth() / tempWidth;
        int tempWidthInt = (int) tempWidth;

        // The bounds of the largest number serve as the label width when choosing the spacing.
        Rect textWighRect = getTextRect(textPaint, tempWidthInt + "");
        int space = 10;//绘制间距

        // If one unit is wider than two labels, labels appear every 5 units; otherwise the default
        // of 10 is kept unless it is too dense.
        if (i > textWighRect.width() * 2) {
            space = 5;
        } else if (10 * i < 2 * textWighRect.width()) {
            // When 10 units span less than two label widths, this looks for the first multiple of
            // 10 from 20 that spans more; e.g. i=2 and label 14: 20<28, then j=20 gives 40>28, so
            // space is 20. If none fits below tempWidthInt, space stays 10.
            for (int j = 20; j < tempWidthInt; j += 10) {
                if (i * j > 2 * textWighRect.width()) {
                    space = j;
                    break;
                }
            }
        }


        // Long ticks rise 7dp from the bottom edge and short ticks rise 3.5dp.
        float longLineTopY = getHeight() - SizeUtils.dp2px(7);
        float shortTopY = getHeight() - SizeUtils.dp2px(3.5f);

        float bottomY = getHeight();

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // The baseline sits 1dp above the long ticks and is lifted by the descent, so descenders
        // clear the tick tops.
        float baseLineY = longLineTopY - SizeUtils.dp2px(1) - fontMetrics.descent;

        // Starting at 1 and stopping before tempWidthInt leaves both edges without ticks; any
        // fraction of tempWidth is dropped by the int cast.
        for (int j = 1; j < tempWidthInt; j++) {
            float stopX = j * i;
            String s = j + "";
            int textWith = getTextRect(textPaint, s).width();

            if (j % space == 0) {
                canvas.drawLine(stopX, longLineTopY, stopX, bottomY, linePaint);
                // The label is centred on its tick; textWith / 2 is integer division, so odd
                // widths shift it by half a pixel.
                canvas.drawText(s, stopX - textWith / 2, baseLineY, textPaint);
            } else {
                // Short ticks are skipped when units are no more than 5 stroke widths apart, which
                // keeps them from merging into a solid band.
                if (i > linePaint.getStrokeWidth() * 5) {
                    canvas.drawLine(stopX, shortTopY, stopX, bottomY, linePaint);
                }
            }
        }
    }

    /**
     * 获取指定文本的边框矩
     *
     * @param paint
     * @param text
     * @return
     */
    private Rect getTextRect(Paint paint, String text) {
        Rect rect = new Rect();
        // getTextBounds gives the tight glyph box, not the advance width, so the numbers are
        // measured by their ink.
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }

}
