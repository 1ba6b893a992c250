/*
 * Shows a full-width bottom dialog listing fonts, built from the server list merged with fonts
 * already on the device, where the user picks one or starts a download. Construction builds the
 * window and list, then getData posts the request. On success, loadLocalData merges remote entries
 * with local ones, preselects the font named oldFontName and fills the adapter. While attached,
 * the dialog listens on the EventBus for code-7 messages carrying a Font and patches that row
 * through refreshFontDownload. FontAdapter.selectedIndex is the shared selection state: the click
 * handler, resetSelectFont and loadLocalData write it, and convert reads it.
 */
package com.telrovex.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.my.bean.FontfaceGet;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FontUtil;
import com.telrovex.app.uitls.GlideUtils;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.ProgressStateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DialogFontSelect extends Dialog {
    RecyclerView rvFontList;

    FontAdapter fontAdapter;

    private OnSelectListener onSelectListener;

    private String oldFontName;

    /**
     * onSelectListener is called on user picks and also by loadLocalData for the font matching
     * oldFontName. That second call has no null check, so a listener is required whenever a loaded
     * name equals oldFontName.
     */
    public DialogFontSelect(@NonNull Context context, String oldFontName, OnSelectListener onSelectListener) {
        super(context);
        this.oldFontName = oldFontName;
        this.onSelectListener = onSelectListener;
        init(context);
    }

    private void init(Context context) {
        Window window = getWindow();
        window.setContentView(R.layout.dialog_font_select);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);

        rvFontList = findViewById(R.id.rv_font_list);
        // Keeps no recycled holders for view type 0, so rows scrolled off are discarded instead of
        // being rebound from the pool.
        rvFontList.getRecycledViewPool().setMaxRecycledViews(0, 0);
        rvFontList.setLayoutManager(new LinearLayoutManager(context));

        fontAdapter = new FontAdapter();
        fontAdapter.bindToRecyclerView(rvFontList);
        // The list stays empty until the request callback adds rows through loadLocalData.
        getData();

        fontAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A downloaded font is selected at most once per tap: if the tapped view is
                // already selected the tap is ignored. Otherwise the listener is told,
                // selectedIndex moves here, and a full rebind lets convert clear the previous
                // row's mark. A font not yet on the device starts a download instead.
                Font item = fontAdapter.getItem(position);
                if (item.isExists()) {
                    if (onSelectListener != null && !view.isSelected()) {
                        onSelectListener.onSelect(item);
                        fontAdapter.selectedIndex = position;
                        view.setSelected(true);
                        fontAdapter.notifyDataSetChanged();
                    }
                } else {
                    FontUtil.downloadFont(fontAdapter.getData().get(position));
                }
            }
        });

        fontAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the download icon is registered as a child click in convert, so this check
                // covers the single registered child.
                if (view.getId() == R.id.iv_font_download) {
                    FontUtil.downloadFont(fontAdapter.getData().get(position));
                }
            }
        });

        rvFontList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // True for any state other than idle (dragging or settling). refreshFontDownload
                // reads it to drop progress updates while the list moves.
                isScrolling = !(newState == RecyclerView.SCROLL_STATE_IDLE);
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        // Balances the registration made on attach, so no events reach a detached dialog.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onAttachedToWindow() {
        // Registration follows the window's lifetime, so the @Subscribe method only receives
        // events while the dialog is showing.
        EventBus.getDefault().register(this);
        super.onAttachedToWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage eventMessage) {
        // Only code 7 is handled, and its payload is cast to Font; all other codes are ignored.
        if (eventMessage.code == 7) {
            refreshFontDownload((Font) eventMessage.object);
        }
    }

    boolean isScrolling = false;

    /**
     * Finds the first row whose name equals the event's font name. If the event carries a
     * different Font object, its exists flag, status and byte counts are copied onto the row's own
     * object. Either way, only that row is rebound. Updates arriving while scrolling are dropped
     * rather than queued, so the row catches up on the next event or rebind.
     */
    public void refreshFontDownload(Font font) {
        if (isScrolling) {
            return;
        }
        for (int i = 0; i < fontAdapter.getData().size(); i++) {
            Font item = fontAdapter.getData().get(i);
            if (TextUtils.equals(font.getName(), item.getName())) {
                if (item != font) {
                    item.setExists(font.isExists());
                    item.setDownloadStatus(font.getDownloadStatus());
                    item.setSavedLength(font.getSavedLength());
                    item.setContentLength(font.getContentLength());
                }
                fontAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Moves the selection mark to the first row with this name without notifying onSelectListener.
     * If no row matches, selectedIndex is left unchanged.
     */
    public void resetSelectFont(String font) {
        for (int i = 0; i < fontAdapter.getItemCount(); i++) {
            Font item = fontAdapter.getItem(i);
            if (TextUtils.equals(item.getName(), font)) {
                fontAdapter.selectedIndex = i;
                fontAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Builds the display list. Entry 0 of the local list always comes first, so at least one local
     * font is required. Then comes one entry per remote bean, in server order. A bean whose name
     * matches a local font reuses that Font, keeping its exists flag, and gets the server URLs.
     * Otherwise a new Font with exists false is made. For example, local [A, B] and remote [B, C]
     * give [A, B(local), C(new)].
     */
    private void loadLocalData(List<FontfaceGet.DataBean> remoteData) {
        List<Font> localFontList = FontUtil.loadAllFont(getContext());

        List<Font> data = new ArrayList<>();
        data.add(localFontList.get(0));
        for (FontfaceGet.DataBean bean : remoteData) {
            boolean contain = false;
            for (Font font : localFontList) {
                if (TextUtils.equals(font.getName(), bean.getFontface_name())) {
                    contain = true;
                    font.setFontfaceUrl(bean.getFontface_url());
                    font.setFront_picture_url(bean.getFront_picture_url());
                    font.setAfter_picture_url(bean.getAfter_picture_url());
                    data.add(font);
                    break;
                }
            }
            if (!contain) {
                Font font = new Font(bean.getFontface_name(), false, null);
                font.setFontfaceUrl(bean.getFontface_url());
                font.setFront_picture_url(bean.getFront_picture_url());
                font.setAfter_picture_url(bean.getAfter_picture_url());
                data.add(font);
            }
        }

        // Preselects and reports the first entry named oldFontName before the rows are added. With
        // no match, selectedIndex keeps its initial -1.
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(data.get(i).getName(), oldFontName)) {
                onSelectListener.onSelect(data.get(i));
                fontAdapter.selectedIndex = i;
                break;
            }
        }
        // Appends to an adapter that starts empty and is filled only here, so the index chosen
        // above matches the adapter position.
        fontAdapter.addData(data);
    }

    private void getData() {
        HashMap<String, String> kv = new HashMap<>();
        kv.put("method", "fontface.get");

        // The cache key includes the current language, so each language caches its own font list.
        String cacheKey = "fontface.get_" + SharePreUtil.getLanguage();
        HttpUtil.post(getContext(), true, false, cacheKey, kv, "", new HttpCallBack<List<FontfaceGet.DataBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<FontfaceGet.DataBean>> response) {
                // A response with a failure code is shown through ReturnCodeUtils and leaves the
                // list empty. A transport failure is shown as a toast from callBackWhenFail.
                if (response.isSuccess()) {
                    List<FontfaceGet.DataBean> data = response.getData();
                    loadLocalData(data);
                } else {
                    ReturnCodeUtils.show(DialogFontSelect.this.getContext(), response.getCode(), response.getDesc());
                }
            }

            @Override
            public void callBackWhenFail(String exceptionError) {
                TubeToast.show(exceptionError);
            }
        });
    }

    public interface OnSelectListener {
        public void onSelect(Font font);
    }

    /**
     * Binds each Font to an item_font_select row. Which views show depends on the exists flag and
     * the download status, and selectedIndex decides which downloaded row carries the selection
     * mark.
     */
    class FontAdapter extends BaseQuickAdapter<Font, BaseViewHolder> {

        /**
         * -1 means no row is selected. convert compares this value with each holder's layout
         * position.
         */
        private int selectedIndex = -1;

        public FontAdapter() {
            super(R.layout.item_font_select);
        }

        @Override
        protected void convert(BaseViewHolder helper, Font item) {
            helper.getLayoutPosition();
            TextView tvName = helper.getView(R.id.tv_font_name);
            ImageView imageView = helper.getView(R.id.iv_font_img);
            // A row with a null or empty front picture shows the name as text. Otherwise the text
            // is hidden and the front picture is loaded from HttpUtil.fileUrl plus the relative
            // path.
            if (item.getFront_picture_url() == null || "".equals(item.getFront_picture_url())) {
                imageView.setVisibility(View.GONE);
                tvName.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());
            } else {
                tvName.setVisibility(View.GONE);
                GlideUtils.show(DialogFontSelect.this.getContext(), HttpUtil.fileUrl+item.getFront_picture_url(), imageView);
            }
            helper.addOnClickListener(R.id.iv_font_download);
            View view = helper.getView(R.id.layoutRoot);
            // A downloaded font hides the download icon and both progress views, and loads its
            // after picture into the same image view.
            if (item.isExists()) {
                helper.setGone(R.id.iv_font_download, false);
                helper.setTextColor(R.id.tv_font_name, mContext.getColor(R.color.black));
                GlideUtils.show(DialogFontSelect.this.getContext(), HttpUtil.fileUrl+item.getAfter_picture_url(), imageView);

                helper.setGone(R.id.tv_download_progress, false);
                helper.setGone(R.id.psv_progressBar1, false);

                // Both branches set the success mark and the selected state explicitly, because
                // each rebind after notifyDataSetChanged must clear the mark from rows that lost
                // the selection.
                if (helper.getLayoutPosition() == selectedIndex) {
                    helper.setGone(R.id.iv_font_download_success, true);
                    view.setSelected(true);
                } else {
                    helper.setGone(R.id.iv_font_download_success, false);
                    view.setSelected(false);
                }
            } else {
                // For a font not on the device, status 2 shows the icon and a resume hint
                // formatted with the percent. Status 1 shows only the progress view with the
                // percent. Any other status shows the icon with a black2 name and clears the
                // success mark and selection.
                ProgressStateView progressStateView = helper.getView(R.id.psv_progressBar1);
                int downloadProgress = item.getDownloadProgress();
                // 2: download paused, 1: downloading
                if (2 == item.getDownloadStatus()) {
                    helper.setGone(R.id.iv_font_download, true);
                    helper.setGone(R.id.tv_download_progress, true);
                    progressStateView.setVisibility(View.GONE);
                    helper.setText(R.id.tv_download_progress, String.format(mContext.getString(R.string.click_continue_download), downloadProgress));
                } else if (1 == item.getDownloadStatus()) {
                    helper.setGone(R.id.iv_font_download, false);
                    helper.setGone(R.id.tv_download_progress, false);
                    progressStateView.setVisibility(View.VISIBLE);
                    progressStateView.setProgress(downloadProgress);
                    progressStateView.setTvPro(downloadProgress + "%");
                } else {
                    helper.setGone(R.id.iv_font_download, true);
                    helper.setGone(R.id.tv_download_progress, false);
                    progressStateView.setVisibility(View.GONE);
                    helper.setTextColor(R.id.tv_font_name, mContext.getResources().getColor(R.color.black2));
                    helper.setGone(R.id.iv_font_download_success, false);
                    helper.setGone(R.id.iv_font_download, true);
                    view.setSelected(false);
                }
            }
        }

    }
}
