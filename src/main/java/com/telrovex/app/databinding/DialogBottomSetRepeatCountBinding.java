/*
 * Binds R.layout.dialog_bottom_set_repeat_count into a holder of seven required child views; its
 * root is a RelativeLayout, unlike the LinearLayout root of the other bindings here. inflate
 * creates the tree and passes it to bind. bind looks up each id in turn, builds the holder when
 * all are found, and otherwise throws NullPointerException naming the first missing id.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class DialogBottomSetRepeatCountBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, which getRoot also returns; changing the layout's root to another type
   * means changing this field, getRoot and the cast in bind together.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText editRepeatCount;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgSub;

  @NonNull
  public final LinearLayout layoutRepeatCount;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  private DialogBottomSetRepeatCountBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOk, @NonNull EditText editRepeatCount, @NonNull ImageView imgAdd,
      @NonNull ImageView imgSub, @NonNull LinearLayout layoutRepeatCount,
      @NonNull TextView tvCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.editRepeatCount = editRepeatCount;
    this.imgAdd = imgAdd;
    this.imgSub = imgSub;
    this.layoutRepeatCount = layoutRepeatCount;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSetRepeatCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added to parent after inflation; with false, parent only
   * supplies layout parameters and may be null.
   */
  @NonNull
  public static DialogBottomSetRepeatCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_set_repeat_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSetRepeatCountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // Seven lookups in field order; the first view not found breaks out with its id held in id.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.editRepeatCount;
      EditText editRepeatCount = rootView.findViewById(id);
      if (editRepeatCount == null) {
        break missingId;
      }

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

      id = R.id.layoutRepeatCount;
      LinearLayout layoutRepeatCount = rootView.findViewById(id);
      if (layoutRepeatCount == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of another type throws ClassCastException here,
      // after all lookups have passed.
      return new DialogBottomSetRepeatCountBinding((RelativeLayout) rootView, btnOk, editRepeatCount,
          imgAdd, imgSub, layoutRepeatCount, tvCancel, tvTitle);
    }
    // Only reached through a break, so id names a view that the root's tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
