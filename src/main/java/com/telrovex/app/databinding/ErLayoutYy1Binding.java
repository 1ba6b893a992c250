/*
 * Wraps the er_layout_yy1 layout in typed final fields, following the same inflate, then bind,
 * then constructor path as the family binding. Every id that ErLayoutFamilyBinding requires is
 * also required here. This layout adds more: bt1, isprint, the jia and jian image views, the
 * text_*_qr labels, two plain line views, ll_style and radio1. bind checks each id in alphabetical
 * order and throws at the first one that is absent, so a successfully built binding always holds a
 * non-null reference for every field. The class keeps no state beyond these references into one
 * inflated tree, which getRoot exposes as a LinearLayout.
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

/**
 * Independent of ErLayoutFamilyBinding even where the field names match. Each class checks and
 * holds only the tree it was given, so a tree missing this layout's extra ids can still bind as
 * the family layout but not here.
 */
public final class ErLayoutYy1Binding implements ViewBinding {
  /**
   * Top of the tree, the same object that erLayoutYy1 holds, since bind fills both from rootView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton bt1;

  @NonNull
  public final CheckBox cbShowQrCodeLogo;

  /**
   * Taken directly from the root rather than found by id, so it equals what getRoot returns.
   */
  @NonNull
  public final LinearLayout erLayoutYy1;

  @NonNull
  public final CheckBox isprint;

  @NonNull
  public final ImageView ivBegin;

  @NonNull
  public final ImageView ivScanGetContent;

  @NonNull
  public final ImageView ivShadowe;

  @NonNull
  public final ImageView jiaHQr;

  @NonNull
  public final ImageView jiaWQr;

  @NonNull
  public final ImageView jiaXQr;

  @NonNull
  public final ImageView jiaYQr;

  @NonNull
  public final ImageView jianHQr;

  @NonNull
  public final ImageView jianWQr;

  @NonNull
  public final ImageView jianXQr;

  @NonNull
  public final ImageView jianYQr;

  /**
   * Typed as plain View, so bind accepts any widget under the line2 and line3 ids without adding a
   * cast that could fail.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout llAttrs;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDataListing;

  @NonNull
  public final LinearLayout llFileName;

  @NonNull
  public final LinearLayout llJumpPage;

  @NonNull
  public final LinearLayout llNow;

  @NonNull
  public final LinearLayout llStyle;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final RadioGroup radio1;

  @NonNull
  public final RadioGroup radio3;

  @NonNull
  public final RadioButton radio3Btn1;

  @NonNull
  public final RadioButton radio3Btn3;

  @NonNull
  public final RadioButton rbQrCodeLayoutFormat;

  @NonNull
  public final RadioGroup rgQrCodeLayout;

  @NonNull
  public final RelativeLayout rlEncodingFormat;

  @NonNull
  public final TextView textHQr;

  @NonNull
  public final TextView textWQr;

  @NonNull
  public final TextView textXQr;

  @NonNull
  public final TextView textYQr;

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
   * Only bind calls this, after confirming each argument is non-null. Arguments follow the same
   * alphabetical order as the lookups, so adding a view means keeping this list, the field
   * assignments and the call in bind in step.
   */
  private ErLayoutYy1Binding(@NonNull LinearLayout rootView, @NonNull RadioButton bt1,
      @NonNull CheckBox cbShowQrCodeLogo, @NonNull LinearLayout erLayoutYy1,
      @NonNull CheckBox isprint, @NonNull ImageView ivBegin, @NonNull ImageView ivScanGetContent,
      @NonNull ImageView ivShadowe, @NonNull ImageView jiaHQr, @NonNull ImageView jiaWQr,
      @NonNull ImageView jiaXQr, @NonNull ImageView jiaYQr, @NonNull ImageView jianHQr,
      @NonNull ImageView jianWQr, @NonNull ImageView jianXQr, @NonNull ImageView jianYQr,
      @NonNull View line2, @NonNull View line3, @NonNull LinearLayout llAttrs,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llDataListing,
      @NonNull LinearLayout llFileName, @NonNull LinearLayout llJumpPage,
      @NonNull LinearLayout llNow, @NonNull LinearLayout llStyle, @NonNull ImageView next,
      @NonNull ImageView previous, @NonNull RadioGroup radio1, @NonNull RadioGroup radio3,
      @NonNull RadioButton radio3Btn1, @NonNull RadioButton radio3Btn3,
      @NonNull RadioButton rbQrCodeLayoutFormat, @NonNull RadioGroup rgQrCodeLayout,
      @NonNull RelativeLayout rlEncodingFormat, @NonNull TextView textHQr,
      @NonNull TextView textWQr, @NonNull TextView textXQr, @NonNull TextView textYQr,
      @NonNull TextView tvDataListingName, @NonNull TextView tvDatapages,
      @NonNull TextView tvEncodingFormat, @NonNull TextView tvFileName, @NonNull TextView tvNow) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.cbShowQrCodeLogo = cbShowQrCodeLogo;
    this.erLayoutYy1 = erLayoutYy1;
    this.isprint = isprint;
    this.ivBegin = ivBegin;
    this.ivScanGetContent = ivScanGetContent;
    this.ivShadowe = ivShadowe;
    this.jiaHQr = jiaHQr;
    this.jiaWQr = jiaWQr;
    this.jiaXQr = jiaXQr;
    this.jiaYQr = jiaYQr;
    this.jianHQr = jianHQr;
    this.jianWQr = jianWQr;
    this.jianXQr = jianXQr;
    this.jianYQr = jianYQr;
    this.line2 = line2;
    this.line3 = line3;
    this.llAttrs = llAttrs;
    this.llContent = llContent;
    this.llDataListing = llDataListing;
    this.llFileName = llFileName;
    this.llJumpPage = llJumpPage;
    this.llNow = llNow;
    this.llStyle = llStyle;
    this.next = next;
    this.previous = previous;
    this.radio1 = radio1;
    this.radio3 = radio3;
    this.radio3Btn1 = radio3Btn1;
    this.radio3Btn3 = radio3Btn3;
    this.rbQrCodeLayoutFormat = rbQrCodeLayoutFormat;
    this.rgQrCodeLayout = rgQrCodeLayout;
    this.rlEncodingFormat = rlEncodingFormat;
    this.textHQr = textHQr;
    this.textWQr = textWQr;
    this.textXQr = textXQr;
    this.textYQr = textYQr;
    this.tvDataListingName = tvDataListingName;
    this.tvDatapages = tvDatapages;
    this.tvEncodingFormat = tvEncodingFormat;
    this.tvFileName = tvFileName;
    this.tvNow = tvNow;
  }

  /**
   * Narrows the interface's View to LinearLayout, matching the cast bind applies to the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes produce no LayoutParams until the caller
   * attaches the tree somewhere.
   */
  @NonNull
  public static ErLayoutYy1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErLayoutYy1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build LayoutParams for that parent but still
    // return the layout's own root. With true it would return the parent, and bind would cast and
    // search that instead.
    View root = inflater.inflate(R.layout.er_layout_yy1, parent, false);
    // Attaching happens after inflation, so the view bind receives is the layout root whichever
    // flag the caller passes.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs a long chain of lookups that differs from the family layout's chain only by the extra
   * ids. Because the order is alphabetical by id, a missing bt1 is reported before a missing
   * cb_show_qr_code_logo. If both isprint and text_x_qr are gone, only isprint appears in the
   * message. A caller fixing layout errors one run at a time sees them in that order.
   */
  @NonNull
  public static ErLayoutYy1Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error.
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path below, with
    // id set to the view that was not found.
    missingId: {
      id = R.id.bt1;
      RadioButton bt1 = rootView.findViewById(id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.cb_show_qr_code_logo;
      CheckBox cbShowQrCodeLogo = rootView.findViewById(id);
      if (cbShowQrCodeLogo == null) {
        break missingId;
      }

      // The root is cast here, after the bt1 and check-box lookups. A missing bt1 therefore yields
      // the missing-view error, while a found bt1 under a non-LinearLayout root yields
      // ClassCastException.
      LinearLayout erLayoutYy1 = (LinearLayout) rootView;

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

      id = R.id.jia_h_qr;
      ImageView jiaHQr = rootView.findViewById(id);
      if (jiaHQr == null) {
        break missingId;
      }

      id = R.id.jia_w_qr;
      ImageView jiaWQr = rootView.findViewById(id);
      if (jiaWQr == null) {
        break missingId;
      }

      id = R.id.jia_x_qr;
      ImageView jiaXQr = rootView.findViewById(id);
      if (jiaXQr == null) {
        break missingId;
      }

      id = R.id.jia_y_qr;
      ImageView jiaYQr = rootView.findViewById(id);
      if (jiaYQr == null) {
        break missingId;
      }

      id = R.id.jian_h_qr;
      ImageView jianHQr = rootView.findViewById(id);
      if (jianHQr == null) {
        break missingId;
      }

      id = R.id.jian_w_qr;
      ImageView jianWQr = rootView.findViewById(id);
      if (jianWQr == null) {
        break missingId;
      }

      id = R.id.jian_x_qr;
      ImageView jianXQr = rootView.findViewById(id);
      if (jianXQr == null) {
        break missingId;
      }

      id = R.id.jian_y_qr;
      ImageView jianYQr = rootView.findViewById(id);
      if (jianYQr == null) {
        break missingId;
      }

      // findViewById returns any View subtype, so this lookup only tests for presence; the widget
      // type under line2 is never checked.
      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.ll_attrs;
      LinearLayout llAttrs = rootView.findViewById(id);
      if (llAttrs == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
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

      id = R.id.ll_style;
      LinearLayout llStyle = rootView.findViewById(id);
      if (llStyle == null) {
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

      id = R.id.radio1;
      RadioGroup radio1 = rootView.findViewById(id);
      if (radio1 == null) {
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

      id = R.id.rb_qr_code_layout_format;
      RadioButton rbQrCodeLayoutFormat = rootView.findViewById(id);
      if (rbQrCodeLayoutFormat == null) {
        break missingId;
      }

      id = R.id.rg_qr_code_layout;
      RadioGroup rgQrCodeLayout = rootView.findViewById(id);
      if (rgQrCodeLayout == null) {
        break missingId;
      }

      id = R.id.rl_encoding_format;
      RelativeLayout rlEncodingFormat = rootView.findViewById(id);
      if (rlEncodingFormat == null) {
        break missingId;
      }

      id = R.id.text_h_qr;
      TextView textHQr = rootView.findViewById(id);
      if (textHQr == null) {
        break missingId;
      }

      id = R.id.text_w_qr;
      TextView textWQr = rootView.findViewById(id);
      if (textWQr == null) {
        break missingId;
      }

      id = R.id.text_x_qr;
      TextView textXQr = rootView.findViewById(id);
      if (textXQr == null) {
        break missingId;
      }

      id = R.id.text_y_qr;
      TextView textYQr = rootView.findViewById(id);
      if (textYQr == null) {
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

      // Reached only after all lookups succeed. The second cast of rootView repeats the one above
      // and yields the same reference stored in erLayoutYy1.
      return new ErLayoutYy1Binding((LinearLayout) rootView, bt1, cbShowQrCodeLogo, erLayoutYy1,
          isprint, ivBegin, ivScanGetContent, ivShadowe, jiaHQr, jiaWQr, jiaXQr, jiaYQr, jianHQr,
          jianWQr, jianXQr, jianYQr, line2, line3, llAttrs, llContent, llDataListing, llFileName,
          llJumpPage, llNow, llStyle, next, previous, radio1, radio3, radio3Btn1, radio3Btn3,
          rbQrCodeLayoutFormat, rgQrCodeLayout, rlEncodingFormat, textHQr, textWQr, textXQr,
          textYQr, tvDataListingName, tvDatapages, tvEncodingFormat, tvFileName, tvNow);
    }
    // id holds the value assigned just before the break, that is the absent view's id.
    // getResourceName turns it into its package:type/entry name, so the message points at the
    // layout entry to add.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here stands in place of any binding with a null field, so callers
    // never see a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
