package com.telrovex.app.uitls;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a shared file's Uri into a path the app can read.
 */
public class FileUri2String {

    /**
     * A file:// Uri gives its path; a content:// Uri is copied into the app's cache directory under
     * its display name and that copy's path is returned. Returns null when nothing can be read.
     */
    public static String getFileFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        String name = null;
        // DISPLAY_NAME is the file name the providing app shows. Any failure leaves name null, and
        // the fallback below is used.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (name == null) {
            // Fallback for providers that give no display name.
            name = uri.getLastPathSegment();
        }
        if (name == null) {
            return null;
        }
        // getName keeps only the last path part, so the copy always lands directly in the cache
        // directory. An earlier copy with the same name is replaced.
        File out = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failed copy returns null, however much of the file was already written.
            return null;
        }
        return out.getAbsolutePath();
    }
}
