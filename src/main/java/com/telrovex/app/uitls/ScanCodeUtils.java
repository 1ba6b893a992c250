/*
 * Opens the scan screen for a result once camera permission has been fully granted.
 */
package com.telrovex.app.uitls;

import android.app.Activity;
import android.content.Intent;

import com.hjq.permissions.OnPermissionCallback;
import com.telrovex.app.module.template.activity.ScanCodeModelingActivity;
import com.telrovex.app.permission.PermissionUtils;

import java.util.List;

public class ScanCodeUtils {

    /**
     * 跳转到扫描页面
     *
     * @param activity    activity
     * @param requestCode 返回Code
     */
    public static void startScan(Activity activity, int requestCode) {
        PermissionUtils.requestCameraPermission(activity, new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Without a full grant nothing starts and requestCode never returns; on success
                // the screen receives extra "type" set to 1 and answers under requestCode.
                if (all) {
                    Intent intent = new Intent(activity, ScanCodeModelingActivity.class);
                    intent.putExtra("type", 1);
                    activity.startActivityForResult(intent, requestCode);
                }
            }
        });
    }
}
