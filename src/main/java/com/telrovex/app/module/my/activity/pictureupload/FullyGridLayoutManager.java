package com.telrovex.app.module.my.activity.pictureupload;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout manager for a list placed inside a scrolling page: it measures to the height of all
 * its rows, so the list never scrolls on its own.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * With vertical scrolling off, the grid does not scroll itself and drags go to the scrolling
     * page around it.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
