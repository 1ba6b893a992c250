/*
 * Binds a LinearLayout-rooted item that pairs an ImageView with a TextView. inflate builds the
 * tree and hands its root to bind. bind looks up the image and then the text by ID. If either is
 * absent it throws a NullPointerException naming that ID; otherwise it returns an immutable
 * binding.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ItemBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final TextView tvBottom;

  private ItemBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBottom,
      @NonNull TextView tvBottom) {
    this.rootView = rootView;
    this.ivBottom = ivBottom;
    this.tvBottom = tvBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to derive layout params, and addView below attaches the root on
    // request; with attachToParent true and a null parent, that call fails.
    View root = inflater.inflate(R.layout.item_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup records its ID before searching, so the failure path below reports exactly the
      // view that was null.
      id = R.id.iv_bottom;
      ImageView ivBottom = rootView.findViewById(id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      // Casting the root ties this binding to a LinearLayout root; the found children are stored
      // unchanged.
      return new ItemBottomBinding((LinearLayout) rootView, ivBottom, tvBottom);
    }
    // Reached only through break, since a successful bind returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
