/*
 * Binds HistoricalRecordsActivityYY's views from its layout. Three views are assigned to fields
 * only, two are both fields and click sources, and the back icon is a click source only. All three
 * click listeners forward to onViewClicked, which switches on the view id. unbind nulls the fields
 * and removes those listeners, and it throws if called a second time.
 */
package com.telrovex.app.module.edit2.activity;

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

public class HistoricalRecordsActivityYY_ViewBinding implements Unbinder {
  private HistoricalRecordsActivityYY target;

  private View tvAdministrationView;

  private View ivSearchLabelView;

  private View ivBackView;

  public HistoricalRecordsActivityYY_ViewBinding(HistoricalRecordsActivityYY target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HistoricalRecordsActivityYY_ViewBinding(final HistoricalRecordsActivityYY target,
      View source) {
    this.target = target;

    View view;
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPager'", ViewPager.class);
    target.rgHistoryGroup = Utils.findRequiredViewAsType(source, R.id.rg_history_group, "field 'rgHistoryGroup'", RadioGroup.class);
    target.rbHistoryButton2 = Utils.findRequiredViewAsType(source, R.id.rb_history_button2, "field 'rbHistoryButton2'", RadioButton.class);
    // A view that is both a field and a click target is found once as a plain View, and castView
    // then checks its type. The untyped reference is kept so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_administration, "field 'tvAdministration' and method 'onViewClicked'");
    target.tvAdministration = Utils.castView(view, R.id.tv_administration, "field 'tvAdministration'", TextView.class);
    tvAdministrationView = view;
    // Debounced: after one click, further clicks on any debounced view are ignored until a
    // re-enable posted to the main thread runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_label, "field 'ivSearchLabel' and method 'onViewClicked'");
    target.ivSearchLabel = Utils.castView(view, R.id.iv_search_label, "field 'ivSearchLabel'", ImageView.class);
    ivSearchLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HistoricalRecordsActivityYY target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpViewPager = null;
    target.rgHistoryGroup = null;
    target.rbHistoryButton2 = null;
    target.tvAdministration = null;
    target.ivSearchLabel = null;

    tvAdministrationView.setOnClickListener(null);
    tvAdministrationView = null;
    ivSearchLabelView.setOnClickListener(null);
    ivSearchLabelView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
