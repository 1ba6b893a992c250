/*
 * Binds the activity_logs layout, a LinearLayout root with a single RecyclerView, and exposes the
 * list through a public final field. inflate creates the tree and passes it to bind, which throws
 * a NullPointerException naming logs_list if that view is absent.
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

public final class ActivityLogsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView logsList;

  private ActivityLogsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView logsList) {
    this.rootView = rootView;
    this.logsList = logsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; otherwise the inflated root is
    // returned unattached.
    View root = inflater.inflate(R.layout.activity_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.logs_list;
      RecyclerView logsList = (RecyclerView) rootView.findViewById(id);
      if (logsList == null) {
        break missingId;
      }

      // Reached only when logs_list was found; the root cast throws ClassCastException if the
      // top-level view is not a LinearLayout.
      return new ActivityLogsBinding((LinearLayout) rootView, logsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
