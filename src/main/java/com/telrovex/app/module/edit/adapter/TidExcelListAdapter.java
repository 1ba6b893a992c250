/*
 * Shows a RecyclerView of File objects by name, each row with a delete button. Row clicks and long
 * clicks go to an OnItemClikListener, and delete taps to the OnItemDeleteClickListener given in
 * the constructor, each receiving the row's layout position. The adapter never removes items or
 * notifies on its own; the addDataList methods and the delete callback leave refreshing to the
 * caller.
 */
package com.telrovex.app.module.edit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TidExcelListAdapter extends RecyclerView.Adapter<TidExcelListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * getDataList returns this same list, so changes made through it change what is shown once the
     * adapter is notified.
     */
    private List<File> dataList = new ArrayList<>();
    OnItemDeleteClickListener onItemDeleteClickListener;
    private OnItemClikListener mOnItemClikListener;

    public List<File> getDataList() {
        return dataList;
    }

    public void addDataList(List<File> dataList) {
        // Appends without notifying; the caller must call a notify method for the new rows to
        // appear.
        this.dataList.addAll(dataList);
    }

    public void addDataList(File data) {
        this.dataList.add(data);
    }


    public TidExcelListAdapter(Context context, OnItemDeleteClickListener onItemDeleteClickListener) {
        this.mContext = context;
        this.onItemDeleteClickListener = onItemDeleteClickListener;
    }

    @Override
    public TidExcelListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.listview_item_excel_list, parent, false);
        ViewHolder holder = new ViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(TidExcelListAdapter.ViewHolder holder, final int position) {
        holder.tvFileName.setText(dataList.get(position).getName());
        // The listener is captured at bind time, so one set through setItemClikListener after rows
        // are bound reaches them only when they are rebound.
        if (mOnItemClikListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time rather than using the bound
                    // position, so the index stays current after the list has shifted.
                    int position = holder.getLayoutPosition();
                    mOnItemClikListener.onItemClik(holder.itemView, position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    int position = holder.getLayoutPosition();
                    mOnItemClikListener.onItemLongClik(holder.itemView, position);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }
        // The delete button is wired whenever a delete listener was given to the adapter.
        if (onItemDeleteClickListener != null) {
            holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    // Only the position is reported; removing the file from getDataList and
                    // notifying is up to the listener.
                    onItemDeleteClickListener.onItemDeleteClickListener(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private Button btnDelete;
        private TextView tvFileName;

        public ViewHolder(View view) {
            super(view);
            btnDelete = (Button) view.findViewById(R.id.btn_delete);
            tvFileName = (TextView) view.findViewById(R.id.tv_file_name);
        }
    }

    public void setItemClikListener(OnItemClikListener mOnItemClikListener) {
        this.mOnItemClikListener = mOnItemClikListener;
    }

    public interface OnItemDeleteClickListener {
        void onItemDeleteClickListener(int position);
    }

    public interface OnItemClikListener {
        void onItemClik(View view, int position);

        void onItemLongClik(View view, int position);
    }
}
