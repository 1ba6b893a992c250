/*
 * Draws a vertical ruler along the right edge, matching ScaleX but running down the view's height.
 * Ticks extend leftward from the right edge. Labels are drawn rotated 90 degrees so they read top
 * to bottom, each centred on its long tick. The label interval is chosen by the same rule as
 * ScaleX. Nothing is drawn until setTempHeight sets a positive value, and setting it does not
 * trigger a redraw.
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

public class ScaleY extends View {
    private TextPaint textPaint;
    private Paint linePaint;
    /**
     * The number of units that span the whole view height.
     */
    float tempHeight;
    public void setTempHeight(float tempHeight) {
        this.tempHeight = tempHeight;
    }

    public ScaleY(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initPaint();
    }

    private void initPaint(){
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
     * @param canvas
     */
    void drawingScale(Canvas canvas){
        if (tempHeight<=0){
            return;
        }
        // Pixels per unit down the view; e.g. a 300 px view with tempHeight 30 gives 10.
        float i = getHeight() / tempHeight;
        int tempHeightInt = (int) tempHeight;

        Rect textWighRect = getTextRect(textPaint, tempHeightInt+"");
        int space = 10;//绘制间距

        // Same spacing rule as ScaleX: every 5 units when one unit spans two label widths,
        // otherwise the first multiple of 10 from 20 whose span exceeds two labels, falling back
        // to 10.
        if (i > textWighRect.width()*2){
            space = 5;
        }else if (i*10< 2* textWighRect.width()){
            for (int j = 20; j < tempHeightInt; j+=10) {
                if (i*j > 2* textWighRect.width()){
                    space = j;
                    break;
                }
            }
        }

        // Long ticks reach 7dp in from the right edge and short ticks 3.5dp.
        float longLineLeftX = getWidth() - SizeUtils.dp2px(7);
        float shortLeftX = getWidth() - SizeUtils.dp2px(3.5f);

        float rightX = getWidth() ;
        // After a 90-degree rotation the glyphs extend to the right of the baseline, so the text x
        // is set one label height plus 2dp left of the long ticks to end just short of them.
        float baseLineX = longLineLeftX - SizeUtils.dp2px(2) - textWighRect.height() ;

        for (int j = 1; j < tempHeightInt; j++) {
            float stopY = j * i;
            String s = j + "";
            int textWith = getTextRect(textPaint, s).width();

            if (j%space==0){
                canvas.drawLine(longLineLeftX, stopY, rightX, stopY, linePaint);
                canvas.save();
                // Rotated text runs downward from its start, so starting half the text width above
                // the tick centres the label on it.
                float baseLineY = stopY - textWith / 2f;
                // save and restore confine the rotation to this one label; without them each
                // rotation would stack onto the next.
                canvas.rotate(90,baseLineX,baseLineY);
                canvas.drawText(s,baseLineX,baseLineY,textPaint);
                canvas.restore();
            }else {
                // As in ScaleX, short ticks are dropped when units are no more than 5 stroke
                // widths apart.
                if (i > linePaint.getStrokeWidth() * 5) {
                    canvas.drawLine(shortLeftX, stopY, rightX, stopY, linePaint);
                }
            }
        }
    }

    private Rect getTextRect(Paint paint, String text) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }
}
