/*
 * Gives typed access to the views of the dialog_height_scanning_results layout: an XEditText
 * input, cancel and sure buttons, and five labelled text views. inflate creates the tree and
 * passes its root to bind. bind looks up eight children by id and stops at the first absent one
 * with an exception naming it. The returned binding keeps final references to all of them plus the
 * LinearLayout root.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;
import com.telrovex.app.view.XEditText;

public final class DialogHeightScanningResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final XEditText heightEtYy;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  private DialogHeightScanningResultsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull XEditText heightEtYy, @NonNull TextView sure,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tv6) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.heightEtYy = heightEtYy;
    this.sure = sure;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root received by bind, typed narrower than ViewBinding's View.
    return rootView;
  }

  @NonNull
  public static DialogHeightScanningResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeightScanningResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but never attaches. That only gives it layout params, and
    // addView does the attach, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_height_scanning_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeightScanningResultsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The eight lookups run top to bottom and stop at the first null, so at most one id is
    // reported. With both tv_4 and tv_6 absent, the message ends in id/tv_4.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.height_et_yy;
      // Assigning to XEditText inserts a type check, so a view with id height_et_yy that is not an
      // XEditText throws ClassCastException here.
      XEditText heightEtYy = rootView.findViewById(id);
      if (heightEtYy == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all eight lookups. A wrong root type surfaces only when
      // every child is present.
      return new DialogHeightScanningResultsBinding((LinearLayout) rootView, cancel, heightEtYy,
          sure, tv1, tv2, tv4, tv5, tv6);
    }
    // id still holds the id of the lookup that returned null, which getResourceName turns into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
