/*
 * Holds typed references to the buttons of the menu page inflated from
 * R.layout.layout_menu_page_one2. The root is a ConstraintLayout, unlike the LinearLayout-rooted
 * bindings around it. inflate passes the root to bind, which looks up each button by id in a fixed
 * order. It throws a NullPointerException naming the first id it cannot find. Each binding
 * instance holds references to one inflated tree, so inflating twice gives two separate sets of
 * buttons.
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

public final class LayoutMenuPageOne2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBarcode;

  @NonNull
  public final Button btnImage;

  @NonNull
  public final Button btnLogo;

  @NonNull
  public final Button btnQrcode;

  @NonNull
  public final Button btnTable;

  @NonNull
  public final Button btnText;

  @NonNull
  public final Button btnTime;

  @NonNull
  public final Button discriminate;

  /**
   * Private, so instances come only from bind, after every button has been found.
   */
  private LayoutMenuPageOne2Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnBarcode,
      @NonNull Button btnImage, @NonNull Button btnLogo, @NonNull Button btnQrcode,
      @NonNull Button btnTable, @NonNull Button btnText, @NonNull Button btnTime,
      @NonNull Button discriminate) {
    this.rootView = rootView;
    this.btnBarcode = btnBarcode;
    this.btnImage = btnImage;
    this.btnLogo = btnLogo;
    this.btnQrcode = btnQrcode;
    this.btnTable = btnTable;
    this.btnText = btnText;
    this.btnTime = btnTime;
    this.discriminate = discriminate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuPageOne2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuPageOne2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return this layout's root. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_menu_page_one2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuPageOne2Binding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labelled block, leaving id set to the failing id.
    // Example: if btnQrcode is absent, id is R.id.btnQrcode at the break, and btnTable, btnText,
    // btnTime and discriminate are never searched.
    missingId: {
      id = R.id.btnBarcode;
      // The Button type comes from the assignment, so a view under this id that is not a Button
      // throws ClassCastException.
      Button btnBarcode = rootView.findViewById(id);
      if (btnBarcode == null) {
        break missingId;
      }

      id = R.id.btnImage;
      Button btnImage = rootView.findViewById(id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.btnLogo;
      Button btnLogo = rootView.findViewById(id);
      if (btnLogo == null) {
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

      id = R.id.btnText;
      Button btnText = rootView.findViewById(id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.btnTime;
      Button btnTime = rootView.findViewById(id);
      if (btnTime == null) {
        break missingId;
      }

      id = R.id.discriminate;
      Button discriminate = rootView.findViewById(id);
      if (discriminate == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutMenuPageOne2Binding((ConstraintLayout) rootView, btnBarcode, btnImage,
          btnLogo, btnQrcode, btnTable, btnText, btnTime, discriminate);
    }
    // Converts the numeric id to its resource name so the exception message says which button was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
