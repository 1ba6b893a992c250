/*
 * Wraps the popup_choose_image_way layout so callers reach its RecyclerView through a typed field
 * instead of repeated lookups. Both inflate overloads build the view tree and pass it to bind,
 * which finds the list by ID and throws at once if it is absent. getRoot returns the LinearLayout
 * that is the popup's own content view.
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

public final class PopupChooseImageWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private PopupChooseImageWayBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChooseImageWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChooseImageWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because the view is attached by hand below. A
    // true attachToParent with a null parent would throw at addView.
    View root = inflater.inflate(R.layout.popup_choose_image_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChooseImageWayBinding bind(@NonNull View rootView) {
    int missingId;
    // The labeled block lets a failed lookup break out to the one shared error path. A found list
    // returns from inside the block, so the lines after it run only on a miss.
    missingId: {
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        missingId = R.id.recyclerView;
        break missingId;
      }
      return new PopupChooseImageWayBinding((LinearLayout) rootView, recyclerView);
    }
    String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
