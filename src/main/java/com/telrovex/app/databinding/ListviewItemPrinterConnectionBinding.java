/*
 * Inflates or wraps the printer-connection list row and exposes its two TextViews, blueName and
 * tvRssi, as final fields beside the LinearLayout root. Both inflate overloads end in bind. bind
 * looks up each id once and builds the object only when every lookup succeeds, so the fields are
 * never null after construction.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ListviewItemPrinterConnectionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView blueName;

  public final TextView tvRssi;

  private ListviewItemPrinterConnectionBinding(LinearLayout rootView,
      TextView blueName, TextView tvRssi) {
    this.rootView = rootView;
    this.blueName = blueName;
    this.tvRssi = tvRssi;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListviewItemPrinterConnectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListviewItemPrinterConnectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation passes false for attachToRoot, so the parent only supplies layout parameters and
    // the separate addView below does the attaching. A null parent with attachToParent true fails
    // with NullPointerException at addView.
    View root = inflater.inflate(R.layout.listview_item_printer_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListviewItemPrinterConnectionBinding bind(View rootView) {
    // id holds the id of the lookup in progress, so after a break it names the missing view. For
    // example, if blueName is found but tv_rssi is not, the exception cites tv_rssi.
    int id;
    missingId: {
      id = R.id.blueName;
      TextView blueName = (TextView) rootView.findViewById(id);
      if (blueName == null) {
        break missingId;
      }

      id = R.id.tv_rssi;
      TextView tvRssi = (TextView) rootView.findViewById(id);
      if (tvRssi == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a view whose root is another class throws
      // ClassCastException here instead of being bound.
      return new ListviewItemPrinterConnectionBinding((LinearLayout) rootView, blueName, tvRssi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
