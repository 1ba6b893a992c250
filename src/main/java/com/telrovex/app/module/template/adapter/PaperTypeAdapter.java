/*
 * Shows a list of strings and marks at most one row as selected. The selected row's label is drawn
 * in the selected state and in bold. The selection is tracked by adapter position, not by item
 * value.
 */
package com.telrovex.app.module.template.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;

import java.util.List;

public class PaperTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted before any call to setSelectedPosition; a value
     * outside the list highlights no row.
     */
    private int selectedPosition = 0;

    public PaperTypeAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public void setSelectedPosition(int selectedPosition){
        this.selectedPosition = selectedPosition;
        // Redraws every row because the previously selected row must also be reset to normal.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {

        TextView textView = helper.getView(R.id.tvLabel);
        textView.setText(item);
        // Matches on the row position rather than the text, so rows with duplicate labels are
        // still told apart.
        if (selectedPosition == helper.getBindingAdapterPosition()) {
            textView.setSelected(true);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            textView.setSelected(false);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
