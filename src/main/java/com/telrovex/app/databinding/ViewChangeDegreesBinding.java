/*
 * Wraps the view_change_degrees layout, whose root is a LinearLayout holding two ImageViews, a
 * nested LinearLayout and a TextView. inflate builds the view tree and hands it to bind; bind
 * resolves each child by id in a fixed order and stores them in final fields. A binding exists
 * only if every child was found, so users never need null checks on these fields.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ViewChangeDegreesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView jiaXDibian;

  @NonNull
  public final ImageView jianXDibian;

  @NonNull
  public final LinearLayout rlDibian;

  @NonNull
  public final TextView textXDibian;

  private ViewChangeDegreesBinding(@NonNull LinearLayout rootView, @NonNull ImageView jiaXDibian,
      @NonNull ImageView jianXDibian, @NonNull LinearLayout rlDibian,
      @NonNull TextView textXDibian) {
    this.rootView = rootView;
    this.jiaXDibian = jiaXDibian;
    this.jianXDibian = jianXDibian;
    this.rlDibian = rlDibian;
    this.textXDibian = textXDibian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChangeDegreesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChangeDegreesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards so that bind receives the layout root
    // rather than the parent; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_change_degrees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChangeDegreesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if jia_x_dibian and
      // jian_x_dibian resolve but rl_dibian does not, id still holds R.id.rl_dibian when the block
      // is left, so the exception names that entry. A view found under an id but of another type
      // throws ClassCastException at the assignment instead.
      id = R.id.jia_x_dibian;
      ImageView jiaXDibian = rootView.findViewById(id);
      if (jiaXDibian == null) {
        break missingId;
      }

      id = R.id.jian_x_dibian;
      ImageView jianXDibian = rootView.findViewById(id);
      if (jianXDibian == null) {
        break missingId;
      }

      id = R.id.rl_dibian;
      LinearLayout rlDibian = rootView.findViewById(id);
      if (rlDibian == null) {
        break missingId;
      }

      id = R.id.text_x_dibian;
      TextView textXDibian = rootView.findViewById(id);
      if (textXDibian == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayout; the cast throws for any other root type.
      return new ViewChangeDegreesBinding((LinearLayout) rootView, jiaXDibian, jianXDibian, rlDibian,
          textXDibian);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
