/*
 * Binds a LinearLayout-rooted item with a single TextView child. inflate builds the tree and
 * passes its root to bind, which returns a binding holding that root and the TextView.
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

public final class ItemCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCode;

  private ItemCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCodeBinding bind(@NonNull View rootView) {
    // With one child there is one possible failure, so this variable holds the resource name
    // itself, resolved before the break, and not the numeric ID.
    String missingId;
    missingId: {
      TextView tvCode = rootView.findViewById(R.id.tv_code);
      if (tvCode == null) {
        // The name is looked up only when the view is missing, which keeps the resource lookup off
        // the success path.
        missingId = rootView.getResources().getResourceName(R.id.tv_code);
        break missingId;
      }
      // The root is cast, so a root of another type fails with ClassCastException here.
      return new ItemCodeBinding((LinearLayout) rootView, tvCode);
    }
    // Reached only after the break; the message joins the fixed text with the resource name found
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
