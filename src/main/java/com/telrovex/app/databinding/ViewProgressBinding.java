/*
 * Binds the view_progress layout: a RelativeLayout root with a ProgressBar under pb_psv and a
 * TextView under pro. inflate creates the tree and passes its root to bind, which finds both
 * children once and keeps them in final fields, failing instead of building a binding when either
 * is absent.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ViewProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbPsv;

  @NonNull
  public final TextView pro;

  private ViewProgressBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbPsv,
      @NonNull TextView pro) {
    this.rootView = rootView;
    this.pbPsv = pbPsv;
    this.pro = pro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the inflated view by hand, rather than inflating attached, keeps bind working on the
    // layout root; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.pb_psv;
      ProgressBar pbPsv = rootView.findViewById(id);
      if (pbPsv == null) {
        break missingId;
      }

      // Reached only after pb_psv was found; if pro is missing, id still holds R.id.pro at the
      // break, so the message names pro and not pb_psv.
      id = R.id.pro;
      TextView pro = rootView.findViewById(id);
      if (pro == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another top element type throws
      // ClassCastException here.
      return new ViewProgressBinding((RelativeLayout) rootView, pbPsv, pro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
