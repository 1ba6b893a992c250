/*
 * Binds the dialog_scan_result layout into a holder with its LinearLayout root and twelve child
 * views: two ImageViews, a FrameLayout, three RadioButtons, a RadioGroup and five TextViews.
 * inflate turns the layout resource into a view tree and passes it to bind, and bind can also be
 * called directly on a tree created elsewhere. bind resolves the twelve ids one after another and
 * returns a holder only when all of them are present. The first absent id ends the search and is
 * reported by resource name in a NullPointerException. The holder keeps no state beyond these
 * final references.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class DialogScanResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBarCode;

  @NonNull
  public final ImageView imgQRCode;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final RadioButton rdbBarCode;

  @NonNull
  public final RadioButton rdbQRCode;

  @NonNull
  public final RadioButton rdbText;

  /**
   * rgType and the three RadioButtons are each looked up from the root, so bind does not check
   * that the buttons sit inside the group.
   */
  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvErrorHint;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvScanText;

  @NonNull
  public final TextView tvTitle;

  private DialogScanResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBarCode,
      @NonNull ImageView imgQRCode, @NonNull FrameLayout layoutContent,
      @NonNull RadioButton rdbBarCode, @NonNull RadioButton rdbQRCode,
      @NonNull RadioButton rdbText, @NonNull RadioGroup rgType, @NonNull TextView tvCancel,
      @NonNull TextView tvErrorHint, @NonNull TextView tvOk, @NonNull TextView tvScanText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBarCode = imgBarCode;
    this.imgQRCode = imgQRCode;
    this.layoutContent = layoutContent;
    this.rdbBarCode = rdbBarCode;
    this.rdbQRCode = rdbQRCode;
    this.rdbText = rdbText;
    this.rgType = rgType;
    this.tvCancel = tvCancel;
    this.tvErrorHint = tvErrorHint;
    this.tvOk = tvOk;
    this.tvScanText = tvScanText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated LinearLayout. With attachToParent
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanResultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The order of these lookups sets which id is reported when several are missing. With
      // imgQRCode and tvOk both absent, id is R.id.imgQRCode when the block is left, so only that
      // name appears.
      id = R.id.imgBarCode;
      ImageView imgBarCode = rootView.findViewById(id);
      if (imgBarCode == null) {
        break missingId;
      }

      id = R.id.imgQRCode;
      ImageView imgQRCode = rootView.findViewById(id);
      if (imgQRCode == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      // findViewById matches by id only, and the cast to FrameLayout happens at this assignment. A
      // view of another type under this id throws ClassCastException rather than reaching the null
      // check.
      FrameLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.rdbBarCode;
      RadioButton rdbBarCode = rootView.findViewById(id);
      if (rdbBarCode == null) {
        break missingId;
      }

      id = R.id.rdbQRCode;
      RadioButton rdbQRCode = rootView.findViewById(id);
      if (rdbQRCode == null) {
        break missingId;
      }

      id = R.id.rdbText;
      RadioButton rdbText = rootView.findViewById(id);
      if (rdbText == null) {
        break missingId;
      }

      id = R.id.rgType;
      RadioGroup rgType = rootView.findViewById(id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvErrorHint;
      TextView tvErrorHint = rootView.findViewById(id);
      if (tvErrorHint == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvScanText;
      TextView tvScanText = rootView.findViewById(id);
      if (tvScanText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twelve checks pass, leaving the root cast as the last point of
      // failure.
      return new DialogScanResultBinding((LinearLayout) rootView, imgBarCode, imgQRCode,
          layoutContent, rdbBarCode, rdbQRCode, rdbText, rgType, tvCancel, tvErrorHint, tvOk,
          tvScanText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
