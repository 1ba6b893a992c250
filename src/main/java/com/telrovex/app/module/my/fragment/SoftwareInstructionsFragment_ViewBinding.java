/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout from the inflated layout in
 * ButterKnife's form and clears them on unbind; no click listeners are set. A lookup throws if no
 * view has the id or its type differs, and a second unbind throws IllegalStateException.
 */
package com.telrovex.app.module.my.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrovex.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SoftwareInstructionsFragment_ViewBinding implements Unbinder {
  private SoftwareInstructionsFragment target;

  public SoftwareInstructionsFragment_ViewBinding(SoftwareInstructionsFragment target,
      View source) {
    this.target = target;

    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.srlSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_smart_refresh_layout, "field 'srlSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The field is cleared before the views, so a repeated unbind reaches the guard.
    SoftwareInstructionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecyclerView = null;
    target.srlSmartRefreshLayout = null;
  }
}
