/*
 * Binds the imag_layout_yy layout, a LinearLayout root holding a Button, a SlidingTabLayout from
 * com.flyco.tablayout and a ViewPager. inflate builds the tree and calls bind, which checks three
 * children by id in order and throws a NullPointerException naming the first absent one. The
 * returned instance exposes the root both through getRoot and through llImageLayoutYy.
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

public final class ImagLayoutYyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCarryOutImageLayout;

  @NonNull
  public final LinearLayout llImageLayoutYy;

  @NonNull
  public final SlidingTabLayout stlTabLayoutImageYy;

  @NonNull
  public final ViewPager vpViewPagerImageLayout;

  /**
   * Private; only bind constructs it, passing the same root object as rootView and
   * llImageLayoutYy.
   */
  private ImagLayoutYyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCarryOutImageLayout, @NonNull LinearLayout llImageLayoutYy,
      @NonNull SlidingTabLayout stlTabLayoutImageYy, @NonNull ViewPager vpViewPagerImageLayout) {
    this.rootView = rootView;
    this.btnCarryOutImageLayout = btnCarryOutImageLayout;
    this.llImageLayoutYy = llImageLayoutYy;
    this.stlTabLayoutImageYy = stlTabLayoutImageYy;
    this.vpViewPagerImageLayout = vpViewPagerImageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagLayoutYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagLayoutYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params; addView then attaches
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.imag_layout_yy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagLayoutYyBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_carry_out_image_layout;
      Button btnCarryOutImageLayout = rootView.findViewById(id);
      if (btnCarryOutImageLayout == null) {
        break missingId;
      }

      // No lookup: the root itself is cast here, before the tab layout and pager are checked, so a
      // root of another type fails with ClassCastException ahead of any missing-id report.
      LinearLayout llImageLayoutYy = (LinearLayout) rootView;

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

      return new ImagLayoutYyBinding((LinearLayout) rootView, btnCarryOutImageLayout, llImageLayoutYy,
          stlTabLayoutImageYy, vpViewPagerImageLayout);
    }
    // If the SlidingTabLayout is present but the ViewPager is absent, id still holds
    // R.id.vp_view_pager_image_layout and that resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
