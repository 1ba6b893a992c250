/*
 * Exposes the font list RecyclerView of the dialog_font_select layout along with its LinearLayout
 * root. inflate builds the layout and hands the root to bind. bind confirms the list exists and
 * throws with its resource name if it does not.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class DialogFontSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFontList;

  private DialogFontSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFontList) {
    this.rootView = rootView;
    this.rvFontList = rvFontList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFontSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFontSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_font_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFontSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only rv_font_list is required, so the exception can name no other view.
    missingId: {
      id = R.id.rv_font_list;
      RecyclerView rvFontList = rootView.findViewById(id);
      if (rvFontList == null) {
        break missingId;
      }

      // The root cast follows the lookup and throws ClassCastException if the root is not a
      // LinearLayout.
      return new DialogFontSelectBinding((LinearLayout) rootView, rvFontList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
