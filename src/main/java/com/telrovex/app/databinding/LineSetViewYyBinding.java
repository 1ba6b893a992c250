/*
 * Binds line_set_view_yy, exposing two ImageViews, two TextViews and a plain View named viewStub
 * under a LinearLayout root. Callers use inflate for a new view tree, or bind for one already
 * inflated from this layout. Both paths end in bind, which resolves ids in field order and throws,
 * naming the first one that is absent.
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

public final class LineSetViewYyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgSub;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvRowColumNumber;

  /**
   * Typed as plain View, so it is whatever view carries the viewStub id; callers must cast it to
   * use anything beyond the View API.
   */
  @NonNull
  public final View viewStub;

  private LineSetViewYyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAdd,
      @NonNull ImageView imgSub, @NonNull TextView tvCount, @NonNull TextView tvRowColumNumber,
      @NonNull View viewStub) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgSub = imgSub;
    this.tvCount = tvCount;
    this.tvRowColumNumber = tvRowColumNumber;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineSetViewYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineSetViewYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the layout's root is returned; a given parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.line_set_view_yy, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineSetViewYyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id of each step is kept in id; for example, if imgAdd and imgSub are found but tvCount
    // is not, the break leaves id as tvCount, and the two later lookups are skipped.
    missingId: {
      id = R.id.imgAdd;
      ImageView imgAdd = rootView.findViewById(id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgSub;
      ImageView imgSub = rootView.findViewById(id);
      if (imgSub == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvRowColumNumber;
      TextView tvRowColumNumber = rootView.findViewById(id);
      if (tvRowColumNumber == null) {
        break missingId;
      }

      id = R.id.viewStub;
      View viewStub = rootView.findViewById(id);
      if (viewStub == null) {
        break missingId;
      }

      // Reached only with all five views found; the root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new LineSetViewYyBinding((LinearLayout) rootView, imgAdd, imgSub, tvCount,
          tvRowColumNumber, viewStub);
    }
    // Converts the stored id to its resource name, so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
