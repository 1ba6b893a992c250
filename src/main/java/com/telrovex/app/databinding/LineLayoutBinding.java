/*
 * Holds typed references to the views that bind finds by id in line_layout: one CheckBox, ten
 * ImageViews, five TextViews, a plain View, an inner LinearLayout, a RadioGroup with two
 * ShapeRadioButtons, and a SeekbarControl. A caller either uses inflate, which inflates
 * R.layout.line_layout and passes the result to bind, or calls bind directly on a view already
 * inflated from that layout. bind resolves each id once, in a fixed order, and only it calls the
 * private constructor, after every null check has passed, so a built instance never holds a null
 * field. getRoot and lineLayout refer to the same root LinearLayout.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeRadioButton;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;

public final class LineLayoutBinding implements ViewBinding {
  /**
   * Set to the root that bind received; bind casts it to LinearLayout, so a root of any other type
   * fails with ClassCastException before this field is ever set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox isprint;

  @NonNull
  public final ImageView jiaHLine;

  @NonNull
  public final ImageView jiaJ;

  @NonNull
  public final ImageView jiaWLine;

  @NonNull
  public final ImageView jiaXLine;

  @NonNull
  public final ImageView jiaYLine;

  @NonNull
  public final ImageView jianHLine;

  @NonNull
  public final ImageView jianJ;

  @NonNull
  public final ImageView jianWLine;

  @NonNull
  public final ImageView jianXLine;

  @NonNull
  public final ImageView jianYLine;

  /**
   * Typed only as View, so a caller that needs a subclass API must cast it.
   */
  @NonNull
  public final View line;

  /**
   * Same object as rootView: bind assigns the root itself here rather than searching by id, so
   * this field needs no lookup or null check.
   */
  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final LinearLayout llAttrs;

  @NonNull
  public final RadioGroup radio3;

  @NonNull
  public final ShapeRadioButton rb1;

  @NonNull
  public final ShapeRadioButton rb2;

  @NonNull
  public final SeekbarControl seekbarLineDash;

  @NonNull
  public final TextView textHLine;

  @NonNull
  public final TextView textJ;

  @NonNull
  public final TextView textWLine;

  @NonNull
  public final TextView textXLine;

  @NonNull
  public final TextView textYLine;

  /**
   * Reached only from bind, which passes each argument after its null check; it stores references
   * and does no lookup or validation of its own.
   */
  private LineLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox isprint,
      @NonNull ImageView jiaHLine, @NonNull ImageView jiaJ, @NonNull ImageView jiaWLine,
      @NonNull ImageView jiaXLine, @NonNull ImageView jiaYLine, @NonNull ImageView jianHLine,
      @NonNull ImageView jianJ, @NonNull ImageView jianWLine, @NonNull ImageView jianXLine,
      @NonNull ImageView jianYLine, @NonNull View line, @NonNull LinearLayout lineLayout,
      @NonNull LinearLayout llAttrs, @NonNull RadioGroup radio3, @NonNull ShapeRadioButton rb1,
      @NonNull ShapeRadioButton rb2, @NonNull SeekbarControl seekbarLineDash,
      @NonNull TextView textHLine, @NonNull TextView textJ, @NonNull TextView textWLine,
      @NonNull TextView textXLine, @NonNull TextView textYLine) {
    this.rootView = rootView;
    this.isprint = isprint;
    this.jiaHLine = jiaHLine;
    this.jiaJ = jiaJ;
    this.jiaWLine = jiaWLine;
    this.jiaXLine = jiaXLine;
    this.jiaYLine = jiaYLine;
    this.jianHLine = jianHLine;
    this.jianJ = jianJ;
    this.jianWLine = jianWLine;
    this.jianXLine = jianXLine;
    this.jianYLine = jianYLine;
    this.line = line;
    this.lineLayout = lineLayout;
    this.llAttrs = llAttrs;
    this.radio3 = radio3;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.seekbarLineDash = seekbarLineDash;
    this.textHLine = textHLine;
    this.textJ = textJ;
    this.textWLine = textWLine;
    this.textXLine = textXLine;
    this.textYLine = textYLine;
  }

  /**
   * Returns the root already cast to LinearLayout, so callers get the concrete type without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup from which to build layout params, so the XML
   * root's layout_ attributes take no effect until the caller adds the view to a parent.
   */
  @NonNull
  public static LineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns this layout's own root rather than the
    // parent; the parent, when given, only supplies layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.line_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so when a break leaves this block, id still names
    // the view that was not found; views after it are not searched, and the message reports only
    // the first missing one.
    missingId: {
      id = R.id.isprint;
      CheckBox isprint = rootView.findViewById(id);
      if (isprint == null) {
        break missingId;
      }

      id = R.id.jia_h_line;
      ImageView jiaHLine = rootView.findViewById(id);
      if (jiaHLine == null) {
        break missingId;
      }

      id = R.id.jia_j;
      ImageView jiaJ = rootView.findViewById(id);
      if (jiaJ == null) {
        break missingId;
      }

      id = R.id.jia_w_line;
      ImageView jiaWLine = rootView.findViewById(id);
      if (jiaWLine == null) {
        break missingId;
      }

      id = R.id.jia_x_line;
      ImageView jiaXLine = rootView.findViewById(id);
      if (jiaXLine == null) {
        break missingId;
      }

      id = R.id.jia_y_line;
      ImageView jiaYLine = rootView.findViewById(id);
      if (jiaYLine == null) {
        break missingId;
      }

      id = R.id.jian_h_line;
      ImageView jianHLine = rootView.findViewById(id);
      if (jianHLine == null) {
        break missingId;
      }

      id = R.id.jian_j;
      ImageView jianJ = rootView.findViewById(id);
      if (jianJ == null) {
        break missingId;
      }

      id = R.id.jian_w_line;
      ImageView jianWLine = rootView.findViewById(id);
      if (jianWLine == null) {
        break missingId;
      }

      id = R.id.jian_x_line;
      ImageView jianXLine = rootView.findViewById(id);
      if (jianXLine == null) {
        break missingId;
      }

      id = R.id.jian_y_line;
      ImageView jianYLine = rootView.findViewById(id);
      if (jianYLine == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // Cast instead of looked up, because the root is this view; a root that is not a
      // LinearLayout throws ClassCastException here, after the earlier lookups have already run.
      LinearLayout lineLayout = (LinearLayout) rootView;

      id = R.id.ll_attrs;
      LinearLayout llAttrs = rootView.findViewById(id);
      if (llAttrs == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioGroup radio3 = rootView.findViewById(id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.rb1;
      ShapeRadioButton rb1 = rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      ShapeRadioButton rb2 = rootView.findViewById(id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.seekbarLineDash;
      SeekbarControl seekbarLineDash = rootView.findViewById(id);
      if (seekbarLineDash == null) {
        break missingId;
      }

      id = R.id.text_h_line;
      TextView textHLine = rootView.findViewById(id);
      if (textHLine == null) {
        break missingId;
      }

      id = R.id.text_j;
      TextView textJ = rootView.findViewById(id);
      if (textJ == null) {
        break missingId;
      }

      id = R.id.text_w_line;
      TextView textWLine = rootView.findViewById(id);
      if (textWLine == null) {
        break missingId;
      }

      id = R.id.text_x_line;
      TextView textXLine = rootView.findViewById(id);
      if (textXLine == null) {
        break missingId;
      }

      id = R.id.text_y_line;
      TextView textYLine = rootView.findViewById(id);
      if (textYLine == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again for the private rootView
      // field.
      return new LineLayoutBinding((LinearLayout) rootView, isprint, jiaHLine, jiaJ, jiaWLine,
          jiaXLine, jiaYLine, jianHLine, jianJ, jianWLine, jianXLine, jianYLine, line, lineLayout,
          llAttrs, radio3, rb1, rb2, seekbarLineDash, textHLine, textJ, textWLine, textXLine,
          textYLine);
    }
    // Converts the numeric id into its package:type/entry name; for example, if jia_j was absent,
    // the name ends in id/jia_j.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's NonNull result, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
