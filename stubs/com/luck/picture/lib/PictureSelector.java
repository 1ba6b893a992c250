// Stand-in for PictureSelector (com.luck.picture.lib): the gallery and camera picker. There is no
// gallery or camera here: the picked picture is a setting, the System property
// "picker.stub.file" (a picture file path). forResult(code) hands it back to the calling
// activity's onActivityResult(code, RESULT_OK, data) on the main thread, where
// obtainMultipleResult(data) reads it; without the setting the pick is cancelled
// (RESULT_CANCELED, no data).
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    public static final String FILE_PROPERTY = "picker.stub.file";

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    /**
     * Same as openGallery in this stub, so no camera opens, unlike the real picker.
     */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    /** The picked files in a result Intent; an empty list when there are none. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data != null) {
            Serializable list = data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
            if (list instanceof List) {
                return new ArrayList<>((List<LocalMedia>) list);
            }
        }
        return new ArrayList<>();
    }

    /** Shows the picture at position in a dialog. */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        // Shows one picture in a plain Dialog, where the real library opens its own preview
        // screen.
        if (medias == null || position < 0 || position >= medias.size()) {
            return;
        }
        LocalMedia media = medias.get(position);
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        ImageView imageView = new ImageView(activity);
        imageView.setAdjustViewBounds(true);
        imageView.setImageBitmap(BitmapFactory.decodeFile(path));
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(imageView);
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    public void externalPictureAudio(String path) {
        view(path, "audio/*");
    }

    private void view(String path, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), type);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no player
        }
    }
}
