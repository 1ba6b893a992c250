/*
 * Binds the dialog_template_share layout to typed references: it either inflates the layout or
 * takes a view that is already inflated, finds seven child views by id, and keeps them in public
 * final fields next to the LinearLayout root. Both inflate methods end in bind, so every instance
 * passes the same lookups. An instance exists only when every lookup found its view; otherwise
 * construction stops with an exception that names the first id that was not found.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class DialogTemplateShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backMessage;

  @NonNull
  public final TextView backTitle;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final LinearLayout llAreaCode;

  @NonNull
  public final TextView tvAreaCode;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private DialogTemplateShareBinding(@NonNull LinearLayout rootView, @NonNull TextView backMessage,
      @NonNull TextView backTitle, @NonNull TextView btnCancel, @NonNull TextView btnConfirm,
      @NonNull EditText etPhoneNumber, @NonNull LinearLayout llAreaCode,
      @NonNull TextView tvAreaCode) {
    this.rootView = rootView;
    this.backMessage = backMessage;
    this.backTitle = backTitle;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etPhoneNumber = etPhoneNumber;
    this.llAreaCode = llAreaCode;
    this.tvAreaCode = tvAreaCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTemplateShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes have no parent to build LayoutParams
    // from. The returned root is detached, and whatever container it is later added to supplies
    // its params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTemplateShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can build the root's LayoutParams from it, but false
    // keeps the root detached; the add is done below instead. If attachToParent is true, parent
    // must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_template_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTemplateShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching. On the first null the break leaves id naming the
    // view that was not found. Later ids are not searched, so only one missing view is reported
    // even when several are absent.
    missingId: {
      id = R.id.back_message;
      TextView backMessage = rootView.findViewById(id);
      if (backMessage == null) {
        break missingId;
      }

      id = R.id.back_title;
      TextView backTitle = rootView.findViewById(id);
      if (backTitle == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      // findViewById infers its return type from the variable, so a view with this id that is not
      // an EditText fails with ClassCastException rather than reaching the missing-id path.
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ll_area_code;
      LinearLayout llAreaCode = rootView.findViewById(id);
      if (llAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      TextView tvAreaCode = rootView.findViewById(id);
      if (tvAreaCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, for
      // example a child of this layout instead of its root.
      return new DialogTemplateShareBinding((LinearLayout) rootView, backMessage, backTitle,
          btnCancel, btnConfirm, etPhoneNumber, llAreaCode, tvAreaCode);
    }
    // getResourceName returns the full package:type/entry form, so a missing back_title is
    // reported as "Missing required view with ID: <package>:id/back_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
