/*
 * Binds the activity_language_management layout: its LinearLayout root, exposed both by getRoot
 * and as llLanguageManagement, and one RecyclerView found by ID. inflate creates the view tree,
 * and bind checks the single lookup and throws if the RecyclerView is absent.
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

public final class ActivityLanguageManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLanguageManagement;

  @NonNull
  public final RecyclerView rvRecyclerView;

  private ActivityLanguageManagementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLanguageManagement, @NonNull RecyclerView rvRecyclerView) {
    this.rootView = rootView;
    this.llLanguageManagement = llLanguageManagement;
    this.rvRecyclerView = rvRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_language_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageManagementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root itself, so it is the same object as rootView and needs no null check.
      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llLanguageManagement = (LinearLayout) rootView;

      id = R.id.rv_recycler_view;
      RecyclerView rvRecyclerView = rootView.findViewById(id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      return new ActivityLanguageManagementBinding((LinearLayout) rootView,
          llLanguageManagement, rvRecyclerView);
    }
    // id is assigned before the RecyclerView lookup, which is the only path that can break out of
    // the block, so it is always set here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
