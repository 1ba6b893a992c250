/*
 * Wraps the fragment_template_list layout, whose root must be a LinearLayout, and exposes typed
 * references to its RecyclerView and SwipeRefreshLayout. Both inflate overloads lead into bind,
 * which looks up each required child by id and either builds the holder or throws naming the first
 * absent id.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class FragmentTemplateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTemplateRecyclerView;

  @NonNull
  public final SwipeRefreshLayout srlRefreshLayout;

  private FragmentTemplateListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTemplateRecyclerView, @NonNull SwipeRefreshLayout srlRefreshLayout) {
    this.rootView = rootView;
    this.rvTemplateRecyclerView = rvTemplateRecyclerView;
    this.srlRefreshLayout = srlRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from parent without adding it; the addView below attaches only when asked, and needs a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_template_recycler_view;
      RecyclerView rvTemplateRecyclerView = rootView.findViewById(id);
      if (rvTemplateRecyclerView == null) {
        break missingId;
      }

      id = R.id.srl_refresh_layout;
      SwipeRefreshLayout srlRefreshLayout = rootView.findViewById(id);
      if (srlRefreshLayout == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root of another type fails here with
      // ClassCastException.
      return new FragmentTemplateListBinding((LinearLayout) rootView, rvTemplateRecyclerView,
          srlRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
