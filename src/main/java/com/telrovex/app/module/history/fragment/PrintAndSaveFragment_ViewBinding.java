/*
 * Connects a PrintAndSaveFragment to its layout. The constructor assigns the list, refresh layout,
 * check box, delete button and edit bar to the fragment's fields. Only the delete button gets a
 * click listener, which forwards to onViewClicked. unbind nulls all five fields, detaches that
 * listener, and throws if called twice.
 */
package com.telrovex.app.module.history.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class PrintAndSaveFragment_ViewBinding implements Unbinder {
  private PrintAndSaveFragment target;

  /**
   * Holds the delete button separately so its listener can be removed in unbind.
   */
  private View btnDeleteView;

  public PrintAndSaveFragment_ViewBinding(final PrintAndSaveFragment target, View source) {
    this.target = target;

    View view;
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SwipeRefreshLayout.class);
    target.cbCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_check_box, "field 'cbCheckBox'", CheckBox.class);
    // The description names both the field and the click method, so a missing btn_delete reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    // Rapid repeat taps on delete are debounced before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Required lookup, so the layout must contain rl_edit_list.
    target.rlEditList = Utils.findRequiredViewAsType(source, R.id.rl_edit_list, "field 'rlEditList'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PrintAndSaveFragment target = this.target;
    // The target is nulled before the fields, so a later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecyclerView = null;
    target.srlRefreshLayout = null;
    target.cbCheckBox = null;
    target.btnDelete = null;
    target.rlEditList = null;

    // Removes the delete listener, which would otherwise keep a reference to the fragment.
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
