// Stand-in for uCrop (com.yalantis.ucrop): the crop screen. There is no screen to drag a frame
// on: the crop keeps the whole picture, or, when the System property "crop.stub.file" names a
// picture file, that picture is the crop. start(activity) writes the result to the destination
// (scaled to fit withMaxResultSize, in the options' format and quality) and hands it to the
// activity's onActivityResult(REQUEST_CROP, RESULT_OK, data) on the main thread, where
// getOutput(data) reads it. An unreadable picture gives RESULT_ERROR.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class UCrop {
    public static final String FILE_PROPERTY = "crop.stub.file";
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private final Uri source;
    private final Uri destination;
    private int maxWidth;
    private int maxHeight;
    private Options options = new Options();

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withMaxResultSize(int width, int height) {
        maxWidth = width;
        maxHeight = height;
        return this;
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    public static Uri getOutput(Intent intent) {
        return intent == null ? null : (Uri) intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /**
     * uCrop starts its own crop activity with startActivityForResult; this stub launches nothing
     * and instead calls the activity's protected onActivityResult by reflection from the main
     * looper.
     */
    public void start(final Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Intent data = new Intent();
            int resultCode;
            if (crop(activity)) {
                data.putExtra(EXTRA_OUTPUT_URI, destination);
                resultCode = Activity.RESULT_OK;
            } else {
                // uCrop also puts the Throwable in the result intent for UCrop.getError; this
                // stub's error intent carries nothing.
                resultCode = RESULT_ERROR;
            }
            deliver(activity, REQUEST_CROP, resultCode, data);
        });
    }

    private boolean crop(Activity activity) {
        Bitmap bitmap;
        String picture = System.getProperty(FILE_PROPERTY);
        try (InputStream in = picture != null ? new FileInputStream(picture)
                : activity.getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            return false;
        }
        if (bitmap == null || destination == null) {
            return false;
        }
        if (maxWidth > 0 && maxHeight > 0 && (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight)) {
            float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        try (OutputStream out = "file".equals(destination.getScheme())
                ? new FileOutputStream(new File(destination.getPath()))
                : activity.getContentResolver().openOutputStream(destination)) {
            return bitmap.compress(options.compressFormat, options.compressQuality, out);
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            method.setAccessible(true);
            method.invoke(activity, requestCode, resultCode, data);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Options {
        private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        private int compressQuality = 90;

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            compressFormat = format;
        }

        public void setCompressionQuality(int quality) {
            compressQuality = quality;
        }

        /**
         * Ignored: this stub has no bottom controls, while uCrop hides its bar when hide is true.
         */
        public void setHideBottomControls(boolean hide) {
        }

        /**
         * Ignored: the whole picture is kept, while uCrop lets the user resize the frame freely
         * when enabled.
         */
        public void setFreeStyleCropEnabled(boolean enabled) {
        }
    }
}
