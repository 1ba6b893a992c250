/*
 * Shows a list of strings in a four-column vertical staggered grid with 3-size divider lines and
 * no item animations, and passes a tapped item to the callback. The constructor builds the grid,
 * its scroll handling and the adapter, so setDataSource works only after construction. The scroll
 * listener and the grid share one layout manager: when scrolling stops near the top, the listener
 * makes the manager reassign items to columns.
 */
package com.telrovex.app.module.edit2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrovex.app.R;
import com.telrovex.app.module.edit2.adapter.BackgroundYYAdapter;
import com.telrovex.app.uitls.CallbackUtils;
import com.telrovex.app.uitls.GridItemDecoration;
import com.telrovex.app.view.MyStaggeredGridLayoutManager;

import java.util.ArrayList;

public class BackgroundYYView extends FrameLayout {
    RecyclerView rvBackgroundYyRecyclerView;
    ArrayList<String> dataSource;
    CallbackUtils callback;

    private BackgroundYYAdapter backgroundYYAdapter;

    public void setDataSource(ArrayList<String> dataSource) {
        this.dataSource = dataSource;
        // addData appends rather than replaces, so two calls show both lists one after the other,
        // while the field keeps only the latest list.
        backgroundYYAdapter.addData(dataSource);
    }

    public void setCallback(CallbackUtils callback) {
        this.callback = callback;
    }

    public BackgroundYYView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View rootView = LayoutInflater.from(context).inflate(
                R.layout.recycleview_yy, this);
        rvBackgroundYyRecyclerView = rootView
                .findViewById(R.id.rv_recycler_view_yy);

        final MyStaggeredGridLayoutManager layoutManager = new MyStaggeredGridLayoutManager(
                4, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the manager never moves items to close gaps on its own; the
        // idle-scroll check below does that instead.
        layoutManager
                .setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvBackgroundYyRecyclerView.setLayoutManager(layoutManager);
        GridItemDecoration.Builder builder = new GridItemDecoration.Builder(
                getContext());

        builder.horColor(R.color.image_yy_line_color);
        builder.verColor(R.color.image_yy_line_color);
        builder.horSize(3);
        builder.verSize(3);
        rvBackgroundYyRecyclerView.addItemDecoration(new GridItemDecoration(builder));
        rvBackgroundYyRecyclerView.setItemAnimator(null);

        rvBackgroundYyRecyclerView
                .addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(
                            @NonNull RecyclerView recyclerView, int newState) {

                        // findFirstCompletelyVisibleItemPositions fills one entry per span, so the
                        // array needs room for at least four entries; only the first two are read.
                        int[] firstVisibleItemPositions = new int[6];
                        layoutManager
                                .findFirstCompletelyVisibleItemPositions(firstVisibleItemPositions);
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                            // When scrolling settles with item 1 as the first fully visible item
                            // in span 0 or 1, the list is near its top, and span assignments are
                            // dropped so the grid lays items out again without gaps left by items
                            // of uneven height.
                            if (firstVisibleItemPositions[0] == 1 || firstVisibleItemPositions[1] == 1) {
                                layoutManager.invalidateSpanAssignments();
                            }
                        }

                    }
                });
        backgroundYYAdapter = new BackgroundYYAdapter(getContext());
        rvBackgroundYyRecyclerView.setAdapter(backgroundYYAdapter);
        backgroundYYAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Without a callback a tap does nothing; otherwise the callback gets true and the
                // adapter's item.
                if (callback != null) {
                    callback.onCallback(true, adapter.getItem(position));
                }
            }
        });
    }

}
