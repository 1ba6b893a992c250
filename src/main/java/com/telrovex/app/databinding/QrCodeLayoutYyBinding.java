/*
 * Binds the qr_code_layout_yy layout, a panel with a button, offset-adjust image views and text, a
 * radio group with two radio buttons and several text views. Both inflate overloads pass the tree
 * to bind. bind finds each child by ID in a fixed order and breaks to a shared error path at the
 * first miss. The root LinearLayout fills both rootView and llQrCodeLayoutYy, so that field needs
 * no lookup and can never cause the error.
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

public final class QrCodeLayoutYyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCarryOutQrCodeLayout;

  @NonNull
  public final ImageView ivAddOffsetX;

  @NonNull
  public final ImageView ivLessOffsetX;

  @NonNull
  public final LinearLayout llOffsetX;

  /**
   * Always the same object as rootView, since bind assigns the root to it rather than looking it
   * up.
   */
  @NonNull
  public final LinearLayout llQrCodeLayoutYy;

  @NonNull
  public final LinearLayout llTextLayoutStyle;

  @NonNull
  public final RadioButton rbTextLayoutText;

  @NonNull
  public final RadioGroup rgTextLayout;

  /**
   * Declared as a RadioButton, so the element with this ID must be a RadioButton in the XML or
   * bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final RadioButton serialNumberSetting;

  @NonNull
  public final TextView tvOffsetX;

  @NonNull
  public final TextView tvQrCodeLayoutDigitalInput;

  @NonNull
  public final TextView tvQrCodeLayoutSweepToEnter;

  private QrCodeLayoutYyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCarryOutQrCodeLayout, @NonNull ImageView ivAddOffsetX,
      @NonNull ImageView ivLessOffsetX, @NonNull LinearLayout llOffsetX,
      @NonNull LinearLayout llQrCodeLayoutYy, @NonNull LinearLayout llTextLayoutStyle,
      @NonNull RadioButton rbTextLayoutText, @NonNull RadioGroup rgTextLayout,
      @NonNull RadioButton serialNumberSetting, @NonNull TextView tvOffsetX,
      @NonNull TextView tvQrCodeLayoutDigitalInput, @NonNull TextView tvQrCodeLayoutSweepToEnter) {
    this.rootView = rootView;
    this.btnCarryOutQrCodeLayout = btnCarryOutQrCodeLayout;
    this.ivAddOffsetX = ivAddOffsetX;
    this.ivLessOffsetX = ivLessOffsetX;
    this.llOffsetX = llOffsetX;
    this.llQrCodeLayoutYy = llQrCodeLayoutYy;
    this.llTextLayoutStyle = llTextLayoutStyle;
    this.rbTextLayoutText = rbTextLayoutText;
    this.rgTextLayout = rgTextLayout;
    this.serialNumberSetting = serialNumberSetting;
    this.tvOffsetX = tvOffsetX;
    this.tvQrCodeLayoutDigitalInput = tvQrCodeLayoutDigitalInput;
    this.tvQrCodeLayoutSweepToEnter = tvQrCodeLayoutSweepToEnter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCodeLayoutYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCodeLayoutYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching, when requested, happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.qr_code_layout_yy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCodeLayoutYyBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so a break leaves the failing view's ID for the
    // message after the block.
    int id;
    missingId: {
      id = R.id.btn_carry_out_qr_code_layout;
      Button btnCarryOutQrCodeLayout = rootView.findViewById(id);
      if (btnCarryOutQrCodeLayout == null) {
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

      id = R.id.ll_offset_x;
      LinearLayout llOffsetX = rootView.findViewById(id);
      if (llOffsetX == null) {
        break missingId;
      }

      // The root layout itself is the llQrCodeLayoutYy view
      LinearLayout llQrCodeLayoutYy = (LinearLayout) rootView;

      // This ID is camel case while its neighbours are snake case. The name here must match the
      // XML ID as written.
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
      // The radio group and the two radio buttons are each found from the root independently, so
      // bind does not check that the buttons sit inside this group.
      RadioGroup rgTextLayout = rootView.findViewById(id);
      if (rgTextLayout == null) {
        break missingId;
      }

      id = R.id.serial_number_setting;
      RadioButton serialNumberSetting = rootView.findViewById(id);
      if (serialNumberSetting == null) {
        break missingId;
      }

      id = R.id.tv_offset_x;
      TextView tvOffsetX = rootView.findViewById(id);
      if (tvOffsetX == null) {
        break missingId;
      }

      id = R.id.tv_qr_code_layout_digital_input;
      TextView tvQrCodeLayoutDigitalInput = rootView.findViewById(id);
      if (tvQrCodeLayoutDigitalInput == null) {
        break missingId;
      }

      id = R.id.tv_qr_code_layout_sweep_to_enter;
      TextView tvQrCodeLayoutSweepToEnter = rootView.findViewById(id);
      if (tvQrCodeLayoutSweepToEnter == null) {
        break missingId;
      }

      // The root is cast here as well as above, and any non-LinearLayout root fails with
      // ClassCastException before any ID check can report it.
      return new QrCodeLayoutYyBinding((LinearLayout) rootView, btnCarryOutQrCodeLayout,
          ivAddOffsetX, ivLessOffsetX, llOffsetX, llQrCodeLayoutYy, llTextLayoutStyle,
          rbTextLayoutText, rgTextLayout, serialNumberSetting, tvOffsetX,
          tvQrCodeLayoutDigitalInput, tvQrCodeLayoutSweepToEnter);
    }
    // Reached only by a break. The full resource name identifies the first absent view in lookup
    // order, for example tv_offset_x when it and every later view are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
