/*
 * Holds typed references to the views of the yi_layout_yy1 layout, so callers can reach them
 * without repeated lookups. Callers either use one of the inflate methods, both of which end in
 * bind, or call bind on a tree that is already inflated. bind looks up every required id under the
 * root in a fixed order and wraps the mirror_yi subtree in its own ElementMirrorLayoutBinding. It
 * then hands all the results to the private constructor, so an instance exists only when every
 * view was found. A missing view stops the lookup at once and raises a NullPointerException naming
 * that id.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot; an instance keeps
 * nothing beyond the view references captured when bind ran, and all of them are final.
 */
public final class YiLayoutYy1Binding implements ViewBinding {
  /**
   * The top view of the bound tree. bind casts the given root to LinearLayout, so a root of any
   * other type fails with ClassCastException before this field is ever set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup b1dradio;

  @NonNull
  public final Button btnCarryOutYiLayout;

  @NonNull
  public final CheckBox isprint;

  @NonNull
  public final ImageView ivBegin;

  /**
   * Typed as CheckBox, like isprint, ivDeletLine, ivItalics and ivUnderline. bind assigns the
   * result of findViewById to this type, so the layout element with this id must be a CheckBox or
   * bind throws ClassCastException.
   */
  @NonNull
  public final CheckBox ivBloder;

  @NonNull
  public final CheckBox ivDeletLine;

  @NonNull
  public final ImageView ivFontSizeAdd;

  @NonNull
  public final ImageView ivFontSizeReduce;

  @NonNull
  public final CheckBox ivItalics;

  @NonNull
  public final ImageView ivScanGetContent;

  @NonNull
  public final ImageView ivShadowe;

  @NonNull
  public final CheckBox ivUnderline;

  @NonNull
  public final ImageView jiaHOne;

  @NonNull
  public final ImageView jiaWOne;

  @NonNull
  public final ImageView jiaXDibian;

  @NonNull
  public final ImageView jiaXOne;

  @NonNull
  public final ImageView jiaYOne;

  @NonNull
  public final ImageView jianHOne;

  @NonNull
  public final ImageView jianWOne;

  @NonNull
  public final ImageView jianXDibian;

  @NonNull
  public final ImageView jianXOne;

  @NonNull
  public final ImageView jianYOne;

  /**
   * Declared as plain View, as is line3, so bind accepts any element type with this id.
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

  /**
   * A nested binding rather than a view. bind finds the mirror_yi view and passes it to
   * ElementMirrorLayoutBinding.bind, so views inside that subtree are reached through this object
   * and not through fields of this class.
   */
  @NonNull
  public final ElementMirrorLayoutBinding mirrorYi;

  @NonNull
  public final ImageView moreIv3;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final RadioGroup radio2;

  @NonNull
  public final RadioGroup radio3;

  @NonNull
  public final RadioButton radio3Btn1;

  @NonNull
  public final RadioButton radio3Btn3;

  @NonNull
  public final RadioButton rbTimeLayoutFormat;

  @NonNull
  public final RadioButton rbTimeLayoutStyle;

  @NonNull
  public final RadioGroup rgTimeLayout;

  /**
   * Declared as LinearLayout; the lookup for rl_dibian in bind is assigned to this type, so the
   * layout element must match it.
   */
  @NonNull
  public final LinearLayout rlDibian;

  @NonNull
  public final RelativeLayout rlEncodingFormat;

  @NonNull
  public final RelativeLayout rlTextS;

  @NonNull
  public final TextView textHOne;

  @NonNull
  public final TextView textS;

  @NonNull
  public final TextView textWOne;

  @NonNull
  public final TextView textXDibian;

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
  public final TextView tvFont;

  @NonNull
  public final TextView tvNow;

  /**
   * bind stores the root view itself here, so this field, rootView and getRoot() all refer to one
   * object.
   */
  @NonNull
  public final LinearLayout yiLayoutYy1;

  private YiLayoutYy1Binding(@NonNull LinearLayout rootView, @NonNull RadioGroup b1dradio,
      @NonNull Button btnCarryOutYiLayout, @NonNull CheckBox isprint, @NonNull ImageView ivBegin,
      @NonNull CheckBox ivBloder, @NonNull CheckBox ivDeletLine, @NonNull ImageView ivFontSizeAdd,
      @NonNull ImageView ivFontSizeReduce, @NonNull CheckBox ivItalics,
      @NonNull ImageView ivScanGetContent, @NonNull ImageView ivShadowe,
      @NonNull CheckBox ivUnderline, @NonNull ImageView jiaHOne, @NonNull ImageView jiaWOne,
      @NonNull ImageView jiaXDibian, @NonNull ImageView jiaXOne, @NonNull ImageView jiaYOne,
      @NonNull ImageView jianHOne, @NonNull ImageView jianWOne, @NonNull ImageView jianXDibian,
      @NonNull ImageView jianXOne, @NonNull ImageView jianYOne, @NonNull View line2,
      @NonNull View line3, @NonNull LinearLayout llAttrs, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llDataListing, @NonNull LinearLayout llFileName,
      @NonNull LinearLayout llJumpPage, @NonNull LinearLayout llNow, @NonNull LinearLayout llStyle,
      @NonNull ElementMirrorLayoutBinding mirrorYi, @NonNull ImageView moreIv3,
      @NonNull ImageView next, @NonNull ImageView previous, @NonNull RadioGroup radio2,
      @NonNull RadioGroup radio3, @NonNull RadioButton radio3Btn1,
      @NonNull RadioButton radio3Btn3, @NonNull RadioButton rbTimeLayoutFormat,
      @NonNull RadioButton rbTimeLayoutStyle, @NonNull RadioGroup rgTimeLayout,
      @NonNull LinearLayout rlDibian, @NonNull RelativeLayout rlEncodingFormat,
      @NonNull RelativeLayout rlTextS, @NonNull TextView textHOne, @NonNull TextView textS,
      @NonNull TextView textWOne, @NonNull TextView textXDibian, @NonNull TextView textXOne,
      @NonNull TextView textYOne, @NonNull TextView tvDataListingName,
      @NonNull TextView tvDatapages, @NonNull TextView tvEncodingFormat,
      @NonNull TextView tvFileName, @NonNull TextView tvFont, @NonNull TextView tvNow,
      @NonNull LinearLayout yiLayoutYy1) {
    // Plain assignments with no checks; their validity rests entirely on bind having found each
    // view first.
    this.rootView = rootView;
    this.b1dradio = b1dradio;
    this.btnCarryOutYiLayout = btnCarryOutYiLayout;
    this.isprint = isprint;
    this.ivBegin = ivBegin;
    this.ivBloder = ivBloder;
    this.ivDeletLine = ivDeletLine;
    this.ivFontSizeAdd = ivFontSizeAdd;
    this.ivFontSizeReduce = ivFontSizeReduce;
    this.ivItalics = ivItalics;
    this.ivScanGetContent = ivScanGetContent;
    this.ivShadowe = ivShadowe;
    this.ivUnderline = ivUnderline;
    this.jiaHOne = jiaHOne;
    this.jiaWOne = jiaWOne;
    this.jiaXDibian = jiaXDibian;
    this.jiaXOne = jiaXOne;
    this.jiaYOne = jiaYOne;
    this.jianHOne = jianHOne;
    this.jianWOne = jianWOne;
    this.jianXDibian = jianXDibian;
    this.jianXOne = jianXOne;
    this.jianYOne = jianYOne;
    this.line2 = line2;
    this.line3 = line3;
    this.llAttrs = llAttrs;
    this.llContent = llContent;
    this.llDataListing = llDataListing;
    this.llFileName = llFileName;
    this.llJumpPage = llJumpPage;
    this.llNow = llNow;
    this.llStyle = llStyle;
    this.mirrorYi = mirrorYi;
    this.moreIv3 = moreIv3;
    this.next = next;
    this.previous = previous;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio3Btn1 = radio3Btn1;
    this.radio3Btn3 = radio3Btn3;
    this.rbTimeLayoutFormat = rbTimeLayoutFormat;
    this.rbTimeLayoutStyle = rbTimeLayoutStyle;
    this.rgTimeLayout = rgTimeLayout;
    this.rlDibian = rlDibian;
    this.rlEncodingFormat = rlEncodingFormat;
    this.rlTextS = rlTextS;
    this.textHOne = textHOne;
    this.textS = textS;
    this.textWOne = textWOne;
    this.textXDibian = textXDibian;
    this.textXOne = textXOne;
    this.textYOne = textYOne;
    this.tvDataListingName = tvDataListingName;
    this.tvDatapages = tvDatapages;
    this.tvEncodingFormat = tvEncodingFormat;
    this.tvFileName = tvFileName;
    this.tvFont = tvFont;
    this.tvNow = tvNow;
    this.yiLayoutYy1 = yiLayoutYy1;
  }

  /**
   * Returns the view passed to bind, which is the freshly inflated root when the binding came from
   * inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater creates no
   * LayoutParams for the root, so its layout_ attributes only take effect once a caller adds it to
   * a container.
   */
  @NonNull
  public static YiLayoutYy1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets LayoutParams suited to it, then attaches by hand only
   * when attachToParent is true. Passing true with a null parent fails at parent.addView with a
   * NullPointerException.
   */
  @NonNull
  public static YiLayoutYy1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here because, with true, LayoutInflater.inflate would return parent
    // instead of the new root, and bind needs the new root.
    View root = inflater.inflate(R.layout.yi_layout_yy1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not parent, so its lookups are confined to the new subtree
    // even after it has been attached.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout holding every required id. findViewById
   * searches the root and all its descendants and returns the first match, so duplicate ids
   * resolve to whichever comes first in that search.
   */
  @NonNull
  public static YiLayoutYy1Binding bind(@NonNull View rootView) {
    // Set before each lookup so that, when the block is left early, it still holds the id that was
    // not found.
    int id;
    // Labeled block: a break jumps past the return to the error code below, so the first missing
    // view ends the scan and later ids are never looked up. For example, if ll_content is absent,
    // every lookup through ll_attrs succeeds, id is left at R.id.ll_content, and the exception
    // names that resource.
    missingId: {
      // Each step repeats the same pattern: record the id, look it up, and break on null. A new
      // required view needs all three lines plus a constructor argument in the matching position.
      id = R.id.b1dradio;
      RadioGroup b1dradio = rootView.findViewById(id);
      if (b1dradio == null) {
        break missingId;
      }

      id = R.id.btn_carry_out_yi_layout;
      Button btnCarryOutYiLayout = rootView.findViewById(id);
      if (btnCarryOutYiLayout == null) {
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

      id = R.id.iv_bloder;
      CheckBox ivBloder = rootView.findViewById(id);
      if (ivBloder == null) {
        break missingId;
      }

      id = R.id.iv_delet_line;
      CheckBox ivDeletLine = rootView.findViewById(id);
      if (ivDeletLine == null) {
        break missingId;
      }

      id = R.id.iv_font_size_add;
      ImageView ivFontSizeAdd = rootView.findViewById(id);
      if (ivFontSizeAdd == null) {
        break missingId;
      }

      id = R.id.iv_font_size_reduce;
      ImageView ivFontSizeReduce = rootView.findViewById(id);
      if (ivFontSizeReduce == null) {
        break missingId;
      }

      id = R.id.iv_italics;
      CheckBox ivItalics = rootView.findViewById(id);
      if (ivItalics == null) {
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

      id = R.id.iv_underline;
      CheckBox ivUnderline = rootView.findViewById(id);
      if (ivUnderline == null) {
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

      id = R.id.jia_x_dibian;
      ImageView jiaXDibian = rootView.findViewById(id);
      if (jiaXDibian == null) {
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

      id = R.id.jian_x_dibian;
      ImageView jianXDibian = rootView.findViewById(id);
      if (jianXDibian == null) {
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

      // Looked up as a plain View because only its presence is checked here; its children are
      // resolved by the nested binding on the next line.
      id = R.id.mirror_yi;
      View mirrorYi = rootView.findViewById(id);
      if (mirrorYi == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before more_iv3 and the later
      // ids are checked. Anything it throws therefore propagates straight out of this method
      // instead of passing through the labeled break.
      ElementMirrorLayoutBinding binding_mirrorYi = ElementMirrorLayoutBinding.bind(mirrorYi);

      id = R.id.more_iv3;
      ImageView moreIv3 = rootView.findViewById(id);
      if (moreIv3 == null) {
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

      id = R.id.radio2;
      RadioGroup radio2 = rootView.findViewById(id);
      if (radio2 == null) {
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

      id = R.id.rb_time_layout_format;
      RadioButton rbTimeLayoutFormat = rootView.findViewById(id);
      if (rbTimeLayoutFormat == null) {
        break missingId;
      }

      id = R.id.rb_time_layout_style;
      RadioButton rbTimeLayoutStyle = rootView.findViewById(id);
      if (rbTimeLayoutStyle == null) {
        break missingId;
      }

      id = R.id.rg_time_layout;
      RadioGroup rgTimeLayout = rootView.findViewById(id);
      if (rgTimeLayout == null) {
        break missingId;
      }

      id = R.id.rl_dibian;
      LinearLayout rlDibian = rootView.findViewById(id);
      if (rlDibian == null) {
        break missingId;
      }

      id = R.id.rl_encoding_format;
      RelativeLayout rlEncodingFormat = rootView.findViewById(id);
      if (rlEncodingFormat == null) {
        break missingId;
      }

      id = R.id.rl_text_s;
      RelativeLayout rlTextS = rootView.findViewById(id);
      if (rlTextS == null) {
        break missingId;
      }

      id = R.id.text_h_one;
      TextView textHOne = rootView.findViewById(id);
      if (textHOne == null) {
        break missingId;
      }

      id = R.id.text_s;
      TextView textS = rootView.findViewById(id);
      if (textS == null) {
        break missingId;
      }

      id = R.id.text_w_one;
      TextView textWOne = rootView.findViewById(id);
      if (textWOne == null) {
        break missingId;
      }

      id = R.id.text_x_dibian;
      TextView textXDibian = rootView.findViewById(id);
      if (textXDibian == null) {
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

      // No separate lookup is needed for this entry, because the cast reuses rootView itself.
      LinearLayout yiLayoutYy1 = (LinearLayout) rootView;

      // Reached only when every lookup above returned non-null. The arguments follow the
      // constructor's parameter order, so inserting a view means keeping both lists aligned.
      return new YiLayoutYy1Binding(
          (LinearLayout) rootView,
          b1dradio,
          btnCarryOutYiLayout,
          isprint,
          ivBegin,
          ivBloder,
          ivDeletLine,
          ivFontSizeAdd,
          ivFontSizeReduce,
          ivItalics,
          ivScanGetContent,
          ivShadowe,
          ivUnderline,
          jiaHOne,
          jiaWOne,
          jiaXDibian,
          jiaXOne,
          jiaYOne,
          jianHOne,
          jianWOne,
          jianXDibian,
          jianXOne,
          jianYOne,
          line2,
          line3,
          llAttrs,
          llContent,
          llDataListing,
          llFileName,
          llJumpPage,
          llNow,
          llStyle,
          binding_mirrorYi,
          moreIv3,
          next,
          previous,
          radio2,
          radio3,
          radio3Btn1,
          radio3Btn3,
          rbTimeLayoutFormat,
          rbTimeLayoutStyle,
          rgTimeLayout,
          rlDibian,
          rlEncodingFormat,
          rlTextS,
          textHOne,
          textS,
          textWOne,
          textXDibian,
          textXOne,
          textYOne,
          tvDataListingName,
          tvDatapages,
          tvEncodingFormat,
          tvFileName,
          tvFont,
          tvNow,
          yiLayoutYy1);
    }
    // getResourceName turns the integer id into its package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers of bind and inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
