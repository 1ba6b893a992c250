/*
 * Binds the template screen's layout, whose root is a LinearLayout, to typed fields so callers
 * reach each view directly. inflate builds R.layout.activity_template and passes it to bind. bind
 * looks up each required ID in order and throws a NullPointerException naming the first one that
 * is absent; otherwise it stores all of them through the private constructor.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;
import com.telrovex.app.view.NoScrollViewPager;

public final class ActivityTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearchTemplate;

  @NonNull
  public final LinearLayout llMachineType;

  @NonNull
  public final LinearLayout llTemplate;

  /**
   * SlidingTabLayout comes from the FlycoTabLayout library. The element with st_tab_layout must be
   * that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SlidingTabLayout stTabLayout;

  @NonNull
  public final TextView tvMachineType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NoScrollViewPager vpViewPager;

  private ActivityTemplateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearchTemplate, @NonNull LinearLayout llMachineType,
      @NonNull LinearLayout llTemplate, @NonNull SlidingTabLayout stTabLayout,
      @NonNull TextView tvMachineType, @NonNull TextView tvTitle,
      @NonNull NoScrollViewPager vpViewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSearchTemplate = ivSearchTemplate;
    this.llMachineType = llMachineType;
    this.llTemplate = llTemplate;
    this.stTabLayout = stTabLayout;
    this.tvMachineType = tvMachineType;
    this.tvTitle = tvTitle;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand below. When attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.activity_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor and leaves id set to the lookup that
    // just failed.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search_template;
      ImageView ivSearchTemplate = rootView.findViewById(id);
      if (ivSearchTemplate == null) {
        break missingId;
      }

      id = R.id.ll_machine_type;
      LinearLayout llMachineType = rootView.findViewById(id);
      if (llMachineType == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so llTemplate and getRoot() are the same view. A
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llTemplate = (LinearLayout) rootView;

      id = R.id.st_tab_layout;
      SlidingTabLayout stTabLayout = rootView.findViewById(id);
      if (stTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_machine_type;
      TextView tvMachineType = rootView.findViewById(id);
      if (tvMachineType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_view_pager;
      NoScrollViewPager vpViewPager = rootView.findViewById(id);
      if (vpViewPager == null) {
        break missingId;
      }

      return new ActivityTemplateBinding((LinearLayout) rootView, ivBack, ivSearchTemplate,
          llMachineType, llTemplate, stTabLayout, tvMachineType, tvTitle, vpViewPager);
    }
    // Converts the failed int ID into its resource name, so the exception message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
