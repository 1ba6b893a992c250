/*
 * Binds the include_break_title layout, a RelativeLayout root with an ImageView and two TextViews,
 * to final typed fields. Either inflate overload creates the tree and passes it to bind, which
 * resolves iv_back, tv_break_settings and tv_break_title in order and throws a
 * NullPointerException carrying the first absent id's resource name. It shares its three ids with
 * IncludeActionbarWhiteBinding but inflates a different layout resource.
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

public final class IncludeBreakTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvBreakSettings;

  @NonNull
  public final TextView tvBreakTitle;

  /**
   * Private; bind is the only caller and passes only views it has found non-null.
   */
  private IncludeBreakTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvBreakSettings, @NonNull TextView tvBreakTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvBreakSettings = tvBreakSettings;
    this.tvBreakTitle = tvBreakTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBreakTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBreakTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; when attachToParent is true, addView attaches the
    // root and a null parent fails there.
    View root = inflater.inflate(R.layout.include_break_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBreakTitleBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_break_settings;
      TextView tvBreakSettings = rootView.findViewById(id);
      if (tvBreakSettings == null) {
        break missingId;
      }

      id = R.id.tv_break_title;
      TextView tvBreakTitle = rootView.findViewById(id);
      if (tvBreakTitle == null) {
        break missingId;
      }

      return new IncludeBreakTitleBinding((RelativeLayout) rootView, ivBack, tvBreakSettings,
          tvBreakTitle);
    }
    // If iv_back is found but tv_break_settings is not, id still holds R.id.tv_break_settings and
    // that resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
