/*
 * Binds a LinearLayout root holding a SlidingTabLayout and a ViewPager from
 * R.layout.layout_attr_border_bg, so callers get both as typed fields. inflate builds the
 * hierarchy and passes it to bind. bind looks both children up and fails with the name of the
 * first missing one.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;

public final class LayoutAttrBorderBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root, taken by cast in bind rather than by id.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final SlidingTabLayout tabBgBorderClass;

  @NonNull
  public final ViewPager vpBgBorder;

  private LayoutAttrBorderBgBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRoot, @NonNull SlidingTabLayout tabBgBorderClass,
      @NonNull ViewPager vpBgBorder) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.tabBgBorderClass = tabBgBorderClass;
    this.vpBgBorder = vpBgBorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttrBorderBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses the parent only for layout parameters during inflation, then attaches by addView when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static LayoutAttrBorderBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_attr_border_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttrBorderBgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, unlike the align bindings. A root that is not a
      // LinearLayout therefore throws ClassCastException even when both children exist, ahead of
      // any missing-id error.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      // tabBgBorderClass is checked before vpBgBorder, so if both are absent the message names
      // tabBgBorderClass.
      id = R.id.tabBgBorderClass;
      SlidingTabLayout tabBgBorderClass = rootView.findViewById(id);
      if (tabBgBorderClass == null) {
        break missingId;
      }

      id = R.id.vpBgBorder;
      ViewPager vpBgBorder = rootView.findViewById(id);
      if (vpBgBorder == null) {
        break missingId;
      }

      return new LayoutAttrBorderBgBinding((LinearLayout) rootView, layoutRoot, tabBgBorderClass,
          vpBgBorder);
    }
    // Turns the failing id into its resource name for the exception message, so a missing
    // vpBgBorder is reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
