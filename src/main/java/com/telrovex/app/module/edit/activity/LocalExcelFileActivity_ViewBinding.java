/*
 * Each required view is looked up by id under the root and cast to its field's type; if one is
 * missing, ButterKnife throws IllegalStateException at once. unbind clears the fields and the
 * listener, and it may run only once.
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

/**
 * Binds the fields and routes the back button to onViewClicked, in the form ButterKnife
 * generates.
 */
public class LocalExcelFileActivity_ViewBinding implements Unbinder {
  private LocalExcelFileActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View viewBack;

  public LocalExcelFileActivity_ViewBinding(LocalExcelFileActivity target) {
    // When only the activity is given, the ids are searched under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LocalExcelFileActivity_ViewBinding(final LocalExcelFileActivity target, View source) {
    this.target = target;

    View view;
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.srlSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_smart_refresh_layout, "field 'srlSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LocalExcelFileActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBreakTitle = null;
    target.rvRecyclerView = null;
    target.srlSmartRefreshLayout = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
