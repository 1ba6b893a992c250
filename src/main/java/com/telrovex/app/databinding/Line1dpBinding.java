/*
 * Wraps the line_1dp view tree, a LinearLayout root with no bound children, in a binding whose
 * only member is that root. inflate creates the tree, and bind checks and casts it.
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

public final class Line1dpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private Line1dpBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Line1dpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Line1dpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.line_1dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Line1dpBinding bind(@NonNull View rootView) {
    // This runtime check backs the @NonNull annotation, which does not stop a null from being
    // passed. A root that is not a LinearLayout instead fails with a ClassCastException below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new Line1dpBinding((LinearLayout) rootView);
  }
}
