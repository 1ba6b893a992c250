/*
 * Shows a dialog listing strings in a RecyclerView and reports the tapped row. The constructor
 * sizes the dialog 327 dp wide, adds 1 dp dividers, sets the adapter and shows the dialog right
 * away. A tap dismisses the dialog, then calls OnItemClick with the row view and position; long
 * presses do nothing.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;
import com.telrovex.app.module.home.adapter.HomeMyAdapter;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.RecycleViewDivider;

import java.util.ArrayList;

public class ListDialog {

    private final MyDialog dialog;

    public ListDialog(Context context, ArrayList<String> list, final OnItemClick itemClick){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_default4, null);

        RecyclerView recyclerView = view.findViewById(R.id.rv_recycler_view);

        // A fixed 434 dp height is passed only for more than 8 items. For example, 9 items give
        // 434 dp converted to pixels, while 8 items or a null list give 0.
        int height = 0;
        if (list != null && list.size() > 8) {
            height = DpUtil.dip2px(context,434);
        }
        dialog = new MyDialog(context,DpUtil.dip2px(context,327), height, view, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // 设置分隔线
        recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL,
                DpUtil.dip2px(context,1),
                -1710619));

        DialogUtilsAdapter dialogUtilsAdapter = new DialogUtilsAdapter(context, list);
        recyclerView.setAdapter(dialogUtilsAdapter);

        dialogUtilsAdapter.setItemClikListener(new HomeMyAdapter.OnItemClikListener() {
            @Override
            public void onItemClik(View view, int position) {
                // Dismisses before the callback, so the dialog is already closing when the
                // caller's code runs.
                dialog.dismiss();
                if (itemClick != null) {
                    itemClick.onItemClick(view,position );
                }
            }

            @Override
            public void onItemLongClik(View view, int position) {

            }
        });

        dialog.show();
    }

    public interface OnItemClick {
        public void onItemClick(View view, int position);
    }

}
