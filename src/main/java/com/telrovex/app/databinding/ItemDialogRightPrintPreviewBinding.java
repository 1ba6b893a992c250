/*
 * Binds a RelativeLayout-rooted preview item whose fields are an ImageView, the FrameLayout around
 * it and two TextViews. inflate builds the tree and calls bind. bind resolves the four children in
 * the order the fields are declared and stops at the first one it cannot find. It then reports
 * that view's resource name in a NullPointerException, so a returned binding is always complete.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ItemDialogRightPrintPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPrintPreview;

  @NonNull
  public final FrameLayout layoutPreviewImage;

  @NonNull
  public final TextView tvLabelWH;

  @NonNull
  public final TextView tvRepeatCount;

  private ItemDialogRightPrintPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgPrintPreview, @NonNull FrameLayout layoutPreviewImage,
      @NonNull TextView tvLabelWH, @NonNull TextView tvRepeatCount) {
    this.rootView = rootView;
    this.imgPrintPreview = imgPrintPreview;
    this.layoutPreviewImage = layoutPreviewImage;
    this.tvLabelWH = tvLabelWH;
    this.tvRepeatCount = tvRepeatCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogRightPrintPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogRightPrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params sized for that parent; the
    // explicit addView then attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.item_dialog_right_print_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogRightPrintPreviewBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept outside the labeled block so the failure path after it can
    // still read it.
    int id;
    missingId: {
      id = R.id.imgPrintPreview;
      ImageView imgPrintPreview = rootView.findViewById(id);
      if (imgPrintPreview == null) {
        break missingId;
      }

      // The FrameLayout is looked up by its own ID, not reached through the ImageView, so the two
      // are bound independently of how they nest.
      id = R.id.layoutPreviewImage;
      FrameLayout layoutPreviewImage = rootView.findViewById(id);
      if (layoutPreviewImage == null) {
        break missingId;
      }

      id = R.id.tvLabelWH;
      TextView tvLabelWH = rootView.findViewById(id);
      if (tvLabelWH == null) {
        break missingId;
      }

      // This is the last lookup; if all four succeed, nothing after the block runs.
      id = R.id.tvRepeatCount;
      TextView tvRepeatCount = rootView.findViewById(id);
      if (tvRepeatCount == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; the four found views are passed on in
      // field order.
      return new ItemDialogRightPrintPreviewBinding((RelativeLayout) rootView, imgPrintPreview,
          layoutPreviewImage, tvLabelWH, tvRepeatCount);
    }
    // A break from any of the four checks lands here, with id left at the view that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
