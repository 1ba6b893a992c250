/*
 * Holds typed references to the four child views of the table_line_set_view_yy layout. Both
 * inflate methods inflate the layout detached, optionally add it to a parent, and hand the root to
 * bind. bind finds each child by id in a fixed order and returns the binding only if all four
 * exist.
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

/**
 * The root is kept privately and exposed only through getRoot. The four child views are public
 * final fields.
 */
public final class TableLineSetViewYyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivJia;

  @NonNull
  public final ImageView ivJian;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRowColum;

  private TableLineSetViewYyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivJia,
      @NonNull ImageView ivJian, @NonNull TextView tvNumber, @NonNull TextView tvRowColum) {
    this.rootView = rootView;
    this.ivJia = ivJia;
    this.ivJian = ivJian;
    this.tvNumber = tvNumber;
    this.tvRowColum = tvRowColum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableLineSetViewYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableLineSetViewYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root, which bind
    // requires. Passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.table_line_set_view_yy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableLineSetViewYyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return, so the code after it runs only when a lookup
    // returned null.
    missingId: {
      // Assigning id before each lookup means that on a break it names the view that was missing.
      id = R.id.iv_jia;
      ImageView ivJia = rootView.findViewById(id);
      if (ivJia == null) {
        break missingId;
      }

      id = R.id.iv_jian;
      ImageView ivJian = rootView.findViewById(id);
      if (ivJian == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_row_colum;
      TextView tvRowColum = rootView.findViewById(id);
      if (tvRowColum == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws ClassCastException
      // after all four lookups succeed.
      return new TableLineSetViewYyBinding((LinearLayout) rootView, ivJia, ivJian, tvNumber,
          tvRowColum);
    }
    // For example, if tv_number is absent, the two image lookups pass, id equals R.id.tv_number,
    // and that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
