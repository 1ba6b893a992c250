/*
 * Gives typed access to the views of the fragment_home layout: a banner, two image views, a
 * sliding tab strip and a pager. inflate creates the layout and defers to bind, which resolves the
 * five views in field order and throws on the first one that is absent. As a result, a returned
 * binding always holds non-null references.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;
import com.telrovex.app.view.NoScrollViewPager;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bBanner;

  @NonNull
  public final ImageView ivDeviceList;

  @NonNull
  public final ImageView ivHomeSearch;

  @NonNull
  public final SlidingTabLayout stTabLayout;

  @NonNull
  public final NoScrollViewPager vpViewPager;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull Banner bBanner,
      @NonNull ImageView ivDeviceList, @NonNull ImageView ivHomeSearch,
      @NonNull SlidingTabLayout stTabLayout, @NonNull NoScrollViewPager vpViewPager) {
    this.rootView = rootView;
    this.bBanner = bBanner;
    this.ivDeviceList = ivDeviceList;
    this.ivHomeSearch = ivHomeSearch;
    this.stTabLayout = stTabLayout;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container until
    // the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root that bind needs. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.b_banner;
      Banner bBanner = rootView.findViewById(id);
      if (bBanner == null) {
        break missingId;
      }

      id = R.id.iv_device_list;
      ImageView ivDeviceList = rootView.findViewById(id);
      if (ivDeviceList == null) {
        break missingId;
      }

      id = R.id.iv_home_search;
      ImageView ivHomeSearch = rootView.findViewById(id);
      if (ivHomeSearch == null) {
        break missingId;
      }

      id = R.id.st_tab_layout;
      SlidingTabLayout stTabLayout = rootView.findViewById(id);
      if (stTabLayout == null) {
        break missingId;
      }

      id = R.id.vp_view_pager;
      // The lookup result is assigned straight to NoScrollViewPager, so a view with this ID of
      // another type fails with ClassCastException, not with the missing-view error.
      NoScrollViewPager vpViewPager = rootView.findViewById(id);
      if (vpViewPager == null) {
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayout) rootView, bBanner, ivDeviceList, ivHomeSearch,
          stTabLayout, vpViewPager);
    }
    // Reached only via break, so id is the ID of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
