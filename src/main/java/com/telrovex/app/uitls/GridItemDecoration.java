package com.telrovex.app.uitls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws grid lines between the cells of a grid list: horizontal lines of horSize pixels in
 * horColor under each row and vertical lines of verSize pixels in verColor right of each column.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint horPaint = new Paint();
    private final Paint verPaint = new Paint();
    private final int horSize;
    private final int verSize;

    public GridItemDecoration(Builder builder) {
        horPaint.setColor(builder.horColor);
        verPaint.setColor(builder.verColor);
        horSize = builder.horSize;
        verSize = builder.verSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every cell reserves verSize on its right and horSize below, last column and row
        // included, so the lines drawn in onDraw have room.
        outRect.set(0, 0, verSize, horSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are drawn, so lines follow the visible cells.
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - lp.leftMargin;
            // The horizontal line runs verSize past the cell so that it meets the vertical line at
            // the corner.
            int right = child.getRight() + lp.rightMargin + verSize;
            int top = child.getTop() - lp.topMargin;
            int bottom = child.getBottom() + lp.bottomMargin;
            // Horizontal line in the space reserved below the cell.
            c.drawRect(left, bottom, right, bottom + horSize, horPaint);
            // Vertical line in the space reserved to the right, running from the cell's top to its
            // bottom.
            c.drawRect(child.getRight() + lp.rightMargin, top, child.getRight() + lp.rightMargin + verSize, bottom, verPaint);
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * Colours not set stay 0, which is transparent, and sizes not set stay 0 px.
         */
        private int horColor;
        private int verColor;
        private int horSize;
        private int verSize;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * @param colorRes colour resource of the horizontal lines
         */
        public Builder horColor(int colorRes) {
            horColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        /**
         * @param colorRes colour resource of the vertical lines
         */
        public Builder verColor(int colorRes) {
            verColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        /**
         * @param size thickness of the horizontal lines in pixels
         */
        public Builder horSize(int size) {
            horSize = size;
            return this;
        }

        /**
         * @param size thickness of the vertical lines in pixels
         */
        public Builder verSize(int size) {
            verSize = size;
            return this;
        }
    }
}
