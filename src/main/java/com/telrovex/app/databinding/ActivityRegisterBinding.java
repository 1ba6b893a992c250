/*
 * Binds the activity_register layout: fourteen child views are found by id and stored in typed
 * fields, and the LinearLayout root is stored twice, as rootView and as llRegister. The two
 * inflate overloads create the root and pass it to bind, so every path ends in the same lookup
 * sequence. bind checks each id in declaration order. It either returns a fully populated binding
 * or throws a NullPointerException naming the first missing id, never a partly filled one.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView, so any TextView subclass at btn_get_code, a Button included, passes the cast.
   */
  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final Button btnRegistered;

  @NonNull
  public final CheckBox cbIsProtocol;

  @NonNull
  public final CheckBox cbShowPassword;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivDeletePassword;

  @NonNull
  public final ImageView ivDeletePhoneNumber;

  /**
   * Same object as rootView; assigned directly in bind.
   */
  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final TextView passwordRule;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvProtocol1;

  @NonNull
  public final TextView tvProtocol2;

  /**
   * Plain View type, so the lookup accepts a view of any class at viewPlaceHolder.
   */
  @NonNull
  public final View viewPlaceHolder;

  /**
   * Private; bind is its only caller and has already null-checked every view.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGetCode,
      @NonNull Button btnRegistered, @NonNull CheckBox cbIsProtocol, @NonNull CheckBox cbShowPassword,
      @NonNull EditText etCode, @NonNull EditText etPassword, @NonNull EditText etPhoneNumber,
      @NonNull ImageView ivDeletePassword, @NonNull ImageView ivDeletePhoneNumber,
      @NonNull LinearLayout llRegister, @NonNull TextView passwordRule, @NonNull TextView tvAreaCode,
      @NonNull TextView tvProtocol1, @NonNull TextView tvProtocol2, @NonNull View viewPlaceHolder) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnRegistered = btnRegistered;
    this.cbIsProtocol = cbIsProtocol;
    this.cbShowPassword = cbShowPassword;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.ivDeletePassword = ivDeletePassword;
    this.ivDeletePhoneNumber = ivDeletePhoneNumber;
    this.llRegister = llRegister;
    this.passwordRule = passwordRule;
    this.tvAreaCode = tvAreaCode;
    this.tvProtocol1 = tvProtocol1;
    this.tvProtocol2 = tvProtocol2;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, since there is no container to add it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params for that parent
    // while leaving the add to the check below.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // parent must be non-null here, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    // id is rewritten before every lookup, so after a break it names the failing view. For
    // example, a missing et_password leaves id at R.id.et_password, and the lookups from
    // et_phone_number onward are skipped.
    missingId: {
      id = R.id.btn_get_code;
      TextView btnGetCode = rootView.findViewById(id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btn_registered;
      Button btnRegistered = rootView.findViewById(id);
      if (btnRegistered == null) {
        break missingId;
      }

      id = R.id.cb_is_protocol;
      CheckBox cbIsProtocol = rootView.findViewById(id);
      if (cbIsProtocol == null) {
        break missingId;
      }

      id = R.id.cb_show_password;
      CheckBox cbShowPassword = rootView.findViewById(id);
      if (cbShowPassword == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_delete_password;
      ImageView ivDeletePassword = rootView.findViewById(id);
      if (ivDeletePassword == null) {
        break missingId;
      }

      id = R.id.iv_delete_phone_number;
      ImageView ivDeletePhoneNumber = rootView.findViewById(id);
      if (ivDeletePhoneNumber == null) {
        break missingId;
      }

      // Assigns the root itself; this throws ClassCastException if the root is not a LinearLayout,
      // before any later lookup runs.
      LinearLayout llRegister = (LinearLayout) rootView;

      id = R.id.password_rule;
      TextView passwordRule = rootView.findViewById(id);
      if (passwordRule == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      TextView tvAreaCode = rootView.findViewById(id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_protocol1;
      TextView tvProtocol1 = rootView.findViewById(id);
      if (tvProtocol1 == null) {
        break missingId;
      }

      id = R.id.tv_protocol2;
      TextView tvProtocol2 = rootView.findViewById(id);
      if (tvProtocol2 == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every constructor argument is non-null.
      id = R.id.viewPlaceHolder;
      View viewPlaceHolder = rootView.findViewById(id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      return new ActivityRegisterBinding((LinearLayout) rootView, btnGetCode, btnRegistered,
          cbIsProtocol, cbShowPassword, etCode, etPassword, etPhoneNumber, ivDeletePassword,
          ivDeletePhoneNumber, llRegister, passwordRule, tvAreaCode, tvProtocol1, tvProtocol2,
          viewPlaceHolder);
    }
    // getResourceName maps the int id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
