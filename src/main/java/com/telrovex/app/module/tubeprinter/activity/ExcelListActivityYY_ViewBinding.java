/*
 * Connects ExcelListActivityYY to its layout. The constructor finds three required views in the
 * given root, which is the window's decor view by default, and stores them in the activity's
 * fields. It then wires the back view and the search-local-files view to the activity's
 * onViewClicked. unbind reverses this once, nulling those fields and removing both click
 * listeners, and a second call throws.
 */
package com.telrovex.app.module.tubeprinter.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ExcelListActivityYY_ViewBinding implements Unbinder {
  private ExcelListActivityYY target;

  /**
   * Both views are kept so unbind can remove the listener from the exact view it was set on.
   */
  private View viewIvBack;

  private View viewBtnSearchLocalFiles;

  @UiThread
  public ExcelListActivityYY_ViewBinding(ExcelListActivityYY target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExcelListActivityYY_ViewBinding(ExcelListActivityYY target, View source) {
    this.target = target;

    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.srlSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_smart_refresh_layout, "field 'srlSmartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // ButterKnife's debouncing listener ignores clicks that come in quick succession, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search_local_files, "method 'onViewClicked'");
    viewBtnSearchLocalFiles = view;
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
    ExcelListActivityYY target = this.target;
    // Target is read and cleared first, so a second unbind fails fast instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBreakTitle = null;
    target.rvRecyclerView = null;
    target.srlSmartRefreshLayout = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnSearchLocalFiles.setOnClickListener(null);
    viewBtnSearchLocalFiles = null;
  }
}
