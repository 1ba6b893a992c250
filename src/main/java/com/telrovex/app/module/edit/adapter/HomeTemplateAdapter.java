/*
 * Binds home-screen template entries into rows: a preview image, the template name and its size.
 */
package com.telrovex.app.module.edit.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.home.bean.TubeTemplateInfoBean;
import com.telrovex.app.uitls.GlideUtils;
import com.telrovex.app.uitls.SharePreUtil;

import java.util.List;

/**
 * Function: 首页模板列表
 */
public class HomeTemplateAdapter extends BaseQuickAdapter<TubeTemplateInfoBean, BaseViewHolder> {

    public HomeTemplateAdapter(int  layoutResId, List<TubeTemplateInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TubeTemplateInfoBean item) {
        ImageView imgTemplate=baseViewHolder.getView(R.id.imgTemplate);
        int defaultRes=R.mipmap.panda_img;
        SharePreUtil.getTheme();
        // The image URL is HttpUtil.fileUrl followed by the item's preview path, with panda_img
        // passed as the default image.
        GlideUtils.show(mContext,HttpUtil.fileUrl+item.getPreview_image(),defaultRes,imgTemplate);
        baseViewHolder.setText(R.id.tvTemplateName,item.getTemplate_name());
        // Size text joins width and height with an asterisk, e.g. width 40 and height 30 give
        // 40*30.
        baseViewHolder.setText(R.id.tvTemplateSpec,item.getWidth()+"*"+item.getHeight());
    }

}
