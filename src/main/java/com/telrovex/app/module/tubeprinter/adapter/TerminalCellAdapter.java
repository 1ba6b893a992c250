/*
 * Shows one editable row per auxiliary cell, with its index label, content and width. All editing
 * is left to the owner, which handles the row's child clicks.
 */
package com.telrovex.app.module.tubeprinter.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.bean.TerminalCellBean;

import java.util.List;

public class TerminalCellAdapter extends BaseQuickAdapter<TerminalCellBean, BaseViewHolder> {

    Context context;
    public TerminalCellAdapter(Context context,int layoutResId, List<TerminalCellBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * The index label is 1-based, so row 0 reads the auxiliary string, then "1", then the cell
     * string. The width int is converted with String.valueOf because setText with a bare int would
     * be read as a string resource id.
     */
    @Override
    protected void convert(BaseViewHolder helper, TerminalCellBean terminalCellBean) {
        // Taps on these four views go to the adapter's item-child click listener with the view id,
        // so the owner can tell content editing apart from the width controls.
        helper.addOnClickListener(R.id.tvContent, R.id.imgWidthSub, R.id.tvWidth, R.id.imgWidthAdd);

        // 辅助单元序号
        helper.setText(R.id.tvIndexHint,context.getString(R.string.auxiliary)+(helper.getPosition() + 1)+context.getString(R.string.cell));
        //内容
        helper.setText(R.id.tvContent, terminalCellBean.getContent());
        //宽度
        helper.setText(R.id.tvWidth, String.valueOf(terminalCellBean.getWidth()));

    }
}
