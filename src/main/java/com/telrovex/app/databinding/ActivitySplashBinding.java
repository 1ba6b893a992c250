/*
 * Binds the activity_splash layout, whose root must be a RelativeLayout, to typed references for
 * two ImageViews and one TextView. inflate builds the tree, and bind checks each id in turn,
 * throwing a NullPointerException that names the first id not found.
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

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView logoIcon;

  /**
   * This field is declared as an ImageView, so the view with id tip_text must be an ImageView or
   * the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tipText;

  @NonNull
  public final TextView tvGlobalIdentification;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView logoIcon,
      @NonNull ImageView tipText, @NonNull TextView tvGlobalIdentification) {
    this.rootView = rootView;
    this.logoIcon = logoIcon;
    this.tipText = tipText;
    this.tvGlobalIdentification = tvGlobalIdentification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, and parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.logo_icon;
      ImageView logoIcon = (ImageView) rootView.findViewById(id);
      if (logoIcon == null) {
        break missingId;
      }

      id = R.id.tip_text;
      ImageView tipText = (ImageView) rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tv_global_identification;
      TextView tvGlobalIdentification = (TextView) rootView.findViewById(id);
      if (tvGlobalIdentification == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new ActivitySplashBinding((RelativeLayout) rootView, logoIcon, tipText,
          tvGlobalIdentification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
