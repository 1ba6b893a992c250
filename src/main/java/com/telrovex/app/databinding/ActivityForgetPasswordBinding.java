/*
 * Wraps the inflated activity_forget_password layout in an object whose nine public fields and
 * root are filled once by the private constructor. inflate builds the view tree and hands its root
 * to bind. bind searches the root and its descendants for each id in turn, reuses the root itself
 * as llForgetPassword, and throws on the first id that returns null. Callers can also bind a view
 * they inflated themselves, as long as its root is a LinearLayout and it has every required id.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivDeletePhoneNumber;

  @NonNull
  public final LinearLayout llForgetPassword;

  @NonNull
  public final FrameLayout scrollview;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final View viewPlaceHolder;

  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGetCode, @NonNull Button btnNextStep, @NonNull EditText etCode,
      @NonNull EditText etPhoneNumber, @NonNull ImageView ivDeletePhoneNumber,
      @NonNull LinearLayout llForgetPassword, @NonNull FrameLayout scrollview,
      @NonNull TextView tvAreaCode, @NonNull View viewPlaceHolder) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnNextStep = btnNextStep;
    this.etCode = etCode;
    this.etPhoneNumber = etPhoneNumber;
    this.ivDeletePhoneNumber = ivDeletePhoneNumber;
    this.llForgetPassword = llForgetPassword;
    this.scrollview = scrollview;
    this.tvAreaCode = tvAreaCode;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null; otherwise the inflater only uses a
    // given parent to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing; here
      // btn_get_code is checked first.
      id = R.id.btn_get_code;
      TextView btnGetCode = rootView.findViewById(id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btn_next_step;
      Button btnNextStep = rootView.findViewById(id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_delete_phone_number;
      ImageView ivDeletePhoneNumber = rootView.findViewById(id);
      if (ivDeletePhoneNumber == null) {
        break missingId;
      }

      // Reached only after the five lookups above succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout llForgetPassword = (LinearLayout) rootView;

      id = R.id.scrollview;
      FrameLayout scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      TextView tvAreaCode = rootView.findViewById(id);
      if (tvAreaCode == null) {
        break missingId;
      }

      // The id is written in camelCase, so the generated constant R.id.viewPlaceHolder keeps that
      // spelling.
      id = R.id.viewPlaceHolder;
      View viewPlaceHolder = rootView.findViewById(id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      return new ActivityForgetPasswordBinding((LinearLayout) rootView, btnGetCode, btnNextStep,
          etCode, etPhoneNumber, ivDeletePhoneNumber, llForgetPassword, scrollview, tvAreaCode,
          viewPlaceHolder);
    }
    // Builds the message from the last id tried, for example com.telrovex.app:id/et_code when only
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
