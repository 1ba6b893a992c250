/*
 * Binds the activity_logo_new layout: a LinearLayout root holding an upload button, its
 * RelativeLayout container, a SlidingTabLayout and a NoScrollViewPager. The inflate overloads
 * inflate the layout and hand the tree to bind. bind resolves each child by ID in order and either
 * builds the holder or throws a NullPointerException naming the first missing ID.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;
import com.telrovex.app.view.NoScrollViewPager;

public final class ActivityLogoNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpload;

  /**
   * Same object as the root: bind assigns the cast root instead of looking it up.
   */
  @NonNull
  public final LinearLayout homeMain;

  @NonNull
  public final RelativeLayout rlUpload;

  @NonNull
  public final SlidingTabLayout stTabLayout;

  @NonNull
  public final NoScrollViewPager vpViewPager;

  private ActivityLogoNewBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpload,
      @NonNull LinearLayout homeMain, @NonNull RelativeLayout rlUpload,
      @NonNull SlidingTabLayout stTabLayout, @NonNull NoScrollViewPager vpViewPager) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.homeMain = homeMain;
    this.rlUpload = rlUpload;
    this.stTabLayout = stTabLayout;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so that layout params come from the parent;
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_logo_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoNewBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the error path with id still set to that view's ID; reaching the
    // return means all four lookups succeeded.
    missingId: {
      id = R.id.btn_upload;
      Button btnUpload = (Button) rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root that is not a LinearLayout fails with
      // ClassCastException once btn_upload has been found.
      LinearLayout homeMain = (LinearLayout) rootView;

      id = R.id.rl_upload;
      RelativeLayout rlUpload = (RelativeLayout) rootView.findViewById(id);
      if (rlUpload == null) {
        break missingId;
      }

      id = R.id.st_tab_layout;
      SlidingTabLayout stTabLayout = (SlidingTabLayout) rootView.findViewById(id);
      if (stTabLayout == null) {
        break missingId;
      }

      id = R.id.vp_view_pager;
      NoScrollViewPager vpViewPager = (NoScrollViewPager) rootView.findViewById(id);
      if (vpViewPager == null) {
        break missingId;
      }

      return new ActivityLogoNewBinding((LinearLayout) rootView, btnUpload, homeMain, rlUpload,
          stTabLayout, vpViewPager);
    }
    // Resolves the ID captured at the failed lookup to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
