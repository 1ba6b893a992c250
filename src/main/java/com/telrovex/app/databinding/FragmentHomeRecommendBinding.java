/*
 * Gives typed access to the fragment_home_recommend layout, which uses the same view IDs and types
 * as the fragment_home_my binding: a RecyclerView and a SmartRefreshLayout. Either inflate
 * overload hands the inflated root to bind. bind then returns a full binding or throws an
 * exception naming the first missing ID.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final SmartRefreshLayout srlSmartRefreshLayout;

  private FragmentHomeRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecyclerView,
      @NonNull SmartRefreshLayout srlSmartRefreshLayout) {
    this.rootView = rootView;
    this.rvRecyclerView = rvRecyclerView;
    this.srlSmartRefreshLayout = srlSmartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the layout_ attributes on the XML root are not applied
    // until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_recommend, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by the inflater, and it requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_recycler_view;
      RecyclerView rvRecyclerView = rootView.findViewById(id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.srl_smart_refresh_layout;
      // Looked up only after the RecyclerView is found; both must exist for a binding to be built.
      SmartRefreshLayout srlSmartRefreshLayout = rootView.findViewById(id);
      if (srlSmartRefreshLayout == null) {
        break missingId;
      }

      return new FragmentHomeRecommendBinding((LinearLayout) rootView, rvRecyclerView,
          srlSmartRefreshLayout);
    }
    // The ID name comes from the view's Resources, so the message shows a readable name instead of
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
