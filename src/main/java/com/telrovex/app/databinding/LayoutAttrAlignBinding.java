/*
 * Collects the twelve alignment and move buttons of R.layout.layout_attr_align, all ImageViews,
 * plus the LinearLayout root, into final fields. Callers either inflate the layout through one of
 * the inflate overloads or hand an already inflated view to bind. Both paths end in bind, which
 * finds each button by id in turn and builds the binding only when all twelve are present. The
 * root is exposed twice, through getRoot and through layoutRoot, and both refer to the same
 * object.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class LayoutAttrAlignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAlignBottom;

  @NonNull
  public final ImageView imgAlignHorizontalAverage;

  @NonNull
  public final ImageView imgAlignHorizontalCenter;

  @NonNull
  public final ImageView imgAlignLeft;

  @NonNull
  public final ImageView imgAlignRight;

  @NonNull
  public final ImageView imgAlignTop;

  @NonNull
  public final ImageView imgAlignVerticalAverage;

  @NonNull
  public final ImageView imgAlignVerticalCenter;

  @NonNull
  public final ImageView imgMoveBottom;

  @NonNull
  public final ImageView imgMoveLeft;

  @NonNull
  public final ImageView imgMoveRight;

  @NonNull
  public final ImageView imgMoveTop;

  /**
   * Set from the root cast in bind rather than from a lookup, so it is the same LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  /**
   * Private, so instances come only from bind, which has already checked every ImageView argument
   * against null.
   */
  private LayoutAttrAlignBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAlignBottom,
      @NonNull ImageView imgAlignHorizontalAverage, @NonNull ImageView imgAlignHorizontalCenter,
      @NonNull ImageView imgAlignLeft, @NonNull ImageView imgAlignRight,
      @NonNull ImageView imgAlignTop, @NonNull ImageView imgAlignVerticalAverage,
      @NonNull ImageView imgAlignVerticalCenter, @NonNull ImageView imgMoveBottom,
      @NonNull ImageView imgMoveLeft, @NonNull ImageView imgMoveRight,
      @NonNull ImageView imgMoveTop, @NonNull LinearLayout layoutRoot) {
    this.rootView = rootView;
    this.imgAlignBottom = imgAlignBottom;
    this.imgAlignHorizontalAverage = imgAlignHorizontalAverage;
    this.imgAlignHorizontalCenter = imgAlignHorizontalCenter;
    this.imgAlignLeft = imgAlignLeft;
    this.imgAlignRight = imgAlignRight;
    this.imgAlignTop = imgAlignTop;
    this.imgAlignVerticalAverage = imgAlignVerticalAverage;
    this.imgAlignVerticalCenter = imgAlignVerticalCenter;
    this.imgMoveBottom = imgMoveBottom;
    this.imgMoveLeft = imgMoveLeft;
    this.imgMoveRight = imgMoveRight;
    this.imgMoveTop = imgMoveTop;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the inflater then has no container to build layout
   * parameters for the root.
   */
  @NonNull
  public static LayoutAttrAlignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent only supplies layout parameters, then adds
   * the root itself when asked. That path requires a non-null parent, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static LayoutAttrAlignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_attr_align, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block lets any failed lookup jump straight to the error path while id still holds
   * the id that failed. Reaching the return means all twelve ImageViews were found under the given
   * view.
   */
  @NonNull
  public static LayoutAttrAlignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field-name order, from imgAlignBottom through imgMoveTop. If several views
      // are absent, only the first in this order is reported.
      id = R.id.imgAlignBottom;
      ImageView imgAlignBottom = rootView.findViewById(id);
      if (imgAlignBottom == null) {
        break missingId;
      }

      id = R.id.imgAlignHorizontalAverage;
      ImageView imgAlignHorizontalAverage = rootView.findViewById(id);
      if (imgAlignHorizontalAverage == null) {
        break missingId;
      }

      id = R.id.imgAlignHorizontalCenter;
      ImageView imgAlignHorizontalCenter = rootView.findViewById(id);
      if (imgAlignHorizontalCenter == null) {
        break missingId;
      }

      id = R.id.imgAlignLeft;
      ImageView imgAlignLeft = rootView.findViewById(id);
      if (imgAlignLeft == null) {
        break missingId;
      }

      id = R.id.imgAlignRight;
      ImageView imgAlignRight = rootView.findViewById(id);
      if (imgAlignRight == null) {
        break missingId;
      }

      id = R.id.imgAlignTop;
      ImageView imgAlignTop = rootView.findViewById(id);
      if (imgAlignTop == null) {
        break missingId;
      }

      id = R.id.imgAlignVerticalAverage;
      ImageView imgAlignVerticalAverage = rootView.findViewById(id);
      if (imgAlignVerticalAverage == null) {
        break missingId;
      }

      id = R.id.imgAlignVerticalCenter;
      ImageView imgAlignVerticalCenter = rootView.findViewById(id);
      if (imgAlignVerticalCenter == null) {
        break missingId;
      }

      id = R.id.imgMoveBottom;
      ImageView imgMoveBottom = rootView.findViewById(id);
      if (imgMoveBottom == null) {
        break missingId;
      }

      id = R.id.imgMoveLeft;
      ImageView imgMoveLeft = rootView.findViewById(id);
      if (imgMoveLeft == null) {
        break missingId;
      }

      id = R.id.imgMoveRight;
      ImageView imgMoveRight = rootView.findViewById(id);
      if (imgMoveRight == null) {
        break missingId;
      }

      id = R.id.imgMoveTop;
      ImageView imgMoveTop = rootView.findViewById(id);
      if (imgMoveTop == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a missing child is reported first. A root of the
      // wrong type throws ClassCastException only once every child exists.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      return new LayoutAttrAlignBinding((LinearLayout) rootView, imgAlignBottom,
          imgAlignHorizontalAverage, imgAlignHorizontalCenter, imgAlignLeft, imgAlignRight,
          imgAlignTop, imgAlignVerticalAverage, imgAlignVerticalCenter, imgMoveBottom, imgMoveLeft,
          imgMoveRight, imgMoveTop, layoutRoot);
    }
    // Builds the message from the resource name of the failing id; for a missing imgMoveLeft, the
    // message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
