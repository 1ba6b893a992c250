/*
 * Asks for camera and media-read permissions and, once every one is granted, opens an image picker
 * for a single picture whose result returns to the calling activity.
 */
package com.telrovex.app.uitls;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.telrovex.app.R;
import com.telrovex.app.permission.PermissionUtils;

import java.util.List;

public class Ocr {
    private static final int PERMISSIONS_REQUEST_CODE = 1;

    /**
     * 打开相册返回图片路径
     */
    public void takePhoto(Activity _context, int requstcode) {
        // The picker is launched only inside the grant callback, so nothing opens until the
        // permission request has been answered.
        PermissionUtils.requestCameraAndReadMediaPermission(_context, new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                // A partial grant does nothing here, so the caller receives no result for
                // requstcode at all.
                if (allGranted) {
                    // Minimum and maximum of one make this a single-image pick, isCamera adds a
                    // capture entry, and the chosen image comes back through the activity's
                    // onActivityResult under requstcode.
                    PictureSelector.create(_context)
                            .openGallery(PictureMimeType.ofImage())
                            .theme(R.style.picture_QQ_style)
                            .maxSelectNum(1)
                            .minSelectNum(1)
                            .imageSpanCount(3)
                            .selectionMode(1)
                            .previewImage(true)
                            .previewVideo(false)
                            .enablePreviewAudio(false)
                            .isCamera(true)
                            .isZoomAnim(true)
                            .compress(true)
                            .glideOverride(200, 200)
                            .isGif(false)
                            .openClickSound(false)
                            .forResult(requstcode);
                }
            }
        });
    }
}
