/*
 * Binds one home-screen grid or list cell holding an image and a name text over a FrameLayout
 * root. The inflate overloads build the cell and call bind, and bind can also wrap a cell view
 * that already exists. Both children are resolved once into final fields, which callers use to
 * fill the cell.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ListviewItemNewHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPrimaryClassificationImg;

  /**
   * Named with an iv prefix but holds a TextView, so text is set through it.
   */
  @NonNull
  public final TextView ivPrimaryClassificationName;

  private ListviewItemNewHomeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPrimaryClassificationImg,
      @NonNull TextView ivPrimaryClassificationName) {
    this.rootView = rootView;
    this.ivPrimaryClassificationImg = ivPrimaryClassificationImg;
    this.ivPrimaryClassificationName = ivPrimaryClassificationName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the addView below attaches the cell, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listview_item_new_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemNewHomeBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // The image is checked first, so a cell lacking both children reports
    // iv_primary_classification_img.
    missingId: {
      id = R.id.iv_primary_classification_img;
      ImageView ivPrimaryClassificationImg = rootView.findViewById(id);
      if (ivPrimaryClassificationImg == null) {
        break missingId;
      }

      id = R.id.iv_primary_classification_name;
      // A non-TextView under this id throws ClassCastException at this assignment.
      TextView ivPrimaryClassificationName = rootView.findViewById(id);
      if (ivPrimaryClassificationName == null) {
        break missingId;
      }

      // The cell's root must be a FrameLayout, or this cast throws ClassCastException.
      return new ListviewItemNewHomeBinding((FrameLayout) rootView, ivPrimaryClassificationImg,
          ivPrimaryClassificationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
