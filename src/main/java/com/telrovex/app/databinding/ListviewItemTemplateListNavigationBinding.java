/*
 * Binds the template list navigation row, whose LinearLayout root holds one TextView, tvName.
 * inflate creates the row, may attach it to the parent, and passes it to bind. bind fetches
 * tv_name and returns the holder or throws a NullPointerException naming the absent id.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ListviewItemTemplateListNavigationBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvName;

  private ListviewItemTemplateListNavigationBinding(LinearLayout rootView,
      TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListviewItemTemplateListNavigationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListviewItemTemplateListNavigationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A given parent only provides layout parameters here; whether the row is attached depends on
    // attachToParent alone.
    View root = inflater.inflate(R.layout.listview_item_template_list_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListviewItemTemplateListNavigationBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Nothing is cached between calls: binding the same view twice repeats the lookup and gives
      // a separate holder over the same views.
      return new ListviewItemTemplateListNavigationBinding((LinearLayout) rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
