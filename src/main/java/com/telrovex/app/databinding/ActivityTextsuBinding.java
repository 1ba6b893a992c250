/*
 * Gives typed access to the views of the activity_textsu layout. Both inflate overloads end in
 * bind, which looks up each required child by id in alphabetical field order and either hands them
 * all to the private constructor or throws, naming the first id it could not find. An instance
 * only holds references: its fields are final and set once, and getRoot returns the same
 * LinearLayout that bind was given.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ActivityTextsuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is one child found during bind; none can be null in a built instance,
   * because bind throws before construction when a lookup fails.
   */
  @NonNull
  public final RadioButton bt1;

  @NonNull
  public final TextView edText;

  @NonNull
  public final TextView huifuTextsu;

  @NonNull
  public final ImageView jiaJ;

  @NonNull
  public final ImageView jiaS;

  @NonNull
  public final ImageView jianJ;

  @NonNull
  public final ImageView jianS;

  @NonNull
  public final View line;

  @NonNull
  public final View line3;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final RadioGroup radio1;

  @NonNull
  public final RadioGroup radio2;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TextView textJ;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView tvPrint;

  private ActivityTextsuBinding(@NonNull LinearLayout rootView, @NonNull RadioButton bt1,
      @NonNull TextView edText, @NonNull TextView huifuTextsu, @NonNull ImageView jiaJ,
      @NonNull ImageView jiaS, @NonNull ImageView jianJ, @NonNull ImageView jianS,
      @NonNull View line, @NonNull View line3, @NonNull ImageView moreIv,
      @NonNull RadioGroup radio1, @NonNull RadioGroup radio2, @NonNull RelativeLayout rlName,
      @NonNull TextView textJ, @NonNull TextView textSize, @NonNull TextView tvPrint) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.edText = edText;
    this.huifuTextsu = huifuTextsu;
    this.jiaJ = jiaJ;
    this.jiaS = jiaS;
    this.jianJ = jianJ;
    this.jianS = jianS;
    this.line = line;
    this.line3 = line3;
    this.moreIv = moreIv;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.rlName = rlName;
    this.textJ = textJ;
    this.textSize = textSize;
    this.tvPrint = tvPrint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityTextsuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the root is then added with
   * parent.addView.
   */
  @NonNull
  public static ActivityTextsuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent without adding it; adding happens below only on request.
    View root = inflater.inflate(R.layout.activity_textsu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextsuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is set before each lookup so that, after a break, it still names the view that came
      // back null; with several views missing, the earliest in this order is reported.
      id = R.id.bt1;
      RadioButton bt1 = rootView.findViewById(id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.ed_text;
      TextView edText = rootView.findViewById(id);
      if (edText == null) {
        break missingId;
      }

      id = R.id.huifu_textsu;
      TextView huifuTextsu = rootView.findViewById(id);
      if (huifuTextsu == null) {
        break missingId;
      }

      id = R.id.jia_j;
      ImageView jiaJ = rootView.findViewById(id);
      if (jiaJ == null) {
        break missingId;
      }

      id = R.id.jia_s;
      ImageView jiaS = rootView.findViewById(id);
      if (jiaS == null) {
        break missingId;
      }

      id = R.id.jian_j;
      ImageView jianJ = rootView.findViewById(id);
      if (jianJ == null) {
        break missingId;
      }

      id = R.id.jian_s;
      ImageView jianS = rootView.findViewById(id);
      if (jianS == null) {
        break missingId;
      }

      // line and line3 are kept as plain View, so any view type with these ids is accepted; the
      // other lookups are cast to their field types.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = rootView.findViewById(id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioGroup radio1 = rootView.findViewById(id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioGroup radio2 = rootView.findViewById(id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = rootView.findViewById(id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.text_j;
      TextView textJ = rootView.findViewById(id);
      if (textJ == null) {
        break missingId;
      }

      id = R.id.text_size;
      TextView textSize = rootView.findViewById(id);
      if (textSize == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = rootView.findViewById(id);
      if (tvPrint == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; this cast is not checked beforehand, so any other
      // root type ends in a ClassCastException here.
      return new ActivityTextsuBinding((LinearLayout) rootView, bt1, edText, huifuTextsu, jiaJ,
          jiaS, jianJ, jianS, line, line3, moreIv, radio1, radio2, rlName, textJ, textSize, tvPrint);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message shows the name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
