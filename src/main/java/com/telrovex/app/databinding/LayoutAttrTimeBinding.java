/*
 * Holds typed references to the views of the time-attribute panel inflated from
 * R.layout.layout_attr_time. inflate passes the root to bind. bind checks each required id in
 * turn, builds the typeface sub-binding through LayoutAttrTypefaceBinding.bind, and throws a
 * NullPointerException naming the first id not found. The root view must be a LinearLayout,
 * because bind casts it for both rootView and layoutRoot.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeRadioButton;
import com.telrovex.app.R;

public final class LayoutAttrTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAttrTypefaceBinding layoutAttrTypeface;

  @NonNull
  public final LinearLayout layoutFormat;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutStyle;

  @NonNull
  public final ShapeRadioButton rdbFormat;

  @NonNull
  public final ShapeRadioButton rdbStyle;

  @NonNull
  public final RadioGroup rgSettingOptions;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateFormat;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeFormat;

  /**
   * Private, so only bind creates instances, and only after every view has been found.
   */
  private LayoutAttrTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAttrTypefaceBinding layoutAttrTypeface, @NonNull LinearLayout layoutFormat,
      @NonNull LinearLayout layoutRoot, @NonNull LinearLayout layoutStyle,
      @NonNull ShapeRadioButton rdbFormat, @NonNull ShapeRadioButton rdbStyle,
      @NonNull RadioGroup rgSettingOptions, @NonNull TextView tvDate, @NonNull TextView tvDateFormat,
      @NonNull TextView tvTime, @NonNull TextView tvTimeFormat) {
    this.rootView = rootView;
    this.layoutAttrTypeface = layoutAttrTypeface;
    this.layoutFormat = layoutFormat;
    this.layoutRoot = layoutRoot;
    this.layoutStyle = layoutStyle;
    this.rdbFormat = rdbFormat;
    this.rdbStyle = rdbStyle;
    this.rgSettingOptions = rgSettingOptions;
    this.tvDate = tvDate;
    this.tvDateFormat = tvDateFormat;
    this.tvTime = tvTime;
    this.tvTimeFormat = tvTimeFormat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttrTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttrTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return this layout's root;
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.layout_attr_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttrTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block, leaving id set to the id that failed for the
    // error message below. Example: if tvDate is missing, the lookups for tvDateFormat, tvTime and
    // tvTimeFormat are skipped.
    missingId: {
      id = R.id.layoutAttrTypeface;
      View layoutAttrTypeface = rootView.findViewById(id);
      if (layoutAttrTypeface == null) {
        break missingId;
      }
      // The nested bind runs only on a non-null view. Any child missing from the typeface subtree
      // throws there with that child's id.
      LayoutAttrTypefaceBinding binding_layoutAttrTypeface = LayoutAttrTypefaceBinding.bind(layoutAttrTypeface);

      id = R.id.layoutFormat;
      LinearLayout layoutFormat = rootView.findViewById(id);
      if (layoutFormat == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with ClassCastException here rather than with the
      // missing-view message.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.layoutStyle;
      LinearLayout layoutStyle = rootView.findViewById(id);
      if (layoutStyle == null) {
        break missingId;
      }

      id = R.id.rdbFormat;
      ShapeRadioButton rdbFormat = rootView.findViewById(id);
      if (rdbFormat == null) {
        break missingId;
      }

      id = R.id.rdbStyle;
      ShapeRadioButton rdbStyle = rootView.findViewById(id);
      if (rdbStyle == null) {
        break missingId;
      }

      id = R.id.rgSettingOptions;
      RadioGroup rgSettingOptions = rootView.findViewById(id);
      if (rgSettingOptions == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateFormat;
      TextView tvDateFormat = rootView.findViewById(id);
      if (tvDateFormat == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeFormat;
      TextView tvTimeFormat = rootView.findViewById(id);
      if (tvTimeFormat == null) {
        break missingId;
      }

      return new LayoutAttrTimeBinding((LinearLayout) rootView, binding_layoutAttrTypeface,
          layoutFormat, layoutRoot, layoutStyle, rdbFormat, rdbStyle, rgSettingOptions, tvDate,
          tvDateFormat, tvTime, tvTimeFormat);
    }
    // Turns the numeric id into its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
