/*
 * Gives typed, non-null handles to the views of the activity_printer_connection layout, using the
 * same inflate-then-bind path. bind checks the four views found by ID in order and throws a
 * NullPointerException naming the first missing one, while the root LinearLayout is cast directly
 * and stored twice.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPrinterConnectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearchAgain;

  @NonNull
  public final LinearLayout homeConnection;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final SmartRefreshLayout srlSmartRefreshLayout;

  @NonNull
  public final TextView tvScanTip;

  private ActivityPrinterConnectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSearchAgain, @NonNull LinearLayout homeConnection,
      @NonNull RecyclerView rvRecyclerView, @NonNull SmartRefreshLayout srlSmartRefreshLayout,
      @NonNull TextView tvScanTip) {
    this.rootView = rootView;
    this.btnSearchAgain = btnSearchAgain;
    this.homeConnection = homeConnection;
    this.rvRecyclerView = rvRecyclerView;
    this.srlSmartRefreshLayout = srlSmartRefreshLayout;
    this.tvScanTip = tvScanTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrinterConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrinterConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only to get layout params and attaches by hand afterwards;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_printer_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrinterConnectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_search_again;
      Button btnSearchAgain = rootView.findViewById(id);
      if (btnSearchAgain == null) {
        break missingId;
      }

      // homeConnection is the root itself, the same object as rootView and getRoot; a root that is
      // not a LinearLayout fails this cast with ClassCastException.
      LinearLayout homeConnection = (LinearLayout) rootView;

      id = R.id.rv_recycler_view;
      RecyclerView rvRecyclerView = rootView.findViewById(id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.srl_smart_refresh_layout;
      // SmartRefreshLayout comes from the imported com.scwang.smart.refresh.layout library, so the
      // view with this ID must be of that class.
      SmartRefreshLayout srlSmartRefreshLayout = rootView.findViewById(id);
      if (srlSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvScanTip;
      TextView tvScanTip = rootView.findViewById(id);
      if (tvScanTip == null) {
        break missingId;
      }

      return new ActivityPrinterConnectionBinding((LinearLayout) rootView, btnSearchAgain,
          homeConnection, rvRecyclerView, srlSmartRefreshLayout, tvScanTip);
    }
    // id still holds the ID of the failed lookup, for example srl_smart_refresh_layout if that
    // view is absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
