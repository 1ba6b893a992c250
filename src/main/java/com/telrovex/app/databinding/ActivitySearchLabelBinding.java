/*
 * Binds the activity_search_label layout, a LinearLayout root with one RecyclerView child, to
 * typed fields. inflate always inflates without attaching and then calls bind. bind checks the
 * single lookup and throws with its resource name if the list view is absent.
 */
package com.telrovex.app.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

@SuppressLint("NonConstantResourceId")
public final class ActivitySearchLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSearchLabel;

  @NonNull
  public final RecyclerView rvRecyclerView;

  private ActivitySearchLabelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSearchLabel, @NonNull RecyclerView rvRecyclerView) {
    this.rootView = rootView;
    this.llSearchLabel = llSearchLabel;
    this.rvRecyclerView = rvRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the layout params here. The root is added to parent
    // by hand afterwards, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself fills llSearchLabel without a lookup, so llSearchLabel and getRoot return
      // the same object. No null check follows, so only the RecyclerView lookup can reach the
      // error path.
      LinearLayout llSearchLabel = (LinearLayout) rootView;

      id = R.id.rv_recycler_view;
      RecyclerView rvRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      return new ActivitySearchLabelBinding((LinearLayout) rootView, llSearchLabel, rvRecyclerView);
    }
    // id always holds the RecyclerView's ID here, because that is the only lookup that can break
    // out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
