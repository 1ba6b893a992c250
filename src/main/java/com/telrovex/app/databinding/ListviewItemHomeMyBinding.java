/*
 * Wraps one home list row with two images, a bottom bar, two texts and a divider-like view, and
 * resolves them once into final fields. Rows come either from the inflate overloads, which inflate
 * the row layout and pass it to bind, or straight from bind on an existing row. bind checks six
 * children in a fixed order and fails on the first one absent from the row. Callers then read or
 * change the views through the fields and use getRoot to get the row itself.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ListviewItemHomeMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloudImg;

  @NonNull
  public final ImageView ivHomeMyItemImg;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final TextView tvLabelName;

  @NonNull
  public final TextView tvNewlyBuildText;

  @NonNull
  public final View vLin;

  private ListviewItemHomeMyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCloudImg,
      @NonNull ImageView ivHomeMyItemImg, @NonNull LinearLayout rlBottom,
      @NonNull TextView tvLabelName, @NonNull TextView tvNewlyBuildText, @NonNull View vLin) {
    this.rootView = rootView;
    this.ivCloudImg = ivCloudImg;
    this.ivHomeMyItemImg = ivHomeMyItemImg;
    this.rlBottom = rlBottom;
    this.tvLabelName = tvLabelName;
    this.tvNewlyBuildText = tvNewlyBuildText;
    this.vLin = vLin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemHomeMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemHomeMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the row layout params that match that parent without
    // adding it yet; the explicit addView below then attaches it, and that call needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listview_item_home_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemHomeMyBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // The six lookups run top to bottom; if iv_cloud_img is found but iv_home_my_item_img is not,
    // control jumps past the return and the exception names iv_home_my_item_img.
    missingId: {
      id = R.id.iv_cloud_img;
      ImageView ivCloudImg = rootView.findViewById(id);
      if (ivCloudImg == null) {
        break missingId;
      }

      id = R.id.iv_home_my_item_img;
      ImageView ivHomeMyItemImg = rootView.findViewById(id);
      if (ivHomeMyItemImg == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      // findViewById infers its type from this variable, so a view with this id that is not a
      // LinearLayout throws ClassCastException here instead of breaking to the exception below.
      LinearLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_label_name;
      TextView tvLabelName = rootView.findViewById(id);
      if (tvLabelName == null) {
        break missingId;
      }

      id = R.id.tv_newly_build_text;
      TextView tvNewlyBuildText = rootView.findViewById(id);
      if (tvNewlyBuildText == null) {
        break missingId;
      }

      id = R.id.v_lin;
      // Typed as plain View, so any kind of view with this id is accepted.
      View vLin = rootView.findViewById(id);
      if (vLin == null) {
        break missingId;
      }

      // The row's root must be a LinearLayout for this cast to succeed.
      return new ListviewItemHomeMyBinding((LinearLayout) rootView, ivCloudImg, ivHomeMyItemImg,
          rlBottom, tvLabelName, tvNewlyBuildText, vLin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
