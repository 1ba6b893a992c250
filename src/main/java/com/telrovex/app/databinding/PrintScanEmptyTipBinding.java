/*
 * Binds the print_scan_empty_tip layout, which exposes no child views, so the binding holds only
 * its root LinearLayout. Both inflate overloads pass the inflated tree to bind. bind does no ID
 * lookups and can fail only on a null root or a root that is not a LinearLayout.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

import java.util.Objects;

public final class PrintScanEmptyTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PrintScanEmptyTipBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintScanEmptyTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintScanEmptyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only provides layout params. A true flag adds the view
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.print_scan_empty_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintScanEmptyTipBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is bind's only validation. A null root throws
    // NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    return new PrintScanEmptyTipBinding((LinearLayout) rootView);
  }
}
