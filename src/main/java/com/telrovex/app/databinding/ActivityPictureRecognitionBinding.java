/*
 * Binds the views of the activity_picture_recognition layout to typed fields. inflate creates the
 * tree and hands its root to bind, which checks each required child by id before the private
 * constructor stores them.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ActivityPictureRecognitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etImageContent;

  @NonNull
  public final ImageView ivBack;

  /**
   * Refers to the root layout itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llPictureRecognition;

  @NonNull
  public final TextView tvBreakTitle;

  @NonNull
  public final TextView tvSave;

  private ActivityPictureRecognitionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etImageContent, @NonNull ImageView ivBack,
      @NonNull LinearLayout llPictureRecognition, @NonNull TextView tvBreakTitle,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etImageContent = etImageContent;
    this.ivBack = ivBack;
    this.llPictureRecognition = llPictureRecognition;
    this.tvBreakTitle = tvBreakTitle;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters here; attaching happens separately below when
    // requested.
    View root = inflater.inflate(R.layout.activity_picture_recognition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureRecognitionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because each lookup first stores its id, a break leaves id naming the first missing view in
    // the order et_image_content, iv_back, tv_break_title, tv_save.
    missingId: {
      id = R.id.et_image_content;
      EditText etImageContent = rootView.findViewById(id);
      if (etImageContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Taken from the root by cast, not by id, so a root of another type throws
      // ClassCastException before tv_break_title is even checked.
      LinearLayout llPictureRecognition = (LinearLayout) rootView;

      id = R.id.tv_break_title;
      TextView tvBreakTitle = rootView.findViewById(id);
      if (tvBreakTitle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityPictureRecognitionBinding((LinearLayout) rootView, etImageContent, ivBack,
          llPictureRecognition, tvBreakTitle, tvSave);
    }
    // getResourceName yields the full package:id/entry name of the missing view, which becomes the
    // exception message instead of a partly filled binding being returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
