/*
 * Wraps the views of the form_layout layout in typed fields for the screen that uses them. Both
 * inflate methods build the tree and pass its root to bind. bind treats the root itself as
 * formLayout and looks up fifty child views by id in a fixed order. Only when every lookup
 * succeeds does it call the private constructor. The first missing id stops the bind with an
 * exception naming it, so a returned binding never holds a null view.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
 * Every field is final and assigned once in the private constructor, so the only ways to get an
 * instance are bind and the two inflate methods.
 */
public final class FormLayoutBinding implements ViewBinding {
  /**
   * Holds the view passed to bind and is returned by getRoot. It is the same object that
   * formLayout holds, because bind uses the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeImageView btnCellSplitMerge;

  @NonNull
  public final Button btnSelectedForm;

  /**
   * Not looked up by id: bind casts the root view itself into this field. It is therefore always
   * identical to getRoot(), and setting properties through either reference affects the same view.
   */
  @NonNull
  public final LinearLayout formLayout;

  /**
   * Typed as CheckBox, so the view declared with the isprint id must be a CheckBox or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CheckBox isprint;

  @NonNull
  public final ImageView ivBegin;

  @NonNull
  public final ImageView ivScanGetContent;

  @NonNull
  public final ImageView ivShadowe;

  /**
   * The fourteen ImageView fields from jiaColum through jianYFram form seven pairs that differ
   * only in the jia or jian prefix. bind checks each id on its own, so both members of every pair
   * must exist in the layout.
   */
  @NonNull
  public final ImageView jiaColum;

  @NonNull
  public final ImageView jiaHFram;

  @NonNull
  public final ImageView jiaJ;

  @NonNull
  public final ImageView jiaRow;

  @NonNull
  public final ImageView jiaWFram;

  @NonNull
  public final ImageView jiaXFram;

  @NonNull
  public final ImageView jiaYFram;

  @NonNull
  public final ImageView jianColum;

  @NonNull
  public final ImageView jianHFram;

  @NonNull
  public final ImageView jianJ;

  @NonNull
  public final ImageView jianRow;

  @NonNull
  public final ImageView jianWFram;

  @NonNull
  public final ImageView jianXFram;

  @NonNull
  public final ImageView jianYFram;

  @NonNull
  public final LinearLayout llAttrs;

  @NonNull
  public final LinearLayout llColumW;

  @NonNull
  public final LinearLayout llDataListing;

  @NonNull
  public final LinearLayout llFileName;

  @NonNull
  public final LinearLayout llFormAttributes;

  @NonNull
  public final LinearLayout llJumpPage;

  @NonNull
  public final LinearLayout llLatticeAttribute;

  @NonNull
  public final LinearLayout llNow;

  @NonNull
  public final LinearLayout llRowH;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView previous;

  /**
   * bind checks radio3, radio3Btn1 and radio3Btn3 separately by id. Nothing in this class requires
   * the two buttons to be children of that group.
   */
  @NonNull
  public final RadioGroup radio3;

  @NonNull
  public final RadioButton radio3Btn1;

  @NonNull
  public final RadioButton radio3Btn3;

  @NonNull
  public final RadioGroup radioSelect;

  /**
   * rb1 and rb2 are ShapeRadioButton views. Like radioSelect, they are found by id alone, with no
   * check on where they sit in the tree.
   */
  @NonNull
  public final ShapeRadioButton rb1;

  @NonNull
  public final ShapeRadioButton rb2;

  /**
   * Both seekbar fields use the app's SeekbarControl type, so their ids must be declared with that
   * class in form_layout.
   */
  @NonNull
  public final SeekbarControl seekbarLineSpace;

  @NonNull
  public final SeekbarControl seekbarWordSpace;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView textH;

  @NonNull
  public final TextView textJ;

  @NonNull
  public final TextView textRow;

  @NonNull
  public final TextView textW;

  @NonNull
  public final TextView textX;

  @NonNull
  public final TextView textY;

  @NonNull
  public final TextView tvDataListingName;

  @NonNull
  public final TextView tvDatapages;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvNow;

  /**
   * Argument order must match the call at the end of bind exactly. Many neighbouring parameters
   * share a type, so swapping two ImageView or TextView arguments would still compile but would
   * bind the wrong views.
   */
  private FormLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeImageView btnCellSplitMerge, @NonNull Button btnSelectedForm,
      @NonNull LinearLayout formLayout, @NonNull CheckBox isprint, @NonNull ImageView ivBegin,
      @NonNull ImageView ivScanGetContent, @NonNull ImageView ivShadowe,
      @NonNull ImageView jiaColum, @NonNull ImageView jiaHFram, @NonNull ImageView jiaJ,
      @NonNull ImageView jiaRow, @NonNull ImageView jiaWFram, @NonNull ImageView jiaXFram,
      @NonNull ImageView jiaYFram, @NonNull ImageView jianColum, @NonNull ImageView jianHFram,
      @NonNull ImageView jianJ, @NonNull ImageView jianRow, @NonNull ImageView jianWFram,
      @NonNull ImageView jianXFram, @NonNull ImageView jianYFram, @NonNull LinearLayout llAttrs,
      @NonNull LinearLayout llColumW, @NonNull LinearLayout llDataListing,
      @NonNull LinearLayout llFileName, @NonNull LinearLayout llFormAttributes,
      @NonNull LinearLayout llJumpPage, @NonNull LinearLayout llLatticeAttribute,
      @NonNull LinearLayout llNow, @NonNull LinearLayout llRowH, @NonNull ImageView next,
      @NonNull ImageView previous, @NonNull RadioGroup radio3, @NonNull RadioButton radio3Btn1,
      @NonNull RadioButton radio3Btn3, @NonNull RadioGroup radioSelect,
      @NonNull ShapeRadioButton rb1, @NonNull ShapeRadioButton rb2,
      @NonNull SeekbarControl seekbarLineSpace, @NonNull SeekbarControl seekbarWordSpace,
      @NonNull TextView text4, @NonNull TextView textH, @NonNull TextView textJ,
      @NonNull TextView textRow, @NonNull TextView textW, @NonNull TextView textX,
      @NonNull TextView textY, @NonNull TextView tvDataListingName,
      @NonNull TextView tvDatapages, @NonNull TextView tvFileName, @NonNull TextView tvNow) {
    this.rootView = rootView;
    this.btnCellSplitMerge = btnCellSplitMerge;
    this.btnSelectedForm = btnSelectedForm;
    this.formLayout = formLayout;
    this.isprint = isprint;
    this.ivBegin = ivBegin;
    this.ivScanGetContent = ivScanGetContent;
    this.ivShadowe = ivShadowe;
    this.jiaColum = jiaColum;
    this.jiaHFram = jiaHFram;
    this.jiaJ = jiaJ;
    this.jiaRow = jiaRow;
    this.jiaWFram = jiaWFram;
    this.jiaXFram = jiaXFram;
    this.jiaYFram = jiaYFram;
    this.jianColum = jianColum;
    this.jianHFram = jianHFram;
    this.jianJ = jianJ;
    this.jianRow = jianRow;
    this.jianWFram = jianWFram;
    this.jianXFram = jianXFram;
    this.jianYFram = jianYFram;
    this.llAttrs = llAttrs;
    this.llColumW = llColumW;
    this.llDataListing = llDataListing;
    this.llFileName = llFileName;
    this.llFormAttributes = llFormAttributes;
    this.llJumpPage = llJumpPage;
    this.llLatticeAttribute = llLatticeAttribute;
    this.llNow = llNow;
    this.llRowH = llRowH;
    this.next = next;
    this.previous = previous;
    this.radio3 = radio3;
    this.radio3Btn1 = radio3Btn1;
    this.radio3Btn3 = radio3Btn3;
    this.radioSelect = radioSelect;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.seekbarLineSpace = seekbarLineSpace;
    this.seekbarWordSpace = seekbarWordSpace;
    this.text4 = text4;
    this.textH = textH;
    this.textJ = textJ;
    this.textRow = textRow;
    this.textW = textW;
    this.textX = textX;
    this.textY = textY;
    this.tvDataListingName = tvDataListingName;
    this.tvDatapages = tvDatapages;
    this.tvFileName = tvFileName;
    this.tvNow = tvNow;
  }

  /**
   * Returns the same object as formLayout, already narrowed to LinearLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout parameters of the parent's type, and
    // false keeps it detached. The layout root, not the parent, is then returned and passed to
    // bind.
    View root = inflater.inflate(R.layout.form_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the fifty lookups in the same order as the field declarations, except formLayout, which
   * comes from the root. Each lookup searches rootView and its descendants, and a duplicated id
   * resolves to the first match found. A view of the wrong class fails at the assignment with
   * ClassCastException, not with the missing-view message.
   */
  @NonNull
  public static FormLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the view to report.
    int id;
    missingId: {
      id = R.id.btnCellSplitMerge;
      ShapeImageView btnCellSplitMerge = rootView.findViewById(id);
      if (btnCellSplitMerge == null) {
        break missingId;
      }

      id = R.id.btn_selected_form;
      Button btnSelectedForm = rootView.findViewById(id);
      if (btnSelectedForm == null) {
        break missingId;
      }

      // Takes the root instead of searching for it, and leaves id unchanged because nothing here
      // can be missing. The cast runs after only two lookups, so a root that is not a LinearLayout
      // throws ClassCastException here. The same cast in the final return can then never fail.
      LinearLayout formLayout = (LinearLayout) rootView;

      // Lookups resume, with id set afresh so the report still names the right view.
      id = R.id.isprint;
      CheckBox isprint = rootView.findViewById(id);
      if (isprint == null) {
        break missingId;
      }

      id = R.id.iv_begin;
      ImageView ivBegin = rootView.findViewById(id);
      if (ivBegin == null) {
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

      id = R.id.jia_colum;
      ImageView jiaColum = rootView.findViewById(id);
      if (jiaColum == null) {
        break missingId;
      }

      id = R.id.jia_h_fram;
      ImageView jiaHFram = rootView.findViewById(id);
      if (jiaHFram == null) {
        break missingId;
      }

      id = R.id.jia_j;
      ImageView jiaJ = rootView.findViewById(id);
      if (jiaJ == null) {
        break missingId;
      }

      id = R.id.jia_row;
      ImageView jiaRow = rootView.findViewById(id);
      if (jiaRow == null) {
        break missingId;
      }

      id = R.id.jia_w_fram;
      ImageView jiaWFram = rootView.findViewById(id);
      if (jiaWFram == null) {
        break missingId;
      }

      id = R.id.jia_x_fram;
      ImageView jiaXFram = rootView.findViewById(id);
      if (jiaXFram == null) {
        break missingId;
      }

      id = R.id.jia_y_fram;
      ImageView jiaYFram = rootView.findViewById(id);
      if (jiaYFram == null) {
        break missingId;
      }

      id = R.id.jian_colum;
      ImageView jianColum = rootView.findViewById(id);
      if (jianColum == null) {
        break missingId;
      }

      id = R.id.jian_h_fram;
      ImageView jianHFram = rootView.findViewById(id);
      if (jianHFram == null) {
        break missingId;
      }

      id = R.id.jian_j;
      ImageView jianJ = rootView.findViewById(id);
      if (jianJ == null) {
        break missingId;
      }

      id = R.id.jian_row;
      ImageView jianRow = rootView.findViewById(id);
      if (jianRow == null) {
        break missingId;
      }

      id = R.id.jian_w_fram;
      ImageView jianWFram = rootView.findViewById(id);
      if (jianWFram == null) {
        break missingId;
      }

      id = R.id.jian_x_fram;
      ImageView jianXFram = rootView.findViewById(id);
      if (jianXFram == null) {
        break missingId;
      }

      id = R.id.jian_y_fram;
      ImageView jianYFram = rootView.findViewById(id);
      if (jianYFram == null) {
        break missingId;
      }

      id = R.id.ll_attrs;
      LinearLayout llAttrs = rootView.findViewById(id);
      if (llAttrs == null) {
        break missingId;
      }

      id = R.id.ll_colum_w;
      LinearLayout llColumW = rootView.findViewById(id);
      if (llColumW == null) {
        break missingId;
      }

      id = R.id.ll_data_listing;
      LinearLayout llDataListing = rootView.findViewById(id);
      if (llDataListing == null) {
        break missingId;
      }

      id = R.id.ll_file_name;
      LinearLayout llFileName = rootView.findViewById(id);
      if (llFileName == null) {
        break missingId;
      }

      id = R.id.ll_form_attributes;
      LinearLayout llFormAttributes = rootView.findViewById(id);
      if (llFormAttributes == null) {
        break missingId;
      }

      id = R.id.ll_jump_page;
      LinearLayout llJumpPage = rootView.findViewById(id);
      if (llJumpPage == null) {
        break missingId;
      }

      id = R.id.ll_lattice_attribute;
      LinearLayout llLatticeAttribute = rootView.findViewById(id);
      if (llLatticeAttribute == null) {
        break missingId;
      }

      id = R.id.ll_now;
      LinearLayout llNow = rootView.findViewById(id);
      if (llNow == null) {
        break missingId;
      }

      id = R.id.ll_row_h;
      LinearLayout llRowH = rootView.findViewById(id);
      if (llRowH == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      ImageView previous = rootView.findViewById(id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioGroup radio3 = rootView.findViewById(id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio3_btn1;
      RadioButton radio3Btn1 = rootView.findViewById(id);
      if (radio3Btn1 == null) {
        break missingId;
      }

      id = R.id.radio3_btn3;
      RadioButton radio3Btn3 = rootView.findViewById(id);
      if (radio3Btn3 == null) {
        break missingId;
      }

      id = R.id.radio_select;
      RadioGroup radioSelect = rootView.findViewById(id);
      if (radioSelect == null) {
        break missingId;
      }

      id = R.id.rb1;
      ShapeRadioButton rb1 = rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      ShapeRadioButton rb2 = rootView.findViewById(id);
      if (rb2 == null) {
        break missingId;
      }

      // The SeekbarControl type of the local variable decides the type findViewById returns, so a
      // mismatched view class fails at this assignment.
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

      id = R.id.text_4;
      TextView text4 = rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text_h;
      TextView textH = rootView.findViewById(id);
      if (textH == null) {
        break missingId;
      }

      id = R.id.text_j;
      TextView textJ = rootView.findViewById(id);
      if (textJ == null) {
        break missingId;
      }

      id = R.id.text_row;
      TextView textRow = rootView.findViewById(id);
      if (textRow == null) {
        break missingId;
      }

      id = R.id.text_w;
      TextView textW = rootView.findViewById(id);
      if (textW == null) {
        break missingId;
      }

      id = R.id.text_x;
      TextView textX = rootView.findViewById(id);
      if (textX == null) {
        break missingId;
      }

      id = R.id.text_y;
      TextView textY = rootView.findViewById(id);
      if (textY == null) {
        break missingId;
      }

      id = R.id.tv_data_listing_name;
      TextView tvDataListingName = rootView.findViewById(id);
      if (tvDataListingName == null) {
        break missingId;
      }

      id = R.id.tv_datapages;
      TextView tvDatapages = rootView.findViewById(id);
      if (tvDatapages == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      // Last of the fifty checks. Past this point every local is non-null, which is what lets the
      // @NonNull fields hold.
      id = R.id.tv_now;
      TextView tvNow = rootView.findViewById(id);
      if (tvNow == null) {
        break missingId;
      }

      // Passes the root twice: once cast as rootView and once as the already cast formLayout. Both
      // end up in fields that refer to the same view.
      return new FormLayoutBinding((LinearLayout) rootView, btnCellSplitMerge, btnSelectedForm,
          formLayout, isprint, ivBegin, ivScanGetContent, ivShadowe, jiaColum, jiaHFram, jiaJ,
          jiaRow, jiaWFram, jiaXFram, jiaYFram, jianColum, jianHFram, jianJ, jianRow, jianWFram,
          jianXFram, jianYFram, llAttrs, llColumW, llDataListing, llFileName, llFormAttributes,
          llJumpPage, llLatticeAttribute, llNow, llRowH, next, previous, radio3, radio3Btn1,
          radio3Btn3, radioSelect, rb1, rb2, seekbarLineSpace, seekbarWordSpace, text4, textH,
          textJ, textRow, textW, textX, textY, tvDataListingName, tvDatapages, tvFileName, tvNow);
    }
    // Reached only through a break, with id holding the last id tried. If jia_j and text_x are
    // both absent, the jia_j check breaks first and the message names only jia_j. text_x is
    // reported on a later bind, once jia_j exists.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that lacks a required view as an unchecked NullPointerException, so no
    // binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
