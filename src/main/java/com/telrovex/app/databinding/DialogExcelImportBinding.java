/*
 * Gives typed access to the three import-option text views, tvLocalImport, tvQQImport and
 * tvWXImport, of the dialog_excel_import layout. inflate builds the layout and calls bind. bind
 * resolves the views by id and throws with the resource name of the first one it cannot find. All
 * fields are final and are filled only through bind.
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

public final class DialogExcelImportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLocalImport;

  @NonNull
  public final TextView tvQQImport;

  @NonNull
  public final TextView tvWXImport;

  private DialogExcelImportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLocalImport, @NonNull TextView tvQQImport,
      @NonNull TextView tvWXImport) {
    this.rootView = rootView;
    this.tvLocalImport = tvLocalImport;
    this.tvQQImport = tvQQImport;
    this.tvWXImport = tvWXImport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Covariant override of ViewBinding.getRoot, returning the LinearLayout root without a cast.
    return rootView;
  }

  @NonNull
  public static DialogExcelImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExcelImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView, so attachToParent
    // true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.dialog_excel_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExcelImportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The three lookups run in the order shown. The first null breaks out with id still set to
    // that view, for example tvQQImport when only it is absent.
    missingId: {
      id = R.id.tvLocalImport;
      TextView tvLocalImport = rootView.findViewById(id);
      if (tvLocalImport == null) {
        break missingId;
      }

      id = R.id.tvQQImport;
      TextView tvQQImport = rootView.findViewById(id);
      if (tvQQImport == null) {
        break missingId;
      }

      id = R.id.tvWXImport;
      TextView tvWXImport = rootView.findViewById(id);
      if (tvWXImport == null) {
        break missingId;
      }

      // The root is cast only after all three views are found, so a non-LinearLayout root fails
      // with ClassCastException.
      return new DialogExcelImportBinding((LinearLayout) rootView, tvLocalImport, tvQQImport,
          tvWXImport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
