/*
 * Binds the activity_rectangle layout to typed fields for seven child views: a RadioGroup, a
 * RadioButton, two ImageViews, two TextViews and a plain View. bind finds each one by id in order
 * and builds the binding only when all exist. Otherwise it throws a NullPointerException naming
 * the first missing id. The root is exposed only through getRoot, with no extra field pointing at
 * it.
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

public final class ActivityRectangleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton bt1;

  @NonNull
  public final TextView huifuRectanglesu;

  @NonNull
  public final ImageView jiaW;

  @NonNull
  public final ImageView jianW;

  /**
   * Kept as a plain View, so a view of any class at line1 satisfies the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final RadioGroup radio1;

  @NonNull
  public final TextView textW;

  private ActivityRectangleBinding(@NonNull LinearLayout rootView, @NonNull RadioButton bt1,
      @NonNull TextView huifuRectanglesu, @NonNull ImageView jiaW, @NonNull ImageView jianW,
      @NonNull View line1, @NonNull RadioGroup radio1, @NonNull TextView textW) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.huifuRectanglesu = huifuRectanglesu;
    this.jiaW = jiaW;
    this.jianW = jianW;
    this.line1 = line1;
    this.radio1 = radio1;
    this.textW = textW;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and the
    // add happens below.
    View root = inflater.inflate(R.layout.activity_rectangle, parent, false);
    // With this flag true, a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRectangleBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    // On a break, id still holds the id just looked up. For example, it holds R.id.jia_w if bt1
    // and huifu_rectanglesu were found but jia_w was not.
    missingId: {
      id = R.id.bt1;
      RadioButton bt1 = rootView.findViewById(id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.huifu_rectanglesu;
      TextView huifuRectanglesu = rootView.findViewById(id);
      if (huifuRectanglesu == null) {
        break missingId;
      }

      id = R.id.jia_w;
      ImageView jiaW = rootView.findViewById(id);
      if (jiaW == null) {
        break missingId;
      }

      id = R.id.jian_w;
      ImageView jianW = rootView.findViewById(id);
      if (jianW == null) {
        break missingId;
      }

      id = R.id.line1;
      // No narrowing cast applies here, since the target type is View.
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioGroup radio1 = rootView.findViewById(id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.text_w;
      TextView textW = rootView.findViewById(id);
      if (textW == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout fails with
      // ClassCastException after all lookups succeed.
      return new ActivityRectangleBinding((LinearLayout) rootView, bt1, huifuRectanglesu, jiaW,
          jianW, line1, radio1, textW);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
