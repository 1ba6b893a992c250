/*
 * Binds the activity_scan_code_modeling layout to typed fields: a RelativeLayout root holding a
 * flashlight image button, a back image view and a ZBarView. Both inflate overloads end in bind.
 * bind finds the three children by ID and throws with the name of the first one missing. The root
 * is cast to RelativeLayout and serves both as getRoot and as llScanCodeModeling.
 */
package com.telrovex.app.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.telrovex.app.R;

@SuppressLint("NonConstantResourceId")
public final class ActivityScanCodeModelingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton imgBtnFlashlight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout llScanCodeModeling;

  @NonNull
  public final ZBarView zxZxingView;

  private ActivityScanCodeModelingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton imgBtnFlashlight, @NonNull ImageView ivBack,
      @NonNull RelativeLayout llScanCodeModeling, @NonNull ZBarView zxZxingView) {
    this.rootView = rootView;
    this.imgBtnFlashlight = imgBtnFlashlight;
    this.ivBack = ivBack;
    this.llScanCodeModeling = llScanCodeModeling;
    this.zxZxingView = zxZxingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCodeModelingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so bind gets the layout root rather than parent. The view is
   * added to parent afterwards only when attachToParent is true, which then requires a non-null
   * parent.
   */
  @NonNull
  public static ActivityScanCodeModelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan_code_modeling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCodeModelingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_btn_flashlight;
      ImageButton imgBtnFlashlight = (ImageButton) rootView.findViewById(id);
      if (imgBtnFlashlight == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // This is the root itself, not a lookup, so id still holds the back view's ID here. A root
      // that is not a RelativeLayout fails with ClassCastException.
      RelativeLayout llScanCodeModeling = (RelativeLayout) rootView;

      // The scanner view is checked by class as well as by ID. A view with this ID that is not a
      // ZBarView throws ClassCastException rather than the missing-view error.
      id = R.id.zx_zxing_view;
      ZBarView zxZxingView = (ZBarView) rootView.findViewById(id);
      if (zxZxingView == null) {
        break missingId;
      }

      return new ActivityScanCodeModelingBinding((RelativeLayout) rootView, imgBtnFlashlight,
          ivBack, llScanCodeModeling, zxZxingView);
    }
    // Reached only through a break, with id naming the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
