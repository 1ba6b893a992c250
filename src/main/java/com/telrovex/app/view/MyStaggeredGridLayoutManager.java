package com.telrovex.app.view;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * The staggered grid of the home, template and instruction lists.
 */
public class MyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    /**
     * Adds nothing to StaggeredGridLayoutManager. spanCount is the number of columns for vertical
     * orientation, rows for horizontal.
     */
    public MyStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
