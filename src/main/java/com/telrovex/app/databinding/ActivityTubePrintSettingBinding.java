/*
 * Gives typed access to the views of the activity_tube_print_setting layout, including an included
 * header that gets its own nested binding. Both inflate overloads inflate the layout and pass its
 * root to bind, which looks up each required child by id in alphabetical field order. When every
 * lookup succeeds, bind hands the views, the nested header binding and the root to the private
 * constructor; otherwise it throws, naming the first missing id. Fields are final and set once, so
 * an instance keeps pointing at the same views for as long as it is held.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeRadioButton;
import com.telrovex.app.R;

public final class ActivityTubePrintSettingBinding implements ViewBinding {
  /**
   * Root passed to bind, stored after a cast to LinearLayout; layoutRoot below holds the same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is set from one lookup in bind and is never null in a built instance,
   * because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final TextView advanceSetting;

  /**
   * ShapeImageView and ShapeRadioButton fields keep their com.hjq.shape types, so callers can use
   * those classes' own methods without a cast.
   */
  @NonNull
  public final ShapeImageView btnNoLine;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final EditText editPrintCount;

  @NonNull
  public final ImageView imgHalfCutDepthAdd;

  @NonNull
  public final ImageView imgHalfCutDepthSub;

  @NonNull
  public final ImageView imgLeftRightPrintPositionAdd;

  @NonNull
  public final ImageView imgLeftRightPrintPositionSub;

  @NonNull
  public final ImageView imgPrintCountAdd;

  @NonNull
  public final ImageView imgPrintCountSub;

  @NonNull
  public final ImageView imgPrintDensityAdd;

  @NonNull
  public final ImageView imgPrintDensitySub;

  @NonNull
  public final ShapeImageView imgSixNineLine;

  @NonNull
  public final ImageView imgUpLowPrintPositionAdd;

  @NonNull
  public final ImageView imgUpLowPrintPositionSub;

  @NonNull
  public final LinearLayout layoutAdvanceSetting;

  @NonNull
  public final FrameLayout layoutAdvanceSettingSwitch;

  @NonNull
  public final LinearLayout layoutEndParagraph;

  /**
   * Unlike the other fields, this holds a binding object rather than a view; the header's views
   * are reached through it.
   */
  @NonNull
  public final IncludeHeaderWhiteBinding layoutHeader;

  @NonNull
  public final LinearLayout layoutParagraphChoose;

  /**
   * Same object as rootView, exposed as a public field; bind takes it by casting the root instead
   * of a lookup.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutSixNineLine;

  @NonNull
  public final LinearLayout layoutStartParagraph;

  @NonNull
  public final RadioButton rdbAllNothing;

  @NonNull
  public final RadioButton rdbDashedLine;

  @NonNull
  public final RadioButton rdbHalfCut;

  @NonNull
  public final ShapeRadioButton rdbOrderPriority;

  @NonNull
  public final ShapeRadioButton rdbRepeatPriority;

  @NonNull
  public final RadioButton rdbSolidLine;

  @NonNull
  public final RadioGroup rgHalfCutMethod;

  @NonNull
  public final RadioGroup rgRepeatMethod;

  @NonNull
  public final TextView tvChoosePrinter;

  @NonNull
  public final TextView tvEndParagraph;

  @NonNull
  public final TextView tvHalfCutDepth;

  @NonNull
  public final TextView tvLeftRightPrintPosition;

  @NonNull
  public final TextView tvPrintDensity;

  @NonNull
  public final TextView tvStartParagraph;

  @NonNull
  public final TextView tvUpLowPrintPosition;

  /**
   * Private, so bind is the only way to build an instance. Many parameters share a type, such as
   * the ImageView pairs, so arguments passed in the wrong order still compile; the order here must
   * match the call at the end of bind.
   */
  private ActivityTubePrintSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView advanceSetting, @NonNull ShapeImageView btnNoLine, @NonNull Button btnPrint,
      @NonNull EditText editPrintCount, @NonNull ImageView imgHalfCutDepthAdd,
      @NonNull ImageView imgHalfCutDepthSub, @NonNull ImageView imgLeftRightPrintPositionAdd,
      @NonNull ImageView imgLeftRightPrintPositionSub, @NonNull ImageView imgPrintCountAdd,
      @NonNull ImageView imgPrintCountSub, @NonNull ImageView imgPrintDensityAdd,
      @NonNull ImageView imgPrintDensitySub, @NonNull ShapeImageView imgSixNineLine,
      @NonNull ImageView imgUpLowPrintPositionAdd, @NonNull ImageView imgUpLowPrintPositionSub,
      @NonNull LinearLayout layoutAdvanceSetting, @NonNull FrameLayout layoutAdvanceSettingSwitch,
      @NonNull LinearLayout layoutEndParagraph, @NonNull IncludeHeaderWhiteBinding layoutHeader,
      @NonNull LinearLayout layoutParagraphChoose, @NonNull LinearLayout layoutRoot,
      @NonNull LinearLayout layoutSixNineLine, @NonNull LinearLayout layoutStartParagraph,
      @NonNull RadioButton rdbAllNothing, @NonNull RadioButton rdbDashedLine,
      @NonNull RadioButton rdbHalfCut, @NonNull ShapeRadioButton rdbOrderPriority,
      @NonNull ShapeRadioButton rdbRepeatPriority, @NonNull RadioButton rdbSolidLine,
      @NonNull RadioGroup rgHalfCutMethod, @NonNull RadioGroup rgRepeatMethod,
      @NonNull TextView tvChoosePrinter, @NonNull TextView tvEndParagraph,
      @NonNull TextView tvHalfCutDepth, @NonNull TextView tvLeftRightPrintPosition,
      @NonNull TextView tvPrintDensity, @NonNull TextView tvStartParagraph,
      @NonNull TextView tvUpLowPrintPosition) {
    this.rootView = rootView;
    this.advanceSetting = advanceSetting;
    this.btnNoLine = btnNoLine;
    this.btnPrint = btnPrint;
    this.editPrintCount = editPrintCount;
    this.imgHalfCutDepthAdd = imgHalfCutDepthAdd;
    this.imgHalfCutDepthSub = imgHalfCutDepthSub;
    this.imgLeftRightPrintPositionAdd = imgLeftRightPrintPositionAdd;
    this.imgLeftRightPrintPositionSub = imgLeftRightPrintPositionSub;
    this.imgPrintCountAdd = imgPrintCountAdd;
    this.imgPrintCountSub = imgPrintCountSub;
    this.imgPrintDensityAdd = imgPrintDensityAdd;
    this.imgPrintDensitySub = imgPrintDensitySub;
    this.imgSixNineLine = imgSixNineLine;
    this.imgUpLowPrintPositionAdd = imgUpLowPrintPositionAdd;
    this.imgUpLowPrintPositionSub = imgUpLowPrintPositionSub;
    this.layoutAdvanceSetting = layoutAdvanceSetting;
    this.layoutAdvanceSettingSwitch = layoutAdvanceSettingSwitch;
    this.layoutEndParagraph = layoutEndParagraph;
    this.layoutHeader = layoutHeader;
    this.layoutParagraphChoose = layoutParagraphChoose;
    this.layoutRoot = layoutRoot;
    this.layoutSixNineLine = layoutSixNineLine;
    this.layoutStartParagraph = layoutStartParagraph;
    this.rdbAllNothing = rdbAllNothing;
    this.rdbDashedLine = rdbDashedLine;
    this.rdbHalfCut = rdbHalfCut;
    this.rdbOrderPriority = rdbOrderPriority;
    this.rdbRepeatPriority = rdbRepeatPriority;
    this.rdbSolidLine = rdbSolidLine;
    this.rgHalfCutMethod = rgHalfCutMethod;
    this.rgRepeatMethod = rgRepeatMethod;
    this.tvChoosePrinter = tvChoosePrinter;
    this.tvEndParagraph = tvEndParagraph;
    this.tvHalfCutDepth = tvHalfCutDepth;
    this.tvLeftRightPrintPosition = tvLeftRightPrintPosition;
    this.tvPrintDensity = tvPrintDensity;
    this.tvStartParagraph = tvStartParagraph;
    this.tvUpLowPrintPosition = tvUpLowPrintPosition;
  }

  /**
   * Returns the stored root, narrowed from the View that ViewBinding declares to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityTubePrintSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is then added with
   * parent.addView.
   */
  @NonNull
  public static ActivityTubePrintSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here with attach set to false lets the inflater derive layout params for the
    // root from parent while leaving it detached; the root is added only by the step below, and
    // only on request.
    View root = inflater.inflate(R.layout.activity_tube_print_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTubePrintSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that, after a break, id still holds the one that
      // came back null; when several views are missing, the earliest in this order is the one
      // reported.
      id = R.id.advanceSetting;
      TextView advanceSetting = rootView.findViewById(id);
      if (advanceSetting == null) {
        break missingId;
      }

      id = R.id.btnNoLine;
      // findViewById returns its result as the declared variable type, so a view with this id but
      // another class fails with a ClassCastException rather than breaking out of the block.
      ShapeImageView btnNoLine = rootView.findViewById(id);
      if (btnNoLine == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      Button btnPrint = rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.editPrintCount;
      EditText editPrintCount = rootView.findViewById(id);
      if (editPrintCount == null) {
        break missingId;
      }

      // The Add and Sub image pairs are checked one by one, so a layout that has only one of a
      // pair still fails, reporting whichever id is missing first.
      id = R.id.imgHalfCutDepthAdd;
      ImageView imgHalfCutDepthAdd = rootView.findViewById(id);
      if (imgHalfCutDepthAdd == null) {
        break missingId;
      }

      id = R.id.imgHalfCutDepthSub;
      ImageView imgHalfCutDepthSub = rootView.findViewById(id);
      if (imgHalfCutDepthSub == null) {
        break missingId;
      }

      id = R.id.imgLeftRightPrintPositionAdd;
      ImageView imgLeftRightPrintPositionAdd = rootView.findViewById(id);
      if (imgLeftRightPrintPositionAdd == null) {
        break missingId;
      }

      id = R.id.imgLeftRightPrintPositionSub;
      ImageView imgLeftRightPrintPositionSub = rootView.findViewById(id);
      if (imgLeftRightPrintPositionSub == null) {
        break missingId;
      }

      id = R.id.imgPrintCountAdd;
      ImageView imgPrintCountAdd = rootView.findViewById(id);
      if (imgPrintCountAdd == null) {
        break missingId;
      }

      id = R.id.imgPrintCountSub;
      ImageView imgPrintCountSub = rootView.findViewById(id);
      if (imgPrintCountSub == null) {
        break missingId;
      }

      id = R.id.imgPrintDensityAdd;
      ImageView imgPrintDensityAdd = rootView.findViewById(id);
      if (imgPrintDensityAdd == null) {
        break missingId;
      }

      id = R.id.imgPrintDensitySub;
      ImageView imgPrintDensitySub = rootView.findViewById(id);
      if (imgPrintDensitySub == null) {
        break missingId;
      }

      id = R.id.imgSixNineLine;
      ShapeImageView imgSixNineLine = rootView.findViewById(id);
      if (imgSixNineLine == null) {
        break missingId;
      }

      id = R.id.imgUpLowPrintPositionAdd;
      ImageView imgUpLowPrintPositionAdd = rootView.findViewById(id);
      if (imgUpLowPrintPositionAdd == null) {
        break missingId;
      }

      id = R.id.imgUpLowPrintPositionSub;
      ImageView imgUpLowPrintPositionSub = rootView.findViewById(id);
      if (imgUpLowPrintPositionSub == null) {
        break missingId;
      }

      id = R.id.layoutAdvanceSetting;
      LinearLayout layoutAdvanceSetting = rootView.findViewById(id);
      if (layoutAdvanceSetting == null) {
        break missingId;
      }

      id = R.id.layoutAdvanceSettingSwitch;
      FrameLayout layoutAdvanceSettingSwitch = rootView.findViewById(id);
      if (layoutAdvanceSettingSwitch == null) {
        break missingId;
      }

      id = R.id.layoutEndParagraph;
      LinearLayout layoutEndParagraph = rootView.findViewById(id);
      if (layoutEndParagraph == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      // The included header is first found as a plain View, so a missing include is reported by
      // its own id through the same break as every other view.
      View layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The found view is handed to IncludeHeaderWhiteBinding.bind, and the returned object is
      // what the constructor stores; this runs before the remaining lookups, so if one of them
      // breaks later, the nested binding built here is dropped with the rest.
      IncludeHeaderWhiteBinding binding_layoutHeader = IncludeHeaderWhiteBinding.bind(layoutHeader);

      id = R.id.layoutParagraphChoose;
      LinearLayout layoutParagraphChoose = rootView.findViewById(id);
      if (layoutParagraphChoose == null) {
        break missingId;
      }

      // No lookup: layoutRoot is the root itself, so this step cannot break out of the block, and
      // a root that is not a LinearLayout fails here with a ClassCastException.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.layoutSixNineLine;
      LinearLayout layoutSixNineLine = rootView.findViewById(id);
      if (layoutSixNineLine == null) {
        break missingId;
      }

      id = R.id.layoutStartParagraph;
      LinearLayout layoutStartParagraph = rootView.findViewById(id);
      if (layoutStartParagraph == null) {
        break missingId;
      }

      id = R.id.rdbAllNothing;
      RadioButton rdbAllNothing = rootView.findViewById(id);
      if (rdbAllNothing == null) {
        break missingId;
      }

      id = R.id.rdbDashedLine;
      RadioButton rdbDashedLine = rootView.findViewById(id);
      if (rdbDashedLine == null) {
        break missingId;
      }

      id = R.id.rdbHalfCut;
      RadioButton rdbHalfCut = rootView.findViewById(id);
      if (rdbHalfCut == null) {
        break missingId;
      }

      id = R.id.rdbOrderPriority;
      // The two priority buttons are looked up as ShapeRadioButton while the others in this run
      // are plain RadioButton; each lookup's declared type must match the view's class in the
      // layout.
      ShapeRadioButton rdbOrderPriority = rootView.findViewById(id);
      if (rdbOrderPriority == null) {
        break missingId;
      }

      id = R.id.rdbRepeatPriority;
      ShapeRadioButton rdbRepeatPriority = rootView.findViewById(id);
      if (rdbRepeatPriority == null) {
        break missingId;
      }

      id = R.id.rdbSolidLine;
      RadioButton rdbSolidLine = rootView.findViewById(id);
      if (rdbSolidLine == null) {
        break missingId;
      }

      id = R.id.rgHalfCutMethod;
      // The two RadioGroup lookups come after all the rdb buttons, so if a group and a button were
      // both missing, the button's id would be the one named.
      RadioGroup rgHalfCutMethod = rootView.findViewById(id);
      if (rgHalfCutMethod == null) {
        break missingId;
      }

      id = R.id.rgRepeatMethod;
      RadioGroup rgRepeatMethod = rootView.findViewById(id);
      if (rgRepeatMethod == null) {
        break missingId;
      }

      id = R.id.tvChoosePrinter;
      TextView tvChoosePrinter = rootView.findViewById(id);
      if (tvChoosePrinter == null) {
        break missingId;
      }

      id = R.id.tvEndParagraph;
      TextView tvEndParagraph = rootView.findViewById(id);
      if (tvEndParagraph == null) {
        break missingId;
      }

      id = R.id.tvHalfCutDepth;
      TextView tvHalfCutDepth = rootView.findViewById(id);
      if (tvHalfCutDepth == null) {
        break missingId;
      }

      id = R.id.tvLeftRightPrintPosition;
      TextView tvLeftRightPrintPosition = rootView.findViewById(id);
      if (tvLeftRightPrintPosition == null) {
        break missingId;
      }

      id = R.id.tvPrintDensity;
      TextView tvPrintDensity = rootView.findViewById(id);
      if (tvPrintDensity == null) {
        break missingId;
      }

      id = R.id.tvStartParagraph;
      TextView tvStartParagraph = rootView.findViewById(id);
      if (tvStartParagraph == null) {
        break missingId;
      }

      id = R.id.tvUpLowPrintPosition;
      TextView tvUpLowPrintPosition = rootView.findViewById(id);
      if (tvUpLowPrintPosition == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point; the root is cast again here, and the header goes
      // in as the nested binding rather than the view found for it.
      return new ActivityTubePrintSettingBinding((LinearLayout) rootView, advanceSetting, btnNoLine,
          btnPrint, editPrintCount, imgHalfCutDepthAdd, imgHalfCutDepthSub,
          imgLeftRightPrintPositionAdd, imgLeftRightPrintPositionSub, imgPrintCountAdd,
          imgPrintCountSub, imgPrintDensityAdd, imgPrintDensitySub, imgSixNineLine,
          imgUpLowPrintPositionAdd, imgUpLowPrintPositionSub, layoutAdvanceSetting,
          layoutAdvanceSettingSwitch, layoutEndParagraph, binding_layoutHeader,
          layoutParagraphChoose, layoutRoot, layoutSixNineLine, layoutStartParagraph, rdbAllNothing,
          rdbDashedLine, rdbHalfCut, rdbOrderPriority, rdbRepeatPriority, rdbSolidLine,
          rgHalfCutMethod, rgRepeatMethod, tvChoosePrinter, tvEndParagraph, tvHalfCutDepth,
          tvLeftRightPrintPosition, tvPrintDensity, tvStartParagraph, tvUpLowPrintPosition);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message names the view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing lookups end here rather than returning null, so callers either get a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
