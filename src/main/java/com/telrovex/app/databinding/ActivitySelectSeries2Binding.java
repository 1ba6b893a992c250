/*
 * Binds the activity_select_series2 layout to typed fields: a LinearLayout root holding a back
 * image, a RecyclerView, a SwipeRefreshLayout and two text views. Both inflate overloads end in
 * bind. bind looks up the children by ID, builds the binding only when every one is found, and
 * otherwise throws naming the first missing ID. The root is cast to LinearLayout and stored twice,
 * as the private root and as llSelectSeries.
 */
package com.telrovex.app.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

@SuppressLint("NonConstantResourceId")
public final class ActivitySelectSeries2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSelectSeries;

  @NonNull
  public final RecyclerView selectSeriesRv;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvBreakTitle;

  @NonNull
  public final TextView tvSkip;

  /**
   * Private, so bind is the only way to build an instance. It stores the views bind has already
   * checked and does no checks of its own.
   */
  private ActivitySelectSeries2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llSelectSeries, @NonNull RecyclerView selectSeriesRv,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvBreakTitle,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llSelectSeries = llSelectSeries;
    this.selectSeriesRv = selectSeriesRv;
    this.swipeLayout = swipeLayout;
    this.tvBreakTitle = tvBreakTitle;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSeries2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so that bind receives the layout root rather than parent. Passing
   * attachToParent true with a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static ActivitySelectSeries2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_series2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSeries2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // The root is used directly here, with no null check, so this line cannot reach the error
      // path. A root of another type fails with ClassCastException.
      LinearLayout llSelectSeries = (LinearLayout) rootView;

      id = R.id.select_series_rv;
      RecyclerView selectSeriesRv = (RecyclerView) rootView.findViewById(id);
      if (selectSeriesRv == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under the root, so this view is found even if it
      // is nested inside another container.
      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_break_title;
      TextView tvBreakTitle = (TextView) rootView.findViewById(id);
      if (tvBreakTitle == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = (TextView) rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      return new ActivitySelectSeries2Binding((LinearLayout) rootView, ivBack, llSelectSeries,
          selectSeriesRv, swipeLayout, tvBreakTitle, tvSkip);
    }
    // Reached only through a break. When several views are missing, the message names the first
    // one in lookup order, which starts with the back image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
