/*
 * Holds typed references to the views of the tab_layout_yy layout. Callers inflate it or pass an
 * existing root to bind. bind looks up six children by id, uses the root itself as llTab, and
 * either returns a fully populated binding or throws naming the first missing id. The instance
 * keeps no other state and only hands out the views it found.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class TabLayoutYyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNextPage;

  @NonNull
  public final ImageView ivPreviousPage;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RecyclerView rvRecyclerView;

  /**
   * Declared as Button, so the view with id tv_print must be a Button or a subclass of it.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button tvPrint;

  @NonNull
  public final TextView tvPrintSet;

  @NonNull
  public final TextView tvSave;

  private TabLayoutYyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNextPage,
      @NonNull ImageView ivPreviousPage, @NonNull LinearLayout llTab,
      @NonNull RecyclerView rvRecyclerView, @NonNull Button tvPrint,
      @NonNull TextView tvPrintSet, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivNextPage = ivNextPage;
    this.ivPreviousPage = ivPreviousPage;
    this.llTab = llTab;
    this.rvRecyclerView = rvRecyclerView;
    this.tvPrint = tvPrint;
    this.tvPrintSet = tvPrintSet;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutYyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return this layout's root, which bind casts to
    // LinearLayout. With attaching it would return the parent instead.
    View root = inflater.inflate(R.layout.tab_layout_yy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutYyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_next_page;
      ImageView ivNextPage = rootView.findViewById(id);
      if (ivNextPage == null) {
        break missingId;
      }

      id = R.id.iv_previous_page;
      ImageView ivPreviousPage = rootView.findViewById(id);
      if (ivPreviousPage == null) {
        break missingId;
      }

      // The root view serves as llTab directly. The cast throws ClassCastException for a
      // non-LinearLayout root, after both image lookups have passed.
      LinearLayout llTab = (LinearLayout) rootView;

      id = R.id.rv_recycler_view;
      RecyclerView rvRecyclerView = rootView.findViewById(id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_print;
      // Any view type under tv_print other than Button fails here with ClassCastException, not
      // with the missing-view error below.
      Button tvPrint = rootView.findViewById(id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_print_set;
      TextView tvPrintSet = rootView.findViewById(id);
      if (tvPrintSet == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // rootView is cast again here. It is the same object as llTab, so getRoot and llTab always
      // match.
      return new TabLayoutYyBinding((LinearLayout) rootView, ivNextPage, ivPreviousPage, llTab,
          rvRecyclerView, tvPrint, tvPrintSet, tvSave);
    }
    // The exception names only the first missing id in lookup order. If iv_next_page is absent, no
    // later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
