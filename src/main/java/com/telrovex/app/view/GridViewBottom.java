/*
 * Used where a grid sits inside a scrolling parent, so the parent scrolls instead of the grid.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that measures its full content height.
 */
public class GridViewBottom extends GridView {

    public GridViewBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewBottom(Context context) {
        super(context);
    }

    public GridViewBottom(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because its top two
        // bits store the mode; AT_MOST with this size lets GridView lay out every row and report
        // the sum.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
