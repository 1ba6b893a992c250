/*
 * Gives typed, non-null access to the views of the activity_imag layout. inflate builds the view
 * tree from that layout resource and hands its root to bind, which looks up the four child views
 * by ID. bind wraps them with the root in one immutable instance, so callers use getRoot as the
 * screen's view and the public fields to reach the check box, radio group and two text views
 * without repeating lookups.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ActivityImagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBBlue;

  @NonNull
  public final TextView huifuImgsu;

  @NonNull
  public final RadioGroup radio3;

  @NonNull
  public final TextView textView6;

  private ActivityImagBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBBlue,
      @NonNull TextView huifuImgsu, @NonNull RadioGroup radio3, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.checkBBlue = checkBBlue;
    this.huifuImgsu = huifuImgsu;
    this.radio3 = radio3;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given, so the parent only supplies
    // layout parameters and inflate returns the layout's own root; the root is then attached by
    // hand. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_imag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.checkB_blue;
      CheckBox checkBBlue = rootView.findViewById(id);
      if (checkBBlue == null) {
        break missingId;
      }

      id = R.id.huifu_imgsu;
      TextView huifuImgsu = rootView.findViewById(id);
      if (huifuImgsu == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioGroup radio3 = rootView.findViewById(id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      return new ActivityImagBinding((LinearLayout) rootView, checkBBlue, huifuImgsu, radio3,
          textView6);
    }
    // id still holds the ID whose lookup failed, so the message names the first absent view in
    // check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
