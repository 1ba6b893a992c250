/*
 * Binds the layout inflated as fragment_print_history to two references. The first is its root
 * LinearLayout, exposed a second time as myLogo; the second is the RecyclerView found under the ID
 * rgTerminalDirection. inflate builds that layout and calls bind, which needs only that single
 * lookup to succeed.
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

public final class FragmentMyLogoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout myLogo;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMyLogoListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout myLogo,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.myLogo = myLogo;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyLogoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyLogoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_print_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyLogoListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout myLogo = (LinearLayout) rootView;


    int id;
    missingId: {
      // The result is assigned to RecyclerView, so the view with this ID must be a RecyclerView or
      // a subclass, or ClassCastException is thrown.
      id = R.id.rgTerminalDirection;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentMyLogoListBinding((LinearLayout) rootView, myLogo, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
