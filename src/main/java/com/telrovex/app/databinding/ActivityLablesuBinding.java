/*
 * Holds typed references to the 26 child views of the activity_lablesu layout, plus its
 * LinearLayout root, so an activity can read and set them without repeated ID lookups. inflate
 * creates the view tree from the layout resource and passes its root to bind. bind resolves every
 * ID in a fixed order and either returns a fully populated instance or throws on the first ID that
 * is absent. The fields are eleven text views, eight image views, two radio groups, one radio
 * button and four views kept as plain View.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ActivityLablesuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID anywhere under the root, so this reference does not depend on which radio group,
   * if any, contains the button.
   */
  @NonNull
  public final RadioButton bt1;

  @NonNull
  public final TextView direction;

  @NonNull
  public final TextView direction1;

  @NonNull
  public final TextView huifuLablesu;

  @NonNull
  public final ImageView jiaH;

  @NonNull
  public final ImageView jiaN;

  @NonNull
  public final ImageView jiaS;

  @NonNull
  public final ImageView jiaW;

  @NonNull
  public final ImageView jianH;

  @NonNull
  public final ImageView jianN;

  @NonNull
  public final ImageView jianS;

  @NonNull
  public final ImageView jianW;

  /**
   * This field and the next three are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  /**
   * Holds the view with ID line_1, while the view with ID line1 goes to the line1 field above, so
   * the two must not be swapped when editing bind or the constructor.
   */
  @NonNull
  public final View line11;

  @NonNull
  public final View line2;

  @NonNull
  public final RadioGroup radio;

  @NonNull
  public final RadioGroup radio1;

  @NonNull
  public final TextView textH;

  @NonNull
  public final TextView textHm;

  @NonNull
  public final TextView textN;

  @NonNull
  public final TextView textS;

  @NonNull
  public final TextView textW;

  @NonNull
  public final TextView textWm;

  @NonNull
  public final TextView tvNMsg;

  @NonNull
  public final TextView tvSMsg;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   * The parameters are positional and many share a type, so a swapped argument in the call from
   * bind would still compile and point a field at the wrong view.
   */
  private ActivityLablesuBinding(@NonNull LinearLayout rootView, @NonNull RadioButton bt1,
      @NonNull TextView direction, @NonNull TextView direction1, @NonNull TextView huifuLablesu,
      @NonNull ImageView jiaH, @NonNull ImageView jiaN, @NonNull ImageView jiaS,
      @NonNull ImageView jiaW, @NonNull ImageView jianH, @NonNull ImageView jianN,
      @NonNull ImageView jianS, @NonNull ImageView jianW, @NonNull View line, @NonNull View line1,
      @NonNull View line11, @NonNull View line2, @NonNull RadioGroup radio,
      @NonNull RadioGroup radio1, @NonNull TextView textH, @NonNull TextView textHm,
      @NonNull TextView textN, @NonNull TextView textS, @NonNull TextView textW,
      @NonNull TextView textWm, @NonNull TextView tvNMsg, @NonNull TextView tvSMsg) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.direction = direction;
    this.direction1 = direction1;
    this.huifuLablesu = huifuLablesu;
    this.jiaH = jiaH;
    this.jiaN = jiaN;
    this.jiaS = jiaS;
    this.jiaW = jiaW;
    this.jianH = jianH;
    this.jianN = jianN;
    this.jianS = jianS;
    this.jianW = jianW;
    this.line = line;
    this.line1 = line1;
    this.line11 = line11;
    this.line2 = line2;
    this.radio = radio;
    this.radio1 = radio1;
    this.textH = textH;
    this.textHm = textHm;
    this.textN = textN;
    this.textS = textS;
    this.textW = textW;
    this.textWm = textWm;
    this.tvNMsg = tvNMsg;
    this.tvSMsg = tvSMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container; use the
   * three-argument form when the result will go into a known ViewGroup.
   */
  @NonNull
  public static ActivityLablesuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLablesuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the root is added with addView afterwards when
    // attachToParent is set. Because of this, the value passed to bind is the layout's root in
    // both cases rather than the parent.
    View root = inflater.inflate(R.layout.activity_lablesu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLablesuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view, so only that one ID is
      // reported even if several are absent. id is reassigned before each lookup so it always
      // names the view being searched for.
      id = R.id.bt1;
      RadioButton bt1 = rootView.findViewById(id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.direction;
      TextView direction = rootView.findViewById(id);
      if (direction == null) {
        break missingId;
      }

      id = R.id.direction1;
      TextView direction1 = rootView.findViewById(id);
      if (direction1 == null) {
        break missingId;
      }

      id = R.id.huifu_lablesu;
      TextView huifuLablesu = rootView.findViewById(id);
      if (huifuLablesu == null) {
        break missingId;
      }

      id = R.id.jia_h;
      ImageView jiaH = rootView.findViewById(id);
      if (jiaH == null) {
        break missingId;
      }

      id = R.id.jia_n;
      ImageView jiaN = rootView.findViewById(id);
      if (jiaN == null) {
        break missingId;
      }

      id = R.id.jia_s;
      ImageView jiaS = rootView.findViewById(id);
      if (jiaS == null) {
        break missingId;
      }

      id = R.id.jia_w;
      ImageView jiaW = rootView.findViewById(id);
      if (jiaW == null) {
        break missingId;
      }

      id = R.id.jian_h;
      ImageView jianH = rootView.findViewById(id);
      if (jianH == null) {
        break missingId;
      }

      id = R.id.jian_n;
      ImageView jianN = rootView.findViewById(id);
      if (jianN == null) {
        break missingId;
      }

      id = R.id.jian_s;
      ImageView jianS = rootView.findViewById(id);
      if (jianS == null) {
        break missingId;
      }

      id = R.id.jian_w;
      ImageView jianW = rootView.findViewById(id);
      if (jianW == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      // The ID line_1 is distinct from line1, which is looked up just above; the view found here
      // becomes the line11 field.
      id = R.id.line_1;
      View line11 = rootView.findViewById(id);
      if (line11 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioGroup radio = rootView.findViewById(id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioGroup radio1 = rootView.findViewById(id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.text_h;
      TextView textH = rootView.findViewById(id);
      if (textH == null) {
        break missingId;
      }

      id = R.id.text_hm;
      TextView textHm = rootView.findViewById(id);
      if (textHm == null) {
        break missingId;
      }

      id = R.id.text_n;
      TextView textN = rootView.findViewById(id);
      if (textN == null) {
        break missingId;
      }

      id = R.id.text_s;
      TextView textS = rootView.findViewById(id);
      if (textS == null) {
        break missingId;
      }

      id = R.id.text_w;
      TextView textW = rootView.findViewById(id);
      if (textW == null) {
        break missingId;
      }

      id = R.id.text_wm;
      TextView textWm = rootView.findViewById(id);
      if (textWm == null) {
        break missingId;
      }

      id = R.id.tv_n_msg;
      TextView tvNMsg = rootView.findViewById(id);
      if (tvNMsg == null) {
        break missingId;
      }

      id = R.id.tv_s_msg;
      TextView tvSMsg = rootView.findViewById(id);
      if (tvSMsg == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeed. The cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise, and the arguments follow the
      // constructor's parameter order exactly.
      return new ActivityLablesuBinding((LinearLayout) rootView, bt1, direction, direction1,
          huifuLablesu, jiaH, jiaN, jiaS, jiaW, jianH, jianN, jianS, jianW, line, line1, line11,
          line2, radio, radio1, textH, textHm, textN, textS, textW, textWm, tvNMsg, tvSMsg);
    }
    // Runs only after a break, when id holds the failing ID. getResourceName gives its full name,
    // for example a string ending in id/jia_s when that view is the first one absent, and that
    // name is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
