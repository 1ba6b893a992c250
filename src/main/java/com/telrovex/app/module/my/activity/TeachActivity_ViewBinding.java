/*
 * Connects TeachActivity to its layout. The constructor looks up the title, tab strip, pager and
 * machine-type views and stores them in the activity's fields. It also sets click listeners on the
 * back button and the machine-type row, and both call onViewClicked. unbind undoes all of this and
 * may run only once.
 */
package com.telrovex.app.module.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;

public class TeachActivity_ViewBinding implements Unbinder {
  private TeachActivity target;

  /**
   * Kept only so unbind can detach the back button's listener later.
   */
  private View view7f090296;

  private View view7f0903df;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups below throw.
   */
  public TeachActivity_ViewBinding(TeachActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeachActivity_ViewBinding(final TeachActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if source has no view with this id or the view has another type,
    // and the quoted description names the field in the message.
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.stTabLayout = Utils.findRequiredViewAsType(source, R.id.st_tab_layout, "field 'stTabLayout'", SlidingTabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPager'", ViewPager.class);
    target.tvMachineType = Utils.findRequiredViewAsType(source, R.id.tv_machine_type, "field 'tvMachineType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090296 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_machine_type, "method 'onViewClicked'");
    view7f0903df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeachActivity target = this.target;
    // A second call finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBreakTitle = null;
    target.stTabLayout = null;
    target.vpViewPager = null;
    target.tvMachineType = null;

    view7f090296.setOnClickListener(null);
    view7f090296 = null;
    view7f0903df.setOnClickListener(null);
    view7f0903df = null;
  }
}
