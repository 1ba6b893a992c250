/*
 * Connects TidExcelListActivity to its layout: the constructor looks up the list and title views
 * by id, stores them in the activity's fields and makes the back button call onViewClicked, and
 * unbind reverses all of it. The one-argument constructor searches the window's decor view.
 */
package com.telrovex.app.module.edit.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class TidExcelListActivity_ViewBinding implements Unbinder {
  private TidExcelListActivity target;

  private View ivBackView;

  @UiThread
  public TidExcelListActivity_ViewBinding(TidExcelListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TidExcelListActivity_ViewBinding(final TidExcelListActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has the wrong type, so a layout
    // mismatch shows up at bind time.
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener ignores repeated taps in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TidExcelListActivity target = this.target;
    // A second unbind throws; clearing target right after the check is what makes a repeat call
    // fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecyclerView = null;
    target.tvBreakTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
