/*
 * Gives typed access to the title, message and single cancel button of the dialog_cancel_default2
 * layout, whose root is a LinearLayout. Both inflate overloads build the layout and pass its root
 * to bind. bind can also be called on a view inflated elsewhere. It looks up each child by id and
 * throws, naming the id, if any child is absent. The references are final and set once in the
 * private constructor, so an instance stays tied to one view tree.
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
 * 返回弹窗-默认2（一个按钮）
 */
public final class DialogCancelDefault2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backMessage;

  @NonNull
  public final TextView backTitle;

  @NonNull
  public final TextView btnCancel;

  private DialogCancelDefault2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView backMessage, @NonNull TextView backTitle, @NonNull TextView btnCancel) {
    this.rootView = rootView;
    this.backMessage = backMessage;
    this.backTitle = backTitle;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelDefault2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelDefault2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent only lets it build matching layout params,
    // and addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cancel_default2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelDefault2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds the last id tried, so a break leaves it on the missing view. If back_title is
    // absent, the exception message ends in id/back_title.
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

      return new DialogCancelDefault2Binding((LinearLayout) rootView, backMessage, backTitle,
          btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
