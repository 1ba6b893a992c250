/*
 * Wraps the view tree of the logo_layout resource and keeps a direct, typed reference to each
 * named view in it, so callers read widgets through fields instead of repeated lookups.
 * Construction runs one way: inflate builds the tree from the layout resource and hands its root
 * to bind. bind resolves every view by id and passes them all to the private constructor. bind can
 * also be called on a tree inflated elsewhere. A binding object exists only when every required
 * view was found, which is what the @NonNull fields rely on.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class LogoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox isprint;

  @NonNull
  public final CheckBox isscale;

  @NonNull
  public final ImageView ivScanGetContent;

  @NonNull
  public final ImageView jiaHLogo;

  @NonNull
  public final ImageView jiaWLogo;

  @NonNull
  public final ImageView jiaXLogo;

  @NonNull
  public final ImageView jiaYLogo;

  @NonNull
  public final ImageView jianHLogo;

  @NonNull
  public final ImageView jianWLogo;

  @NonNull
  public final ImageView jianXLogo;

  @NonNull
  public final ImageView jianYLogo;

  @NonNull
  public final LinearLayout llAttrs;

  /**
   * Not looked up by id: bind casts the root to LinearLayout and stores it here, so this is always
   * the same view as getRoot().
   */
  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final Switch rgAntiWhite;

  @NonNull
  public final TextView textHLogo;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textWLogo;

  @NonNull
  public final TextView textXLogo;

  @NonNull
  public final TextView textYLogo;

  @NonNull
  public final TextView tvNow;

  /**
   * Only bind calls this, and only after every lookup returned a view.
   */
  private LogoLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox isprint,
      @NonNull CheckBox isscale, @NonNull ImageView ivScanGetContent, @NonNull ImageView jiaHLogo,
      @NonNull ImageView jiaWLogo, @NonNull ImageView jiaXLogo, @NonNull ImageView jiaYLogo,
      @NonNull ImageView jianHLogo, @NonNull ImageView jianWLogo, @NonNull ImageView jianXLogo,
      @NonNull ImageView jianYLogo, @NonNull LinearLayout llAttrs,
      @NonNull LinearLayout logoLayout, @NonNull Switch rgAntiWhite, @NonNull TextView textHLogo,
      @NonNull TextView textView11, @NonNull TextView textWLogo, @NonNull TextView textXLogo,
      @NonNull TextView textYLogo, @NonNull TextView tvNow) {
    this.rootView = rootView;
    this.isprint = isprint;
    this.isscale = isscale;
    this.ivScanGetContent = ivScanGetContent;
    this.jiaHLogo = jiaHLogo;
    this.jiaWLogo = jiaWLogo;
    this.jiaXLogo = jiaXLogo;
    this.jiaYLogo = jiaYLogo;
    this.jianHLogo = jianHLogo;
    this.jianWLogo = jianWLogo;
    this.jianXLogo = jianXLogo;
    this.jianYLogo = jianYLogo;
    this.llAttrs = llAttrs;
    this.logoLayout = logoLayout;
    this.rgAntiWhite = rgAntiWhite;
    this.textHLogo = textHLogo;
    this.textView11 = textView11;
    this.textWLogo = textWLogo;
    this.textXLogo = textXLogo;
    this.textYLogo = textYLogo;
    this.tvNow = tvNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, which is what bind expects; a given parent only supplies layout parameters for that
    // root.
    View root = inflater.inflate(R.layout.logo_layout, parent, false);
    // When this flag is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view by id in a fixed order and builds the binding only when all are
   * present, otherwise throws a NullPointerException naming the first missing id.
   */
  @NonNull
  public static LogoLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // A failed lookup breaks out with id still holding the missing view's id; the code after this
    // block runs only then, because success returns from inside.
    missingId: {
      id = R.id.isprint;
      CheckBox isprint = rootView.findViewById(id);
      if (isprint == null) {
        break missingId;
      }

      id = R.id.isscale;
      CheckBox isscale = rootView.findViewById(id);
      if (isscale == null) {
        break missingId;
      }

      id = R.id.iv_scan_get_content;
      ImageView ivScanGetContent = rootView.findViewById(id);
      if (ivScanGetContent == null) {
        break missingId;
      }

      id = R.id.jia_h_logo;
      ImageView jiaHLogo = rootView.findViewById(id);
      if (jiaHLogo == null) {
        break missingId;
      }

      id = R.id.jia_w_logo;
      ImageView jiaWLogo = rootView.findViewById(id);
      if (jiaWLogo == null) {
        break missingId;
      }

      id = R.id.jia_x_logo;
      ImageView jiaXLogo = rootView.findViewById(id);
      if (jiaXLogo == null) {
        break missingId;
      }

      id = R.id.jia_y_logo;
      ImageView jiaYLogo = rootView.findViewById(id);
      if (jiaYLogo == null) {
        break missingId;
      }

      id = R.id.jian_h_logo;
      ImageView jianHLogo = rootView.findViewById(id);
      if (jianHLogo == null) {
        break missingId;
      }

      id = R.id.jian_w_logo;
      ImageView jianWLogo = rootView.findViewById(id);
      if (jianWLogo == null) {
        break missingId;
      }

      id = R.id.jian_x_logo;
      ImageView jianXLogo = rootView.findViewById(id);
      if (jianXLogo == null) {
        break missingId;
      }

      id = R.id.jian_y_logo;
      ImageView jianYLogo = rootView.findViewById(id);
      if (jianYLogo == null) {
        break missingId;
      }

      id = R.id.ll_attrs;
      LinearLayout llAttrs = rootView.findViewById(id);
      if (llAttrs == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException here, after the earlier views were found and before the later ones are
      // checked.
      LinearLayout logoLayout = (LinearLayout) rootView;

      id = R.id.rg_anti_white;
      Switch rgAntiWhite = rootView.findViewById(id);
      if (rgAntiWhite == null) {
        break missingId;
      }

      id = R.id.text_h_logo;
      TextView textHLogo = rootView.findViewById(id);
      if (textHLogo == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.text_w_logo;
      TextView textWLogo = rootView.findViewById(id);
      if (textWLogo == null) {
        break missingId;
      }

      id = R.id.text_x_logo;
      TextView textXLogo = rootView.findViewById(id);
      if (textXLogo == null) {
        break missingId;
      }

      id = R.id.text_y_logo;
      TextView textYLogo = rootView.findViewById(id);
      if (textYLogo == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView tvNow = rootView.findViewById(id);
      if (tvNow == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new LogoLayoutBinding((LinearLayout) rootView, isprint, isscale, ivScanGetContent,
          jiaHLogo, jiaWLogo, jiaXLogo, jiaYLogo, jianHLogo, jianWLogo, jianXLogo, jianYLogo,
          llAttrs, logoLayout, rgAntiWhite, textHLogo, textView11, textWLogo, textXLogo, textYLogo,
          tvNow);
    }
    // Example: if only rg_anti_white is absent, every earlier lookup succeeds, id equals
    // R.id.rg_anti_white, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
