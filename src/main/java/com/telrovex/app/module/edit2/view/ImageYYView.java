/*
 * Builds a six-column grid from the recycleview_yy layout, draws 3-size divider lines in
 * image_yy_line_color, turns off item animations and sends a tapped item to a CallbackUtils
 * callback together with true. The adapter is created in the constructor, so setDataSource can
 * only be used after construction.
 */
package com.telrovex.app.module.edit2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrovex.app.R;
import com.telrovex.app.module.edit2.adapter.ImageYYAdapter;
import com.telrovex.app.uitls.CallbackUtils;
import com.telrovex.app.uitls.GridItemDecoration;

import java.util.List;

/**
 * Grid picker of image items in six fixed columns; a tap hands the tapped adapter item to the
 * callback.
 */
public class ImageYYView extends FrameLayout {
    RecyclerView rvImageYyRecyclerView;
    List<Object> dataSource;
    CallbackUtils callback;

    private ImageYYAdapter imageYYAdapter;

    /**
     * The click listener reads this field on each tap, so the callback can be set or replaced at
     * any time after construction.
     */
    public void setCallback(CallbackUtils callback) {
        this.callback = callback;
    }

    public void setDataSource(List<Object> dataSource) {
        this.dataSource = dataSource;
        // Appends to the adapter, so a second call adds its items after the earlier ones.
        imageYYAdapter.addData(dataSource);
    }

    public ImageYYView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View rootView = LayoutInflater.from(context).inflate(
                R.layout.recycleview_yy, this);
        rvImageYyRecyclerView = rootView
                .findViewById(R.id.rv_recycler_view_yy);

        // Six equal-width columns, filled row by row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 6);
        rvImageYyRecyclerView.setLayoutManager(layoutManager);
        GridItemDecoration.Builder builder = new GridItemDecoration.Builder(
                getContext());
        builder.horColor(R.color.image_yy_line_color);
        builder.verColor(R.color.image_yy_line_color);
        builder.horSize(3);
        builder.verSize(3);
        rvImageYyRecyclerView.addItemDecoration(new GridItemDecoration(builder));
        // With a null animator, appended items appear at once instead of animating in.
        rvImageYyRecyclerView.setItemAnimator(null);

        imageYYAdapter = new ImageYYAdapter(context);
        rvImageYyRecyclerView.setAdapter(imageYYAdapter);

        imageYYAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Without a callback a tap does nothing.
                if (callback != null) {
                    // The item is read from the adapter, which holds every appended list.
                    callback.onCallback(true, adapter.getItem(position));
                }
            }
        });
    }

}
