/*
 * Connects GraffitiActivityYY to its inflated layout. The constructor looks up seven views by id
 * and stores them in the activity's fields, then attaches a click listener to nine other views,
 * and each listener passes the clicked view to the activity's onViewClicked. The clickable views
 * are also kept here so that unbind can detach their listeners. Binding must happen after the
 * layout is in place, and unbind can run only once; a second call throws.
 */
package com.telrovex.app.module.edit2.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class GraffitiActivityYY_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to mark that the bindings are
   * already cleared.
   */
  private GraffitiActivityYY target;

  /**
   * Click-only views are held here because the activity has no field for them, and unbind needs
   * them to remove the listeners.
   */
  private View ivBackView;

  private View btnCarryOutView;

  private View rlSelectBrushSize1View;

  private View rlSelectBrushSize2View;

  private View rlSelectBrushSize3View;

  private View rlSelectBrushSize4View;

  private View rlSelectBrushSize5View;

  private View ivBackOffView;

  private View ivRevokeView;

  /**
   * Searches the activity's window decor view, so the activity must already have its content view
   * set, or the required lookups below fail.
   */
  public GraffitiActivityYY_ViewBinding(GraffitiActivityYY target) {
    this(target, target.getWindow().getDecorView());
  }

  public GraffitiActivityYY_ViewBinding(final GraffitiActivityYY target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if no view with that id exists under source, and the typed form
    // also throws if the view is not of the given class. The quoted text only names the field in
    // that error.
    target.flGraffiti = Utils.findRequiredViewAsType(source, R.id.fl_graffiti, "field 'flGraffiti'", FrameLayout.class);
    target.rbSelectBrushSize1 = Utils.findRequiredViewAsType(source, R.id.rb_select_brush_size1, "field 'rbSelectBrushSize1'", RadioButton.class);
    target.rbSelectBrushSize2 = Utils.findRequiredViewAsType(source, R.id.rb_select_brush_size2, "field 'rbSelectBrushSize2'", RadioButton.class);
    target.rbSelectBrushSize3 = Utils.findRequiredViewAsType(source, R.id.rb_select_brush_size3, "field 'rbSelectBrushSize3'", RadioButton.class);
    target.rbSelectBrushSize4 = Utils.findRequiredViewAsType(source, R.id.rb_select_brush_size4, "field 'rbSelectBrushSize4'", RadioButton.class);
    target.rbSelectBrushSize5 = Utils.findRequiredViewAsType(source, R.id.rb_select_brush_size5, "field 'rbSelectBrushSize5'", RadioButton.class);
    target.rgBrushFunction = Utils.findRequiredViewAsType(source, R.id.rg_brush_function, "field 'rgBrushFunction'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // After one click, DebouncingOnClickListener ignores further clicks on this or any other
    // debounced view until a re-enable posted to the main thread runs, so a fast double tap
    // reaches onViewClicked once. The activity tells the nine sources apart by the passed view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_carry_out, "method 'onViewClicked'");
    btnCarryOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // All five brush-size containers get the same handler. The matching radio buttons bound above
    // are fields only and get no listener here.
    view = Utils.findRequiredView(source, R.id.rl_select_brush_size1, "method 'onViewClicked'");
    rlSelectBrushSize1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_brush_size2, "method 'onViewClicked'");
    rlSelectBrushSize2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_brush_size3, "method 'onViewClicked'");
    rlSelectBrushSize3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_brush_size4, "method 'onViewClicked'");
    rlSelectBrushSize4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_brush_size5, "method 'onViewClicked'");
    rlSelectBrushSize5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_off, "method 'onViewClicked'");
    ivBackOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_revoke, "method 'onViewClicked'");
    ivRevokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target before touching anything else makes a second unbind throw instead of
    // nulling the fields twice.
    GraffitiActivityYY target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views, so any use of these fields after unbind sees
    // null.
    target.flGraffiti = null;
    target.rbSelectBrushSize1 = null;
    target.rbSelectBrushSize2 = null;
    target.rbSelectBrushSize3 = null;
    target.rbSelectBrushSize4 = null;
    target.rbSelectBrushSize5 = null;
    target.rgBrushFunction = null;

    // Each listener holds the activity, so it is removed before the view reference is dropped;
    // otherwise a view that outlives the activity would keep it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnCarryOutView.setOnClickListener(null);
    btnCarryOutView = null;
    rlSelectBrushSize1View.setOnClickListener(null);
    rlSelectBrushSize1View = null;
    rlSelectBrushSize2View.setOnClickListener(null);
    rlSelectBrushSize2View = null;
    rlSelectBrushSize3View.setOnClickListener(null);
    rlSelectBrushSize3View = null;
    rlSelectBrushSize4View.setOnClickListener(null);
    rlSelectBrushSize4View = null;
    rlSelectBrushSize5View.setOnClickListener(null);
    rlSelectBrushSize5View = null;
    ivBackOffView.setOnClickListener(null);
    ivBackOffView = null;
    ivRevokeView.setOnClickListener(null);
    ivRevokeView = null;
  }
}
