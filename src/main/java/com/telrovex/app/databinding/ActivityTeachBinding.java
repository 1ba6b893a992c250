/*
 * Binds the activity_teach layout to typed references for a SlidingTabLayout from the
 * com.flyco.tablayout library, an androidx ViewPager, a TextView and two LinearLayouts. inflate
 * builds the tree, and bind finds each child by id, failing on the first one that is absent. The
 * binding only holds the views; nothing here links the tab layout to the pager or fills either
 * with pages.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;

public final class ActivityTeachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMachineType;

  /**
   * Refers to the root LinearLayout itself, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llTeach;

  @NonNull
  public final SlidingTabLayout stTabLayout;

  @NonNull
  public final TextView tvMachineType;

  @NonNull
  public final ViewPager vpViewPager;

  private ActivityTeachBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMachineType, @NonNull LinearLayout llTeach,
      @NonNull SlidingTabLayout stTabLayout, @NonNull TextView tvMachineType,
      @NonNull ViewPager vpViewPager) {
    this.rootView = rootView;
    this.llMachineType = llMachineType;
    this.llTeach = llTeach;
    this.stTabLayout = stTabLayout;
    this.tvMachineType = tvMachineType;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_teach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeachBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_machine_type;
      LinearLayout llMachineType = (LinearLayout) rootView.findViewById(id);
      if (llMachineType == null) {
        break missingId;
      }

      // Taken from the root without a lookup. This cast is where a root that is not a LinearLayout
      // fails with ClassCastException, provided ll_machine_type was found first.
      LinearLayout llTeach = (LinearLayout) rootView;

      id = R.id.st_tab_layout;
      SlidingTabLayout stTabLayout = (SlidingTabLayout) rootView.findViewById(id);
      if (stTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_machine_type;
      TextView tvMachineType = (TextView) rootView.findViewById(id);
      if (tvMachineType == null) {
        break missingId;
      }

      id = R.id.vp_view_pager;
      ViewPager vpViewPager = (ViewPager) rootView.findViewById(id);
      if (vpViewPager == null) {
        break missingId;
      }

      return new ActivityTeachBinding((LinearLayout) rootView, llMachineType, llTeach, stTabLayout,
          tvMachineType, vpViewPager);
    }
    // id holds the last id tried. For example, if vp_view_pager is the only absent view, the
    // message names it even though the three earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
