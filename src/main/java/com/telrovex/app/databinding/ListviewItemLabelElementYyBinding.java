/*
 * Binds a list row that shows one image and one name text, and also exposes the row's outer
 * LinearLayout under its own field name. Rows come from the inflate overloads or from bind on an
 * existing view, and bind looks up the two children once. The extra layout field is the root
 * itself, so getRoot and llLabelElement return the same object.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ListviewItemLabelElementYyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLabelElementImg;

  @NonNull
  public final TextView ivLabelElementName;

  /**
   * Holds the same view as rootView.
   */
  @NonNull
  public final LinearLayout llLabelElement;

  private ListviewItemLabelElementYyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLabelElementImg, @NonNull TextView ivLabelElementName,
      @NonNull LinearLayout llLabelElement) {
    this.rootView = rootView;
    this.ivLabelElementImg = ivLabelElementImg;
    this.ivLabelElementName = ivLabelElementName;
    this.llLabelElement = llLabelElement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemLabelElementYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemLabelElementYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the row fitting layout params; the
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listview_item_label_element_yy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemLabelElementYyBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_label_element_img;
      ImageView ivLabelElementImg = rootView.findViewById(id);
      if (ivLabelElementImg == null) {
        break missingId;
      }

      id = R.id.iv_label_element_name;
      // The field is named with an iv prefix but holds a TextView; a view with this id that is not
      // a TextView throws ClassCastException here.
      TextView ivLabelElementName = rootView.findViewById(id);
      if (ivLabelElementName == null) {
        break missingId;
      }

      // No lookup is needed here, since this view is the root itself, so this step can never take
      // the missing-id branch.
      LinearLayout llLabelElement = (LinearLayout) rootView;

      // rootView is cast twice to the same type; both casts fail if the root is not a
      // LinearLayout.
      return new ListviewItemLabelElementYyBinding((LinearLayout) rootView, ivLabelElementImg,
          ivLabelElementName, llLabelElement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
