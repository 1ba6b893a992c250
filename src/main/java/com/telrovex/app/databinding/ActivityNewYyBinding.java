/*
 * Binds the views of the activity_new_yy layout to typed fields so callers reach them without
 * their own lookups. Both inflate overloads build the view tree from that layout and pass its root
 * to bind, which looks up each required child by id in a fixed order and hands them all to the
 * private constructor. bind also serves on its own for a tree inflated elsewhere. The resulting
 * object holds only final references, so it stays tied to one view tree for its whole life.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeImageView;
import com.telrovex.app.R;
import com.telrovex.app.view.stv2.HVScrollView;

/**
 * Each public field is non-null once constructed, because bind returns an instance only after
 * every lookup has succeeded.
 */
public final class ActivityNewYyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout buttonToHide;

  @NonNull
  public final LinearLayout homeNewYy;

  @NonNull
  public final HVScrollView hvScrollView;

  @NonNull
  public final ShapeImageView ivAlignBottom;

  @NonNull
  public final ShapeImageView ivAlignCenter;

  @NonNull
  public final ShapeImageView ivAlignLeft;

  @NonNull
  public final ShapeImageView ivAlignMiddle;

  @NonNull
  public final ShapeImageView ivAlignRight;

  @NonNull
  public final ShapeImageView ivAlignTop;

  @NonNull
  public final ImageView ivAmplification;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDeleteElement;

  @NonNull
  public final ImageView ivDeviceList;

  @NonNull
  public final ImageView ivMyTemplate;

  @NonNull
  public final ImageView ivRotateElement;

  @NonNull
  public final ImageView ivSwitchDirection;

  @NonNull
  public final ImageView ivZoomOut;

  @NonNull
  public final RelativeLayout pageFram;

  @NonNull
  public final RelativeLayout pageFramParent;

  @NonNull
  public final RelativeLayout rlScroll;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ImageView topivRedo;

  @NonNull
  public final ImageView topivRevoke;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvWidth;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityNewYyBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buttonToHide, @NonNull LinearLayout homeNewYy,
      @NonNull HVScrollView hvScrollView, @NonNull ShapeImageView ivAlignBottom,
      @NonNull ShapeImageView ivAlignCenter, @NonNull ShapeImageView ivAlignLeft,
      @NonNull ShapeImageView ivAlignMiddle, @NonNull ShapeImageView ivAlignRight,
      @NonNull ShapeImageView ivAlignTop, @NonNull ImageView ivAmplification,
      @NonNull ImageView ivBack, @NonNull ImageView ivDeleteElement,
      @NonNull ImageView ivDeviceList, @NonNull ImageView ivMyTemplate,
      @NonNull ImageView ivRotateElement, @NonNull ImageView ivSwitchDirection,
      @NonNull ImageView ivZoomOut, @NonNull RelativeLayout pageFram,
      @NonNull RelativeLayout pageFramParent, @NonNull RelativeLayout rlScroll,
      @NonNull RelativeLayout rlTitle, @NonNull ImageView topivRedo, @NonNull ImageView topivRevoke,
      @NonNull TextView tvHeight, @NonNull TextView tvWidth) {
    this.rootView = rootView;
    this.buttonToHide = buttonToHide;
    this.homeNewYy = homeNewYy;
    this.hvScrollView = hvScrollView;
    this.ivAlignBottom = ivAlignBottom;
    this.ivAlignCenter = ivAlignCenter;
    this.ivAlignLeft = ivAlignLeft;
    this.ivAlignMiddle = ivAlignMiddle;
    this.ivAlignRight = ivAlignRight;
    this.ivAlignTop = ivAlignTop;
    this.ivAmplification = ivAmplification;
    this.ivBack = ivBack;
    this.ivDeleteElement = ivDeleteElement;
    this.ivDeviceList = ivDeviceList;
    this.ivMyTemplate = ivMyTemplate;
    this.ivRotateElement = ivRotateElement;
    this.ivSwitchDirection = ivSwitchDirection;
    this.ivZoomOut = ivZoomOut;
    this.pageFram = pageFram;
    this.pageFramParent = pageFramParent;
    this.rlScroll = rlScroll;
    this.rlTitle = rlTitle;
    this.topivRedo = topivRedo;
    this.topivRevoke = topivRevoke;
    this.tvHeight = tvHeight;
    this.tvWidth = tvWidth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the top LinearLayout of the tree, narrowing the ViewBinding return type so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityNewYyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned tree is detached and its root's layout parameters
    // are not generated from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout
    // parameters matching that parent while the tree stays detached; the value returned is then
    // the layout's own root rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_new_yy, parent, false);
    if (attachToParent) {
      // The root already carries parameters generated from parent, so adding it here places it as
      // inflating with attach would, while root still names the layout's root for bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewYyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every lookup writes its id into id before searching, so breaking out of this block leaves id
    // naming the view that failed; lookups run in field order, so when several views are missing
    // only the first is reported, such as button_to_hide ahead of hv_scroll_view.
    missingId: {
      id = R.id.button_to_hide;
      // findViewById searches rootView and all its descendants, so a child nested at any depth is
      // found; a view with the right id but another type fails at this assignment with a
      // ClassCastException rather than reaching the null check.
      RelativeLayout buttonToHide = rootView.findViewById(id);
      if (buttonToHide == null) {
        break missingId;
      }

      // No lookup is needed here because the root is cast directly, so a root that is not a
      // LinearLayout throws ClassCastException instead of the missing-view error.
      LinearLayout homeNewYy = (LinearLayout) rootView;

      id = R.id.hv_scroll_view;
      HVScrollView hvScrollView = rootView.findViewById(id);
      if (hvScrollView == null) {
        break missingId;
      }

      id = R.id.iv_align_bottom;
      ShapeImageView ivAlignBottom = rootView.findViewById(id);
      if (ivAlignBottom == null) {
        break missingId;
      }

      id = R.id.iv_align_center;
      ShapeImageView ivAlignCenter = rootView.findViewById(id);
      if (ivAlignCenter == null) {
        break missingId;
      }

      id = R.id.iv_align_left;
      ShapeImageView ivAlignLeft = rootView.findViewById(id);
      if (ivAlignLeft == null) {
        break missingId;
      }

      id = R.id.iv_align_middle;
      ShapeImageView ivAlignMiddle = rootView.findViewById(id);
      if (ivAlignMiddle == null) {
        break missingId;
      }

      id = R.id.iv_align_right;
      ShapeImageView ivAlignRight = rootView.findViewById(id);
      if (ivAlignRight == null) {
        break missingId;
      }

      id = R.id.iv_align_top;
      ShapeImageView ivAlignTop = rootView.findViewById(id);
      if (ivAlignTop == null) {
        break missingId;
      }

      id = R.id.iv_amplification;
      ImageView ivAmplification = rootView.findViewById(id);
      if (ivAmplification == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete_element;
      ImageView ivDeleteElement = rootView.findViewById(id);
      if (ivDeleteElement == null) {
        break missingId;
      }

      id = R.id.iv_device_list;
      ImageView ivDeviceList = rootView.findViewById(id);
      if (ivDeviceList == null) {
        break missingId;
      }

      id = R.id.iv_my_template;
      ImageView ivMyTemplate = rootView.findViewById(id);
      if (ivMyTemplate == null) {
        break missingId;
      }

      id = R.id.iv_rotate_element;
      ImageView ivRotateElement = rootView.findViewById(id);
      if (ivRotateElement == null) {
        break missingId;
      }

      id = R.id.iv_switch_direction;
      ImageView ivSwitchDirection = rootView.findViewById(id);
      if (ivSwitchDirection == null) {
        break missingId;
      }

      id = R.id.iv_zoom_out;
      ImageView ivZoomOut = rootView.findViewById(id);
      if (ivZoomOut == null) {
        break missingId;
      }

      id = R.id.page_fram;
      RelativeLayout pageFram = rootView.findViewById(id);
      if (pageFram == null) {
        break missingId;
      }

      id = R.id.page_fram_parent;
      RelativeLayout pageFramParent = rootView.findViewById(id);
      if (pageFramParent == null) {
        break missingId;
      }

      id = R.id.rl_scroll;
      RelativeLayout rlScroll = rootView.findViewById(id);
      if (rlScroll == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.topiv_redo;
      ImageView topivRedo = rootView.findViewById(id);
      if (topivRedo == null) {
        break missingId;
      }

      id = R.id.topiv_revoke;
      ImageView topivRevoke = rootView.findViewById(id);
      if (topivRevoke == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_width;
      TextView tvWidth = rootView.findViewById(id);
      if (tvWidth == null) {
        break missingId;
      }

      // Reached only after all checks pass; rootView is cast again for the private root field, so
      // rootView and homeNewYy share one reference.
      return new ActivityNewYyBinding((LinearLayout) rootView, buttonToHide, homeNewYy, hvScrollView,
          ivAlignBottom, ivAlignCenter, ivAlignLeft, ivAlignMiddle, ivAlignRight, ivAlignTop,
          ivAmplification, ivBack, ivDeleteElement, ivDeviceList, ivMyTemplate, ivRotateElement,
          ivSwitchDirection, ivZoomOut, pageFram, pageFramParent, rlScroll, rlTitle, topivRedo,
          topivRevoke, tvHeight, tvWidth);
    }
    // Turns the failing id into its full resource name of the form package:id/entry, so the
    // message names the view, for example ending in id/tv_width if only that last view were
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so callers never receive a field left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
