/*
 * Binds the template list item whose root is a ShapeLinearLayout from the hjq shape library. It
 * holds an ImageView ivHomeMyItemImg and two TextViews, tvLabelName and tvLabelSize. The inflate
 * overloads create the item, may attach it, and defer to bind. bind needs all three children and
 * keeps the root typed as ShapeLinearLayout, so callers get that type from getRoot without
 * casting.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.telrovex.app.R;

public final class ListviewTemplateListBinding implements ViewBinding {
  private final ShapeLinearLayout rootView;

  public final ImageView ivHomeMyItemImg;

  public final TextView tvLabelName;

  public final TextView tvLabelSize;

  private ListviewTemplateListBinding(ShapeLinearLayout rootView,
      ImageView ivHomeMyItemImg, TextView tvLabelName,
      TextView tvLabelSize) {
    this.rootView = rootView;
    this.ivHomeMyItemImg = ivHomeMyItemImg;
    this.tvLabelName = tvLabelName;
    this.tvLabelSize = tvLabelSize;
  }

  /**
   * The covariant return lets getRoot give back a ShapeLinearLayout while still meeting the
   * ViewBinding interface, which declares a View return type.
   */
  @Override
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  public static ListviewTemplateListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListviewTemplateListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListviewTemplateListBinding bind(View rootView) {
    int id;
    // Lookups run image, then name, then size. With tv_label_name and tv_label_size both missing,
    // id stops at tv_label_name and the error names that one.
    missingId: {
      id = R.id.iv_home_my_item_img;
      ImageView ivHomeMyItemImg = (ImageView) rootView.findViewById(id);
      if (ivHomeMyItemImg == null) {
        break missingId;
      }

      id = R.id.tv_label_name;
      TextView tvLabelName = (TextView) rootView.findViewById(id);
      if (tvLabelName == null) {
        break missingId;
      }

      id = R.id.tv_label_size;
      TextView tvLabelSize = (TextView) rootView.findViewById(id);
      if (tvLabelSize == null) {
        break missingId;
      }

      // Because rootView is cast to ShapeLinearLayout, bind cannot be used on a row whose root is
      // a plain LinearLayout.
      return new ListviewTemplateListBinding((ShapeLinearLayout) rootView, ivHomeMyItemImg,
          tvLabelName, tvLabelSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
