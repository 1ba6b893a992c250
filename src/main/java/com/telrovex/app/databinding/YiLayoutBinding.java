/*
 * Maps the yi_layout view tree onto 34 typed, final, non-null fields: radio groups and buttons, a
 * checkbox, many ImageViews, LinearLayouts, a RelativeLayout and TextViews. Callers get an
 * instance through inflate, which builds the tree from R.layout.yi_layout, or through bind on a
 * tree they already have; both routes end in bind. bind resolves each child once, in declaration
 * order, and either returns a complete binding or throws naming the first id it could not find.
 * Instances hold no other state, so the fields stay valid as long as the view tree they came from.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class YiLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so the ViewBinding contract returns the layout's top
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup b1dradio;

  @NonNull
  public final CheckBox isprint;

  @NonNull
  public final ImageView ivBegin;

  @NonNull
  public final ImageView ivScanGetContent;

  @NonNull
  public final ImageView ivShadowe;

  @NonNull
  public final ImageView jiaHOne;

  @NonNull
  public final ImageView jiaWOne;

  @NonNull
  public final ImageView jiaXOne;

  @NonNull
  public final ImageView jiaYOne;

  @NonNull
  public final ImageView jianHOne;

  @NonNull
  public final ImageView jianWOne;

  @NonNull
  public final ImageView jianXOne;

  @NonNull
  public final ImageView jianYOne;

  @NonNull
  public final LinearLayout llAttrs;

  @NonNull
  public final LinearLayout llDataListing;

  @NonNull
  public final LinearLayout llFileName;

  @NonNull
  public final LinearLayout llJumpPage;

  @NonNull
  public final LinearLayout llNow;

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
  public final RelativeLayout rlEncodingFormat;

  @NonNull
  public final TextView textHOne;

  @NonNull
  public final TextView textWOne;

  @NonNull
  public final TextView textXOne;

  @NonNull
  public final TextView textYOne;

  @NonNull
  public final TextView tvDataListingName;

  @NonNull
  public final TextView tvDatapages;

  @NonNull
  public final TextView tvEncodingFormat;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvNow;

  /**
   * Set from the root view itself, not from a lookup, so yiLayout and getRoot() refer to the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout yiLayout;

  /**
   * Only bind calls this constructor, and it passes each argument only after its null check
   * succeeds, so every field is non-null for the life of the binding.
   */
  private YiLayoutBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup b1dradio,
      @NonNull CheckBox isprint, @NonNull ImageView ivBegin, @NonNull ImageView ivScanGetContent,
      @NonNull ImageView ivShadowe, @NonNull ImageView jiaHOne, @NonNull ImageView jiaWOne,
      @NonNull ImageView jiaXOne, @NonNull ImageView jiaYOne, @NonNull ImageView jianHOne,
      @NonNull ImageView jianWOne, @NonNull ImageView jianXOne, @NonNull ImageView jianYOne,
      @NonNull LinearLayout llAttrs, @NonNull LinearLayout llDataListing,
      @NonNull LinearLayout llFileName, @NonNull LinearLayout llJumpPage,
      @NonNull LinearLayout llNow, @NonNull ImageView next, @NonNull ImageView previous,
      @NonNull RadioGroup radio3, @NonNull RadioButton radio3Btn1, @NonNull RadioButton radio3Btn3,
      @NonNull RelativeLayout rlEncodingFormat, @NonNull TextView textHOne,
      @NonNull TextView textWOne, @NonNull TextView textXOne, @NonNull TextView textYOne,
      @NonNull TextView tvDataListingName, @NonNull TextView tvDatapages,
      @NonNull TextView tvEncodingFormat, @NonNull TextView tvFileName, @NonNull TextView tvNow,
      @NonNull LinearLayout yiLayout) {
    this.rootView = rootView;
    this.b1dradio = b1dradio;
    this.isprint = isprint;
    this.ivBegin = ivBegin;
    this.ivScanGetContent = ivScanGetContent;
    this.ivShadowe = ivShadowe;
    this.jiaHOne = jiaHOne;
    this.jiaWOne = jiaWOne;
    this.jiaXOne = jiaXOne;
    this.jiaYOne = jiaYOne;
    this.jianHOne = jianHOne;
    this.jianWOne = jianWOne;
    this.jianXOne = jianXOne;
    this.jianYOne = jianYOne;
    this.llAttrs = llAttrs;
    this.llDataListing = llDataListing;
    this.llFileName = llFileName;
    this.llJumpPage = llJumpPage;
    this.llNow = llNow;
    this.next = next;
    this.previous = previous;
    this.radio3 = radio3;
    this.radio3Btn1 = radio3Btn1;
    this.radio3Btn3 = radio3Btn3;
    this.rlEncodingFormat = rlEncodingFormat;
    this.textHOne = textHOne;
    this.textWOne = textWOne;
    this.textXOne = textXOne;
    this.textYOne = textYOne;
    this.tvDataListingName = tvDataListingName;
    this.tvDatapages = tvDatapages;
    this.tvEncodingFormat = tvEncodingFormat;
    this.tvFileName = tvFileName;
    this.tvNow = tvNow;
    this.yiLayout = yiLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflater has no ViewGroup to build layout params for the root, so the
   * root's layout attributes may be dropped until the view is added elsewhere.
   */
  @NonNull
  public static YiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps root pointing at the inflated
    // LinearLayout; inflating attached would return the parent, which bind would search and cast.
    // If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.yi_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YiLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Each step stores the id it is about to look up before calling findViewById, so a break
    // leaves exactly the failing id in id. Steps run in field order, and later lookups are skipped
    // once one misses.
    missingId: {
      // findViewById searches rootView and all its descendants, so these ids may sit at any depth;
      // the typed assignment throws ClassCastException if a view under the id has another type.
      id = R.id.b1dradio;
      RadioGroup b1dradio = rootView.findViewById(id);
      if (b1dradio == null) {
        break missingId;
      }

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

      id = R.id.jia_h_one;
      ImageView jiaHOne = rootView.findViewById(id);
      if (jiaHOne == null) {
        break missingId;
      }

      id = R.id.jia_w_one;
      ImageView jiaWOne = rootView.findViewById(id);
      if (jiaWOne == null) {
        break missingId;
      }

      id = R.id.jia_x_one;
      ImageView jiaXOne = rootView.findViewById(id);
      if (jiaXOne == null) {
        break missingId;
      }

      id = R.id.jia_y_one;
      ImageView jiaYOne = rootView.findViewById(id);
      if (jiaYOne == null) {
        break missingId;
      }

      id = R.id.jian_h_one;
      ImageView jianHOne = rootView.findViewById(id);
      if (jianHOne == null) {
        break missingId;
      }

      id = R.id.jian_w_one;
      ImageView jianWOne = rootView.findViewById(id);
      if (jianWOne == null) {
        break missingId;
      }

      id = R.id.jian_x_one;
      ImageView jianXOne = rootView.findViewById(id);
      if (jianXOne == null) {
        break missingId;
      }

      id = R.id.jian_y_one;
      ImageView jianYOne = rootView.findViewById(id);
      if (jianYOne == null) {
        break missingId;
      }

      // Example: if all thirteen lookups above succeed but ll_attrs is absent, control leaves the
      // block with id equal to R.id.ll_attrs, and the exception message ends with that entry's
      // resource name.
      id = R.id.ll_attrs;
      LinearLayout llAttrs = rootView.findViewById(id);
      if (llAttrs == null) {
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

      id = R.id.ll_jump_page;
      LinearLayout llJumpPage = rootView.findViewById(id);
      if (llJumpPage == null) {
        break missingId;
      }

      id = R.id.ll_now;
      LinearLayout llNow = rootView.findViewById(id);
      if (llNow == null) {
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

      // The two radio buttons are found from the root like every other view, not through radio3,
      // so their lookup does not depend on where they sit in the tree.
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

      id = R.id.rl_encoding_format;
      RelativeLayout rlEncodingFormat = rootView.findViewById(id);
      if (rlEncodingFormat == null) {
        break missingId;
      }

      id = R.id.text_h_one;
      TextView textHOne = rootView.findViewById(id);
      if (textHOne == null) {
        break missingId;
      }

      id = R.id.text_w_one;
      TextView textWOne = rootView.findViewById(id);
      if (textWOne == null) {
        break missingId;
      }

      id = R.id.text_x_one;
      TextView textXOne = rootView.findViewById(id);
      if (textXOne == null) {
        break missingId;
      }

      id = R.id.text_y_one;
      TextView textYOne = rootView.findViewById(id);
      if (textYOne == null) {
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

      id = R.id.tv_encoding_format;
      TextView tvEncodingFormat = rootView.findViewById(id);
      if (tvEncodingFormat == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView tvNow = rootView.findViewById(id);
      if (tvNow == null) {
        break missingId;
      }

      // The root cast to LinearLayout fills yiLayout; a root of any other type throws
      // ClassCastException here, after all 33 lookups have succeeded.
      LinearLayout yiLayout = (LinearLayout) rootView;

      // Argument order must match the constructor's parameter order; many neighbours share a type,
      // such as the ImageViews and TextViews, so a swapped pair would still compile and silently
      // bind the wrong views.
      return new YiLayoutBinding((LinearLayout) rootView, b1dradio, isprint, ivBegin,
          ivScanGetContent, ivShadowe, jiaHOne, jiaWOne, jiaXOne, jiaYOne, jianHOne, jianWOne,
          jianXOne, jianYOne, llAttrs, llDataListing, llFileName, llJumpPage, llNow, next, previous,
          radio3, radio3Btn1, radio3Btn3, rlEncodingFormat, textHOne, textWOne, textXOne, textYOne,
          tvDataListingName, tvDatapages, tvEncodingFormat, tvFileName, tvNow, yiLayout);
    }
    // getResourceName converts the numeric id into its full package:type/entry name so the message
    // identifies the missing view; the NullPointerException is thrown instead of returning a
    // partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
