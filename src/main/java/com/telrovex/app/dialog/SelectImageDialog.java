/*
 * Image-source chooser with camera, album and cancel actions, shown as soon as it is constructed.
 * Unlike LogOffDialog and SaveTemplateDialogUtils, touching outside closes it, and so does tapping
 * rl_select_image; neither calls the listener.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.telrovex.app.R;

public class SelectImageDialog {

    private final MyDialog dialog;

    public SelectImageDialog(Context context, OnClickListener listener) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_select_image, null);
        dialog = new MyDialog(context, 0, 0, inflate, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);

        inflate.findViewById(R.id.rl_select_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        // Here the listener runs before dismiss, the reverse of the other dialogs in this package,
        // so the callback runs while the dialog is still showing.
        inflate.findViewById(R.id.btn_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTakePhotoClickListener();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        inflate.findViewById(R.id.btn_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAlbumClickListener();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        // Cancel only dismisses. The listener has no cancel method, so callers are never told
        // about it.
        inflate.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    public interface OnClickListener {
        void onTakePhotoClickListener();

        void onAlbumClickListener();
    }
}
