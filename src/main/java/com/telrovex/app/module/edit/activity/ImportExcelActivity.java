/*
 * Receives a spreadsheet shared or opened from another app and resolves its uri to a file path. It
 * stores that path in preferences, posts an event carrying it on the EventBus, and then closes
 * itself. It handles both the first intent and later ones delivered through onNewIntent. An intent
 * with no MIME type, another action or an unresolvable path just finishes the screen.
 */
package com.telrovex.app.module.edit.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.telrovex.app.R;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.home.SplashActivity;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FileUri2String;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.SharePreUtil;

import org.greenrobot.eventbus.EventBus;

public class ImportExcelActivity extends BKBaseActivity {



    @Override
    protected int getLayoutResID() {
        return R.layout.activity_excel_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        receiveActionSend(getIntent());
    }

    private void receiveActionSend(Intent intent) {
        String action = intent.getAction();
        String type = intent.getType();
        if (type != null && (Intent.ACTION_VIEW.equals(action) || Intent.ACTION_SEND.equals(action))) {
            Uri uri = intent.getData();
            if (uri == null) {
                // Share intents carry the file in EXTRA_STREAM rather than in the data uri.
                uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            }
            String path = FileUri2String.getFileFromUri(getActivity(), uri);
            if(TextUtils.isEmpty(path)){
                FinishActivityManager.getManager().finishActivity(this);
                return;
            }
            SharePreUtil.setExcelpath(path);
            EventBus.getDefault().post(new EventMessage(1, "IMPORT_EXCEL_FROM_QQ_WECHAT", "", path));
            // If the activity manager holds no more than one entry, the app is started through
            // SplashActivity so a screen stays open after this one finishes.
            if (FinishActivityManager.getManager().size() <= 1) {
                startActivity(new Intent(ImportExcelActivity.this, SplashActivity.class));
            }
            FinishActivityManager.getManager().finishActivity(this);
        }else{
            FinishActivityManager.getManager().finishActivity(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        receiveActionSend(intent);
    }

    @Override
    protected void initData() {

    }
}
