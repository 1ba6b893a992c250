/*
 * Binds the popup_version_update layout: a text view for the update content, an image view used as
 * the cancel control and a commit button. Both inflate overloads go through bind. bind resolves
 * the three children in order and throws, naming the first absent ID, if any is missing. getRoot
 * returns the LinearLayout to display.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class PopupVersionUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final ImageView versionchecklibVersionDialogCancel;

  @NonNull
  public final Button versionchecklibVersionDialogCommit;

  private PopupVersionUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvUpdateContent,
      @NonNull ImageView versionchecklibVersionDialogCancel,
      @NonNull Button versionchecklibVersionDialogCommit) {
    this.rootView = rootView;
    this.tvUpdateContent = tvUpdateContent;
    this.versionchecklibVersionDialogCancel = versionchecklibVersionDialogCancel;
    this.versionchecklibVersionDialogCommit = versionchecklibVersionDialogCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. The view is attached afterwards when requested,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVersionUpdateBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so the break leaves it pointing at the view that
    // could not be found.
    int id;
    missingId: {
      id = R.id.tv_update_content;
      TextView tvUpdateContent = rootView.findViewById(id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      id = R.id.versionchecklib_version_dialog_cancel;
      // The lookup's result type follows the variable, so the element with this ID must be an
      // ImageView in the XML or the assignment throws ClassCastException.
      ImageView versionchecklibVersionDialogCancel = rootView.findViewById(id);
      if (versionchecklibVersionDialogCancel == null) {
        break missingId;
      }

      id = R.id.versionchecklib_version_dialog_commit;
      // Likewise this element must be a Button. A plain TextView here would fail the cast even
      // though the ID is present.
      Button versionchecklibVersionDialogCommit = rootView.findViewById(id);
      if (versionchecklibVersionDialogCommit == null) {
        break missingId;
      }

      return new PopupVersionUpdateBinding((LinearLayout) rootView, tvUpdateContent,
          versionchecklibVersionDialogCancel, versionchecklibVersionDialogCommit);
    }
    // Runs only after a break. The full resource name ends in the id entry of the missing view,
    // for example versionchecklib_version_dialog_commit if only the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
