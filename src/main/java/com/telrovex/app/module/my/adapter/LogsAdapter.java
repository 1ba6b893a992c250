/*
 * Shows log entries as two text fields per RecyclerView row, each entry a map read by the keys
 * "count" and "name". The adapter keeps the caller's list itself, so it sees later changes to that
 * list. A row click is passed, with the row's current position, to an optional
 * OnItemClickListener.
 */
package com.telrovex.app.module.my.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;
import com.telrovex.sdk.utils.LogUtils;

import java.util.List;
import java.util.Map;

public class LogsAdapter extends RecyclerView.Adapter<LogsAdapter.ViewHolder> {

    private static final String TAG = "LogsAdapter";
    /**
     * The list passed to the constructor, held as is; its size is logged there, so a null list
     * fails on construction.
     */
    private List<Map<String, Object>> mDataSet;
    private LogsAdapter.OnItemClickListener onItemClickListener;

    public LogsAdapter(List<Map<String, Object>> db) {
        mDataSet = db;
        LogUtils.i(TAG, "LogsAdapter .... mDataSet size:" + mDataSet.size());
    }

    // Create new views (invoked by the layout manager)
    @Override
    public LogsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Create a new view.
        View v =LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.logs_list_item, viewGroup, false);
        LogUtils.d(TAG,"onCreateViewHolder ... ");
        return new ViewHolder(v);
    }

    // Bind data to the view items (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final LogsAdapter.ViewHolder viewHolder, final int position) {
        LogUtils.i(TAG,"mDataSet size:" + mDataSet.size());

        // Concatenating with an empty string turns any value into text, including the null of a
        // missing key.
        viewHolder.getTextViewId().setText("" + mDataSet.get(position).get("count"));
        viewHolder.getTextViewName().setText("" + mDataSet.get(position).get("name"));

        // vItem is the same view as itemView, so from the first bind on this listener replaces the
        // logging one set in the ViewHolder constructor.
        viewHolder.vItem.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // The listener is looked up when the click happens, so setItemClickListener may be
                // called before or after rows are bound.
                if(onItemClickListener != null){
                    int position = viewHolder.getLayoutPosition();
                    onItemClickListener.onItemClik(viewHolder.itemView, position); //这是返回自定义的接口
                }
            }

        });
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        View vItem;
        private final TextView itemId;
        private final TextView itemName;

        public ViewHolder(View item) {
            super(item);
            // Define click listener for the ViewHolder's View.

            LogUtils.d(TAG, "ViewHolder ... ");
            vItem = item;
            // Only logs the adapter position, and stays in effect only until onBindViewHolder sets
            // its own listener on the same view.
            item.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    LogUtils.d(TAG, "Element " + getAdapterPosition() + " clicked.");
                }

            });

            itemId = (TextView) item.findViewById(R.id.log_list_item_id);
            itemName = (TextView) item.findViewById(R.id.log_list_item_name);
        }

        public TextView getTextViewId() {
            return itemId;
        }

        public TextView getTextViewName(){
            return itemName;
        }
    }

    public void setItemClickListener(OnItemClickListener onItemclickListener) {
        this.onItemClickListener = onItemclickListener;
    }

    public interface OnItemClickListener {   //点击事件接口
        void onItemClik(View view, int pos);
        void onItemLongClik(View view, int pos);
    }
}
