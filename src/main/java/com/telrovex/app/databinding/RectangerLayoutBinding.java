/*
 * Binds the views of the rectanger_layout resource to typed, non-null fields, so callers reach
 * each control without their own lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up every required id under that root and then either passes all the
 * views to the private constructor or throws, naming the first id it could not find. The resulting
 * object holds only final references. getRoot returns the same LinearLayout that bind was given,
 * which is also exposed as rectangerLayout.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeRadioButton;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;

/**
 * Instances come only from bind, since the constructor is private, so every field is non-null once
 * an instance exists.
 */
public final class RectangerLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the same object as the public rectangerLayout
   * field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeRadioButton bt1;

  @NonNull
  public final ShapeRadioButton bt3;

  @NonNull
  public final ShapeRadioButton bt4;

  @NonNull
  public final CheckBox isprint;

  @NonNull
  public final ImageView jiaHRecy;

  @NonNull
  public final ImageView jiaJ;

  @NonNull
  public final ImageView jiaNumberEdges;

  @NonNull
  public final ImageView jiaWRecy;

  @NonNull
  public final ImageView jiaXRecy;

  @NonNull
  public final ImageView jiaYRecy;

  @NonNull
  public final ImageView jianHRecy;

  @NonNull
  public final ImageView jianJ;

  @NonNull
  public final ImageView jianNumberEdges;

  @NonNull
  public final ImageView jianWRecy;

  @NonNull
  public final ImageView jianXRecy;

  @NonNull
  public final ImageView jianYRecy;

  @NonNull
  public final LinearLayout llAttrs;

  @NonNull
  public final ShapeLinearLayout llFilletRadius;

  @NonNull
  public final ShapeLinearLayout llNumberEdges;

  @NonNull
  public final ShapeLinearLayout llRoundStyle;

  /**
   * Typed from this layout's declaration of R.id.radio1. RectangerLayoutYyBinding maps the same id
   * name to a LinearLayout, so the field type depends on the layout and not on the id.
   */
  @NonNull
  public final RadioGroup radio1;

  @NonNull
  public final ShapeRadioButton rbLineStyle1;

  @NonNull
  public final ShapeRadioButton rbLineStyle2;

  @NonNull
  public final ShapeRadioButton rbRoundStyle1;

  @NonNull
  public final ShapeRadioButton rbRoundStyle2;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot always
   * return the same view.
   */
  @NonNull
  public final LinearLayout rectangerLayout;

  @NonNull
  public final Switch rgFillrect;

  @NonNull
  public final RadioGroup rgLineStyle;

  @NonNull
  public final RadioGroup rgRoundStyle;

  @NonNull
  public final ShapeLinearLayout rlDibian;

  @NonNull
  public final SeekbarControl seekbarRadius;

  @NonNull
  public final TextView textHRecy;

  @NonNull
  public final TextView textJ;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textWRecy;

  @NonNull
  public final TextView textXRecy;

  @NonNull
  public final TextView textYRecy;

  @NonNull
  public final TextView tvNumberEdges;

  /**
   * Takes the views in the order bind finds them, plus the root twice, as rootView and
   * rectangerLayout. Many neighbouring parameters share a type such as ImageView or TextView, so a
   * reordered argument in bind would still compile but bind the wrong view.
   */
  private RectangerLayoutBinding(@NonNull LinearLayout rootView, @NonNull ShapeRadioButton bt1,
      @NonNull ShapeRadioButton bt3, @NonNull ShapeRadioButton bt4, @NonNull CheckBox isprint,
      @NonNull ImageView jiaHRecy, @NonNull ImageView jiaJ, @NonNull ImageView jiaNumberEdges,
      @NonNull ImageView jiaWRecy, @NonNull ImageView jiaXRecy, @NonNull ImageView jiaYRecy,
      @NonNull ImageView jianHRecy, @NonNull ImageView jianJ, @NonNull ImageView jianNumberEdges,
      @NonNull ImageView jianWRecy, @NonNull ImageView jianXRecy, @NonNull ImageView jianYRecy,
      @NonNull LinearLayout llAttrs, @NonNull ShapeLinearLayout llFilletRadius,
      @NonNull ShapeLinearLayout llNumberEdges, @NonNull ShapeLinearLayout llRoundStyle,
      @NonNull RadioGroup radio1, @NonNull ShapeRadioButton rbLineStyle1,
      @NonNull ShapeRadioButton rbLineStyle2, @NonNull ShapeRadioButton rbRoundStyle1,
      @NonNull ShapeRadioButton rbRoundStyle2, @NonNull LinearLayout rectangerLayout,
      @NonNull Switch rgFillrect, @NonNull RadioGroup rgLineStyle, @NonNull RadioGroup rgRoundStyle,
      @NonNull ShapeLinearLayout rlDibian, @NonNull SeekbarControl seekbarRadius,
      @NonNull TextView textHRecy, @NonNull TextView textJ, @NonNull TextView textView15,
      @NonNull TextView textWRecy, @NonNull TextView textXRecy, @NonNull TextView textYRecy,
      @NonNull TextView tvNumberEdges) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.isprint = isprint;
    this.jiaHRecy = jiaHRecy;
    this.jiaJ = jiaJ;
    this.jiaNumberEdges = jiaNumberEdges;
    this.jiaWRecy = jiaWRecy;
    this.jiaXRecy = jiaXRecy;
    this.jiaYRecy = jiaYRecy;
    this.jianHRecy = jianHRecy;
    this.jianJ = jianJ;
    this.jianNumberEdges = jianNumberEdges;
    this.jianWRecy = jianWRecy;
    this.jianXRecy = jianXRecy;
    this.jianYRecy = jianYRecy;
    this.llAttrs = llAttrs;
    this.llFilletRadius = llFilletRadius;
    this.llNumberEdges = llNumberEdges;
    this.llRoundStyle = llRoundStyle;
    this.radio1 = radio1;
    this.rbLineStyle1 = rbLineStyle1;
    this.rbLineStyle2 = rbLineStyle2;
    this.rbRoundStyle1 = rbRoundStyle1;
    this.rbRoundStyle2 = rbRoundStyle2;
    this.rectangerLayout = rectangerLayout;
    this.rgFillrect = rgFillrect;
    this.rgLineStyle = rgLineStyle;
    this.rgRoundStyle = rgRoundStyle;
    this.rlDibian = rlDibian;
    this.seekbarRadius = seekbarRadius;
    this.textHRecy = textHRecy;
    this.textJ = textJ;
    this.textView15 = textView15;
    this.textWRecy = textWRecy;
    this.textXRecy = textXRecy;
    this.textYRecy = textYRecy;
    this.tvNumberEdges = tvNumberEdges;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and stays detached,
   * so the caller must add getRoot to a container itself.
   */
  @NonNull
  public static RectangerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, because addView is then called on
   * it.
   */
  @NonNull
  public static RectangerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while keeping the tree detached. As a result, inflate returns the layout's own root
    // rather than parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.rectanger_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks a required id, this throws after the root may already have been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static RectangerLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it still names the view that was not
    // found.
    int id;
    // Labelled block: each failed lookup breaks out to the throw after it, while a full pass
    // returns from inside, so control reaches the throw only when a view is missing.
    missingId: {
      // Lookups run in a fixed order, so if several ids are missing, only the first one in this
      // order is reported.
      id = R.id.bt1;
      // findViewById searches rootView and its descendants. Its result is cast to the declared
      // type, so a view with this id but of another class throws ClassCastException instead of
      // breaking out.
      ShapeRadioButton bt1 = rootView.findViewById(id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt3;
      ShapeRadioButton bt3 = rootView.findViewById(id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.bt4;
      ShapeRadioButton bt4 = rootView.findViewById(id);
      if (bt4 == null) {
        break missingId;
      }

      id = R.id.isprint;
      CheckBox isprint = rootView.findViewById(id);
      if (isprint == null) {
        break missingId;
      }

      id = R.id.jia_h_recy;
      ImageView jiaHRecy = rootView.findViewById(id);
      if (jiaHRecy == null) {
        break missingId;
      }

      id = R.id.jia_j;
      ImageView jiaJ = rootView.findViewById(id);
      if (jiaJ == null) {
        break missingId;
      }

      id = R.id.jia_number_edges;
      ImageView jiaNumberEdges = rootView.findViewById(id);
      if (jiaNumberEdges == null) {
        break missingId;
      }

      id = R.id.jia_w_recy;
      ImageView jiaWRecy = rootView.findViewById(id);
      if (jiaWRecy == null) {
        break missingId;
      }

      id = R.id.jia_x_recy;
      ImageView jiaXRecy = rootView.findViewById(id);
      if (jiaXRecy == null) {
        break missingId;
      }

      id = R.id.jia_y_recy;
      ImageView jiaYRecy = rootView.findViewById(id);
      if (jiaYRecy == null) {
        break missingId;
      }

      id = R.id.jian_h_recy;
      ImageView jianHRecy = rootView.findViewById(id);
      if (jianHRecy == null) {
        break missingId;
      }

      id = R.id.jian_j;
      ImageView jianJ = rootView.findViewById(id);
      if (jianJ == null) {
        break missingId;
      }

      id = R.id.jian_number_edges;
      ImageView jianNumberEdges = rootView.findViewById(id);
      if (jianNumberEdges == null) {
        break missingId;
      }

      id = R.id.jian_w_recy;
      ImageView jianWRecy = rootView.findViewById(id);
      if (jianWRecy == null) {
        break missingId;
      }

      id = R.id.jian_x_recy;
      ImageView jianXRecy = rootView.findViewById(id);
      if (jianXRecy == null) {
        break missingId;
      }

      id = R.id.jian_y_recy;
      ImageView jianYRecy = rootView.findViewById(id);
      if (jianYRecy == null) {
        break missingId;
      }

      id = R.id.ll_attrs;
      LinearLayout llAttrs = rootView.findViewById(id);
      if (llAttrs == null) {
        break missingId;
      }

      id = R.id.ll_fillet_radius;
      ShapeLinearLayout llFilletRadius = rootView.findViewById(id);
      if (llFilletRadius == null) {
        break missingId;
      }

      id = R.id.ll_number_edges;
      ShapeLinearLayout llNumberEdges = rootView.findViewById(id);
      if (llNumberEdges == null) {
        break missingId;
      }

      id = R.id.ll_round_style;
      ShapeLinearLayout llRoundStyle = rootView.findViewById(id);
      if (llRoundStyle == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioGroup radio1 = rootView.findViewById(id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.rb_line_style1;
      ShapeRadioButton rbLineStyle1 = rootView.findViewById(id);
      if (rbLineStyle1 == null) {
        break missingId;
      }

      id = R.id.rb_line_style2;
      ShapeRadioButton rbLineStyle2 = rootView.findViewById(id);
      if (rbLineStyle2 == null) {
        break missingId;
      }

      id = R.id.rb_round_style1;
      ShapeRadioButton rbRoundStyle1 = rootView.findViewById(id);
      if (rbRoundStyle1 == null) {
        break missingId;
      }

      id = R.id.rb_round_style2;
      ShapeRadioButton rbRoundStyle2 = rootView.findViewById(id);
      if (rbRoundStyle2 == null) {
        break missingId;
      }

      // The root becomes rectangerLayout with no lookup. This cast throws ClassCastException if
      // the layout root is not a LinearLayout, and it runs only after all the earlier lookups have
      // succeeded.
      LinearLayout rectangerLayout = (LinearLayout) rootView;

      id = R.id.rg_fillrect;
      Switch rgFillrect = rootView.findViewById(id);
      if (rgFillrect == null) {
        break missingId;
      }

      id = R.id.rg_line_style;
      RadioGroup rgLineStyle = rootView.findViewById(id);
      if (rgLineStyle == null) {
        break missingId;
      }

      id = R.id.rg_round_style;
      RadioGroup rgRoundStyle = rootView.findViewById(id);
      if (rgRoundStyle == null) {
        break missingId;
      }

      id = R.id.rl_dibian;
      ShapeLinearLayout rlDibian = rootView.findViewById(id);
      if (rlDibian == null) {
        break missingId;
      }

      // Reads the camelCase id seekbarRadius, which is a different R.id entry from the
      // seekbar_radius read by RectangerLayoutYyBinding.
      id = R.id.seekbarRadius;
      SeekbarControl seekbarRadius = rootView.findViewById(id);
      if (seekbarRadius == null) {
        break missingId;
      }

      id = R.id.text_h_recy;
      TextView textHRecy = rootView.findViewById(id);
      if (textHRecy == null) {
        break missingId;
      }

      id = R.id.text_j;
      TextView textJ = rootView.findViewById(id);
      if (textJ == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.text_w_recy;
      TextView textWRecy = rootView.findViewById(id);
      if (textWRecy == null) {
        break missingId;
      }

      id = R.id.text_x_recy;
      TextView textXRecy = rootView.findViewById(id);
      if (textXRecy == null) {
        break missingId;
      }

      id = R.id.text_y_recy;
      TextView textYRecy = rootView.findViewById(id);
      if (textYRecy == null) {
        break missingId;
      }

      id = R.id.tv_number_edges;
      TextView tvNumberEdges = rootView.findViewById(id);
      if (tvNumberEdges == null) {
        break missingId;
      }

      // rootView is passed for both the root and the rectangerLayout arguments; the argument order
      // here must match the constructor's parameter list.
      return new RectangerLayoutBinding((LinearLayout) rootView, bt1, bt3, bt4, isprint, jiaHRecy,
          jiaJ, jiaNumberEdges, jiaWRecy, jiaXRecy, jiaYRecy, jianHRecy, jianJ, jianNumberEdges,
          jianWRecy, jianXRecy, jianYRecy, llAttrs, llFilletRadius, llNumberEdges, llRoundStyle,
          radio1, rbLineStyle1, rbLineStyle2, rbRoundStyle1, rbRoundStyle2, rectangerLayout,
          rgFillrect, rgLineStyle, rgRoundStyle, rlDibian, seekbarRadius, textHRecy, textJ,
          textView15, textWRecy, textXRecy, textYRecy, tvNumberEdges);
    }
    // Resolves the numeric id to its full resource name, for example com.telrovex.app:id/bt1, so
    // the message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, is what lets every field carry its @NonNull
    // annotation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
