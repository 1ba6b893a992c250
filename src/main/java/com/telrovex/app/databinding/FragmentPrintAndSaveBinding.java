/*
 * Binds the fragment_print_and_save layout to five typed view fields under a LinearLayout root.
 * inflate builds the tree and passes it to bind. bind resolves each ID inside that tree and
 * constructs the binding only when all five are found; otherwise it throws a NullPointerException
 * carrying the first missing ID's resource name.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeButton;
import com.telrovex.app.R;

public final class FragmentPrintAndSaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnDelete;

  @NonNull
  public final CheckBox cbCheckBox;

  @NonNull
  public final RelativeLayout rlEditList;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final SwipeRefreshLayout srlRefreshLayout;

  /**
   * The constructor is reachable only from bind, so every field it stores is non-null.
   */
  private FragmentPrintAndSaveBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnDelete, @NonNull CheckBox cbCheckBox,
      @NonNull RelativeLayout rlEditList, @NonNull RecyclerView rvRecyclerView,
      @NonNull SwipeRefreshLayout srlRefreshLayout) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.cbCheckBox = cbCheckBox;
    this.rlEditList = rlEditList;
    this.rvRecyclerView = rvRecyclerView;
    this.srlRefreshLayout = srlRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrintAndSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrintAndSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies LayoutParams. The view joins parent only through the addView
    // below, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_print_and_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs are resolved within rootView's subtree in the order btn_delete, cb_check_box,
   * rl_edit_list, rv_recycler_view, srl_refresh_layout. That order decides which ID the error
   * names when several are absent.
   */
  @NonNull
  public static FragmentPrintAndSaveBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.btn_delete;
      ShapeButton btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cb_check_box;
      CheckBox cbCheckBox = rootView.findViewById(id);
      if (cbCheckBox == null) {
        break missingId;
      }

      id = R.id.rl_edit_list;
      RelativeLayout rlEditList = rootView.findViewById(id);
      if (rlEditList == null) {
        break missingId;
      }

      id = R.id.rv_recycler_view;
      RecyclerView rvRecyclerView = rootView.findViewById(id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.srl_refresh_layout;
      SwipeRefreshLayout srlRefreshLayout = rootView.findViewById(id);
      if (srlRefreshLayout == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup succeeds, so a root of another type
      // fails with ClassCastException.
      return new FragmentPrintAndSaveBinding((LinearLayout) rootView, btnDelete, cbCheckBox,
          rlEditList, rvRecyclerView, srlRefreshLayout);
    }
    // id still holds the ID whose lookup failed, and getResourceName expands it into the name
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
