/*
 * Connects ForgetPassword2Activity's annotated fields and its onViewClicked handler to views in
 * its layout. The constructor finds each view by id, casts it where a specific type is needed, and
 * assigns it to the target's field. Four of the views also get a DebouncingOnClickListener that
 * forwards the tap to onViewClicked. unbind reverses this exactly once by clearing the fields and
 * removing the listeners.
 */
package com.telrovex.app.module.login.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class ForgetPassword2Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ForgetPassword2Activity target;

  /**
   * The four clickable views are kept only so unbind can remove their click listeners.
   */
  private View view7f090296;

  private View view7f0902ab;

  private View view7f0902ac;

  private View view7f0900de;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout. The
   * content view must already be set, or the required lookups fail.
   */
  public ForgetPassword2Activity_ViewBinding(ForgetPassword2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPassword2Activity_ViewBinding(final ForgetPassword2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // This id is both a field and a click source, so the view is found once, cast for the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_delete_password, "field 'ivDeletePassword' and method 'onViewClicked'");
    target.ivDeletePassword = Utils.castView(view, R.id.iv_delete_password, "field 'ivDeletePassword'", ImageView.class);
    view7f0902ab = view;
    // A DebouncingOnClickListener drops clicks that arrive before it has re-enabled itself after
    // the previous click. This limits rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbShowPassword = Utils.findRequiredViewAsType(source, R.id.cb_show_password, "field 'cbShowPassword'", CheckBox.class);
    target.cbShowPasswordTwo = Utils.findRequiredViewAsType(source, R.id.cb_show_two_password, "field 'cbShowPasswordTwo'", CheckBox.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_password2, "field 'ivDeletePassword2' and method 'onViewClicked'");
    target.ivDeletePassword2 = Utils.castView(view, R.id.iv_delete_password2, "field 'ivDeletePassword2'", ImageView.class);
    view7f0902ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Kept as a plain View because only its layout height is changed.
    target.viewPlaceHolder = Utils.findRequiredView(source, R.id.viewPlaceHolder, "field 'viewPlaceHolder'");
    // Back and submit have no field, so they are only found and given listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forget_password, "method 'onViewClicked'");
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPassword2Activity target = this.target;
    // Calling unbind a second time throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBreakTitle = null;
    target.etPassword = null;
    target.ivDeletePassword = null;
    target.cbShowPassword = null;
    target.cbShowPasswordTwo = null;
    target.etPassword2 = null;
    target.ivDeletePassword2 = null;
    target.viewPlaceHolder = null;

    // Listeners are detached so the views no longer hold references back to the activity.
    view7f0902ab.setOnClickListener(null);
    view7f0902ab = null;
    view7f0902ac.setOnClickListener(null);
    view7f0902ac = null;
    view7f090296.setOnClickListener(null);
    view7f090296 = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
  }
}
