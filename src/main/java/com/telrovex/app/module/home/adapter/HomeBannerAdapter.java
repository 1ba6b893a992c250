/*
 * Turns a list of poster records into banner pages. onCreateHolder builds one full-size,
 * center-cropped ImageView per page. onBindView loads the poster's image through GlideUtils from
 * HttpUtil.fileUrl followed by getPoster_image(). The fallback image is picked from the theme
 * stored in SharePreUtil, which is read again on every bind.
 */
package com.telrovex.app.module.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.home.bean.PosterDataBean;
import com.telrovex.app.uitls.GlideUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HomeBannerAdapter extends BannerAdapter<PosterDataBean, HomeBannerAdapter.BannerViewHolder> {
   Context mContext;

    public HomeBannerAdapter(Context mContext, List<PosterDataBean> mDatas){
        super(mDatas);
        this.mContext = mContext;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, PosterDataBean data, int position, int size) {
        int mTheme = SharePreUtil.getTheme();
        int default_img = 0;
        // Only AppTheme and WireMarkMachineTheme use ic_default_head; any other stored theme gets
        // ic_launcher_2. The chosen id is passed as both of the last two image arguments.
        if (mTheme == R.style.AppTheme || mTheme == R.style.WireMarkMachineTheme) {
            default_img = R.mipmap.ic_default_head;
        } else {
            default_img = R.mipmap.ic_launcher_2;
        }
        // On a first bind the view may not be laid out yet, so the width and height handed on can
        // be 0.
        GlideUtils.show(mContext, HttpUtil.fileUrl + data.getPoster_image(), holder.imageView, holder.imageView.getWidth(), holder.imageView.getHeight(), default_img, default_img);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }
    }
}
