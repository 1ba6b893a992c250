/*
 * Binds a RelativeLayout-rooted search bar layout, exposing its EditText for the typed text and a
 * LinearLayout for the hint. inflate creates the tree and passes its root to bind. bind checks the
 * EditText first and the hint container second, and builds the binding only when both exist.
 * Otherwise it throws a NullPointerException that names the missing ID.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class IncludeSearchLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final LinearLayout llSearchHint;

  private IncludeSearchLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearchContent, @NonNull LinearLayout llSearchHint) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.llSearchHint = llSearchHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that it returns the new root, which bind
    // needs; addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.include_search_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The EditText is checked first, so a layout lacking both views reports this ID rather than
      // the hint's.
      id = R.id.et_search_content;
      EditText etSearchContent = rootView.findViewById(id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.ll_search_hint;
      LinearLayout llSearchHint = rootView.findViewById(id);
      if (llSearchHint == null) {
        break missingId;
      }

      // The root view is cast to RelativeLayout; a different root class makes this line throw
      // ClassCastException.
      return new IncludeSearchLabelBinding((RelativeLayout) rootView, etSearchContent,
          llSearchHint);
    }
    // Only a break reaches this point, and id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
