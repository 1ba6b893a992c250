/*
 * Inflates or wraps the text_layout resource and resolves its widgets into public final fields, so
 * callers can reach the views without doing their own lookups. Both inflate overloads end in bind.
 * bind looks up each id under the given root in a fixed order. It either builds an instance
 * holding all of the views or throws a NullPointerException naming the first id it could not find.
 * The root must be a LinearLayout; it is stored as rootView, returned by getRoot and also exposed
 * as textLayout. The field references never change after construction.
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
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;

public final class TextLayoutBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout. getRoot returns it, and textLayout
   * refers to the same object because bind fills both from this one reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton bt1;

  @NonNull
  public final CheckBox isprint;

  @NonNull
  public final ImageView ivBegin;

  @NonNull
  public final ImageView ivScanGetContent;

  @NonNull
  public final ImageView ivShadowe;

  @NonNull
  public final ImageView ivTextWhy;

  @NonNull
  public final ImageView jiaHText;

  @NonNull
  public final ImageView jiaWText;

  @NonNull
  public final ImageView jiaXText;

  @NonNull
  public final ImageView jiaYText;

  @NonNull
  public final ImageView jianHText;

  @NonNull
  public final ImageView jianWText;

  @NonNull
  public final ImageView jianXText;

  @NonNull
  public final ImageView jianYText;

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
  public final RadioGroup radio1;

  @NonNull
  public final RadioGroup radio3;

  @NonNull
  public final RadioButton radio3Btn1;

  @NonNull
  public final RadioButton radio3Btn3;

  @NonNull
  public final RadioButton rbAntiWhite3;

  @NonNull
  public final RadioButton rbAntiWhite4;

  @NonNull
  public final Switch rgAntiWhite;

  @NonNull
  public final RadioGroup rgAntiWhiteText;

  /**
   * This is a SeekbarControl from the tubeprinter view package. bind casts the looked-up view to
   * this type, just as it does for the standard widgets.
   */
  @NonNull
  public final SeekbarControl seekbarLineSpace;

  @NonNull
  public final SeekbarControl seekbarWordSpace;

  @NonNull
  public final CheckBox textAutoWarp;

  @NonNull
  public final TextView textHText;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView textWText;

  @NonNull
  public final TextView textXText;

  @NonNull
  public final TextView textYText;

  @NonNull
  public final TextView tvDataListingName;

  @NonNull
  public final TextView tvDatapages;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvNow;

  /**
   * Private, so the static bind is the only way to build an instance. It stores each reference
   * unchanged and checks nothing, relying on bind to pass only non-null views.
   */
  private TextLayoutBinding(@NonNull LinearLayout rootView, @NonNull RadioButton bt1,
      @NonNull CheckBox isprint, @NonNull ImageView ivBegin, @NonNull ImageView ivScanGetContent,
      @NonNull ImageView ivShadowe, @NonNull ImageView ivTextWhy, @NonNull ImageView jiaHText,
      @NonNull ImageView jiaWText, @NonNull ImageView jiaXText, @NonNull ImageView jiaYText,
      @NonNull ImageView jianHText, @NonNull ImageView jianWText, @NonNull ImageView jianXText,
      @NonNull ImageView jianYText, @NonNull LinearLayout llAttrs,
      @NonNull LinearLayout llDataListing, @NonNull LinearLayout llFileName,
      @NonNull LinearLayout llJumpPage, @NonNull LinearLayout llNow, @NonNull ImageView next,
      @NonNull ImageView previous, @NonNull RadioGroup radio1, @NonNull RadioGroup radio3,
      @NonNull RadioButton radio3Btn1, @NonNull RadioButton radio3Btn3,
      @NonNull RadioButton rbAntiWhite3, @NonNull RadioButton rbAntiWhite4,
      @NonNull Switch rgAntiWhite, @NonNull RadioGroup rgAntiWhiteText,
      @NonNull SeekbarControl seekbarLineSpace, @NonNull SeekbarControl seekbarWordSpace,
      @NonNull CheckBox textAutoWarp, @NonNull TextView textHText,
      @NonNull LinearLayout textLayout, @NonNull TextView textWText,
      @NonNull TextView textXText, @NonNull TextView textYText,
      @NonNull TextView tvDataListingName, @NonNull TextView tvDatapages,
      @NonNull TextView tvFileName, @NonNull TextView tvNow) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.isprint = isprint;
    this.ivBegin = ivBegin;
    this.ivScanGetContent = ivScanGetContent;
    this.ivShadowe = ivShadowe;
    this.ivTextWhy = ivTextWhy;
    this.jiaHText = jiaHText;
    this.jiaWText = jiaWText;
    this.jiaXText = jiaXText;
    this.jiaYText = jiaYText;
    this.jianHText = jianHText;
    this.jianWText = jianWText;
    this.jianXText = jianXText;
    this.jianYText = jianYText;
    this.llAttrs = llAttrs;
    this.llDataListing = llDataListing;
    this.llFileName = llFileName;
    this.llJumpPage = llJumpPage;
    this.llNow = llNow;
    this.next = next;
    this.previous = previous;
    this.radio1 = radio1;
    this.radio3 = radio3;
    this.radio3Btn1 = radio3Btn1;
    this.radio3Btn3 = radio3Btn3;
    this.rbAntiWhite3 = rbAntiWhite3;
    this.rbAntiWhite4 = rbAntiWhite4;
    this.rgAntiWhite = rgAntiWhite;
    this.rgAntiWhiteText = rgAntiWhiteText;
    this.seekbarLineSpace = seekbarLineSpace;
    this.seekbarWordSpace = seekbarWordSpace;
    this.textAutoWarp = textAutoWarp;
    this.textHText = textHText;
    this.textLayout = textLayout;
    this.textWText = textWText;
    this.textXText = textXText;
    this.textYText = textYText;
    this.tvDataListingName = tvDataListingName;
    this.tvDatapages = tvDatapages;
    this.tvFileName = tvFileName;
    this.tvNow = tvNow;
  }

  /**
   * Returns the root stored at construction. It is the same LinearLayout as textLayout and is
   * never null for an instance that bind returned.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static TextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; otherwise parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static TextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. The parent is still passed so that the root receives layout params suited to it.
    View root = inflater.inflate(R.layout.text_layout, parent, false);
    // Attaching is done by hand after inflation, which keeps root pointing at the inflated view in
    // both cases before bind runs on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child of rootView in a fixed order and returns a binding that holds
   * them all. The first lookup that finds nothing ends the search, and the method throws instead
   * of returning a partial binding.
   */
  @NonNull
  public static TextLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // This labeled block ends in a return, so the code after it runs only when a break reports a
    // missing view.
    missingId: {
      // Order matters for errors: if bt1 and isprint are found but iv_begin is not, id holds
      // R.id.iv_begin at the break. Only that name is reported, even when later views are also
      // missing.
      id = R.id.bt1;
      RadioButton bt1 = rootView.findViewById(id);
      if (bt1 == null) {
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

      id = R.id.ivTextWhy;
      ImageView ivTextWhy = rootView.findViewById(id);
      if (ivTextWhy == null) {
        break missingId;
      }

      id = R.id.jia_h_text;
      ImageView jiaHText = rootView.findViewById(id);
      if (jiaHText == null) {
        break missingId;
      }

      id = R.id.jia_w_text;
      ImageView jiaWText = rootView.findViewById(id);
      if (jiaWText == null) {
        break missingId;
      }

      id = R.id.jia_x_text;
      ImageView jiaXText = rootView.findViewById(id);
      if (jiaXText == null) {
        break missingId;
      }

      id = R.id.jia_y_text;
      ImageView jiaYText = rootView.findViewById(id);
      if (jiaYText == null) {
        break missingId;
      }

      id = R.id.jian_h_text;
      ImageView jianHText = rootView.findViewById(id);
      if (jianHText == null) {
        break missingId;
      }

      id = R.id.jian_w_text;
      ImageView jianWText = rootView.findViewById(id);
      if (jianWText == null) {
        break missingId;
      }

      id = R.id.jian_x_text;
      ImageView jianXText = rootView.findViewById(id);
      if (jianXText == null) {
        break missingId;
      }

      id = R.id.jian_y_text;
      ImageView jianYText = rootView.findViewById(id);
      if (jianYText == null) {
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

      id = R.id.rb_anti_white3;
      RadioButton rbAntiWhite3 = rootView.findViewById(id);
      if (rbAntiWhite3 == null) {
        break missingId;
      }

      id = R.id.rb_anti_white4;
      RadioButton rbAntiWhite4 = rootView.findViewById(id);
      if (rbAntiWhite4 == null) {
        break missingId;
      }

      id = R.id.rg_anti_white;
      // The result is assigned to a Switch, so a view with this id of any other type makes the
      // implicit cast throw ClassCastException instead of reaching the missing-view path.
      Switch rgAntiWhite = rootView.findViewById(id);
      if (rgAntiWhite == null) {
        break missingId;
      }

      id = R.id.rg_anti_white_text;
      RadioGroup rgAntiWhiteText = rootView.findViewById(id);
      if (rgAntiWhiteText == null) {
        break missingId;
      }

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

      id = R.id.textAutoWarp;
      CheckBox textAutoWarp = rootView.findViewById(id);
      if (textAutoWarp == null) {
        break missingId;
      }

      id = R.id.text_h_text;
      TextView textHText = rootView.findViewById(id);
      if (textHText == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself serves as textLayout, and the cast throws
      // ClassCastException if the inflated root is not a LinearLayout. id still holds text_h_text
      // at this point, which has no effect because id is reassigned before the next break.
      LinearLayout textLayout = (LinearLayout) rootView;

      id = R.id.text_w_text;
      TextView textWText = rootView.findViewById(id);
      if (textWText == null) {
        break missingId;
      }

      id = R.id.text_x_text;
      TextView textXText = rootView.findViewById(id);
      if (textXText == null) {
        break missingId;
      }

      id = R.id.text_y_text;
      TextView textYText = rootView.findViewById(id);
      if (textYText == null) {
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

      id = R.id.tv_now;
      TextView tvNow = rootView.findViewById(id);
      if (tvNow == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every argument is non-null. The root is cast
      // again for the rootView parameter, which makes rootView and textLayout the same object.
      return new TextLayoutBinding((LinearLayout) rootView, bt1, isprint, ivBegin,
          ivScanGetContent, ivShadowe, ivTextWhy, jiaHText, jiaWText, jiaXText, jiaYText,
          jianHText, jianWText, jianXText, jianYText, llAttrs, llDataListing, llFileName, llJumpPage,
          llNow, next, previous, radio1, radio3, radio3Btn1, radio3Btn3, rbAntiWhite3, rbAntiWhite4,
          rgAntiWhite, rgAntiWhiteText, seekbarLineSpace, seekbarWordSpace, textAutoWarp, textHText,
          textLayout, textWText, textXText, textYText, tvDataListingName, tvDatapages, tvFileName,
          tvNow);
    }
    // id is the last value assigned before the break, so getResourceName turns the first missing
    // view's id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals that a required non-null view is absent; in this case the
    // caller gets no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
