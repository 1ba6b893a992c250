/*
 * Binds the activity_main layout: a LinearLayout root with a button, a CommonTabLayout and a
 * NoScrollViewPager. The inflate overloads delegate to bind. bind looks up the three children by
 * ID in order and either returns the holder or throws a NullPointerException naming the first
 * missing ID.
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

import com.flyco.tablayout.CommonTabLayout;
import com.telrovex.app.R;
import com.telrovex.app.view.NoScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn2;

  /**
   * Same reference as getRoot, filled by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout llMainActivity;

  @NonNull
  public final CommonTabLayout tlTabLayout;

  @NonNull
  public final NoScrollViewPager vpViewPager;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Button btn2,
      @NonNull LinearLayout llMainActivity, @NonNull CommonTabLayout tlTabLayout,
      @NonNull NoScrollViewPager vpViewPager) {
    this.rootView = rootView;
    this.btn2 = btn2;
    this.llMainActivity = llMainActivity;
    this.tlTabLayout = tlTabLayout;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so layout params come from it; attachToParent true
    // requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn2;
      Button btn2 = (Button) rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      // The root cast comes after btn2 is found, so a root that is not a LinearLayout fails here
      // with ClassCastException.
      LinearLayout llMainActivity = (LinearLayout) rootView;

      id = R.id.tl_tab_layout;
      CommonTabLayout tlTabLayout = (CommonTabLayout) rootView.findViewById(id);
      if (tlTabLayout == null) {
        break missingId;
      }

      id = R.id.vp_view_pager;
      NoScrollViewPager vpViewPager = (NoScrollViewPager) rootView.findViewById(id);
      if (vpViewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, btn2, llMainActivity, tlTabLayout,
          vpViewPager);
    }
    // Resolves the ID of the failed lookup to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
