/*
 * Binds the activity_er layout's two TextViews and three RadioGroups, under a LinearLayout root,
 * into final fields. bind finds each required id under the root in a fixed order. It builds the
 * binding only when all five are present; otherwise it throws with the name of the first one
 * absent. The inflate methods inflate the layout and then call bind.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ActivityErBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView huifuErus;

  @NonNull
  public final RadioGroup radio1;

  @NonNull
  public final RadioGroup radio3;

  @NonNull
  public final RadioGroup rgAttrs;

  @NonNull
  public final TextView tvAttrs;

  private ActivityErBinding(@NonNull LinearLayout rootView, @NonNull TextView huifuErus,
      @NonNull RadioGroup radio1, @NonNull RadioGroup radio3, @NonNull RadioGroup rgAttrs,
      @NonNull TextView tvAttrs) {
    this.rootView = rootView;
    this.huifuErus = huifuErus;
    this.radio1 = radio1;
    this.radio3 = radio3;
    this.rgAttrs = rgAttrs;
    this.tvAttrs = tvAttrs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added with addView when attachToParent is true; parent must not
    // be null in that case.
    View root = inflater.inflate(R.layout.activity_er, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run huifu_erus, radio1, radio3, rg_attrs, tv_attrs. The first null result ends the
   * block with id still holding that view's id.
   */
  @NonNull
  public static ActivityErBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.huifu_erus;
      TextView huifuErus = rootView.findViewById(id);
      if (huifuErus == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioGroup radio1 = rootView.findViewById(id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioGroup radio3 = rootView.findViewById(id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.rg_attrs;
      RadioGroup rgAttrs = rootView.findViewById(id);
      if (rgAttrs == null) {
        break missingId;
      }

      id = R.id.tv_attrs;
      TextView tvAttrs = rootView.findViewById(id);
      if (tvAttrs == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups succeed. A non-LinearLayout root that
      // also lacks a child therefore reports the missing id rather than a ClassCastException.
      return new ActivityErBinding((LinearLayout) rootView, huifuErus, radio1, radio3, rgAttrs,
          tvAttrs);
    }
    // For example, if only rg_attrs is absent, the message ends with com.telrovex.app:id/rg_attrs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
