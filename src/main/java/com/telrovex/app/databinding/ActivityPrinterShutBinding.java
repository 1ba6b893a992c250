/*
 * Binds the activity_printer_shut layout, which needs only one child looked up by id: a
 * RecyclerView. The LinearLayout root is kept twice, as rootView and as prtAutoshut. The inflate
 * overloads create the root and pass it to bind, which throws a NullPointerException naming the id
 * if the RecyclerView is absent.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ActivityPrinterShutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView autoShutTime;

  @NonNull
  public final LinearLayout prtAutoshut;

  private ActivityPrinterShutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView autoShutTime, @NonNull LinearLayout prtAutoshut) {
    this.rootView = rootView;
    this.autoShutTime = autoShutTime;
    this.prtAutoshut = prtAutoshut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrinterShutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrinterShutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the add below is optional; passing the parent still lets the
    // inflater give the root layout params for it.
    View root = inflater.inflate(R.layout.activity_printer_shut, parent, false);
    // A true flag needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrinterShutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.auto_shut_time;
      RecyclerView autoShutTime = rootView.findViewById(id);
      if (autoShutTime == null) {
        break missingId;
      }

      // Not an id lookup: this is the root itself, which must be a LinearLayout or this cast
      // throws ClassCastException.
      LinearLayout prtAutoshut = (LinearLayout) rootView;

      return new ActivityPrinterShutBinding((LinearLayout) rootView, autoShutTime, prtAutoshut);
    }
    // Reached only when auto_shut_time was not found, since it is the only id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
