/*
 * Binds the activity_excel_list_yy layout, with its search button, RecyclerView and
 * SmartRefreshLayout under a LinearLayout root, into final fields. The three child views use the
 * same ids and field names as the plain excel-list binding, but the views come from a different
 * layout resource. Both inflate methods inflate that layout and call bind. bind verifies each id
 * in turn and throws with the first one it cannot find.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityExcelListYyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearchLocalFiles;

  /**
   * Assigned from the root by cast in bind, not looked up by id, so it and getRoot() are one view.
   */
  @NonNull
  public final LinearLayout llExcelList;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final SmartRefreshLayout srlSmartRefreshLayout;

  private ActivityExcelListYyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSearchLocalFiles, @NonNull LinearLayout llExcelList,
      @NonNull RecyclerView rvRecyclerView, @NonNull SmartRefreshLayout srlSmartRefreshLayout) {
    this.rootView = rootView;
    this.btnSearchLocalFiles = btnSearchLocalFiles;
    this.llExcelList = llExcelList;
    this.rvRecyclerView = rvRecyclerView;
    this.srlSmartRefreshLayout = srlSmartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExcelListYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExcelListYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation with a parent only borrows its layout params; the view is attached later by
    // addView, so parent must exist when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_excel_list_yy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of checks decides which id an error reports: btn_search_local_files, then the root
   * cast, then rv_recycler_view, then srl_smart_refresh_layout.
   */
  @NonNull
  public static ActivityExcelListYyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_search_local_files;
      Button btnSearchLocalFiles = rootView.findViewById(id);
      if (btnSearchLocalFiles == null) {
        break missingId;
      }

      // Because this cast sits between lookups, a missing button is reported before a wrong root
      // type, while a wrong root type is reported before a missing RecyclerView.
      LinearLayout llExcelList = (LinearLayout) rootView;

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

      // Reached only when every lookup above returned non-null, which is what lets the fields
      // carry @NonNull.
      return new ActivityExcelListYyBinding((LinearLayout) rootView, btnSearchLocalFiles,
          llExcelList, rvRecyclerView, srlSmartRefreshLayout);
    }
    // For example, if only srl_smart_refresh_layout is absent, the message reads Missing required
    // view with ID: com.telrovex.app:id/srl_smart_refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
