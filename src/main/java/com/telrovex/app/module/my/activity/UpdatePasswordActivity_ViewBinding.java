/*
 * Connects UpdatePasswordActivity to its layout. The constructor stores the title, the three
 * password fields, their show/hide checkboxes, their clear icons and the status-bar placeholder in
 * the activity's fields. It also sets debounced click listeners on the three clear icons, the back
 * button and the submit button, and all five route to onViewClicked, which switches on the view
 * id. unbind nulls those fields and detaches the five listeners, and it can run only once.
 */
package com.telrovex.app.module.my.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  /**
   * Each view field keeps a clicked view so unbind can remove its listener.
   */
  private View view7f0902aa;

  private View view7f0902a8;

  private View view7f0902a9;

  private View view7f090296;

  private View view7f0900f2;

  /**
   * Searches from the window's decor view, so the content view must be set before this runs.
   */
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    // Each clear icon is both a field and a click target: it is looked up once, cast to ImageView
    // for the field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_delete_old_password, "field 'ivDeleteOldPassword' and method 'onViewClicked'");
    target.ivDeleteOldPassword = Utils.castView(view, R.id.iv_delete_old_password, "field 'ivDeleteOldPassword'", ImageView.class);
    view7f0902aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbShowPassword = Utils.findRequiredViewAsType(source, R.id.cb_show_password, "field 'cbShowPassword'", CheckBox.class);
    target.cbShowPasswordNew = Utils.findRequiredViewAsType(source, R.id.cb_show_password_new, "field 'cbShowPasswordNew'", CheckBox.class);
    target.cbShowPasswordNewTwo = Utils.findRequiredViewAsType(source, R.id.cb_show_two_password_new, "field 'cbShowPasswordNewTwo'", CheckBox.class);
    target.etNewPassword1 = Utils.findRequiredViewAsType(source, R.id.et_new_password1, "field 'etNewPassword1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_new_password1, "field 'ivDeleteNewPassword1' and method 'onViewClicked'");
    target.ivDeleteNewPassword1 = Utils.castView(view, R.id.iv_delete_new_password1, "field 'ivDeleteNewPassword1'", ImageView.class);
    view7f0902a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNewPassword2 = Utils.findRequiredViewAsType(source, R.id.et_new_password2, "field 'etNewPassword2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_new_password2, "field 'ivDeleteNewPassword2' and method 'onViewClicked'");
    target.ivDeleteNewPassword2 = Utils.castView(view, R.id.iv_delete_new_password2, "field 'ivDeleteNewPassword2'", ImageView.class);
    view7f0902a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The placeholder is stored as a plain View with no cast, because the activity only changes
    // its layout height.
    target.viewPlaceHolder = Utils.findRequiredView(source, R.id.viewPlaceHolder, "field 'viewPlaceHolder'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_registered, "method 'onViewClicked'");
    view7f0900f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbind.
    target.tvBreakTitle = null;
    target.etOldPassword = null;
    target.ivDeleteOldPassword = null;
    target.cbShowPassword = null;
    target.cbShowPasswordNew = null;
    target.cbShowPasswordNewTwo = null;
    target.etNewPassword1 = null;
    target.ivDeleteNewPassword1 = null;
    target.etNewPassword2 = null;
    target.ivDeleteNewPassword2 = null;
    target.viewPlaceHolder = null;

    // Removing each listener drops its reference to the activity held by the anonymous class.
    view7f0902aa.setOnClickListener(null);
    view7f0902aa = null;
    view7f0902a8.setOnClickListener(null);
    view7f0902a8 = null;
    view7f0902a9.setOnClickListener(null);
    view7f0902a9 = null;
    view7f090296.setOnClickListener(null);
    view7f090296 = null;
    view7f0900f2.setOnClickListener(null);
    view7f0900f2 = null;
  }
}
