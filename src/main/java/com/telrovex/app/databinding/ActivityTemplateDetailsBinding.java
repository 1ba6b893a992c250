/*
 * Gives typed access to the views of the template details screen, whose root is a LinearLayout.
 * inflate creates the tree from R.layout.activity_template_details and delegates to bind. bind
 * resolves 25 IDs in a fixed order, leaves a labeled block at the first absent view, and throws a
 * NullPointerException carrying that view's resource name; otherwise it constructs the binding.
 * Field types follow the layout, not the ID prefixes: several IDs starting with btn_ or iv_ are
 * held as LinearLayout or TextView.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ActivityTemplateDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed LinearLayout, not Button, to match the element with btn_print_label. If the layout used
   * another class, bind would throw ClassCastException.
   */
  @NonNull
  public final LinearLayout btnPrintLabel;

  @NonNull
  public final TextView deleteOrScan;

  @NonNull
  public final ImageView ivBack;

  /**
   * A LinearLayout despite the iv_ prefix, so ImageView methods are not available on it.
   */
  @NonNull
  public final LinearLayout ivBackgroundImage;

  @NonNull
  public final ImageView ivBgImage;

  /**
   * Separate ID from ivBgImage. Both must exist, and each is looked up on its own.
   */
  @NonNull
  public final ImageView ivBgImage0;

  @NonNull
  public final LinearLayout ivDetailsDelete;

  @NonNull
  public final ImageView ivPreviewImage;

  /**
   * Held as a TextView, so its text can be set even though the ID starts with iv_.
   */
  @NonNull
  public final TextView ivShareTemplate;

  @NonNull
  public final LinearLayout ivUpdateTemplate;

  @NonNull
  public final LinearLayout llPaperType;

  @NonNull
  public final LinearLayout llPrintDirection;

  @NonNull
  public final LinearLayout llTailInfo;

  /**
   * Not found by ID. bind assigns the root itself here, so this is the same view as getRoot().
   */
  @NonNull
  public final LinearLayout llTemplateDetails;

  @NonNull
  public final TextView printOrAdd;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvAdaptationModel;

  @NonNull
  public final TextView tvBreakTitle;

  @NonNull
  public final TextView tvPageTypeTitle;

  @NonNull
  public final TextView tvPaperType;

  @NonNull
  public final TextView tvPrintDirection;

  @NonNull
  public final TextView tvSpecificationType;

  @NonNull
  public final TextView tvTailDirection;

  @NonNull
  public final TextView tvTailLength;

  @NonNull
  public final TextView tvTemplateName;

  @NonNull
  public final TextView tvTemplateWidthHeight;

  /**
   * Stores references only. All 26 fields arrive already found by bind, 25 of them by ID and one
   * as the root.
   */
  private ActivityTemplateDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnPrintLabel, @NonNull TextView deleteOrScan,
      @NonNull ImageView ivBack, @NonNull LinearLayout ivBackgroundImage,
      @NonNull ImageView ivBgImage, @NonNull ImageView ivBgImage0,
      @NonNull LinearLayout ivDetailsDelete, @NonNull ImageView ivPreviewImage,
      @NonNull TextView ivShareTemplate, @NonNull LinearLayout ivUpdateTemplate,
      @NonNull LinearLayout llPaperType, @NonNull LinearLayout llPrintDirection,
      @NonNull LinearLayout llTailInfo, @NonNull LinearLayout llTemplateDetails,
      @NonNull TextView printOrAdd, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvAdaptationModel, @NonNull TextView tvBreakTitle,
      @NonNull TextView tvPageTypeTitle, @NonNull TextView tvPaperType,
      @NonNull TextView tvPrintDirection, @NonNull TextView tvSpecificationType,
      @NonNull TextView tvTailDirection, @NonNull TextView tvTailLength,
      @NonNull TextView tvTemplateName, @NonNull TextView tvTemplateWidthHeight) {
    this.rootView = rootView;
    this.btnPrintLabel = btnPrintLabel;
    this.deleteOrScan = deleteOrScan;
    this.ivBack = ivBack;
    this.ivBackgroundImage = ivBackgroundImage;
    this.ivBgImage = ivBgImage;
    this.ivBgImage0 = ivBgImage0;
    this.ivDetailsDelete = ivDetailsDelete;
    this.ivPreviewImage = ivPreviewImage;
    this.ivShareTemplate = ivShareTemplate;
    this.ivUpdateTemplate = ivUpdateTemplate;
    this.llPaperType = llPaperType;
    this.llPrintDirection = llPrintDirection;
    this.llTailInfo = llTailInfo;
    this.llTemplateDetails = llTemplateDetails;
    this.printOrAdd = printOrAdd;
    this.rlTitle = rlTitle;
    this.tvAdaptationModel = tvAdaptationModel;
    this.tvBreakTitle = tvBreakTitle;
    this.tvPageTypeTitle = tvPageTypeTitle;
    this.tvPaperType = tvPaperType;
    this.tvPrintDirection = tvPrintDirection;
    this.tvSpecificationType = tvSpecificationType;
    this.tvTailDirection = tvTailDirection;
    this.tvTailLength = tvTailLength;
    this.tvTemplateName = tvTemplateName;
    this.tvTemplateWidthHeight = tvTemplateWidthHeight;
  }

  /**
   * Returns the root typed as LinearLayout, which narrows the View type of ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the caller must add getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params to the root,
    // and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_template_details, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateDetailsBinding bind(@NonNull View rootView) {
    // Tracks the ID being tried, so that after a break it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_print_label;
      // findViewById searches the whole subtree depth-first and returns the first match. If an ID
      // appears twice, the earlier one in the traversal is bound.
      LinearLayout btnPrintLabel = rootView.findViewById(id);
      if (btnPrintLabel == null) {
        break missingId;
      }

      id = R.id.delete_or_scan;
      TextView deleteOrScan = rootView.findViewById(id);
      if (deleteOrScan == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_background_image;
      LinearLayout ivBackgroundImage = rootView.findViewById(id);
      if (ivBackgroundImage == null) {
        break missingId;
      }

      id = R.id.iv_bg_image;
      ImageView ivBgImage = rootView.findViewById(id);
      if (ivBgImage == null) {
        break missingId;
      }

      id = R.id.iv_bg_image0;
      ImageView ivBgImage0 = rootView.findViewById(id);
      if (ivBgImage0 == null) {
        break missingId;
      }

      id = R.id.iv_details_delete;
      LinearLayout ivDetailsDelete = rootView.findViewById(id);
      if (ivDetailsDelete == null) {
        break missingId;
      }

      id = R.id.iv_preview_image;
      ImageView ivPreviewImage = rootView.findViewById(id);
      if (ivPreviewImage == null) {
        break missingId;
      }

      id = R.id.iv_share_template;
      TextView ivShareTemplate = rootView.findViewById(id);
      if (ivShareTemplate == null) {
        break missingId;
      }

      id = R.id.iv_update_template;
      LinearLayout ivUpdateTemplate = rootView.findViewById(id);
      if (ivUpdateTemplate == null) {
        break missingId;
      }

      id = R.id.ll_paper_type;
      LinearLayout llPaperType = rootView.findViewById(id);
      if (llPaperType == null) {
        break missingId;
      }

      id = R.id.ll_print_direction;
      LinearLayout llPrintDirection = rootView.findViewById(id);
      if (llPrintDirection == null) {
        break missingId;
      }

      id = R.id.ll_tail_info;
      LinearLayout llTailInfo = rootView.findViewById(id);
      if (llTailInfo == null) {
        break missingId;
      }

      // The root cast happens without a lookup or a null check. A root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view error.
      LinearLayout llTemplateDetails = (LinearLayout) rootView;

      id = R.id.print_or_add;
      TextView printOrAdd = rootView.findViewById(id);
      if (printOrAdd == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_adaptation_model;
      TextView tvAdaptationModel = rootView.findViewById(id);
      if (tvAdaptationModel == null) {
        break missingId;
      }

      id = R.id.tv_break_title;
      TextView tvBreakTitle = rootView.findViewById(id);
      if (tvBreakTitle == null) {
        break missingId;
      }

      id = R.id.tv_page_type_title;
      TextView tvPageTypeTitle = rootView.findViewById(id);
      if (tvPageTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_paper_type;
      TextView tvPaperType = rootView.findViewById(id);
      if (tvPaperType == null) {
        break missingId;
      }

      id = R.id.tv_print_direction;
      TextView tvPrintDirection = rootView.findViewById(id);
      if (tvPrintDirection == null) {
        break missingId;
      }

      id = R.id.tv_specification_type;
      TextView tvSpecificationType = rootView.findViewById(id);
      if (tvSpecificationType == null) {
        break missingId;
      }

      id = R.id.tv_tail_direction;
      TextView tvTailDirection = rootView.findViewById(id);
      if (tvTailDirection == null) {
        break missingId;
      }

      id = R.id.tv_tail_length;
      TextView tvTailLength = rootView.findViewById(id);
      if (tvTailLength == null) {
        break missingId;
      }

      id = R.id.tv_template_name;
      TextView tvTemplateName = rootView.findViewById(id);
      if (tvTemplateName == null) {
        break missingId;
      }

      id = R.id.tv_template_width_height;
      TextView tvTemplateWidthHeight = rootView.findViewById(id);
      if (tvTemplateWidthHeight == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. rootView is passed twice, once as root and
      // once as llTemplateDetails.
      return new ActivityTemplateDetailsBinding((LinearLayout) rootView, btnPrintLabel, deleteOrScan,
          ivBack, ivBackgroundImage, ivBgImage, ivBgImage0, ivDetailsDelete, ivPreviewImage, ivShareTemplate,
          ivUpdateTemplate, llPaperType, llPrintDirection, llTailInfo, llTemplateDetails, printOrAdd,
          rlTitle, tvAdaptationModel, tvBreakTitle, tvPageTypeTitle, tvPaperType, tvPrintDirection,
          tvSpecificationType, tvTailDirection, tvTailLength, tvTemplateName, tvTemplateWidthHeight);
    }
    // Builds the message from the resource name of the last ID tried. For example, if
    // tv_tail_length is absent, every earlier lookup passed, and the error names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
