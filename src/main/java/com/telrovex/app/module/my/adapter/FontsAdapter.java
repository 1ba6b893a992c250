/*
 * Binds each Font into a list row, choosing between a preview image and the plain font name, and
 * between download controls and installed-font controls. The download widgets follow the font's
 * download status. An installed font shows either a selected mark or a delete button, depending on
 * whether its name matches the name given to the constructor. Clicks on the download button,
 * delete button and progress bar are registered for the adapter's child-click listener.
 */
package com.telrovex.app.module.my.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.uitls.GlideUtils;
import com.telrovex.app.view.ProgressStateView;

public class FontsAdapter extends BaseQuickAdapter<Font, BaseViewHolder> {

    /**
     * Name of the font in use, set only by the constructor, so the selected mark stays on that
     * name for the adapter's whole life.
     */
    private String fontUsedName;
    public boolean isSelectDefaultFont;
    public boolean isShowManagementUi;

    public FontsAdapter(String fontUserName) {
        super(R.layout.listviewfonts);
        this.fontUsedName = fontUserName;
    }

    @Override
    protected void convert(BaseViewHolder helper, Font font) {

        TextView item = helper.getView(R.id.tv_font2);
        ImageView iv_font_img = helper.getView(R.id.iv_font_img);
        // A non-null, non-empty picture path shows the image and hides the name text, and
        // otherwise the reverse, so a recycled row never shows both.
        if(font.getAfter_picture_url()!=null && !"".equals(font.getAfter_picture_url())){
            item.setVisibility(View.GONE);
            iv_font_img.setVisibility(View.VISIBLE);
            GlideUtils.show(mContext,HttpUtil.fileUrl + font.getAfter_picture_url(),iv_font_img);
        }else{
            iv_font_img.setVisibility(View.GONE);
            item.setVisibility(View.VISIBLE);
            item.setText(font.getName());
        }



        helper.addOnClickListener(R.id.download1, R.id.btn_delete, R.id.psv_progressBar1);
        if (!font.isExists()) {
            helper.setGone(R.id.iv_select_font, false);
            helper.setGone(R.id.btn_delete, false);
            // Status 2 shows the resume text, formatted with the saved percentage (for example
            // 45), together with the download button. Status 1 shows the live progress bar
            // instead. Any other value shows only the download button.
            if (2 == font.getDownloadStatus()) {
                helper.setGone(R.id.tv_download_progress, true);
                helper.setGone(R.id.psv_progressBar1, false);
                helper.setGone(R.id.download1, true);
                int progress = font.getDownloadProgress();
                helper.setText(R.id.tv_download_progress, String.format(mContext.getString(R.string.click_continue_download), progress));
            } else if (1 == font.getDownloadStatus()){
                helper.setGone(R.id.tv_download_progress, false);
                helper.setGone(R.id.psv_progressBar1, true);
                helper.setGone(R.id.download1,false);
                int progress = font.getDownloadProgress();
                ProgressStateView psv = helper.getView(R.id.psv_progressBar1);
                psv.setProgress(progress);
                psv.setTvPro(progress + "%");
            }else{
                helper.setGone(R.id.tv_download_progress, false);
                helper.setGone(R.id.psv_progressBar1, false);
                helper.setGone(R.id.download1,true);
            }
        } else {
            helper.setGone(R.id.tv_download_progress, false);
            helper.setGone(R.id.psv_progressBar1, false);
            helper.setGone(R.id.download1,false);

            // TextUtils.equals also accepts nulls, so a null font name counts as used when the
            // in-use name is null too.
            boolean isUsed = TextUtils.equals(fontUsedName, font.getName());
            helper.setGone(R.id.iv_select_font, isUsed);
            helper.setGone(R.id.btn_delete, !isUsed);
        }
    }
}
