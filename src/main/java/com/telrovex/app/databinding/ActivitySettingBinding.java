/*
 * Binds the activity_setting layout to typed references. inflate builds the view tree, and bind
 * finds each required child by id, casts it to its declared type and hands the set to the private
 * constructor. The LinearLayout root is held twice, as rootView for getRoot and as homeSetting.
 * bind checks the three RelativeLayouts first, then the three ImageViews and two TextViews, and
 * throws on the first id it cannot find.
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These field names start with a capital letter to match the Re_ ids they are looked up by; they
   * are still instance fields, not types.
   */
  @NonNull
  public final RelativeLayout ReDefault;

  @NonNull
  public final RelativeLayout ReFont;

  @NonNull
  public final RelativeLayout ReNum;

  @NonNull
  public final LinearLayout homeSetting;

  @NonNull
  public final ImageView moreIv2;

  @NonNull
  public final ImageView moreIv4;

  @NonNull
  public final ImageView moreIv6;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvNum;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout ReDefault, @NonNull RelativeLayout ReFont,
      @NonNull RelativeLayout ReNum, @NonNull LinearLayout homeSetting,
      @NonNull ImageView moreIv2, @NonNull ImageView moreIv4, @NonNull ImageView moreIv6,
      @NonNull TextView tvFont, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ReDefault = ReDefault;
    this.ReFont = ReFont;
    this.ReNum = ReNum;
    this.homeSetting = homeSetting;
    this.moreIv2 = moreIv2;
    this.moreIv4 = moreIv4;
    this.moreIv6 = moreIv6;
    this.tvFont = tvFont;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent without
    // being added to it. addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Re_default;
      RelativeLayout ReDefault = (RelativeLayout) rootView.findViewById(id);
      if (ReDefault == null) {
        break missingId;
      }

      id = R.id.Re_font;
      RelativeLayout ReFont = (RelativeLayout) rootView.findViewById(id);
      if (ReFont == null) {
        break missingId;
      }

      id = R.id.Re_num;
      RelativeLayout ReNum = (RelativeLayout) rootView.findViewById(id);
      if (ReNum == null) {
        break missingId;
      }

      // The root itself is cast here, after the three RelativeLayout checks. A layout whose root
      // is not a LinearLayout therefore reports a missing Re_ id first if one is absent, and a
      // ClassCastException otherwise.
      LinearLayout homeSetting = (LinearLayout) rootView;

      id = R.id.more_iv2;
      ImageView moreIv2 = (ImageView) rootView.findViewById(id);
      if (moreIv2 == null) {
        break missingId;
      }

      id = R.id.more_iv4;
      ImageView moreIv4 = (ImageView) rootView.findViewById(id);
      if (moreIv4 == null) {
        break missingId;
      }

      id = R.id.more_iv6;
      ImageView moreIv6 = (ImageView) rootView.findViewById(id);
      if (moreIv6 == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = (TextView) rootView.findViewById(id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, ReDefault, ReFont, ReNum,
          homeSetting, moreIv2, moreIv4, moreIv6, tvFont, tvNum);
    }
    // Example: a layout lacking more_iv4 leaves id at R.id.more_iv4 after the break, so the
    // exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
