/*
 * Binds background entries given as strings to thumbnail rows. Each string is first looked up as a
 * drawable resource name. If there is no match, it is loaded through Glide from the photo URL
 * prefix in HttpUtil. Every row image is then given a fixed 180:109 aspect ratio.
 */
package com.telrovex.app.module.edit2.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.GlideUtils;

public class BackgroundYYAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    Context context;

    public BackgroundYYAdapter(Context context) {
        super(R.layout.listview_item_image_yy);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView imageView = (ImageView) helper.getView(R.id.iv_image_yy_item);

        int resId = AppUtil.getResourceDrawableId(context, item);
        // A positive id means the name resolved to a bundled drawable. Any other value sends the
        // string to the network branch below.
        if (resId > 0) {
            imageView.setImageResource(resId);
        } else {


            // The string is used as a path appended to HttpUtil.httpsUrlPhoto, not as a full URL.
            GlideUtils.showCache(imageView.getContext(), HttpUtil.httpsUrlPhoto + item, imageView);

        }

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        // Width to height, so a 180 px wide cell resolves to about 109 px high.
        layoutParams.dimensionRatio = "180:109";
        imageView.setLayoutParams(layoutParams);

    }
}
