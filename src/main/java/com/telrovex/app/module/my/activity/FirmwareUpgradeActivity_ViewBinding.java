/*
 * Binds a FirmwareUpgradeActivity's title text view and sends taps on its back and download-update
 * views to its onViewClicked, then releases them in unbind. The constructor keeps both clickable
 * views so unbind can clear their listeners. Unbind is single-use and throws once target has been
 * nulled.
 */
package com.telrovex.app.module.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class FirmwareUpgradeActivity_ViewBinding implements Unbinder {
  private FirmwareUpgradeActivity target;

  private View ivBackView;

  private View btnDownloadUpdateView;

  public FirmwareUpgradeActivity_ViewBinding(FirmwareUpgradeActivity target) {
    // The decor view is the search root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public FirmwareUpgradeActivity_ViewBinding(final FirmwareUpgradeActivity target, View source) {
    this.target = target;

    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download_update, "method 'onViewClicked'");
    btnDownloadUpdateView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one is
    // handled, so a quick double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FirmwareUpgradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field leaves the activity with no reference to the view after unbinding.
    target.tvBreakTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnDownloadUpdateView.setOnClickListener(null);
    btnDownloadUpdateView = null;
  }
}
