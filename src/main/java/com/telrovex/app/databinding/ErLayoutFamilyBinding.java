/*
 * Wraps the er_layout_family layout so callers reach its widgets through typed final fields
 * instead of repeated findViewById calls. Control runs from inflate to bind to the private
 * constructor. inflate turns the layout resource into a view tree. bind looks up every required
 * child by id, then either builds the binding or throws, naming the first id it could not find.
 * The object holds nothing but references into that one inflated tree, and getRoot hands its top
 * LinearLayout to whatever hosts it.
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
 * Instances exist only after every required view has been found, so code holding one can use any
 * field without a null check.
 */
public final class ErLayoutFamilyBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind stores this same object in erLayoutYy1, so the two fields
   * always point at one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbShowQrCodeLogo;

  /**
   * Filled from the root view itself rather than from an id lookup, so it is the same reference
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout erLayoutYy1;

  @NonNull
  public final ImageView ivBegin;

  @NonNull
  public final ImageView ivScanGetContent;

  @NonNull
  public final ImageView ivShadowe;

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
  public final RadioButton rbQrCodeLayoutFormat;

  @NonNull
  public final RadioGroup rgQrCodeLayout;

  @NonNull
  public final RelativeLayout rlEncodingFormat;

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

  private ErLayoutFamilyBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbShowQrCodeLogo,
      @NonNull LinearLayout erLayoutYy1, @NonNull ImageView ivBegin,
      @NonNull ImageView ivScanGetContent, @NonNull ImageView ivShadowe,
      @NonNull LinearLayout llAttrs, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llDataListing, @NonNull LinearLayout llFileName,
      @NonNull LinearLayout llJumpPage, @NonNull LinearLayout llNow, @NonNull ImageView next,
      @NonNull ImageView previous, @NonNull RadioGroup radio3, @NonNull RadioButton radio3Btn1,
      @NonNull RadioButton radio3Btn3, @NonNull RadioButton rbQrCodeLayoutFormat,
      @NonNull RadioGroup rgQrCodeLayout, @NonNull RelativeLayout rlEncodingFormat,
      @NonNull TextView tvDataListingName, @NonNull TextView tvDatapages,
      @NonNull TextView tvEncodingFormat, @NonNull TextView tvFileName, @NonNull TextView tvNow) {
    this.rootView = rootView;
    this.cbShowQrCodeLogo = cbShowQrCodeLogo;
    this.erLayoutYy1 = erLayoutYy1;
    this.ivBegin = ivBegin;
    this.ivScanGetContent = ivScanGetContent;
    this.ivShadowe = ivShadowe;
    this.llAttrs = llAttrs;
    this.llContent = llContent;
    this.llDataListing = llDataListing;
    this.llFileName = llFileName;
    this.llJumpPage = llJumpPage;
    this.llNow = llNow;
    this.next = next;
    this.previous = previous;
    this.radio3 = radio3;
    this.radio3Btn1 = radio3Btn1;
    this.radio3Btn3 = radio3Btn3;
    this.rbQrCodeLayoutFormat = rbQrCodeLayoutFormat;
    this.rgQrCodeLayout = rgQrCodeLayout;
    this.rlEncodingFormat = rlEncodingFormat;
    this.tvDataListingName = tvDataListingName;
    this.tvDatapages = tvDatapages;
    this.tvEncodingFormat = tvEncodingFormat;
    this.tvFileName = tvFileName;
    this.tvNow = tvNow;
  }

  /**
   * Narrows the View the interface asks for to LinearLayout, so callers can use layout methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no LayoutParams for the root's layout_ attributes, and the
   * tree stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ErLayoutFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErLayoutFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false lets the inflater build LayoutParams that fit that parent but
    // still returns the layout's own root. Inflating with true would return the parent instead,
    // and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.er_layout_family, parent, false);
    // Adding the view only after inflation means the returned binding wraps the same root
    // whichever value attachToParent has.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ids in a fixed order, which runs alphabetically by id name, and stops at the first
   * one that is absent. A layout missing several views therefore reports only the earliest: with
   * both cb_show_qr_code_logo and tv_now gone, the message names cb_show_qr_code_logo.
   */
  @NonNull
  public static ErLayoutFamilyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error.
    int id;
    missingId: {
      id = R.id.cb_show_qr_code_logo;
      CheckBox cbShowQrCodeLogo = rootView.findViewById(id);
      if (cbShowQrCodeLogo == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this cast throws ClassCastException instead of the
      // missing-view error. It runs after the check-box lookup, so a tree without that check box
      // fails on the missing id before the cast is tried.
      LinearLayout erLayoutYy1 = (LinearLayout) rootView;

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

      // Reached only when every lookup succeeded. The root is cast again here, giving the same
      // reference already held in erLayoutYy1.
      return new ErLayoutFamilyBinding((LinearLayout) rootView, cbShowQrCodeLogo, erLayoutYy1,
          ivBegin, ivScanGetContent, ivShadowe, llAttrs, llContent, llDataListing, llFileName,
          llJumpPage, llNow, next, previous, radio3, radio3Btn1, radio3Btn3, rbQrCodeLayoutFormat,
          rgQrCodeLayout, rlEncodingFormat, tvDataListingName, tvDatapages, tvEncodingFormat,
          tvFileName, tvNow);
    }
    // id still holds the last value assigned before the break, which is the absent view's id.
    // getResourceName turns it into the readable package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null view, which keeps the @NonNull
    // fields true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
