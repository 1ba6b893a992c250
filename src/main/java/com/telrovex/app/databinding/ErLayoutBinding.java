/*
 * Turns the er_layout resource into one object whose public final fields hold each required child
 * view, so callers reach controls without repeated ID lookups. Both inflate overloads build the
 * tree and end in bind. Bind looks up each view by ID in a fixed order and stops at the first one
 * that is absent. Every field except erLayout comes from a lookup; erLayout is the root itself.
 * The private constructor only stores references, so the object holds no state beyond them. Adding
 * or retyping a view means changing the field, the constructor and bind together.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeRadioButton;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;

public final class ErLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton bt1;

  @NonNull
  public final CheckBox cbShowQrCodeLogo;

  /**
   * The same object as rootView: bind casts the root and stores it twice rather than searching for
   * it.
   */
  @NonNull
  public final LinearLayout erLayout;

  @NonNull
  public final CheckBox isprint;

  @NonNull
  public final ImageView ivBegin;

  @NonNull
  public final ImageView ivScanGetContent;

  @NonNull
  public final ImageView ivShadowe;

  /**
   * The jia and jian image fields, and the text fields with the same H, W, X and Y suffixes, are
   * bound only by their matching IDs. Nothing here links one to another.
   */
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
   * Typed as plain View, so the views behind line1 and line2 may be of any class.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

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

  /**
   * Must be a ShapeLinearLayout or subclass in the layout. A plain LinearLayout with this ID would
   * throw ClassCastException when bind assigns it.
   */
  @NonNull
  public final ShapeLinearLayout llSwitchTextPostion;

  @NonNull
  public final LinearLayout llTextAlign;

  @NonNull
  public final ShapeLinearLayout llTextSize;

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
  public final RadioGroup radioTextMode;

  @NonNull
  public final RadioGroup rgTextPosition;

  /**
   * The three position buttons are ShapeRadioButton fields, while rgTextPosition is a plain
   * RadioGroup. Each is found from the root separately.
   */
  @NonNull
  public final ShapeRadioButton rgTextPositionDown;

  @NonNull
  public final ShapeRadioButton rgTextPositionNo;

  @NonNull
  public final ShapeRadioButton rgTextPositionUp;

  @NonNull
  public final RelativeLayout rlEncodingFormat;

  /**
   * A custom SeekbarControl; the view under this ID must be that class or a subclass.
   */
  @NonNull
  public final SeekbarControl seekbarFontSize;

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
  public final TextView tvFont;

  @NonNull
  public final TextView tvNow;

  /**
   * Parameter order must match the call at the end of bind exactly. Several parameters share a
   * type, so swapping two of them would still compile but store the wrong views.
   */
  private ErLayoutBinding(@NonNull LinearLayout rootView, @NonNull RadioButton bt1,
      @NonNull CheckBox cbShowQrCodeLogo, @NonNull LinearLayout erLayout, @NonNull CheckBox isprint,
      @NonNull ImageView ivBegin, @NonNull ImageView ivScanGetContent, @NonNull ImageView ivShadowe,
      @NonNull ImageView jiaHQr, @NonNull ImageView jiaWQr, @NonNull ImageView jiaXQr,
      @NonNull ImageView jiaYQr, @NonNull ImageView jianHQr, @NonNull ImageView jianWQr,
      @NonNull ImageView jianXQr, @NonNull ImageView jianYQr, @NonNull View line1,
      @NonNull View line2, @NonNull LinearLayout llAttrs, @NonNull LinearLayout llDataListing,
      @NonNull LinearLayout llFileName, @NonNull LinearLayout llJumpPage,
      @NonNull LinearLayout llNow, @NonNull ShapeLinearLayout llSwitchTextPostion,
      @NonNull LinearLayout llTextAlign, @NonNull ShapeLinearLayout llTextSize,
      @NonNull ImageView next, @NonNull ImageView previous, @NonNull RadioGroup radio1,
      @NonNull RadioGroup radio3, @NonNull RadioButton radio3Btn1,
      @NonNull RadioButton radio3Btn3, @NonNull RadioGroup radioTextMode,
      @NonNull RadioGroup rgTextPosition, @NonNull ShapeRadioButton rgTextPositionDown,
      @NonNull ShapeRadioButton rgTextPositionNo, @NonNull ShapeRadioButton rgTextPositionUp,
      @NonNull RelativeLayout rlEncodingFormat, @NonNull SeekbarControl seekbarFontSize,
      @NonNull TextView textHQr, @NonNull TextView textWQr, @NonNull TextView textXQr,
      @NonNull TextView textYQr, @NonNull TextView tvDataListingName, @NonNull TextView tvDatapages,
      @NonNull TextView tvEncodingFormat, @NonNull TextView tvFileName, @NonNull TextView tvFont,
      @NonNull TextView tvNow) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.cbShowQrCodeLogo = cbShowQrCodeLogo;
    this.erLayout = erLayout;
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
    this.line1 = line1;
    this.line2 = line2;
    this.llAttrs = llAttrs;
    this.llDataListing = llDataListing;
    this.llFileName = llFileName;
    this.llJumpPage = llJumpPage;
    this.llNow = llNow;
    this.llSwitchTextPostion = llSwitchTextPostion;
    this.llTextAlign = llTextAlign;
    this.llTextSize = llTextSize;
    this.next = next;
    this.previous = previous;
    this.radio1 = radio1;
    this.radio3 = radio3;
    this.radio3Btn1 = radio3Btn1;
    this.radio3Btn3 = radio3Btn3;
    this.radioTextMode = radioTextMode;
    this.rgTextPosition = rgTextPosition;
    this.rgTextPositionDown = rgTextPositionDown;
    this.rgTextPositionNo = rgTextPositionNo;
    this.rgTextPositionUp = rgTextPositionUp;
    this.rlEncodingFormat = rlEncodingFormat;
    this.seekbarFontSize = seekbarFontSize;
    this.textHQr = textHQr;
    this.textWQr = textWQr;
    this.textXQr = textXQr;
    this.textYQr = textYQr;
    this.tvDataListingName = tvDataListingName;
    this.tvDatapages = tvDatapages;
    this.tvEncodingFormat = tvEncodingFormat;
    this.tvFileName = tvFileName;
    this.tvFont = tvFont;
    this.tvNow = tvNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent without attaching. The returned root then has no container until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the parent only helps build layout parameters. When
    // attachToParent is true the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.er_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any null lookup skip the constructor call and fall to the error,
    // keeping the last assigned id. For example, if both iv_begin and tv_now were absent, the
    // message would name only iv_begin, because iv_begin is looked up first.
    missingId: {
      id = R.id.bt1;
      // findViewById is generic, so the cast to each local's type happens on assignment. A view of
      // the wrong class throws ClassCastException here rather than being reported as missing.
      RadioButton bt1 = rootView.findViewById(id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.cb_show_qr_code_logo;
      CheckBox cbShowQrCodeLogo = rootView.findViewById(id);
      if (cbShowQrCodeLogo == null) {
        break missingId;
      }

      // The root is cast after bt1 and cb_show_qr_code_logo are looked up. A root that lacks bt1
      // therefore reports the missing ID before any cast failure can occur.
      LinearLayout erLayout = (LinearLayout) rootView;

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

      id = R.id.line1;
      // Any view class is accepted for these two IDs, since the local is typed View.
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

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

      id = R.id.ll_switch_text_postion;
      // The assignment casts to ShapeLinearLayout. The layout must declare this ID with that
      // class, or the binding fails with ClassCastException.
      ShapeLinearLayout llSwitchTextPostion = rootView.findViewById(id);
      if (llSwitchTextPostion == null) {
        break missingId;
      }

      id = R.id.ll_text_align;
      LinearLayout llTextAlign = rootView.findViewById(id);
      if (llTextAlign == null) {
        break missingId;
      }

      id = R.id.ll_text_size;
      ShapeLinearLayout llTextSize = rootView.findViewById(id);
      if (llTextSize == null) {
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
      // Looked up from the root, not from radio3, so these buttons are found even if they are not
      // direct children of that group.
      RadioButton radio3Btn1 = rootView.findViewById(id);
      if (radio3Btn1 == null) {
        break missingId;
      }

      id = R.id.radio3_btn3;
      RadioButton radio3Btn3 = rootView.findViewById(id);
      if (radio3Btn3 == null) {
        break missingId;
      }

      id = R.id.radio_text_mode;
      RadioGroup radioTextMode = rootView.findViewById(id);
      if (radioTextMode == null) {
        break missingId;
      }

      id = R.id.rg_text_position;
      RadioGroup rgTextPosition = rootView.findViewById(id);
      if (rgTextPosition == null) {
        break missingId;
      }

      id = R.id.rg_text_position_down;
      // Looked up from the root and cast to ShapeRadioButton. A standard RadioButton under any of
      // these three IDs would make bind throw.
      ShapeRadioButton rgTextPositionDown = rootView.findViewById(id);
      if (rgTextPositionDown == null) {
        break missingId;
      }

      id = R.id.rg_text_position_no;
      ShapeRadioButton rgTextPositionNo = rootView.findViewById(id);
      if (rgTextPositionNo == null) {
        break missingId;
      }

      id = R.id.rg_text_position_up;
      ShapeRadioButton rgTextPositionUp = rootView.findViewById(id);
      if (rgTextPositionUp == null) {
        break missingId;
      }

      id = R.id.rl_encoding_format;
      RelativeLayout rlEncodingFormat = rootView.findViewById(id);
      if (rlEncodingFormat == null) {
        break missingId;
      }

      id = R.id.seekbarFontSize;
      // The only camelCase ID in this layout. Renaming it in XML changes the generated constant,
      // so this line must follow.
      SeekbarControl seekbarFontSize = rootView.findViewById(id);
      if (seekbarFontSize == null) {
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

      id = R.id.tv_font;
      TextView tvFont = rootView.findViewById(id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView tvNow = rootView.findViewById(id);
      if (tvNow == null) {
        break missingId;
      }

      // erLayout and the cast root are the same object, passed in both the first and fourth
      // positions. The argument order mirrors the constructor parameters one for one.
      return new ErLayoutBinding((LinearLayout) rootView, bt1, cbShowQrCodeLogo, erLayout, isprint,
          ivBegin, ivScanGetContent, ivShadowe, jiaHQr, jiaWQr, jiaXQr, jiaYQr, jianHQr, jianWQr,
          jianXQr, jianYQr, line1, line2, llAttrs, llDataListing, llFileName, llJumpPage, llNow,
          llSwitchTextPostion, llTextAlign, llTextSize, next, previous, radio1, radio3, radio3Btn1,
          radio3Btn3, radioTextMode, rgTextPosition, rgTextPositionDown, rgTextPositionNo,
          rgTextPositionUp, rlEncodingFormat, seekbarFontSize, textHQr, textWQr, textXQr, textYQr,
          tvDataListingName, tvDatapages, tvEncodingFormat, tvFileName, tvFont, tvNow);
    }
    // getResourceName gives the full name, such as one ending in id/tv_now, so the message says
    // which view to add to er_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
