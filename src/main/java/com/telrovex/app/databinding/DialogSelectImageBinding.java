/*
 * Wraps the dialog_select_image layout, whose root is a RelativeLayout, together with three
 * Buttons found beneath it. inflate creates the tree and hands it to bind, which looks up the
 * album, cancel and take-photo buttons and throws naming the first missing one. The rlSelectImage
 * field is not looked up by id: it is the root itself, so it and getRoot return the same object.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class DialogSelectImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAlbum;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnTakePhoto;

  /**
   * Same object as rootView, so changes through either reference affect the one root view.
   */
  @NonNull
  public final RelativeLayout rlSelectImage;

  private DialogSelectImageBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAlbum,
      @NonNull Button btnCancel, @NonNull Button btnTakePhoto,
      @NonNull RelativeLayout rlSelectImage) {
    this.rootView = rootView;
    this.btnAlbum = btnAlbum;
    this.btnCancel = btnCancel;
    this.btnTakePhoto = btnTakePhoto;
    this.rlSelectImage = rlSelectImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so that root is the layout's RelativeLayout, not the
    // parent. This path requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_album;
      Button btnAlbum = rootView.findViewById(id);
      if (btnAlbum == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_take_photo;
      Button btnTakePhoto = rootView.findViewById(id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      // Taken from the root instead of from an id lookup, so it cannot be missing. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlSelectImage = (RelativeLayout) rootView;

      return new DialogSelectImageBinding((RelativeLayout) rootView, btnAlbum, btnCancel,
          btnTakePhoto, rlSelectImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
