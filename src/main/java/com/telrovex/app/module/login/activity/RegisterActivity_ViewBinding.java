/*
 * Connects RegisterActivity's twelve view fields to the views with matching ids in its layout. It
 * also routes clicks from eight views to the activity's onViewClicked, which switches on the view
 * id. Each clickable view is kept in its own field so that unbind can remove its listener. unbind
 * nulls every bound field and listener and throws if called twice.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view12d9;

  private View view12d8;

  private View view12c7;

  private View view1473;

  private View view145a;

  private View view1456;

  private View view1523;

  private View view1524;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the window's decor view, so setContentView must already have run when this binding
    // is built.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    // One lookup serves both the field and the click handler. castView then checks the type, and
    // the description string appears in the error if the view is missing or of the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_delete_phone_number, "field 'ivDeletePhoneNumber' and method 'onViewClicked'");
    target.ivDeletePhoneNumber = Utils.castView(view, R.id.iv_delete_phone_number, "field 'ivDeletePhoneNumber'", ImageView.class);
    view12d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_password, "field 'ivDeletePassword' and method 'onViewClicked'");
    target.ivDeletePassword = Utils.castView(view, R.id.iv_delete_password, "field 'ivDeletePassword'", ImageView.class);
    view12d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbShowPassword = Utils.findRequiredViewAsType(source, R.id.cb_show_password, "field 'cbShowPassword'", CheckBox.class);
    target.cbIsProtocol = Utils.findRequiredViewAsType(source, R.id.cb_is_protocol, "field 'cbIsProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_area_code, "field 'tvAreaCode' and method 'onViewClicked'");
    target.tvAreaCode = Utils.castView(view, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    view12c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    view1473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.passwordRule = Utils.findRequiredViewAsType(source, R.id.password_rule, "field 'passwordRule'", TextView.class);
    // Bound as a plain View with no cast, because initStatusBar only changes its layout height.
    target.viewPlaceHolder = Utils.findRequiredView(source, R.id.viewPlaceHolder, "field 'viewPlaceHolder'");
    // The back icon has no field; it is bound only for clicks, and the reference is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view145a = view;
    // ButterKnife's debouncing listeners share one enabled flag. A click on any of these views can
    // therefore be dropped if it comes right after a click on another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_registered, "method 'onViewClicked'");
    view1456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol1, "method 'onViewClicked'");
    view1523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol2, "method 'onViewClicked'");
    view1524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // target is cleared first, so a second call reaches this throw instead of touching fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds its views after unbind.
    target.tvBreakTitle = null;
    target.etPhoneNumber = null;
    target.ivDeletePhoneNumber = null;
    target.etPassword = null;
    target.ivDeletePassword = null;
    target.cbShowPassword = null;
    target.cbIsProtocol = null;
    target.tvAreaCode = null;
    target.btnGetCode = null;
    target.etCode = null;
    target.passwordRule = null;
    target.viewPlaceHolder = null;

    // The listeners capture target, so detaching them releases the activity from these views.
    view12d9.setOnClickListener(null);
    view12d9 = null;
    view12d8.setOnClickListener(null);
    view12d8 = null;
    view12c7.setOnClickListener(null);
    view12c7 = null;
    view1473.setOnClickListener(null);
    view1473 = null;
    view145a.setOnClickListener(null);
    view145a = null;
    view1456.setOnClickListener(null);
    view1456 = null;
    view1523.setOnClickListener(null);
    view1523 = null;
    view1524.setOnClickListener(null);
    view1524 = null;
  }
}
