/*
 * Holds typed references to the image_layout_yy layout: a LinearLayout root with a Button, a
 * nested LinearLayout, a RadioGroup, a RadioButton, a SeekbarControl and two Switch widgets.
 * inflate hands the tree to bind, which resolves seven children by id in order and throws a
 * NullPointerException naming the first absent one; otherwise it returns a holder whose fields are
 * all non-null. ImagLayoutYyBinding binds the separate imag_layout_yy layout, so the two classes
 * are not interchangeable.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;

public final class ImageLayoutYyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCarryOutPictureLayout;

  /**
   * Same object as rootView; bind assigns the root here without a lookup.
   */
  @NonNull
  public final LinearLayout imageLayoutYy;

  @NonNull
  public final LinearLayout llAttrs;

  /**
   * Looked up on its own id, independently of rgTimeLayout, so bind does not require this button
   * to sit inside that group.
   */
  @NonNull
  public final RadioButton rbTimeLayoutFormat;

  @NonNull
  public final RadioGroup rgTimeLayout;

  /**
   * findViewById's result is cast to SeekbarControl at assignment in bind, so the layout must
   * declare that class or a subclass under seekbar_gray or bind throws ClassCastException.
   */
  @NonNull
  public final SeekbarControl seekbarGray;

  @NonNull
  public final Switch switchBwDisplay;

  @NonNull
  public final Switch switchLockScale;

  /**
   * Private; bind is the only caller and reaches it only after every lookup returned non-null.
   */
  private ImageLayoutYyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCarryOutPictureLayout, @NonNull LinearLayout imageLayoutYy,
      @NonNull LinearLayout llAttrs, @NonNull RadioButton rbTimeLayoutFormat,
      @NonNull RadioGroup rgTimeLayout, @NonNull SeekbarControl seekbarGray,
      @NonNull Switch switchBwDisplay, @NonNull Switch switchLockScale) {
    this.rootView = rootView;
    this.btnCarryOutPictureLayout = btnCarryOutPictureLayout;
    this.imageLayoutYy = imageLayoutYy;
    this.llAttrs = llAttrs;
    this.rbTimeLayoutFormat = rbTimeLayoutFormat;
    this.rgTimeLayout = rgTimeLayout;
    this.seekbarGray = seekbarGray;
    this.switchBwDisplay = switchBwDisplay;
    this.switchLockScale = switchLockScale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageLayoutYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageLayoutYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here; attaching happens below when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.image_layout_yy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageLayoutYyBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_carry_out_picture_layout;
      Button btnCarryOutPictureLayout = rootView.findViewById(id);
      if (btnCarryOutPictureLayout == null) {
        break missingId;
      }

      // The root is cast before the remaining six lookups, so a root of the wrong type fails with
      // ClassCastException even if later ids are missing.
      LinearLayout imageLayoutYy = (LinearLayout) rootView;

      id = R.id.ll_attrs;
      LinearLayout llAttrs = rootView.findViewById(id);
      if (llAttrs == null) {
        break missingId;
      }

      id = R.id.rb_time_layout_format;
      RadioButton rbTimeLayoutFormat = rootView.findViewById(id);
      if (rbTimeLayoutFormat == null) {
        break missingId;
      }

      id = R.id.rg_time_layout;
      RadioGroup rgTimeLayout = rootView.findViewById(id);
      if (rgTimeLayout == null) {
        break missingId;
      }

      id = R.id.seekbar_gray;
      SeekbarControl seekbarGray = rootView.findViewById(id);
      if (seekbarGray == null) {
        break missingId;
      }

      id = R.id.switch_bw_display;
      Switch switchBwDisplay = rootView.findViewById(id);
      if (switchBwDisplay == null) {
        break missingId;
      }

      id = R.id.switch_lock_scale;
      Switch switchLockScale = rootView.findViewById(id);
      if (switchLockScale == null) {
        break missingId;
      }

      return new ImageLayoutYyBinding((LinearLayout) rootView, btnCarryOutPictureLayout,
          imageLayoutYy, llAttrs, rbTimeLayoutFormat, rgTimeLayout, seekbarGray, switchBwDisplay,
          switchLockScale);
    }
    // With, say, seekbar_gray absent, id holds R.id.seekbar_gray at the break, and its resource
    // name becomes the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
