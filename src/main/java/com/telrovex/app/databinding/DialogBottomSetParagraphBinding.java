/*
 * Binds R.layout.dialog_bottom_set_paragraph into a holder that exposes eleven required children
 * of its LinearLayout root, among them two EditText fields, two ImageViews, a RadioGroup and two
 * ShapeRadioButtons. Both inflate overloads create the tree and call bind, and only bind calls the
 * private constructor, after confirming each lookup. A missing id ends binding with a
 * NullPointerException naming that id; a view of the wrong type fails on its cast with
 * ClassCastException.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeRadioButton;
import com.telrovex.app.R;

public final class DialogBottomSetParagraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText editBlank;

  @NonNull
  public final EditText editParagraphLength;

  @NonNull
  public final ImageView imgBlankAdd;

  @NonNull
  public final ImageView imgBlankSub;

  @NonNull
  public final LinearLayout layoutParagraphLength;

  /**
   * ShapeRadioButton comes from the hjq shape library; this field and rdbFixed are bound
   * separately from rgParagraph, and nothing here checks that they sit inside that group.
   */
  @NonNull
  public final ShapeRadioButton rdbAuto;

  @NonNull
  public final ShapeRadioButton rdbFixed;

  @NonNull
  public final RadioGroup rgParagraph;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root plus eleven views in the order bind collects them; adding a view means adding a
   * field, a parameter here and a lookup in bind.
   */
  private DialogBottomSetParagraphBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull EditText editBlank, @NonNull EditText editParagraphLength,
      @NonNull ImageView imgBlankAdd, @NonNull ImageView imgBlankSub,
      @NonNull LinearLayout layoutParagraphLength, @NonNull ShapeRadioButton rdbAuto,
      @NonNull ShapeRadioButton rdbFixed, @NonNull RadioGroup rgParagraph,
      @NonNull TextView tvCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.editBlank = editBlank;
    this.editParagraphLength = editParagraphLength;
    this.imgBlankAdd = imgBlankAdd;
    this.imgBlankSub = imgBlankSub;
    this.layoutParagraphLength = layoutParagraphLength;
    this.rdbAuto = rdbAuto;
    this.rdbFixed = rdbFixed;
    this.rgParagraph = rgParagraph;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the returned root is detached.
   */
  @NonNull
  public static DialogBottomSetParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSetParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false even when attachToParent is true, because
    // LayoutInflater returns the parent rather than the inflated view when it attaches; the
    // addView below attaches the inflated root instead.
    View root = inflater.inflate(R.layout.dialog_bottom_set_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSetParagraphBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // If a layout lacked imgBlankSub, the first four lookups succeed, id becomes R.id.imgBlankSub,
    // the fifth returns null, and the break skips the remaining six lookups and the constructor.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.editBlank;
      EditText editBlank = rootView.findViewById(id);
      if (editBlank == null) {
        break missingId;
      }

      id = R.id.editParagraphLength;
      EditText editParagraphLength = rootView.findViewById(id);
      if (editParagraphLength == null) {
        break missingId;
      }

      id = R.id.imgBlankAdd;
      ImageView imgBlankAdd = rootView.findViewById(id);
      if (imgBlankAdd == null) {
        break missingId;
      }

      id = R.id.imgBlankSub;
      ImageView imgBlankSub = rootView.findViewById(id);
      if (imgBlankSub == null) {
        break missingId;
      }

      id = R.id.layoutParagraphLength;
      LinearLayout layoutParagraphLength = rootView.findViewById(id);
      if (layoutParagraphLength == null) {
        break missingId;
      }

      id = R.id.rdb_auto;
      ShapeRadioButton rdbAuto = rootView.findViewById(id);
      if (rdbAuto == null) {
        break missingId;
      }

      id = R.id.rdb_fixed;
      ShapeRadioButton rdbFixed = rootView.findViewById(id);
      if (rdbFixed == null) {
        break missingId;
      }

      id = R.id.rgParagraph;
      RadioGroup rgParagraph = rootView.findViewById(id);
      if (rgParagraph == null) {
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

      return new DialogBottomSetParagraphBinding((LinearLayout) rootView, btnOk, editBlank,
          editParagraphLength, imgBlankAdd, imgBlankSub, layoutParagraphLength, rdbAuto, rdbFixed,
          rgParagraph, tvCancel, tvTitle);
    }
    // The message is built with concat, so it reads "Missing required view with ID: " followed by
    // the resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
