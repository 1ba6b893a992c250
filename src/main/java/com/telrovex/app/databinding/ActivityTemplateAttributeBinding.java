/*
 * Holds typed references to the views of the activity_template_attribute layout that this class
 * looks up by id, so they can be reached as fields instead of repeated lookups. The two inflate
 * methods build the view tree from R.layout.activity_template_attribute and pass its root to bind.
 * bind looks up each required view by id in a fixed order and hands them all to the private
 * constructor. bind either returns a binding in which every field is non-null, or throws a
 * NullPointerException naming the first id it could not find. Every field is final and set exactly
 * once, so nothing changes after construction.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;
import com.telrovex.app.view.XEditText;

/**
 * Implements ViewBinding so that getRoot exposes the top view. Instances come only from inflate or
 * bind, because the constructor is private.
 */
public final class ActivityTemplateAttributeBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind fills it with the view it was given, so it is
   * the root of the inflated layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etTailLength;

  @NonNull
  public final EditText etTemplateHeight;

  /**
   * Declared as the app's own XEditText rather than EditText, so the view under et_template_name
   * must be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final XEditText etTemplateName;

  @NonNull
  public final EditText etTemplateWidth;

  @NonNull
  public final ImageView ivBegin;

  @NonNull
  public final ImageView ivJiaDibian;

  @NonNull
  public final ImageView ivJianDibian;

  @NonNull
  public final ImageView ivScanGetContent;

  @NonNull
  public final ImageView ivShadowe;

  @NonNull
  public final LinearLayout llCable;

  @NonNull
  public final LinearLayout llDataListing;

  @NonNull
  public final LinearLayout llDataPreview;

  @NonNull
  public final LinearLayout llDataSourceSelect;

  @NonNull
  public final LinearLayout llFileName;

  @NonNull
  public final LinearLayout llInputContent;

  @NonNull
  public final LinearLayout llIsRfid60;

  @NonNull
  public final LinearLayout llIsRfid68;

  @NonNull
  public final LinearLayout llJumpPage;

  @NonNull
  public final LinearLayout llTailDirection;

  @NonNull
  public final LinearLayout llTailLength;

  /**
   * The same object as rootView, offered as a public field. bind takes it from the root itself
   * rather than by id, so it has no null check and can never be the view named in the missing-view
   * exception.
   */
  @NonNull
  public final LinearLayout llTemplateAttribute;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView paperType;

  @NonNull
  public final ImageView previous;

  /**
   * RadioButton fields are kept individually alongside the RadioGroup fields that follow, so a
   * single option can be reached directly as well as through its group.
   */
  @NonNull
  public final RadioButton rbDataSourceSelect1;

  @NonNull
  public final RadioButton rbDataSourceSelect2;

  @NonNull
  public final RadioButton rbImageLabel0;

  @NonNull
  public final RadioButton rbImageLabel1;

  @NonNull
  public final RadioButton rbImageLabel2;

  @NonNull
  public final RadioButton rbPrintingDirection0;

  @NonNull
  public final RadioButton rbPrintingDirection180;

  @NonNull
  public final RadioButton rbPrintingDirection270;

  @NonNull
  public final RadioButton rbPrintingDirection90;

  @NonNull
  public final RadioButton rbRfidLabel681;

  @NonNull
  public final RadioButton rbRfidLabel682;

  @NonNull
  public final RadioButton rbRfidLabel683;

  @NonNull
  public final RadioButton rbTailDirection1;

  @NonNull
  public final RadioButton rbTailDirection2;

  @NonNull
  public final RadioButton rbTailDirection3;

  @NonNull
  public final RadioButton rbTailDirection4;

  /**
   * Typed as Switch although its name starts like the RadioGroup fields. It therefore has a
   * checked state read through isChecked, not a checked radio id.
   */
  @NonNull
  public final Switch rgCableLabel;

  @NonNull
  public final RadioGroup rgDataSourceSelect;

  @NonNull
  public final RadioGroup rgImageLabel;

  @NonNull
  public final RadioGroup rgPrintingDirection;

  /**
   * Also a Switch, unlike rgRfidLabel68 just below, which is a RadioGroup.
   */
  @NonNull
  public final Switch rgRfidLabel60;

  @NonNull
  public final RadioGroup rgRfidLabel68;

  @NonNull
  public final RadioGroup rgTailDirection;

  @NonNull
  public final RelativeLayout rlDataListingName;

  /**
   * A LinearLayout despite its rl prefix, whereas rlDataListingName is a RelativeLayout. The
   * declared type must match the view under R.id.rl_dibian, or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rlDibian;

  @NonNull
  public final RelativeLayout templateHeightLlSp;

  @NonNull
  public final LinearLayout templateHeightLlTv;

  @NonNull
  public final Spinner templateHeightSp;

  @NonNull
  public final TextView templateHeightSpTv1;

  @NonNull
  public final TextView tvDataListingName;

  @NonNull
  public final TextView tvDataPages;

  @NonNull
  public final TextView tvDataPreview;

  @NonNull
  public final TextView tvDibian;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvMachineType;

  @NonNull
  public final TextView tvNow;

  /**
   * Only bind calls this, after checking that every argument is non-null. Many neighbouring
   * parameters share a type, so the parameter order must stay in step with the argument list at
   * the end of bind. A swap there would still compile but would wire the wrong view to a field.
   */
  private ActivityTemplateAttributeBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull EditText etTailLength, @NonNull EditText etTemplateHeight,
      @NonNull XEditText etTemplateName, @NonNull EditText etTemplateWidth,
      @NonNull ImageView ivBegin, @NonNull ImageView ivJiaDibian, @NonNull ImageView ivJianDibian,
      @NonNull ImageView ivScanGetContent, @NonNull ImageView ivShadowe,
      @NonNull LinearLayout llCable, @NonNull LinearLayout llDataListing,
      @NonNull LinearLayout llDataPreview, @NonNull LinearLayout llDataSourceSelect,
      @NonNull LinearLayout llFileName, @NonNull LinearLayout llInputContent,
      @NonNull LinearLayout llIsRfid60, @NonNull LinearLayout llIsRfid68,
      @NonNull LinearLayout llJumpPage, @NonNull LinearLayout llTailDirection,
      @NonNull LinearLayout llTailLength, @NonNull LinearLayout llTemplateAttribute,
      @NonNull ImageView next, @NonNull TextView paperType, @NonNull ImageView previous,
      @NonNull RadioButton rbDataSourceSelect1, @NonNull RadioButton rbDataSourceSelect2,
      @NonNull RadioButton rbImageLabel0, @NonNull RadioButton rbImageLabel1,
      @NonNull RadioButton rbImageLabel2, @NonNull RadioButton rbPrintingDirection0,
      @NonNull RadioButton rbPrintingDirection180, @NonNull RadioButton rbPrintingDirection270,
      @NonNull RadioButton rbPrintingDirection90, @NonNull RadioButton rbRfidLabel681,
      @NonNull RadioButton rbRfidLabel682, @NonNull RadioButton rbRfidLabel683,
      @NonNull RadioButton rbTailDirection1, @NonNull RadioButton rbTailDirection2,
      @NonNull RadioButton rbTailDirection3, @NonNull RadioButton rbTailDirection4,
      @NonNull Switch rgCableLabel, @NonNull RadioGroup rgDataSourceSelect,
      @NonNull RadioGroup rgImageLabel, @NonNull RadioGroup rgPrintingDirection,
      @NonNull Switch rgRfidLabel60, @NonNull RadioGroup rgRfidLabel68,
      @NonNull RadioGroup rgTailDirection, @NonNull RelativeLayout rlDataListingName,
      @NonNull LinearLayout rlDibian, @NonNull RelativeLayout templateHeightLlSp,
      @NonNull LinearLayout templateHeightLlTv, @NonNull Spinner templateHeightSp,
      @NonNull TextView templateHeightSpTv1, @NonNull TextView tvDataListingName,
      @NonNull TextView tvDataPages, @NonNull TextView tvDataPreview, @NonNull TextView tvDibian,
      @NonNull TextView tvFileName, @NonNull TextView tvMachineType, @NonNull TextView tvNow) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etTailLength = etTailLength;
    this.etTemplateHeight = etTemplateHeight;
    this.etTemplateName = etTemplateName;
    this.etTemplateWidth = etTemplateWidth;
    this.ivBegin = ivBegin;
    this.ivJiaDibian = ivJiaDibian;
    this.ivJianDibian = ivJianDibian;
    this.ivScanGetContent = ivScanGetContent;
    this.ivShadowe = ivShadowe;
    this.llCable = llCable;
    this.llDataListing = llDataListing;
    this.llDataPreview = llDataPreview;
    this.llDataSourceSelect = llDataSourceSelect;
    this.llFileName = llFileName;
    this.llInputContent = llInputContent;
    this.llIsRfid60 = llIsRfid60;
    this.llIsRfid68 = llIsRfid68;
    this.llJumpPage = llJumpPage;
    this.llTailDirection = llTailDirection;
    this.llTailLength = llTailLength;
    this.llTemplateAttribute = llTemplateAttribute;
    this.next = next;
    this.paperType = paperType;
    this.previous = previous;
    this.rbDataSourceSelect1 = rbDataSourceSelect1;
    this.rbDataSourceSelect2 = rbDataSourceSelect2;
    this.rbImageLabel0 = rbImageLabel0;
    this.rbImageLabel1 = rbImageLabel1;
    this.rbImageLabel2 = rbImageLabel2;
    this.rbPrintingDirection0 = rbPrintingDirection0;
    this.rbPrintingDirection180 = rbPrintingDirection180;
    this.rbPrintingDirection270 = rbPrintingDirection270;
    this.rbPrintingDirection90 = rbPrintingDirection90;
    this.rbRfidLabel681 = rbRfidLabel681;
    this.rbRfidLabel682 = rbRfidLabel682;
    this.rbRfidLabel683 = rbRfidLabel683;
    this.rbTailDirection1 = rbTailDirection1;
    this.rbTailDirection2 = rbTailDirection2;
    this.rbTailDirection3 = rbTailDirection3;
    this.rbTailDirection4 = rbTailDirection4;
    this.rgCableLabel = rgCableLabel;
    this.rgDataSourceSelect = rgDataSourceSelect;
    this.rgImageLabel = rgImageLabel;
    this.rgPrintingDirection = rgPrintingDirection;
    this.rgRfidLabel60 = rgRfidLabel60;
    this.rgRfidLabel68 = rgRfidLabel68;
    this.rgTailDirection = rgTailDirection;
    this.rlDataListingName = rlDataListingName;
    this.rlDibian = rlDibian;
    this.templateHeightLlSp = templateHeightLlSp;
    this.templateHeightLlTv = templateHeightLlTv;
    this.templateHeightSp = templateHeightSp;
    this.templateHeightSpTv1 = templateHeightSpTv1;
    this.tvDataListingName = tvDataListingName;
    this.tvDataPages = tvDataPages;
    this.tvDataPreview = tvDataPreview;
    this.tvDibian = tvDibian;
    this.tvFileName = tvFileName;
    this.tvMachineType = tvMachineType;
    this.tvNow = tvNow;
  }

  /**
   * Returns the LinearLayout that inflate created or that was passed to bind, the same object as
   * llTemplateAttribute.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false. The root is therefore not attached
    // anywhere, and its layout attributes get no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView.
   */
  @NonNull
  public static ActivityTemplateAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than parent, and that root is what bind needs. A non-null parent still supplies layout
    // parameters built from the root's layout attributes.
    View root = inflater.inflate(R.layout.activity_template_attribute, parent, false);
    // Adding the root by hand after inflation gives the same tree as inflating with attach true,
    // while keeping a reference to the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can throw if a required view is absent. With attachToParent true, the root has already
    // been added to parent by that point.
    return bind(root);
  }

  /**
   * Accepts a root from inflate or from any tree built from the same layout. rootView must be a
   * LinearLayout. Each id is searched with findViewById on rootView, which covers the root and all
   * its descendants.
   */
  @NonNull
  public static ActivityTemplateAttributeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labelled block lets each failed lookup jump past the return straight to the exception
    // code after the block. If every lookup succeeds, the block returns and that code never runs.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so when several views are
      // missing only the first in this order is reported. For example, if both iv_begin and tv_now
      // are absent, the exception names iv_begin.
      id = R.id.btn_sure;
      // findViewById is generic, so its result is cast to Button at this assignment. A view of an
      // unrelated class under btn_sure throws ClassCastException here instead of being reported as
      // missing.
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_tail_length;
      EditText etTailLength = rootView.findViewById(id);
      if (etTailLength == null) {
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

      id = R.id.iv_begin;
      ImageView ivBegin = rootView.findViewById(id);
      if (ivBegin == null) {
        break missingId;
      }

      id = R.id.iv_jia_dibian;
      ImageView ivJiaDibian = rootView.findViewById(id);
      if (ivJiaDibian == null) {
        break missingId;
      }

      id = R.id.iv_jian_dibian;
      ImageView ivJianDibian = rootView.findViewById(id);
      if (ivJianDibian == null) {
        break missingId;
      }

      id = R.id.iv_scan_get_content;
      ImageView ivScanGetContent = rootView.findViewById(id);
      if (ivScanGetContent == null) {
        break missingId;
      }

      id = R.id.iv_shadowe;
      ImageView ivShadowe = rootView.findViewById(id);
      if (ivShadowe == null) {
        break missingId;
      }

      id = R.id.ll_cable;
      LinearLayout llCable = rootView.findViewById(id);
      if (llCable == null) {
        break missingId;
      }

      id = R.id.ll_data_listing;
      LinearLayout llDataListing = rootView.findViewById(id);
      if (llDataListing == null) {
        break missingId;
      }

      id = R.id.ll_data_preview;
      LinearLayout llDataPreview = rootView.findViewById(id);
      if (llDataPreview == null) {
        break missingId;
      }

      id = R.id.ll_data_source_select;
      LinearLayout llDataSourceSelect = rootView.findViewById(id);
      if (llDataSourceSelect == null) {
        break missingId;
      }

      id = R.id.ll_file_name;
      LinearLayout llFileName = rootView.findViewById(id);
      if (llFileName == null) {
        break missingId;
      }

      id = R.id.ll_input_content;
      LinearLayout llInputContent = rootView.findViewById(id);
      if (llInputContent == null) {
        break missingId;
      }

      id = R.id.ll_is_rfid60;
      LinearLayout llIsRfid60 = rootView.findViewById(id);
      if (llIsRfid60 == null) {
        break missingId;
      }

      id = R.id.ll_is_rfid68;
      LinearLayout llIsRfid68 = rootView.findViewById(id);
      if (llIsRfid68 == null) {
        break missingId;
      }

      id = R.id.ll_jump_page;
      LinearLayout llJumpPage = rootView.findViewById(id);
      if (llJumpPage == null) {
        break missingId;
      }

      id = R.id.ll_tail_direction;
      LinearLayout llTailDirection = rootView.findViewById(id);
      if (llTailDirection == null) {
        break missingId;
      }

      id = R.id.ll_tail_length;
      LinearLayout llTailLength = rootView.findViewById(id);
      if (llTailLength == null) {
        break missingId;
      }

      // No lookup for this field: the root view itself is used. This cast throws
      // ClassCastException if the layout root is not a LinearLayout, before any later id is
      // checked.
      LinearLayout llTemplateAttribute = (LinearLayout) rootView;

      id = R.id.next;
      ImageView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.paper_type;
      TextView paperType = rootView.findViewById(id);
      if (paperType == null) {
        break missingId;
      }

      id = R.id.previous;
      ImageView previous = rootView.findViewById(id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.rb_data_source_select1;
      RadioButton rbDataSourceSelect1 = rootView.findViewById(id);
      if (rbDataSourceSelect1 == null) {
        break missingId;
      }

      id = R.id.rb_data_source_select2;
      RadioButton rbDataSourceSelect2 = rootView.findViewById(id);
      if (rbDataSourceSelect2 == null) {
        break missingId;
      }

      id = R.id.rb_image_label0;
      RadioButton rbImageLabel0 = rootView.findViewById(id);
      if (rbImageLabel0 == null) {
        break missingId;
      }

      id = R.id.rb_image_label1;
      RadioButton rbImageLabel1 = rootView.findViewById(id);
      if (rbImageLabel1 == null) {
        break missingId;
      }

      id = R.id.rb_image_label2;
      RadioButton rbImageLabel2 = rootView.findViewById(id);
      if (rbImageLabel2 == null) {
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

      id = R.id.rb_rfid_label681;
      RadioButton rbRfidLabel681 = rootView.findViewById(id);
      if (rbRfidLabel681 == null) {
        break missingId;
      }

      id = R.id.rb_rfid_label682;
      RadioButton rbRfidLabel682 = rootView.findViewById(id);
      if (rbRfidLabel682 == null) {
        break missingId;
      }

      id = R.id.rb_rfid_label683;
      RadioButton rbRfidLabel683 = rootView.findViewById(id);
      if (rbRfidLabel683 == null) {
        break missingId;
      }

      id = R.id.rb_tail_direction1;
      RadioButton rbTailDirection1 = rootView.findViewById(id);
      if (rbTailDirection1 == null) {
        break missingId;
      }

      id = R.id.rb_tail_direction2;
      RadioButton rbTailDirection2 = rootView.findViewById(id);
      if (rbTailDirection2 == null) {
        break missingId;
      }

      id = R.id.rb_tail_direction3;
      RadioButton rbTailDirection3 = rootView.findViewById(id);
      if (rbTailDirection3 == null) {
        break missingId;
      }

      id = R.id.rb_tail_direction4;
      RadioButton rbTailDirection4 = rootView.findViewById(id);
      if (rbTailDirection4 == null) {
        break missingId;
      }

      // Looked up as a Switch. The check only catches null, so a view of another class under this
      // id fails at this assignment with ClassCastException.
      id = R.id.rg_cable_label;
      Switch rgCableLabel = rootView.findViewById(id);
      if (rgCableLabel == null) {
        break missingId;
      }

      id = R.id.rg_data_source_select;
      RadioGroup rgDataSourceSelect = rootView.findViewById(id);
      if (rgDataSourceSelect == null) {
        break missingId;
      }

      id = R.id.rg_image_label;
      RadioGroup rgImageLabel = rootView.findViewById(id);
      if (rgImageLabel == null) {
        break missingId;
      }

      id = R.id.rg_printing_direction;
      RadioGroup rgPrintingDirection = rootView.findViewById(id);
      if (rgPrintingDirection == null) {
        break missingId;
      }

      id = R.id.rg_rfid_label60;
      Switch rgRfidLabel60 = rootView.findViewById(id);
      if (rgRfidLabel60 == null) {
        break missingId;
      }

      id = R.id.rg_rfid_label68;
      // rg_rfid_label68 is read as a RadioGroup, while rg_rfid_label60 just above is read as a
      // Switch. Exchanging these two local types would compile but fail at runtime for whichever
      // view does not match.
      RadioGroup rgRfidLabel68 = rootView.findViewById(id);
      if (rgRfidLabel68 == null) {
        break missingId;
      }

      id = R.id.rg_tail_direction;
      RadioGroup rgTailDirection = rootView.findViewById(id);
      if (rgTailDirection == null) {
        break missingId;
      }

      id = R.id.rl_data_listing_name;
      RelativeLayout rlDataListingName = rootView.findViewById(id);
      if (rlDataListingName == null) {
        break missingId;
      }

      // The local type here is LinearLayout and must agree with both the rlDibian field and the
      // view class used in the layout.
      id = R.id.rl_dibian;
      LinearLayout rlDibian = rootView.findViewById(id);
      if (rlDibian == null) {
        break missingId;
      }

      id = R.id.template_height_ll_sp;
      RelativeLayout templateHeightLlSp = rootView.findViewById(id);
      if (templateHeightLlSp == null) {
        break missingId;
      }

      id = R.id.template_height_ll_tv;
      LinearLayout templateHeightLlTv = rootView.findViewById(id);
      if (templateHeightLlTv == null) {
        break missingId;
      }

      id = R.id.template_height_sp;
      // The Spinner lookup follows the same rule. A null result reports template_height_sp, and
      // any non-Spinner view under that id throws ClassCastException instead.
      Spinner templateHeightSp = rootView.findViewById(id);
      if (templateHeightSp == null) {
        break missingId;
      }

      id = R.id.template_height_sp_tv1;
      TextView templateHeightSpTv1 = rootView.findViewById(id);
      if (templateHeightSpTv1 == null) {
        break missingId;
      }

      id = R.id.tv_data_listing_name;
      TextView tvDataListingName = rootView.findViewById(id);
      if (tvDataListingName == null) {
        break missingId;
      }

      id = R.id.tv_data_pages;
      TextView tvDataPages = rootView.findViewById(id);
      if (tvDataPages == null) {
        break missingId;
      }

      id = R.id.tv_data_preview;
      TextView tvDataPreview = rootView.findViewById(id);
      if (tvDataPreview == null) {
        break missingId;
      }

      id = R.id.tv_dibian;
      TextView tvDibian = rootView.findViewById(id);
      if (tvDibian == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_machine_type;
      TextView tvMachineType = rootView.findViewById(id);
      if (tvMachineType == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every required view was found.
      id = R.id.tv_now;
      TextView tvNow = rootView.findViewById(id);
      if (tvNow == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as llTemplateAttribute, and every other
      // view in constructor parameter order.
      return new ActivityTemplateAttributeBinding((LinearLayout) rootView, btnSure, etTailLength,
          etTemplateHeight, etTemplateName, etTemplateWidth, ivBegin, ivJiaDibian, ivJianDibian,
          ivScanGetContent, ivShadowe, llCable, llDataListing, llDataPreview, llDataSourceSelect,
          llFileName, llInputContent, llIsRfid60, llIsRfid68, llJumpPage, llTailDirection,
          llTailLength, llTemplateAttribute, next, paperType, previous, rbDataSourceSelect1,
          rbDataSourceSelect2, rbImageLabel0, rbImageLabel1, rbImageLabel2, rbPrintingDirection0,
          rbPrintingDirection180, rbPrintingDirection270, rbPrintingDirection90, rbRfidLabel681,
          rbRfidLabel682, rbRfidLabel683, rbTailDirection1, rbTailDirection2, rbTailDirection3,
          rbTailDirection4, rgCableLabel, rgDataSourceSelect, rgImageLabel, rgPrintingDirection,
          rgRfidLabel60, rgRfidLabel68, rgTailDirection, rlDataListingName, rlDibian,
          templateHeightLlSp, templateHeightLlTv, templateHeightSp, templateHeightSpTv1,
          tvDataListingName, tvDataPages, tvDataPreview, tvDibian, tvFileName, tvMachineType,
          tvNow);
    }
    // Runs only after a break. id still holds the value set just before the failing lookup, and
    // getResourceName turns it into a readable name in the package:type/entry form, one ending in
    // id/tv_now for the last lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: either every field is filled or this exception carries
    // the resource name of the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
