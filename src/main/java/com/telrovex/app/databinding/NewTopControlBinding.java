/*
 * Binds the new_top_control layout, whose root is a RelativeLayout holding five ImageViews and one
 * TextView, and exposes each as a final field. inflate creates the tree and forwards it to bind.
 * bind resolves the six children by id in turn and calls the private constructor only when all
 * were found. getRoot returns the root typed as RelativeLayout.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class NewTopControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clearAll;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLabelSetting;

  @NonNull
  public final ImageView topivRedo;

  @NonNull
  public final ImageView topivRevoke;

  @NonNull
  public final TextView tvProportion;

  /**
   * Private, so every instance comes from bind with all six views already checked for null.
   */
  private NewTopControlBinding(@NonNull RelativeLayout rootView, @NonNull ImageView clearAll,
      @NonNull ImageView ivBack, @NonNull ImageView ivLabelSetting, @NonNull ImageView topivRedo,
      @NonNull ImageView topivRevoke, @NonNull TextView tvProportion) {
    this.rootView = rootView;
    this.clearAll = clearAll;
    this.ivBack = ivBack;
    this.ivLabelSetting = ivLabelSetting;
    this.topivRedo = topivRedo;
    this.topivRevoke = topivRevoke;
    this.tvProportion = tvProportion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewTopControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewTopControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated RelativeLayout, not the parent, is passed to bind.
    View root = inflater.inflate(R.layout.new_top_control, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewTopControlBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // Lookups stop at the first missing view; for example, if only topiv_redo is absent,
    // clear_all, iv_back and iv_label_setting are found first, id is then R.id.topiv_redo, and
    // that name goes into the exception.
    missingId: {
      id = R.id.clear_all;
      ImageView clearAll = rootView.findViewById(id);
      if (clearAll == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_label_setting;
      ImageView ivLabelSetting = rootView.findViewById(id);
      if (ivLabelSetting == null) {
        break missingId;
      }

      id = R.id.topiv_redo;
      ImageView topivRedo = rootView.findViewById(id);
      if (topivRedo == null) {
        break missingId;
      }

      id = R.id.topiv_revoke;
      ImageView topivRevoke = rootView.findViewById(id);
      if (topivRevoke == null) {
        break missingId;
      }

      id = R.id.tv_proportion;
      TextView tvProportion = rootView.findViewById(id);
      if (tvProportion == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout, but only after
      // all six children were found.
      return new NewTopControlBinding((RelativeLayout) rootView, clearAll, ivBack, ivLabelSetting,
          topivRedo, topivRevoke, tvProportion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
