/*
 * Gives typed access to the two lists in the fragment_logo_list layout, one found under
 * rv_logo_recycler_view and one under rv_navigation_recycler_view. inflate creates the layout and
 * calls bind, which resolves both in that order. A binding is returned only when both are present,
 * so callers can use both fields without null checks.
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

public final class FragmentLogoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both fields share the RecyclerView type, so they are told apart only by the ID each was found
   * under.
   */
  @NonNull
  public final RecyclerView rvLogoRecyclerView;

  @NonNull
  public final RecyclerView rvNavigationRecyclerView;

  private FragmentLogoListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLogoRecyclerView,
      @NonNull RecyclerView rvNavigationRecyclerView) {
    this.rootView = rootView;
    this.rvLogoRecyclerView = rvLogoRecyclerView;
    this.rvNavigationRecyclerView = rvNavigationRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root. With attachToParent true, the root is
    // added to parent below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_logo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing logo list ends the lookups at once, so the navigation list is checked only when
    // the logo list exists.
    missingId: {
      id = R.id.rv_logo_recycler_view;
      RecyclerView rvLogoRecyclerView = rootView.findViewById(id);
      if (rvLogoRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_navigation_recycler_view;
      RecyclerView rvNavigationRecyclerView = rootView.findViewById(id);
      if (rvNavigationRecyclerView == null) {
        break missingId;
      }

      return new FragmentLogoListBinding((LinearLayout) rootView, rvLogoRecyclerView,
          rvNavigationRecyclerView);
    }
    // id holds the ID of whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
