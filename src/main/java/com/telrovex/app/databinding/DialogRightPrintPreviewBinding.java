/*
 * Collects the views of the dialog_right_print_preview layout into one holder: a LinearLayout
 * root, a barHeight View, three ImageButtons, an ImageView, a RecyclerView and a title TextView.
 * Creation flows from inflate, which builds the tree without attaching it and optionally adds it
 * to a parent, into bind, which resolves each id against that tree. bind succeeds only when all
 * seven children resolve. Otherwise it throws with the resource name of the first one missing, in
 * the order barHeight, btnAdd, btnCopy, btnDelete, imgBack, recyclerView, tvTitle.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class DialogRightPrintPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View barHeight;

  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final ImageButton btnCopy;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private DialogRightPrintPreviewBinding(@NonNull LinearLayout rootView, @NonNull View barHeight,
      @NonNull ImageButton btnAdd, @NonNull ImageButton btnCopy, @NonNull ImageButton btnDelete,
      @NonNull ImageView imgBack, @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barHeight = barHeight;
    this.btnAdd = btnAdd;
    this.btnCopy = btnCopy;
    this.btnDelete = btnDelete;
    this.imgBack = imgBack;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRightPrintPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root view gets no layout params
    // from one and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRightPrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_right_print_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRightPrintPreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Reassigning id before each lookup is what lets the shared throw after the block report the
      // right name, and any new lookup must follow the same pattern.
      id = R.id.barHeight;
      View barHeight = rootView.findViewById(id);
      if (barHeight == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      ImageButton btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      ImageButton btnCopy = rootView.findViewById(id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ImageButton btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The LinearLayout cast can still throw if
      // the layout root is another type.
      return new DialogRightPrintPreviewBinding((LinearLayout) rootView, barHeight, btnAdd, btnCopy,
          btnDelete, imgBack, recyclerView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
