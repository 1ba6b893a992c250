/*
 * Exposes the record list row: a LinearLayout root, an ImageView deleteRecord and a TextView
 * historyRecord. inflate builds the row from its layout and may add it to the given parent before
 * bind resolves both children. bind also works directly on an already inflated view and rejects it
 * if either child is missing.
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

public final class ListviewRecordListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView deleteRecord;

  public final TextView historyRecord;

  private ListviewRecordListBinding(LinearLayout rootView,
      ImageView deleteRecord, TextView historyRecord) {
    this.rootView = rootView;
    this.deleteRecord = deleteRecord;
    this.historyRecord = historyRecord;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListviewRecordListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListviewRecordListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListviewRecordListBinding bind(View rootView) {
    int id;
    missingId: {
      // deleteRecord is looked up before historyRecord, so a row that lacks both reports
      // deleteRecord.
      id = R.id.deleteRecord;
      ImageView deleteRecord = (ImageView) rootView.findViewById(id);
      if (deleteRecord == null) {
        break missingId;
      }

      id = R.id.historyRecord;
      TextView historyRecord = (TextView) rootView.findViewById(id);
      if (historyRecord == null) {
        break missingId;
      }

      // The root cast here, like the child casts above, fails with ClassCastException, not the
      // missing-view message, when the layout uses a different view class.
      return new ListviewRecordListBinding((LinearLayout) rootView, deleteRecord, historyRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
