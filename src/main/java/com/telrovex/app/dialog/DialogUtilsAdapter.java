/*
 * Keeps its own copy of the strings it is given and binds each one to a row. A click or long press
 * on a row goes to the single listener set through setItemClikListener, along with the row view
 * and its current position.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;
import com.telrovex.app.module.home.adapter.HomeMyAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of ListDialog: one text per string of the list, reporting taps through
 * HomeMyAdapter.OnItemClikListener with the row's position.
 */
public class DialogUtilsAdapter extends RecyclerView.Adapter<DialogUtilsAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Filled once by the constructor. The caller's list is copied, so later changes to that list
     * never reach the rows; a null list leaves no rows.
     */
    private final List<String> dataList = new ArrayList<>();
    /**
     * May stay null, and taps then do nothing. It is read at tap time, so a listener set after the
     * rows are bound still gets their taps.
     */
    private HomeMyAdapter.OnItemClikListener mOnItemClikListener;

    public DialogUtilsAdapter(Context context, List<String> list) {
        this.mContext = context;
        if (list != null) {
            dataList.addAll(list);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvName;

        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.listview_item_dialog_utils4, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvName.setText(dataList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClikListener != null) {
                    // The position is read at tap time rather than captured at bind time, so it
                    // stays right if rows move without a rebind.
                    mOnItemClikListener.onItemClik(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClikListener != null) {
                    mOnItemClikListener.onItemLongClik(holder.itemView, holder.getLayoutPosition());
                }
                // False leaves the long press unconsumed, so the view's own long-press handling
                // still goes on.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setItemClikListener(HomeMyAdapter.OnItemClikListener onItemClikListener) {
        this.mOnItemClikListener = onItemClikListener;
    }
}
