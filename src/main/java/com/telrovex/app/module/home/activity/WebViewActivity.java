package com.telrovex.app.module.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrovex.app.R;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.databinding.ActivityWebViewBinding;
import com.telrovex.app.uitls.FinishActivityManager;

/**
 * Shows one web page (a poster link or a help video) given by the "url" extra; the "title" extra,
 * when present, is shown in the title bar.
 */
public class WebViewActivity extends VBBaseActivity<ActivityWebViewBinding> {

    @Override
    protected ActivityWebViewBinding onCreateViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityWebViewBinding.inflate(layoutInflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The title bar views are not part of the binding, so they are looked up and may be
        // absent from the layout.
        TextView tvBreakTitle = findViewById(R.id.tv_break_title);
        String title = getIntent().getStringExtra("title");
        if (tvBreakTitle != null && !TextUtils.isEmpty(title)) {
            tvBreakTitle.setText(title);
        }
        View ivBack = findViewById(R.id.iv_back);
        if (ivBack != null) {
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FinishActivityManager.getManager().finishActivity(WebViewActivity.this);
                }
            });
        }

        // JavaScript and the WebViewClient are set here, before initData calls loadUrl.
        WebSettings settings = binding.wvWebView.getSettings();
        //打开Java Script权限
        settings.setJavaScriptEnabled(true);
        // Links open inside this view rather than in an outside browser.
        binding.wvWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // A missing or empty url loads nothing and leaves the view blank.
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            binding.wvWebView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is stopped before the activity goes, so a playing video does not keep
        // sounding.
        binding.wvWebView.stopLoading();
        // destroy comes last among the WebView calls and before super.onDestroy; the WebView must
        // not be used after it.
        binding.wvWebView.destroy();
        super.onDestroy();
    }
}
