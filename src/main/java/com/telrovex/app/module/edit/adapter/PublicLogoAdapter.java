/*
 * Binds each logo bean to an image cell, loading the picture through GlideUtils from
 * HttpUtil.fileUrl followed by the item's logo_image path.
 */
package com.telrovex.app.module.edit.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.edit.bean.LogoGet;
import com.telrovex.app.uitls.GlideUtils;

import java.util.List;

public class PublicLogoAdapter extends BaseQuickAdapter<LogoGet.DataBean, BaseViewHolder> {


    public PublicLogoAdapter(List<LogoGet.DataBean> data) {
        super(R.layout.layout_attr_image, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, LogoGet.DataBean item) {

        ImageView imageView = helper.getView(R.id.META);
        // The path is joined to the base by plain concatenation, so logo_image has to be relative
        // to fileUrl.
        GlideUtils.show(mContext, HttpUtil.fileUrl + item.getLogo_image(), imageView);
    }
}
