/*
 * Binds template records into list rows, showing a name or time label, a preview image and, in
 * delete mode, a checkbox. Callers set isDelete and fill hashSet with template ids, and each bind
 * checks the box when its id is in the set, so the rows show changes to either only after they are
 * bound again. The theme read from SharePreUtil picks the row height, the label text and the
 * fallback image, and taps on the print button go to the adapter's child-click listener.
 */
package com.telrovex.app.module.history.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.module.home.bean.TemplateGet.DataBean;
import com.telrovex.app.module.home.bean.TubeTemplateInfoBean;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.GlideUtils;
import com.telrovex.app.uitls.NumberUtil;
import com.telrovex.app.uitls.SharePreUtil;

import java.util.HashSet;

public class PrintAndSaveAdater extends BaseQuickAdapter<TemplateGet.DataBean, BaseViewHolder> {

    private Context mContext;
    //存储需要打印或删除的标签
    public HashSet<String> hashSet = new HashSet<>();
    public boolean isDelete = false;
    private int dp90;
    private int dp150;
    //是否显示云图标
    private boolean isShowCloud = false;

    public PrintAndSaveAdater(Context context, boolean isShowCloudV) {
        super(R.layout.listview_item_print_and_save);
        mContext = context;
        dp90 = DpUtil.dip2px(mContext, 90);
        dp150 = DpUtil.dip2px(mContext, 150);
        isShowCloud = isShowCloudV;
    }

    /**
     * Linear search that returns the first record whose template id equals tempId, or null for an
     * empty id or no match.
     */
    public DataBean getItem(String tempId) {
        if (TextUtils.isEmpty(tempId)) {
            return null;
        }
        for (DataBean dataBean : getData()) {
            if (tempId.equals(dataBean.getTemplate_id())) {
                return dataBean;
            }
        }
        return null;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataBean item) {
        TextView labelName = (TextView) helper.getView(R.id.tv_label_name);
        int length = 0;
        int width = 0;
        // Sizes that fail to parse stay 0, so the label reads "name(0*0)".
        try {
            length = (int) NumberUtil.convertFloat(item.getWidth());
            width = (int) NumberUtil.convertFloat(item.getHeight());
        } catch (NumberFormatException e) {

        }
        int currentTheme = SharePreUtil.getTheme();
        helper.addOnClickListener(R.id.btn_print);
        View rootView = helper.getView(R.id.rl_image);
        if (currentTheme == R.style.AppTheme) {
            rootView.getLayoutParams().height = dp150;
            labelName.setText(item.getTemplate_name() + "(" + length + "*" + width + ")");
        } else if (currentTheme == R.style.WireMarkMachineTheme) {
            TubeTemplateInfoBean dataBean = (TubeTemplateInfoBean) item;
            labelName.setText(item.getTemplate_name() + "(" + length + "*" + width + ")");
        } else {
            rootView.getLayoutParams().height = dp90;
            String updateTime = item.getUpdateTime();
            // Items without an update time show an empty label; the rest of the row is still bound.
            if (updateTime == null) updateTime = "";
            // Cuts everything from the first "." and turns "T" into a space, so "xTy.z" shows as
            // "x y".
            if (updateTime.contains(".")) {
                int i = updateTime.indexOf(".");
                updateTime = item.getUpdateTime().substring(0, i);
            }
            labelName.setText(updateTime.contains("T") ? updateTime.replace("T", " ") : updateTime);
        }
        ImageView imageView = helper.getView(R.id.iv_item_img);

        Drawable drawable = null;
        // Only remote records get the cloud icon, and only when the adapter was built with
        // isShowCloudV; otherwise null clears an icon left on a recycled row.
        if (isShowCloud && !item.isLocal()) {
            drawable = mContext.getResources().getDrawable(R.mipmap.ic_cloud_true);
        }
        labelName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        if (item.isLocal()) {
            // Clearing Glide first stops a pending remote load for this recycled view from
            // replacing the local bitmap.
            Glide.with(mContext).clear(imageView);
            imageView.setImageBitmap(BitmapUtils.base64ToBitmap(item.getBase64()));
        } else {
            int defaultImage = R.mipmap.ic_launcher_2;
            // AppTheme and WireMarkMachineTheme use ic_launcher and other themes use
            // ic_launcher_2; it is passed as the default image and is shown directly when there is
            // no preview path.
            if (currentTheme == R.style.AppTheme || currentTheme == R.style.WireMarkMachineTheme) {
                defaultImage = R.mipmap.ic_launcher;
            }
            if (!TextUtils.isEmpty(item.getPreview_image())) {
                // The preview path is appended to HttpUtil.fileUrl to form the request.
                GlideUtils.show(mContext, HttpUtil.fileUrl + item.getPreview_image(), defaultImage, imageView);
            } else {
                imageView.setImageResource(defaultImage);
            }
        }
        CheckBox checkBox = helper.getView(R.id.cb_check_box);
        if (isDelete) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(hashSet.contains(item.getTemplate_id()));
        } else {
            checkBox.setVisibility(View.GONE);
        }
    }
}
