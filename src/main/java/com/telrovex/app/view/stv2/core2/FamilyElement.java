/*
 * Shared base for these label elements. It draws a dashed, theme-colored outline around the box
 * when the element is selected, a scale-handle icon, and text written one character at a time.
 * Subclasses call super.draw() first, then draw their content, then drawExpansionBitmap(), so the
 * outline lies beneath and the handle above. The text helpers take the caller's Paint and set its
 * color.
 */
package com.telrovex.app.view.stv2.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.telrovex.app.R;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;


public class FamilyElement extends Element {
    /**
     * Field initializers run after super(), so mPaint already exists when the constructor body
     * styles it as a 3-pixel dashed stroke with 5-on, 5-off dashes.
     */
    public FamilyElement(Context context, Label lb) {
        super(context, lb);
        mPaint.setColor(context.getResources().getColor(R.color.theme_yy));
        mPaint.setStrokeWidth(3f);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
    }
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void draw(Canvas canvas, boolean isBlack) {
        // An unselected element draws nothing here. Zero corner radii make a plain rectangle.
        if (isselected) {
            RectF mRectF = new RectF(left, top, left + width, top + height);
            canvas.drawRoundRect(mRectF, 0, 0, mPaint);

        }


    }

    @Override
    public void zoom(float cx, float cy, float tcx, float tcy) {
        super.zoom(cx, cy, tcx, tcy);
    }

    protected void drawExpansionBitmap(Canvas canvas) {
        // The handle shows only when the element is selected and isLock is 0. At any rate other
        // than 0 or 180, a copy of the icon turned 90 degrees is made on each call.
        if (isselected && 0 == isLock) {
            if (rate == 0 || rate == 180) {
                int h1 = puBitmap.getHeight();
                int w1 = puBitmap.getWidth();
                canvas.drawBitmap(puBitmap, new Rect(0, 0, w1, h1), getScaleIconRectF(), null);
            } else {
                Matrix mat = new Matrix();
                mat.setRotate(90);
                Bitmap b = Bitmap.createBitmap(puBitmap, 0, 0, puBitmap.getWidth(), puBitmap.getHeight(), mat, true);
                int h1 = b.getHeight();
                int w1 = b.getWidth();
                canvas.drawBitmap(b, new Rect(0, 0, w1, h1), getScaleIconRectF(), null);
            }
        }

    }

    protected void textalignLeft(float TextX, float TextY, float fontTotalHeight, String string,Paint mPaint,Canvas canvas) {
        // Defaults to black text with no background.
        textalignLeft(TextX,TextY,fontTotalHeight,string,mPaint,canvas,false);
    }
    protected void textalignLeft(float TextX, float TextY, float fontTotalHeight, String string, Paint mPaint, Canvas canvas, boolean istextblack) {


        char[] char_array = string.toCharArray();
        int len_char = char_array.length;

        // The background box uses the upright sides when the element is turned 90 or 270.
        float lw = width;
        float hl = height;
        if (rate == 90 || rate == 270) {
            lw = height;
            hl = width;
        }
        // Inverted text is white on a filled black rectangle. The caller's Paint keeps the color
        // set here.
        if (istextblack) {
            mPaint.setColor(Color.WHITE);
            Paint paintF = new Paint();
            paintF.setColor(Color.BLACK);
            paintF.setStyle(Paint.Style.FILL);
            canvas.drawRect(TextX, TextY, TextX + lw, TextY + hl, paintF);
        }else{
            mPaint.setColor(Color.BLACK);
        }

        // right-to-left or Khmer text elements are drawn as a whole string, not char by char
        if(MultiLanguageUtils.isRTL(_context) || StringUtils.textContainsKhmer(string)) {
            // Only type 1 takes the whole-string path. Other types fall through to the
            // per-character loop.
            if(type == 1) {
                canvas.drawText(string, TextX, TextY + fontTotalHeight - fontTotalHeight / 5, mPaint);
                return;
            }
        }
        for (int i = 0; i < len_char; i++) {
            String a = String.valueOf(char_array[i]);
            float leg = getContentWhidth(mPaint, a);
            // Type 2 draws each glyph straight onto the canvas. Other types go through drawChar,
            // with charLeft set first. The baseline sits at four-fifths of the line height:
            // fontTotalHeight 20 gives TextY+16.
            if (type == 2) {
                canvas.drawText(a, TextX, TextY + fontTotalHeight - fontTotalHeight / 5, mPaint);
            } else {
                charLeft = TextX;
                drawChar(a, canvas, TextY, fontTotalHeight, mPaint);
            }
            // Each step is the glyph width plus textCellSpace scaled by AppUtil.scaleYY and the
            // label scale.
            TextX += leg + textCellSpace * AppUtil.scaleYY * lb.scale;
        }
    }
}
