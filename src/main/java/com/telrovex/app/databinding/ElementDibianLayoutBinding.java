/*
 * Binds the element_dibian_layout layout. It inflates the layout or wraps an existing root, then
 * looks up two ImageViews, a TextView and a ShapeLinearLayout from the com.hjq.shape library, all
 * below a plain LinearLayout root. Both inflate overloads end in bind. bind returns a binding only
 * when all four views are present, and otherwise throws with the first missing id.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.telrovex.app.R;

public final class ElementDibianLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView jiaXDibian;

  @NonNull
  public final ImageView jianXDibian;

  /**
   * Typed as the library's ShapeLinearLayout, not a plain LinearLayout, so the view with this id
   * in the layout has to be that class or a subclass of it.
   */
  @NonNull
  public final ShapeLinearLayout rlDibian;

  @NonNull
  public final TextView textXDibian;

  /**
   * Called only from bind, once all four lookups have returned views.
   */
  private ElementDibianLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView jiaXDibian, @NonNull ImageView jianXDibian,
      @NonNull ShapeLinearLayout rlDibian, @NonNull TextView textXDibian) {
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
  public static ElementDibianLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back with no parent. Its root layout_ attributes are left without
    // LayoutParams until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementDibianLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes LayoutParams, and the add below
    // handles attaching. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.element_dibian_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementDibianLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The ids are checked in the order jia_x_dibian, jian_x_dibian, rl_dibian, text_x_dibian. A
    // break leaves id at the first one that returned null, and the rest are not searched.
    missingId: {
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
      // If the view with this id is a plain LinearLayout rather than a ShapeLinearLayout, the
      // assignment throws ClassCastException, not the missing-id exception.
      ShapeLinearLayout rlDibian = rootView.findViewById(id);
      if (rlDibian == null) {
        break missingId;
      }

      id = R.id.text_x_dibian;
      TextView textXDibian = rootView.findViewById(id);
      if (textXDibian == null) {
        break missingId;
      }

      // The root itself is a plain LinearLayout; bind fails this cast if it is given any other
      // type of view.
      return new ElementDibianLayoutBinding((LinearLayout) rootView, jiaXDibian, jianXDibian,
          rlDibian, textXDibian);
    }
    // The message names the missing view by its full resource name, for example
    // "<package>:id/rl_dibian".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
