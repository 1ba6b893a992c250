/*
 * Launch screen that records whether a network connection exists, asks for privacy consent on
 * first run, and then opens the main screen. initView chooses between the consent dialog and
 * jumpPage based on the stored agree flag. Agreeing stores the flag and runs the application's
 * deferred setup before jumpPage. jumpPage starts the machine info request and, one second later,
 * opens MainActivity and finishes this activity.
 */
package com.telrovex.app.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.dialog.DialogUtilsPrivacyClause;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.login.activity.ServiceAgreementActivity;
import com.telrovex.app.system.AppConst;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.NetUtils;
import com.telrovex.app.uitls.SharePreUtil;

import qiu.niorgai.StatusBarCompat;

/**
 * 闪屏页
 */
public class SplashActivity extends BKBaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarCompat.translucentStatusBar(this);
        boolean isNetWork = NetUtils.isNetworkConnected(this);

        if (!isNetWork) {
            AppConst.isNetworkData = false;
        } else {
            AppConst.isNetworkData = true;
        }

        // A stored value of 0 means consent was never given; any other value skips the dialog and
        // goes straight to jumpPage.
        if (SharePreUtil.getUserAgree() == 0) {
            showPrivacyAgreement();
        } else {
            jumpPage();
        }

    }

    private void showPrivacyAgreement() {
        new DialogUtilsPrivacyClause(this, new DialogUtilsPrivacyClause.OnClickListener() {
            @Override
            public void onClickListener() {
                SharePreUtil.setUserAgree(1);
                // Runs before jumpPage, so the deferred application setup is done before the
                // machine info request starts.
                PrintApplication.getInstance().initAfterUserAgree();
                jumpPage();
            }

            @Override
            public void onClickAgreement1Listener() {
                Intent intent1 = new Intent(getActivity(), ServiceAgreementActivity.class);
                intent1.putExtra("type", 1);
                startActivity(intent1);
            }

            @Override
            public void onClickAgreement2Listener() {
                Intent intent1 = new Intent(getActivity(), ServiceAgreementActivity.class);
                intent1.putExtra("type", 2);
                startActivity(intent1);
            }

            @Override
            public void onClickCancelListener() {
                // Declining closes the splash screen without ever reaching the main screen.
                FinishActivityManager.getManager().finishActivity(SplashActivity.this);
            }
        });
    }

    void jumpPage() {

        HttpUtil.getMechineInfo(this);

        // The Handler binds to the calling thread's looper, so run executes on that same thread
        // after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the static machine type data is still empty when the delay ends, the network
                // flag is cleared even when initView found a connection.
                if (StaticVariable.MachineTypeDataIsNull()) {
                    AppConst.isNetworkData = false;
                }
                SharePreUtil.setSeries(25);
                Intent intent2 = new Intent(SplashActivity.this, MainActivity.class);
                intent2.putExtra("type_data", 0);
                startActivity(intent2);
                FinishActivityManager.getManager().finishActivity(SplashActivity.this);
            }
        }, 1000);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setTheme() {

    }

}
