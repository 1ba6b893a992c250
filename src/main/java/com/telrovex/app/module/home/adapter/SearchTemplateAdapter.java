/*
 * Binds each template from a search result into one row of the listview_template_list layout. The
 * preview image is loaded through GlideUtils from HttpUtil.fileUrl joined with the bean's
 * preview_image path, and the template name and its size are set as text.
 */
package com.telrovex.app.module.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.GlideUtils;

public class SearchTemplateAdapter extends BaseQuickAdapter<TemplateGet.DataBean, BaseViewHolder> {

    private Context mContext;
    int search_label_type = 1;
    private final int imgWidth;
    public SearchTemplateAdapter(Context context,int search_label_type) {
        super(R.layout.listview_template_list);
        mContext = context;
        this.search_label_type = search_label_type;
        float dp_154 = 154.0F;
        imgWidth = DpUtil.dip2px(context, dp_154);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, TemplateGet.DataBean dataBean) {
        ImageView iv_home_my_item_img = baseViewHolder.getView(R.id.iv_home_my_item_img);
        // The preview path is appended straight to HttpUtil.fileUrl with no separator, so the
        // stored path must already fit that base. A bean left at its default preview_image of "0"
        // gives the base followed by "0".
        GlideUtils.show(mContext, HttpUtil.fileUrl+dataBean.getPreview_image(),iv_home_my_item_img);
        baseViewHolder.setText(R.id.tv_label_name,dataBean.getTemplate_name());
        // Width and height are strings placed verbatim, so a bean with width "50" and height "30"
        // shows "50mm*30mm", and an untouched bean shows "0mm*0mm".
        baseViewHolder.setText(R.id.tv_label_size,String.format("%smm*%smm",dataBean.getWidth(),dataBean.getHeight()));
    }
}
