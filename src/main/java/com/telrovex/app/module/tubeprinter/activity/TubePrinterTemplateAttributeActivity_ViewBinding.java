/*
 * Connects TubePrinterTemplateAttributeActivity to its layout. The constructor looks up each view
 * by id in a source view, stores it in the activity's fields, and wires every clickable view to
 * the activity's single onViewClicked(View) handler through a debouncing click listener. Views
 * that get a listener are also kept in this object so unbind() can detach them later. unbind()
 * must be called once, after which the activity's view fields are null; a second call throws
 * IllegalStateException.
 */
package com.telrovex.app.module.tubeprinter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

/**
 * 模板属性
 */
public class TubePrinterTemplateAttributeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null, and that null also marks that the bindings
   * were already cleared.
   */
  private TubePrinterTemplateAttributeActivity target;

  /**
   * Views carrying a click listener, held here so unbind() can remove the listeners. These eleven
   * include iv_back and layoutBlank, which have no field on the activity.
   */
  private View tvMachineTypeViewRef;
  private View tvConsumableTypeViewRef;
  private View tvChooseConsumablesSpecViewRef;
  private View layoutParagraphLengthViewRef;
  private View imgParagraphLengthAddViewRef;
  private View imgParagraphLengthSubViewRef;
  private View imgBlankAddViewRef;
  private View imgBlankSubViewRef;
  private View btnNewBuiltViewRef;
  private View ivBackViewRef;
  private View layoutBlankViewRef;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups fail.
   */
  public TubePrinterTemplateAttributeActivity_ViewBinding(
      TubePrinterTemplateAttributeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. Utils.findRequiredView throws IllegalStateException if the id is
   * absent from source, using the quoted description in the message, and castView throws if the
   * view is of another type. So the layout must contain all of these ids with matching widget
   * classes.
   */
  public TubePrinterTemplateAttributeActivity_ViewBinding(
      final TubePrinterTemplateAttributeActivity target, View source) {
    this.target = target;

    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layoutRoot, "field 'layoutRoot'", LinearLayout.class);
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    // Reused holder for each clickable view, so the found view can be both cast into the activity
    // field and saved in its ViewRef field for unbind().
    View view;
    view = Utils.findRequiredView(source, R.id.tv_machine_type, "field 'tvMachineType' and method 'onViewClicked'");
    target.tvMachineType = Utils.castView(view, R.id.tv_machine_type, "field 'tvMachineType'", TextView.class);
    tvMachineTypeViewRef = view;
    // Every listener forwards to the same target.onViewClicked, which must tell the views apart by
    // the clicked view's id. DebouncingOnClickListener drops a repeated click that arrives before
    // it re-enables itself, so a fast double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTemplateName = Utils.findRequiredViewAsType(source, R.id.et_template_name, "field 'etTemplateName'", EditText.class);
    target.rgParagraph = Utils.findRequiredViewAsType(source, R.id.rgParagraph, "field 'rgParagraph'", RadioGroup.class);
    target.rdbAuto = Utils.findRequiredViewAsType(source, R.id.rdb_auto, "field 'rdbAuto'", RadioButton.class);
    target.rdbFixed = Utils.findRequiredViewAsType(source, R.id.rdb_fixed, "field 'rdbFixed'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tvConsumableType, "field 'tvConsumableType' and method 'onViewClicked'");
    target.tvConsumableType = Utils.castView(view, R.id.tvConsumableType, "field 'tvConsumableType'", TextView.class);
    tvConsumableTypeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChooseConsumablesSpec, "field 'tvChooseConsumablesSpec' and method 'onViewClicked'");
    target.tvChooseConsumablesSpec = Utils.castView(view, R.id.tvChooseConsumablesSpec, "field 'tvChooseConsumablesSpec'", TextView.class);
    tvChooseConsumablesSpecViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutParagraphLength, "field 'layoutParagraphLength' and method 'onViewClicked'");
    target.layoutParagraphLength = Utils.castView(view, R.id.layoutParagraphLength, "field 'layoutParagraphLength'", LinearLayout.class);
    layoutParagraphLengthViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvParagraphLength = Utils.findRequiredViewAsType(source, R.id.tvParagraphLength, "field 'tvParagraphLength'", TextView.class);
    target.tvBlank = Utils.findRequiredViewAsType(source, R.id.tvBlank, "field 'tvBlank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgParagraphLengthAdd, "field 'imgParagraphLengthAdd' and method 'onViewClicked'");
    target.imgParagraphLengthAdd = Utils.castView(view, R.id.imgParagraphLengthAdd, "field 'imgParagraphLengthAdd'", ImageView.class);
    imgParagraphLengthAddViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgParagraphLengthSub, "field 'imgParagraphLengthSub' and method 'onViewClicked'");
    target.imgParagraphLengthSub = Utils.castView(view, R.id.imgParagraphLengthSub, "field 'imgParagraphLengthSub'", ImageView.class);
    imgParagraphLengthSubViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBlankAdd, "field 'imgBlankAdd' and method 'onViewClicked'");
    target.imgBlankAdd = Utils.castView(view, R.id.imgBlankAdd, "field 'imgBlankAdd'", ImageView.class);
    imgBlankAddViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBlankSub, "field 'imgBlankSub' and method 'onViewClicked'");
    target.imgBlankSub = Utils.castView(view, R.id.imgBlankSub, "field 'imgBlankSub'", ImageView.class);
    imgBlankSubViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNewBuilt, "field 'btnNewBuilt' and method 'onViewClicked'");
    target.btnNewBuilt = Utils.castView(view, R.id.btnNewBuilt, "field 'btnNewBuilt'", Button.class);
    btnNewBuiltViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view is only wired for clicks and is not stored on the activity, so the activity
    // cannot reach it through a field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like iv_back, layoutBlank is bound for clicks only and gets no activity field.
    view = Utils.findRequiredView(source, R.id.layoutBlank, "method 'onViewClicked'");
    layoutBlankViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Tears down in two steps: it clears the seventeen view fields on the activity, then removes the
   * click listeners and drops the saved references. The listeners capture the activity, so leaving
   * them on the views would keep it reachable from the view tree.
   */
  @Override
  public void unbind() {
    TubePrinterTemplateAttributeActivity target = this.target;
    // A second call finds target already null and throws, so callers must make sure they unbind
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRoot = null;
    target.tvBreakTitle = null;
    target.tvMachineType = null;
    target.etTemplateName = null;
    target.rgParagraph = null;
    target.rdbAuto = null;
    target.rdbFixed = null;
    target.tvConsumableType = null;
    target.tvChooseConsumablesSpec = null;
    target.layoutParagraphLength = null;
    target.tvParagraphLength = null;
    target.tvBlank = null;
    target.imgParagraphLengthAdd = null;
    target.imgParagraphLengthSub = null;
    target.imgBlankAdd = null;
    target.imgBlankSub = null;
    target.btnNewBuilt = null;

    // Listener removal uses the saved references rather than the activity fields, which were just
    // set to null and never existed for iv_back and layoutBlank.
    tvMachineTypeViewRef.setOnClickListener(null);
    tvMachineTypeViewRef = null;
    tvConsumableTypeViewRef.setOnClickListener(null);
    tvConsumableTypeViewRef = null;
    tvChooseConsumablesSpecViewRef.setOnClickListener(null);
    tvChooseConsumablesSpecViewRef = null;
    layoutParagraphLengthViewRef.setOnClickListener(null);
    layoutParagraphLengthViewRef = null;
    imgParagraphLengthAddViewRef.setOnClickListener(null);
    imgParagraphLengthAddViewRef = null;
    imgParagraphLengthSubViewRef.setOnClickListener(null);
    imgParagraphLengthSubViewRef = null;
    imgBlankAddViewRef.setOnClickListener(null);
    imgBlankAddViewRef = null;
    imgBlankSubViewRef.setOnClickListener(null);
    imgBlankSubViewRef = null;
    btnNewBuiltViewRef.setOnClickListener(null);
    btnNewBuiltViewRef = null;
    ivBackViewRef.setOnClickListener(null);
    ivBackViewRef = null;
    layoutBlankViewRef.setOnClickListener(null);
    layoutBlankViewRef = null;
  }
}
