/*
 * Holds typed references to the views of the text-attribute panel inflated from
 * R.layout.layout_attr_text, so callers avoid repeated lookups. Both inflate overloads produce a
 * root view and pass it to bind. bind looks up each required id in a fixed order and builds nested
 * bindings for the excel and typeface sub-panels. It throws a NullPointerException naming the
 * first id it cannot find. The binding stores only references to views in the tree, so the views
 * it exposes are the ones shown on screen.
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

import com.hjq.shape.view.ShapeRadioButton;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;

public final class LayoutAttrTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAttrExcelBinding layoutAttrExcel;

  @NonNull
  public final LayoutAttrTypefaceBinding layoutAttrTypeface;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutSpacing;

  @NonNull
  public final LinearLayout layoutStyle;

  @NonNull
  public final LinearLayout layoutTypeface;

  @NonNull
  public final ShapeRadioButton rdbDirectionHorizontal;

  @NonNull
  public final ShapeRadioButton rdbDirectionNormal;

  @NonNull
  public final ShapeRadioButton rdbDirectionVertical;

  @NonNull
  public final ShapeRadioButton rdbEdit;

  @NonNull
  public final ShapeRadioButton rdbSpacing;

  @NonNull
  public final ShapeRadioButton rdbStyle;

  @NonNull
  public final ShapeRadioButton rdbTypeface;

  @NonNull
  public final RadioGroup rgDivider;

  @NonNull
  public final RadioGroup rgSettingOptions;

  @NonNull
  public final SeekbarControl seekbarLineSpace;

  @NonNull
  public final SeekbarControl seekbarWordSpace;

  @NonNull
  public final Switch switchHighlight;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private LayoutAttrTextBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAttrExcelBinding layoutAttrExcel,
      @NonNull LayoutAttrTypefaceBinding layoutAttrTypeface, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutRoot, @NonNull LinearLayout layoutSpacing,
      @NonNull LinearLayout layoutStyle, @NonNull LinearLayout layoutTypeface,
      @NonNull ShapeRadioButton rdbDirectionHorizontal,
      @NonNull ShapeRadioButton rdbDirectionNormal, @NonNull ShapeRadioButton rdbDirectionVertical,
      @NonNull ShapeRadioButton rdbEdit, @NonNull ShapeRadioButton rdbSpacing,
      @NonNull ShapeRadioButton rdbStyle, @NonNull ShapeRadioButton rdbTypeface,
      @NonNull RadioGroup rgDivider, @NonNull RadioGroup rgSettingOptions,
      @NonNull SeekbarControl seekbarLineSpace, @NonNull SeekbarControl seekbarWordSpace,
      @NonNull Switch switchHighlight) {
    this.rootView = rootView;
    this.layoutAttrExcel = layoutAttrExcel;
    this.layoutAttrTypeface = layoutAttrTypeface;
    this.layoutContent = layoutContent;
    this.layoutRoot = layoutRoot;
    this.layoutSpacing = layoutSpacing;
    this.layoutStyle = layoutStyle;
    this.layoutTypeface = layoutTypeface;
    this.rdbDirectionHorizontal = rdbDirectionHorizontal;
    this.rdbDirectionNormal = rdbDirectionNormal;
    this.rdbDirectionVertical = rdbDirectionVertical;
    this.rdbEdit = rdbEdit;
    this.rdbSpacing = rdbSpacing;
    this.rdbStyle = rdbStyle;
    this.rdbTypeface = rdbTypeface;
    this.rgDivider = rgDivider;
    this.rgSettingOptions = rgSettingOptions;
    this.seekbarLineSpace = seekbarLineSpace;
    this.seekbarWordSpace = seekbarWordSpace;
    this.switchHighlight = switchHighlight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, for adding to a container or setting as
    // content.
    return rootView;
  }

  @NonNull
  public static LayoutAttrTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params on the root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttrTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns this layout's own root rather than
    // the parent. Attaching is then done by the addView below.
    View root = inflater.inflate(R.layout.layout_attr_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttrTextBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block and skips the return, so control reaches
    // the error code with id still holding the failing id. Example: if layoutStyle is absent, id
    // equals R.id.layoutStyle at the break, and the checks after it never run.
    missingId: {
      // id is assigned before every findViewById, so it always names the view being searched when
      // a lookup returns null.
      id = R.id.layoutAttrExcel;
      View layoutAttrExcel = rootView.findViewById(id);
      if (layoutAttrExcel == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind always receives a real view. A child
      // missing inside it throws from there and reports that child's id.
      LayoutAttrExcelBinding binding_layoutAttrExcel = LayoutAttrExcelBinding.bind(layoutAttrExcel);

      id = R.id.layoutAttrTypeface;
      View layoutAttrTypeface = rootView.findViewById(id);
      if (layoutAttrTypeface == null) {
        break missingId;
      }
      LayoutAttrTypefaceBinding binding_layoutAttrTypeface = LayoutAttrTypefaceBinding.bind(layoutAttrTypeface);

      id = R.id.layoutContent;
      // findViewById returns a type inferred from the assignment, so a view of a different class
      // under this id fails with ClassCastException.
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      // Casts the root itself instead of searching. A root that is not a LinearLayout throws
      // ClassCastException here, before any later lookup runs.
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

      id = R.id.layoutTypeface;
      LinearLayout layoutTypeface = rootView.findViewById(id);
      if (layoutTypeface == null) {
        break missingId;
      }

      id = R.id.rdbDirectionHorizontal;
      ShapeRadioButton rdbDirectionHorizontal = rootView.findViewById(id);
      if (rdbDirectionHorizontal == null) {
        break missingId;
      }

      id = R.id.rdbDirectionNormal;
      ShapeRadioButton rdbDirectionNormal = rootView.findViewById(id);
      if (rdbDirectionNormal == null) {
        break missingId;
      }

      id = R.id.rdbDirectionVertical;
      ShapeRadioButton rdbDirectionVertical = rootView.findViewById(id);
      if (rdbDirectionVertical == null) {
        break missingId;
      }

      id = R.id.rdbEdit;
      ShapeRadioButton rdbEdit = rootView.findViewById(id);
      if (rdbEdit == null) {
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

      id = R.id.rdbTypeface;
      ShapeRadioButton rdbTypeface = rootView.findViewById(id);
      if (rdbTypeface == null) {
        break missingId;
      }

      id = R.id.rgDivider;
      RadioGroup rgDivider = rootView.findViewById(id);
      if (rgDivider == null) {
        break missingId;
      }

      id = R.id.rgSettingOptions;
      RadioGroup rgSettingOptions = rootView.findViewById(id);
      if (rgSettingOptions == null) {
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

      id = R.id.switchHighlight;
      Switch switchHighlight = rootView.findViewById(id);
      if (switchHighlight == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view, so no field of the new binding is null.
      return new LayoutAttrTextBinding((LinearLayout) rootView, binding_layoutAttrExcel,
          binding_layoutAttrTypeface, layoutContent, layoutRoot, layoutSpacing, layoutStyle,
          layoutTypeface, rdbDirectionHorizontal, rdbDirectionNormal, rdbDirectionVertical, rdbEdit,
          rdbSpacing, rdbStyle, rdbTypeface, rgDivider, rgSettingOptions, seekbarLineSpace,
          seekbarWordSpace, switchHighlight);
    }
    // Converts the numeric id into its full resource name, so the exception message shows which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
