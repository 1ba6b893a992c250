/*
 * Wraps the inflated activity_historical_records_yy layout in an object with eight typed public
 * views plus the root. inflate creates the view tree, optionally attaches it, and calls bind. bind
 * looks up each id under the root in a fixed order, reuses the root as llHistoricalRecordsYy, and
 * throws a NullPointerException naming the first id it cannot find. Once constructed, the
 * binding's fields never change.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.telrovex.app.R;

public final class ActivityHistoricalRecordsYyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearchLabel;

  @NonNull
  public final LinearLayout llHistoricalRecordsYy;

  @NonNull
  public final RadioButton rbHistoryButton1;

  @NonNull
  public final RadioButton rbHistoryButton2;

  @NonNull
  public final RadioGroup rgHistoryGroup;

  @NonNull
  public final TextView tvAdministration;

  @NonNull
  public final ViewPager vpViewPager;

  private ActivityHistoricalRecordsYyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivSearchLabel,
      @NonNull LinearLayout llHistoricalRecordsYy, @NonNull RadioButton rbHistoryButton1,
      @NonNull RadioButton rbHistoryButton2, @NonNull RadioGroup rgHistoryGroup,
      @NonNull TextView tvAdministration, @NonNull ViewPager vpViewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSearchLabel = ivSearchLabel;
    this.llHistoricalRecordsYy = llHistoricalRecordsYy;
    this.rbHistoryButton1 = rbHistoryButton1;
    this.rbHistoryButton2 = rbHistoryButton2;
    this.rgHistoryGroup = rgHistoryGroup;
    this.tvAdministration = tvAdministration;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoricalRecordsYyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoricalRecordsYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for addView; otherwise a non-null parent only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_historical_records_yy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoricalRecordsYyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Checked in this order and stopped at the first null, so iv_back is reported ahead of any
      // later missing id.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search_label;
      ImageView ivSearchLabel = rootView.findViewById(id);
      if (ivSearchLabel == null) {
        break missingId;
      }

      // Runs only after both image lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llHistoricalRecordsYy = (LinearLayout) rootView;

      id = R.id.rb_history_button1;
      RadioButton rbHistoryButton1 = rootView.findViewById(id);
      if (rbHistoryButton1 == null) {
        break missingId;
      }

      id = R.id.rb_history_button2;
      RadioButton rbHistoryButton2 = rootView.findViewById(id);
      if (rbHistoryButton2 == null) {
        break missingId;
      }

      id = R.id.rg_history_group;
      RadioGroup rgHistoryGroup = rootView.findViewById(id);
      if (rgHistoryGroup == null) {
        break missingId;
      }

      id = R.id.tv_administration;
      TextView tvAdministration = rootView.findViewById(id);
      if (tvAdministration == null) {
        break missingId;
      }

      id = R.id.vp_view_pager;
      ViewPager vpViewPager = rootView.findViewById(id);
      if (vpViewPager == null) {
        break missingId;
      }

      return new ActivityHistoricalRecordsYyBinding((LinearLayout) rootView, ivBack, ivSearchLabel,
          llHistoricalRecordsYy, rbHistoryButton1, rbHistoryButton2, rgHistoryGroup,
          tvAdministration, vpViewPager);
    }
    // Names the id kept before the break, for example com.telrovex.app:id/vp_view_pager, in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
