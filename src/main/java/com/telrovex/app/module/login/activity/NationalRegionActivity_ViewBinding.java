/*
 * Binds the region list screen to its layout by finding its title text and recycler view by id and
 * sending back-icon clicks to the activity's onViewClicked. unbind then drops those references and
 * the listener. Calling unbind a second time throws, because target is already null by then.
 */
package com.telrovex.app.module.login.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class NationalRegionActivity_ViewBinding implements Unbinder {
  private NationalRegionActivity target;

  private View view12d9;

  public NationalRegionActivity_ViewBinding(NationalRegionActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // binding is built.
    this(target, target.getWindow().getDecorView());
  }

  public NationalRegionActivity_ViewBinding(final NationalRegionActivity target, View source) {
    this.target = target;

    View view;
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The reference is kept only so that unbind can detach the click listener later.
    view12d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NationalRegionActivity target = this.target;
    // This guard makes a repeated unbind fail loudly instead of clearing references a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBreakTitle = null;
    target.rvRecyclerView = null;

    view12d9.setOnClickListener(null);
    view12d9 = null;
  }
}
