/*
 * Holds typed references to the views that bind finds by id in line_layout_yy: two ImageViews,
 * three inner LinearLayouts, a RadioButton, a RadioGroup, two SeekbarControl instances and a
 * Switch. inflate inflates that layout and hands the root to bind, which can also be called on a
 * view inflated elsewhere from the same layout. bind checks the ids one at a time and either
 * builds the instance through the private constructor or throws, so the fields are never null.
 * lineLayout and getRoot both give the root LinearLayout.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class LineLayoutYyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dashed;

  /**
   * Not looked up by id: bind stores the root here, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final LinearLayout lineType;

  @NonNull
  public final LinearLayout llAntwhite;

  @NonNull
  public final LinearLayout llAttrs;

  @NonNull
  public final RadioButton rbTimeLayoutFormat;

  @NonNull
  public final RadioGroup rgTimeLayout;

  @NonNull
  public final SeekbarControl seekbarLineSize;

  @NonNull
  public final SeekbarControl seekbarLineSpace;

  @NonNull
  public final ImageView solid;

  /**
   * Typed as the framework Switch, so the view at switch_ant_white must be a Switch or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch switchAntWhite;

  private LineLayoutYyBinding(@NonNull LinearLayout rootView, @NonNull ImageView dashed,
      @NonNull LinearLayout lineLayout, @NonNull LinearLayout lineType,
      @NonNull LinearLayout llAntwhite, @NonNull LinearLayout llAttrs,
      @NonNull RadioButton rbTimeLayoutFormat, @NonNull RadioGroup rgTimeLayout,
      @NonNull SeekbarControl seekbarLineSize, @NonNull SeekbarControl seekbarLineSpace,
      @NonNull ImageView solid, @NonNull Switch switchAntWhite) {
    this.rootView = rootView;
    this.dashed = dashed;
    this.lineLayout = lineLayout;
    this.lineType = lineType;
    this.llAntwhite = llAntwhite;
    this.llAttrs = llAttrs;
    this.rbTimeLayoutFormat = rbTimeLayoutFormat;
    this.rgTimeLayout = rgTimeLayout;
    this.seekbarLineSize = seekbarLineSize;
    this.seekbarLineSpace = seekbarLineSpace;
    this.solid = solid;
    this.switchAntWhite = switchAntWhite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineLayoutYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineLayoutYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root is returned; a non-null parent still
    // supplies layout params for that root.
    View root = inflater.inflate(R.layout.line_layout_yy, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineLayoutYyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it holds the first id that was not
    // found, and the views after it are not searched.
    missingId: {
      id = R.id.dashed;
      ImageView dashed = rootView.findViewById(id);
      if (dashed == null) {
        break missingId;
      }

      // Taken from the root with no null check; a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout lineLayout = (LinearLayout) rootView;

      id = R.id.line_type;
      LinearLayout lineType = rootView.findViewById(id);
      if (lineType == null) {
        break missingId;
      }

      id = R.id.ll_antwhite;
      LinearLayout llAntwhite = rootView.findViewById(id);
      if (llAntwhite == null) {
        break missingId;
      }

      id = R.id.ll_attrs;
      LinearLayout llAttrs = rootView.findViewById(id);
      if (llAttrs == null) {
        break missingId;
      }

      id = R.id.rb_time_layout_format;
      RadioButton rbTimeLayoutFormat = rootView.findViewById(id);
      if (rbTimeLayoutFormat == null) {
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

      id = R.id.seekbar_line_space;
      SeekbarControl seekbarLineSpace = rootView.findViewById(id);
      if (seekbarLineSpace == null) {
        break missingId;
      }

      id = R.id.solid;
      ImageView solid = rootView.findViewById(id);
      if (solid == null) {
        break missingId;
      }

      id = R.id.switch_ant_white;
      // findViewById returns the type the variable asks for, so a view of another class at this id
      // throws ClassCastException on this assignment rather than returning null.
      Switch switchAntWhite = rootView.findViewById(id);
      if (switchAntWhite == null) {
        break missingId;
      }

      return new LineLayoutYyBinding((LinearLayout) rootView, dashed, lineLayout, lineType,
          llAntwhite, llAttrs, rbTimeLayoutFormat, rgTimeLayout, seekbarLineSize, seekbarLineSpace,
          solid, switchAntWhite);
    }
    // Gives the failing id in package:id/name form; for example, if solid is absent, the name ends
    // in id/solid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
