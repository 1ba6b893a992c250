/*
 * Shows search history strings, one per row, each row with a delete control.
 */
package com.telrovex.app.module.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.databinding.ListviewRecordListBinding;

import java.util.List;

public class RecordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RecordAdapter(int layoutResId,
                         List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Registers the delete view with BaseQuickAdapter's child-click handling, so the owner
        // reacts to it through its child-click listener and receives the row position.
        holder.addOnClickListener(R.id.deleteRecord);
        ListviewRecordListBinding binding = ListviewRecordListBinding.bind(holder.itemView);
        binding.historyRecord.setText(item);
    }
}
