/*
 * Shows a list of strings as a four-column grid with thin divider lines and reports taps on it.
 * init inflates the layout and wires the grid, dividers and adapter once, from either constructor.
 * setDataSource feeds items to the adapter. setCallback stores the receiver that each tap is
 * passed to, together with the tapped item.
 */
package com.telrovex.app.module.tubeprinter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.adapter.BackgroundYYAdapter;
import com.telrovex.app.uitls.CallbackUtils;
import com.telrovex.app.uitls.GridItemDecoration;

import java.util.ArrayList;

public class BackgroundYYView extends FrameLayout {
    private ArrayList<String> dataSource;
    private RecyclerView rvBackgroundYyRecyclerView;
    private BackgroundYYAdapter backgroundYYAdapter;

    CallbackUtils callback;

    public BackgroundYYView(Context context) {
        super(context);
        init(context);
    }

    public BackgroundYYView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * addData appends to whatever the adapter already holds, so two calls show both lists one
     * after the other. dataSource only remembers the last list passed in.
     */
    public void setDataSource(ArrayList<String> data){
        this.dataSource = data;
        backgroundYYAdapter.addData(dataSource);
    }

    private void init(final Context context) {
        // Passing this as the root attaches the inflated layout as a child of this frame, so
        // rootView is this view and the lookup below searches the inflated children.
        final View rootView = LayoutInflater.from(context).inflate(R.layout.recycleview_yy, this);

        rvBackgroundYyRecyclerView = rootView.findViewById(R.id.rv_recycler_view_yy);
        rvBackgroundYyRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        GridItemDecoration.Builder builder = new GridItemDecoration.Builder(getContext());
        builder.horColor(R.color.image_yy_line_color);
        builder.verColor(R.color.image_yy_line_color);
        // The same divider colour and size 3 are used for both directions, so rows and columns are
        // separated by matching lines.
        builder.horSize(3);
        builder.verSize(3);
        GridItemDecoration gridItemDecoration = new GridItemDecoration(builder);
        rvBackgroundYyRecyclerView.addItemDecoration(gridItemDecoration);
        // With no item animator, items appear and change without the default change animations.
        rvBackgroundYyRecyclerView.setItemAnimator(null);

        backgroundYYAdapter = new BackgroundYYAdapter(getContext());
        rvBackgroundYyRecyclerView.setAdapter(backgroundYYAdapter);
        backgroundYYAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Taps made before setCallback is called are dropped. The first argument is always
                // true, and the second is the item at the tapped position.
                if(callback != null){
                    callback.onCallback(true,adapter.getItem(position));
                }
            }
        });
    }

    public void setCallback(CallbackUtils callback){
        this.callback = callback;
    }
}
