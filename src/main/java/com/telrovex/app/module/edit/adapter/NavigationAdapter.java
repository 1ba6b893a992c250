/*
 * Lists logo subcategories as navigation rows and highlights the row whose index equals the public
 * position field.
 */
package com.telrovex.app.module.edit.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.module.edit.bean.LogoClassificationGet;

import java.util.List;

public class NavigationAdapter extends BaseQuickAdapter<LogoClassificationGet.DataBean.ChildrenBean,BaseViewHolder> {
    /**
     * Selected row index, 0 by default; after changing it, the caller notifies the adapter so rows
     * repaint.
     */
    public  int position=0;

    public NavigationAdapter(List<LogoClassificationGet.DataBean.ChildrenBean> list) {
        super(R.layout.listview_item_template_list_navigation,list);

    }

    @Override
    protected void convert(BaseViewHolder helper, LogoClassificationGet.DataBean.ChildrenBean item) {
        TextView tv_name=helper.getView(R.id.tv_name);
        // Both branches set colors, so a recycled row loses a highlight it had for another
        // position.
        if(position==helper.getPosition()){
            helper.itemView.setBackgroundColor(0xFF3D68E8);
            tv_name.setTextColor(0xFFFFFFFF);
        }else{
            helper.itemView.setBackgroundColor(0xFFFFFFFF);
            tv_name.setTextColor(0xFF000000);
        }
        tv_name.setText(item.getClassification_name());
    }
}
