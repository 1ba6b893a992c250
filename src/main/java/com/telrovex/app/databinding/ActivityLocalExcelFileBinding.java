/*
 * Binds the activity_local_excel_file layout: the LinearLayout root, which is also exposed as
 * llLocalExcelFile, a RecyclerView, and a SmartRefreshLayout from the SmartRefreshLayout library.
 * inflate builds the tree and passes its root to bind, which resolves both views by ID under the
 * root and returns them together in one instance.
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

public final class ActivityLocalExcelFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLocalExcelFile;

  @NonNull
  public final RecyclerView rvRecyclerView;

  /**
   * Typed as the library's SmartRefreshLayout class, so the view with this ID must be of that
   * class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout srlSmartRefreshLayout;

  private ActivityLocalExcelFileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLocalExcelFile, @NonNull RecyclerView rvRecyclerView,
      @NonNull SmartRefreshLayout srlSmartRefreshLayout) {
    this.rootView = rootView;
    this.llLocalExcelFile = llLocalExcelFile;
    this.rvRecyclerView = rvRecyclerView;
    this.srlSmartRefreshLayout = srlSmartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalExcelFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalExcelFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters without
    // attaching; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_local_excel_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalExcelFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      LinearLayout llLocalExcelFile = (LinearLayout) rootView;

      // The RecyclerView is looked up first and then the refresh layout, so if both are absent
      // only rv_recycler_view is named in the exception.
      id = R.id.rv_recycler_view;
      RecyclerView rvRecyclerView = rootView.findViewById(id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.srl_smart_refresh_layout;
      SmartRefreshLayout srlSmartRefreshLayout = rootView.findViewById(id);
      if (srlSmartRefreshLayout == null) {
        break missingId;
      }

      return new ActivityLocalExcelFileBinding((LinearLayout) rootView, llLocalExcelFile,
          rvRecyclerView, srlSmartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
