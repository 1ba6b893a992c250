/*
 * Holds typed references to the views of the activity_print layout, so callers reach them as
 * fields instead of repeating lookups. Both inflate overloads inflate that layout and pass its
 * root to bind. bind looks up each required child by id in a fixed order and builds the binding
 * only when every lookup succeeds. The first lookup that returns null ends the search and raises a
 * NullPointerException naming that id. All fields are final and set once in the private
 * constructor, so one binding always refers to one view tree.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityPrintBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot; bind fills it by casting the view it was
   * given, so it is the same object as homePrint.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and is non-null once bind succeeds; callers read them
   * directly, as there are no getters.
   */
  @NonNull
  public final EditText etSelectPaging;

  @NonNull
  public final LinearLayout homePrint;

  @NonNull
  public final ImageView ivAddOffsetX;

  @NonNull
  public final ImageView ivAddOffsetY;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLessOffsetX;

  @NonNull
  public final ImageView ivLessOffsetY;

  @NonNull
  public final ImageView ivPreviewImage;

  /**
   * jiaD, jiaN, jiaS and jiaX come from ids jia_d, jia_n, jia_s and jia_x; the jian fields that
   * follow come from jian_d, jian_n, jian_s and jian_x in the same way.
   */
  @NonNull
  public final ImageView jiaD;

  @NonNull
  public final ImageView jiaN;

  @NonNull
  public final ImageView jiaS;

  @NonNull
  public final ImageView jiaX;

  @NonNull
  public final ImageView jianD;

  @NonNull
  public final ImageView jianN;

  @NonNull
  public final ImageView jianS;

  @NonNull
  public final ImageView jianX;

  @NonNull
  public final LinearLayout llFold;

  @NonNull
  public final LinearLayout llNumberOfCopies;

  @NonNull
  public final LinearLayout llOffsetX;

  @NonNull
  public final LinearLayout llOffsetY;

  @NonNull
  public final LinearLayout llPrintSpeed;

  @NonNull
  public final LinearLayout llSaveTid;

  @NonNull
  public final LinearLayout llSelectPaging;

  @NonNull
  public final LinearLayout llTidFile;

  @NonNull
  public final TextView printLabel;

  @NonNull
  public final RadioButton rbPrintingDirection0;

  @NonNull
  public final RadioButton rbPrintingDirection180;

  @NonNull
  public final RadioButton rbPrintingDirection270;

  @NonNull
  public final RadioButton rbPrintingDirection90;

  @NonNull
  public final RadioGroup rgPrintingDirection;

  /**
   * Held as a Switch even though its name starts with rg, so the layout must declare a Switch
   * under rg_save_tid or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final Switch rgSaveTid;

  @NonNull
  public final LinearLayout rlDibian;

  @NonNull
  public final LinearLayout rlName;

  /**
   * textD and textX are EditText while textN and textS are plain TextView, so code that reads
   * these four must use the matching type for each.
   */
  @NonNull
  public final EditText textD;

  @NonNull
  public final TextView textN;

  @NonNull
  public final TextView textS;

  @NonNull
  public final EditText textX;

  @NonNull
  public final TextView tvBreakSettings;

  @NonNull
  public final TextView tvBreakTitle;

  /**
   * tvOffsetX and tvOffsetY are EditText despite the tv prefix, so getText on them returns an
   * Editable.
   */
  @NonNull
  public final EditText tvOffsetX;

  @NonNull
  public final EditText tvOffsetY;

  @NonNull
  public final TextView tvPrint;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so no argument is null
   * here. The argument order must match the field list exactly, because many neighbouring
   * parameters share a type and a swap would still compile.
   */
  private ActivityPrintBinding(@NonNull LinearLayout rootView, @NonNull EditText etSelectPaging,
      @NonNull LinearLayout homePrint, @NonNull ImageView ivAddOffsetX,
      @NonNull ImageView ivAddOffsetY, @NonNull ImageView ivBack, @NonNull ImageView ivLessOffsetX,
      @NonNull ImageView ivLessOffsetY, @NonNull ImageView ivPreviewImage, @NonNull ImageView jiaD,
      @NonNull ImageView jiaN, @NonNull ImageView jiaS, @NonNull ImageView jiaX,
      @NonNull ImageView jianD, @NonNull ImageView jianN, @NonNull ImageView jianS,
      @NonNull ImageView jianX, @NonNull LinearLayout llFold,
      @NonNull LinearLayout llNumberOfCopies, @NonNull LinearLayout llOffsetX,
      @NonNull LinearLayout llOffsetY, @NonNull LinearLayout llPrintSpeed,
      @NonNull LinearLayout llSaveTid, @NonNull LinearLayout llSelectPaging,
      @NonNull LinearLayout llTidFile, @NonNull TextView printLabel,
      @NonNull RadioButton rbPrintingDirection0, @NonNull RadioButton rbPrintingDirection180,
      @NonNull RadioButton rbPrintingDirection270, @NonNull RadioButton rbPrintingDirection90,
      @NonNull RadioGroup rgPrintingDirection, @NonNull Switch rgSaveTid,
      @NonNull LinearLayout rlDibian, @NonNull LinearLayout rlName, @NonNull EditText textD,
      @NonNull TextView textN, @NonNull TextView textS, @NonNull EditText textX,
      @NonNull TextView tvBreakSettings, @NonNull TextView tvBreakTitle, @NonNull EditText tvOffsetX,
      @NonNull EditText tvOffsetY, @NonNull TextView tvPrint) {
    this.rootView = rootView;
    this.etSelectPaging = etSelectPaging;
    this.homePrint = homePrint;
    this.ivAddOffsetX = ivAddOffsetX;
    this.ivAddOffsetY = ivAddOffsetY;
    this.ivBack = ivBack;
    this.ivLessOffsetX = ivLessOffsetX;
    this.ivLessOffsetY = ivLessOffsetY;
    this.ivPreviewImage = ivPreviewImage;
    this.jiaD = jiaD;
    this.jiaN = jiaN;
    this.jiaS = jiaS;
    this.jiaX = jiaX;
    this.jianD = jianD;
    this.jianN = jianN;
    this.jianS = jianS;
    this.jianX = jianX;
    this.llFold = llFold;
    this.llNumberOfCopies = llNumberOfCopies;
    this.llOffsetX = llOffsetX;
    this.llOffsetY = llOffsetY;
    this.llPrintSpeed = llPrintSpeed;
    this.llSaveTid = llSaveTid;
    this.llSelectPaging = llSelectPaging;
    this.llTidFile = llTidFile;
    this.printLabel = printLabel;
    this.rbPrintingDirection0 = rbPrintingDirection0;
    this.rbPrintingDirection180 = rbPrintingDirection180;
    this.rbPrintingDirection270 = rbPrintingDirection270;
    this.rbPrintingDirection90 = rbPrintingDirection90;
    this.rgPrintingDirection = rgPrintingDirection;
    this.rgSaveTid = rgSaveTid;
    this.rlDibian = rlDibian;
    this.rlName = rlName;
    this.textD = textD;
    this.textN = textN;
    this.textS = textS;
    this.textX = textX;
    this.tvBreakSettings = tvBreakSettings;
    this.tvBreakTitle = tvBreakTitle;
    this.tvOffsetX = tvOffsetX;
    this.tvOffsetY = tvOffsetY;
    this.tvPrint = tvPrint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout
    // parameters for the root; attaching happens once, below, through addView.
    View root = inflater.inflate(R.layout.activity_print, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Each break leaves this labeled block and falls through to the error path; the return inside
    // the block runs only when every lookup has succeeded.
    missingId: {
      id = R.id.et_select_paging;
      // findViewById searches rootView and its descendants, so a null result means no view in this
      // tree carries the id.
      EditText etSelectPaging = rootView.findViewById(id);
      if (etSelectPaging == null) {
        break missingId;
      }

      // homePrint is not looked up; the root itself is reused, so this field always equals
      // rootView and can never cause the missing-id error.
      LinearLayout homePrint = (LinearLayout) rootView;

      id = R.id.iv_add_offset_x;
      ImageView ivAddOffsetX = rootView.findViewById(id);
      if (ivAddOffsetX == null) {
        break missingId;
      }

      id = R.id.iv_add_offset_y;
      ImageView ivAddOffsetY = rootView.findViewById(id);
      if (ivAddOffsetY == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_less_offset_x;
      ImageView ivLessOffsetX = rootView.findViewById(id);
      if (ivLessOffsetX == null) {
        break missingId;
      }

      id = R.id.iv_less_offset_y;
      ImageView ivLessOffsetY = rootView.findViewById(id);
      if (ivLessOffsetY == null) {
        break missingId;
      }

      id = R.id.iv_preview_image;
      ImageView ivPreviewImage = rootView.findViewById(id);
      if (ivPreviewImage == null) {
        break missingId;
      }

      id = R.id.jia_d;
      ImageView jiaD = rootView.findViewById(id);
      if (jiaD == null) {
        break missingId;
      }

      id = R.id.jia_n;
      ImageView jiaN = rootView.findViewById(id);
      if (jiaN == null) {
        break missingId;
      }

      id = R.id.jia_s;
      ImageView jiaS = rootView.findViewById(id);
      if (jiaS == null) {
        break missingId;
      }

      id = R.id.jia_x;
      ImageView jiaX = rootView.findViewById(id);
      if (jiaX == null) {
        break missingId;
      }

      id = R.id.jian_d;
      ImageView jianD = rootView.findViewById(id);
      if (jianD == null) {
        break missingId;
      }

      id = R.id.jian_n;
      ImageView jianN = rootView.findViewById(id);
      if (jianN == null) {
        break missingId;
      }

      id = R.id.jian_s;
      ImageView jianS = rootView.findViewById(id);
      if (jianS == null) {
        break missingId;
      }

      id = R.id.jian_x;
      ImageView jianX = rootView.findViewById(id);
      if (jianX == null) {
        break missingId;
      }

      id = R.id.ll_fold;
      LinearLayout llFold = rootView.findViewById(id);
      if (llFold == null) {
        break missingId;
      }

      id = R.id.ll_number_of_copies;
      LinearLayout llNumberOfCopies = rootView.findViewById(id);
      if (llNumberOfCopies == null) {
        break missingId;
      }

      id = R.id.ll_offset_x;
      LinearLayout llOffsetX = rootView.findViewById(id);
      if (llOffsetX == null) {
        break missingId;
      }

      id = R.id.ll_offset_y;
      LinearLayout llOffsetY = rootView.findViewById(id);
      if (llOffsetY == null) {
        break missingId;
      }

      id = R.id.ll_print_speed;
      LinearLayout llPrintSpeed = rootView.findViewById(id);
      if (llPrintSpeed == null) {
        break missingId;
      }

      id = R.id.ll_save_tid;
      LinearLayout llSaveTid = rootView.findViewById(id);
      if (llSaveTid == null) {
        break missingId;
      }

      id = R.id.ll_select_paging;
      LinearLayout llSelectPaging = rootView.findViewById(id);
      if (llSelectPaging == null) {
        break missingId;
      }

      id = R.id.ll_tid_file;
      LinearLayout llTidFile = rootView.findViewById(id);
      if (llTidFile == null) {
        break missingId;
      }

      id = R.id.printLabel;
      TextView printLabel = rootView.findViewById(id);
      if (printLabel == null) {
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

      id = R.id.rg_printing_direction;
      RadioGroup rgPrintingDirection = rootView.findViewById(id);
      if (rgPrintingDirection == null) {
        break missingId;
      }

      // The generic findViewById casts the found view to Switch, so a different widget under this
      // id raises ClassCastException rather than the missing-id error.
      id = R.id.rg_save_tid;
      Switch rgSaveTid = rootView.findViewById(id);
      if (rgSaveTid == null) {
        break missingId;
      }

      id = R.id.rl_dibian;
      LinearLayout rlDibian = rootView.findViewById(id);
      if (rlDibian == null) {
        break missingId;
      }

      id = R.id.rl_name;
      LinearLayout rlName = rootView.findViewById(id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.text_d;
      EditText textD = rootView.findViewById(id);
      if (textD == null) {
        break missingId;
      }

      id = R.id.text_n;
      TextView textN = rootView.findViewById(id);
      if (textN == null) {
        break missingId;
      }

      id = R.id.text_s;
      TextView textS = rootView.findViewById(id);
      if (textS == null) {
        break missingId;
      }

      id = R.id.text_x;
      EditText textX = rootView.findViewById(id);
      if (textX == null) {
        break missingId;
      }

      id = R.id.tv_break_settings;
      TextView tvBreakSettings = rootView.findViewById(id);
      if (tvBreakSettings == null) {
        break missingId;
      }

      id = R.id.tv_break_title;
      TextView tvBreakTitle = rootView.findViewById(id);
      if (tvBreakTitle == null) {
        break missingId;
      }

      id = R.id.tv_offset_x;
      EditText tvOffsetX = rootView.findViewById(id);
      if (tvOffsetX == null) {
        break missingId;
      }

      id = R.id.tv_offset_y;
      EditText tvOffsetY = rootView.findViewById(id);
      if (tvOffsetY == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = rootView.findViewById(id);
      if (tvPrint == null) {
        break missingId;
      }

      // Every view is in hand here; rootView is cast again for the private root field even though
      // homePrint already holds the same object.
      return new ActivityPrintBinding((LinearLayout) rootView, etSelectPaging, homePrint,
          ivAddOffsetX, ivAddOffsetY, ivBack, ivLessOffsetX, ivLessOffsetY, ivPreviewImage, jiaD,
          jiaN, jiaS, jiaX, jianD, jianN, jianS, jianX, llFold, llNumberOfCopies, llOffsetX,
          llOffsetY, llPrintSpeed, llSaveTid, llSelectPaging, llTidFile, printLabel,
          rbPrintingDirection0, rbPrintingDirection180, rbPrintingDirection270,
          rbPrintingDirection90, rgPrintingDirection, rgSaveTid, rlDibian, rlName, textD, textN,
          textS, textX, tvBreakSettings, tvBreakTitle, tvOffsetX, tvOffsetY, tvPrint);
    }
    // Reached only through a break. getResourceName turns the last attempted id into its full
    // resource name, for example one ending in id/iv_back when the iv_back lookup failed, so the
    // message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
