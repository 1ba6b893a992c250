/*
 * Holds typed references to the views of the layout_attr_shape layout: shape image views, radio
 * buttons and groups, three SeekbarControl views and a Switch. Both inflate overloads inflate the
 * layout and pass the root to bind. bind looks up each view by id in a fixed order and stops at
 * the first one that is missing. Otherwise it passes them all to the private constructor. No
 * nested bindings are built here, so every field is a plain view reference set once and never
 * reassigned.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRadioGroup;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeRadioButton;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;

public final class LayoutAttrShapeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeImageView imgRdbRect;

  @NonNull
  public final ShapeImageView imgRdbRound;

  @NonNull
  public final ShapeImageView imgRdbTriangle;

  @NonNull
  public final LinearLayout layoutCircle;

  @NonNull
  public final LinearLayout layoutFormat;

  /**
   * This is the same object as rootView, because bind casts the root instead of looking it up by
   * id.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutShape;

  @NonNull
  public final ShapeLinearLayout layoutShapeChoose;

  @NonNull
  public final LinearLayout layoutStyle;

  @NonNull
  public final ShapeRadioButton rdbElliptic;

  @NonNull
  public final ShapeRadioButton rdbFormat;

  @NonNull
  public final ShapeRadioButton rdbLineDash;

  @NonNull
  public final ShapeRadioButton rdbLineSolid;

  /**
   * Despite its prefix this is a RadioGroup, not a button. rdbLineDash and rdbLineSolid are
   * separate fields, and bind does not check how they are nested.
   */
  @NonNull
  public final RadioGroup rdbLineStyle;

  @NonNull
  public final ShapeRadioButton rdbPerfectCircle;

  @NonNull
  public final ShapeRadioButton rdbStyle;

  /**
   * Typed as ShapeRadioGroup, unlike rgSettingOptions and rdbLineStyle, which are plain
   * RadioGroup. If the layout declares an unrelated class for this id, the assignment of the found
   * view in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeRadioGroup rgRoundStyle;

  @NonNull
  public final RadioGroup rgSettingOptions;

  /**
   * The three SeekbarControl fields come from the app's own tubeprinter view package and are found
   * the same way as the framework views.
   */
  @NonNull
  public final SeekbarControl seekbarLineSize;

  @NonNull
  public final SeekbarControl seekbarRadius;

  @NonNull
  public final SeekbarControl seekbarSides;

  /**
   * A framework Switch rather than one of the shape library's view types.
   */
  @NonNull
  public final Switch switchInnerPadding;

  private LayoutAttrShapeBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeImageView imgRdbRect, @NonNull ShapeImageView imgRdbRound,
      @NonNull ShapeImageView imgRdbTriangle, @NonNull LinearLayout layoutCircle,
      @NonNull LinearLayout layoutFormat, @NonNull LinearLayout layoutRoot,
      @NonNull LinearLayout layoutShape, @NonNull ShapeLinearLayout layoutShapeChoose,
      @NonNull LinearLayout layoutStyle, @NonNull ShapeRadioButton rdbElliptic,
      @NonNull ShapeRadioButton rdbFormat, @NonNull ShapeRadioButton rdbLineDash,
      @NonNull ShapeRadioButton rdbLineSolid, @NonNull RadioGroup rdbLineStyle,
      @NonNull ShapeRadioButton rdbPerfectCircle, @NonNull ShapeRadioButton rdbStyle,
      @NonNull ShapeRadioGroup rgRoundStyle, @NonNull RadioGroup rgSettingOptions,
      @NonNull SeekbarControl seekbarLineSize, @NonNull SeekbarControl seekbarRadius,
      @NonNull SeekbarControl seekbarSides, @NonNull Switch switchInnerPadding) {
    this.rootView = rootView;
    this.imgRdbRect = imgRdbRect;
    this.imgRdbRound = imgRdbRound;
    this.imgRdbTriangle = imgRdbTriangle;
    this.layoutCircle = layoutCircle;
    this.layoutFormat = layoutFormat;
    this.layoutRoot = layoutRoot;
    this.layoutShape = layoutShape;
    this.layoutShapeChoose = layoutShapeChoose;
    this.layoutStyle = layoutStyle;
    this.rdbElliptic = rdbElliptic;
    this.rdbFormat = rdbFormat;
    this.rdbLineDash = rdbLineDash;
    this.rdbLineSolid = rdbLineSolid;
    this.rdbLineStyle = rdbLineStyle;
    this.rdbPerfectCircle = rdbPerfectCircle;
    this.rdbStyle = rdbStyle;
    this.rgRoundStyle = rgRoundStyle;
    this.rgSettingOptions = rgSettingOptions;
    this.seekbarLineSize = seekbarLineSize;
    this.seekbarRadius = seekbarRadius;
    this.seekbarSides = seekbarSides;
    this.switchInnerPadding = switchInnerPadding;
  }

  /**
   * Returns the view passed to bind, which for the inflate overloads is the top of the inflated
   * tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static LayoutAttrShapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttrShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params without attaching it,
    // and the addView below attaches it only once. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_attr_shape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttrShapeBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it names the view that was missing.
    int id;
    // Every break in this labelled block jumps past the return to the single error path after it.
    // The first null lookup therefore ends the search, and later views are never checked.
    missingId: {
      id = R.id.imgRdbRect;
      ShapeImageView imgRdbRect = rootView.findViewById(id);
      if (imgRdbRect == null) {
        break missingId;
      }

      id = R.id.imgRdbRound;
      ShapeImageView imgRdbRound = rootView.findViewById(id);
      if (imgRdbRound == null) {
        break missingId;
      }

      id = R.id.imgRdbTriangle;
      ShapeImageView imgRdbTriangle = rootView.findViewById(id);
      if (imgRdbTriangle == null) {
        break missingId;
      }

      id = R.id.layoutCircle;
      LinearLayout layoutCircle = rootView.findViewById(id);
      if (layoutCircle == null) {
        break missingId;
      }

      id = R.id.layoutFormat;
      LinearLayout layoutFormat = rootView.findViewById(id);
      if (layoutFormat == null) {
        break missingId;
      }

      // A cast instead of a lookup: a root that is not a LinearLayout throws ClassCastException
      // here, not the missing-view error.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.layoutShape;
      LinearLayout layoutShape = rootView.findViewById(id);
      if (layoutShape == null) {
        break missingId;
      }

      id = R.id.layoutShapeChoose;
      ShapeLinearLayout layoutShapeChoose = rootView.findViewById(id);
      if (layoutShapeChoose == null) {
        break missingId;
      }

      id = R.id.layoutStyle;
      LinearLayout layoutStyle = rootView.findViewById(id);
      if (layoutStyle == null) {
        break missingId;
      }

      id = R.id.rdbElliptic;
      ShapeRadioButton rdbElliptic = rootView.findViewById(id);
      if (rdbElliptic == null) {
        break missingId;
      }

      id = R.id.rdbFormat;
      ShapeRadioButton rdbFormat = rootView.findViewById(id);
      if (rdbFormat == null) {
        break missingId;
      }

      id = R.id.rdbLineDash;
      ShapeRadioButton rdbLineDash = rootView.findViewById(id);
      if (rdbLineDash == null) {
        break missingId;
      }

      id = R.id.rdbLineSolid;
      ShapeRadioButton rdbLineSolid = rootView.findViewById(id);
      if (rdbLineSolid == null) {
        break missingId;
      }

      id = R.id.rdbLineStyle;
      RadioGroup rdbLineStyle = rootView.findViewById(id);
      if (rdbLineStyle == null) {
        break missingId;
      }

      id = R.id.rdbPerfectCircle;
      ShapeRadioButton rdbPerfectCircle = rootView.findViewById(id);
      if (rdbPerfectCircle == null) {
        break missingId;
      }

      id = R.id.rdbStyle;
      ShapeRadioButton rdbStyle = rootView.findViewById(id);
      if (rdbStyle == null) {
        break missingId;
      }

      id = R.id.rgRoundStyle;
      ShapeRadioGroup rgRoundStyle = rootView.findViewById(id);
      if (rgRoundStyle == null) {
        break missingId;
      }

      id = R.id.rgSettingOptions;
      RadioGroup rgSettingOptions = rootView.findViewById(id);
      if (rgSettingOptions == null) {
        break missingId;
      }

      id = R.id.seekbarLineSize;
      SeekbarControl seekbarLineSize = rootView.findViewById(id);
      if (seekbarLineSize == null) {
        break missingId;
      }

      id = R.id.seekbarRadius;
      SeekbarControl seekbarRadius = rootView.findViewById(id);
      if (seekbarRadius == null) {
        break missingId;
      }

      id = R.id.seekbarSides;
      SeekbarControl seekbarSides = rootView.findViewById(id);
      if (seekbarSides == null) {
        break missingId;
      }

      id = R.id.switchInnerPadding;
      Switch switchInnerPadding = rootView.findViewById(id);
      if (switchInnerPadding == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root object fills both the rootView and
      // layoutRoot slots.
      return new LayoutAttrShapeBinding((LinearLayout) rootView, imgRdbRect, imgRdbRound,
          imgRdbTriangle, layoutCircle, layoutFormat, layoutRoot, layoutShape, layoutShapeChoose,
          layoutStyle, rdbElliptic, rdbFormat, rdbLineDash, rdbLineSolid, rdbLineStyle,
          rdbPerfectCircle, rdbStyle, rgRoundStyle, rgSettingOptions, seekbarLineSize, seekbarRadius,
          seekbarSides, switchInnerPadding);
    }
    // The missing id is turned into its package:type/name resource string, so a tree lacking
    // switchInnerPadding names that id in the message instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
