// Stand-in for PictureSelector (com.luck.picture.lib): the options of one pick. Only the number
// of pictures and compression change what comes back (one picture, from the setting named in
// PictureSelector); the look of the picker has nothing to show here.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class PictureSelectionModel {
    private static final int COMPRESS_QUALITY = 80;

    private final Activity activity;
    private int maxSelectNum = 9;
    private boolean compress;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
    }

    /**
     * Here theme and the other options below, apart from maxSelectNum and compress, are taken and
     * ignored, unlike the library, which keeps them to set up its picker screen.
     */
    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        return this;
    }

    /** Hands the picture from the setting back to the activity's onActivityResult. */
    public void forResult(final int requestCode) {
        // Unlike the library, no picker activity is started: the result is posted to the main
        // thread and passed straight to the activity's onActivityResult by reflection, always with
        // at most one picture, whatever maxSelectNum allows above one.
        new Handler(Looper.getMainLooper()).post(() -> {
            String path = System.getProperty(PictureSelector.FILE_PROPERTY);
            if (path == null || !new File(path).isFile() || maxSelectNum < 1) {
                deliver(requestCode, Activity.RESULT_CANCELED, null);
                return;
            }
            LocalMedia media = new LocalMedia(path, mimeOf(path));
            if (compress) {
                compress(media);
            }
            ArrayList<LocalMedia> result = new ArrayList<>();
            result.add(media);
            Intent data = new Intent();
            data.putExtra(PictureConfig.EXTRA_RESULT_SELECTION, result);
            deliver(requestCode, Activity.RESULT_OK, data);
        });
    }

    private static String mimeOf(String path) {
        String lower = path.toLowerCase();
        if (lower.endsWith(".png")) {
            return "image/png";
        }
        if (lower.endsWith(".gif")) {
            return "image/gif";
        }
        if (lower.endsWith(".webp")) {
            return "image/webp";
        }
        return "image/jpeg";
    }

    /** Writes a JPEG copy into the cache folder, as the picker's compression does. */
    private void compress(LocalMedia media) {
        Bitmap bitmap = BitmapFactory.decodeFile(media.getPath());
        if (bitmap == null) {
            return;
        }
        File out = new File(activity.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_QUALITY, stream);
            media.setCompressPath(out.getAbsolutePath());
            media.setCompressed(true);
        } catch (IOException e) {
            // keep the original
        }
    }

    private void deliver(int requestCode, int resultCode, Intent data) {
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
}
