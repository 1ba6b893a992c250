/*
 * Holds the three child views of the select-template list row, including a Fresco
 * SimpleDraweeView, under a LinearLayout root. inflate expands the layout without attaching, adds
 * it to the parent on request and hands the tree to bind. bind searches for the children in a
 * fixed order. It either returns a holder whose fields are all non-null or throws, naming the
 * first view it could not find.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telrovex.app.R;

public final class ListviewItemSelectTemplateBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final SimpleDraweeView ivItemImg;

  public final ImageView ivItemImg2;

  public final TextView tvLabelName;

  private ListviewItemSelectTemplateBinding(LinearLayout rootView,
      SimpleDraweeView ivItemImg, ImageView ivItemImg2,
      TextView tvLabelName) {
    this.rootView = rootView;
    this.ivItemImg = ivItemImg;
    this.ivItemImg2 = ivItemImg2;
    this.tvLabelName = tvLabelName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListviewItemSelectTemplateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListviewItemSelectTemplateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_item_select_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListviewItemSelectTemplateBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_item_img;
      // This cast requires the layout to declare this id on a SimpleDraweeView; a plain ImageView
      // with the same id raises ClassCastException rather than the missing-view error.
      SimpleDraweeView ivItemImg = (SimpleDraweeView) rootView.findViewById(id);
      if (ivItemImg == null) {
        break missingId;
      }

      id = R.id.iv_item_img2;
      ImageView ivItemImg2 = (ImageView) rootView.findViewById(id);
      if (ivItemImg2 == null) {
        break missingId;
      }

      // Lookup order decides only the message. With iv_item_img2 and tv_label_name both missing,
      // id still holds iv_item_img2 when the break happens, so that is the name reported.
      id = R.id.tv_label_name;
      TextView tvLabelName = (TextView) rootView.findViewById(id);
      if (tvLabelName == null) {
        break missingId;
      }

      return new ListviewItemSelectTemplateBinding((LinearLayout) rootView, ivItemImg, ivItemImg2,
          tvLabelName);
    }
    // This line is reached only through a break, so id is always the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
