/*
 * Binds a list of help-video entries to rows that show each entry's title, and reports taps and
 * long presses on a row to one optional listener together with the row's current position. The
 * adapter owns the list: getDataList hands out that same list and addDataList appends to it, and
 * neither of them tells the RecyclerView that anything changed. Click handlers are attached while
 * a row is bound, and only if a listener has already been set at that moment.
 */
package com.telrovex.app.module.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;
import com.telrovex.app.module.my.bean.GetVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * Help videos, one row per video with its title. The owner fills the list through getDataList and
 * addDataList and notifies the adapter itself.
 */
public class SoftwareInstructionsAdapter extends RecyclerView.Adapter<SoftwareInstructionsAdapter.ViewHolder> {

    /**
     * The list object is never replaced, so changes made through getDataList appear at the next
     * bind once the owner has notified the adapter.
     */
    private final List<GetVideo.DataBean> dataList = new ArrayList<>();
    private final Context mContext;
    private OnItemClikListener mOnItemClikListener;

    public SoftwareInstructionsAdapter(Context context) {
        mContext = context;
    }

    public List<GetVideo.DataBean> getDataList() {
        return dataList;
    }

    public void addDataList(List<GetVideo.DataBean> list) {
        // Appends after the current entries, so repeated calls add up rather than replace; a null
        // list makes addAll throw.
        dataList.addAll(list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.listview_item_software_instructions, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The position indexes dataList directly, so the list must not have changed since the
        // adapter was last notified.
        holder.tvTitle.setText(dataList.get(position).getVideo_title());
        if (mOnItemClikListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it is right after the list changes.
                    mOnItemClikListener.onItemClik(holder.itemView, holder.getLayoutPosition());
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClikListener.onItemLongClik(holder.itemView, holder.getLayoutPosition());
                    // Returning false leaves the long press unconsumed, so the row's normal click
                    // can still follow when the press ends.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            // The row layout must contain tv_title, or tvTitle is null and binding the row throws.
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Must be set before the rows are bound; rows bound earlier get no click handler.
     */
    public void setItemClikListener(OnItemClikListener listener) {
        mOnItemClikListener = listener;
    }

    public interface OnItemClikListener {
        void onItemClik(View view, int position);

        void onItemLongClik(View view, int position);
    }
}
