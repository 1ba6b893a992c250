/*
 * Binds the views of the activity_about_us layout into one object whose public final fields give
 * typed access to each of them. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up each required id beneath the root in a fixed order and casts the root itself to LinearLayout.
 * It calls the private constructor only when every lookup succeeds; otherwise it throws, naming
 * the first id it could not find.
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

import com.hjq.shape.view.ShapeView;
import com.telrovex.app.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Holds the inflated root. bind casts it to LinearLayout, so a layout whose top element is any
   * other type fails with ClassCastException before any binding is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNext1;

  /**
   * Bound to R.id.iv_next_7, while ivNext71 below is bound to R.id.iv_next7. The two ids differ
   * only by the underscore, so keep this pairing when renaming either view in the layout.
   */
  @NonNull
  public final ImageView ivNext7;

  @NonNull
  public final ImageView ivNext71;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final ShapeView remindRed;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlContactUs;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlFirmwareUpgrade;

  @NonNull
  public final RelativeLayout rlLicense1;

  @NonNull
  public final RelativeLayout rlLicense2;

  @NonNull
  public final RelativeLayout rlOfficialWebsite;

  @NonNull
  public final RelativeLayout rlVersion;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvFirmwareUpgrade;

  @NonNull
  public final TextView tvVersion;

  /**
   * Typed as plain View, so the layout may use any view class for v_upgrade_tip without this field
   * changing.
   */
  @NonNull
  public final View vUpgradeTip;

  /**
   * Private, so an instance can only come from bind, which passes in views it has already checked
   * for null.
   */
  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNext1,
      @NonNull ImageView ivNext7, @NonNull ImageView ivNext71, @NonNull LinearLayout llAboutUs,
      @NonNull ShapeView remindRed, @NonNull RelativeLayout rlClearCache,
      @NonNull RelativeLayout rlContactUs, @NonNull RelativeLayout rlFeedback,
      @NonNull RelativeLayout rlFirmwareUpgrade, @NonNull RelativeLayout rlLicense1,
      @NonNull RelativeLayout rlLicense2, @NonNull RelativeLayout rlOfficialWebsite,
      @NonNull RelativeLayout rlVersion, @NonNull TextView tvClearCache,
      @NonNull TextView tvFirmwareUpgrade, @NonNull TextView tvVersion, @NonNull View vUpgradeTip) {
    this.rootView = rootView;
    this.ivNext1 = ivNext1;
    this.ivNext7 = ivNext7;
    this.ivNext71 = ivNext71;
    this.llAboutUs = llAboutUs;
    this.remindRed = remindRed;
    this.rlClearCache = rlClearCache;
    this.rlContactUs = rlContactUs;
    this.rlFeedback = rlFeedback;
    this.rlFirmwareUpgrade = rlFirmwareUpgrade;
    this.rlLicense1 = rlLicense1;
    this.rlLicense2 = rlLicense2;
    this.rlOfficialWebsite = rlOfficialWebsite;
    this.rlVersion = rlVersion;
    this.tvClearCache = tvClearCache;
    this.tvFirmwareUpgrade = tvFirmwareUpgrade;
    this.tvVersion = tvVersion;
    this.vUpgradeTip = vUpgradeTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so it can build layout params for the root. Attaching
    // is left false here and done by addView below, so the inflated root, not the parent, is what
    // reaches bind.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each lookup, the code stores the lookup's id in id. When findViewById returns null, the
   * labelled break leaves the block with that id still set, and the lines after the block turn it
   * into a resource name for the exception message.
   */
  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_next1;
      ImageView ivNext1 = rootView.findViewById(id);
      if (ivNext1 == null) {
        break missingId;
      }

      id = R.id.iv_next_7;
      ImageView ivNext7 = rootView.findViewById(id);
      if (ivNext7 == null) {
        break missingId;
      }

      id = R.id.iv_next7;
      ImageView ivNext71 = rootView.findViewById(id);
      if (ivNext71 == null) {
        break missingId;
      }

      // The root doubles as llAboutUs. This cast needs no null check, because rootView itself is
      // required.
      LinearLayout llAboutUs = (LinearLayout) rootView;

      id = R.id.remind_red;
      ShapeView remindRed = rootView.findViewById(id);
      if (remindRed == null) {
        break missingId;
      }

      id = R.id.rl_clear_cache;
      RelativeLayout rlClearCache = rootView.findViewById(id);
      if (rlClearCache == null) {
        break missingId;
      }

      id = R.id.rl_contact_us;
      RelativeLayout rlContactUs = rootView.findViewById(id);
      if (rlContactUs == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = rootView.findViewById(id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_firmware_upgrade;
      RelativeLayout rlFirmwareUpgrade = rootView.findViewById(id);
      if (rlFirmwareUpgrade == null) {
        break missingId;
      }

      id = R.id.rl_license1;
      RelativeLayout rlLicense1 = rootView.findViewById(id);
      if (rlLicense1 == null) {
        break missingId;
      }

      id = R.id.rl_license2;
      RelativeLayout rlLicense2 = rootView.findViewById(id);
      if (rlLicense2 == null) {
        break missingId;
      }

      id = R.id.rl_official_website;
      RelativeLayout rlOfficialWebsite = rootView.findViewById(id);
      if (rlOfficialWebsite == null) {
        break missingId;
      }

      id = R.id.rl_version;
      RelativeLayout rlVersion = rootView.findViewById(id);
      if (rlVersion == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView tvClearCache = rootView.findViewById(id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_firmware_upgrade;
      TextView tvFirmwareUpgrade = rootView.findViewById(id);
      if (tvFirmwareUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.v_upgrade_tip;
      View vUpgradeTip = rootView.findViewById(id);
      if (vUpgradeTip == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((LinearLayout) rootView, ivNext1, ivNext7, ivNext71,
          llAboutUs, remindRed, rlClearCache, rlContactUs, rlFeedback, rlFirmwareUpgrade,
          rlLicense1, rlLicense2, rlOfficialWebsite, rlVersion, tvClearCache, tvFirmwareUpgrade,
          tvVersion, vUpgradeTip);
    }
    // Example: if rl_feedback and rl_version are both absent, rl_feedback is checked first, so the
    // message reads Missing required view with ID: com.telrovex.app:id/rl_feedback.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
