/*
 * Builds the holder for the printer-shut list row: an ImageView ivCheck and a TextView shutText
 * under a LinearLayout root. The one-argument inflate delegates with a null parent and no
 * attaching. The three-argument form inflates and may attach the row. Both end in bind, which
 * checks every child before constructing the holder.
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

public final class ListviewItemPrinterShutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivCheck;

  public final TextView shutText;

  private ListviewItemPrinterShutBinding(LinearLayout rootView,
      ImageView ivCheck, TextView shutText) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.shutText = shutText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListviewItemPrinterShutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListviewItemPrinterShutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the explicit addView below is what honours
    // attachToParent, after inflation has used parent only for layout parameters.
    View root = inflater.inflate(R.layout.listview_item_printer_shut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListviewItemPrinterShutBinding bind(View rootView) {
    int id;
    // The labelled block lets every failed lookup break to one shared error path. iv_check is
    // checked first, so when both views are absent the message names iv_check.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = (ImageView) rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.shut_text;
      TextView shutText = (TextView) rootView.findViewById(id);
      if (shutText == null) {
        break missingId;
      }

      return new ListviewItemPrinterShutBinding((LinearLayout) rootView, ivCheck, shutText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its resource name so the message is readable.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
