/*
 * Lists consumable types as text labels and marks one row as chosen. The row whose bound position
 * equals selectedPosition is set selected and drawn bold; every other row is unselected and drawn
 * at normal weight.
 */
package com.telrovex.app.module.tubeprinter.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.bean.ConsumableTypeBean;

import java.util.List;

public class ChooseConsumablesSpecAdapter extends BaseQuickAdapter<ConsumableTypeBean, BaseViewHolder> {
    /**
     * Defaults to 0, so the first row is highlighted until a caller picks another.
     */
    private int selectedPosition=0;

    public ChooseConsumablesSpecAdapter(int layoutResId, List<ConsumableTypeBean> data) {
        super(layoutResId, data);
    }

     /**
      * Redraws every row because both the old and the new row change appearance; a position
      * outside the list highlights nothing.
      */
     public void setSelectedPosition(int position){
        this.selectedPosition=position;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, ConsumableTypeBean dto) {

        TextView tvLabel = helper.getView(R.id.tvLabel);
        tvLabel.setText(dto.getConsumablesType());

        if (selectedPosition==helper.getBindingAdapterPosition()){
            tvLabel.setSelected(true);
            tvLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            tvLabel.setSelected(false);
            tvLabel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
