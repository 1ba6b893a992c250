/*
 * Binds the activity_select_series layout to typed view references. inflate turns the layout
 * resource into a view tree. bind then looks up each required child by id, checks that it is
 * present, casts it to its declared type and passes them all to the private constructor. The root
 * must be a LinearLayout, and it is exposed both through getRoot and as llSelectSeries. Every
 * reference is final and set once, so a binding object describes one inflated tree for its whole
 * life.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ActivitySelectSeriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout ll210eSeries;

  @NonNull
  public final LinearLayout ll50Series;

  @NonNull
  public final LinearLayout ll66Series;

  @NonNull
  public final LinearLayout ll80Series;

  @NonNull
  public final LinearLayout llPt801Series;

  @NonNull
  public final LinearLayout llQ1Series;

  @NonNull
  public final LinearLayout llQ20Series;

  @NonNull
  public final LinearLayout llRfidSeries;

  /**
   * This is not a child view: bind fills it with the root itself, so it refers to the same
   * LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout llSelectSeries;

  @NonNull
  public final LinearLayout llWidthSeries;

  @NonNull
  public final TextView tvBreakTitle;

  @NonNull
  public final TextView tvSkip;

  private ActivitySelectSeriesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout ll210eSeries, @NonNull LinearLayout ll50Series,
      @NonNull LinearLayout ll66Series, @NonNull LinearLayout ll80Series,
      @NonNull LinearLayout llPt801Series, @NonNull LinearLayout llQ1Series,
      @NonNull LinearLayout llQ20Series, @NonNull LinearLayout llRfidSeries,
      @NonNull LinearLayout llSelectSeries, @NonNull LinearLayout llWidthSeries,
      @NonNull TextView tvBreakTitle, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ll210eSeries = ll210eSeries;
    this.ll50Series = ll50Series;
    this.ll66Series = ll66Series;
    this.ll80Series = ll80Series;
    this.llPt801Series = llPt801Series;
    this.llQ1Series = llQ1Series;
    this.llQ20Series = llQ20Series;
    this.llRfidSeries = llRfidSeries;
    this.llSelectSeries = llSelectSeries;
    this.llWidthSeries = llWidthSeries;
    this.tvBreakTitle = tvBreakTitle;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller has to attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root rather than parent.
    // parent is still passed so the root gets layout params suited to it, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_select_series, parent, false);
    // With attachToParent true, a null parent fails here with a NullPointerException, so parent
    // may be null only when not attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSeriesBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a check breaks out of the block it still holds
    // the id of the view that was not found.
    int id;
    // Leaving this labeled block by break is the only way to reach the error path below, because a
    // full pass returns from inside it. The lookups run in a fixed order, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_210e_series;
      LinearLayout ll210eSeries = (LinearLayout) rootView.findViewById(id);
      if (ll210eSeries == null) {
        break missingId;
      }

      id = R.id.ll_50_series;
      LinearLayout ll50Series = (LinearLayout) rootView.findViewById(id);
      if (ll50Series == null) {
        break missingId;
      }

      id = R.id.ll_66_series;
      LinearLayout ll66Series = (LinearLayout) rootView.findViewById(id);
      if (ll66Series == null) {
        break missingId;
      }

      id = R.id.ll_80_series;
      LinearLayout ll80Series = (LinearLayout) rootView.findViewById(id);
      if (ll80Series == null) {
        break missingId;
      }

      id = R.id.ll_pt801_series;
      LinearLayout llPt801Series = (LinearLayout) rootView.findViewById(id);
      if (llPt801Series == null) {
        break missingId;
      }

      id = R.id.ll_q1_series;
      LinearLayout llQ1Series = (LinearLayout) rootView.findViewById(id);
      if (llQ1Series == null) {
        break missingId;
      }

      id = R.id.ll_q20_series;
      LinearLayout llQ20Series = (LinearLayout) rootView.findViewById(id);
      if (llQ20Series == null) {
        break missingId;
      }

      id = R.id.ll_rfid_series;
      LinearLayout llRfidSeries = (LinearLayout) rootView.findViewById(id);
      if (llRfidSeries == null) {
        break missingId;
      }

      // The root view is used directly rather than searched for, and this cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout llSelectSeries = (LinearLayout) rootView;

      id = R.id.ll_width_series;
      LinearLayout llWidthSeries = (LinearLayout) rootView.findViewById(id);
      if (llWidthSeries == null) {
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

      return new ActivitySelectSeriesBinding((LinearLayout) rootView, ivBack, ll210eSeries,
          ll50Series, ll66Series, ll80Series, llPt801Series, llQ1Series, llQ20Series, llRfidSeries,
          llSelectSeries, llWidthSeries, tvBreakTitle, tvSkip);
    }
    // Example: if ll_66_series is absent, id still holds R.id.ll_66_series after the break,
    // getResourceName gives its package:type/entry name, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
