/*
 * Connects SelectSeriesActivity2's view fields and click handler to its layout. The constructor
 * looks up each view by id under the given root and stores it in the activity's field. It also
 * routes taps on Skip and Back to onViewClicked and keeps those two views so that unbind can
 * detach their listeners.
 */
package com.telrovex.app.module.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class SelectSeriesActivity2_ViewBinding implements Unbinder {
  private SelectSeriesActivity2 target;

  private View tvSkipClickView;

  private View ivBackClickView;

  @UiThread
  public SelectSeriesActivity2_ViewBinding(SelectSeriesActivity2 target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set for
    // the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSeriesActivity2_ViewBinding(final SelectSeriesActivity2 target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException naming the field when the id is missing or the
    // view has another type.
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    tvSkipClickView = view;
    // The debouncing listener drops a tap that arrives while a previous one is still pending, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.select_series_rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSeriesActivity2 target = this.target;
    // A second unbind call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBreakTitle = null;
    target.tvSkip = null;
    target.ivBack = null;
    target.swipeLayout = null;
    target.rv = null;

    // Removing the listeners stops the views from holding the activity, which the anonymous
    // listeners capture.
    tvSkipClickView.setOnClickListener(null);
    tvSkipClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
