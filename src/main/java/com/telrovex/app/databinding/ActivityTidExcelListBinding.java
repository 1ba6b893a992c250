/*
 * Gives typed access to the activity_tid_excel_list layout, whose root is a LinearLayout holding a
 * RecyclerView. The inflate overloads build the tree and pass its root to bind, which checks the
 * one looked-up child and throws naming its id if it is absent.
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

public final class ActivityTidExcelListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTidExcelList;

  @NonNull
  public final RecyclerView rvRecyclerView;

  private ActivityTidExcelListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTidExcelList, @NonNull RecyclerView rvRecyclerView) {
    this.rootView = rootView;
    this.llTidExcelList = llTidExcelList;
    this.rvRecyclerView = rvRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTidExcelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTidExcelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tid_excel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTidExcelListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // No lookup here: llTidExcelList is the root itself, so it and rootView refer to the same
      // object and this step cannot break out of the block; a root that is not a LinearLayout
      // fails this cast.
      LinearLayout llTidExcelList = (LinearLayout) rootView;

      // rv_recycler_view is the only id checked, so it is the only id the exception can name.
      id = R.id.rv_recycler_view;
      RecyclerView rvRecyclerView = rootView.findViewById(id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      return new ActivityTidExcelListBinding((LinearLayout) rootView, llTidExcelList,
          rvRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
