/*
 * Renders child classification names as a navigation list. The row at the public field position
 * gets a blue background and white text, and every other row gets white with black text.
 */
package com.telrovex.app.module.template.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.module.template.bean.TemplateClassificationGet;

import java.util.List;

public class TemplateListNavigationAdapter extends BaseQuickAdapter<TemplateClassificationGet.DataBean.ChildrenBeanX.ChildrenBean, BaseViewHolder> {

    /**
     * Set directly by callers; changing it does not redraw anything, so a notify call must follow.
     */
    public int position = 0;

    public TemplateListNavigationAdapter(@Nullable List<TemplateClassificationGet.DataBean.ChildrenBeanX.ChildrenBean> data) {
        super(R.layout.listview_item_template_list_navigation, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable TemplateClassificationGet.DataBean.ChildrenBeanX.ChildrenBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        // The name is read directly, so the list must not contain null entries.
        tvName.setText(item.getClassification_name());
        // Compared with the holder's position, so row 0 stays highlighted until a caller changes
        // position.
        if (this.position == helper.getPosition()) {
            helper.itemView.setBackgroundColor(0xFF3D68E8);
            tvName.setTextColor(0xFFFFFFFF);
        }else{
            helper.itemView.setBackgroundColor(0xFFFFFFFF);
            tvName.setTextColor(0xFF000000);
        }
    }
}
