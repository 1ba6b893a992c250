/*
 * Binds the views of the layout_attr_table resource to typed final fields, so callers can use them
 * without their own lookups. An instance comes from either inflate overload, which both end in
 * bind, or from calling bind on a root that is already inflated. bind resolves every required view
 * by id and wraps the two included sub-layouts in their own binding classes. Only then does it
 * call the private constructor, so a half-built binding is never returned. A missing view stops
 * the process with a NullPointerException naming its id, and the root must be a LinearLayout.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeRadioButton;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;

/**
 * Holds only view references, set once in the constructor, so a binding stays tied to the tree it
 * was bound to. Inflating the layout again needs a new binding.
 */
public final class LayoutAttrTableBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as LinearLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeImageView btnCellSplitMerge;

  @NonNull
  public final ImageView imgColumAdd;

  @NonNull
  public final ImageView imgColumSub;

  @NonNull
  public final ImageView imgRowAdd;

  @NonNull
  public final ImageView imgRowSub;

  /**
   * Holds the binding built for the included layout, not a plain View; its children are reached
   * through that binding's own fields.
   */
  @NonNull
  public final LayoutAttrExcelBinding layoutAttrExcel;

  @NonNull
  public final LayoutAttrTypefaceBinding layoutAttrTypeface;

  @NonNull
  public final LinearLayout layoutCellChooseMode;

  @NonNull
  public final LinearLayout layoutFormat;

  /**
   * Refers to the same object as rootView, because bind takes the root itself rather than looking
   * it up by id.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutSpacing;

  @NonNull
  public final LinearLayout layoutStyle;

  @NonNull
  public final LinearLayout layoutTable;

  @NonNull
  public final LinearLayout layoutTableColum;

  @NonNull
  public final LinearLayout layoutTableRow;

  @NonNull
  public final LinearLayout layoutTypeface;

  @NonNull
  public final ShapeRadioButton rdbCellMultiple;

  @NonNull
  public final ShapeRadioButton rdbCellSingle;

  @NonNull
  public final ShapeRadioButton rdbFormat;

  @NonNull
  public final RadioGroup rdbLineStyle;

  @NonNull
  public final ShapeRadioButton rdbSpacing;

  @NonNull
  public final ShapeRadioButton rdbStyle;

  @NonNull
  public final ShapeRadioButton rdbTable;

  @NonNull
  public final ShapeRadioButton rdbTypeface;

  @NonNull
  public final RadioGroup rgSettingOptions;

  @NonNull
  public final SeekbarControl seekbarLineSize;

  @NonNull
  public final SeekbarControl seekbarLineSpace;

  @NonNull
  public final SeekbarControl seekbarWordSpace;

  @NonNull
  public final TextView tvColum;

  @NonNull
  public final TextView tvRow;

  private LayoutAttrTableBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeImageView btnCellSplitMerge, @NonNull ImageView imgColumAdd,
      @NonNull ImageView imgColumSub, @NonNull ImageView imgRowAdd, @NonNull ImageView imgRowSub,
      @NonNull LayoutAttrExcelBinding layoutAttrExcel,
      @NonNull LayoutAttrTypefaceBinding layoutAttrTypeface,
      @NonNull LinearLayout layoutCellChooseMode, @NonNull LinearLayout layoutFormat,
      @NonNull LinearLayout layoutRoot, @NonNull LinearLayout layoutSpacing,
      @NonNull LinearLayout layoutStyle, @NonNull LinearLayout layoutTable,
      @NonNull LinearLayout layoutTableColum, @NonNull LinearLayout layoutTableRow,
      @NonNull LinearLayout layoutTypeface, @NonNull ShapeRadioButton rdbCellMultiple,
      @NonNull ShapeRadioButton rdbCellSingle, @NonNull ShapeRadioButton rdbFormat,
      @NonNull RadioGroup rdbLineStyle, @NonNull ShapeRadioButton rdbSpacing,
      @NonNull ShapeRadioButton rdbStyle, @NonNull ShapeRadioButton rdbTable,
      @NonNull ShapeRadioButton rdbTypeface, @NonNull RadioGroup rgSettingOptions,
      @NonNull SeekbarControl seekbarLineSize, @NonNull SeekbarControl seekbarLineSpace,
      @NonNull SeekbarControl seekbarWordSpace, @NonNull TextView tvColum, @NonNull TextView tvRow) {
    this.rootView = rootView;
    this.btnCellSplitMerge = btnCellSplitMerge;
    this.imgColumAdd = imgColumAdd;
    this.imgColumSub = imgColumSub;
    this.imgRowAdd = imgRowAdd;
    this.imgRowSub = imgRowSub;
    this.layoutAttrExcel = layoutAttrExcel;
    this.layoutAttrTypeface = layoutAttrTypeface;
    this.layoutCellChooseMode = layoutCellChooseMode;
    this.layoutFormat = layoutFormat;
    this.layoutRoot = layoutRoot;
    this.layoutSpacing = layoutSpacing;
    this.layoutStyle = layoutStyle;
    this.layoutTable = layoutTable;
    this.layoutTableColum = layoutTableColum;
    this.layoutTableRow = layoutTableRow;
    this.layoutTypeface = layoutTypeface;
    this.rdbCellMultiple = rdbCellMultiple;
    this.rdbCellSingle = rdbCellSingle;
    this.rdbFormat = rdbFormat;
    this.rdbLineStyle = rdbLineStyle;
    this.rdbSpacing = rdbSpacing;
    this.rdbStyle = rdbStyle;
    this.rdbTable = rdbTable;
    this.rdbTypeface = rdbTypeface;
    this.rgSettingOptions = rgSettingOptions;
    this.seekbarLineSize = seekbarLineSize;
    this.seekbarLineSpace = seekbarLineSpace;
    this.seekbarWordSpace = seekbarWordSpace;
    this.tvColum = tvColum;
    this.tvRow = tvRow;
  }

  /**
   * Returns the LinearLayout passed to bind, the same object as layoutRoot; this is the view to
   * attach to a window or a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater cannot build LayoutParams for the root, and the
   * root's layout_* attributes from the XML take no effect until it is added to a container.
   */
  @NonNull
  public static LayoutAttrTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttrTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent. Passing parent still gives the root LayoutParams that fit the parent's type, and
    // attaching is left to the step below.
    View root = inflater.inflate(R.layout.layout_attr_table, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree that contains these ids, not only one from inflate. rootView must
   * be a LinearLayout, or the casts below throw a ClassCastException.
   */
  @NonNull
  public static LayoutAttrTableBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      // For example, if imgColumAdd is found but imgColumSub is not, id equals R.id.imgColumSub
      // when control leaves the block. Because of this order, when several views are missing, only
      // the first in this sequence is reported.
      id = R.id.btnCellSplitMerge;
      // findViewById searches rootView and all its descendants. The assignment casts the result,
      // so a view of another class with this id throws a ClassCastException instead of counting as
      // missing.
      ShapeImageView btnCellSplitMerge = rootView.findViewById(id);
      if (btnCellSplitMerge == null) {
        break missingId;
      }

      id = R.id.imgColumAdd;
      ImageView imgColumAdd = rootView.findViewById(id);
      if (imgColumAdd == null) {
        break missingId;
      }

      id = R.id.imgColumSub;
      ImageView imgColumSub = rootView.findViewById(id);
      if (imgColumSub == null) {
        break missingId;
      }

      id = R.id.imgRowAdd;
      ImageView imgRowAdd = rootView.findViewById(id);
      if (imgRowAdd == null) {
        break missingId;
      }

      id = R.id.imgRowSub;
      ImageView imgRowSub = rootView.findViewById(id);
      if (imgRowSub == null) {
        break missingId;
      }

      id = R.id.layoutAttrExcel;
      // Fetched as a plain View because the included layout is handed to its own binding class on
      // the next step.
      View layoutAttrExcel = rootView.findViewById(id);
      if (layoutAttrExcel == null) {
        break missingId;
      }
      // The included layout's inner views are resolved by LayoutAttrExcelBinding.bind, relative to
      // the include's root, not by this method.
      LayoutAttrExcelBinding binding_layoutAttrExcel = LayoutAttrExcelBinding.bind(layoutAttrExcel);

      id = R.id.layoutAttrTypeface;
      View layoutAttrTypeface = rootView.findViewById(id);
      if (layoutAttrTypeface == null) {
        break missingId;
      }
      LayoutAttrTypefaceBinding binding_layoutAttrTypeface = LayoutAttrTypefaceBinding.bind(layoutAttrTypeface);

      id = R.id.layoutCellChooseMode;
      LinearLayout layoutCellChooseMode = rootView.findViewById(id);
      if (layoutCellChooseMode == null) {
        break missingId;
      }

      id = R.id.layoutFormat;
      LinearLayout layoutFormat = rootView.findViewById(id);
      if (layoutFormat == null) {
        break missingId;
      }

      // No id lookup and no null check: layoutRoot is rootView itself, so it can never be the
      // missing view.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.layoutSpacing;
      LinearLayout layoutSpacing = rootView.findViewById(id);
      if (layoutSpacing == null) {
        break missingId;
      }

      id = R.id.layoutStyle;
      LinearLayout layoutStyle = rootView.findViewById(id);
      if (layoutStyle == null) {
        break missingId;
      }

      id = R.id.layoutTable;
      LinearLayout layoutTable = rootView.findViewById(id);
      if (layoutTable == null) {
        break missingId;
      }

      id = R.id.layoutTableColum;
      LinearLayout layoutTableColum = rootView.findViewById(id);
      if (layoutTableColum == null) {
        break missingId;
      }

      id = R.id.layoutTableRow;
      LinearLayout layoutTableRow = rootView.findViewById(id);
      if (layoutTableRow == null) {
        break missingId;
      }

      id = R.id.layoutTypeface;
      LinearLayout layoutTypeface = rootView.findViewById(id);
      if (layoutTypeface == null) {
        break missingId;
      }

      id = R.id.rdbCellMultiple;
      ShapeRadioButton rdbCellMultiple = rootView.findViewById(id);
      if (rdbCellMultiple == null) {
        break missingId;
      }

      id = R.id.rdbCellSingle;
      ShapeRadioButton rdbCellSingle = rootView.findViewById(id);
      if (rdbCellSingle == null) {
        break missingId;
      }

      id = R.id.rdbFormat;
      ShapeRadioButton rdbFormat = rootView.findViewById(id);
      if (rdbFormat == null) {
        break missingId;
      }

      id = R.id.rdbLineStyle;
      RadioGroup rdbLineStyle = rootView.findViewById(id);
      if (rdbLineStyle == null) {
        break missingId;
      }

      id = R.id.rdbSpacing;
      ShapeRadioButton rdbSpacing = rootView.findViewById(id);
      if (rdbSpacing == null) {
        break missingId;
      }

      id = R.id.rdbStyle;
      ShapeRadioButton rdbStyle = rootView.findViewById(id);
      if (rdbStyle == null) {
        break missingId;
      }

      id = R.id.rdbTable;
      ShapeRadioButton rdbTable = rootView.findViewById(id);
      if (rdbTable == null) {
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

      id = R.id.seekbarLineSize;
      SeekbarControl seekbarLineSize = rootView.findViewById(id);
      if (seekbarLineSize == null) {
        break missingId;
      }

      id = R.id.seekbarLineSpace;
      SeekbarControl seekbarLineSpace = rootView.findViewById(id);
      if (seekbarLineSpace == null) {
        break missingId;
      }

      id = R.id.seekbarWordSpace;
      SeekbarControl seekbarWordSpace = rootView.findViewById(id);
      if (seekbarWordSpace == null) {
        break missingId;
      }

      id = R.id.tvColum;
      TextView tvColum = rootView.findViewById(id);
      if (tvColum == null) {
        break missingId;
      }

      id = R.id.tvRow;
      TextView tvRow = rootView.findViewById(id);
      if (tvRow == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root goes in twice, once as rootView and
      // once as layoutRoot.
      return new LayoutAttrTableBinding((LinearLayout) rootView, btnCellSplitMerge, imgColumAdd,
          imgColumSub, imgRowAdd, imgRowSub, binding_layoutAttrExcel, binding_layoutAttrTypeface,
          layoutCellChooseMode, layoutFormat, layoutRoot, layoutSpacing, layoutStyle, layoutTable,
          layoutTableColum, layoutTableRow, layoutTypeface, rdbCellMultiple, rdbCellSingle,
          rdbFormat, rdbLineStyle, rdbSpacing, rdbStyle, rdbTable, rdbTypeface, rgSettingOptions,
          seekbarLineSize, seekbarLineSpace, seekbarWordSpace, tvColum, tvRow);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message names
    // the view. A missing tvRow, for instance, is reported with a name ending in id/tvRow.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning null, means callers get either a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
