/*
 * Binds the views of the activity_print_settings_yy layout to final fields, so a screen can reach
 * them by name. The inflate overloads inflate that layout and pass its root to bind, which finds
 * each required child by id. bind stops at the first one that is absent and throws a
 * NullPointerException naming it. llGraffitiYy is the root itself rather than a lookup, while
 * homePrint here is a RelativeLayout found by id.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ActivityPrintSettingsYyBinding implements ViewBinding {
  /**
   * Same object as llGraffitiYy, since bind uses the supplied view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout homePrint;

  @NonNull
  public final ImageView jiaS;

  @NonNull
  public final ImageView jianS;

  @NonNull
  public final LinearLayout llGraffitiYy;

  @NonNull
  public final RadioButton rbBlankLess;

  @NonNull
  public final RadioButton rbBlankMany;

  @NonNull
  public final RadioButton rbBlankNormal;

  @NonNull
  public final RadioGroup rgBlankArea;

  @NonNull
  public final LinearLayout rlDibian;

  @NonNull
  public final Switch switchHighlight;

  @NonNull
  public final TextView textS;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Despite the tv prefix this is an AppCompatSeekBar, so its state is read as a progress value,
   * not as text.
   */
  @NonNull
  public final AppCompatSeekBar tvPrintDensity;

  @NonNull
  public final TextView tvSTag;

  @NonNull
  public final TextView tvValue;

  /**
   * Private, so only bind can create an instance, and only after all lookups succeed; several
   * arguments share a type, so their order must follow the field list.
   */
  private ActivityPrintSettingsYyBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout homePrint, @NonNull ImageView jiaS, @NonNull ImageView jianS,
      @NonNull LinearLayout llGraffitiYy, @NonNull RadioButton rbBlankLess,
      @NonNull RadioButton rbBlankMany, @NonNull RadioButton rbBlankNormal,
      @NonNull RadioGroup rgBlankArea, @NonNull LinearLayout rlDibian,
      @NonNull Switch switchHighlight, @NonNull TextView textS, @NonNull TextView tvConfirm,
      @NonNull AppCompatSeekBar tvPrintDensity, @NonNull TextView tvSTag,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.homePrint = homePrint;
    this.jiaS = jiaS;
    this.jianS = jianS;
    this.llGraffitiYy = llGraffitiYy;
    this.rbBlankLess = rbBlankLess;
    this.rbBlankMany = rbBlankMany;
    this.rbBlankNormal = rbBlankNormal;
    this.rgBlankArea = rgBlankArea;
    this.rlDibian = rlDibian;
    this.switchHighlight = switchHighlight;
    this.textS = textS;
    this.tvConfirm = tvConfirm;
    this.tvPrintDensity = tvPrintDensity;
    this.tvSTag = tvSTag;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintSettingsYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintSettingsYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done once by addView below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_print_settings_yy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintSettingsYyBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the view being searched for, skipping the
    // return and reaching the exception.
    missingId: {
      id = R.id.home_print;
      // Unlike in the print layout binding, homePrint is a child located by id and typed
      // RelativeLayout, so it can be missing and trigger the error.
      RelativeLayout homePrint = rootView.findViewById(id);
      if (homePrint == null) {
        break missingId;
      }

      id = R.id.jia_s;
      ImageView jiaS = rootView.findViewById(id);
      if (jiaS == null) {
        break missingId;
      }

      id = R.id.jian_s;
      ImageView jianS = rootView.findViewById(id);
      if (jianS == null) {
        break missingId;
      }

      // No lookup here: the root is reused, so this step cannot trigger the missing-id error.
      LinearLayout llGraffitiYy = (LinearLayout) rootView;

      id = R.id.rb_blank_less;
      RadioButton rbBlankLess = rootView.findViewById(id);
      if (rbBlankLess == null) {
        break missingId;
      }

      id = R.id.rb_blank_many;
      RadioButton rbBlankMany = rootView.findViewById(id);
      if (rbBlankMany == null) {
        break missingId;
      }

      id = R.id.rb_blank_normal;
      RadioButton rbBlankNormal = rootView.findViewById(id);
      if (rbBlankNormal == null) {
        break missingId;
      }

      id = R.id.rg_blank_area;
      RadioGroup rgBlankArea = rootView.findViewById(id);
      if (rgBlankArea == null) {
        break missingId;
      }

      id = R.id.rl_dibian;
      LinearLayout rlDibian = rootView.findViewById(id);
      if (rlDibian == null) {
        break missingId;
      }

      id = R.id.switchHighlight;
      Switch switchHighlight = rootView.findViewById(id);
      if (switchHighlight == null) {
        break missingId;
      }

      id = R.id.text_s;
      TextView textS = rootView.findViewById(id);
      if (textS == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_print_density;
      // The generic findViewById casts to AppCompatSeekBar, so a different widget under
      // tv_print_density fails with ClassCastException, not the missing-id message.
      AppCompatSeekBar tvPrintDensity = rootView.findViewById(id);
      if (tvPrintDensity == null) {
        break missingId;
      }

      id = R.id.tv_s_tag;
      TextView tvSTag = rootView.findViewById(id);
      if (tvSTag == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      return new ActivityPrintSettingsYyBinding((LinearLayout) rootView, homePrint, jiaS, jianS,
          llGraffitiYy, rbBlankLess, rbBlankMany, rbBlankNormal, rgBlankArea, rlDibian,
          switchHighlight, textS, tvConfirm, tvPrintDensity, tvSTag, tvValue);
    }
    // getResourceName gives the full name of the last attempted id, such as one ending in
    // id/tv_value if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
