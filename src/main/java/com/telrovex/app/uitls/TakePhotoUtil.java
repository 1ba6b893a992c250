/*
 * Builds intents that hand the camera or the system crop screen a FileProvider content Uri, so the
 * other app writes its output into this app's cache directory. It also turns a picked image Uri
 * into a file path and decodes image files into bitmaps. getCacheDirectory is the shared root:
 * startCamera and cropImageUri both place their output files there and expose them through
 * AUTHORITY. Read and write grant flags go on each intent so the receiving activity may write to
 * that Uri.
 */
package com.telrovex.app.uitls;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Camera capture, crop and file helpers of the image pickers. The camera result comes back with
 * request code 1000 (CAMERA_REQUEST), which the screens handle; the photo is written to
 * getCacheDirectory(context, null)/fileName and shared through the app's FileProvider.
 */
public class TakePhotoUtil {

    /**
     * Must equal the authority of a FileProvider declared in the manifest whose paths cover the
     * cache directory; otherwise getUriForFile throws IllegalArgumentException and neither the
     * camera nor the crop screen can start.
     */
    public static final String AUTHORITY = "com.telrovex.pandaprint.fileprovider";
    public static final int CAMERA_REQUEST = 1000;
    /**
     * Request code of the system crop screen; no screen reads it, the cropped file path is
     * returned by cropImageUri instead.
     */
    public static final int CROP_REQUEST = 10012;

    /**
     * Opens the camera to take a photo into the cache directory under fileName.
     */
    public static void startCamera(Activity activity, String fileName) {
        File file = new File(getCacheDirectory(activity, null), fileName);
        Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Without the write grant the camera app cannot store the photo through the content Uri;
        // the read grant lets it show the result back.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, CAMERA_REQUEST);
    }

    /**
     * The app's cache directory, or its sub-directory type when type is given (created if
     * missing).
     */
    public static File getCacheDirectory(Context context, String type) {
        // getExternalCacheDir returns null when shared storage is unavailable, so the internal
        // cache is used instead and callers always get a directory.
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // A null or empty type returns the cache root itself; type "x" gives <cache>/x, created on
        // first use.
        if (type != null && !type.isEmpty()) {
            dir = new File(dir, type);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Decodes the image file at path, or null when it cannot be read.
     */
    public static Bitmap getBitmaoFromSd(String path) {
        // Decodes at full resolution with no sampling options, so a large photo takes its whole
        // size in memory.
        return BitmapFactory.decodeFile(path);
    }

    /**
     * File path of a picked image: a file:// Uri gives its path, a content:// Uri the DATA column
     * of the media store, or null.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // The scheme check ignores case; a file Uri already carries the path and needs no resolver
        // query.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Only the DATA column is asked for; try-with-resources closes the cursor. An empty
        // result, a null cursor or any exception from the provider all end in null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Opens the system crop screen on the image and returns the path of the file the cropped
     * image is written to.
     */
    public static String cropImageUri(Uri uri, Activity activity) {
        // The timestamp gives each crop a new file instead of replacing the last one; the .png
        // name matches the outputFormat extra below.
        File out = new File(getCacheDirectory(activity, null), System.currentTimeMillis() + "_crop.png");
        Uri outUri = FileProvider.getUriForFile(activity, AUTHORITY, out);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        // The grant flags apply to the intent's data and its ClipData, so putting outUri in
        // ClipData is what extends the write grant to the output file.
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, outUri));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, CROP_REQUEST);
        // The path is returned before the crop screen runs; the file exists only once that
        // activity has written it.
        return out.getAbsolutePath();
    }
}
