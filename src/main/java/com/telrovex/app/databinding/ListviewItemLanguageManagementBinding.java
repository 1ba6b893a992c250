/*
 * Wraps one row of a language list: an image named as a selection mark and a text for the
 * language. The inflate overloads build the row and pass it to bind, and bind can also wrap an
 * existing row view, for example one being reused. Both children are resolved once and kept in
 * final fields for the life of this instance.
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

public final class ListviewItemLanguageManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the boolean-style name this holds an ImageView, found under the id isSelect.
   */
  @NonNull
  public final ImageView isSelect;

  @NonNull
  public final TextView tvLanguage;

  private ListviewItemLanguageManagementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView isSelect, @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.isSelect = isSelect;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemLanguageManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemLanguageManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to work out layout params; attaching happens below through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listview_item_language_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemLanguageManagementBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, so a row lacking both children reports isSelect, the first id
    // checked.
    missingId: {
      id = R.id.isSelect;
      ImageView isSelect = rootView.findViewById(id);
      if (isSelect == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      // The row's root must be a LinearLayout or this cast throws ClassCastException.
      return new ListviewItemLanguageManagementBinding((LinearLayout) rootView, isSelect,
          tvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
