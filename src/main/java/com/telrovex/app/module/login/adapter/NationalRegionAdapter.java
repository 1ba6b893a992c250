/*
 * Turns a list of NationalRegion entries into RecyclerView rows. Each row is inflated from one
 * item layout, and its view holder keeps the name and number text views so that binding only sets
 * text. When a listener has been set, binding also hooks the row's click and long click to it,
 * passing the row's position at the moment of the event.
 */
package com.telrovex.app.module.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;
import com.telrovex.app.module.login.bean.NationalRegion;

import java.util.List;

/**
 * Rows of countries and regions: the name and the telephone code shown as "+86".
 */
public class NationalRegionAdapter extends RecyclerView.Adapter<NationalRegionAdapter.ViewHolder> {

    /**
     * Kept by reference: getItemCount and binding read it live, so changes to the list show once
     * the adapter is notified.
     */
    private final List<NationalRegion> dataList;
    private final Context mContext;
    private OnItemClikListener mOnItemClikListener;

    /**
     * The list is used as given, so the row positions are its indexes.
     */
    public NationalRegionAdapter(Context context, List<NationalRegion> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row the parent's layout params without attaching
        // it; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.listview_item_national_region, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        NationalRegion nationalRegion = dataList.get(position);
        holder.tvNationalRegionName.setText(nationalRegion.getName());
        holder.tvNationalRegionNumber.setText("+" + nationalRegion.getCode());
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
                    // Returning false leaves the long press unconsumed, so when the finger lifts
                    // the row's click listener runs too, and onItemClik follows onItemLongClik.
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
        private final TextView tvNationalRegionName;
        private final TextView tvNationalRegionNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder, and recycled rows reuse these references on
            // each bind.
            tvNationalRegionName = itemView.findViewById(R.id.tv_national_region_name);
            tvNationalRegionNumber = itemView.findViewById(R.id.tv_national_region_number);
        }
    }

    /**
     * Must be set before the rows are bound; rows bound earlier get no click handler.
     */
    public void setItemClikListener(OnItemClikListener listener) {
        mOnItemClikListener = listener;
    }

    /**
     * Both methods get the row view and its layout position, which is an index into dataList.
     */
    public interface OnItemClikListener {
        void onItemClik(View view, int position);

        void onItemLongClik(View view, int position);
    }
}
