/*
 * Binds one logo list row holding a logo image and a delete image over a RelativeLayout root. New
 * rows come from inflate, which passes its inflated view to bind; bind alone wraps a row view that
 * already exists. Both images are found once and kept in final fields.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ListviewItemLogoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeleteLogo;

  @NonNull
  public final ImageView ivLogo;

  private ListviewItemLogoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDeleteLogo, @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.ivDeleteLogo = ivDeleteLogo;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the row params that suit that parent;
    // the addView below fails on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.listview_item_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemLogoBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // If iv_delete_logo is missing, iv_logo is never looked up, and only iv_delete_logo is named
    // in the exception.
    missingId: {
      id = R.id.iv_delete_logo;
      ImageView ivDeleteLogo = rootView.findViewById(id);
      if (ivDeleteLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // The row's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ListviewItemLogoBinding((RelativeLayout) rootView, ivDeleteLogo, ivLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
