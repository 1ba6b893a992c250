/*
 * Shows spreadsheet entries held as GetExcelList.DataBean items, each row with its name and a
 * delete button. The host passes a delete callback at construction and may set a tap callback
 * later; rows report positions to these callbacks, and the host looks the entry up through
 * getDataList(). The add methods change the list without notifying, so the host calls a notify
 * method afterwards.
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
import com.telrovex.app.module.edit.bean.GetExcelList;

import java.util.ArrayList;
import java.util.List;

public class ExcelListAdapter extends RecyclerView.Adapter<ExcelListAdapter.ViewHolder> {
    private List<GetExcelList.DataBean> dataList = new ArrayList<>();
    private Context mContext;
    private OnItemClikListener mOnItemClikListener;
    /**
     * When null, delete buttons get no handler.
     */
    OnItemDeleteClickListener onItemDeleteClickListener;

    public ExcelListAdapter(Context context, OnItemDeleteClickListener onItemDeleteClickListener) {
        mContext = context;
        this.onItemDeleteClickListener = onItemDeleteClickListener;
    }

    public List<GetExcelList.DataBean> getDataList() {
        return dataList;
    }

    /**
     * Appends, so adding the same list twice repeats its entries.
     */
    public void addDataList(List<GetExcelList.DataBean> dataList) {
        this.dataList.addAll(dataList);
    }

    public void addDataList(GetExcelList.DataBean data) {
        dataList.add(data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.listview_item_excel_list, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.tvFileName.setText(dataList.get(position).getExcel_name());
        if (onItemDeleteClickListener != null) {
            holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured when the row was bound, while the tap handlers
                    // below read getLayoutPosition() at tap time.
                    onItemDeleteClickListener.onItemDeleteClickListener(position);
                }
            });
        }
        // The listener is checked at bind time, so setItemClikListener takes effect only for rows
        // bound after it is set.
        if (mOnItemClikListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClikListener.onItemClik(holder.itemView, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClikListener.onItemLongClik(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed, so the view may still
                    // handle it as a click.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Finds the name text and delete button once per inflated row, so binding avoids repeated
     * lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvFileName;
        private Button btnDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            btnDelete = (Button) itemView.findViewById(R.id.btn_delete);
            tvFileName = (TextView) itemView.findViewById(R.id.tv_file_name);

        }
    }

    public interface OnItemClikListener {
        void onItemClik(View view, int pos);

        void onItemLongClik(View view, int pos);
    }

    public interface OnItemDeleteClickListener {
        void onItemDeleteClickListener(int pos);
    }

    public void setItemClikListener(OnItemClikListener onItemClikListener) {
        this.mOnItemClikListener = onItemClikListener;
    }
}
