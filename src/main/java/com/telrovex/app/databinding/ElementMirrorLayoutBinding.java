/*
 * Binds the element_mirror_layout resource. Inflate creates the tree and bind resolves two
 * RadioButtons, their RadioGroup and an inner LinearLayout by ID, keeping them beside the
 * LinearLayout root. Every field is set once in the private constructor and never changes
 * afterward. A missing ID makes bind throw before any binding exists.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ElementMirrorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbMirror1;

  @NonNull
  public final RadioButton rbMirror2;

  @NonNull
  public final RadioGroup rgMirror;

  @NonNull
  public final LinearLayout rgmirrorLinearLayout;

  /**
   * Private, so instances come only from bind after all four lookups have succeeded.
   */
  private ElementMirrorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbMirror1, @NonNull RadioButton rbMirror2, @NonNull RadioGroup rgMirror,
      @NonNull LinearLayout rgmirrorLinearLayout) {
    this.rootView = rootView;
    this.rbMirror1 = rbMirror1;
    this.rbMirror2 = rbMirror2;
    this.rgMirror = rgMirror;
    this.rgmirrorLinearLayout = rgmirrorLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementMirrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementMirrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. attachToParent decides whether addView runs, and that call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.element_mirror_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementMirrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. The first null jumps past the return, with id set to the
    // failing resource ID.
    missingId: {
      id = R.id.rb_mirror1;
      // The buttons are found from the root rather than from rgMirror, so they are located
      // wherever they sit in the tree.
      RadioButton rbMirror1 = rootView.findViewById(id);
      if (rbMirror1 == null) {
        break missingId;
      }

      id = R.id.rb_mirror2;
      RadioButton rbMirror2 = rootView.findViewById(id);
      if (rbMirror2 == null) {
        break missingId;
      }

      id = R.id.rg_mirror;
      RadioGroup rgMirror = rootView.findViewById(id);
      if (rgMirror == null) {
        break missingId;
      }

      id = R.id.rgmirror_linear_layout;
      LinearLayout rgmirrorLinearLayout = rootView.findViewById(id);
      if (rgmirrorLinearLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up. A different root class throws ClassCastException here.
      return new ElementMirrorLayoutBinding((LinearLayout) rootView, rbMirror1, rbMirror2, rgMirror,
          rgmirrorLinearLayout);
    }
    // Turns the numeric ID into its resource name so the exception names the view, such as an
    // entry ending in id/rg_mirror.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
