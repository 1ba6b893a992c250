/*
 * Holds typed references to the views of the set_template_width layout: image buttons, a radio
 * group with two options, two text views and two linear layouts. inflate creates the hierarchy
 * detached and passes its root to bind. bind resolves eleven children by id and treats the root
 * itself as llSetTemplateWidth. Construction is all or nothing: either every field is non-null, or
 * bind throws and no binding exists.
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

/**
 * Fields are public and final, so callers use the views directly but cannot swap them. The views
 * themselves stay mutable.
 */
public final class SetTemplateWidthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlignCenter;

  @NonNull
  public final ImageView ivAlignLeft;

  @NonNull
  public final ImageView ivAlignRight;

  @NonNull
  public final ImageView ivSetTemplateWidthAddLength;

  @NonNull
  public final ImageView ivSetTemplateWidthLessLength;

  @NonNull
  public final LinearLayout llAlign;

  /**
   * bind takes this from the root view, not from an id lookup, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llSetTemplateWidth;

  @NonNull
  public final RadioButton rbSetTemplateWidthAutomatic;

  @NonNull
  public final RadioButton rbSetTemplateWidthFixed;

  /**
   * The two radio buttons are bound separately from this group. Whether they sit inside it is
   * decided by the layout file, not by this class.
   */
  @NonNull
  public final RadioGroup rgWidthMode;

  @NonNull
  public final TextView tvSetTemplateWidthLength;

  @NonNull
  public final TextView tvTitleLabelLength;

  private SetTemplateWidthBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAlignCenter, @NonNull ImageView ivAlignLeft,
      @NonNull ImageView ivAlignRight, @NonNull ImageView ivSetTemplateWidthAddLength,
      @NonNull ImageView ivSetTemplateWidthLessLength, @NonNull LinearLayout llAlign,
      @NonNull LinearLayout llSetTemplateWidth,
      @NonNull RadioButton rbSetTemplateWidthAutomatic,
      @NonNull RadioButton rbSetTemplateWidthFixed, @NonNull RadioGroup rgWidthMode,
      @NonNull TextView tvSetTemplateWidthLength, @NonNull TextView tvTitleLabelLength) {
    this.rootView = rootView;
    this.ivAlignCenter = ivAlignCenter;
    this.ivAlignLeft = ivAlignLeft;
    this.ivAlignRight = ivAlignRight;
    this.ivSetTemplateWidthAddLength = ivSetTemplateWidthAddLength;
    this.ivSetTemplateWidthLessLength = ivSetTemplateWidthLessLength;
    this.llAlign = llAlign;
    this.llSetTemplateWidth = llSetTemplateWidth;
    this.rbSetTemplateWidthAutomatic = rbSetTemplateWidthAutomatic;
    this.rbSetTemplateWidthFixed = rbSetTemplateWidthFixed;
    this.rgWidthMode = rgWidthMode;
    this.tvSetTemplateWidthLength = tvSetTemplateWidthLength;
    this.tvTitleLabelLength = tvTitleLabelLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetTemplateWidthBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching. The result has no
    // layout parameters from a container until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetTemplateWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root and not the parent.
    // Attaching, when requested, is done afterwards with addView.
    View root = inflater.inflate(R.layout.set_template_width, parent, false);
    // Requires a non-null parent. true with a null parent throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order they are written below. Each assigns id first, so when a lookup
   * returns null and breaks out, id identifies the missing view.
   */
  @NonNull
  public static SetTemplateWidthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup result is cast to the declared type by assignment. A view with this id but a
      // different class throws ClassCastException rather than reaching the null check.
      id = R.id.iv_align_center;
      ImageView ivAlignCenter = rootView.findViewById(id);
      if (ivAlignCenter == null) {
        break missingId;
      }

      id = R.id.iv_align_left;
      ImageView ivAlignLeft = rootView.findViewById(id);
      if (ivAlignLeft == null) {
        break missingId;
      }

      id = R.id.iv_align_right;
      ImageView ivAlignRight = rootView.findViewById(id);
      if (ivAlignRight == null) {
        break missingId;
      }

      id = R.id.iv_set_template_width_add_length;
      ImageView ivSetTemplateWidthAddLength = rootView.findViewById(id);
      if (ivSetTemplateWidthAddLength == null) {
        break missingId;
      }

      id = R.id.iv_set_template_width_less_length;
      ImageView ivSetTemplateWidthLessLength = rootView.findViewById(id);
      if (ivSetTemplateWidthLessLength == null) {
        break missingId;
      }

      id = R.id.ll_align;
      LinearLayout llAlign = rootView.findViewById(id);
      if (llAlign == null) {
        break missingId;
      }

      // Placed between lookups, this cast throws ClassCastException for a non-LinearLayout root
      // only once the six lookups before it have passed.
      LinearLayout llSetTemplateWidth = (LinearLayout) rootView;

      id = R.id.rb_set_template_width_automatic;
      RadioButton rbSetTemplateWidthAutomatic = rootView.findViewById(id);
      if (rbSetTemplateWidthAutomatic == null) {
        break missingId;
      }

      id = R.id.rb_set_template_width_fixed;
      RadioButton rbSetTemplateWidthFixed = rootView.findViewById(id);
      if (rbSetTemplateWidthFixed == null) {
        break missingId;
      }

      id = R.id.rg_width_mode;
      RadioGroup rgWidthMode = rootView.findViewById(id);
      if (rgWidthMode == null) {
        break missingId;
      }

      id = R.id.tv_set_template_width_length;
      TextView tvSetTemplateWidthLength = rootView.findViewById(id);
      if (tvSetTemplateWidthLength == null) {
        break missingId;
      }

      id = R.id.tv_title_label_length;
      TextView tvTitleLabelLength = rootView.findViewById(id);
      if (tvTitleLabelLength == null) {
        break missingId;
      }

      // The constructor receives the root twice, as rootView and as llSetTemplateWidth, and both
      // end up referring to the same LinearLayout.
      return new SetTemplateWidthBinding((LinearLayout) rootView, ivAlignCenter, ivAlignLeft,
          ivAlignRight, ivSetTemplateWidthAddLength, ivSetTemplateWidthLessLength, llAlign,
          llSetTemplateWidth, rbSetTemplateWidthAutomatic, rbSetTemplateWidthFixed, rgWidthMode,
          tvSetTemplateWidthLength, tvTitleLabelLength);
    }
    // For example, if only tv_title_label_length is absent, the first ten lookups pass, id equals
    // R.id.tv_title_label_length, and the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
