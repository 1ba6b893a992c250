/*
 * Holds typed references to the views of the template attribute screen's layout, so callers reach
 * each view without repeated lookups. A caller gets an instance from inflate, which builds the
 * tree from R.layout.activity_template_attribute_yy and hands it to bind, or from bind directly on
 * a tree that is already inflated. bind looks up 28 views by ID and stops at the first one that is
 * absent, throwing a NullPointerException that names it. Only when every lookup succeeds does it
 * call the private constructor, which just stores the references. The root must be a
 * RelativeLayout, and getRoot returns it so it can be used with setContentView or attached
 * elsewhere.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;
import com.telrovex.app.view.XEditText;

public final class ActivityTemplateAttributeYyBinding implements ViewBinding {
  /**
   * Top of the tree. bind takes this same object for llTemplateAttribute instead of looking that
   * view up by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etTemplateHeight;

  /**
   * Typed as the app's XEditText. The element with et_template_name must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final XEditText etTemplateName;

  @NonNull
  public final EditText etTemplateWidth;

  /**
   * This is the root itself despite the ll prefix, so it is a RelativeLayout and is the same view
   * that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout llTemplateAttribute;

  @NonNull
  public final LinearLayout llTemplateHeight;

  @NonNull
  public final LinearLayout llTemplateWidth;

  @NonNull
  public final TextView paperType;

  @NonNull
  public final RadioButton rbAlignCenter;

  @NonNull
  public final RadioButton rbAlignLeft;

  @NonNull
  public final RadioButton rbAlignRight;

  @NonNull
  public final RadioButton rbBlankLess;

  @NonNull
  public final RadioButton rbBlankMany;

  @NonNull
  public final RadioButton rbBlankNormal;

  @NonNull
  public final RadioButton rbPrintingDirection0;

  @NonNull
  public final RadioButton rbPrintingDirection180;

  @NonNull
  public final RadioButton rbPrintingDirection270;

  @NonNull
  public final RadioButton rbPrintingDirection90;

  @NonNull
  public final RadioButton rbSetTemplateWidthAutomatic;

  @NonNull
  public final RadioButton rbSetTemplateWidthFixed;

  @NonNull
  public final RadioGroup rgAlign;

  @NonNull
  public final RadioGroup rgBlankArea;

  @NonNull
  public final RadioGroup rgPrintingDirection;

  @NonNull
  public final RadioGroup rgWidthMode;

  @NonNull
  public final RelativeLayout rlAlign;

  @NonNull
  public final RelativeLayout rlBlankArea;

  @NonNull
  public final RelativeLayout rlPaperType;

  @NonNull
  public final RelativeLayout rlWidthMode;

  @NonNull
  public final TextView tvMachineType;

  /**
   * Private, so instances come only from bind, which has already found every argument. The
   * constructor stores references and does no checking of its own.
   */
  private ActivityTemplateAttributeYyBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSure, @NonNull EditText etTemplateHeight, @NonNull XEditText etTemplateName,
      @NonNull EditText etTemplateWidth, @NonNull RelativeLayout llTemplateAttribute,
      @NonNull LinearLayout llTemplateHeight, @NonNull LinearLayout llTemplateWidth,
      @NonNull TextView paperType, @NonNull RadioButton rbAlignCenter,
      @NonNull RadioButton rbAlignLeft, @NonNull RadioButton rbAlignRight,
      @NonNull RadioButton rbBlankLess, @NonNull RadioButton rbBlankMany,
      @NonNull RadioButton rbBlankNormal, @NonNull RadioButton rbPrintingDirection0,
      @NonNull RadioButton rbPrintingDirection180, @NonNull RadioButton rbPrintingDirection270,
      @NonNull RadioButton rbPrintingDirection90, @NonNull RadioButton rbSetTemplateWidthAutomatic,
      @NonNull RadioButton rbSetTemplateWidthFixed, @NonNull RadioGroup rgAlign,
      @NonNull RadioGroup rgBlankArea, @NonNull RadioGroup rgPrintingDirection,
      @NonNull RadioGroup rgWidthMode, @NonNull RelativeLayout rlAlign,
      @NonNull RelativeLayout rlBlankArea, @NonNull RelativeLayout rlPaperType,
      @NonNull RelativeLayout rlWidthMode, @NonNull TextView tvMachineType) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etTemplateHeight = etTemplateHeight;
    this.etTemplateName = etTemplateName;
    this.etTemplateWidth = etTemplateWidth;
    this.llTemplateAttribute = llTemplateAttribute;
    this.llTemplateHeight = llTemplateHeight;
    this.llTemplateWidth = llTemplateWidth;
    this.paperType = paperType;
    this.rbAlignCenter = rbAlignCenter;
    this.rbAlignLeft = rbAlignLeft;
    this.rbAlignRight = rbAlignRight;
    this.rbBlankLess = rbBlankLess;
    this.rbBlankMany = rbBlankMany;
    this.rbBlankNormal = rbBlankNormal;
    this.rbPrintingDirection0 = rbPrintingDirection0;
    this.rbPrintingDirection180 = rbPrintingDirection180;
    this.rbPrintingDirection270 = rbPrintingDirection270;
    this.rbPrintingDirection90 = rbPrintingDirection90;
    this.rbSetTemplateWidthAutomatic = rbSetTemplateWidthAutomatic;
    this.rbSetTemplateWidthFixed = rbSetTemplateWidthFixed;
    this.rgAlign = rgAlign;
    this.rgBlankArea = rgBlankArea;
    this.rgPrintingDirection = rgPrintingDirection;
    this.rgWidthMode = rgWidthMode;
    this.rlAlign = rlAlign;
    this.rlBlankArea = rlBlankArea;
    this.rlPaperType = rlPaperType;
    this.rlWidthMode = rlWidthMode;
    this.tvMachineType = tvMachineType;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the caller must attach getRoot() itself, for example
   * through setContentView.
   */
  @NonNull
  public static ActivityTemplateAttributeYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateAttributeYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot. A non-null parent still lets the inflater build layout
    // params for the root from the parent's type, and the attaching is done below by hand.
    View root = inflater.inflate(R.layout.activity_template_attribute_yy, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree, so a layout that lacks a required ID fails here and not on
    // first use of a field.
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateAttributeYyBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup being tried. When a lookup fails, the break leaves it pointing at
    // the missing view, and the code after the block reports that view.
    int id;
    // Every break jumps straight to the error path below, so the constructor is reached only when
    // all lookups succeed. Lookups run in this fixed order, so if both rb_align_left and rg_align
    // are missing, only rb_align_left is reported.
    missingId: {
      id = R.id.btn_sure;
      // findViewById searches the whole subtree under rootView, not only its direct children. The
      // result is cast to the declared type on assignment, so a view of the wrong class throws
      // ClassCastException instead of the missing-view error.
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_template_height;
      EditText etTemplateHeight = rootView.findViewById(id);
      if (etTemplateHeight == null) {
        break missingId;
      }

      id = R.id.et_template_name;
      XEditText etTemplateName = rootView.findViewById(id);
      if (etTemplateName == null) {
        break missingId;
      }

      id = R.id.et_template_width;
      EditText etTemplateWidth = rootView.findViewById(id);
      if (etTemplateWidth == null) {
        break missingId;
      }

      // Taken from the root with no lookup and no null check. A root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout llTemplateAttribute = (RelativeLayout) rootView;

      id = R.id.ll_template_height;
      LinearLayout llTemplateHeight = rootView.findViewById(id);
      if (llTemplateHeight == null) {
        break missingId;
      }

      id = R.id.ll_template_width;
      LinearLayout llTemplateWidth = rootView.findViewById(id);
      if (llTemplateWidth == null) {
        break missingId;
      }

      id = R.id.paper_type;
      TextView paperType = rootView.findViewById(id);
      if (paperType == null) {
        break missingId;
      }

      id = R.id.rb_align_center;
      RadioButton rbAlignCenter = rootView.findViewById(id);
      if (rbAlignCenter == null) {
        break missingId;
      }

      id = R.id.rb_align_left;
      RadioButton rbAlignLeft = rootView.findViewById(id);
      if (rbAlignLeft == null) {
        break missingId;
      }

      id = R.id.rb_align_right;
      RadioButton rbAlignRight = rootView.findViewById(id);
      if (rbAlignRight == null) {
        break missingId;
      }

      id = R.id.rb_blank_less;
      RadioButton rbBlankLess = rootView.findViewById(id);
      if (rbBlankLess == null) {
        break missingId;
      }

      id = R.id.rb_blank_many;
      RadioButton rbBlankMany = rootView.findViewById(id);
      if (rbBlankMany == null) {
        break missingId;
      }

      id = R.id.rb_blank_normal;
      RadioButton rbBlankNormal = rootView.findViewById(id);
      if (rbBlankNormal == null) {
        break missingId;
      }

      id = R.id.rb_printing_direction0;
      RadioButton rbPrintingDirection0 = rootView.findViewById(id);
      if (rbPrintingDirection0 == null) {
        break missingId;
      }

      id = R.id.rb_printing_direction180;
      RadioButton rbPrintingDirection180 = rootView.findViewById(id);
      if (rbPrintingDirection180 == null) {
        break missingId;
      }

      id = R.id.rb_printing_direction270;
      RadioButton rbPrintingDirection270 = rootView.findViewById(id);
      if (rbPrintingDirection270 == null) {
        break missingId;
      }

      id = R.id.rb_printing_direction90;
      RadioButton rbPrintingDirection90 = rootView.findViewById(id);
      if (rbPrintingDirection90 == null) {
        break missingId;
      }

      id = R.id.rb_set_template_width_automatic;
      RadioButton rbSetTemplateWidthAutomatic = rootView.findViewById(id);
      if (rbSetTemplateWidthAutomatic == null) {
        break missingId;
      }

      id = R.id.rb_set_template_width_fixed;
      RadioButton rbSetTemplateWidthFixed = rootView.findViewById(id);
      if (rbSetTemplateWidthFixed == null) {
        break missingId;
      }

      id = R.id.rg_align;
      RadioGroup rgAlign = rootView.findViewById(id);
      if (rgAlign == null) {
        break missingId;
      }

      id = R.id.rg_blank_area;
      RadioGroup rgBlankArea = rootView.findViewById(id);
      if (rgBlankArea == null) {
        break missingId;
      }

      id = R.id.rg_printing_direction;
      RadioGroup rgPrintingDirection = rootView.findViewById(id);
      if (rgPrintingDirection == null) {
        break missingId;
      }

      id = R.id.rg_width_mode;
      RadioGroup rgWidthMode = rootView.findViewById(id);
      if (rgWidthMode == null) {
        break missingId;
      }

      id = R.id.rl_align;
      RelativeLayout rlAlign = rootView.findViewById(id);
      if (rlAlign == null) {
        break missingId;
      }

      id = R.id.rl_blank_area;
      RelativeLayout rlBlankArea = rootView.findViewById(id);
      if (rlBlankArea == null) {
        break missingId;
      }

      id = R.id.rl_paper_type;
      RelativeLayout rlPaperType = rootView.findViewById(id);
      if (rlPaperType == null) {
        break missingId;
      }

      id = R.id.rl_width_mode;
      RelativeLayout rlWidthMode = rootView.findViewById(id);
      if (rlWidthMode == null) {
        break missingId;
      }

      id = R.id.tv_machine_type;
      TextView tvMachineType = rootView.findViewById(id);
      if (tvMachineType == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so root and llTemplateAttribute end up as the
      // same view.
      return new ActivityTemplateAttributeYyBinding((RelativeLayout) rootView, btnSure,
          etTemplateHeight, etTemplateName, etTemplateWidth, llTemplateAttribute, llTemplateHeight,
          llTemplateWidth, paperType, rbAlignCenter, rbAlignLeft, rbAlignRight, rbBlankLess,
          rbBlankMany, rbBlankNormal, rbPrintingDirection0, rbPrintingDirection180,
          rbPrintingDirection270, rbPrintingDirection90, rbSetTemplateWidthAutomatic,
          rbSetTemplateWidthFixed, rgAlign, rgBlankArea, rgPrintingDirection, rgWidthMode, rlAlign,
          rlBlankArea, rlPaperType, rlWidthMode, tvMachineType);
    }
    // getResourceName turns the int ID into its full package:type/entry name, so the message names
    // the missing view, for example one ending in id/rg_align, instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
