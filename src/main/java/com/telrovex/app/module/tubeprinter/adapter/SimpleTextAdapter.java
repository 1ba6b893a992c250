/*
 * Shows a plain list of strings, putting each one into the row's tvLabel view.
 */
package com.telrovex.app.module.tubeprinter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;

import java.util.List;

public class SimpleTextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Any layout passed in must contain a view with id tvLabel.
     */
    public SimpleTextAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.tvLabel, item);
    }
}
