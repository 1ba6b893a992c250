/*
 * Pages are built only after the classification request succeeds. The fragments list and a
 * parallel titles list feed LogoFragmentAdapter, and the tab strip is attached to the pager last
 * so it reads the adapter's titles.
 */
package com.telrovex.app.module.edit.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.databinding.ActivityLogoNewBinding;
import com.telrovex.app.module.edit.adapter.LogoFragmentAdapter;
import com.telrovex.app.module.edit.bean.LogoClassificationGet;
import com.telrovex.app.module.edit.fragment.LogoListFragment;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Choosing a logo: one tab per logo classification (logo.classification.get), each a
 * LogoListFragment. A signed-in user gets the private logos first (logoType 0); the server's
 * classifications follow as public pages (logoType 1). Tapping a logo in a page returns its image
 * path as "LOGO_IMAG" and closes this screen (see LogoListFragment).
 */
public class LogoActivity extends VBBaseActivity<ActivityLogoNewBinding> {
    /**
     * Pages in tab order, filled by initPages; each page sits at the same index as its title.
     */
    private final ArrayList<LogoListFragment> fragments = new ArrayList<>();

    @Override
    protected ActivityLogoNewBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityLogoNewBinding.inflate(layoutInflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Uploading a logo is offered by the editor's logo dialog, not on this screen.
        binding.rlUpload.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "logo.classification.get");
        // The reply's data is parsed as a list of classifications. An error code is shown through
        // ReturnCodeUtils with the server's text, and no page is built.
        HttpUtil.post(getActivity(), true, false, CacheKey.LOGO_CLASSIFICATION_GET, map, "", new HttpCallBack<List<LogoClassificationGet.DataBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<LogoClassificationGet.DataBean>> response) {
                if (!response.isSuccess()) {
                    ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                    return;
                }
                // A successful reply with no data leaves the pager without an adapter, so no tab
                // appears.
                if (response.getData() != null) {
                    initPages(response.getData());
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                // A failed request only shows the message, and the screen stays empty.
                TubeToast.show(msg);
            }
        });
    }

    private void initPages(List<LogoClassificationGet.DataBean> data) {
        List<LogoClassificationGet.DataBean> titles = new ArrayList<>();
        // The private tab needs a session; without one, the pages start at the server's first
        // classification.
        if (!TextUtils.isEmpty(SharePreUtil.getSessionId())) {
            LogoClassificationGet.DataBean mine = new LogoClassificationGet.DataBean();
            // The private tab gets one child with the same id and name as itself, so its page
            // receives a one-entry child list shaped like a server classification's.
            mine.setClassification_id(CacheKey.PRIVATE_LOGO_LIST_ID);
            mine.setClassification_name(getString(R.string.my_avatar));
            ArrayList<LogoClassificationGet.DataBean.ChildrenBean> children = new ArrayList<>();
            children.add(new LogoClassificationGet.DataBean.ChildrenBean(CacheKey.PRIVATE_LOGO_LIST_ID, getString(R.string.my_avatar)));
            mine.setChildren(children);
            titles.add(mine);
            fragments.add(newPage(children, 0));
        }
        for (LogoClassificationGet.DataBean bean : data) {
            titles.add(bean);
            List<LogoClassificationGet.DataBean.ChildrenBean> children = bean.getChildren();
            // A classification without children still gets a page, with an empty list, so titles
            // and fragments stay the same length.
            fragments.add(newPage(children == null ? new ArrayList<>() : children, 1));
        }
        binding.vpViewPager.setAdapter(new LogoFragmentAdapter(this, getSupportFragmentManager(), fragments, titles));
        // Keeps every page alive when the user switches tabs, and the floor of 1 covers an empty
        // list. For example, a signed-in user with three server classifications gets four pages
        // and a limit of 4.
        binding.vpViewPager.setOffscreenPageLimit(Math.max(1, fragments.size()));
        binding.stTabLayout.setViewPager(binding.vpViewPager);
    }

    private LogoListFragment newPage(List<LogoClassificationGet.DataBean.ChildrenBean> children, int logoType) {
        LogoListFragment fragment = new LogoListFragment();
        Bundle bundle = new Bundle();
        // The bundle needs an ArrayList, so the children are copied into one.
        bundle.putParcelableArrayList("listData", new ArrayList<>(children));
        bundle.putInt("logoType", logoType);
        fragment.setArguments(bundle);
        return fragment;
    }
}
