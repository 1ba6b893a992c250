/*
 * Backs a list widget with a string array, one text row per entry; refresh swaps in a new array
 * and redraws.
 */
package com.telrovex.app.module.edit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrovex.app.R;

public class LineSeriesHeightAdapter extends BaseAdapter {
    private String[] mList;
    private Context mContext;

    public LineSeriesHeightAdapter(String[] mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    public void refresh(String[] lists) {
        mList = lists;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.length;
    }

    @Override
    public Object getItem(int position) {
        return mList[position];
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id names a different entry after the array is
        // replaced.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        Holder holder = null;
        // A recycled row keeps its Holder in the view tag, so inflation and the findViewById
        // lookup happen only for new rows.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.line_series_height_item, null);
            holder = new Holder();
            holder.mNameText = view.findViewById(R.id.pop_rv_item_tv);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        // Text is set on every call because a recycled row still shows its previous entry.
        holder.mNameText.setText(mList[position]);
        return view;
    }

    class Holder {
        private TextView mIDText;
        private TextView mNameText;
    }
}
