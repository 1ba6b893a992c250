/*
 * Binds the layout_menu_page_two view tree, a ConstraintLayout root with six Buttons, to final
 * fields named after their view ids. Instances come only from bind, which both inflate overloads
 * call after building the tree. Every field is set once in the private constructor and is never
 * null afterwards, because bind refuses to construct when any lookup fails.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class LayoutMenuPageTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBarcode;

  @NonNull
  public final Button btnImage;

  @NonNull
  public final Button btnQrcode;

  @NonNull
  public final Button btnTable;

  @NonNull
  public final Button btnTb;

  @NonNull
  public final Button discriminate;

  private LayoutMenuPageTwoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBarcode,
      @NonNull Button btnImage, @NonNull Button btnQrcode, @NonNull Button btnTable,
      @NonNull Button btnTb, @NonNull Button discriminate) {
    this.rootView = rootView;
    this.btnBarcode = btnBarcode;
    this.btnImage = btnImage;
    this.btnQrcode = btnQrcode;
    this.btnTable = btnTable;
    this.btnTb = btnTb;
    this.discriminate = discriminate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuPageTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuPageTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root layout parameters for that container,
    // while false keeps the returned root the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.layout_menu_page_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuPageTwoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break skips the constructor and lands on the error path with id still set to the failed
    // lookup. The first missing view in the order btnBarcode, btnImage, btnQrcode, btnTable,
    // btnTb, discriminate is the one reported.
    missingId: {
      id = R.id.btnBarcode;
      Button btnBarcode = rootView.findViewById(id);
      if (btnBarcode == null) {
        break missingId;
      }

      id = R.id.btnImage;
      Button btnImage = rootView.findViewById(id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.btnQrcode;
      Button btnQrcode = rootView.findViewById(id);
      if (btnQrcode == null) {
        break missingId;
      }

      id = R.id.btnTable;
      Button btnTable = rootView.findViewById(id);
      if (btnTable == null) {
        break missingId;
      }

      id = R.id.btnTb;
      Button btnTb = rootView.findViewById(id);
      if (btnTb == null) {
        break missingId;
      }

      id = R.id.discriminate;
      Button discriminate = rootView.findViewById(id);
      if (discriminate == null) {
        break missingId;
      }

      // The cast assumes the bound view is a ConstraintLayout; any other type throws a
      // ClassCastException before the binding is built.
      return new LayoutMenuPageTwoBinding((ConstraintLayout) rootView, btnBarcode, btnImage,
          btnQrcode, btnTable, btnTb, discriminate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
