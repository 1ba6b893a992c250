/*
 * Holds typed references to the imag_layout layout: a LinearLayout root and twenty-five children,
 * among them a seek bar, check boxes, switches, image views, text views and nested layouts.
 * inflate creates the view tree and hands its root to bind, which resolves each child by id in a
 * fixed order and stops at the first absent one, reporting its resource name in a
 * NullPointerException. Because construction happens only inside bind, every public field of a
 * returned instance is non-null and, being final, stays fixed for the holder's lifetime.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ImagLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSeekBar grayseek;

  /**
   * Not looked up by id: bind assigns the root view itself here, so imagLayout and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout imagLayout;

  @NonNull
  public final ImageView imgGrayLevelAdd;

  @NonNull
  public final ImageView imgGrayLevelSub;

  @NonNull
  public final CheckBox isprint;

  @NonNull
  public final CheckBox isscale;

  @NonNull
  public final ImageView ivScanGetContent;

  @NonNull
  public final ImageView jiaHBitmap;

  @NonNull
  public final ImageView jiaWBimap;

  @NonNull
  public final ImageView jiaXBitmap;

  @NonNull
  public final ImageView jiaYBitmap;

  @NonNull
  public final ImageView jianHBitmap;

  @NonNull
  public final ImageView jianWBitmap;

  @NonNull
  public final ImageView jianXBitmap;

  @NonNull
  public final ImageView jianYBitmap;

  /**
   * Typed only as View, so callers get no widget-specific methods through this field, and any view
   * class declared under the id line satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAttrs;

  @NonNull
  public final LinearLayout llgrayseek;

  /**
   * Both Switch fields are android.widget.Switch; a layout that declares an unrelated switch class
   * under these ids makes bind throw ClassCastException at the assignment.
   */
  @NonNull
  public final Switch rgBlackWhite;

  @NonNull
  public final Switch rgLockRatio;

  @NonNull
  public final TextView textHBitmap;

  @NonNull
  public final TextView textWBitmap;

  @NonNull
  public final TextView textXBitmap;

  @NonNull
  public final TextView textYBitmap;

  @NonNull
  public final TextView tvGrayLevel;

  @NonNull
  public final TextView tvNow;

  /**
   * Private, with bind as its only caller; bind passes the root object twice, once as rootView and
   * once as imagLayout.
   */
  private ImagLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatSeekBar grayseek,
      @NonNull LinearLayout imagLayout, @NonNull ImageView imgGrayLevelAdd,
      @NonNull ImageView imgGrayLevelSub, @NonNull CheckBox isprint, @NonNull CheckBox isscale,
      @NonNull ImageView ivScanGetContent, @NonNull ImageView jiaHBitmap,
      @NonNull ImageView jiaWBimap, @NonNull ImageView jiaXBitmap, @NonNull ImageView jiaYBitmap,
      @NonNull ImageView jianHBitmap, @NonNull ImageView jianWBitmap,
      @NonNull ImageView jianXBitmap, @NonNull ImageView jianYBitmap, @NonNull View line,
      @NonNull LinearLayout llAttrs, @NonNull LinearLayout llgrayseek,
      @NonNull Switch rgBlackWhite, @NonNull Switch rgLockRatio, @NonNull TextView textHBitmap,
      @NonNull TextView textWBitmap, @NonNull TextView textXBitmap, @NonNull TextView textYBitmap,
      @NonNull TextView tvGrayLevel, @NonNull TextView tvNow) {
    this.rootView = rootView;
    this.grayseek = grayseek;
    this.imagLayout = imagLayout;
    this.imgGrayLevelAdd = imgGrayLevelAdd;
    this.imgGrayLevelSub = imgGrayLevelSub;
    this.isprint = isprint;
    this.isscale = isscale;
    this.ivScanGetContent = ivScanGetContent;
    this.jiaHBitmap = jiaHBitmap;
    this.jiaWBimap = jiaWBimap;
    this.jiaXBitmap = jiaXBitmap;
    this.jiaYBitmap = jiaYBitmap;
    this.jianHBitmap = jianHBitmap;
    this.jianWBitmap = jianWBitmap;
    this.jianXBitmap = jianXBitmap;
    this.jianYBitmap = jianYBitmap;
    this.line = line;
    this.llAttrs = llAttrs;
    this.llgrayseek = llgrayseek;
    this.rgBlackWhite = rgBlackWhite;
    this.rgLockRatio = rgLockRatio;
    this.textHBitmap = textHBitmap;
    this.textWBitmap = textWBitmap;
    this.textXBitmap = textXBitmap;
    this.textYBitmap = textYBitmap;
    this.tvGrayLevel = tvGrayLevel;
    this.tvNow = tvNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done separately below,
    // and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.imag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent only the earliest is
      // reported; with both isprint and tv_now missing, id still holds R.id.isprint at the break
      // and that name ends up in the message.
      id = R.id.grayseek;
      // findViewById searches rootView and its descendants; the typed assignment casts the result,
      // so a view of the wrong class throws ClassCastException here rather than the
      // NullPointerException below.
      AppCompatSeekBar grayseek = rootView.findViewById(id);
      if (grayseek == null) {
        break missingId;
      }

      // The root is taken directly with no lookup or null check; this cast runs before the
      // remaining lookups, so a root that is not a LinearLayout fails with ClassCastException even
      // if later ids are also missing.
      LinearLayout imagLayout = (LinearLayout) rootView;

      id = R.id.imgGrayLevelAdd;
      ImageView imgGrayLevelAdd = rootView.findViewById(id);
      if (imgGrayLevelAdd == null) {
        break missingId;
      }

      id = R.id.imgGrayLevelSub;
      ImageView imgGrayLevelSub = rootView.findViewById(id);
      if (imgGrayLevelSub == null) {
        break missingId;
      }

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

      id = R.id.jia_h_bitmap;
      ImageView jiaHBitmap = rootView.findViewById(id);
      if (jiaHBitmap == null) {
        break missingId;
      }

      id = R.id.jia_w_bimap;
      ImageView jiaWBimap = rootView.findViewById(id);
      if (jiaWBimap == null) {
        break missingId;
      }

      id = R.id.jia_x_bitmap;
      ImageView jiaXBitmap = rootView.findViewById(id);
      if (jiaXBitmap == null) {
        break missingId;
      }

      id = R.id.jia_y_bitmap;
      ImageView jiaYBitmap = rootView.findViewById(id);
      if (jiaYBitmap == null) {
        break missingId;
      }

      id = R.id.jian_h_bitmap;
      ImageView jianHBitmap = rootView.findViewById(id);
      if (jianHBitmap == null) {
        break missingId;
      }

      id = R.id.jian_w_bitmap;
      ImageView jianWBitmap = rootView.findViewById(id);
      if (jianWBitmap == null) {
        break missingId;
      }

      id = R.id.jian_x_bitmap;
      ImageView jianXBitmap = rootView.findViewById(id);
      if (jianXBitmap == null) {
        break missingId;
      }

      id = R.id.jian_y_bitmap;
      ImageView jianYBitmap = rootView.findViewById(id);
      if (jianYBitmap == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_attrs;
      LinearLayout llAttrs = rootView.findViewById(id);
      if (llAttrs == null) {
        break missingId;
      }

      id = R.id.llgrayseek;
      LinearLayout llgrayseek = rootView.findViewById(id);
      if (llgrayseek == null) {
        break missingId;
      }

      id = R.id.rg_black_white;
      Switch rgBlackWhite = rootView.findViewById(id);
      if (rgBlackWhite == null) {
        break missingId;
      }

      id = R.id.rg_lock_ratio;
      Switch rgLockRatio = rootView.findViewById(id);
      if (rgLockRatio == null) {
        break missingId;
      }

      id = R.id.text_h_bitmap;
      TextView textHBitmap = rootView.findViewById(id);
      if (textHBitmap == null) {
        break missingId;
      }

      id = R.id.text_w_bitmap;
      TextView textWBitmap = rootView.findViewById(id);
      if (textWBitmap == null) {
        break missingId;
      }

      id = R.id.text_x_bitmap;
      TextView textXBitmap = rootView.findViewById(id);
      if (textXBitmap == null) {
        break missingId;
      }

      id = R.id.text_y_bitmap;
      TextView textYBitmap = rootView.findViewById(id);
      if (textYBitmap == null) {
        break missingId;
      }

      id = R.id.tvGrayLevel;
      TextView tvGrayLevel = rootView.findViewById(id);
      if (tvGrayLevel == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView tvNow = rootView.findViewById(id);
      if (tvNow == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null, which is what makes the
      // @NonNull annotations on the fields hold.
      return new ImagLayoutBinding((LinearLayout) rootView, grayseek, imagLayout, imgGrayLevelAdd,
          imgGrayLevelSub, isprint, isscale, ivScanGetContent, jiaHBitmap, jiaWBimap, jiaXBitmap,
          jiaYBitmap, jianHBitmap, jianWBitmap, jianXBitmap, jianYBitmap, line, llAttrs, llgrayseek,
          rgBlackWhite, rgLockRatio, textHBitmap, textWBitmap, textXBitmap, textYBitmap, tvGrayLevel,
          tvNow);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the absent
    // view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
