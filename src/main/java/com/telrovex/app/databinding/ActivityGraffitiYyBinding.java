/*
 * Wraps the inflated activity_graffiti_yy layout in an object holding nineteen typed view fields
 * plus the root. The inflate overloads inflate the layout, attach it when asked, and pass the root
 * to bind. bind makes eighteen id lookups in a fixed order, reuses the root as llGraffitiYy, and
 * passes all twenty views to the private constructor in declaration order. When any lookup returns
 * null, bind stops and throws a NullPointerException naming that id, so the layout must keep every
 * one of these ids for the screen to bind at all.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ActivityGraffitiYyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCarryOut;

  @NonNull
  public final FrameLayout flGraffiti;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackOff;

  @NonNull
  public final ImageView ivRevoke;

  @NonNull
  public final LinearLayout llGraffitiYy;

  /**
   * The two numbered brush-function buttons and rgBrushFunction are separate fields; bind fetches
   * each by its own id and does not check how they are nested in the layout.
   */
  @NonNull
  public final RadioButton rbBrushFunction1;

  @NonNull
  public final RadioButton rbBrushFunction2;

  /**
   * Five numbered RadioButton fields follow, each looked up by its own id, so removing any one of
   * them from the layout makes bind throw.
   */
  @NonNull
  public final RadioButton rbSelectBrushSize1;

  @NonNull
  public final RadioButton rbSelectBrushSize2;

  @NonNull
  public final RadioButton rbSelectBrushSize3;

  @NonNull
  public final RadioButton rbSelectBrushSize4;

  @NonNull
  public final RadioButton rbSelectBrushSize5;

  @NonNull
  public final RadioGroup rgBrushFunction;

  /**
   * Five numbered RelativeLayout fields follow, fetched last in bind, so they are reported as
   * missing only when every earlier lookup has succeeded.
   */
  @NonNull
  public final RelativeLayout rlSelectBrushSize1;

  @NonNull
  public final RelativeLayout rlSelectBrushSize2;

  @NonNull
  public final RelativeLayout rlSelectBrushSize3;

  @NonNull
  public final RelativeLayout rlSelectBrushSize4;

  @NonNull
  public final RelativeLayout rlSelectBrushSize5;

  /**
   * Private, so instances come only from bind; the argument order must match the order of the
   * fields it assigns.
   */
  private ActivityGraffitiYyBinding(@NonNull LinearLayout rootView, @NonNull Button btnCarryOut,
      @NonNull FrameLayout flGraffiti, @NonNull ImageView ivBack, @NonNull ImageView ivBackOff,
      @NonNull ImageView ivRevoke, @NonNull LinearLayout llGraffitiYy,
      @NonNull RadioButton rbBrushFunction1, @NonNull RadioButton rbBrushFunction2,
      @NonNull RadioButton rbSelectBrushSize1, @NonNull RadioButton rbSelectBrushSize2,
      @NonNull RadioButton rbSelectBrushSize3, @NonNull RadioButton rbSelectBrushSize4,
      @NonNull RadioButton rbSelectBrushSize5, @NonNull RadioGroup rgBrushFunction,
      @NonNull RelativeLayout rlSelectBrushSize1, @NonNull RelativeLayout rlSelectBrushSize2,
      @NonNull RelativeLayout rlSelectBrushSize3, @NonNull RelativeLayout rlSelectBrushSize4,
      @NonNull RelativeLayout rlSelectBrushSize5) {
    this.rootView = rootView;
    this.btnCarryOut = btnCarryOut;
    this.flGraffiti = flGraffiti;
    this.ivBack = ivBack;
    this.ivBackOff = ivBackOff;
    this.ivRevoke = ivRevoke;
    this.llGraffitiYy = llGraffitiYy;
    this.rbBrushFunction1 = rbBrushFunction1;
    this.rbBrushFunction2 = rbBrushFunction2;
    this.rbSelectBrushSize1 = rbSelectBrushSize1;
    this.rbSelectBrushSize2 = rbSelectBrushSize2;
    this.rbSelectBrushSize3 = rbSelectBrushSize3;
    this.rbSelectBrushSize4 = rbSelectBrushSize4;
    this.rbSelectBrushSize5 = rbSelectBrushSize5;
    this.rgBrushFunction = rgBrushFunction;
    this.rlSelectBrushSize1 = rlSelectBrushSize1;
    this.rlSelectBrushSize2 = rlSelectBrushSize2;
    this.rlSelectBrushSize3 = rlSelectBrushSize3;
    this.rlSelectBrushSize4 = rlSelectBrushSize4;
    this.rlSelectBrushSize5 = rlSelectBrushSize5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGraffitiYyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGraffitiYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because the view is added by hand; with
    // false, a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_graffiti_yy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGraffitiYyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null, so the reported id is the earliest
      // missing one in this order; for example, if rb_select_brush_size3 and rl_select_brush_size1
      // are both missing, only rb_select_brush_size3 is named.
      id = R.id.btn_carry_out;
      Button btnCarryOut = rootView.findViewById(id);
      if (btnCarryOut == null) {
        break missingId;
      }

      id = R.id.fl_graffiti;
      FrameLayout flGraffiti = rootView.findViewById(id);
      if (flGraffiti == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_off;
      ImageView ivBackOff = rootView.findViewById(id);
      if (ivBackOff == null) {
        break missingId;
      }

      id = R.id.iv_revoke;
      ImageView ivRevoke = rootView.findViewById(id);
      if (ivRevoke == null) {
        break missingId;
      }

      // Comes after the first five lookups, so a root that is not a LinearLayout throws
      // ClassCastException only if btn_carry_out through iv_revoke are all found.
      LinearLayout llGraffitiYy = (LinearLayout) rootView;

      // findViewById returns the first match it reaches, so if an id appears twice in the layout,
      // that view is the one bound.
      id = R.id.rb_brush_function1;
      RadioButton rbBrushFunction1 = rootView.findViewById(id);
      if (rbBrushFunction1 == null) {
        break missingId;
      }

      id = R.id.rb_brush_function2;
      RadioButton rbBrushFunction2 = rootView.findViewById(id);
      if (rbBrushFunction2 == null) {
        break missingId;
      }

      id = R.id.rb_select_brush_size1;
      RadioButton rbSelectBrushSize1 = rootView.findViewById(id);
      if (rbSelectBrushSize1 == null) {
        break missingId;
      }

      id = R.id.rb_select_brush_size2;
      RadioButton rbSelectBrushSize2 = rootView.findViewById(id);
      if (rbSelectBrushSize2 == null) {
        break missingId;
      }

      id = R.id.rb_select_brush_size3;
      RadioButton rbSelectBrushSize3 = rootView.findViewById(id);
      if (rbSelectBrushSize3 == null) {
        break missingId;
      }

      id = R.id.rb_select_brush_size4;
      RadioButton rbSelectBrushSize4 = rootView.findViewById(id);
      if (rbSelectBrushSize4 == null) {
        break missingId;
      }

      id = R.id.rb_select_brush_size5;
      RadioButton rbSelectBrushSize5 = rootView.findViewById(id);
      if (rbSelectBrushSize5 == null) {
        break missingId;
      }

      id = R.id.rg_brush_function;
      RadioGroup rgBrushFunction = rootView.findViewById(id);
      if (rgBrushFunction == null) {
        break missingId;
      }

      id = R.id.rl_select_brush_size1;
      RelativeLayout rlSelectBrushSize1 = rootView.findViewById(id);
      if (rlSelectBrushSize1 == null) {
        break missingId;
      }

      id = R.id.rl_select_brush_size2;
      RelativeLayout rlSelectBrushSize2 = rootView.findViewById(id);
      if (rlSelectBrushSize2 == null) {
        break missingId;
      }

      id = R.id.rl_select_brush_size3;
      RelativeLayout rlSelectBrushSize3 = rootView.findViewById(id);
      if (rlSelectBrushSize3 == null) {
        break missingId;
      }

      id = R.id.rl_select_brush_size4;
      RelativeLayout rlSelectBrushSize4 = rootView.findViewById(id);
      if (rlSelectBrushSize4 == null) {
        break missingId;
      }

      id = R.id.rl_select_brush_size5;
      RelativeLayout rlSelectBrushSize5 = rootView.findViewById(id);
      if (rlSelectBrushSize5 == null) {
        break missingId;
      }

      // Every local here is non-null, because each null check above breaks out before this return.
      return new ActivityGraffitiYyBinding((LinearLayout) rootView, btnCarryOut, flGraffiti, ivBack,
          ivBackOff, ivRevoke, llGraffitiYy, rbBrushFunction1, rbBrushFunction2, rbSelectBrushSize1,
          rbSelectBrushSize2, rbSelectBrushSize3, rbSelectBrushSize4, rbSelectBrushSize5,
          rgBrushFunction, rlSelectBrushSize1, rlSelectBrushSize2, rlSelectBrushSize3,
          rlSelectBrushSize4, rlSelectBrushSize5);
    }
    // Looks up the name of the id saved before the break, such as
    // com.telrovex.app:id/rl_select_brush_size5; Resources.NotFoundException replaces the intended
    // error if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
