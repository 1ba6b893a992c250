/*
 * Binds the time_layout_yy resource to typed references: a button, three frame layouts, two radio
 * groups, five radio buttons, three WheelView pickers and two inner linear layouts besides the
 * root. Either inflate overload inflates the layout and hands its root to bind, and bind can also
 * be called on a root that is already inflated. bind resolves the ids in a fixed order and builds
 * the instance only when every view is present. Otherwise it throws an exception naming the first
 * absent id.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.telrovex.app.R;

/**
 * The fields are final and filled once by the private constructor, so each instance describes
 * exactly one inflated tree.
 */
public final class TimeLayoutYyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCarryOutTimeLayout;

  @NonNull
  public final FrameLayout flTimeLayoutFrame1;

  @NonNull
  public final FrameLayout flTimeLayoutFrame2;

  @NonNull
  public final FrameLayout flTimeLayoutFrame3;

  @NonNull
  public final LinearLayout llTimeLayoutSelectTime;

  @NonNull
  public final LinearLayout llTimeLayoutStyle;

  /**
   * The root itself, not a child found by id: bind stores the same object here and in rootView.
   */
  @NonNull
  public final LinearLayout llTimeLayoutYy;

  @NonNull
  public final RadioButton rbTimeLayoutFormat;

  @NonNull
  public final RadioButton rbTimeLayoutSelectTime1;

  @NonNull
  public final RadioButton rbTimeLayoutSelectTime2;

  @NonNull
  public final RadioButton rbTimeLayoutSelectTime3;

  @NonNull
  public final RadioButton rbTimeLayoutStyle;

  @NonNull
  public final RadioGroup rgTimeLayout;

  @NonNull
  public final RadioGroup rgTimeLayoutSelectTime;

  /**
   * WheelView comes from the imported com.contrarywind.view package rather than the platform, so
   * that library must be present for this layout to inflate and bind.
   */
  @NonNull
  public final WheelView wvTimeFont;

  @NonNull
  public final WheelView wvTimeSize;

  @NonNull
  public final WheelView wvTimeStyle;

  /**
   * Private so that bind, after checking every lookup for null, is the only way to create an
   * instance.
   */
  private TimeLayoutYyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCarryOutTimeLayout, @NonNull FrameLayout flTimeLayoutFrame1,
      @NonNull FrameLayout flTimeLayoutFrame2, @NonNull FrameLayout flTimeLayoutFrame3,
      @NonNull LinearLayout llTimeLayoutSelectTime, @NonNull LinearLayout llTimeLayoutStyle,
      @NonNull LinearLayout llTimeLayoutYy, @NonNull RadioButton rbTimeLayoutFormat,
      @NonNull RadioButton rbTimeLayoutSelectTime1, @NonNull RadioButton rbTimeLayoutSelectTime2,
      @NonNull RadioButton rbTimeLayoutSelectTime3, @NonNull RadioButton rbTimeLayoutStyle,
      @NonNull RadioGroup rgTimeLayout, @NonNull RadioGroup rgTimeLayoutSelectTime,
      @NonNull WheelView wvTimeFont, @NonNull WheelView wvTimeSize,
      @NonNull WheelView wvTimeStyle) {
    this.rootView = rootView;
    this.btnCarryOutTimeLayout = btnCarryOutTimeLayout;
    this.flTimeLayoutFrame1 = flTimeLayoutFrame1;
    this.flTimeLayoutFrame2 = flTimeLayoutFrame2;
    this.flTimeLayoutFrame3 = flTimeLayoutFrame3;
    this.llTimeLayoutSelectTime = llTimeLayoutSelectTime;
    this.llTimeLayoutStyle = llTimeLayoutStyle;
    this.llTimeLayoutYy = llTimeLayoutYy;
    this.rbTimeLayoutFormat = rbTimeLayoutFormat;
    this.rbTimeLayoutSelectTime1 = rbTimeLayoutSelectTime1;
    this.rbTimeLayoutSelectTime2 = rbTimeLayoutSelectTime2;
    this.rbTimeLayoutSelectTime3 = rbTimeLayoutSelectTime3;
    this.rbTimeLayoutStyle = rbTimeLayoutStyle;
    this.rgTimeLayout = rgTimeLayout;
    this.rgTimeLayoutSelectTime = rgTimeLayoutSelectTime;
    this.wvTimeFont = wvTimeFont;
    this.wvTimeSize = wvTimeSize;
    this.wvTimeStyle = wvTimeStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as the LinearLayout that bind cast it to.
    return rootView;
  }

  @NonNull
  public static TimeLayoutYyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params are not built against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeLayoutYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent false makes the inflater return this
    // layout's root, which bind requires.
    View root = inflater.inflate(R.layout.time_layout_yy, parent, false);
    // A true flag with a null parent fails at addView, so attaching needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeLayoutYyBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so a failed lookup can report which view was absent.
    int id;
    // Breaking out of this labeled block skips the constructor and goes straight to the exception
    // after it.
    missingId: {
      id = R.id.btn_carry_out_time_layout;
      Button btnCarryOutTimeLayout = rootView.findViewById(id);
      if (btnCarryOutTimeLayout == null) {
        break missingId;
      }

      id = R.id.fl_time_layout_frame1;
      FrameLayout flTimeLayoutFrame1 = rootView.findViewById(id);
      if (flTimeLayoutFrame1 == null) {
        break missingId;
      }

      id = R.id.fl_time_layout_frame2;
      FrameLayout flTimeLayoutFrame2 = rootView.findViewById(id);
      if (flTimeLayoutFrame2 == null) {
        break missingId;
      }

      id = R.id.fl_time_layout_frame3;
      FrameLayout flTimeLayoutFrame3 = rootView.findViewById(id);
      if (flTimeLayoutFrame3 == null) {
        break missingId;
      }

      id = R.id.ll_time_layout_select_time;
      LinearLayout llTimeLayoutSelectTime = rootView.findViewById(id);
      if (llTimeLayoutSelectTime == null) {
        break missingId;
      }

      id = R.id.ll_time_layout_style;
      LinearLayout llTimeLayoutStyle = rootView.findViewById(id);
      if (llTimeLayoutStyle == null) {
        break missingId;
      }

      // Cast rather than looked up, so a root that is not a LinearLayout throws ClassCastException
      // here instead of the missing-view exception.
      LinearLayout llTimeLayoutYy = (LinearLayout) rootView;

      id = R.id.rb_time_layout_format;
      RadioButton rbTimeLayoutFormat = rootView.findViewById(id);
      if (rbTimeLayoutFormat == null) {
        break missingId;
      }

      // The three select-time buttons are checked in numeric order, so when several are absent the
      // lowest-numbered one is reported.
      id = R.id.rb_time_layout_select_time1;
      RadioButton rbTimeLayoutSelectTime1 = rootView.findViewById(id);
      if (rbTimeLayoutSelectTime1 == null) {
        break missingId;
      }

      id = R.id.rb_time_layout_select_time2;
      RadioButton rbTimeLayoutSelectTime2 = rootView.findViewById(id);
      if (rbTimeLayoutSelectTime2 == null) {
        break missingId;
      }

      id = R.id.rb_time_layout_select_time3;
      RadioButton rbTimeLayoutSelectTime3 = rootView.findViewById(id);
      if (rbTimeLayoutSelectTime3 == null) {
        break missingId;
      }

      id = R.id.rb_time_layout_style;
      RadioButton rbTimeLayoutStyle = rootView.findViewById(id);
      if (rbTimeLayoutStyle == null) {
        break missingId;
      }

      id = R.id.rg_time_layout;
      RadioGroup rgTimeLayout = rootView.findViewById(id);
      if (rgTimeLayout == null) {
        break missingId;
      }

      id = R.id.rg_time_layout_select_time;
      RadioGroup rgTimeLayoutSelectTime = rootView.findViewById(id);
      if (rgTimeLayoutSelectTime == null) {
        break missingId;
      }

      id = R.id.wv_time_font;
      WheelView wvTimeFont = rootView.findViewById(id);
      if (wvTimeFont == null) {
        break missingId;
      }

      id = R.id.wv_time_size;
      WheelView wvTimeSize = rootView.findViewById(id);
      if (wvTimeSize == null) {
        break missingId;
      }

      id = R.id.wv_time_style;
      WheelView wvTimeStyle = rootView.findViewById(id);
      if (wvTimeStyle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is passed both as rootView and
      // as llTimeLayoutYy.
      return new TimeLayoutYyBinding((LinearLayout) rootView, btnCarryOutTimeLayout,
          flTimeLayoutFrame1, flTimeLayoutFrame2, flTimeLayoutFrame3, llTimeLayoutSelectTime,
          llTimeLayoutStyle, llTimeLayoutYy, rbTimeLayoutFormat, rbTimeLayoutSelectTime1,
          rbTimeLayoutSelectTime2, rbTimeLayoutSelectTime3, rbTimeLayoutStyle, rgTimeLayout,
          rgTimeLayoutSelectTime, wvTimeFont, wvTimeSize, wvTimeStyle);
    }
    // Example: if wv_time_size is absent, id keeps R.id.wv_time_size, and the thrown message ends
    // with its package:id/wv_time_size resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
