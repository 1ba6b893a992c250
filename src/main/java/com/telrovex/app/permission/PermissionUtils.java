/*
 * Each public request method picks the permission strings for the running Android version. It
 * passes them, with a string resource that states the purpose, to one shared helper. The helper
 * builds a single XXPermissions request whose interceptor shows that purpose text and reports the
 * outcome to the caller's callback. Camera and media permissions can be joined into one request,
 * and the notification request is skipped below Android 13.
 */
package com.telrovex.app.permission;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.telrovex.app.R;

/**
 * The app's permission requests, each through XXPermissions with the PermissionInterceptor that
 * explains why the permission is asked for; the permission names follow the running Android
 * version.
 */
public class PermissionUtils {

    /**
     * Bluetooth scan and connect (Android 12+), or location for Bluetooth scanning before.
     */
    public static final String[] BLUETOOTH_PERMISSION = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            ? new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}
            : new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Gives READ_MEDIA_IMAGES from Android 13 (TIRAMISU) on and READ_EXTERNAL_STORAGE on older
     * versions, building a new array on each call.
     */
    private static String[] readMedia() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    /**
     * purpose is a string resource id, resolved here with the context so the interceptor gets
     * text; the varargs let callers pass one permission or a whole array.
     */
    private static void request(Context context, int purpose, OnPermissionCallback callback, String... permissions) {
        XXPermissions.with(context)
                .permission(permissions)
                .interceptor(new PermissionInterceptor(context.getString(purpose)))
                .request(callback);
    }

    public static void requestCameraPermission(Context context, OnPermissionCallback callback) {
        request(context, R.string.permission_purpose_camera, callback, Manifest.permission.CAMERA);
    }

    public static void requestReadMediaPermission(Context context, OnPermissionCallback callback) {
        request(context, R.string.permission_purpose_photos, callback, readMedia());
    }

    public static void requestCameraAndReadMediaPermission(Context context, OnPermissionCallback callback) {
        // Puts CAMERA first and the media permissions after it; with one media permission the
        // array has two entries, CAMERA at index 0 and the media one copied into index 1.
        String[] media = readMedia();
        String[] all = new String[media.length + 1];
        all[0] = Manifest.permission.CAMERA;
        System.arraycopy(media, 0, all, 1, media.length);
        request(context, R.string.permission_purpose_camera_photos, callback, all);
    }

    public static void requestBluetoothPermission(Context context, OnPermissionCallback callback) {
        request(context, R.string.permission_purpose_bluetooth, callback, BLUETOOTH_PERMISSION);
    }

    public static void requestRecordAudioPermission(Context context, OnPermissionCallback callback) {
        request(context, R.string.permission_purpose_microphone, callback, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Files: all-files access on Android 11+ (Excel files lie outside the media folders), storage
     * reading before.
     */
    public static void requestReadLocalExcelFilePermission(Context context, OnPermissionCallback callback) {
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        request(context, R.string.permission_purpose_files, callback, permissions);
    }

    public static void requestNotificationPermission(Context context, OnPermissionCallback callback) {
        // Below Android 13 there is no notification runtime permission to ask for, so the list is
        // empty.
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.POST_NOTIFICATIONS}
                : new String[0];
        if (permissions.length == 0) {
            // With nothing to ask, the callback is told at once, with an empty list and true, and
            // no request or purpose hint is shown.
            callback.onGranted(new java.util.ArrayList<>(), true);
            return;
        }
        request(context, R.string.permission_purpose_notifications, callback, permissions);
    }
}
