/*
 * Binds the include_actionbar_white layout, whose root is a RelativeLayout, to typed fields for an
 * ImageView and two TextViews. inflate builds the tree and calls bind, which finds iv_back,
 * tv_break_settings and tv_break_title in that order and throws a NullPointerException naming the
 * first absent one. IncludeBreakTitleBinding looks up the same three ids from include_break_title,
 * so each holder stays tied to its own layout file.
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

public final class IncludeActionbarWhiteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvBreakSettings;

  @NonNull
  public final TextView tvBreakTitle;

  /**
   * Private; only bind calls it, after all three lookups succeeded.
   */
  private IncludeActionbarWhiteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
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
  public static IncludeActionbarWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeActionbarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is a separate step and, when requested, needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.include_actionbar_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeActionbarWhiteBinding bind(@NonNull View rootView) {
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

      // The RelativeLayout cast runs only after the three lookups, so a root of another type fails
      // here with ClassCastException.
      return new IncludeActionbarWhiteBinding((RelativeLayout) rootView, ivBack, tvBreakSettings,
          tvBreakTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
