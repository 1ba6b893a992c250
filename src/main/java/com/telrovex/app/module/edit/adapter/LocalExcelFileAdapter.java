/*
 * Lists local spreadsheet files as FileBean items for import, showing each file's name. It reuses
 * the spreadsheet list row layout but hides that layout's delete button, so the only actions are
 * tap and long press, reported by position through OnItemClikListener. The host reads
 * getDataList() to get the chosen file, and the add methods do not notify, so the host refreshes
 * the list after adding.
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
import com.telrovex.app.module.edit.bean.FileBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:TID 本地文件导入
 */
public class LocalExcelFileAdapter extends RecyclerView.Adapter<LocalExcelFileAdapter.ViewHolder> {
    private List<FileBean> dataList = new ArrayList<>();
    private Context mContext;
    private OnItemClikListener mOnItemClikListener;

    public LocalExcelFileAdapter(Context context) {
        mContext = context;
    }

    public List<FileBean> getDataList() {
        return dataList;
    }

    public void addDataList(List<FileBean> dataList) {
        this.dataList.addAll(dataList);
    }

    public void addDataList(FileBean data) {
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
        FileBean fileBean = dataList.get(position);
        holder.tvFileName.setText(fileBean.getName());
        // Hidden on each bind, since the shared row layout includes a delete button this list does
        // not use.
        holder.btnDelete.setVisibility(View.GONE);

        // Checked at bind time, so the tap listener must be set before rows are bound for them to
        // respond.
        if (mOnItemClikListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position when tapped rather than when bound, so it follows rows
                    // moved by later changes.
                    int pos = holder.getLayoutPosition();
                    mOnItemClikListener.onItemClik(holder.itemView, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClikListener.onItemLongClik(holder.itemView, pos);
                    // Not consuming the long press lets the view still treat it as a click.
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
        private TextView tvFileName;
        private Button btnDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            tvFileName = (TextView) itemView.findViewById(R.id.tv_file_name);
            btnDelete = (Button) itemView.findViewById(R.id.btn_delete);
        }
    }

    public interface OnItemClikListener {
        void onItemClik(View view, int pos);

        void onItemLongClik(View view, int pos);
    }

    public void setItemClikListener(OnItemClikListener onItemClikListener) {
        this.mOnItemClikListener = onItemClikListener;
    }
}
