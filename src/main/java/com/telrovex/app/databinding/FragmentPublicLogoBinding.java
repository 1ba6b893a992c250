/*
 * Binds the imag_layout layout to a LinearLayout root and two RecyclerViews. The root is exposed
 * both through getRoot and through the public fragmentPublic field. inflate hands the new tree to
 * bind, which throws with the resource name of the first RecyclerView ID it cannot find.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class FragmentPublicLogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentPublic;

  @NonNull
  public final RecyclerView rvLogo;

  @NonNull
  public final RecyclerView rvLogoTwoClass;

  private FragmentPublicLogoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentPublic, @NonNull RecyclerView rvLogo,
      @NonNull RecyclerView rvLogoTwoClass) {
    this.rootView = rootView;
    this.fragmentPublic = fragmentPublic;
    this.rvLogo = rvLogo;
    this.rvLogoTwoClass = rvLogoTwoClass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublicLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublicLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates R.layout.imag_layout, so bind expects the IDs scale and scale_scroll_wheel inside
    // that layout.
    View root = inflater.inflate(R.layout.imag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublicLogoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any ID is checked. fragmentPublic later receives this same
      // object, so no lookup exists for it.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // rvLogo comes from the view with ID scale.
      id = R.id.scale;
      RecyclerView rvLogo = rootView.findViewById(id);
      if (rvLogo == null) {
        break missingId;
      }

      // rvLogoTwoClass comes from the view with ID scale_scroll_wheel, checked only after scale
      // was found.
      id = R.id.scale_scroll_wheel;
      RecyclerView rvLogoTwoClass = rootView.findViewById(id);
      if (rvLogoTwoClass == null) {
        break missingId;
      }

      return new FragmentPublicLogoBinding((LinearLayout) rootView, linearLayout, rvLogo,
          rvLogoTwoClass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
