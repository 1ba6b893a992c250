/*
 * Binds one row of the logs_list_item layout: a LinearLayout root with two TextViews. inflate
 * creates the tree and bind finds both views by id. If either is missing, bind throws a
 * NullPointerException naming it.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class LogsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView logListItemId;

  @NonNull
  public final TextView logListItemName;

  private LogsListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView logListItemId,
      @NonNull TextView logListItemName) {
    this.rootView = rootView;
    this.logListItemId = logListItemId;
    this.logListItemName = logListItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so bind gets the row's own root; with attachToParent true the
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.logs_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogsListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // Lookup order decides which id is reported: if both views are missing, only log_list_item_id
    // is named.
    missingId: {
      id = R.id.log_list_item_id;
      TextView logListItemId = rootView.findViewById(id);
      if (logListItemId == null) {
        break missingId;
      }

      id = R.id.log_list_item_name;
      TextView logListItemName = rootView.findViewById(id);
      if (logListItemName == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a missing view is reported before a
      // wrong root type would throw ClassCastException.
      return new LogsListItemBinding((LinearLayout) rootView, logListItemId, logListItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
