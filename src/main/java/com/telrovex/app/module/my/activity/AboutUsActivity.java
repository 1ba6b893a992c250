/*
 * Builds the about screen and sends each of its rows to another screen or action. initView shows
 * the version and the current cache size. initListener then wires the back button and the rows for
 * clearing the cache, feedback, the two agreement documents, the web site and the firmware
 * upgrade. The cache size comes from one directory under the app's internal files dir and is read
 * again after each clearing, so the label follows the directory's contents.
 */
package com.telrovex.app.module.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.telrovex.app.BuildConfig;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.databinding.ActivityAboutUsBinding;
import com.telrovex.app.module.home.activity.WebViewActivity;
import com.telrovex.app.module.login.activity.ServiceAgreementActivity;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.NetworkCache;

import java.io.File;

/**
 * About screen: app version, size and clearing of the server-response cache, feedback, the user
 * agreement and privacy policy, the web site, and the printer's firmware upgrade.
 */
public class AboutUsActivity extends VBBaseActivity<ActivityAboutUsBinding> {

    @Override
    protected ActivityAboutUsBinding onCreateViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityAboutUsBinding.inflate(layoutInflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.tvVersion.setText("V" + BuildConfig.VERSION_NAME);
        // No contact entry and no upgrade marks are offered here.
        binding.rlContactUs.setVisibility(View.GONE);
        binding.remindRed.setVisibility(View.GONE);
        binding.vUpgradeTip.setVisibility(View.GONE);
        showCacheSize();
    }

    /**
     * The cache is the directory NetworkCache keeps its responses in.
     */
    private void showCacheSize() {
        // The path is built here rather than asked of NetworkCache, so it has to stay in step with
        // that class.
        File cacheDir = new File(getFilesDir(), "NetworkCache");
        // When the directory has never been made, "0B" is shown without calling getSize.
        binding.tvClearCache.setText(cacheDir.exists() ? FileUtils.getSize(cacheDir) : "0B");
    }

    @Override
    protected void initListener() {
        View ivBack = findViewById(R.id.iv_back);
        // The title bar is not part of the binding, so its back button may be absent.
        if (ivBack != null) {
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FinishActivityManager.getManager().finishActivity(AboutUsActivity.this);
                }
            });
        }
        binding.rlClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete and the size read run one after the other on the UI thread, so the
                // label is refreshed as soon as the delete call returns.
                NetworkCache.deleteTemplateDataAll();
                showCacheSize();
            }
        });
        binding.rlFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AboutUsActivity.this, FeedbackActivity.class));
            }
        });
        binding.rlLicense1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutUsActivity.this, ServiceAgreementActivity.class);
                // ServiceAgreementActivity chooses which document to show from the type extra;
                // this row and the next differ only in this value.
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        binding.rlLicense2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutUsActivity.this, ServiceAgreementActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
        binding.rlOfficialWebsite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutUsActivity.this, WebViewActivity.class);
                // No title extra is passed, so WebViewActivity leaves its title bar text as the
                // layout sets it.
                intent.putExtra("url", HttpUtil.domainName);
                startActivity(intent);
            }
        });
        binding.rlFirmwareUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The printer screen reads the firmware version from the connected printer.
                if (!AppUtil.isBluetoothConnected()) {
                    // Without a connection the user is told to connect first, and nothing opens.
                    TubeToast.show(getString(R.string.please_connect_the_printer_first));
                    return;
                }
                startActivity(new Intent(AboutUsActivity.this, PrinterSetActivity.class));
            }
        });
    }

    /**
     * Nothing is loaded here; the screen needs only local values, which initView reads.
     */
    @Override
    protected void initData() {
    }
}
