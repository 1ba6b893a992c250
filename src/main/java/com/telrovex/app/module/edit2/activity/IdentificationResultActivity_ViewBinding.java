/*
 * Binds IdentificationResultActivity's views: each required id is looked up under a root view,
 * cast and stored in the activity's fields, and clicks on the settings and back views go to
 * onViewClicked through debouncing listeners. The constructor does all the binding; unbind
 * reverses it once, nulling the fields and detaching both listeners.
 */
package com.telrovex.app.module.edit2.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class IdentificationResultActivity_ViewBinding implements Unbinder {
  private IdentificationResultActivity target;

  private View viewBreakSettings;

  private View viewBack;

  public IdentificationResultActivity_ViewBinding(IdentificationResultActivity target) {
    // Uses the decor view as the lookup root, so the activity's content view must be set before
    // this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  public IdentificationResultActivity_ViewBinding(final IdentificationResultActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and castView throws if the view is
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_break_settings, "field 'tvSettings' and method 'onViewClicked'");
    target.tvSettings = Utils.castView(view, R.id.tv_break_settings, "field 'tvSettings'", TextView.class);
    viewBreakSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.viewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The back view has no field on the activity, so this reference is what lets unbind clear its
    // listener.
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    IdentificationResultActivity target = this.target;
    // target is nulled right after this check, so any second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSettings = null;
    target.tvBreakTitle = null;
    target.etContent = null;
    target.viewTitle = null;

    viewBreakSettings.setOnClickListener(null);
    viewBreakSettings = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
