/*
 * Binds the activity_my_printer layout, a LinearLayout root with a feed button, a RecyclerView and
 * a connection tip text. Callers get a holder from inflate or bind. bind resolves each child by ID
 * in field order and throws a NullPointerException with the full resource name of the first one
 * not found.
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

public final class ActivityMyPrinterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFeed;

  /**
   * Same object as the root: bind assigns the cast root instead of looking it up.
   */
  @NonNull
  public final LinearLayout llMyPrinter;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final TextView tvConnectTip;

  private ActivityMyPrinterBinding(@NonNull LinearLayout rootView, @NonNull Button btnFeed,
      @NonNull LinearLayout llMyPrinter, @NonNull RecyclerView rvRecyclerView,
      @NonNull TextView tvConnectTip) {
    this.rootView = rootView;
    this.btnFeed = btnFeed;
    this.llMyPrinter = llMyPrinter;
    this.rvRecyclerView = rvRecyclerView;
    this.tvConnectTip = tvConnectTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so layout params come from it; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_my_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPrinterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_feed;
      Button btnFeed = (Button) rootView.findViewById(id);
      if (btnFeed == null) {
        break missingId;
      }

      // The root cast comes after btn_feed is found, so a root that is not a LinearLayout fails
      // here with ClassCastException.
      LinearLayout llMyPrinter = (LinearLayout) rootView;

      id = R.id.rv_recycler_view;
      RecyclerView rvRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      // tvConnectTip is the ID the error message would name if this text view is absent.
      id = R.id.tvConnectTip;
      TextView tvConnectTip = (TextView) rootView.findViewById(id);
      if (tvConnectTip == null) {
        break missingId;
      }

      return new ActivityMyPrinterBinding((LinearLayout) rootView, btnFeed, llMyPrinter,
          rvRecyclerView, tvConnectTip);
    }
    // Resolves the ID left by the failed lookup to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
