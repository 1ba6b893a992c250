/*
 * Binds one row of a print-and-save list holding a print button, a check box, an item image inside
 * a bordered container and a label name. Three of the child types come from the com.hjq.shape view
 * library, so their ids must map to those exact classes. The inflate overloads build the row and
 * call bind, and bind also wraps an existing row view. bind resolves five children in a fixed
 * order and fails on the first one missing.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeImageView;
import com.telrovex.app.R;

public final class ListviewItemPrintAndSaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnPrint;

  @NonNull
  public final CheckBox cbCheckBox;

  @NonNull
  public final ShapeImageView ivItemImg;

  @NonNull
  public final ShapeLinearLayout rlImage;

  @NonNull
  public final TextView tvLabelName;

  private ListviewItemPrintAndSaveBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnPrint, @NonNull CheckBox cbCheckBox,
      @NonNull ShapeImageView ivItemImg, @NonNull ShapeLinearLayout rlImage,
      @NonNull TextView tvLabelName) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.cbCheckBox = cbCheckBox;
    this.ivItemImg = ivItemImg;
    this.rlImage = rlImage;
    this.tvLabelName = tvLabelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemPrintAndSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemPrintAndSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the row suitable layout params; the row is attached only by the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listview_item_print_and_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemPrintAndSaveBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in field order. For example, if btn_print and cb_check_box are found but
    // iv_item_img is not, the block exits at the third check and the exception names iv_item_img.
    missingId: {
      id = R.id.btn_print;
      // The view under btn_print must be a ShapeButton; a plain Button there throws
      // ClassCastException at this assignment.
      ShapeButton btnPrint = rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.cb_check_box;
      CheckBox cbCheckBox = rootView.findViewById(id);
      if (cbCheckBox == null) {
        break missingId;
      }

      id = R.id.iv_item_img;
      ShapeImageView ivItemImg = rootView.findViewById(id);
      if (ivItemImg == null) {
        break missingId;
      }

      id = R.id.rl_image;
      // Typed as ShapeLinearLayout despite its rl prefix, so the container under rl_image must be
      // that class.
      ShapeLinearLayout rlImage = rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tv_label_name;
      TextView tvLabelName = rootView.findViewById(id);
      if (tvLabelName == null) {
        break missingId;
      }

      // The row's root must be a LinearLayout, and the arguments must follow the constructor's
      // parameter order.
      return new ListviewItemPrintAndSaveBinding((LinearLayout) rootView, btnPrint, cbCheckBox,
          ivItemImg, rlImage, tvLabelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
