/*
 * Wraps a FrameLayout root and its one ImageView, found under R.id.META, giving callers typed
 * access to both. inflate builds the views from R.layout.layout_attr_image and always passes them
 * to bind for the lookup.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ItemOptionPublicLogoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView LogoIcon;

  private ItemOptionPublicLogoBinding(@NonNull FrameLayout rootView, @NonNull ImageView LogoIcon) {
    this.rootView = rootView;
    this.LogoIcon = LogoIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionPublicLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the parent only shapes layout parameters; attaching happens
   * here alone and needs a non-null parent.
   */
  @NonNull
  public static ItemOptionPublicLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_attr_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing META view leaves the labeled block and throws NullPointerException naming that
   * resource. Otherwise the root is cast to FrameLayout, which throws ClassCastException for any
   * other root type.
   */
  @NonNull
  public static ItemOptionPublicLogoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.META;
      ImageView LogoIcon = rootView.findViewById(id);
      if (LogoIcon == null) {
        break missingId;
      }

      return new ItemOptionPublicLogoBinding((FrameLayout) rootView, LogoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
