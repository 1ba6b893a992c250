/*
 * Shows one of two agreement pages in a WebView, chosen by the "type" intent extra. Type 1, the
 * default, gets the user license title and agreement.html; any other value gets the privacy policy
 * title and agreements.html. The page address joins HttpUtil's domain, language and service
 * platform into a query string. The back icon closes the screen through FinishActivityManager.
 */
package com.telrovex.app.module.login.activity;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.BKBaseActivity;

import com.telrovex.app.uitls.FinishActivityManager;

public class ServiceAgreementActivity extends BKBaseActivity {
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.wv_WebView)
    WebView wvWebView;
    private boolean safeBrowsingIsInitialized;
    private int type;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_service_agreement;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // If the extra is missing, type falls back to 1 and the user license agreement is shown.
        type  = getIntent().getIntExtra("type",1);
        tvBreakTitle.setText(type==1?R.string.public_user_license_agreement2:R.string.privacy_policy2);
        initWebView();
    }

    private void initWebView() {
        // For example, type 2 builds domainName + "agreements.html?language=" + language +
        // "&tenant=" + servicePlatform.
        String url = HttpUtil.domainName + ((type==1)?"agreement.html":"agreements.html") + "?language=" + HttpUtil.getLanguage() + "&tenant=" + HttpUtil.servicePlatform ;
        wvWebView.loadUrl(url);
        WebSettings settings = wvWebView.getSettings();
        //打开Java Script权限
        settings.setJavaScriptEnabled(true);
        // 不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 不支持缩放
        settings.setSupportZoom(false);
        // 关闭内置缩放
        settings.setBuiltInZoomControls(false);
        // setMixedContentMode exists only from Lollipop onwards, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // 以兼容模式加载混合内容
            wvWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        wvWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Passes SSL errors to the base WebViewClient, whose handling cancels the load.
                super.onReceivedSslError(view, handler, error);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only iv_back is bound to this handler; the id check limits the action to that view.
        if (view.getId() == R.id.iv_back) {
            FinishActivityManager.getManager().finishActivity(this);
        }
    }
}
