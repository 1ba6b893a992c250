/*
 * Binds R.layout.dialog_bottom_select_logo into one holder: a LinearLayout root holding a Button,
 * two ShapeTextViews, two RelativeLayouts, an ImageView, a SlidingTabLayout from the flyco
 * tablayout library and a ViewPager. inflate creates the tree and passes it to bind. bind looks up
 * the eight required ids in turn and either builds the holder or throws NullPointerException
 * naming the first id it could not find. The ViewPager and the tab layout are only exposed here
 * and are not linked to each other.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.shape.view.ShapeTextView;
import com.telrovex.app.R;

/**
 * Holds references for R.layout.dialog_bottom_select_logo.
 */
public final class DialogBottomSelectLogoBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot with the LinearLayout type, so callers get the concrete
   * root type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final RelativeLayout fragmentContainer;

  @NonNull
  public final ImageView ivCloseWindow;

  @NonNull
  public final ShapeTextView myLogoCancal;

  @NonNull
  public final ShapeTextView myLogoManage;

  @NonNull
  public final RelativeLayout rlUpload;

  /**
   * bind casts the found view to this type, so an id that belongs to another kind of view fails
   * with ClassCastException.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager vpViewPager;

  private DialogBottomSelectLogoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnUpload, @NonNull RelativeLayout fragmentContainer,
      @NonNull ImageView ivCloseWindow, @NonNull ShapeTextView myLogoCancal,
      @NonNull ShapeTextView myLogoManage, @NonNull RelativeLayout rlUpload,
      @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager vpViewPager) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.fragmentContainer = fragmentContainer;
    this.ivCloseWindow = ivCloseWindow;
    this.myLogoCancal = myLogoCancal;
    this.myLogoManage = myLogoManage;
    this.rlUpload = rlUpload;
    this.tabLayout = tabLayout;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSelectLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent reaches parent.addView and throws NullPointerException;
   * otherwise parent only shapes the root's layout parameters during inflation.
   */
  @NonNull
  public static DialogBottomSelectLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_select_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSelectLogoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // Lookups run in the order of the fields; the first null result breaks out with id set to that
    // view's id, and the code after the block turns it into the error message.
    missingId: {
      id = R.id.btn_upload;
      Button btnUpload = rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      RelativeLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ivCloseWindow;
      ImageView ivCloseWindow = rootView.findViewById(id);
      if (ivCloseWindow == null) {
        break missingId;
      }

      id = R.id.my_logo_cancal;
      ShapeTextView myLogoCancal = rootView.findViewById(id);
      if (myLogoCancal == null) {
        break missingId;
      }

      id = R.id.my_logo_manage;
      ShapeTextView myLogoManage = rootView.findViewById(id);
      if (myLogoManage == null) {
        break missingId;
      }

      id = R.id.rl_upload;
      RelativeLayout rlUpload = rootView.findViewById(id);
      if (rlUpload == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_view_pager;
      ViewPager vpViewPager = rootView.findViewById(id);
      if (vpViewPager == null) {
        break missingId;
      }

      return new DialogBottomSelectLogoBinding((LinearLayout) rootView, btnUpload,
          fragmentContainer, ivCloseWindow, myLogoCancal, myLogoManage, rlUpload, tabLayout,
          vpViewPager);
    }
    // getResourceName gives the full package:type/entry form, and throws
    // Resources.NotFoundException itself if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
