/*
 * Holds the view tree of the logo_layout_yy resource, a LinearLayout root with a Button, a
 * SlidingTabLayout and a ViewPager, so callers reach them through fields. inflate builds the tree
 * and passes its root to bind, which finds each child by id and creates the binding only if all
 * are present. Otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;

public final class LogoLayoutYyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCarryOutImageLayout;

  /**
   * Same object as the root: bind does not look it up by id but casts the root view.
   */
  @NonNull
  public final LinearLayout llLogoLayoutYy;

  @NonNull
  public final SlidingTabLayout stlTabLayoutImageYy;

  @NonNull
  public final ViewPager vpViewPagerImageLayout;

  private LogoLayoutYyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCarryOutImageLayout, @NonNull LinearLayout llLogoLayoutYy,
      @NonNull SlidingTabLayout stlTabLayoutImageYy, @NonNull ViewPager vpViewPagerImageLayout) {
    this.rootView = rootView;
    this.btnCarryOutImageLayout = btnCarryOutImageLayout;
    this.llLogoLayoutYy = llLogoLayoutYy;
    this.stlTabLayoutImageYy = stlTabLayoutImageYy;
    this.vpViewPagerImageLayout = vpViewPagerImageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoLayoutYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoLayoutYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; the parent,
    // when given, only shapes that root's layout parameters.
    View root = inflater.inflate(R.layout.logo_layout_yy, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoLayoutYyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      id = R.id.btn_carry_out_image_layout;
      Button btnCarryOutImageLayout = rootView.findViewById(id);
      if (btnCarryOutImageLayout == null) {
        break missingId;
      }

      // The cast happens between lookups, so a root of another type throws ClassCastException once
      // the button has been found, before the tab layout and pager are checked.
      LinearLayout llLogoLayoutYy = (LinearLayout) rootView;

      id = R.id.stl_tab_layout_image_yy;
      SlidingTabLayout stlTabLayoutImageYy = rootView.findViewById(id);
      if (stlTabLayoutImageYy == null) {
        break missingId;
      }

      id = R.id.vp_view_pager_image_layout;
      ViewPager vpViewPagerImageLayout = rootView.findViewById(id);
      if (vpViewPagerImageLayout == null) {
        break missingId;
      }

      return new LogoLayoutYyBinding((LinearLayout) rootView, btnCarryOutImageLayout,
          llLogoLayoutYy, stlTabLayoutImageYy, vpViewPagerImageLayout);
    }
    // Example: a layout lacking vp_view_pager_image_layout passes the first two checks, leaves id
    // at that view's id, and the message reports its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
