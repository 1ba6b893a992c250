/*
 * Exposes twelve ImageViews and the LinearLayout root of R.layout.layout_attr_symbol through the
 * same field set as the align binding. bind finds each view by id and stores it in a field whose
 * name differs from that id. Which view a field holds is therefore set by the lookup, not by the
 * field name. Both inflate overloads end in bind, and layoutRoot and getRoot return the same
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

public final class LayoutAttrAlignYyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view with id imgAlignTop, the first lookup in bind.
   */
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

  /**
   * Holds the view with id imgParagraphLengthSub.
   */
  @NonNull
  public final ImageView imgMoveBottom;

  @NonNull
  public final ImageView imgMoveLeft;

  @NonNull
  public final ImageView imgMoveRight;

  @NonNull
  public final ImageView imgMoveTop;

  /**
   * Taken from the root cast in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  /**
   * Private, so every instance comes from bind after all twelve lookups have returned non-null
   * views.
   */
  private LayoutAttrAlignYyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAlignBottom,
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

  @NonNull
  public static LayoutAttrAlignYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when attachToParent is true; a
   * null parent in that case fails at addView.
   */
  @NonNull
  public static LayoutAttrAlignYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_attr_symbol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The twelve ids fill imgAlignBottom through imgMoveTop in declaration order. In order they are
   * imgAlignTop, imgAlignVerticalAverage, imgAlignVerticalCenter, imgBack, imgBarCode,
   * imgBlankAdd, imgBlankSub, imgColumAdd, imgParagraphLengthSub, imgParagraphNext,
   * imgParagraphPrevious and imgPrintCountAdd.
   */
  @NonNull
  public static LayoutAttrAlignYyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgAlignTop;
      ImageView imgAlignBottom = rootView.findViewById(id);
      if (imgAlignBottom == null) {
        break missingId;
      }

      id = R.id.imgAlignVerticalAverage;
      ImageView imgAlignHorizontalAverage = rootView.findViewById(id);
      if (imgAlignHorizontalAverage == null) {
        break missingId;
      }

      id = R.id.imgAlignVerticalCenter;
      ImageView imgAlignHorizontalCenter = rootView.findViewById(id);
      if (imgAlignHorizontalCenter == null) {
        break missingId;
      }

      // If imgBack is the first absent id, id equals R.id.imgBack at the break, and the exception
      // names imgBack even though the local is imgAlignLeft.
      id = R.id.imgBack;
      ImageView imgAlignLeft = rootView.findViewById(id);
      if (imgAlignLeft == null) {
        break missingId;
      }

      id = R.id.imgBarCode;
      ImageView imgAlignRight = rootView.findViewById(id);
      if (imgAlignRight == null) {
        break missingId;
      }

      id = R.id.imgBlankAdd;
      ImageView imgAlignTop = rootView.findViewById(id);
      if (imgAlignTop == null) {
        break missingId;
      }

      id = R.id.imgBlankSub;
      ImageView imgAlignVerticalAverage = rootView.findViewById(id);
      if (imgAlignVerticalAverage == null) {
        break missingId;
      }

      id = R.id.imgColumAdd;
      ImageView imgAlignVerticalCenter = rootView.findViewById(id);
      if (imgAlignVerticalCenter == null) {
        break missingId;
      }

      id = R.id.imgParagraphLengthSub;
      ImageView imgMoveBottom = rootView.findViewById(id);
      if (imgMoveBottom == null) {
        break missingId;
      }

      id = R.id.imgParagraphNext;
      ImageView imgMoveLeft = rootView.findViewById(id);
      if (imgMoveLeft == null) {
        break missingId;
      }

      id = R.id.imgParagraphPrevious;
      ImageView imgMoveRight = rootView.findViewById(id);
      if (imgMoveRight == null) {
        break missingId;
      }

      id = R.id.imgPrintCountAdd;
      ImageView imgMoveTop = rootView.findViewById(id);
      if (imgMoveTop == null) {
        break missingId;
      }

      // Cast after all lookups, so missing children are reported before a wrong root type raises
      // ClassCastException.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      return new LayoutAttrAlignYyBinding((LinearLayout) rootView, imgAlignBottom,
          imgAlignHorizontalAverage, imgAlignHorizontalCenter, imgAlignLeft, imgAlignRight,
          imgAlignTop, imgAlignVerticalAverage, imgAlignVerticalCenter, imgMoveBottom, imgMoveLeft,
          imgMoveRight, imgMoveTop, layoutRoot);
    }
    // Resolves the failing id to its resource name so the exception text identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
