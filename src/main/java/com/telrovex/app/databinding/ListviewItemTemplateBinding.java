/*
 * Gives typed access to the template list row, a LinearLayout with an ImageView ivPreviewImage and
 * a TextView tvTemplateName. bind runs the two findViewById calls in order and builds the holder
 * only once both succeed. The inflate overloads produce the view tree for bind and decide whether
 * it is added to a parent.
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

public final class ListviewItemTemplateBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivPreviewImage;

  public final TextView tvTemplateName;

  private ListviewItemTemplateBinding(LinearLayout rootView,
      ImageView ivPreviewImage, TextView tvTemplateName) {
    this.rootView = rootView;
    this.ivPreviewImage = ivPreviewImage;
    this.tvTemplateName = tvTemplateName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListviewItemTemplateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListviewItemTemplateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the row manually keeps root as the row itself.
    // With true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.listview_item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListviewItemTemplateBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_preview_image;
      ImageView ivPreviewImage = (ImageView) rootView.findViewById(id);
      if (ivPreviewImage == null) {
        break missingId;
      }

      id = R.id.tv_template_name;
      TextView tvTemplateName = (TextView) rootView.findViewById(id);
      if (tvTemplateName == null) {
        break missingId;
      }

      // Both fields are final, so the holder cannot be pointed at different views; another row
      // needs its own bind call.
      return new ListviewItemTemplateBinding((LinearLayout) rootView, ivPreviewImage,
          tvTemplateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
