/*
 * Connects the views in the RFID high-frequency activity's layout to the activity's fields, and
 * sends taps on six views to the activity's single onViewClicked method. The constructor finds
 * each view by resource id and assigns the fields the activity reads. It also keeps each clickable
 * view in a private field of its own. Unbind later nulls the activity's fields and detaches those
 * listeners. Binding has to happen after the layout is set, and unbind may run only once.
 */
package com.telrovex.app.module.edit.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class RfidHighFrequencyActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. The constructor sets it and unbind nulls it first, which
   * is how a repeated unbind call is detected.
   */
  private RfidHighFrequencyActivity target;

  /**
   * This field and the five after it each hold one clickable view. They are written once in the
   * constructor and read only by unbind, to detach listeners.
   */
  private View view2131296896;

  private View view2131296897;

  private View view2131296936;

  private View view2131296937;

  private View view2131296939;

  private View view2131296941;

  public RfidHighFrequencyActivity_ViewBinding(RfidHighFrequencyActivity target) {
    // Uses the window's decor view as the lookup root, so the search covers the whole window. The
    // activity's content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public RfidHighFrequencyActivity_ViewBinding(final RfidHighFrequencyActivity target, View source
  ) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, quoting its description string, when the
    // id is absent from source or the view is not of the named class. A layout edit that drops or
    // retypes one of these views therefore fails here at bind time.
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.rgHex = Utils.findRequiredViewAsType(source, R.id.rg_hex, "field 'rgHex'", RadioGroup.class);
    target.rgInputMethod = Utils.findRequiredViewAsType(source, R.id.rg_input_method, "field 'rgInputMethod'", RadioGroup.class);
    target.llPageSelection = Utils.findRequiredViewAsType(source, R.id.ll_page_selection, "field 'llPageSelection'", LinearLayout.class);
    target.tvPageSelection = Utils.findRequiredViewAsType(source, R.id.tv_page_selection, "field 'tvPageSelection'", TextView.class);
    // The storage-area text view is both a field and a click target. It is found untyped, cast for
    // the field, and the same instance is stored for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_storage_area, "field 'tvStorageArea' and method 'onViewClicked'");
    target.tvStorageArea = Utils.castView(view, R.id.tv_storage_area, "field 'tvStorageArea'", TextView.class);
    view2131296937 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap reaches onViewClicked once. The activity tells views apart
    // by p0's id; tapping the back icon, for example, passes a view whose getId() equals
    // R.id.iv_back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUidData = Utils.findRequiredViewAsType(source, R.id.tv_uid_data, "field 'tvUidData'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tvVariable = Utils.findRequiredViewAsType(source, R.id.tv_variable, "field 'tvVariable'", TextView.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    target.llVariable = Utils.findRequiredViewAsType(source, R.id.ll_variable, "field 'llVariable'", LinearLayout.class);
    target.llFileName = Utils.findRequiredViewAsType(source, R.id.ll_file_name, "field 'llFileName'", LinearLayout.class);
    target.llDataListing = Utils.findRequiredViewAsType(source, R.id.ll_data_listing, "field 'llDataListing'", LinearLayout.class);
    target.llJumpPage = Utils.findRequiredViewAsType(source, R.id.ll_jump_page, "field 'llJumpPage'", LinearLayout.class);
    // The views from here on are bound only for clicks, so the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_uid_data, "method 'onViewClicked'");
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_data, "method 'onViewClicked'");
    view2131296936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jian_variable, "method 'onViewClicked'");
    view2131296939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jia_variable, "method 'onViewClicked'");
    view2131296941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies and then clears the target before anything else, so a second unbind finds null and
    // throws instead of clearing views twice.
    RfidHighFrequencyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields removes the activity's references to the bound views.
    target.tvBreakTitle = null;
    target.rgHex = null;
    target.rgInputMethod = null;
    target.llPageSelection = null;
    target.tvPageSelection = null;
    target.tvStorageArea = null;
    target.tvUidData = null;
    target.tvData = null;
    target.tvVariable = null;
    target.llInput = null;
    target.llVariable = null;
    target.llFileName = null;
    target.llDataListing = null;
    target.llJumpPage = null;

    // Each listener captures the activity, so it is cleared before the stored reference is
    // dropped. Otherwise a view still held elsewhere would keep forwarding clicks after unbind.
    view2131296937.setOnClickListener(null);
    view2131296937 = null;
    view2131296896.setOnClickListener(null);
    view2131296896 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
    view2131296939.setOnClickListener(null);
    view2131296939 = null;
    view2131296941.setOnClickListener(null);
    view2131296941 = null;
  }
}
