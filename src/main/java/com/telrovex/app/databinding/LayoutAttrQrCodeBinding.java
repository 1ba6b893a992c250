/*
 * Holds typed references to the views of the layout_attr_qr_code layout so callers can reach them
 * without doing their own lookups. Either inflate overload builds the view tree and passes its
 * root to bind. A caller that already has a tree can call bind directly. bind finds every required
 * view by id, wraps the two nested sections in their own binding objects, and hands everything to
 * the private constructor. Every field is final and set once, so a binding reflects only the tree
 * it was built from.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeRadioButton;
import com.telrovex.app.R;

public final class LayoutAttrQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a binding object, not a view: bind builds it with LayoutAttrExcelBinding.bind from the
   * view whose id is layoutAttrExcel.
   */
  @NonNull
  public final LayoutAttrExcelBinding layoutAttrExcel;

  @NonNull
  public final LayoutAttrTypefaceBinding layoutAttrTypeface;

  @NonNull
  public final LinearLayout layoutFormat;

  /**
   * This is the same object as rootView, because bind casts the root to LinearLayout instead of
   * looking it up by id.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutStyle;

  @NonNull
  public final ShapeLinearLayout layoutTextPosition;

  @NonNull
  public final LinearLayout layoutTypeface;

  @NonNull
  public final ShapeRadioButton rdbFormat;

  @NonNull
  public final ShapeRadioButton rdbStyle;

  @NonNull
  public final ShapeRadioButton rdbTypeface;

  @NonNull
  public final RadioGroup rgSettingOptions;

  /**
   * Each of the three text-position image views is looked up separately and none is optional, so a
   * layout lacking any one of them makes bind fail.
   */
  @NonNull
  public final ShapeImageView tvTextPositionBottom;

  @NonNull
  public final ShapeImageView tvTextPositionNo;

  @NonNull
  public final ShapeImageView tvTextPositionTop;

  private LayoutAttrQrCodeBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAttrExcelBinding layoutAttrExcel,
      @NonNull LayoutAttrTypefaceBinding layoutAttrTypeface,
      @NonNull LinearLayout layoutFormat, @NonNull LinearLayout layoutRoot,
      @NonNull LinearLayout layoutStyle, @NonNull ShapeLinearLayout layoutTextPosition,
      @NonNull LinearLayout layoutTypeface, @NonNull ShapeRadioButton rdbFormat,
      @NonNull ShapeRadioButton rdbStyle, @NonNull ShapeRadioButton rdbTypeface,
      @NonNull RadioGroup rgSettingOptions, @NonNull ShapeImageView tvTextPositionBottom,
      @NonNull ShapeImageView tvTextPositionNo, @NonNull ShapeImageView tvTextPositionTop) {
    this.rootView = rootView;
    this.layoutAttrExcel = layoutAttrExcel;
    this.layoutAttrTypeface = layoutAttrTypeface;
    this.layoutFormat = layoutFormat;
    this.layoutRoot = layoutRoot;
    this.layoutStyle = layoutStyle;
    this.layoutTextPosition = layoutTextPosition;
    this.layoutTypeface = layoutTypeface;
    this.rdbFormat = rdbFormat;
    this.rdbStyle = rdbStyle;
    this.rdbTypeface = rdbTypeface;
    this.rgSettingOptions = rgSettingOptions;
    this.tvTextPositionBottom = tvTextPositionBottom;
    this.tvTextPositionNo = tvTextPositionNo;
    this.tvTextPositionTop = tvTextPositionTop;
  }

  /**
   * Returns the view passed to bind; for the inflate overloads that is the top of the freshly
   * inflated tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static LayoutAttrQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttrQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout params for the root
    // without attaching it. The addView below then attaches it only once. If attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_attr_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttrQrCodeBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when a break leaves the labelled block
    // the error below names exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.layoutAttrExcel;
      View layoutAttrExcel = rootView.findViewById(id);
      if (layoutAttrExcel == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the later lookups, so any
      // exception it throws comes ahead of a missing-id report for views further down.
      LayoutAttrExcelBinding binding_layoutAttrExcel = LayoutAttrExcelBinding.bind(layoutAttrExcel);

      id = R.id.layoutAttrTypeface;
      View layoutAttrTypeface = rootView.findViewById(id);
      if (layoutAttrTypeface == null) {
        break missingId;
      }
      LayoutAttrTypefaceBinding binding_layoutAttrTypeface = LayoutAttrTypefaceBinding.bind(layoutAttrTypeface);

      id = R.id.layoutFormat;
      LinearLayout layoutFormat = rootView.findViewById(id);
      if (layoutFormat == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.layoutStyle;
      LinearLayout layoutStyle = rootView.findViewById(id);
      if (layoutStyle == null) {
        break missingId;
      }

      id = R.id.layoutTextPosition;
      ShapeLinearLayout layoutTextPosition = rootView.findViewById(id);
      if (layoutTextPosition == null) {
        break missingId;
      }

      id = R.id.layoutTypeface;
      LinearLayout layoutTypeface = rootView.findViewById(id);
      if (layoutTypeface == null) {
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

      id = R.id.rdbTypeface;
      ShapeRadioButton rdbTypeface = rootView.findViewById(id);
      if (rdbTypeface == null) {
        break missingId;
      }

      id = R.id.rgSettingOptions;
      RadioGroup rgSettingOptions = rootView.findViewById(id);
      if (rgSettingOptions == null) {
        break missingId;
      }

      id = R.id.tvTextPositionBottom;
      ShapeImageView tvTextPositionBottom = rootView.findViewById(id);
      if (tvTextPositionBottom == null) {
        break missingId;
      }

      id = R.id.tvTextPositionNo;
      ShapeImageView tvTextPositionNo = rootView.findViewById(id);
      if (tvTextPositionNo == null) {
        break missingId;
      }

      id = R.id.tvTextPositionTop;
      ShapeImageView tvTextPositionTop = rootView.findViewById(id);
      if (tvTextPositionTop == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; rootView is passed both as the root and as
      // layoutRoot.
      return new LayoutAttrQrCodeBinding((LinearLayout) rootView, binding_layoutAttrExcel,
          binding_layoutAttrTypeface, layoutFormat, layoutRoot, layoutStyle, layoutTextPosition,
          layoutTypeface, rdbFormat, rdbStyle, rdbTypeface, rgSettingOptions, tvTextPositionBottom,
          tvTextPositionNo, tvTextPositionTop);
    }
    // The numeric id is turned into its full resource name for the message, so a tree without
    // tvTextPositionTop reports that id's package:type/name string. Only the first missing view,
    // in lookup order, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
