/*
 * Binds listview_item_dialog_utils4, a RelativeLayout root with a single TextView, tvName, found
 * by id. inflate and bind share one path ending in bind, which returns the binding or throws a
 * NullPointerException naming tv_name if that view is missing.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ListviewItemDialogUtils4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvName;

  private ListviewItemDialogUtils4Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemDialogUtils4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemDialogUtils4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the RelativeLayout root is returned; a non-null parent still
    // gives it layout params.
    View root = inflater.inflate(R.layout.listview_item_dialog_utils4, parent, false);
    // Requires a non-null parent when true, because the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemDialogUtils4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Set before the search, so a missing tv_name is the id reported by the throw below.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast succeeds only for a RelativeLayout root; any other root type throws
      // ClassCastException.
      return new ListviewItemDialogUtils4Binding((RelativeLayout) rootView, tvName);
    }
    // Looks up the resource name of the stored id, so the message names tv_name rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
