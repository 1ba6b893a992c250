/*
 * Connects a HistoryRecordingFragment to its layout. The constructor looks up six views in source
 * and stores them in the fragment's fields. It also routes clicks on the management label and the
 * search icon to onViewClicked. unbind reverses this by clearing the fields and detaching both
 * listeners, and it may be called only once.
 */
package com.telrovex.app.module.history.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class HistoryRecordingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already cleared.
   */
  private HistoryRecordingFragment target;

  /**
   * Kept so unbind can remove this view's click listener after the fragment's field is cleared.
   */
  private View tvAdministrationView;
  private View ivSearchLabelView;

  public HistoryRecordingFragment_ViewBinding(final HistoryRecordingFragment target, View source) {
    this.target = target;

    View view;
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPager'", ViewPager.class);
    target.rgHistoryGroup = Utils.findRequiredViewAsType(source, R.id.rg_history_group, "field 'rgHistoryGroup'", RadioGroup.class);
    target.rbHistoryButton1 = Utils.findRequiredViewAsType(source, R.id.rb_history_button1, "field 'rbHistoryButton1'", RadioButton.class);
    target.rbHistoryButton2 = Utils.findRequiredViewAsType(source, R.id.rb_history_button2, "field 'rbHistoryButton2'", RadioButton.class);
    // findRequiredView fails with this description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_administration, "field 'tvAdministration' and method 'onViewClicked'");
    target.tvAdministration = Utils.castView(view, R.id.tv_administration, "field 'tvAdministration'", TextView.class);
    tvAdministrationView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_label, "field 'ivSearchLabel' and method 'onViewClicked'");
    target.ivSearchLabel = Utils.castView(view, R.id.iv_search_label, "field 'ivSearchLabel'", ImageView.class);
    ivSearchLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryRecordingFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpViewPager = null;
    target.rgHistoryGroup = null;
    target.rbHistoryButton1 = null;
    target.rbHistoryButton2 = null;
    target.tvAdministration = null;
    target.ivSearchLabel = null;

    // Detaching the listeners drops their references to the fragment.
    tvAdministrationView.setOnClickListener(null);
    tvAdministrationView = null;
    ivSearchLabelView.setOnClickListener(null);
    ivSearchLabelView = null;
  }
}
