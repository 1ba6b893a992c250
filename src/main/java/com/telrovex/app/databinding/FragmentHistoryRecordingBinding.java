/*
 * Gives typed access to the views of the fragment_history_recording layout. Either inflate
 * overload builds the layout and passes its root to bind. bind finds the search icon, both radio
 * buttons, their group, the text view and the pager by ID, and builds an instance only when all
 * six exist. Fields are set once in the private constructor, so a binding stays tied to one view
 * tree.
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

public final class FragmentHistoryRecordingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearchLabel;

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

  private FragmentHistoryRecordingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSearchLabel, @NonNull RadioButton rbHistoryButton1,
      @NonNull RadioButton rbHistoryButton2, @NonNull RadioGroup rgHistoryGroup,
      @NonNull TextView tvAdministration, @NonNull ViewPager vpViewPager) {
    this.rootView = rootView;
    this.ivSearchLabel = ivSearchLabel;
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
  public static FragmentHistoryRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params for that container, and false
    // keeps the return value as the layout root rather than parent. Attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_history_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryRecordingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's ID, so the first
    // missing view in this order is the one reported.
    missingId: {
      id = R.id.iv_search_label;
      ImageView ivSearchLabel = rootView.findViewById(id);
      if (ivSearchLabel == null) {
        break missingId;
      }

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

      // The root cast runs only after every lookup succeeds; a root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view error.
      return new FragmentHistoryRecordingBinding((LinearLayout) rootView, ivSearchLabel,
          rbHistoryButton1, rbHistoryButton2, rgHistoryGroup, tvAdministration, vpViewPager);
    }
    // getResourceName turns the numeric ID into its resource name, for example one ending in
    // id/vp_view_pager, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
