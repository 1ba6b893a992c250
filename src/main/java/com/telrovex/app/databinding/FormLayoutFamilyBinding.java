/*
 * Wraps the inflated form_layout_family layout, whose root is a LinearLayout, and keeps a typed
 * reference to each of its required child views. inflate builds the view tree from the layout
 * resource and hands the root to bind. bind looks up each child by id in a fixed order and stops
 * at the first one it cannot find, throwing with that id's resource name. Callers either inflate a
 * new tree or bind one that is already inflated, then read the public final fields and use getRoot
 * as the view to attach or return.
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

import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;

/**
 * Implements ViewBinding so that getRoot gives the top of the tree; instances come only from bind,
 * because the constructor is private.
 */
public final class FormLayoutFamilyBinding implements ViewBinding {
  /**
   * The root LinearLayout of the layout; bind stores this same object in formLayout as well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btMerge;

  @NonNull
  public final Button btSplit;

  @NonNull
  public final Button btnSelectedForm;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it is always the same object
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final CheckBox isprint;

  @NonNull
  public final ImageView ivBegin;

  @NonNull
  public final ImageView ivScanGetContent;

  @NonNull
  public final ImageView ivSelectMun;

  @NonNull
  public final ImageView ivSelectSingle;

  @NonNull
  public final ImageView ivShadowe;

  @NonNull
  public final ImageView ivTableMerge;

  @NonNull
  public final ImageView jiaColum;

  @NonNull
  public final ImageView jiaRow;

  @NonNull
  public final ImageView jianColum;

  @NonNull
  public final ImageView jianRow;

  @NonNull
  public final LinearLayout llAttrs;

  @NonNull
  public final LinearLayout llCellsGroup;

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
  public final LinearLayout llStyleGroup;

  @NonNull
  public final LinearLayout llTableMerge;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final RadioGroup radio3;

  @NonNull
  public final RadioButton radio3Btn1;

  @NonNull
  public final RadioButton radio3Btn3;

  @NonNull
  public final RadioGroup rgTextLayout;

  /**
   * Typed as the app's own SeekbarControl, so the view with id seekbar_line_size must be that
   * class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SeekbarControl seekbarLineSize;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView textRow;

  /**
   * Typed as RadioButton, as are tvFramGroup and tvStyleGroup, so bind casts each of those lookup
   * results to RadioButton.
   */
  @NonNull
  public final RadioButton tvCellsGroup;

  @NonNull
  public final TextView tvDataListingName;

  @NonNull
  public final TextView tvDatapages;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final RadioButton tvFramGroup;

  @NonNull
  public final TextView tvNow;

  @NonNull
  public final RadioButton tvStyleGroup;

  @NonNull
  public final TextView tvTableMerge;

  /**
   * Only stores references; bind has already done every lookup and null check before calling this,
   * so every argument is non-null here.
   */
  private FormLayoutFamilyBinding(@NonNull LinearLayout rootView, @NonNull Button btMerge,
      @NonNull Button btSplit, @NonNull Button btnSelectedForm, @NonNull LinearLayout formLayout,
      @NonNull CheckBox isprint, @NonNull ImageView ivBegin, @NonNull ImageView ivScanGetContent,
      @NonNull ImageView ivSelectMun, @NonNull ImageView ivSelectSingle,
      @NonNull ImageView ivShadowe, @NonNull ImageView ivTableMerge, @NonNull ImageView jiaColum,
      @NonNull ImageView jiaRow, @NonNull ImageView jianColum, @NonNull ImageView jianRow,
      @NonNull LinearLayout llAttrs, @NonNull LinearLayout llCellsGroup,
      @NonNull LinearLayout llColumW, @NonNull LinearLayout llDataListing,
      @NonNull LinearLayout llFileName, @NonNull LinearLayout llFormAttributes,
      @NonNull LinearLayout llJumpPage, @NonNull LinearLayout llLatticeAttribute,
      @NonNull LinearLayout llNow, @NonNull LinearLayout llRowH, @NonNull LinearLayout llStyleGroup,
      @NonNull LinearLayout llTableMerge, @NonNull ImageView next, @NonNull ImageView previous,
      @NonNull RadioGroup radio3, @NonNull RadioButton radio3Btn1, @NonNull RadioButton radio3Btn3,
      @NonNull RadioGroup rgTextLayout, @NonNull SeekbarControl seekbarLineSize,
      @NonNull TextView text4, @NonNull TextView textRow, @NonNull RadioButton tvCellsGroup,
      @NonNull TextView tvDataListingName, @NonNull TextView tvDatapages,
      @NonNull TextView tvFileName, @NonNull RadioButton tvFramGroup, @NonNull TextView tvNow,
      @NonNull RadioButton tvStyleGroup, @NonNull TextView tvTableMerge) {
    this.rootView = rootView;
    this.btMerge = btMerge;
    this.btSplit = btSplit;
    this.btnSelectedForm = btnSelectedForm;
    this.formLayout = formLayout;
    this.isprint = isprint;
    this.ivBegin = ivBegin;
    this.ivScanGetContent = ivScanGetContent;
    this.ivSelectMun = ivSelectMun;
    this.ivSelectSingle = ivSelectSingle;
    this.ivShadowe = ivShadowe;
    this.ivTableMerge = ivTableMerge;
    this.jiaColum = jiaColum;
    this.jiaRow = jiaRow;
    this.jianColum = jianColum;
    this.jianRow = jianRow;
    this.llAttrs = llAttrs;
    this.llCellsGroup = llCellsGroup;
    this.llColumW = llColumW;
    this.llDataListing = llDataListing;
    this.llFileName = llFileName;
    this.llFormAttributes = llFormAttributes;
    this.llJumpPage = llJumpPage;
    this.llLatticeAttribute = llLatticeAttribute;
    this.llNow = llNow;
    this.llRowH = llRowH;
    this.llStyleGroup = llStyleGroup;
    this.llTableMerge = llTableMerge;
    this.next = next;
    this.previous = previous;
    this.radio3 = radio3;
    this.radio3Btn1 = radio3Btn1;
    this.radio3Btn3 = radio3Btn3;
    this.rgTextLayout = rgTextLayout;
    this.seekbarLineSize = seekbarLineSize;
    this.text4 = text4;
    this.textRow = textRow;
    this.tvCellsGroup = tvCellsGroup;
    this.tvDataListingName = tvDataListingName;
    this.tvDatapages = tvDatapages;
    this.tvFileName = tvFileName;
    this.tvFramGroup = tvFramGroup;
    this.tvNow = tvNow;
    this.tvStyleGroup = tvStyleGroup;
    this.tvTableMerge = tvTableMerge;
  }

  /**
   * Returns the root typed as a LinearLayout, so callers can use it as one without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent
   * until it is added to one.
   */
  @NonNull
  public static FormLayoutFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormLayoutFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent; a
    // non-null parent is still used to build matching layout params.
    View root = inflater.inflate(R.layout.form_layout_family, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the tree is the same in both cases; it searches only within
    // root.
    return bind(root);
  }

  @NonNull
  public static FormLayoutFamilyBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so that after a break the error message can name the
    // view that was not found.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the throw below; when every lookup succeeds, the method returns from inside the
    // block.
    missingId: {
      id = R.id.bt_merge;
      // findViewById searches the root and all its descendants and returns null when no view has
      // this id; the result is cast to the declared type on assignment.
      Button btMerge = rootView.findViewById(id);
      if (btMerge == null) {
        break missingId;
      }

      id = R.id.bt_split;
      Button btSplit = rootView.findViewById(id);
      if (btSplit == null) {
        break missingId;
      }

      id = R.id.btn_selected_form;
      Button btnSelectedForm = rootView.findViewById(id);
      if (btnSelectedForm == null) {
        break missingId;
      }

      // Takes the root itself instead of searching; if the root is not a LinearLayout, this line
      // fails with a ClassCastException instead of going through the missing-id path.
      LinearLayout formLayout = (LinearLayout) rootView;

      id = R.id.isprint;
      CheckBox isprint = rootView.findViewById(id);
      if (isprint == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first miss; for example, if iv_begin were
      // absent, id would still hold R.id.iv_begin when control reached the throw, and no later
      // view would be looked up.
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

      id = R.id.iv_select_mun;
      ImageView ivSelectMun = rootView.findViewById(id);
      if (ivSelectMun == null) {
        break missingId;
      }

      id = R.id.iv_select_single;
      ImageView ivSelectSingle = rootView.findViewById(id);
      if (ivSelectSingle == null) {
        break missingId;
      }

      id = R.id.iv_shadowe;
      ImageView ivShadowe = rootView.findViewById(id);
      if (ivShadowe == null) {
        break missingId;
      }

      id = R.id.iv_table_merge;
      ImageView ivTableMerge = rootView.findViewById(id);
      if (ivTableMerge == null) {
        break missingId;
      }

      id = R.id.jia_colum;
      ImageView jiaColum = rootView.findViewById(id);
      if (jiaColum == null) {
        break missingId;
      }

      id = R.id.jia_row;
      ImageView jiaRow = rootView.findViewById(id);
      if (jiaRow == null) {
        break missingId;
      }

      id = R.id.jian_colum;
      ImageView jianColum = rootView.findViewById(id);
      if (jianColum == null) {
        break missingId;
      }

      id = R.id.jian_row;
      ImageView jianRow = rootView.findViewById(id);
      if (jianRow == null) {
        break missingId;
      }

      id = R.id.ll_attrs;
      LinearLayout llAttrs = rootView.findViewById(id);
      if (llAttrs == null) {
        break missingId;
      }

      id = R.id.ll_cells_group;
      LinearLayout llCellsGroup = rootView.findViewById(id);
      if (llCellsGroup == null) {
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

      id = R.id.ll_style_group;
      LinearLayout llStyleGroup = rootView.findViewById(id);
      if (llStyleGroup == null) {
        break missingId;
      }

      id = R.id.ll_table_merge;
      LinearLayout llTableMerge = rootView.findViewById(id);
      if (llTableMerge == null) {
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

      id = R.id.rg_text_layout;
      RadioGroup rgTextLayout = rootView.findViewById(id);
      if (rgTextLayout == null) {
        break missingId;
      }

      id = R.id.seekbar_line_size;
      SeekbarControl seekbarLineSize = rootView.findViewById(id);
      if (seekbarLineSize == null) {
        break missingId;
      }

      id = R.id.text_4;
      TextView text4 = rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text_row;
      TextView textRow = rootView.findViewById(id);
      if (textRow == null) {
        break missingId;
      }

      id = R.id.tv_cells_group;
      RadioButton tvCellsGroup = rootView.findViewById(id);
      if (tvCellsGroup == null) {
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

      id = R.id.tv_fram_group;
      RadioButton tvFramGroup = rootView.findViewById(id);
      if (tvFramGroup == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView tvNow = rootView.findViewById(id);
      if (tvNow == null) {
        break missingId;
      }

      id = R.id.tv_style_group;
      RadioButton tvStyleGroup = rootView.findViewById(id);
      if (tvStyleGroup == null) {
        break missingId;
      }

      id = R.id.tv_table_merge;
      TextView tvTableMerge = rootView.findViewById(id);
      if (tvTableMerge == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as formLayout.
      return new FormLayoutFamilyBinding((LinearLayout) rootView, btMerge, btSplit, btnSelectedForm,
          formLayout, isprint, ivBegin, ivScanGetContent, ivSelectMun, ivSelectSingle, ivShadowe,
          ivTableMerge, jiaColum, jiaRow, jianColum, jianRow, llAttrs, llCellsGroup, llColumW,
          llDataListing, llFileName, llFormAttributes, llJumpPage, llLatticeAttribute, llNow,
          llRowH, llStyleGroup, llTableMerge, next, previous, radio3, radio3Btn1, radio3Btn3,
          rgTextLayout, seekbarLineSize, text4, textRow, tvCellsGroup, tvDataListingName,
          tvDatapages, tvFileName, tvFramGroup, tvNow, tvStyleGroup, tvTableMerge);
    }
    // Runs only after a break; getResourceName gives the full package:type/entry name, for example
    // com.telrovex.app:id/bt_merge when bt_merge was the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view ends in a NullPointerException here instead of leaving a
    // field null, so every field of a constructed binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
