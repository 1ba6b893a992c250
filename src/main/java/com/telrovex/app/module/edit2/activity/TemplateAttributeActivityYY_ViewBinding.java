/*
 * Binds the activity's view fields to their layout views by id and routes clicks on the model
 * text, confirm button, paper type text and back icon to onViewClicked. Each lookup goes through a
 * findRequired method, which throws when an id is missing or has the wrong view type. The
 * constructor keeps the clickable views so that unbind can detach their listeners. unbind nulls
 * every field the constructor set and works once; a second call throws IllegalStateException.
 */
package com.telrovex.app.module.edit2.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class TemplateAttributeActivityYY_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null so that a repeated call can be
   * detected.
   */
  private TemplateAttributeActivityYY target;

  /**
   * The four views that get click listeners, kept so unbind can remove them; ivBackView has no
   * matching field in the activity.
   */
  private View tvMachineTypeView;
  private View btnSureView;
  private View paperTypeView;
  private View ivBackView;

  public TemplateAttributeActivityYY_ViewBinding(TemplateAttributeActivityYY target) {
    // Uses the window's decor view as the root, so ids are searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public TemplateAttributeActivityYY_ViewBinding(final TemplateAttributeActivityYY target,
      View source) {
    this.target = target;

    View view;
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    // findRequiredView followed by castView is used where one view needs both a field and a click
    // handler; the description text appears in the error if the view is missing or of another
    // type.
    view = Utils.findRequiredView(source, R.id.tv_machine_type, "field 'tvMachineType' and method 'onViewClicked'");
    target.tvMachineType = Utils.castView(view, R.id.tv_machine_type, "field 'tvMachineType'", TextView.class);
    tvMachineTypeView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
    // runs, so a quick double tap on these views is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTemplateName = Utils.findRequiredViewAsType(source, R.id.et_template_name, "field 'etTemplateName'", EditText.class);
    target.llTemplateWidth = Utils.findRequiredViewAsType(source, R.id.ll_template_width, "field 'llTemplateWidth'", LinearLayout.class);
    target.etTemplateWidth = Utils.findRequiredViewAsType(source, R.id.et_template_width, "field 'etTemplateWidth'", EditText.class);
    target.llTemplateHeight = Utils.findRequiredViewAsType(source, R.id.ll_template_height, "field 'llTemplateHeight'", LinearLayout.class);
    target.etTemplateHeight = Utils.findRequiredViewAsType(source, R.id.et_template_height, "field 'etTemplateHeight'", EditText.class);
    target.rlPaperType = Utils.findRequiredViewAsType(source, R.id.rl_paper_type, "field 'rlPaperType'", RelativeLayout.class);
    target.rbWidthAutomatic = Utils.findRequiredViewAsType(source, R.id.rb_set_template_width_automatic, "field 'rbWidthAutomatic'", RadioButton.class);
    target.rlWidthMode = Utils.findRequiredViewAsType(source, R.id.rl_width_mode, "field 'rlWidthMode'", RelativeLayout.class);
    target.rgWidthMode = Utils.findRequiredViewAsType(source, R.id.rg_width_mode, "field 'rgWidthMode'", RadioGroup.class);
    target.rlBlankArea = Utils.findRequiredViewAsType(source, R.id.rl_blank_area, "field 'rlBlankArea'", RelativeLayout.class);
    target.rgBlankArea = Utils.findRequiredViewAsType(source, R.id.rg_blank_area, "field 'rgBlankArea'", RadioGroup.class);
    target.rbBlankNomal = Utils.findRequiredViewAsType(source, R.id.rb_blank_normal, "field 'rbBlankNomal'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paper_type, "field 'TXpaperType' and method 'onViewClicked'");
    target.TXpaperType = Utils.castView(view, R.id.paper_type, "field 'TXpaperType'", TextView.class);
    paperTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon has no field; only its click is wired.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TemplateAttributeActivityYY target = this.target;
    // The member is cleared right after this check, so a second unbind throws here instead of
    // nulling an already unbound activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBreakTitle = null;
    target.tvMachineType = null;
    target.etTemplateName = null;
    target.llTemplateWidth = null;
    target.etTemplateWidth = null;
    target.llTemplateHeight = null;
    target.etTemplateHeight = null;
    target.rlPaperType = null;
    target.rbWidthAutomatic = null;
    target.rlWidthMode = null;
    target.rgWidthMode = null;
    target.rlBlankArea = null;
    target.rgBlankArea = null;
    target.rbBlankNomal = null;
    target.btnSure = null;
    target.TXpaperType = null;

    // Listeners are removed so these views no longer hold the inner listeners, which keep a
    // reference to the activity.
    tvMachineTypeView.setOnClickListener(null);
    tvMachineTypeView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    paperTypeView.setOnClickListener(null);
    paperTypeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
