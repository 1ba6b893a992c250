/*
 * Spaces the items of a StaggeredGridLayoutManager list laid out in two columns. The two columns
 * share the horizontal gap, the first two items get top space, and every item gets bottom space.
 */
package com.telrovex.app.uitls;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {

    private int left, top, bottom;

    public StaggeredDividerItemDecoration(int left, int top, int bottom) {
        this.left = left;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams)view.getLayoutParams();
        // An even span index puts half the gap on the right and an odd one on the left. With left
        // 20, each side gets 10, making 20 between the columns and none at the outer edges.
        if (layoutParams.getSpanIndex() % 2 == 0) {
            outRect.right = left / 2;
        } else {
            outRect.left = left / 2;
        }
        if (itemPosition == 0 || itemPosition == 1) {
            outRect.top = top;
        }
        outRect.bottom = bottom;
    }
}
