/*
 * Binds the views of the rectanger_layout_yy resource to typed final fields. It follows the same
 * path as the other bindings here: inflate creates the tree, and bind finds every required id
 * under the root and then either builds the binding or throws, naming the first missing id.
 * Several id names match those in RectangerLayoutBinding but resolve to different view classes
 * here, so fields with the same name are not interchangeable between the two bindings.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;

/**
 * Built only through bind, so each field refers to a view that was present in the layout when bind
 * ran.
 */
public final class RectangerLayoutYyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView in this layout, while RectangerLayoutBinding binds the same id to a
   * ShapeRadioButton; the lookup casts to whichever type the field declares.
   */
  @NonNull
  public final ImageView bt1;

  @NonNull
  public final ImageView bt3;

  @NonNull
  public final ImageView bt4;

  @NonNull
  public final Button btnCarryOutShapeLayout;

  @NonNull
  public final ImageView circular;

  @NonNull
  public final ImageView dashed;

  @NonNull
  public final ImageView ellipse;

  @NonNull
  public final LinearLayout llAttrs;

  /**
   * Shares the ll_number_edges id with a ShapeLinearLayout in RectangerLayoutBinding, but in this
   * layout that id marks a SeekbarControl.
   */
  @NonNull
  public final SeekbarControl llNumberEdges;

  @NonNull
  public final LinearLayout llRoundStyle;

  /**
   * A LinearLayout here, so RadioGroup methods such as check are not available on it.
   */
  @NonNull
  public final LinearLayout radio1;

  @NonNull
  public final RadioButton rbTimeLayoutFormat;

  /**
   * The same object as the private root; bind assigns it from the root without an id lookup.
   */
  @NonNull
  public final LinearLayout rectangerLayoutYy;

  @NonNull
  public final Switch rgFillrect;

  @NonNull
  public final RadioGroup rgTimeLayout;

  @NonNull
  public final SeekbarControl seekbarLineSize;

  @NonNull
  public final SeekbarControl seekbarRadius;

  @NonNull
  public final ImageView solid;

  /**
   * Adjacent parameters often share ImageView, LinearLayout or SeekbarControl, so reordering the
   * call in bind would compile but bind the wrong views.
   */
  private RectangerLayoutYyBinding(@NonNull LinearLayout rootView, @NonNull ImageView bt1,
      @NonNull ImageView bt3, @NonNull ImageView bt4, @NonNull Button btnCarryOutShapeLayout,
      @NonNull ImageView circular, @NonNull ImageView dashed, @NonNull ImageView ellipse,
      @NonNull LinearLayout llAttrs, @NonNull SeekbarControl llNumberEdges,
      @NonNull LinearLayout llRoundStyle, @NonNull LinearLayout radio1,
      @NonNull RadioButton rbTimeLayoutFormat, @NonNull LinearLayout rectangerLayoutYy,
      @NonNull Switch rgFillrect, @NonNull RadioGroup rgTimeLayout,
      @NonNull SeekbarControl seekbarLineSize, @NonNull SeekbarControl seekbarRadius,
      @NonNull ImageView solid) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.btnCarryOutShapeLayout = btnCarryOutShapeLayout;
    this.circular = circular;
    this.dashed = dashed;
    this.ellipse = ellipse;
    this.llAttrs = llAttrs;
    this.llNumberEdges = llNumberEdges;
    this.llRoundStyle = llRoundStyle;
    this.radio1 = radio1;
    this.rbTimeLayoutFormat = rbTimeLayoutFormat;
    this.rectangerLayoutYy = rectangerLayoutYy;
    this.rgFillrect = rgFillrect;
    this.rgTimeLayout = rgTimeLayout;
    this.seekbarLineSize = seekbarLineSize;
    this.seekbarRadius = seekbarRadius;
    this.solid = solid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RectangerLayoutYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent; the one-argument overload always
   * passes null and false.
   */
  @NonNull
  public static RectangerLayoutYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout's own root, which bind requires, and
    // attaching happens only in the step below.
    View root = inflater.inflate(R.layout.rectanger_layout_yy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RectangerLayoutYyBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup fails, id still holds that lookup's id as control leaves the block, and the
    // code after the block reports it. The lookup order decides which id is named when several are
    // missing.
    missingId: {
      id = R.id.bt1;
      ImageView bt1 = rootView.findViewById(id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt3;
      ImageView bt3 = rootView.findViewById(id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.bt4;
      ImageView bt4 = rootView.findViewById(id);
      if (bt4 == null) {
        break missingId;
      }

      id = R.id.btn_carry_out_shape_layout;
      Button btnCarryOutShapeLayout = rootView.findViewById(id);
      if (btnCarryOutShapeLayout == null) {
        break missingId;
      }

      id = R.id.circular;
      ImageView circular = rootView.findViewById(id);
      if (circular == null) {
        break missingId;
      }

      id = R.id.dashed;
      ImageView dashed = rootView.findViewById(id);
      if (dashed == null) {
        break missingId;
      }

      id = R.id.ellipse;
      ImageView ellipse = rootView.findViewById(id);
      if (ellipse == null) {
        break missingId;
      }

      id = R.id.ll_attrs;
      LinearLayout llAttrs = rootView.findViewById(id);
      if (llAttrs == null) {
        break missingId;
      }

      id = R.id.ll_number_edges;
      SeekbarControl llNumberEdges = rootView.findViewById(id);
      if (llNumberEdges == null) {
        break missingId;
      }

      id = R.id.ll_round_style;
      LinearLayout llRoundStyle = rootView.findViewById(id);
      if (llRoundStyle == null) {
        break missingId;
      }

      id = R.id.radio1;
      LinearLayout radio1 = rootView.findViewById(id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.rb_time_layout_format;
      RadioButton rbTimeLayoutFormat = rootView.findViewById(id);
      if (rbTimeLayoutFormat == null) {
        break missingId;
      }

      // Cast without a lookup; a root that is not a LinearLayout throws ClassCastException here,
      // but only after the preceding lookups pass.
      LinearLayout rectangerLayoutYy = (LinearLayout) rootView;

      id = R.id.rg_fillrect;
      Switch rgFillrect = rootView.findViewById(id);
      if (rgFillrect == null) {
        break missingId;
      }

      id = R.id.rg_time_layout;
      RadioGroup rgTimeLayout = rootView.findViewById(id);
      if (rgTimeLayout == null) {
        break missingId;
      }

      id = R.id.seekbar_line_size;
      SeekbarControl seekbarLineSize = rootView.findViewById(id);
      if (seekbarLineSize == null) {
        break missingId;
      }

      // Reads seekbar_radius, a different id from the seekbarRadius read by
      // RectangerLayoutBinding.
      id = R.id.seekbar_radius;
      SeekbarControl seekbarRadius = rootView.findViewById(id);
      if (seekbarRadius == null) {
        break missingId;
      }

      id = R.id.solid;
      ImageView solid = rootView.findViewById(id);
      if (solid == null) {
        break missingId;
      }

      // rootView is passed as both the root and rectangerLayoutYy, matching the constructor's
      // parameter order.
      return new RectangerLayoutYyBinding((LinearLayout) rootView, bt1, bt3, bt4,
          btnCarryOutShapeLayout, circular, dashed, ellipse, llAttrs, llNumberEdges, llRoundStyle,
          radio1, rbTimeLayoutFormat, rectangerLayoutYy, rgFillrect, rgTimeLayout, seekbarLineSize,
          seekbarRadius, solid);
    }
    // Turns the failing numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
