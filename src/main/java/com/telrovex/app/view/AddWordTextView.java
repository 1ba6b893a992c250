/*
 * Draws text with an outline. When stroke mode is on, onDraw paints the text twice through the
 * view's own TextPaint. The first pass is a thick bold stroke in the border color, and the second
 * pass fills the glyphs on top of it. setBorderColor sets both colors and the mode together and
 * then calls invalidate. setStroke only flips the flag and does not request a redraw by itself.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

public class AddWordTextView extends TextView {

    /**
     * An ARGB int of 0 is fully transparent, so until setBorderColor runs the stroke pass leaves
     * no visible outline.
     */
    private int borderColor = 0;
    /**
     * Opaque white in ARGB.
     */
    private int textColor = 0xffffffff;
    private boolean isStroke =false;


    public AddWordTextView(Context context) {
        super(context);
    }

    public AddWordTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddWordTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public boolean isStroke() {
        return isStroke;
    }

    public void setStroke(boolean stroke) {
        isStroke = stroke;
    }

    public void setBorderColor(int borderColor,int  textColor,boolean isStroke){
        this.borderColor = borderColor;
        this.textColor = textColor;
        this.isStroke = isStroke;
        invalidate();
    }

    public int getBorderColor(){
        return borderColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(isStroke){
            // TextView.onDraw sets the paint color from the current text color, so the text color
            // is switched to the border color before this pass draws.
            this.setTextColor(borderColor);
            TextPaint paint = getPaint();
            paint.setFakeBoldText(true);
            // The width is 5 pixels, so the outline thickness does not scale with screen density.
            paint.setStrokeWidth(5);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(borderColor);
            super.onDraw(canvas);

            // The second pass fills the glyphs in textColor over the stroke.
            paint.setColor(textColor);
            paint.setStyle(Paint.Style.FILL);
            this.setTextColor(textColor);
            super.onDraw(canvas);
        }else {
            // Reset bold, stroke width and style here because the paint is shared and keeps whatever the
            // stroked branch last set.
            this.setTextColor(textColor);
            TextPaint paint = getPaint();
            paint.setFakeBoldText(false);
            paint.setStrokeWidth(0);
            paint.setStyle(Paint.Style.FILL);
            super.onDraw(canvas);
        }
    }
}
