/*
 * Binds one row of a national-region list holding two texts, a name and a number, under a
 * RelativeLayout root. inflate creates the row and passes it to bind, and bind alone can wrap a
 * row view that already exists. Both texts are looked up once and stored in final fields, so
 * callers set row content through these fields.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ListviewItemNationalRegionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvNationalRegionName;

  @NonNull
  public final TextView tvNationalRegionNumber;

  private ListviewItemNationalRegionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvNationalRegionName, @NonNull TextView tvNationalRegionNumber) {
    this.rootView = rootView;
    this.tvNationalRegionName = tvNationalRegionName;
    this.tvNationalRegionNumber = tvNationalRegionNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemNationalRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemNationalRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the given parent, but the row is only attached by the addView below;
    // that call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listview_item_national_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemNationalRegionBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // The name is checked before the number, so a row lacking both reports
    // tv_national_region_name.
    missingId: {
      id = R.id.tv_national_region_name;
      // A view under this id that is not a TextView throws ClassCastException here rather than
      // reaching the missing-id message.
      TextView tvNationalRegionName = rootView.findViewById(id);
      if (tvNationalRegionName == null) {
        break missingId;
      }

      id = R.id.tv_national_region_number;
      TextView tvNationalRegionNumber = rootView.findViewById(id);
      if (tvNationalRegionNumber == null) {
        break missingId;
      }

      // The row's root must be a RelativeLayout for this cast to succeed.
      return new ListviewItemNationalRegionBinding((RelativeLayout) rootView, tvNationalRegionName,
          tvNationalRegionNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
