/*
 * Shows one row per series, where each item is a list of ModelBase entries from that series. The
 * row title and image come from the first entry, and the subtitle joins the names of entries whose
 * isShow is 1 with "、". The image placeholder depends on the saved theme; it is chosen once in the
 * constructor and reused for every row.
 */
package com.telrovex.app.module.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.uitls.SharePreUtil;

import java.util.ArrayList;

/**
 * 系列列表适配器
 **/
public class SeriesListAdapter extends BaseQuickAdapter<ArrayList<ModelBase>, BaseViewHolder> {

    private Context context;

    private RequestOptions options;

    /**
     * The placeholder starts as ic_launcher_2 and becomes ic_launcher when the stored theme is
     * AppTheme or WireMarkMachineTheme. bg_template_placeholder is always the error image, and the
     * options object is built once and shared by every convert call.
     */
    public SeriesListAdapter(Context context) {
        super(R.layout.series_rv_item);
        this.context = context;
        int localTheme = SharePreUtil.getTheme();
        int defaultThemeImage = R.mipmap.ic_launcher_2;
        if (localTheme == R.style.AppTheme) {
            defaultThemeImage = R.mipmap.ic_launcher;
        } else if (localTheme == R.style.WireMarkMachineTheme) {
            defaultThemeImage = R.mipmap.ic_launcher;
        }
        options = new RequestOptions()
                .error(R.drawable.bg_template_placeholder)
                .placeholder(defaultThemeImage);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArrayList<ModelBase> item) {
        ImageView series_rv_item_iv = helper.getView(R.id.series_rv_item_iv);
        StringBuffer sb = new StringBuffer();
        // Only entries with isShow == 1 are appended, and the separator is skipped only at the
        // last index. For names A (shown), B (shown) and C (hidden) the buffer becomes "A、B、", and
        // the check below trims it to "A、B".
        for (int j = 0; j < item.size(); j++) {
            if (item.get(j).getIsShow() == 1) {
                if (j == item.size() - 1) {
                    sb.append(item.get(j).getName());
                } else {
                    sb.append(item.get(j).getName() + "、");
                }
            }
        }
        String tempModelString = sb.toString().trim();
        // Removes the one trailing separator that is left when the last entry is hidden. If no
        // entry is shown, the string stays empty.
        if (tempModelString.endsWith("、")) {
            tempModelString = tempModelString.substring(0, tempModelString.length() - 1);
        }
        final String modelString = tempModelString;
        // Each item must hold at least one entry, since the series name and image URL are read
        // from index 0.
        helper.setText(R.id.series_rv_item_tv1, item.get(0).getSeriesName());
        helper.setText(R.id.series_rv_item_tv2, modelString);
        //加载系列图片
        if (!TextUtils.isEmpty(item.get(0).getSeriesImgUrl())) {
            // SIZE_ORIGINAL for both sides makes Glide decode at the source image's own size
            // rather than the view's. With an empty URL no request is made at all.
            Glide.with(context).load(HttpUtil.fileUrl + item.get(0).getSeriesImgUrl())
                    .apply(options)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .into(series_rv_item_iv);
        }

    }
}
