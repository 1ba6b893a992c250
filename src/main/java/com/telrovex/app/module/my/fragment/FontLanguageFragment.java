/*
 * Lists the fonts the server offers in a RecyclerView and lets the user download, pause, delete or
 * choose one. requestFontData loads the local fonts and posts fontface.get. It then splits the
 * server list into fonts that have a local font of the same name and fonts that don't, and puts
 * one of the two lists into the adapter. loadLocalData then swaps matching rows for the local Font
 * objects. refreshFontDownload takes download progress updates, and the chosen font is kept in
 * SharePreUtil as a name and a path. The adapter is created in onCreateView, which must run before
 * any of the public methods.
 */
package com.telrovex.app.module.my.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.databinding.FragmentFontLanguageBinding;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.module.my.adapter.FontsAdapter;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.my.bean.FontfaceGet;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.FontUtil;
import com.telrovex.app.uitls.RecycleViewDivider;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.sdk.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FontLanguageFragment extends Fragment {

    /**
     * Local fonts as of the last requestFontData call, used to split the server list;
     * loadLocalData loads its own fresh copy.
     */
    List<Font> localFonts;

    private NewProgressDialog newProgressDialog;

    private FragmentFontLanguageBinding mBinding;

    /**
     * All three lists are rebuilt by each request: mFontList holds every server entry, and the
     * other two hold the split by whether a local font of the same name exists.
     */
    private final List<Font> mFontList = new ArrayList<>();
    private final List<Font> mDownloadedFontList = new ArrayList<>();
    private final List<Font> mNotDownloadFontList = new ArrayList<>();

    public FontsAdapter adapter;

    public static FontLanguageFragment newInstance(String code) {
        return new FontLanguageFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_history_recording, container, false);

        mBinding.setLifecycleOwner(this);

        adapter = new FontsAdapter(SharePreUtil.getFontUsedName());
        mBinding.rvRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A 1dp divider in the given ARGB colour.
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, DpUtil.dip2px(getActivity(), 1), 0xFFE6E6E6);
        mBinding.rvRecyclerView.addItemDecoration(recycleViewDivider);
        mBinding.rvRecyclerView.setAdapter(adapter);
        // With no item animator, the frequent notifyItemChanged calls during downloads redraw rows
        // in place, without change animations.
        mBinding.rvRecyclerView.setItemAnimator(null);

        // Child clicks act on the font in that row. One button deletes its file and redraws the
        // row, one starts a download through FontUtil, and one cancels the HTTP requests tagged
        // with the font's name and marks the font paused.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            Font font = adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.btn_download_update: {//delete
                    FontUtil.deleteFontFile(font);
                    adapter.notifyItemChanged(position);
                    break;
                }
                case R.id.dragAnticlockwise: {//download
                    FontUtil.downloadFont(font);
                    break;
                }
                case R.id.rb_all_template: {//pause download
                    OkHttpUtils.getInstance().cancelTag(font.getName());
                    FontUtil.setFontDownloadPause(font);
                    adapter.notifyItemChanged(position);
                    break;
                }
                default:
                    LogUtils.i("other item click:" + view);
                    break;
            }
        });

        // A row click only chooses a font that exists locally: it stores the name and path,
        // returns RESULT_OK with an empty Intent and finishes the activity. The adapter's
        // default-font selection flag is cleared in either case.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Font font = FontLanguageFragment.this.adapter.getData().get(position);
            if (font.isExists()) {
                SharePreUtil.setFontUsedName(font.getName());
                SharePreUtil.setFontUsedPuth(font.getLpath());
                Intent intent = new Intent();
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
            FontLanguageFragment.this.adapter.isSelectDefaultFont = false;
        });
        newProgressDialog = new NewProgressDialog(getActivity());
        // The tick on the default-font row shows when no font path is stored, which is the state
        // that the default-row click below writes.
        if (TextUtils.isEmpty(SharePreUtil.getFontUsedPuth())) {
            mBinding.ivSelectFont.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivSelectFont.setVisibility(View.GONE);
        }
        // Choosing the default font clears both stored values and finishes the activity without
        // setting a result.
        mBinding.rlDefaultFont.setOnClickListener(view -> {
            SharePreUtil.setFontUsedName("");
            SharePreUtil.setFontUsedPuth("");
            getActivity().finish();
        });

        if (SharePreUtil.getFontUsedPuth().equals("")) {
            mBinding.ivSelectFont.setVisibility(View.VISIBLE);
        }

        return mBinding.getRoot();
    }

    /**
     * Updates the first row that is either the same object or has the same name, so an update
     * carrying a different Font object with that name still reaches the row. Existence, status and
     * byte counts are copied onto the row's object before it is redrawn. If no row matches,
     * nothing changes.
     */
    public void refreshFontDownload(Font font) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            Font tmp = adapter.getData().get(i);
            if (tmp == font || TextUtils.equals(font.getName(), tmp.getName())) {
                if (tmp != font) {
                    tmp.setExists(font.isExists());
                    tmp.setDownloadStatus(font.getDownloadStatus());
                    tmp.setSavedLength(font.getSavedLength());
                    tmp.setContentLength(font.getContentLength());
                }
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * code only selects the cache key, for example fontface.get_en for "en"; the request
     * parameters are the same for every code. downloaded picks which side of the split is shown.
     */
    public void requestFontData(String code, boolean downloaded) {
        if (newProgressDialog != null) {
            newProgressDialog.show();
        }
        localFonts = FontUtil.loadAllFont(getActivity());
        HashMap<String, String> param = new HashMap<>();
        param.put("method", "fontface.get");
        String cache_key = "fontface.get" + "_" + code;
        // The lists are cleared before the request is sent, so they stay empty until the success
        // callback fills them.
        mDownloadedFontList.clear();
        mNotDownloadFontList.clear();
        mFontList.clear();
        HttpUtil.post(getActivity(), true, false, cache_key, param, "", new HttpCallBack<java.util.List<FontfaceGet.DataBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<java.util.List<FontfaceGet.DataBean>> response) {
                newProgressDialog.dismiss();
                if (response.isSuccess()) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        for (int i = 0; i < response.getData().size(); i++) {
                            FontfaceGet.DataBean dataBean = response.getData().get(i);
                            Font font = new Font(dataBean.getFontface_name(), dataBean.getFontface_url(), dataBean.getAfter_picture_url());
                            mFontList.add(font);
                        }
                        // A server font is added once for each local font with the same name, so
                        // duplicate local names give duplicate rows.
                        for (Font font : mFontList) {
                            for (Font localFont : localFonts) {
                                if (font.getName().equals(localFont.getName())) {
                                    mDownloadedFontList.add(font);
                                }
                            }
                        }

                        // Collects the fonts with no local name match; with unique local names,
                        // this and the loop above split mFontList with no overlap.
                        for (Font font : mFontList) {
                            boolean isExists = false;
                            for (Font localFont : localFonts) {
                                if (font.getName().equals(localFont.getName())) {
                                    isExists = true;
                                }
                            }
                            if (!isExists) {
                                mNotDownloadFontList.add(font);
                            }
                        }
                        if (!downloaded) {
                            // setNewData is given a copy of the field list, so the next request's
                            // clear() leaves the adapter data untouched.
                            adapter.setNewData(new ArrayList<>(mNotDownloadFontList));
                        } else {
                            adapter.setNewData(new ArrayList<>(mDownloadedFontList));
                        }
                        Log.i("FontsActivity", "language = " + code + "Notfont = " + mNotDownloadFontList);
                        Log.i("FontsActivity", "language = " + code + "font = " + mDownloadedFontList);
                    } else {
                        Log.i("FontsActivity", "FontfaceGet data is empty or null");
                    }
                    // Runs even when the server list was empty; in that case it works on whatever
                    // rows the adapter already held.
                    loadLocalData();
                } else {
                    ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                    Log.i("FontsActivity", "FontfaceGet request failed with code: " + response.getCode());
                }
            }

            @Override
            public void callBackWhenFail(String message) {
                newProgressDialog.dismiss();
                TubeToast.show(message);
                Log.d("FontsActivity", "FontfaceGet request failed: " + message);
            }
        });
    }

    public void changeUiByDownloadFontData(String code, boolean downloaded) {
        requestFontData(code, downloaded);
    }

    /**
     * Replaces each adapter row whose name matches a local font with that local Font. The server's
     * font URL and after-picture URL are copied onto it, so the row keeps its remote data next to
     * the local path and existence flag. For example, with rows [A, B] and local fonts [B], row 1
     * becomes the local B object.
     */
    private void loadLocalData() {
        List<Font> localFonts = FontUtil.loadAllFont(getActivity());
        // Returns early when no local font is found.
        if (localFonts.size() < 1) {
            return;
        }
        List<Font> data = adapter.getData();
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            Font origin = data.get(i);
            for (int j = 0; j < localFonts.size(); j++) {
                Font local = localFonts.get(j);
                if (TextUtils.equals(local.getName(), origin.getName())) {
                    local.setFontfaceUrl(origin.getFontfaceUrl());
                    local.setAfter_picture_url(origin.getAfter_picture_url());
                    adapter.getData().set(i, local);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Sets the adapter's management flag and redraws every row so all of them pick it up.
     */
    public void isShowManagementUi(boolean isOpen) {
        adapter.isShowManagementUi = isOpen;
        adapter.notifyDataSetChanged();
    }

    /**
     * Hides or shows the default-font row and its divider together.
     */
    public void isHideDefaultFont(boolean isHide) {
        mBinding.rlDefaultFont.setVisibility(isHide ? View.GONE : View.VISIBLE);
        mBinding.divideLine.setVisibility(!isHide ? View.VISIBLE : View.GONE);
    }
}
