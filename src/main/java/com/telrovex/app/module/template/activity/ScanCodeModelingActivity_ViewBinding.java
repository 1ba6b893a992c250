/*
 * Wires the scanner activity's views and clicks for ButterKnife. The constructor looks up the
 * scanner view and flashlight button by id and routes clicks on the flashlight and back views to
 * onViewClicked. unbind later clears those fields and detaches both listeners.
 */
package com.telrovex.app.module.template.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.telrovex.app.R;

public class ScanCodeModelingActivity_ViewBinding implements Unbinder {
  private ScanCodeModelingActivity target;

  private View imgBtnFlashlightView;

  private View ivBackView;

  @UiThread
  public ScanCodeModelingActivity_ViewBinding(ScanCodeModelingActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanCodeModelingActivity_ViewBinding(final ScanCodeModelingActivity target, View source) {
    this.target = target;

    View view;
    target.zxZxingView = Utils.findRequiredViewAsType(source, R.id.zx_zxing_view, "field 'zxZxingView'", ZBarView.class);
    // A required lookup throws if the id is absent from the layout, naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.img_btn_flashlight, "field 'imgBtnFlashlight' and method 'onViewClicked'");
    target.imgBtnFlashlight = Utils.castView(view, R.id.img_btn_flashlight, "field 'imgBtnFlashlight'", ImageButton.class);
    // Kept so unbind can detach this view's listener.
    imgBtnFlashlightView = view;
    // A debouncing listener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ScanCodeModelingActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zxZxingView = null;
    target.imgBtnFlashlight = null;

    imgBtnFlashlightView.setOnClickListener(null);
    imgBtnFlashlightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
