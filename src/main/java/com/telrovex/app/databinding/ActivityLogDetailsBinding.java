/*
 * Binds the activity_log_details layout: its LinearLayout root and one TextView found by ID.
 * inflate creates the view tree from the layout resource, and bind resolves the text view,
 * returning both in one instance or throwing if it is absent.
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

public final class ActivityLogDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLogDetails;

  private ActivityLogDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLogDetails) {
    this.rootView = rootView;
    this.tvLogDetails = tvLogDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching, so the root gets no layout parameters from a
   * container. A caller that adds the root to a ViewGroup later should use the three-argument
   * form.
   */
  @NonNull
  public static ActivityLogDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_log_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_log_details;
      TextView tvLogDetails = rootView.findViewById(id);
      if (tvLogDetails == null) {
        break missingId;
      }

      return new ActivityLogDetailsBinding((LinearLayout) rootView, tvLogDetails);
    }
    // Reached only when tv_log_details is not found; the message then ends with that ID's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
