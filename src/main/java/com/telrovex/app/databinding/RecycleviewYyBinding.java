/*
 * Binds the recycleview_yy layout, whose LinearLayout root must contain one RecyclerView with id
 * rv_recycler_view_yy. inflate builds the tree and passes its root to bind, which either wraps the
 * root and that RecyclerView or throws a NullPointerException naming the missing id.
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

public final class RecycleviewYyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecyclerViewYy;

  private RecycleviewYyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecyclerViewYy) {
    this.rootView = rootView;
    this.rvRecyclerViewYy = rvRecyclerViewYy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleviewYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleviewYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned. If attachToParent is true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.recycleview_yy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleviewYyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_recycler_view_yy;
      RecyclerView rvRecyclerViewYy = rootView.findViewById(id);
      if (rvRecyclerViewYy == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new RecycleviewYyBinding((LinearLayout) rootView, rvRecyclerViewYy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
