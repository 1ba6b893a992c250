/*
 * Binds the dialog_utils6 layout: it inflates the layout or accepts an existing root, then
 * resolves four TextViews and one EditText below its LinearLayout root into public final fields.
 * Both inflate overloads pass their root to bind, so each binding has been checked the same way. A
 * binding is created only when all five lookups succeed; the first failed lookup ends the process
 * with an exception naming that id.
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

public final class DialogUtils6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText heightEtYy;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Reached only from bind, after each view has been found, so the non-null annotations on these
   * fields hold for every instance.
   */
  private DialogUtils6Binding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText heightEtYy, @NonNull TextView sure, @NonNull TextView tv1,
      @NonNull TextView tv2) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.heightEtYy = heightEtYy;
    this.sure = sure;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUtils6Binding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, and its root layout_ attributes produce no LayoutParams until
    // a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUtils6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. A supplied parent only supplies LayoutParams, and the
    // explicit add below attaches the root when asked. That add needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_utils6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUtils6Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Ids are tried in the order cancel, height_et_yy, sure, tv_1, tv_2. If height_et_yy is
    // absent, id keeps that value at the break, and sure, tv_1 and tv_2 are not looked up.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.height_et_yy;
      // The type is taken from the variable, so a view with this id that is not an EditText throws
      // ClassCastException here, not the missing-id exception below.
      EditText heightEtYy = rootView.findViewById(id);
      if (heightEtYy == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      // A root view of any type other than LinearLayout fails this cast with ClassCastException.
      return new DialogUtils6Binding((LinearLayout) rootView, cancel, heightEtYy, sure, tv1, tv2);
    }
    // Reports the first absent view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
