/*
 * Gives typed access to the five children of the R.layout.item_terminal row: two ImageViews and
 * three TextViews under a LinearLayout root. Both inflate overloads create the hierarchy and
 * delegate to bind. bind resolves every child by id before building the instance, so a constructed
 * binding never holds a null view. Its first missing child ends the lookup with a
 * NullPointerException naming that id.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ItemTerminalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgWidthAdd;

  @NonNull
  public final ImageView imgWidthSub;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIndexHint;

  @NonNull
  public final TextView tvWidth;

  private ItemTerminalBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgWidthAdd,
      @NonNull ImageView imgWidthSub, @NonNull TextView tvContent, @NonNull TextView tvIndexHint,
      @NonNull TextView tvWidth) {
    this.rootView = rootView;
    this.imgWidthAdd = imgWidthAdd;
    this.imgWidthSub = imgWidthSub;
    this.tvContent = tvContent;
    this.tvIndexHint = tvIndexHint;
    this.tvWidth = tvWidth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTerminalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent contributes only layout parameters, then calls
   * addView itself when attachToParent is true. That case needs a non-null parent, or addView
   * throws NullPointerException.
   */
  @NonNull
  public static ItemTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_terminal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks imgWidthAdd, imgWidthSub, tvContent, tvIndexHint and tvWidth in that order. If only
   * tvIndexHint is absent, id holds R.id.tvIndexHint at the break, and the exception names that
   * resource.
   */
  @NonNull
  public static ItemTerminalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgWidthAdd;
      ImageView imgWidthAdd = rootView.findViewById(id);
      if (imgWidthAdd == null) {
        break missingId;
      }

      id = R.id.imgWidthSub;
      ImageView imgWidthSub = rootView.findViewById(id);
      if (imgWidthSub == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvIndexHint;
      TextView tvIndexHint = rootView.findViewById(id);
      if (tvIndexHint == null) {
        break missingId;
      }

      id = R.id.tvWidth;
      TextView tvWidth = rootView.findViewById(id);
      if (tvWidth == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all five lookups succeed, so a wrong
      // root type shows up as ClassCastException rather than a missing-id error.
      return new ItemTerminalBinding((LinearLayout) rootView, imgWidthAdd, imgWidthSub, tvContent,
          tvIndexHint, tvWidth);
    }
    // getResourceName turns the int id into its resource name, so the message names the view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
