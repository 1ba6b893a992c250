/*
 * Applies the same single-choice highlighting as the type list, but over the spec entries of one
 * consumable type, showing each entry's getConsumablesSpec() text.
 */
package com.telrovex.app.module.tubeprinter.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.bean.ConsumableTypeBean;

import java.util.List;

public class ConsumablesSpecAdapter extends BaseQuickAdapter<ConsumableTypeBean.PutyTubeConsumablesSpecListDTO, BaseViewHolder> {
    /**
     * Index of the highlighted spec row. It is 0 by default, so a freshly shown list starts with
     * its first spec chosen.
     */
    private int selectedPosition=0;

    public ConsumablesSpecAdapter(int layoutResId, List<ConsumableTypeBean.PutyTubeConsumablesSpecListDTO> data) {
        super(layoutResId, data);
    }

     public void setSelectedPosition(int position){
        this.selectedPosition=position;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, ConsumableTypeBean.PutyTubeConsumablesSpecListDTO dto) {

        TextView tvLabel = helper.getView(R.id.tvLabel);
        tvLabel.setText(dto.getConsumablesSpec());

        // Both branches set the selection and typeface explicitly because recycled holders keep
        // the previous row's state. For example, after setSelectedPosition(2), a holder that
        // showed row 0 in bold must be reset to normal.
        if (selectedPosition==helper.getBindingAdapterPosition()){
            tvLabel.setSelected(true);
            tvLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            tvLabel.setSelected(false);
            tvLabel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
