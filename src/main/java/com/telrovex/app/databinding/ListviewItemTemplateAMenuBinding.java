/*
 * Wraps the template A menu list row: the LinearLayout root, an ImageView ivMenuSelect and a
 * TextView tvMenuName. Callers either inflate a fresh row through the two inflate overloads or
 * pass an existing view to bind. Both paths end in the same lookup, which needs both children and
 * throws when either is absent.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ListviewItemTemplateAMenuBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivMenuSelect;

  public final TextView tvMenuName;

  private ListviewItemTemplateAMenuBinding(LinearLayout rootView,
      ImageView ivMenuSelect, TextView tvMenuName) {
    this.rootView = rootView;
    this.ivMenuSelect = ivMenuSelect;
    this.tvMenuName = tvMenuName;
  }

  @Override
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so on a holder built by inflate, getRoot
    // is the newly inflated row.
    return rootView;
  }

  public static ListviewItemTemplateAMenuBinding inflate(LayoutInflater inflater) {
    // With a null parent the row gets no layout parameters from a container and is never attached.
    return inflate(inflater, null, false);
  }

  public static ListviewItemTemplateAMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_item_template_a_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListviewItemTemplateAMenuBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup. If iv_menu_select is found but tv_menu_name is missing,
    // id is left at tv_menu_name for the message.
    missingId: {
      id = R.id.iv_menu_select;
      ImageView ivMenuSelect = (ImageView) rootView.findViewById(id);
      if (ivMenuSelect == null) {
        break missingId;
      }

      id = R.id.tv_menu_name;
      TextView tvMenuName = (TextView) rootView.findViewById(id);
      if (tvMenuName == null) {
        break missingId;
      }

      return new ListviewItemTemplateAMenuBinding((LinearLayout) rootView, ivMenuSelect,
          tvMenuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
