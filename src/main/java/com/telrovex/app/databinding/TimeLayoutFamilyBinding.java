/*
 * Binds the time_layout_family resource to typed references: a switch, a radio group, two radio
 * buttons, four text views, and linear, compat and relative layouts. Callers get an instance from
 * either inflate overload, which inflates and hands the root to bind, or by calling bind on a root
 * that is already inflated. bind checks each required id in the order the fields are declared. It
 * then either builds the instance or throws an exception naming the first id it could not find.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

/**
 * All fields are final and set only by the private constructor, so a rebuilt view tree needs a
 * fresh call to bind.
 */
public final class TimeLayoutFamilyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch ivActualTime;

  /**
   * Typed LinearLayoutCompat, so the view with id ll_attrs in this layout must be that class or a
   * subclass for the lookup in bind to succeed.
   */
  @NonNull
  public final LinearLayoutCompat llAttrs;

  @NonNull
  public final LinearLayout llAutomaticDate;

  @NonNull
  public final LinearLayout llAutomaticTime;

  @NonNull
  public final LinearLayout llCreateTime;

  @NonNull
  public final LinearLayoutCompat llParentTime;

  /**
   * Holds the root view itself, not a child found by id, so it is the same object as rootView and
   * getRoot.
   */
  @NonNull
  public final LinearLayout llTimeLayoutYy;

  @NonNull
  public final RadioGroup rgTextLayout;

  @NonNull
  public final RelativeLayout rlFormatDate;

  @NonNull
  public final RelativeLayout rlFormatTime;

  @NonNull
  public final TextView tvAutomaticDate;

  @NonNull
  public final TextView tvAutomaticTime;

  @NonNull
  public final TextView tvFormatDate;

  @NonNull
  public final TextView tvFormatTime;

  @NonNull
  public final RadioButton tvStyleGroup;

  @NonNull
  public final RadioButton tvTimeGroup;

  /**
   * Private so that only bind, after its null checks, can create instances; no validation happens
   * here.
   */
  private TimeLayoutFamilyBinding(@NonNull LinearLayout rootView, @NonNull Switch ivActualTime,
      @NonNull LinearLayoutCompat llAttrs, @NonNull LinearLayout llAutomaticDate,
      @NonNull LinearLayout llAutomaticTime, @NonNull LinearLayout llCreateTime,
      @NonNull LinearLayoutCompat llParentTime, @NonNull LinearLayout llTimeLayoutYy,
      @NonNull RadioGroup rgTextLayout, @NonNull RelativeLayout rlFormatDate,
      @NonNull RelativeLayout rlFormatTime, @NonNull TextView tvAutomaticDate,
      @NonNull TextView tvAutomaticTime, @NonNull TextView tvFormatDate,
      @NonNull TextView tvFormatTime, @NonNull RadioButton tvStyleGroup,
      @NonNull RadioButton tvTimeGroup) {
    this.rootView = rootView;
    this.ivActualTime = ivActualTime;
    this.llAttrs = llAttrs;
    this.llAutomaticDate = llAutomaticDate;
    this.llAutomaticTime = llAutomaticTime;
    this.llCreateTime = llCreateTime;
    this.llParentTime = llParentTime;
    this.llTimeLayoutYy = llTimeLayoutYy;
    this.rgTextLayout = rgTextLayout;
    this.rlFormatDate = rlFormatDate;
    this.rlFormatTime = rlFormatTime;
    this.tvAutomaticDate = tvAutomaticDate;
    this.tvAutomaticTime = tvAutomaticTime;
    this.tvFormatDate = tvFormatDate;
    this.tvFormatTime = tvFormatTime;
    this.tvStyleGroup = tvStyleGroup;
    this.tvTimeGroup = tvTimeGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received and stored as llTimeLayoutYy.
    return rootView;
  }

  @NonNull
  public static TimeLayoutFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's XML layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeLayoutFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns the layout's own root rather
    // than parent; the addView step is done separately below.
    View root = inflater.inflate(R.layout.time_layout_family, parent, false);
    // Calling with attachToParent true and a null parent fails at addView, so true requires a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeLayoutFamilyBinding bind(@NonNull View rootView) {
    // Set before every lookup so the break path still knows which id was missing.
    int id;
    missingId: {
      // The first missing view in this sequence, starting with iv_actual_time, is the only one
      // reported; later lookups are skipped after a break.
      id = R.id.iv_actual_time;
      Switch ivActualTime = rootView.findViewById(id);
      if (ivActualTime == null) {
        break missingId;
      }

      id = R.id.ll_attrs;
      // findViewById's result is assigned straight to LinearLayoutCompat, so a view of another
      // class with this id throws ClassCastException rather than the missing-view message.
      LinearLayoutCompat llAttrs = rootView.findViewById(id);
      if (llAttrs == null) {
        break missingId;
      }

      id = R.id.ll_automatic_date;
      LinearLayout llAutomaticDate = rootView.findViewById(id);
      if (llAutomaticDate == null) {
        break missingId;
      }

      id = R.id.ll_automatic_time;
      LinearLayout llAutomaticTime = rootView.findViewById(id);
      if (llAutomaticTime == null) {
        break missingId;
      }

      id = R.id.ll_create_time;
      LinearLayout llCreateTime = rootView.findViewById(id);
      if (llCreateTime == null) {
        break missingId;
      }

      id = R.id.ll_parent_time;
      LinearLayoutCompat llParentTime = rootView.findViewById(id);
      if (llParentTime == null) {
        break missingId;
      }

      // The root is cast instead of looked up, with no null check. A root of another type fails
      // with ClassCastException before the remaining lookups run.
      LinearLayout llTimeLayoutYy = (LinearLayout) rootView;

      id = R.id.rg_text_layout;
      RadioGroup rgTextLayout = rootView.findViewById(id);
      if (rgTextLayout == null) {
        break missingId;
      }

      id = R.id.rl_format_date;
      RelativeLayout rlFormatDate = rootView.findViewById(id);
      if (rlFormatDate == null) {
        break missingId;
      }

      id = R.id.rl_format_time;
      RelativeLayout rlFormatTime = rootView.findViewById(id);
      if (rlFormatTime == null) {
        break missingId;
      }

      id = R.id.tv_automatic_date;
      TextView tvAutomaticDate = rootView.findViewById(id);
      if (tvAutomaticDate == null) {
        break missingId;
      }

      id = R.id.tv_automatic_time;
      TextView tvAutomaticTime = rootView.findViewById(id);
      if (tvAutomaticTime == null) {
        break missingId;
      }

      id = R.id.tv_format_date;
      TextView tvFormatDate = rootView.findViewById(id);
      if (tvFormatDate == null) {
        break missingId;
      }

      id = R.id.tv_format_time;
      TextView tvFormatTime = rootView.findViewById(id);
      if (tvFormatTime == null) {
        break missingId;
      }

      id = R.id.tv_style_group;
      RadioButton tvStyleGroup = rootView.findViewById(id);
      if (tvStyleGroup == null) {
        break missingId;
      }

      id = R.id.tv_time_group;
      RadioButton tvTimeGroup = rootView.findViewById(id);
      if (tvTimeGroup == null) {
        break missingId;
      }

      // Reached only after all fifteen child lookups succeed. The root appears twice in the call,
      // once as rootView and once as llTimeLayoutYy.
      return new TimeLayoutFamilyBinding((LinearLayout) rootView, ivActualTime, llAttrs,
          llAutomaticDate, llAutomaticTime, llCreateTime, llParentTime, llTimeLayoutYy,
          rgTextLayout, rlFormatDate, rlFormatTime, tvAutomaticDate, tvAutomaticTime, tvFormatDate,
          tvFormatTime, tvStyleGroup, tvTimeGroup);
    }
    // Example: with rg_text_layout absent, the break leaves id as R.id.rg_text_layout, and the
    // message ends with its package:id/rg_text_layout resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
