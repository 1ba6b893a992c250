/*
 * Gives typed access to the six text views of the dialog_cancel_default5 layout: two content
 * lines, a message, a title, and the cancel and confirm buttons. inflate turns the layout into
 * views and hands the root to bind. bind resolves each child by id in a fixed order and stops at
 * the first absent one, reporting its resource name. The resulting object keeps final references,
 * so it is bound to the view tree it was built from.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

/**
 * 返回弹窗-默认5（两个按钮，两行正文）
 */
public final class DialogCancelDefault5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backContent1;

  @NonNull
  public final TextView backContent2;

  @NonNull
  public final TextView backMessage;

  @NonNull
  public final TextView backTitle;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  private DialogCancelDefault5Binding(@NonNull LinearLayout rootView,
      @NonNull TextView backContent1, @NonNull TextView backContent2,
      @NonNull TextView backMessage, @NonNull TextView backTitle, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.backContent1 = backContent1;
    this.backContent2 = backContent2;
    this.backMessage = backMessage;
    this.backTitle = backTitle;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to the constructor, the same object bind received.
    return rootView;
  }

  @NonNull
  public static DialogCancelDefault5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelDefault5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false here means the inflater only uses it for layout params. The
    // manual addView then attaches the view, and that call needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cancel_default5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelDefault5Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks whichever lookup ran last, so after a break the message names the missing child.
    // With back_content1 and btn_confirm both absent, only back_content1 is named, because the
    // later lookups never run.
    missingId: {
      id = R.id.back_content1;
      TextView backContent1 = rootView.findViewById(id);
      if (backContent1 == null) {
        break missingId;
      }

      id = R.id.back_content2;
      TextView backContent2 = rootView.findViewById(id);
      if (backContent2 == null) {
        break missingId;
      }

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

      // All six lookups have succeeded by this point. The LinearLayout cast is the last check and
      // throws ClassCastException for any other root type.
      return new DialogCancelDefault5Binding((LinearLayout) rootView, backContent1, backContent2,
          backMessage, backTitle, btnCancel, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
