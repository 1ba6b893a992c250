/*
 * Hooks into each XXPermissions request to add explanation and failure UI. When the screen is in
 * portrait and every special permission in the request is already granted, the request is launched
 * at once, and a popup describing its use is shown at the top of the window after a delay.
 * Otherwise a confirm dialog comes first, and the request is launched only if the user confirms.
 * Grants are forwarded to the callback. Denials are forwarded and then followed either by a dialog
 * that leads to the settings page or by a toast. finishPermissionRequest clears mRequestFlag and
 * dismisses the popup. One instance keeps the popup, the request flag and the settings-dialog flag
 * between these callbacks.
 */
package com.telrovex.app.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionPageCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.PermissionFragment;
import com.hjq.permissions.XXPermissions;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.view.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public final class PermissionInterceptor
        implements IPermissionInterceptor {

    /**
     * Runs on the main looper, so the delayed popup is shown on the UI thread.
     */
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private boolean mRequestFlag;
    private PopupWindow mPermissionPopup;

    // 是否已经显示过权限设置对话框
    private boolean isShowPermissionSettingDialog = false;
    private String permissionPurpose ;
    public PermissionInterceptor(String permissionPurpose) {
        this.permissionPurpose = permissionPurpose;
    }

    @Override
    public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {

        // Stays true until finishPermissionRequest; the delayed popup checks it so the popup never
        // appears after the request has already ended.
        mRequestFlag = true;

        List<String> deniedPermissions = XXPermissions.getDenied(activity, allPermissions);

        // Captured before the request starts, so the settings dialog is offered only if the denied
        // permissions already had do-not-ask-again status as XXPermissions reported it at launch
        // time.
        isShowPermissionSettingDialog = XXPermissions.isDoNotAskAgainPermissions(activity, deniedPermissions);

        String permissionNames = PermissionNameConvert.getPermissionString(activity, deniedPermissions);

        String permissionInstructionsText = activity.getString(R.string.common_permission_instructions_use, permissionNames);
        // Copied into a local so the lambda and the dialog below capture the value as it was at
        // launch.
        String permissionPurpose = this.permissionPurpose;
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();

        // Landscape leads straight to the dialog path; the loop below can force the same path in
        // portrait too.
        boolean isPortraitScreen = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        // 存在未授予的特殊权限时，改用对话框方式申请
        for (String permission : allPermissions) {
            if (!XXPermissions.isSpecial(permission)) {
                continue;
            }
            if (XXPermissions.isGranted(activity, permission)) {
                continue;
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && TextUtils.equals(Manifest.permission.MANAGE_EXTERNAL_STORAGE, permission)) {
                // Android 11 以下不把 MANAGE_EXTERNAL_STORAGE 当作特殊权限处理
                continue;
            }
            // A single special permission that is not yet granted is enough to switch to the
            // confirm dialog, so the loop stops at the first one.
            isPortraitScreen = false;
            break;
        }

        if (isPortraitScreen) {
            PermissionFragment.launch(activity, new ArrayList<>(allPermissions), this, callback);
            // 延迟显示权限说明弹窗
            HANDLER.postDelayed(() -> {
                if (!mRequestFlag) {
                    // 如果此时没有在申请权限，就不显示 PopupWindow 了
                    return;
                }

                if (activity.isFinishing() || ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) && activity.isDestroyed())) {
                    return;
                }

                showPopupWindow(activity, decorView, permissionInstructionsText, permissionPurpose);
            }, 300);

        } else {
            DialogUtils.showConfirmDialog(activity, R.string.permission_request, permissionPurpose, R.string.cancel, R.string.common_permission_goto_setting_page, new DialogUtils.OnSelectedListener() {
                @Override
                public void onConfirm() {
                    PermissionFragment.launch(activity, new ArrayList<>(allPermissions), PermissionInterceptor.this, callback);
                }

                @Override
                public void onCancel() {
                    if (callback == null) {
                        return;
                    }
                    // Cancelling reports the permissions that were denied at launch, with
                    // doNotAskAgain false, and no request is made.
                    callback.onDenied(deniedPermissions, false);
                }
            });
        }
    }

    @Override
    public void grantedPermissionRequest(Activity activity, List<String> allPermissions, List<String> grantedPermissions, boolean allGranted, OnPermissionCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onGranted(grantedPermissions, allGranted);
    }

    @Override
    public void deniedPermissionRequest(Activity activity, List<String> allPermissions, List<String> deniedPermissions, boolean doNotAskAgain, OnPermissionCallback callback) {

        // The callback hears of the denial before any dialog or toast, so the UI below does not
        // have to report it again.
        if (callback != null) {
            callback.onDenied(deniedPermissions, doNotAskAgain);
        }

        if (doNotAskAgain && isShowPermissionSettingDialog) {
            // A lone ACCESS_MEDIA_LOCATION denial gets only a toast and never opens the settings
            // dialog.
            if (deniedPermissions.size() == 1 && Manifest.permission.ACCESS_MEDIA_LOCATION.equals(deniedPermissions.get(0))) {
                // 只拒绝了 ACCESS_MEDIA_LOCATION 权限时仅提示，不弹出设置对话框
                TubeToast.show(R.string.common_permission_media_location_hint_fail);
                return;
            }
            showPermissionSettingDialog(activity, allPermissions, deniedPermissions, callback);
        } else {

            if (deniedPermissions.size() == 1) {

                String permission = deniedPermissions.get(0);

                // Resolved before the checks below, though it is only used when the single
                // permission is a background one.
                String backgroundActionLabel = getBackgroundPermissionOptionLabel(activity);

                // 如果用户拒绝了危险权限中的后台定位权限，提示失败的原因
                if (Permission.ACCESS_BACKGROUND_LOCATION.equals(permission)) {
                    TubeToast.show(activity.getString(R.string.common_permission_background_location_fail_hint, backgroundActionLabel));
                    return;
                }

                // 如果用户拒绝了危险权限中的后台传感器权限，提示失败的原因
                if (Permission.BODY_SENSORS_BACKGROUND.equals(permission)) {
                    TubeToast.show(activity.getString(R.string.common_permission_background_sensors_fail_hint, backgroundActionLabel));
                    return;
                }
            }

            List<String> permissionsDeniedText = PermissionNameConvert.permissionsToNames(activity, deniedPermissions);

            if (!permissionsDeniedText.isEmpty()) {
                String message = activity.getString(R.string.common_permission_fail_assign_hint,
                        PermissionNameConvert.listToString(activity, permissionsDeniedText));
                TubeToast.show(message);
            } else {
                // Used when none of the denied permissions could be turned into a readable name.
                TubeToast.show(activity.getString(R.string.common_permission_fail_hint));
            }
        }
    }

    @Override
    public void finishPermissionRequest(Activity activity, List<String> allPermissions, boolean skipRequest, OnPermissionCallback callback) {
        mRequestFlag = false;
        // dismiss PopupWindow
        dismissPopupWindow();
    }

    private void showPopupWindow(Activity activity, ViewGroup contentView, String title, String message) {
        // The popup is built once and then reused; later calls only replace its title and message
        // text.
        if (mPermissionPopup == null) {
            View popupView = LayoutInflater.from(activity).inflate(R.layout.permission_description_popup, contentView, false);
            mPermissionPopup = new PopupWindow(activity);
            mPermissionPopup.setContentView(popupView);
            mPermissionPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mPermissionPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            // 设置弹出窗口的动画
            mPermissionPopup.setAnimationStyle(android.R.style.Animation_Dialog);

            // PopupWindow needs a background drawable set for outside touches to dismiss it, so a
            // transparent one is used.
            mPermissionPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // 窗口可触摸
            mPermissionPopup.setTouchable(true);

            // 点击窗口外部时消失
            mPermissionPopup.setOutsideTouchable(true);
        }

        TextView titleView = mPermissionPopup.getContentView().findViewById(R.id.tv_permission_description_title);
        TextView description = mPermissionPopup.getContentView().findViewById(R.id.tv_permission_description_message);

        titleView.setText(title);
        description.setText(message);
        mPermissionPopup.showAtLocation(contentView, Gravity.TOP, 0, 0);
    }

    private void dismissPopupWindow() {
        if (mPermissionPopup == null) {
            return;
        }
        if (!mPermissionPopup.isShowing()) {
            return;
        }
        mPermissionPopup.dismiss();
    }

    private void showPermissionSettingDialog(Activity activity, List<String> allPermissions, List<String> deniedPermissions, OnPermissionCallback callback) {
        // Repeated on every call, because the method also runs again after the user comes back
        // from the settings page.
        if (activity == null || activity.isFinishing() || ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) && activity.isDestroyed())) {
            return;
        }

        String permissionDialogMessage;
        List<String> permissionsDeniedText = PermissionNameConvert.permissionsToNames(activity, deniedPermissions);
        if (!permissionsDeniedText.isEmpty()) {

            if (deniedPermissions.size() == 1) {

                String permission = deniedPermissions.get(0);
                String backgroundActionLabel = getBackgroundPermissionOptionLabel(activity);

                if (Permission.ACCESS_BACKGROUND_LOCATION.equals(permission)) {
                    permissionDialogMessage = activity.getString(R.string.common_permission_manual_assign_fail_background_location_hint, backgroundActionLabel);
                } else if (Permission.BODY_SENSORS_BACKGROUND.equals(permission)) {
                    permissionDialogMessage = activity.getString(R.string.common_permission_manual_assign_fail_background_sensors_hint, backgroundActionLabel);
                } else {
                    permissionDialogMessage = null;
                }
            } else {
                permissionDialogMessage = null;
            }
            // Covers both the multi-permission case and a single permission that is not a
            // background one, by listing the app name and the denied names.
            if (TextUtils.isEmpty(permissionDialogMessage)) {
                permissionDialogMessage = activity.getString(R.string.common_permission_manual_assign_fail_hint, activity.getString(R.string.app_name),
                        PermissionNameConvert.listToString(activity, permissionsDeniedText));
            }
        } else {
            permissionDialogMessage = activity.getString(R.string.common_permission_manual_fail_hint);
        }


        DialogUtils.showConfirmDialog(activity, R.string.common_permission_alert, permissionDialogMessage, R.string.cancel, R.string.common_permission_goto_setting_page, new DialogUtils.OnSelectedListener() {
            @Override
            public void onConfirm() {
                XXPermissions.startPermissionActivity(activity, deniedPermissions, new OnPermissionPageCallback() {

                    @Override
                    public void onGranted() {
                        if (callback == null) {
                            return;
                        }
                        // Returning from settings with everything granted reports the whole
                        // original list as granted.
                        callback.onGranted(allPermissions, true);
                    }

                    @Override
                    public void onDenied() {
                        // The denied list is read again, so the repeated dialog names only the
                        // permissions that are still missing, and it keeps reappearing until they
                        // are granted or the user cancels.
                        showPermissionSettingDialog(activity, allPermissions, XXPermissions.getDenied(activity, allPermissions), callback);
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });

    }

    private String getBackgroundPermissionOptionLabel(Context context) {
        String backgroundPermissionOptionLabel = "";
        // The system label only exists from Android 11 (R), so on older versions the label stays
        // empty and the app's default string is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            backgroundPermissionOptionLabel = String.valueOf(context.getPackageManager().getBackgroundPermissionOptionLabel());
        }
        if (TextUtils.isEmpty(backgroundPermissionOptionLabel)) {
            return context.getString(R.string.common_permission_background_default_option_label);
        }
        return backgroundPermissionOptionLabel;
    }
}
