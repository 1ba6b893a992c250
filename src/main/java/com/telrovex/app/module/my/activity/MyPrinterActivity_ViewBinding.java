/*
 * Connects MyPrinterActivity's annotated fields to views in the layout by id, and sends clicks on
 * the feed and back views to onViewClicked through debouncing listeners. The one-argument
 * constructor binds against the window's decor view. unbind nulls the fields, detaches both
 * listeners, and throws if it is called a second time.
 */
package com.telrovex.app.module.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class MyPrinterActivity_ViewBinding implements Unbinder {
  private MyPrinterActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View btnFeedClickView;

  private View backClickView;

  public MyPrinterActivity_ViewBinding(MyPrinterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPrinterActivity_ViewBinding(final MyPrinterActivity target, View source) {
    this.target = target;

    View view;
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.tvConnectTip = Utils.findRequiredViewAsType(source, R.id.tvConnectTip, "field 'tvConnectTip'", TextView.class);
    // btn_feed is both a field and a click target, so it is looked up once, cast into the field
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_feed, "field 'btnFeed' and method 'onViewClicked'");
    target.btnFeed = Utils.castView(view, R.id.btn_feed, "field 'btnFeed'", Button.class);
    btnFeedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view has no field and is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyPrinterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind hits the check above and throws.
    this.target = null;

    target.tvBreakTitle = null;
    target.rvRecyclerView = null;
    target.tvConnectTip = null;
    target.btnFeed = null;

    // Listeners are removed so the views no longer hold this activity once it is unbound.
    btnFeedClickView.setOnClickListener(null);
    btnFeedClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
