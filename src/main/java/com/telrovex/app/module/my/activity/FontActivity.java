/*
 * Lists the server's fonts merged with those already on the device, and lets the user download,
 * pause, delete or choose one. initData fetches the list, and mergeLocalFonts pairs each server
 * entry with a local Font of the same name, so rows carry file and download state. Download
 * progress reaches the list as EventBus events, and refreshFontDownload redraws the matching row.
 * The activity registers for events in initView and unregisters in onDestroy, so events stop
 * arriving once the screen is gone.
 */
package com.telrovex.app.module.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.databinding.ActivityFontBinding;
import com.telrovex.app.module.my.adapter.FontsAdapter;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.my.bean.FontfaceGet;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.FontUtil;
import com.telrovex.app.uitls.RecycleViewDivider;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Font management: the fonts the server offers (fontface.get), each downloaded, paused, deleted or
 * chosen here. The chosen font's name and file are kept in preferences, where the editors read
 * them; choosing one returns RESULT_OK.
 */
public class FontActivity extends VBBaseActivity<ActivityFontBinding> {

    /**
     * Rows are Font objects; the child click handlers and refreshFontDownload change them in place
     * and then notify the adapter.
     */
    private FontsAdapter adapter;

    @Override
    protected ActivityFontBinding onCreateViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityFontBinding.inflate(layoutInflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Download progress arrives as code 7 events from FontUtil.
        EventBus.getDefault().register(this);
        // The adapter gets the name of the font in use when the list is built.
        adapter = new FontsAdapter(SharePreUtil.getFontUsedName());
        binding.rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A 1-pixel-per-dp gray divider goes between rows.
        binding.rvRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DpUtil.dip2px(this, 1), 0xFFE6E6E6));
        // With no item animator, the frequent row changes during a download do not flicker.
        binding.rvRecyclerView.setItemAnimator(null);
        binding.rvRecyclerView.setAdapter(adapter);
        // The check mark of the default font shows while no font file is chosen.
        binding.ivSelectFont.setVisibility(TextUtils.isEmpty(SharePreUtil.getFontUsedPuth()) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListener() {
        View ivBack = findViewById(R.id.iv_back);
        // The title bar is not part of the binding, so its back button may be absent.
        if (ivBack != null) {
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FinishActivityManager.getManager().finishActivity(FontActivity.this);
                }
            });
        }
        // Clears both preferences and finishes without setResult, unlike choosing a downloaded
        // font.
        binding.rlDefaultFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty name and path stand for the default font.
                SharePreUtil.setFontUsedName("");
                SharePreUtil.setFontUsedPuth("");
                FinishActivityManager.getManager().finishActivity(FontActivity.this);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Font font = adapter.getData().get(position);
                // Only a font on the device can be chosen.
                if (font.isExists()) {
                    SharePreUtil.setFontUsedName(font.getName());
                    SharePreUtil.setFontUsedPuth(font.getLpath());
                    setResult(RESULT_OK, new Intent());
                    FinishActivityManager.getManager().finishActivity(FontActivity.this);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Each child button acts on the Font held by the adapter row, so state changes
                // show after notifyItemChanged.
                Font font = adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.download1:
                        // No row refresh here; the progress events redraw the row.
                        FontUtil.downloadFont(font);
                        break;
                    case R.id.btn_delete:
                        // The row is redrawn at once because deletion sends no event.
                        FontUtil.deleteFontFile(font);
                        adapter.notifyItemChanged(position);
                        break;
                    case R.id.psv_progressBar1:
                        // Downloads are tagged with the font name, so this stops only this one.
                        OkHttpUtils.getInstance().cancelTag(font.getName());
                        // The pause is recorded on the Font so the row shows it and the download
                        // can be started again.
                        FontUtil.setFontDownloadPause(font);
                        adapter.notifyItemChanged(position);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        HashMap<String, String> params = new HashMap<>();
        // The API method name goes in the body, along with the usual request parameters.
        params.put("method", "fontface.get");
        // The cache key includes the language, so each language keeps its own cached list.
        String cacheKey = "fontface.get_" + SharePreUtil.getLanguage();
        HttpUtil.post(this, true, false, cacheKey, params, "", new HttpCallBack<List<FontfaceGet.DataBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<FontfaceGet.DataBean>> response) {
                // A successful response with null data leaves the current list in place.
                if (response.isSuccess()) {
                    if (response.getData() != null) {
                        adapter.setNewData(mergeLocalFonts(response.getData()));
                    }
                } else {
                    // Error codes go to ReturnCodeUtils, which shows the server's code and
                    // description.
                    ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                }
            }

            @Override
            public void callBackWhenFail(String message) {
                TubeToast.show(message);
            }
        });
    }

    /**
     * One row per server font, in server order. A font already on the device (matched by name) is
     * the local one, so the row knows its file and download state.
     */
    private List<Font> mergeLocalFonts(List<FontfaceGet.DataBean> remoteData) {
        // Local fonts are loaded again on each fetch, so files added or removed since then are
        // reflected.
        List<Font> localFonts = FontUtil.loadAllFont(this);
        List<Font> fonts = new ArrayList<>();
        for (FontfaceGet.DataBean bean : remoteData) {
            Font font = null;
            // Name match is exact and case-sensitive; the first local font with the name wins.
            for (Font localFont : localFonts) {
                if (TextUtils.equals(localFont.getName(), bean.getFontface_name())) {
                    font = localFont;
                    break;
                }
            }
            if (font == null) {
                // Not on the device yet: a fresh Font is built from the server's name and URLs.
                font = new Font(bean.getFontface_name(), bean.getFontface_url(), bean.getAfter_picture_url());
            } else {
                // The local object keeps its file and download state and takes the server's
                // current URLs.
                font.setFontfaceUrl(bean.getFontface_url());
                font.setAfter_picture_url(bean.getAfter_picture_url());
            }
            // The front picture URL is set on every row, local or new.
            font.setFront_picture_url(bean.getFront_picture_url());
            fonts.add(font);
        }
        return fonts;
    }

    /**
     * Delivered on the main thread, so the handler can update the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage eventMessage) {
        // Code 7 carries the Font whose download changed.
        if (eventMessage.code == EventMessage.CODE_DOWNLOAD_FONT_PROGRESS) {
            refreshFontDownload((Font) eventMessage.object);
        }
    }

    /**
     * Matching is by name; an event for a font not in the list changes nothing.
     */
    private void refreshFontDownload(Font font) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            Font item = adapter.getData().get(i);
            if (TextUtils.equals(font.getName(), item.getName())) {
                // The event may carry another instance of the same font; its state is copied over.
                if (item != font) {
                    item.setExists(font.isExists());
                    item.setLpath(font.getLpath());
                    item.setDownloadStatus(font.getDownloadStatus());
                    item.setSavedLength(font.getSavedLength());
                    item.setContentLength(font.getContentLength());
                }
                // Only the one matching row is redrawn, and the loop stops at the first match.
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
