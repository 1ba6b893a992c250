/*
 * Binds the fragment_template layout to five typed view fields, including a SlidingTabLayout and a
 * NoScrollViewPager. inflate creates the tree and passes it to bind. bind looks up each ID within
 * the root and builds the binding only when all five resolve; otherwise the first unresolved ID is
 * named in a NullPointerException.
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

public final class FragmentTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearchTemplate;

  @NonNull
  public final SlidingTabLayout stTabLayout;

  @NonNull
  public final TextView tvScanCodeModeling;

  @NonNull
  public final TextView tvTemplateScreening;

  /**
   * findViewById's generic result is cast on assignment, so a view with ID vp_view_pager of any
   * type other than NoScrollViewPager fails with ClassCastException in bind.
   */
  @NonNull
  public final NoScrollViewPager vpViewPager;

  private FragmentTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSearchTemplate, @NonNull SlidingTabLayout stTabLayout,
      @NonNull TextView tvScanCodeModeling, @NonNull TextView tvTemplateScreening,
      @NonNull NoScrollViewPager vpViewPager) {
    this.rootView = rootView;
    this.ivSearchTemplate = ivSearchTemplate;
    this.stTabLayout = stTabLayout;
    this.tvScanCodeModeling = tvScanCodeModeling;
    this.tvTemplateScreening = tvTemplateScreening;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument inflate uses no parent and no attaching, so the caller adds getRoot() where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only LayoutParams here. Attachment needs attachToParent true and a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookups run in field order starting with iv_search_template, and the first absent ID ends
      // the search.
      id = R.id.iv_search_template;
      ImageView ivSearchTemplate = rootView.findViewById(id);
      if (ivSearchTemplate == null) {
        break missingId;
      }

      id = R.id.st_tab_layout;
      SlidingTabLayout stTabLayout = rootView.findViewById(id);
      if (stTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_scan_code_modeling;
      TextView tvScanCodeModeling = rootView.findViewById(id);
      if (tvScanCodeModeling == null) {
        break missingId;
      }

      id = R.id.tv_template_screening;
      TextView tvTemplateScreening = rootView.findViewById(id);
      if (tvTemplateScreening == null) {
        break missingId;
      }

      id = R.id.vp_view_pager;
      NoScrollViewPager vpViewPager = rootView.findViewById(id);
      if (vpViewPager == null) {
        break missingId;
      }

      // The root cast comes last, so a non-LinearLayout root with all five children present throws
      // ClassCastException.
      return new FragmentTemplateBinding((LinearLayout) rootView, ivSearchTemplate, stTabLayout,
          tvScanCodeModeling, tvTemplateScreening, vpViewPager);
    }
    // id still names the failed lookup, and getResourceName turns it into the text after "Missing
    // required view with ID: ".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
