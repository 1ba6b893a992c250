/*
 * Binds a list row whose only child reference is one image, placed under a ConstraintLayout root.
 * inflate builds the row and hands it to bind, while bind alone can wrap a row view that already
 * exists. The single image is resolved once and kept in a final field.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ListviewItemImageYyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImageYyItem;

  private ListviewItemImageYyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImageYyItem) {
    this.rootView = rootView;
    this.ivImageYyItem = ivImageYyItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemImageYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemImageYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attaching waits for the addView
    // below, which fails on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.listview_item_image_yy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemImageYyBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // With one lookup the only possible failure is this id, which is then turned into its
      // resource name for the message.
      id = R.id.iv_image_yy_item;
      ImageView ivImageYyItem = rootView.findViewById(id);
      if (ivImageYyItem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ListviewItemImageYyBinding((ConstraintLayout) rootView, ivImageYyItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
