/*
 * Gives typed access to the activity_search_template layout: a text field, a shape button, two
 * text views, a delete image, a no-results container, a shape search bar and two RecyclerViews.
 * inflate inflates the layout without attaching, optionally adds it to a parent, and passes the
 * root to bind. bind finds all nine children by ID in field order. It builds the binding only when
 * all nine are present and otherwise throws with the name of the first missing ID. No public field
 * refers to the root, which is reached only through getRoot.
 */
package com.telrovex.app.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.telrovex.app.R;

@SuppressLint("NonConstantResourceId")
public final class ActivitySearchTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The leading capital matches the view ID exactly, so the field, the constructor parameter and
   * the local in bind all share this name.
   */
  @NonNull
  public final EditText TemplateNameOrSize;

  /**
   * bind casts this view to ShapeButton, and the search bar to ShapeLinearLayout, from the
   * com.hjq.shape library. The layout must use these classes or subclasses for these IDs, or
   * binding fails with ClassCastException.
   */
  @NonNull
  public final ShapeButton blackHome;

  @NonNull
  public final TextView cancellation;

  @NonNull
  public final TextView historyRecord;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout layoutNoResults;

  @NonNull
  public final ShapeLinearLayout layoutSearch;

  @NonNull
  public final RecyclerView rvSearchHistory;

  @NonNull
  public final RecyclerView rvSearchResults;

  private ActivitySearchTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText TemplateNameOrSize, @NonNull ShapeButton blackHome,
      @NonNull TextView cancellation, @NonNull TextView historyRecord, @NonNull ImageView ivDelete,
      @NonNull LinearLayout layoutNoResults, @NonNull ShapeLinearLayout layoutSearch,
      @NonNull RecyclerView rvSearchHistory, @NonNull RecyclerView rvSearchResults) {
    this.rootView = rootView;
    this.TemplateNameOrSize = TemplateNameOrSize;
    this.blackHome = blackHome;
    this.cancellation = cancellation;
    this.historyRecord = historyRecord;
    this.ivDelete = ivDelete;
    this.layoutNoResults = layoutNoResults;
    this.layoutSearch = layoutSearch;
    this.rvSearchHistory = rvSearchHistory;
    this.rvSearchResults = rvSearchResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so the returned view is the layout root that bind expects. The
   * view is added to parent only when attachToParent is true, and that case needs a non-null
   * parent.
   */
  @NonNull
  public static ActivitySearchTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup records its ID in id first, and the first null leaves the labeled block early so
   * the code after it can name the missing view. A view of the wrong class for its ID throws
   * ClassCastException instead.
   */
  @NonNull
  public static ActivitySearchTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.TemplateNameOrSize;
      EditText TemplateNameOrSize = (EditText) rootView.findViewById(id);
      if (TemplateNameOrSize == null) {
        break missingId;
      }

      id = R.id.blackHome;
      ShapeButton blackHome = (ShapeButton) rootView.findViewById(id);
      if (blackHome == null) {
        break missingId;
      }

      id = R.id.cancellation;
      TextView cancellation = (TextView) rootView.findViewById(id);
      if (cancellation == null) {
        break missingId;
      }

      id = R.id.historyRecord;
      TextView historyRecord = (TextView) rootView.findViewById(id);
      if (historyRecord == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.layoutNoResults;
      LinearLayout layoutNoResults = (LinearLayout) rootView.findViewById(id);
      if (layoutNoResults == null) {
        break missingId;
      }

      id = R.id.layout_search;
      ShapeLinearLayout layoutSearch = (ShapeLinearLayout) rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.rvSearchHistory;
      RecyclerView rvSearchHistory = (RecyclerView) rootView.findViewById(id);
      if (rvSearchHistory == null) {
        break missingId;
      }

      id = R.id.rvSearchResults;
      RecyclerView rvSearchResults = (RecyclerView) rootView.findViewById(id);
      if (rvSearchResults == null) {
        break missingId;
      }

      // Reached only with all nine views non-null. The root is cast to LinearLayout here, so a
      // root of another type fails at this point.
      return new ActivitySearchTemplateBinding((LinearLayout) rootView, TemplateNameOrSize,
          blackHome, cancellation, historyRecord, ivDelete, layoutNoResults, layoutSearch,
          rvSearchHistory, rvSearchResults);
    }
    // Converts id into a readable resource name for the message. If id is not found in rootView's
    // resources, getResourceName throws Resources.NotFoundException first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
