/*
 * Shows number style names from NumberStyleBean.getStyle() as a single-choice list, highlighting
 * the row at selectedPosition with the selected state and a bold face.
 */
package com.telrovex.app.module.tubeprinter.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.bean.NumberStyleBean;

import java.util.List;

public class NumberStyleAdapter extends BaseQuickAdapter<NumberStyleBean, BaseViewHolder> {
    private int selectedPosition=0;

    public NumberStyleAdapter(int layoutResId, List<NumberStyleBean> data) {
        super(layoutResId, data);
    }

     /**
      * Callers pass the adapter position of the tapped row. Every row is rebound so the previous
      * choice loses its highlight.
      */
     public void setSelectedPosition(int position){
        this.selectedPosition=position;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, NumberStyleBean item) {

        TextView tvLabel = helper.getView(R.id.tvLabel);
        tvLabel.setText(item.getStyle());

        // Compared against the holder's current binding position, so with selectedPosition 1 only
        // the second row turns bold.
        if (selectedPosition==helper.getBindingAdapterPosition()){
            tvLabel.setSelected(true);
            tvLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            tvLabel.setSelected(false);
            tvLabel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
