/*
 * Linear layout kept square: its side is the width offered by the parent, and that width is passed
 * as an exact spec for both dimensions when the children are measured.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class WHFrameLayout extends LinearLayout {
    public WHFrameLayout(Context context) {
        super(context);
    }

    public WHFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WHFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a default of 0, getDefaultSize takes the spec's size for AT_MOST and EXACTLY but
        // gives 0 for UNSPECIFIED, so under an unbounded width the square collapses to 0.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidth = getMeasuredWidth();

        // Square: height is forced to the measured width
        int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
        // LinearLayout measures the children against the square specs and sets the final measured
        // size again.
        super.onMeasure(childWidthMeasureSpec, childWidthMeasureSpec);

    }
}
