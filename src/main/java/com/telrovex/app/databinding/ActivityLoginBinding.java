/*
 * Binds the activity_login layout to typed references for its login controls. Callers either use
 * one of the inflate overloads, which inflate the layout and pass the tree to bind, or hand an
 * already inflated tree to bind directly. bind looks up each required view by ID in a fixed order.
 * It builds the immutable holder through the private constructor only when every lookup succeeds,
 * and otherwise throws with the resource name of the first ID not found. The root is expected to
 * be a LinearLayout and is what getRoot returns.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbIsProtocol;

  @NonNull
  public final CheckBox cbShowPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivDeletePassword;

  @NonNull
  public final ImageView ivDeletePhoneNumber;

  /**
   * Not looked up by ID: bind casts the root itself into this field, so it always refers to the
   * same LinearLayout as getRoot.
   */
  @NonNull
  public final LinearLayout llLoginActivity;

  @NonNull
  public final FrameLayout scrollview;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvProtocol1;

  @NonNull
  public final TextView tvProtocol2;

  @NonNull
  public final TextView tvRegisteredAccount;

  /**
   * Typed as a plain View because bind takes it without a cast, so any widget class may carry this
   * ID.
   */
  @NonNull
  public final View viewPlaceHolder;

  /**
   * Private so that instances come only from bind, which has already checked every reference for
   * null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox cbIsProtocol, @NonNull CheckBox cbShowPassword,
      @NonNull EditText etPassword, @NonNull EditText etPhoneNumber,
      @NonNull ImageView ivDeletePassword, @NonNull ImageView ivDeletePhoneNumber,
      @NonNull LinearLayout llLoginActivity, @NonNull FrameLayout scrollview,
      @NonNull TextView tvAreaCode, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvProtocol1, @NonNull TextView tvProtocol2,
      @NonNull TextView tvRegisteredAccount, @NonNull View viewPlaceHolder) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbIsProtocol = cbIsProtocol;
    this.cbShowPassword = cbShowPassword;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.ivDeletePassword = ivDeletePassword;
    this.ivDeletePhoneNumber = ivDeletePhoneNumber;
    this.llLoginActivity = llLoginActivity;
    this.scrollview = scrollview;
    this.tvAreaCode = tvAreaCode;
    this.tvForgetPassword = tvForgetPassword;
    this.tvProtocol1 = tvProtocol1;
    this.tvProtocol2 = tvProtocol2;
    this.tvRegisteredAccount = tvRegisteredAccount;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must place it, for example via setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent's
    // type, while the attaching is left to the step below; attachToParent true with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, and a binding
    // is returned only once every lookup has passed. Lookups run in field order, so if both
    // et_password and tv_area_code are absent, et_password is the one reported.
    missingId: {
      id = R.id.btn_login;
      // findViewById searches the root and its descendants; a view found under this ID but of
      // another class fails the cast with a ClassCastException rather than the missing-view error.
      Button btnLogin = (Button) rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_is_protocol;
      CheckBox cbIsProtocol = (CheckBox) rootView.findViewById(id);
      if (cbIsProtocol == null) {
        break missingId;
      }

      id = R.id.cb_show_password;
      CheckBox cbShowPassword = (CheckBox) rootView.findViewById(id);
      if (cbShowPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = (EditText) rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = (EditText) rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_delete_password;
      ImageView ivDeletePassword = (ImageView) rootView.findViewById(id);
      if (ivDeletePassword == null) {
        break missingId;
      }

      id = R.id.iv_delete_phone_number;
      ImageView ivDeletePhoneNumber = (ImageView) rootView.findViewById(id);
      if (ivDeletePhoneNumber == null) {
        break missingId;
      }

      // The root itself is taken here without a lookup, so a top-level view that is not a
      // LinearLayout throws ClassCastException at this cast, but only after the seven lookups
      // above have succeeded.
      LinearLayout llLoginActivity = (LinearLayout) rootView;

      id = R.id.scrollview;
      FrameLayout scrollview = (FrameLayout) rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      TextView tvAreaCode = (TextView) rootView.findViewById(id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = (TextView) rootView.findViewById(id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_protocol1;
      TextView tvProtocol1 = (TextView) rootView.findViewById(id);
      if (tvProtocol1 == null) {
        break missingId;
      }

      id = R.id.tv_protocol2;
      TextView tvProtocol2 = (TextView) rootView.findViewById(id);
      if (tvProtocol2 == null) {
        break missingId;
      }

      id = R.id.tv_registered_account;
      TextView tvRegisteredAccount = (TextView) rootView.findViewById(id);
      if (tvRegisteredAccount == null) {
        break missingId;
      }

      id = R.id.viewPlaceHolder;
      // No cast here, matching the View type of the field.
      View viewPlaceHolder = rootView.findViewById(id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and llLoginActivity hold
      // the same reference.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, cbIsProtocol,
          cbShowPassword, etPassword, etPhoneNumber, ivDeletePassword, ivDeletePhoneNumber,
          llLoginActivity, scrollview, tvAreaCode, tvForgetPassword, tvProtocol1, tvProtocol2,
          tvRegisteredAccount, viewPlaceHolder);
    }
    // getResourceName turns the numeric ID kept from the failed lookup into its package:type/entry
    // form; it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the full resource name, e.g.
    // "Missing required view with ID: com.telrovex.app:id/et_password".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
