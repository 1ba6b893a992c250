/*
 * Binds the activity_national_region layout, a LinearLayout root with one RecyclerView. bind fills
 * llNationalRegion with the root itself and looks up only rv_recycler_view. If that view is
 * missing, it throws a NullPointerException naming its ID.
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

public final class ActivityNationalRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same reference as getRoot; bind casts the root into it instead of looking it up.
   */
  @NonNull
  public final LinearLayout llNationalRegion;

  @NonNull
  public final RecyclerView rvRecyclerView;

  private ActivityNationalRegionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNationalRegion, @NonNull RecyclerView rvRecyclerView) {
    this.rootView = rootView;
    this.llNationalRegion = llNationalRegion;
    this.rvRecyclerView = rvRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNationalRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNationalRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so layout params come from it; attachToParent true
    // requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_national_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNationalRegionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before the lookup, so a root that is not a LinearLayout fails with ClassCastException
      // before rv_recycler_view is checked.
      LinearLayout llNationalRegion = (LinearLayout) rootView;

      id = R.id.rv_recycler_view;
      RecyclerView rvRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      return new ActivityNationalRegionBinding((LinearLayout) rootView, llNationalRegion,
          rvRecyclerView);
    }
    // Reached only when rv_recycler_view is missing, so this message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
