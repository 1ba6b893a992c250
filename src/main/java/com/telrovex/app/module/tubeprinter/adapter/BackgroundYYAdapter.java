/*
 * Shows a list of background images, each row an ImageView held at a fixed 180:109 width-to-height
 * ratio. An item is either the literal "yy_bg_null", drawn from the local drawable that
 * AppUtil.getResourceDrawableId finds by that name, or a path appended to HttpUtil.httpsUrlPhoto
 * and loaded through GlideUtils.showCache.
 */
package com.telrovex.app.module.tubeprinter.adapter;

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
    public BackgroundYYAdapter(Context   context) {
        super(R.layout.listview_item_image_yy);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivImage = helper.getView(R.id.iv_image_yy_item);
        if("yy_bg_null".equals(item)){
            ivImage.setImageResource( AppUtil.getResourceDrawableId(context,item));
        }else{
            String imagePath = HttpUtil.httpsUrlPhoto+item;
            GlideUtils.showCache(ivImage.getContext(), imagePath, ivImage);
        }
        
        // The cast needs the image's layout params to be ConstraintLayout ones, or it throws
        // ClassCastException. With a 180 px width, the ratio resolves the height to 109 px.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivImage.getLayoutParams();
        layoutParams.dimensionRatio = "180:109";
        ivImage.setLayoutParams(layoutParams);
    }
}
