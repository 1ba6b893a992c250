/*
 * Stand-in for the XXPermissions library (com.hjq.permissions): a request for runtime permissions
 * (XXPermissions.with(context).permission(...).interceptor(...).request(callback)) and the checks
 * the code makes. It asks Android through a headless fragment (PermissionFragment) and reports
 * what is granted and denied, as Android's own permission state says (ContextCompat).
 */
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class XXPermissions {

    /**
     * Permissions asked for at least once in this process. Android's rationale flag is false both
     * before the first request and after "do not ask again"; this set tells the two apart.
     */
    static final Set<String> ASKED = new HashSet<>();

    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor;

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (!this.permissions.contains(permission)) {
                this.permissions.add(permission);
            }
        }
        return this;
    }

    public XXPermissions permission(List<String> permissions) {
        return permission(permissions.toArray(new String[0]));
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /**
     * Reports at once when everything is already granted; otherwise hands the request to the
     * interceptor, whose default asks Android.
     */
    public void request(OnPermissionCallback callback) {
        IPermissionInterceptor requestInterceptor = interceptor != null ? interceptor : new IPermissionInterceptor() {
        };
        // No manifest check is made here. XXPermissions, in a debuggable app, throws for a
        // permission the manifest does not declare.
        List<String> allPermissions = new ArrayList<>(permissions);
        Activity activity = findActivity(context);
        List<String> denied = getDenied(context, allPermissions);
        if (denied.isEmpty()) {
            requestInterceptor.grantedPermissionRequest(activity, allPermissions, allPermissions, true, callback);
            requestInterceptor.finishPermissionRequest(activity, allPermissions, true, callback);
            return;
        }
        if (activity == null) {
            // No screen to ask from: the state as it stands is reported.
            if (callback != null) {
                List<String> granted = new ArrayList<>(allPermissions);
                granted.removeAll(denied);
                if (!granted.isEmpty()) {
                    callback.onGranted(granted, false);
                }
                callback.onDenied(denied, false);
            }
            return;
        }
        requestInterceptor.launchPermissionRequest(activity, allPermissions, callback);
    }

    public static boolean isGranted(Context context, String... permissions) {
        return getDenied(context, Arrays.asList(permissions)).isEmpty();
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        return getDenied(context, permissions).isEmpty();
    }

    public static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGrantedOne(context, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * Special permissions are granted on a settings page, not through the runtime dialog. The only
     * one the code names is MANAGE_EXTERNAL_STORAGE.
     */
    public static boolean isSpecial(String permission) {
        // Other special permissions, such as SYSTEM_ALERT_WINDOW and WRITE_SETTINGS, count as
        // runtime permissions here, unlike XXPermissions.
        return Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission);
    }

    /**
     * True when a denied runtime permission was asked for before and Android would no longer show
     * its dialog (no rationale is due).
     */
    public static boolean isDoNotAskAgainPermissions(Activity activity, List<String> permissions) {
        for (String permission : permissions) {
            if (isSpecial(permission) || isGrantedOne(activity, permission)) {
                continue;
            }
            if (ASKED.contains(permission) && !activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the settings page where the permissions can be granted by hand, and on return tells
     * the callback whether they now are.
     */
    public static void startPermissionActivity(Activity activity, List<String> permissions, OnPermissionPageCallback callback) {
        Intent intent = settingsIntent(activity, permissions);
        if (activity instanceof FragmentActivity) {
            PermissionPageFragment.launch((FragmentActivity) activity, intent, new ArrayList<>(permissions), callback);
        } else {
            activity.startActivity(intent);
        }
    }

    static Intent settingsIntent(Context context, List<String> permissions) {
        Uri packageUri = Uri.fromParts("package", context.getPackageName(), null);
        if (permissions.size() == 1 && isSpecial(permissions.get(0)) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, packageUri);
        }
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
    }

    private static boolean isGrantedOne(Context context, String permission) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return Environment.isExternalStorageManager();
            }
            // Before Android 11 the storage permissions stand for it.
            return isGrantedOne(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    && isGrantedOne(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
