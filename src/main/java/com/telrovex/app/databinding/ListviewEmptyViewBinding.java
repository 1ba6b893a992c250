/*
 * Wraps the listview_empty_view layout, whose root is a LinearLayout and whose children are not
 * referenced by id, so the binding carries only that root. bind performs no lookups; it only
 * null-checks and casts the view it is given.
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

public final class ListviewEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListviewEmptyViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned; the parent, if any, only sets its
    // layout params.
    View root = inflater.inflate(R.layout.listview_empty_view, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewEmptyViewBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView, instead of one with no
    // message; with no children to search, the only other failure is the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ListviewEmptyViewBinding((LinearLayout) rootView);
  }
}
