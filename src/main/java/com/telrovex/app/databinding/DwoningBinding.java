/*
 * Binds the dwoning layout, whose LinearLayout root holds three Buttons, three TextViews and five
 * nested LinearLayouts that are all resolved by id. The layout is inflated through inflate, or an
 * existing root is wrapped by bind. Every lookup must succeed before a binding is built, so each
 * public field is non-null once construction returns. The first lookup that finds nothing stops
 * the process with an exception that names its id. The nested containers are bound together with
 * the views inside them, so callers can reach either one directly.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class DwoningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field keeps the capitalised id name as it appears in the layout.
   */
  @NonNull
  public final Button Button03;

  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final LinearLayout bluetoothselectcontent;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final LinearLayout downloadinginner;

  @NonNull
  public final LinearLayout downloadingouter;

  @NonNull
  public final LinearLayout newvierisontip;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Eleven child references plus the root. Only bind calls this, and only after each argument has
   * been found.
   */
  private DwoningBinding(@NonNull LinearLayout rootView, @NonNull Button Button03,
      @NonNull LinearLayout LinearLayout01, @NonNull LinearLayout bluetoothselectcontent,
      @NonNull Button button1, @NonNull Button button2, @NonNull LinearLayout downloadinginner,
      @NonNull LinearLayout downloadingouter, @NonNull LinearLayout newvierisontip,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.Button03 = Button03;
    this.LinearLayout01 = LinearLayout01;
    this.bluetoothselectcontent = bluetoothselectcontent;
    this.button1 = button1;
    this.button2 = button2;
    this.downloadinginner = downloadinginner;
    this.downloadingouter = downloadingouter;
    this.newvierisontip = newvierisontip;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DwoningBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached. With no parent, its root layout_ attributes are not converted
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DwoningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching while parent still provides LayoutParams; attaching
    // happens below. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dwoning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DwoningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // findViewById searches the whole subtree below the root, so views inside the nested
    // LinearLayouts are found here just like direct children.
    missingId: {
      // Each id is stored before its lookup. The first null breaks out with id naming that view;
      // for example, if button2 is missing, the lookups for downloadinginner through textView4
      // never run.
      id = R.id.Button03;
      Button Button03 = rootView.findViewById(id);
      if (Button03 == null) {
        break missingId;
      }

      id = R.id.LinearLayout01;
      LinearLayout LinearLayout01 = rootView.findViewById(id);
      if (LinearLayout01 == null) {
        break missingId;
      }

      id = R.id.bluetoothselectcontent;
      LinearLayout bluetoothselectcontent = rootView.findViewById(id);
      if (bluetoothselectcontent == null) {
        break missingId;
      }

      id = R.id.button1;
      // The variable's type decides the cast: a view with this id that is not a Button throws
      // ClassCastException here instead of being reported as missing.
      Button button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.downloadinginner;
      LinearLayout downloadinginner = rootView.findViewById(id);
      if (downloadinginner == null) {
        break missingId;
      }

      id = R.id.downloadingouter;
      LinearLayout downloadingouter = rootView.findViewById(id);
      if (downloadingouter == null) {
        break missingId;
      }

      id = R.id.newvierisontip;
      LinearLayout newvierisontip = rootView.findViewById(id);
      if (newvierisontip == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      // If the view passed to bind is not a LinearLayout, this cast throws ClassCastException,
      // even though every child lookup succeeded.
      return new DwoningBinding((LinearLayout) rootView, Button03, LinearLayout01,
          bluetoothselectcontent, button1, button2, downloadinginner, downloadingouter,
          newvierisontip, textView2, textView3, textView4);
    }
    // Reports the first missing view by its full resource name, such as
    // "<package>:id/newvierisontip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
