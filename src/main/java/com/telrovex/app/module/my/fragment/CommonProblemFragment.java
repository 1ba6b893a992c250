/*
 * Shows a help page in a WebView by loading teaching.html from HttpUtil.domainName with the
 * current language, a fixed tenant value and a machine id. initData loads it for machine 1, and
 * refreshData can be called again with another id to reload the page.
 */
package com.telrovex.app.module.my.fragment;

import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.sdk.utils.LogUtils;

public class CommonProblemFragment extends BaseFragment {

    @BindView(R.id.wv_WebView)
    WebView wvWebView;

    private String language;
    private String tenant;

    private int machineId;

    @Override
    protected void initViews() {


    }

    @Override
    protected void initData() {
        refreshData(1);
    }

    public void refreshData(int machineId){
        // For machineId 3 the query ends in &machine_id=3; the same URL is logged at error level
        // on the next line.
        wvWebView.loadUrl(HttpUtil.domainName + "teaching.html?language=" + HttpUtil.getLanguage() + "&tenant=puty&machine_id=" + machineId);
        LogUtils.e("==============      " + HttpUtil.domainName + "teaching.html?language=" + HttpUtil.getLanguage() + " &tenant=puty&machine_id=" + machineId);
        // The settings turn on JavaScript, bypass the cache so each load fetches fresh content,
        // and turn off zoom and the zoom buttons.
        WebSettings webSettings = wvWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);  // 可用JS
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 缓存模式
        webSettings.setSupportZoom(false);  // 不支持缩放
        webSettings.setBuiltInZoomControls(false);  // 不用缩放工具按钮
        initRecyclerView();
    }

    private void initRecyclerView() {


    }

    @Override
    protected int getLayoutResID() {
        return R.layout.common_problem_instructions;
    }

}
