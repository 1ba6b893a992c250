/*
 * Binds R.layout.dialog_bottom_anti_white, a LinearLayout root holding an ImageView with id
 * ivCloseWindow and a ShapeTextView from the hjq shape library with id tvSure, into one holder
 * object. inflate creates the tree and delegates to bind. bind checks ivCloseWindow first, then
 * tvSure, and throws a NullPointerException naming the first id it does not find.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.telrovex.app.R;

public final class DialogBottomAntiWhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseWindow;

  @NonNull
  public final ShapeTextView tvSure;

  private DialogBottomAntiWhiteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCloseWindow, @NonNull ShapeTextView tvSure) {
    this.rootView = rootView;
    this.ivCloseWindow = ivCloseWindow;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form leaves the view detached and without layout parameters derived from a
   * parent.
   */
  @NonNull
  public static DialogBottomAntiWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomAntiWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_anti_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomAntiWhiteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.ivCloseWindow;
      ImageView ivCloseWindow = rootView.findViewById(id);
      if (ivCloseWindow == null) {
        break missingId;
      }

      id = R.id.tvSure;
      // findViewById is generic, so the result is cast to ShapeTextView on assignment; a view with
      // this id but of another type throws ClassCastException here instead of breaking to the
      // missing-id report.
      ShapeTextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      return new DialogBottomAntiWhiteBinding((LinearLayout) rootView, ivCloseWindow, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
