/*
 * Binds the three child views of an item layout into final fields so callers reach them without
 * repeated lookups. Either inflate overload builds the hierarchy from R.layout.layout_attr_excel
 * and hands it to bind. Callers with an existing view can call bind directly. bind finds each
 * child by id and fails on the first one that is absent, so a built instance holds no null view.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeImageView;
import com.telrovex.app.R;
import com.telrovex.app.view.WHFrameLayout;

public final class ItemOptionMylogoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the ImageView whose id is R.id.META; the id looked up in bind decides which view this
   * is, not the field's name.
   */
  @NonNull
  public final ImageView LogoIcon;

  /**
   * Holds the view found under R.id.accelerate, typed as the app's WHFrameLayout.
   */
  @NonNull
  public final WHFrameLayout WHFrameLayout;

  @NonNull
  public final ShapeImageView myLogoDelete;

  private ItemOptionMylogoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView LogoIcon,
      @NonNull WHFrameLayout WHFrameLayout, @NonNull ShapeImageView myLogoDelete) {
    this.rootView = rootView;
    this.LogoIcon = LogoIcon;
    this.WHFrameLayout = WHFrameLayout;
    this.myLogoDelete = myLogoDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionMylogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent only supplies layout parameters, then adds
   * the root itself when asked. Passing true with a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static ItemOptionMylogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_attr_excel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up META, accelerate and none in that order; id keeps the last one tried, so a break
   * reports the first missing view. A root that is not a RelativeLayout throws ClassCastException
   * only after all three are found.
   */
  @NonNull
  public static ItemOptionMylogoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.META;
      ImageView LogoIcon = rootView.findViewById(id);
      if (LogoIcon == null) {
        break missingId;
      }

      id = R.id.accelerate;
      WHFrameLayout WHFrameLayout = rootView.findViewById(id);
      if (WHFrameLayout == null) {
        break missingId;
      }

      id = R.id.none;
      ShapeImageView myLogoDelete = rootView.findViewById(id);
      if (myLogoDelete == null) {
        break missingId;
      }

      return new ItemOptionMylogoBinding((RelativeLayout) rootView, LogoIcon, WHFrameLayout,
          myLogoDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
