/*
 * Binds the line_series_height_item layout, whose root is a LinearLayout, and exposes its single
 * TextView, popRvItemTv. inflate creates the root view, and bind finds the TextView by id,
 * throwing if it is absent.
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

public final class LineSeriesHeightItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popRvItemTv;

  private LineSeriesHeightItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView popRvItemTv) {
    this.rootView = rootView;
    this.popRvItemTv = popRvItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineSeriesHeightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineSeriesHeightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root take layout params from the parent, while
    // the view itself is returned unattached.
    View root = inflater.inflate(R.layout.line_series_height_item, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineSeriesHeightItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If this lookup fails, the break jumps to the throw with id still set to pop_rv_item_tv, so
      // the message names it.
      id = R.id.pop_rv_item_tv;
      TextView popRvItemTv = rootView.findViewById(id);
      if (popRvItemTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException instead of the
      // NullPointerException used for missing ids.
      return new LineSeriesHeightItemBinding((LinearLayout) rootView, popRvItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
