/*
 * Binds the views of the layout_attr_terminal resource to typed final fields. inflate builds the
 * tree and passes it to bind, and bind can also be called directly on a tree that is already
 * inflated. bind looks up each required view by id in a fixed order and builds nested bindings for
 * the two included layouts. It calls the private constructor only when every view was found;
 * otherwise it throws a NullPointerException carrying the resource name of the first missing id.
 * The root view must be a LinearLayout, and it is shared by rootView and layoutRoot.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeRadioButton;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;

/**
 * Its fields are final and assigned only in the constructor, so an instance always describes the
 * one view tree it was bound against.
 */
public final class LayoutAttrTerminalBinding implements ViewBinding {
  /**
   * Returned through getRoot; its LinearLayout type relies on the cast that bind performs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTerminalNumberAdd;

  @NonNull
  public final ImageView imgTerminalNumberSub;

  /**
   * This and layoutAttrTypeface are binding objects for included layouts, so their views are
   * reached through those bindings rather than through fields of this class.
   */
  @NonNull
  public final LayoutAttrExcelBinding layoutAttrExcel;

  @NonNull
  public final LayoutAttrTypefaceBinding layoutAttrTypeface;

  @NonNull
  public final NestedScrollView layoutContent;

  /**
   * The same object as rootView: bind assigns the cast root here instead of searching for it by
   * id.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final NestedScrollView layoutSetting;

  @NonNull
  public final LinearLayout layoutSpacing;

  @NonNull
  public final LinearLayout layoutTypeface;

  @NonNull
  public final ShapeRadioButton rdbContent;

  @NonNull
  public final ShapeRadioButton rdbDividerDashed;

  @NonNull
  public final ShapeRadioButton rdbDividerNo;

  @NonNull
  public final ShapeRadioButton rdbDividerSolid;

  @NonNull
  public final ShapeRadioButton rdbHorizontal;

  @NonNull
  public final ShapeRadioButton rdbSetting;

  @NonNull
  public final ShapeRadioButton rdbSpacing;

  @NonNull
  public final ShapeRadioButton rdbTypeface;

  @NonNull
  public final ShapeRadioButton rdbVertical;

  @NonNull
  public final RadioGroup rgDivider;

  @NonNull
  public final RadioGroup rgSettingOptions;

  @NonNull
  public final RadioGroup rgTerminalDirection;

  @NonNull
  public final SeekbarControl seekbarLineSpace;

  @NonNull
  public final SeekbarControl seekbarTerminalHeight;

  @NonNull
  public final SeekbarControl seekbarTerminalWidth;

  @NonNull
  public final SeekbarControl seekbarWordSpace;

  @NonNull
  public final Switch switchBorder;

  @NonNull
  public final TextView tvTerminalNumber;

  private LayoutAttrTerminalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTerminalNumberAdd, @NonNull ImageView imgTerminalNumberSub,
      @NonNull LayoutAttrExcelBinding layoutAttrExcel,
      @NonNull LayoutAttrTypefaceBinding layoutAttrTypeface,
      @NonNull NestedScrollView layoutContent, @NonNull LinearLayout layoutRoot,
      @NonNull NestedScrollView layoutSetting, @NonNull LinearLayout layoutSpacing,
      @NonNull LinearLayout layoutTypeface, @NonNull ShapeRadioButton rdbContent,
      @NonNull ShapeRadioButton rdbDividerDashed, @NonNull ShapeRadioButton rdbDividerNo,
      @NonNull ShapeRadioButton rdbDividerSolid, @NonNull ShapeRadioButton rdbHorizontal,
      @NonNull ShapeRadioButton rdbSetting, @NonNull ShapeRadioButton rdbSpacing,
      @NonNull ShapeRadioButton rdbTypeface, @NonNull ShapeRadioButton rdbVertical,
      @NonNull RadioGroup rgDivider, @NonNull RadioGroup rgSettingOptions,
      @NonNull RadioGroup rgTerminalDirection, @NonNull SeekbarControl seekbarLineSpace,
      @NonNull SeekbarControl seekbarTerminalHeight, @NonNull SeekbarControl seekbarTerminalWidth,
      @NonNull SeekbarControl seekbarWordSpace, @NonNull Switch switchBorder,
      @NonNull TextView tvTerminalNumber) {
    this.rootView = rootView;
    this.imgTerminalNumberAdd = imgTerminalNumberAdd;
    this.imgTerminalNumberSub = imgTerminalNumberSub;
    this.layoutAttrExcel = layoutAttrExcel;
    this.layoutAttrTypeface = layoutAttrTypeface;
    this.layoutContent = layoutContent;
    this.layoutRoot = layoutRoot;
    this.layoutSetting = layoutSetting;
    this.layoutSpacing = layoutSpacing;
    this.layoutTypeface = layoutTypeface;
    this.rdbContent = rdbContent;
    this.rdbDividerDashed = rdbDividerDashed;
    this.rdbDividerNo = rdbDividerNo;
    this.rdbDividerSolid = rdbDividerSolid;
    this.rdbHorizontal = rdbHorizontal;
    this.rdbSetting = rdbSetting;
    this.rdbSpacing = rdbSpacing;
    this.rdbTypeface = rdbTypeface;
    this.rdbVertical = rdbVertical;
    this.rgDivider = rgDivider;
    this.rgSettingOptions = rgSettingOptions;
    this.rgTerminalDirection = rgTerminalDirection;
    this.seekbarLineSpace = seekbarLineSpace;
    this.seekbarTerminalHeight = seekbarTerminalHeight;
    this.seekbarTerminalWidth = seekbarTerminalWidth;
    this.seekbarWordSpace = seekbarWordSpace;
    this.switchBorder = switchBorder;
    this.tvTerminalNumber = tvTerminalNumber;
  }

  /**
   * Gives back the LinearLayout root that bind received; layoutRoot points at the same view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attaching, the root gets no LayoutParams from a container, so its
   * layout_* XML attributes are ignored until it is added to one.
   */
  @NonNull
  public static LayoutAttrTerminalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttrTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root, still
    // sized by LayoutParams from parent when parent is given; adding it to parent happens
    // separately.
    View root = inflater.inflate(R.layout.layout_attr_terminal, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated view whose subtree holds these ids. The root is cast to LinearLayout, so
   * any other root class throws a ClassCastException.
   */
  @NonNull
  public static LayoutAttrTerminalBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // Setting id before each search leaves it naming the current view when the code breaks out.
      // If imgTerminalNumberAdd and imgTerminalNumberSub are both absent, id still equals
      // R.id.imgTerminalNumberAdd at the break, so only that one is reported.
      id = R.id.imgTerminalNumberAdd;
      // findViewById looks through rootView and its descendants. Assigning to ImageView casts the
      // result, so a wrong class under this id fails with a ClassCastException, not as a missing
      // view.
      ImageView imgTerminalNumberAdd = rootView.findViewById(id);
      if (imgTerminalNumberAdd == null) {
        break missingId;
      }

      id = R.id.imgTerminalNumberSub;
      ImageView imgTerminalNumberSub = rootView.findViewById(id);
      if (imgTerminalNumberSub == null) {
        break missingId;
      }

      id = R.id.layoutAttrExcel;
      // Kept as a plain View because it is wrapped by its own binding class just below.
      View layoutAttrExcel = rootView.findViewById(id);
      if (layoutAttrExcel == null) {
        break missingId;
      }
      // Views inside the include are resolved by LayoutAttrExcelBinding.bind against the include's
      // root, not by this method.
      LayoutAttrExcelBinding binding_layoutAttrExcel = LayoutAttrExcelBinding.bind(layoutAttrExcel);

      id = R.id.layoutAttrTypeface;
      View layoutAttrTypeface = rootView.findViewById(id);
      if (layoutAttrTypeface == null) {
        break missingId;
      }
      LayoutAttrTypefaceBinding binding_layoutAttrTypeface = LayoutAttrTypefaceBinding.bind(layoutAttrTypeface);

      id = R.id.layoutContent;
      // Typed as NestedScrollView, so the layout must declare this id on that class or a subclass;
      // layoutSetting below has the same requirement.
      NestedScrollView layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      // Needs no null check: this is the root itself, not the result of a search.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.layoutSetting;
      NestedScrollView layoutSetting = rootView.findViewById(id);
      if (layoutSetting == null) {
        break missingId;
      }

      id = R.id.layoutSpacing;
      LinearLayout layoutSpacing = rootView.findViewById(id);
      if (layoutSpacing == null) {
        break missingId;
      }

      id = R.id.layoutTypeface;
      LinearLayout layoutTypeface = rootView.findViewById(id);
      if (layoutTypeface == null) {
        break missingId;
      }

      id = R.id.rdbContent;
      ShapeRadioButton rdbContent = rootView.findViewById(id);
      if (rdbContent == null) {
        break missingId;
      }

      id = R.id.rdbDividerDashed;
      ShapeRadioButton rdbDividerDashed = rootView.findViewById(id);
      if (rdbDividerDashed == null) {
        break missingId;
      }

      id = R.id.rdbDividerNo;
      ShapeRadioButton rdbDividerNo = rootView.findViewById(id);
      if (rdbDividerNo == null) {
        break missingId;
      }

      id = R.id.rdbDividerSolid;
      ShapeRadioButton rdbDividerSolid = rootView.findViewById(id);
      if (rdbDividerSolid == null) {
        break missingId;
      }

      id = R.id.rdbHorizontal;
      ShapeRadioButton rdbHorizontal = rootView.findViewById(id);
      if (rdbHorizontal == null) {
        break missingId;
      }

      id = R.id.rdbSetting;
      ShapeRadioButton rdbSetting = rootView.findViewById(id);
      if (rdbSetting == null) {
        break missingId;
      }

      id = R.id.rdbSpacing;
      ShapeRadioButton rdbSpacing = rootView.findViewById(id);
      if (rdbSpacing == null) {
        break missingId;
      }

      id = R.id.rdbTypeface;
      ShapeRadioButton rdbTypeface = rootView.findViewById(id);
      if (rdbTypeface == null) {
        break missingId;
      }

      id = R.id.rdbVertical;
      ShapeRadioButton rdbVertical = rootView.findViewById(id);
      if (rdbVertical == null) {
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

      id = R.id.rgTerminalDirection;
      RadioGroup rgTerminalDirection = rootView.findViewById(id);
      if (rgTerminalDirection == null) {
        break missingId;
      }

      id = R.id.seekbarLineSpace;
      SeekbarControl seekbarLineSpace = rootView.findViewById(id);
      if (seekbarLineSpace == null) {
        break missingId;
      }

      id = R.id.seekbarTerminalHeight;
      SeekbarControl seekbarTerminalHeight = rootView.findViewById(id);
      if (seekbarTerminalHeight == null) {
        break missingId;
      }

      id = R.id.seekbarTerminalWidth;
      SeekbarControl seekbarTerminalWidth = rootView.findViewById(id);
      if (seekbarTerminalWidth == null) {
        break missingId;
      }

      id = R.id.seekbarWordSpace;
      SeekbarControl seekbarWordSpace = rootView.findViewById(id);
      if (seekbarWordSpace == null) {
        break missingId;
      }

      id = R.id.switchBorder;
      // The type is android.widget.Switch, so a view under this id whose class does not extend it
      // fails the cast.
      Switch switchBorder = rootView.findViewById(id);
      if (switchBorder == null) {
        break missingId;
      }

      id = R.id.tvTerminalNumber;
      TextView tvTerminalNumber = rootView.findViewById(id);
      if (tvTerminalNumber == null) {
        break missingId;
      }

      // Runs only after all lookups succeed; the root is passed both as rootView and as
      // layoutRoot.
      return new LayoutAttrTerminalBinding((LinearLayout) rootView, imgTerminalNumberAdd,
          imgTerminalNumberSub, binding_layoutAttrExcel, binding_layoutAttrTypeface, layoutContent,
          layoutRoot, layoutSetting, layoutSpacing, layoutTypeface, rdbContent, rdbDividerDashed,
          rdbDividerNo, rdbDividerSolid, rdbHorizontal, rdbSetting, rdbSpacing, rdbTypeface,
          rdbVertical, rgDivider, rgSettingOptions, rgTerminalDirection, seekbarLineSpace,
          seekbarTerminalHeight, seekbarTerminalWidth, seekbarWordSpace, switchBorder,
          tvTerminalNumber);
    }
    // getResourceName converts the integer id to its package:type/entry name. For a missing
    // switchBorder, the message would end in id/switchBorder.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means no caller ever receives a binding with unset
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
