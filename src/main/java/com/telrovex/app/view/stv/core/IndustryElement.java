/*
 * Base for label elements: adds the selection frame and the scale or lock icon, a left-aligned
 * text routine that subclasses use to draw captions, and maximum sizes taken from the label.
 * `draw` here paints only the selection decoration, so subclasses draw their own content first and
 * then call it.
 */
package com.telrovex.app.view.stv.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.telrovex.app.R;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;

public class IndustryElement extends Element {

    /**
     * Stroke paint in the theme colour, created once and reused for every selection frame.
     */
    private final Paint mPaint;

    public float renderScale = 1f;

    public void setRenderScale(float renderScale) {
        this.renderScale = renderScale;
    }

    public IndustryElement(Context context, Label lb) {
        super(context, lb);
        mPaint = initPaint(context);
    }

    private Paint initPaint(Context context) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(context.getResources().getColor(R.color.theme));
        paint.setStrokeWidth(context.getResources().getDimension(R.dimen._1dp));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        return paint;
    }

    /**
     * Draws nothing when unselected; a selected, unlocked element also gets the scale handle icon,
     * and the lock icon is drawn inside `drawElementBorder`.
     */
    @Override
    public void draw(Canvas canvas, boolean isEditing) {
        if (isselected) {
            drawElementBorder(canvas);
            if (isLock == 0) {
                Rect src = new Rect(0, 0, puBitmap.getWidth(), puBitmap.getHeight());
                RectF dst = getScaleIconRectF();
                canvas.drawBitmap(puBitmap, src, dst, null);
            }
        }
    }

    /**
     * 边框向内偏移半个线宽，使描边完整落在元素范围内
     */
    protected void drawElementBorder(Canvas canvas) {
        if (isselected) {
            float offset = mPaint.getStrokeWidth() / 2;
            canvas.drawRect(left + offset, top + offset, (left + width) - offset, (top + height) - offset, mPaint);
            if (isLock == 1) {
                Rect src2 = new Rect(0, 0, lockingBitmap.getWidth(), lockingBitmap.getHeight());
                RectF dst2 = getLockingIconRectF();
                canvas.drawBitmap(lockingBitmap, src2, dst2, null);
                mPaint.setColor(_context.getResources().getColor(R.color.theme));
            }
        }
    }

    /**
     * Same as the full form with a black background off and black text.
     */
    protected void textalignLeft(float lx, float ty, float h, String text, Paint paint, Canvas c) {
        textalignLeft(lx, ty, h, text, paint, c, false, false);
    }

    /**
     * Sets the colour on the caller's paint. Inverted mode fills a black box the size of the
     * element (divided by `compressionRatio`, and swapped only at exactly 90 or 270) and writes
     * white text. Otherwise `foreground` picks white or black text.
     */
    protected void textalignLeft(float lx, float ty, float h, String text, Paint paint, Canvas c, boolean isAntiWhite, boolean foreground) {
        char[] chars = text.toCharArray();

        float el_width = width / compressionRatio;
        float el_heiht = height / compressionRatio;
        if (rate == 90 || rate == 270) {
            el_width = height / compressionRatio;
            el_heiht = width / compressionRatio;
        }

        if (isAntiWhite) {
            paint.setColor(Color.WHITE);
            Paint p = new Paint();
            p.setColor(Color.BLACK);
            p.setStyle(Paint.Style.FILL);
            c.drawRect(lx, ty, lx + el_width, ty + el_heiht, p);
        } else {
            if (foreground) {
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(Color.BLACK);
            }
        }

        // For right-to-left or Khmer text on type 1 elements the whole string is drawn in one
        // call, so the text engine can order and join its characters; other text is placed one
        // char at a time with extra cell spacing.
        if ((MultiLanguageUtils.isRTL(_context) || StringUtils.textContainsKhmer(text)) && type == 1) {
            c.drawText(text, lx, ty + h - (h / 5f), paint);
        } else {
            for (int i = 0; i < chars.length; i++) {
                String t = String.valueOf(chars[i]);
                float charWidth = getContentWhidth(paint, t);
                // The baseline sits a fifth of the line height above its bottom; with `ty` 0 and
                // `h` 30 it is at 24.
                float lyb = ty + h - (h / 5);
                c.drawText(t, lx, lyb, paint);
                // Each step moves by the char's width plus `textCellSpace` × 8 × label scale.
                lx = lx + charWidth + textCellSpace * 8 * lb.scale;
            }
        }
    }

    @Override
    public void zoom(float marginLeft, float marginTop, float width, float height) {
        super.zoom(marginLeft, marginTop, width, height);
    }

    @Override
    public float[] getMaxSizes() {
        if (lb == null) {
            float md = getPixBymm(50);
            return new float[]{md, md};
        }
        float mdW = getPixBymm(lb.Width);
        float mdH = getPixBymm(lb.Height);
        return new float[]{mdW, mdH};
    }

}
