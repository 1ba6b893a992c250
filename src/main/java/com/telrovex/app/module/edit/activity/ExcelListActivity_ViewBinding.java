/*
 * Wires an ExcelListActivity to its layout. Three views are looked up by id into the activity's
 * fields, and the back icon and the local-files button both route clicks to onViewClicked through
 * debouncing listeners. The two clickable views are kept in fields so unbind() can detach their
 * listeners. unbind() then clears the activity's fields and throws if called twice.
 */
package com.telrovex.app.module.edit.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ExcelListActivity_ViewBinding implements Unbinder {
  private ExcelListActivity target;

  /**
   * Holds the local-files button so unbind() can remove its listener.
   */
  private View view2131296500;

  /**
   * Holds the back icon for the same reason.
   */
  private View view2131296918;

  public ExcelListActivity_ViewBinding(ExcelListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExcelListActivity_ViewBinding(final ExcelListActivity target, View source) {
    this.target = target;

    View view;
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.srlSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_smart_refresh_layout, "field 'srlSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296918 = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread has run again, so a
    // rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search_local_files, "method 'onViewClicked'");
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ExcelListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBreakTitle = null;
    target.rvRecyclerView = null;
    target.srlSmartRefreshLayout = null;

    view2131296918.setOnClickListener(null);
    view2131296918 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
  }
}
