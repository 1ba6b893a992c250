/*
 * Builds typed references to the views of the yi_layout_yy layout so callers can reach its
 * controls without their own id lookups. The inflate overloads create the view tree and pass its
 * root to bind, which finds each required child by id in a fixed order, binds the nested mirror
 * section through ElementMirrorLayoutBinding.bind, and hands everything to the private
 * constructor. The binding is fully populated or not created at all: the first missing id aborts
 * bind with an exception naming that id. Every field is final and set once, so a binding always
 * reflects the tree it was built from and never changes afterwards.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;

/**
 * Holds one final reference per required view. The only way to obtain an instance is through
 * inflate or bind, which guarantee that no field is null.
 */
public final class YiLayoutYyBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same object here and as yiLayoutYy1, so both fields point
   * at one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBegin;

  @NonNull
  public final ImageView ivScanGetContent;

  @NonNull
  public final ImageView ivShadowe;

  @NonNull
  public final ImageView ivStyleBold;

  @NonNull
  public final ImageView ivStyleDeletLine;

  @NonNull
  public final ImageView ivStyleItalics;

  @NonNull
  public final ImageView ivStyleUnderline;

  @NonNull
  public final ImageView ivTextDirectionHor;

  @NonNull
  public final ImageView ivTextDirectionLtr;

  @NonNull
  public final ImageView ivTextDirectionVer;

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
  public final LinearLayout llTextDirection;

  /**
   * A nested binding rather than a view, built from the subtree of the mirror_yi element; its own
   * views are reached through it.
   */
  @NonNull
  public final ElementMirrorLayoutBinding mirrorYi;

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
  public final RadioGroup radioTextMode;

  @NonNull
  public final RadioButton rbTimeLayoutFormat;

  @NonNull
  public final RadioButton rbTimeLayoutStyle;

  @NonNull
  public final RadioGroup rgTimeLayout;

  @NonNull
  public final RelativeLayout rlEncodingFormat;

  @NonNull
  public final RelativeLayout rlParentTextFont;

  /**
   * A project-specific control, not a platform widget. The generic findViewById in bind casts it
   * implicitly, so a view with this id but another class fails with ClassCastException, not with
   * the missing-view error.
   */
  @NonNull
  public final SeekbarControl swFondSize;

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

  @NonNull
  public final TextView tvTextFontTitle;

  /**
   * The root view itself, not a child found by id. It is kept as a separate field alongside
   * rootView, which getRoot returns.
   */
  @NonNull
  public final LinearLayout yiLayoutYy1;

  /**
   * Stores the references with no checks, because bind has already rejected nulls. Many parameters
   * share a type, so the order of the arguments in bind must match this list exactly; swapping two
   * ImageViews would still compile.
   */
  private YiLayoutYyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBegin,
      @NonNull ImageView ivScanGetContent, @NonNull ImageView ivShadowe,
      @NonNull ImageView ivStyleBold, @NonNull ImageView ivStyleDeletLine,
      @NonNull ImageView ivStyleItalics, @NonNull ImageView ivStyleUnderline,
      @NonNull ImageView ivTextDirectionHor, @NonNull ImageView ivTextDirectionLtr,
      @NonNull ImageView ivTextDirectionVer, @NonNull LinearLayout llAttrs,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llDataListing,
      @NonNull LinearLayout llFileName, @NonNull LinearLayout llJumpPage,
      @NonNull LinearLayout llNow, @NonNull LinearLayout llStyle,
      @NonNull LinearLayout llTextDirection, @NonNull ElementMirrorLayoutBinding mirrorYi,
      @NonNull ImageView next, @NonNull ImageView previous, @NonNull RadioGroup radio3,
      @NonNull RadioButton radio3Btn1, @NonNull RadioButton radio3Btn3,
      @NonNull RadioGroup radioTextMode, @NonNull RadioButton rbTimeLayoutFormat,
      @NonNull RadioButton rbTimeLayoutStyle, @NonNull RadioGroup rgTimeLayout,
      @NonNull RelativeLayout rlEncodingFormat, @NonNull RelativeLayout rlParentTextFont,
      @NonNull SeekbarControl swFondSize, @NonNull TextView tvDataListingName,
      @NonNull TextView tvDatapages, @NonNull TextView tvEncodingFormat,
      @NonNull TextView tvFileName, @NonNull TextView tvFont, @NonNull TextView tvNow,
      @NonNull TextView tvTextFontTitle, @NonNull LinearLayout yiLayoutYy1) {
    this.rootView = rootView;
    this.ivBegin = ivBegin;
    this.ivScanGetContent = ivScanGetContent;
    this.ivShadowe = ivShadowe;
    this.ivStyleBold = ivStyleBold;
    this.ivStyleDeletLine = ivStyleDeletLine;
    this.ivStyleItalics = ivStyleItalics;
    this.ivStyleUnderline = ivStyleUnderline;
    this.ivTextDirectionHor = ivTextDirectionHor;
    this.ivTextDirectionLtr = ivTextDirectionLtr;
    this.ivTextDirectionVer = ivTextDirectionVer;
    this.llAttrs = llAttrs;
    this.llContent = llContent;
    this.llDataListing = llDataListing;
    this.llFileName = llFileName;
    this.llJumpPage = llJumpPage;
    this.llNow = llNow;
    this.llStyle = llStyle;
    this.llTextDirection = llTextDirection;
    this.mirrorYi = mirrorYi;
    this.next = next;
    this.previous = previous;
    this.radio3 = radio3;
    this.radio3Btn1 = radio3Btn1;
    this.radio3Btn3 = radio3Btn3;
    this.radioTextMode = radioTextMode;
    this.rbTimeLayoutFormat = rbTimeLayoutFormat;
    this.rbTimeLayoutStyle = rbTimeLayoutStyle;
    this.rgTimeLayout = rgTimeLayout;
    this.rlEncodingFormat = rlEncodingFormat;
    this.rlParentTextFont = rlParentTextFont;
    this.swFondSize = swFondSize;
    this.tvDataListingName = tvDataListingName;
    this.tvDatapages = tvDatapages;
    this.tvEncodingFormat = tvEncodingFormat;
    this.tvFileName = tvFileName;
    this.tvFont = tvFont;
    this.tvNow = tvNow;
    this.tvTextFontTitle = tvTextFontTitle;
    this.yiLayoutYy1 = yiLayoutYy1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the ViewBinding return type to LinearLayout, which is safe because bind casts the
    // root to LinearLayout before constructing the binding.
    return rootView;
  }

  @NonNull
  public static YiLayoutYyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not turn the root's layout attributes into
    // LayoutParams. Callers who need those must use the three-argument form with a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YiLayoutYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached so that it returns the layout's own root and not the
    // parent. The parent, when given, is still used here to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.yi_layout_yy, parent, false);
    // If attachToParent is true, parent must be non-null; otherwise the addView call below
    // dereferences null.
    if (attachToParent) {
      // Attaching manually after inflation gives the same end result as attaching during
      // inflation, while keeping the root in hand for bind.
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing-view failure can leave the inflated tree
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static YiLayoutYyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // A labelled block. Each failed lookup breaks out of it, leaving id set to the id that failed,
    // and execution falls through to the throw at the end. Only a complete run of lookups reaches
    // the return inside the block.
    missingId: {
      id = R.id.iv_begin;
      // findViewById searches rootView and all of its descendants. Lookups run in field order and
      // stop at the first null, so only the first missing id is ever reported.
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

      id = R.id.iv_style_bold;
      ImageView ivStyleBold = rootView.findViewById(id);
      if (ivStyleBold == null) {
        break missingId;
      }

      id = R.id.iv_style_delet_line;
      ImageView ivStyleDeletLine = rootView.findViewById(id);
      if (ivStyleDeletLine == null) {
        break missingId;
      }

      id = R.id.iv_style_italics;
      ImageView ivStyleItalics = rootView.findViewById(id);
      if (ivStyleItalics == null) {
        break missingId;
      }

      id = R.id.iv_style_underline;
      ImageView ivStyleUnderline = rootView.findViewById(id);
      if (ivStyleUnderline == null) {
        break missingId;
      }

      id = R.id.iv_text_direction_hor;
      ImageView ivTextDirectionHor = rootView.findViewById(id);
      if (ivTextDirectionHor == null) {
        break missingId;
      }

      id = R.id.iv_text_direction_ltr;
      ImageView ivTextDirectionLtr = rootView.findViewById(id);
      if (ivTextDirectionLtr == null) {
        break missingId;
      }

      id = R.id.iv_text_direction_ver;
      ImageView ivTextDirectionVer = rootView.findViewById(id);
      if (ivTextDirectionVer == null) {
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

      id = R.id.ll_text_direction;
      LinearLayout llTextDirection = rootView.findViewById(id);
      if (llTextDirection == null) {
        break missingId;
      }

      id = R.id.mirror_yi;
      // Fetched as a plain View because it is not stored directly. The binding of the included
      // layout is built from it immediately, before the remaining lookups run.
      View mirrorYi = rootView.findViewById(id);
      if (mirrorYi == null) {
        break missingId;
      }
      // Its own lookups run inside the mirror element's subtree, separately from this file's ids.
      ElementMirrorLayoutBinding binding_mirrorYi = ElementMirrorLayoutBinding.bind(mirrorYi);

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

      // radio3 and its two buttons are looked up independently. The code does not check that the
      // buttons are children of this group.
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

      id = R.id.radio_text_mode;
      RadioGroup radioTextMode = rootView.findViewById(id);
      if (radioTextMode == null) {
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

      // rgTimeLayout is checked after its two buttons. The order only affects which id is reported
      // when several are missing.
      id = R.id.rg_time_layout;
      RadioGroup rgTimeLayout = rootView.findViewById(id);
      if (rgTimeLayout == null) {
        break missingId;
      }

      id = R.id.rl_encoding_format;
      RelativeLayout rlEncodingFormat = rootView.findViewById(id);
      if (rlEncodingFormat == null) {
        break missingId;
      }

      id = R.id.rl_parent_text_font;
      RelativeLayout rlParentTextFont = rootView.findViewById(id);
      if (rlParentTextFont == null) {
        break missingId;
      }

      id = R.id.sw_fond_size;
      // The assignment to SeekbarControl forces a runtime cast of whatever view has this id.
      SeekbarControl swFondSize = rootView.findViewById(id);
      if (swFondSize == null) {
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

      id = R.id.tv_text_font_title;
      TextView tvTextFontTitle = rootView.findViewById(id);
      if (tvTextFontTitle == null) {
        break missingId;
      }

      // The root is not looked up; it is cast directly. A layout whose root is not a LinearLayout
      // passes every id check above and then fails here with ClassCastException.
      LinearLayout yiLayoutYy1 = (LinearLayout) rootView;

      // rootView is cast a second time for the rootView field, so this argument and yiLayoutYy1
      // are the same object.
      return new YiLayoutYyBinding((LinearLayout) rootView, ivBegin, ivScanGetContent, ivShadowe,
          ivStyleBold, ivStyleDeletLine, ivStyleItalics, ivStyleUnderline, ivTextDirectionHor,
          ivTextDirectionLtr, ivTextDirectionVer, llAttrs, llContent, llDataListing, llFileName,
          llJumpPage, llNow, llStyle, llTextDirection, binding_mirrorYi, next, previous, radio3,
          radio3Btn1, radio3Btn3, radioTextMode, rbTimeLayoutFormat, rbTimeLayoutStyle, rgTimeLayout,
          rlEncodingFormat, rlParentTextFont, swFondSize, tvDataListingName, tvDatapages,
          tvEncodingFormat, tvFileName, tvFont, tvNow, tvTextFontTitle, yiLayoutYy1);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form, for the
    // message. This is reached only after a break, so id always holds the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException with the resource name appended. For
    // example, a layout variant without tv_font would produce a message ending in id/tv_font.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
