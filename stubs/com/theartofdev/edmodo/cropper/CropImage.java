// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper): the crop screen. There is
// no screen to drag a frame on: the crop keeps the whole picture, or, when the System property
// "crop.stub.file" names a picture file, that picture is the crop. start(activity) writes the
// result as a JPEG file in the cache folder and hands it to the activity's
// onActivityResult(CROP_IMAGE_ACTIVITY_REQUEST_CODE, RESULT_OK, data) on the main thread, where
// getActivityResult(data).getUri() gives the file's Uri. An unreadable picture gives
// CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE with the error in the result.
package com.theartofdev.edmodo.cropper;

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
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class CropImage {
    public static final String FILE_PROPERTY = "crop.stub.file";
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;
    public static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";
    private static final int JPEG_QUALITY = 90;

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The crop result in a result Intent, or null. */
    public static ActivityResult getActivityResult(Intent data) {
        // The library reads a Parcelable result here; this stub's ActivityResult is Serializable.
        return data == null ? null : (ActivityResult) data.getSerializableExtra(CROP_IMAGE_EXTRA_RESULT);
    }

    public static final class ActivityBuilder {
        private final Uri source;

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        /**
         * Unlike the library, which starts its crop activity for a result, this calls the
         * activity's onActivityResult itself one main-loop turn later.
         */
        public void start(final Activity activity) {
            new Handler(Looper.getMainLooper()).post(() -> {
                ActivityResult result = crop(activity);
                Intent data = new Intent();
                data.putExtra(CROP_IMAGE_EXTRA_RESULT, result);
                deliver(activity, CROP_IMAGE_ACTIVITY_REQUEST_CODE,
                        result.getError() == null ? Activity.RESULT_OK : CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, data);
            });
        }

        private ActivityResult crop(Activity activity) {
            String picture = System.getProperty(FILE_PROPERTY);
            Bitmap bitmap;
            try (InputStream in = picture != null ? new FileInputStream(picture)
                    : activity.getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException | RuntimeException e) {
                return new ActivityResult(null, e);
            }
            if (bitmap == null) {
                return new ActivityResult(null, new IOException("cannot read picture " + source));
            }
            File out = new File(activity.getCacheDir(), "cropped" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream);
            } catch (IOException e) {
                return new ActivityResult(null, e);
            }
            return new ActivityResult(Uri.fromFile(out), null);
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

    /** What the crop gave: the cropped file, or the error. */
    public static final class ActivityResult implements Serializable {
        private final String uri;
        private final Exception error;

        ActivityResult(Uri uri, Exception error) {
            this.uri = uri == null ? null : uri.toString();
            this.error = error;
        }

        public Uri getUri() {
            return uri == null ? null : Uri.parse(uri);
        }

        public Exception getError() {
            return error;
        }
    }
}
