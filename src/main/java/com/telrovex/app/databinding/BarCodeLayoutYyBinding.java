/*
 * Wraps the view tree of R.layout.bar_code_layout_yy in an object whose final fields point at
 * named children, so callers reach those views without their own findViewById calls. Both inflate
 * overloads create the tree and hand it to bind. bind looks up every required id under the root
 * and either builds the object or throws, naming the first id it could not find. The LinearLayout
 * root is stored twice: as the private rootView that getRoot returns, and as the public
 * llBarCodeLayoutYy field.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class BarCodeLayoutYyBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached only through getRoot; it is the same view
   * object as llBarCodeLayoutYy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCarryOutBarCodeLayout;

  @NonNull
  public final ImageView ivAddOffsetX;

  @NonNull
  public final ImageView ivLessOffsetX;

  /**
   * Not looked up by id: bind casts the root itself into this field, so a layout whose root is not
   * a LinearLayout makes bind fail with ClassCastException.
   */
  @NonNull
  public final LinearLayout llBarCodeLayoutYy;

  @NonNull
  public final LinearLayout llOffsetX;

  @NonNull
  public final LinearLayout llTextLayoutStyle;

  @NonNull
  public final RadioButton rbTextLayoutText;

  @NonNull
  public final RadioGroup rgTextLayout;

  @NonNull
  public final RadioButton serialNumberSetting;

  @NonNull
  public final TextView tvBarCodeLayoutDigitalInput;

  @NonNull
  public final TextView tvBarCodeLayoutSweepToEnter;

  @NonNull
  public final TextView tvOffsetX;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private BarCodeLayoutYyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCarryOutBarCodeLayout, @NonNull ImageView ivAddOffsetX,
      @NonNull ImageView ivLessOffsetX, @NonNull LinearLayout llBarCodeLayoutYy,
      @NonNull LinearLayout llOffsetX, @NonNull LinearLayout llTextLayoutStyle,
      @NonNull RadioButton rbTextLayoutText, @NonNull RadioGroup rgTextLayout,
      @NonNull RadioButton serialNumberSetting, @NonNull TextView tvBarCodeLayoutDigitalInput,
      @NonNull TextView tvBarCodeLayoutSweepToEnter, @NonNull TextView tvOffsetX) {
    this.rootView = rootView;
    this.btnCarryOutBarCodeLayout = btnCarryOutBarCodeLayout;
    this.ivAddOffsetX = ivAddOffsetX;
    this.ivLessOffsetX = ivLessOffsetX;
    this.llBarCodeLayoutYy = llBarCodeLayoutYy;
    this.llOffsetX = llOffsetX;
    this.llTextLayoutStyle = llTextLayoutStyle;
    this.rbTextLayoutText = rbTextLayoutText;
    this.rgTextLayout = rgTextLayout;
    this.serialNumberSetting = serialNumberSetting;
    this.tvBarCodeLayoutDigitalInput = tvBarCodeLayoutDigitalInput;
    this.tvBarCodeLayoutSweepToEnter = tvBarCodeLayoutSweepToEnter;
    this.tvOffsetX = tvOffsetX;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attach, the root's XML layout parameters are not resolved against
   * any parent; use the three-argument form when the view will live in a known container.
   */
  @NonNull
  public static BarCodeLayoutYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarCodeLayoutYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while passing attach false lets the inflater build layout parameters
    // for the parent's type, and the addView below then does the attaching; when attachToParent is
    // true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bar_code_layout_yy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarCodeLayoutYyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.btn_carry_out_bar_code_layout;
      Button btnCarryOutBarCodeLayout = rootView.findViewById(id);
      if (btnCarryOutBarCodeLayout == null) {
        break missingId;
      }

      id = R.id.iv_add_offset_x;
      ImageView ivAddOffsetX = rootView.findViewById(id);
      if (ivAddOffsetX == null) {
        break missingId;
      }

      id = R.id.iv_less_offset_x;
      ImageView ivLessOffsetX = rootView.findViewById(id);
      if (ivLessOffsetX == null) {
        break missingId;
      }

      // The root view itself fills this field, so no lookup is done and id is not updated; a root
      // of another type throws ClassCastException here rather than the missing-view exception.
      LinearLayout llBarCodeLayoutYy = (LinearLayout) rootView;

      id = R.id.ll_offset_x;
      LinearLayout llOffsetX = rootView.findViewById(id);
      if (llOffsetX == null) {
        break missingId;
      }

      id = R.id.llTextLayoutStyle;
      LinearLayout llTextLayoutStyle = rootView.findViewById(id);
      if (llTextLayoutStyle == null) {
        break missingId;
      }

      id = R.id.rb_text_layout_text;
      RadioButton rbTextLayoutText = rootView.findViewById(id);
      if (rbTextLayoutText == null) {
        break missingId;
      }

      id = R.id.rg_text_layout;
      RadioGroup rgTextLayout = rootView.findViewById(id);
      if (rgTextLayout == null) {
        break missingId;
      }

      id = R.id.serial_number_setting;
      RadioButton serialNumberSetting = rootView.findViewById(id);
      if (serialNumberSetting == null) {
        break missingId;
      }

      id = R.id.tv_bar_code_layout_digital_input;
      TextView tvBarCodeLayoutDigitalInput = rootView.findViewById(id);
      if (tvBarCodeLayoutDigitalInput == null) {
        break missingId;
      }

      id = R.id.tv_bar_code_layout_sweep_to_enter;
      TextView tvBarCodeLayoutSweepToEnter = rootView.findViewById(id);
      if (tvBarCodeLayoutSweepToEnter == null) {
        break missingId;
      }

      id = R.id.tv_offset_x;
      TextView tvOffsetX = rootView.findViewById(id);
      if (tvOffsetX == null) {
        break missingId;
      }

      return new BarCodeLayoutYyBinding((LinearLayout) rootView, btnCarryOutBarCodeLayout,
          ivAddOffsetX, ivLessOffsetX, llBarCodeLayoutYy, llOffsetX, llTextLayoutStyle,
          rbTextLayoutText, rgTextLayout, serialNumberSetting, tvBarCodeLayoutDigitalInput,
          tvBarCodeLayoutSweepToEnter, tvOffsetX);
    }
    // id still holds the last id tried, which is the one whose lookup returned null;
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
