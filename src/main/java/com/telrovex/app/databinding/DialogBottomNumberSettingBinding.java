/*
 * Binds R.layout.dialog_bottom_number_setting into a holder with one final field per required
 * child: a Button, five EditText fields and three TextViews under a LinearLayout root. Both
 * inflate overloads produce the tree and call bind. bind fetches the nine ids in a fixed order and
 * stops at the first one not found, throwing NullPointerException with that id's resource name.
 * Nothing here reads or validates the text fields; callers use the exposed views directly.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class DialogBottomNumberSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText editEnd;

  @NonNull
  public final EditText editInterval;

  @NonNull
  public final EditText editPrefix;

  @NonNull
  public final EditText editStart;

  @NonNull
  public final EditText editSuffix;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind after every lookup has succeeded, so each public field is non-null once
   * an instance exists.
   */
  private DialogBottomNumberSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull EditText editEnd, @NonNull EditText editInterval, @NonNull EditText editPrefix,
      @NonNull EditText editStart, @NonNull EditText editSuffix, @NonNull TextView tvCancel,
      @NonNull TextView tvStyle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.editEnd = editEnd;
    this.editInterval = editInterval;
    this.editPrefix = editPrefix;
    this.editStart = editStart;
    this.editSuffix = editSuffix;
    this.tvCancel = tvCancel;
    this.tvStyle = tvStyle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomNumberSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Example: inflate(inflater, container, true) inflates against container for its layout
   * parameters, then adds the root to container and binds it; passing false returns the bound tree
   * without adding it, leaving the caller to attach it.
   */
  @NonNull
  public static DialogBottomNumberSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_number_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomNumberSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // Each step stores the id before its lookup, so a break leaves id pointing at the view that
    // was missing; in a layout lacking both editStart and tvTitle, the message names editStart
    // because it is checked first.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.editEnd;
      EditText editEnd = rootView.findViewById(id);
      if (editEnd == null) {
        break missingId;
      }

      id = R.id.editInterval;
      EditText editInterval = rootView.findViewById(id);
      if (editInterval == null) {
        break missingId;
      }

      id = R.id.editPrefix;
      EditText editPrefix = rootView.findViewById(id);
      if (editPrefix == null) {
        break missingId;
      }

      id = R.id.editStart;
      EditText editStart = rootView.findViewById(id);
      if (editStart == null) {
        break missingId;
      }

      id = R.id.editSuffix;
      EditText editSuffix = rootView.findViewById(id);
      if (editSuffix == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvStyle;
      TextView tvStyle = rootView.findViewById(id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the root is cast to LinearLayout here.
      return new DialogBottomNumberSettingBinding((LinearLayout) rootView, btnOk, editEnd,
          editInterval, editPrefix, editStart, editSuffix, tvCancel, tvStyle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
