/*
 * Binds an item whose root is a ShapeFrameLayout holding an ImageView and a TextView. inflate
 * builds the tree and passes its root to bind. bind looks up the image and the text by ID. The
 * layoutRoot field is the root itself, so getRoot and layoutRoot give the same view. A missing
 * child makes bind throw a NullPointerException naming its ID.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.telrovex.app.R;

public final class ItemHomeTemplateTwoClassBinding implements ViewBinding {
  @NonNull
  private final ShapeFrameLayout rootView;

  @NonNull
  public final ImageView imgSelectedStatus;

  @NonNull
  public final ShapeFrameLayout layoutRoot;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeTemplateTwoClassBinding(@NonNull ShapeFrameLayout rootView,
      @NonNull ImageView imgSelectedStatus, @NonNull ShapeFrameLayout layoutRoot,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgSelectedStatus = imgSelectedStatus;
    this.layoutRoot = layoutRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTemplateTwoClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTemplateTwoClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; addView below attaches the root only when the
    // caller asks for it.
    View root = inflater.inflate(R.layout.item_home_template_two_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTemplateTwoClassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is stored before the search so the failure path can report it if findViewById
      // returns null.
      id = R.id.imgSelectedStatus;
      ImageView imgSelectedStatus = rootView.findViewById(id);
      if (imgSelectedStatus == null) {
        break missingId;
      }

      // layoutRoot is the root itself, not a child, so no lookup or null check is needed and id
      // stays at the previous lookup.
      ShapeFrameLayout layoutRoot = (ShapeFrameLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the root and once as layoutRoot.
      return new ItemHomeTemplateTwoClassBinding((ShapeFrameLayout) rootView, imgSelectedStatus,
          layoutRoot, tvTitle);
    }
    // Reached only after a break; the recorded ID is turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
