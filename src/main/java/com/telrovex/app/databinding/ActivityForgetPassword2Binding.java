/*
 * Wraps the inflated activity_forget_password2 layout in an object that holds ten typed view
 * fields plus the root. The inflate overloads inflate the layout, optionally attach it, and hand
 * the root to bind. bind fetches each view by id in a fixed order, casts the root itself for
 * llForgetPassword2, and passes everything to the private constructor. If a lookup returns null,
 * bind stops and throws with that view's resource name, so a layout change that removes or renames
 * an id fails at bind time rather than later.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ActivityForgetPassword2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnForgetPassword;

  @NonNull
  public final CheckBox cbShowPassword;

  @NonNull
  public final CheckBox cbShowTwoPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPassword2;

  @NonNull
  public final ImageView ivDeletePassword;

  @NonNull
  public final ImageView ivDeletePassword2;

  @NonNull
  public final LinearLayout llForgetPassword2;

  @NonNull
  public final FrameLayout scrollview;

  @NonNull
  public final View viewPlaceHolder;

  private ActivityForgetPassword2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnForgetPassword, @NonNull CheckBox cbShowPassword,
      @NonNull CheckBox cbShowTwoPassword, @NonNull EditText etPassword,
      @NonNull EditText etPassword2, @NonNull ImageView ivDeletePassword,
      @NonNull ImageView ivDeletePassword2, @NonNull LinearLayout llForgetPassword2,
      @NonNull FrameLayout scrollview, @NonNull View viewPlaceHolder) {
    this.rootView = rootView;
    this.btnForgetPassword = btnForgetPassword;
    this.cbShowPassword = cbShowPassword;
    this.cbShowTwoPassword = cbShowTwoPassword;
    this.etPassword = etPassword;
    this.etPassword2 = etPassword2;
    this.ivDeletePassword = ivDeletePassword;
    this.ivDeletePassword2 = ivDeletePassword2;
    this.llForgetPassword2 = llForgetPassword2;
    this.scrollview = scrollview;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPassword2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPassword2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for addView; with it false, a non-null
    // parent still supplies layout params to the inflated root.
    View root = inflater.inflate(R.layout.activity_forget_password2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPassword2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so when several ids are missing only
      // the earliest one here appears in the exception.
      id = R.id.btn_forget_password;
      Button btnForgetPassword = rootView.findViewById(id);
      if (btnForgetPassword == null) {
        break missingId;
      }

      id = R.id.cb_show_password;
      CheckBox cbShowPassword = rootView.findViewById(id);
      if (cbShowPassword == null) {
        break missingId;
      }

      id = R.id.cb_show_two_password;
      CheckBox cbShowTwoPassword = rootView.findViewById(id);
      if (cbShowTwoPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password2;
      EditText etPassword2 = rootView.findViewById(id);
      if (etPassword2 == null) {
        break missingId;
      }

      id = R.id.iv_delete_password;
      ImageView ivDeletePassword = rootView.findViewById(id);
      if (ivDeletePassword == null) {
        break missingId;
      }

      id = R.id.iv_delete_password2;
      ImageView ivDeletePassword2 = rootView.findViewById(id);
      if (ivDeletePassword2 == null) {
        break missingId;
      }

      // This cast runs only after the seven lookups above succeed, so a root of the wrong type
      // with one of those views missing gives the missing-view error first; a root that is not a
      // LinearLayout and has all seven throws ClassCastException here.
      LinearLayout llForgetPassword2 = (LinearLayout) rootView;

      id = R.id.scrollview;
      FrameLayout scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.viewPlaceHolder;
      View viewPlaceHolder = rootView.findViewById(id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      return new ActivityForgetPassword2Binding((LinearLayout) rootView, btnForgetPassword,
          cbShowPassword, cbShowTwoPassword, etPassword, etPassword2, ivDeletePassword,
          ivDeletePassword2, llForgetPassword2, scrollview, viewPlaceHolder);
    }
    // Converts the id saved before the break into its full name, such as
    // com.telrovex.app:id/et_password2, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
