/*
 * Connects the template-attribute activity's layout to its fields, and sends taps on fifteen views
 * to its one onViewClicked method. The constructor resolves every view by resource id and writes
 * the activity's fields. It also keeps each clickable view in a private field of its own. Unbind
 * reverses both steps: it nulls the activity's fields and clears those fifteen listeners. Any view
 * missing from the layout, or of another class, stops binding with an exception, so the layout and
 * the activity's field types must agree. Unbind is allowed once per binding.
 */
package com.telrovex.app.module.edit.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class TemplateAttributeActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views. It is set in the constructor and nulled first in unbind,
   * which is what makes a repeated unbind throw.
   */
  private TemplateAttributeActivity target;

  /**
   * From here on, each field holds one clickable view so that unbind can detach its listener.
   * These fields are written once in the constructor and read nowhere but unbind.
   */
  private View view2131296981;

  private View view2131296735;

  private View view2131296725;

  private View view2131296717;

  private View view2131296459;

  private View view2131297349;

  private View view2131296453;

  private View view2131296463;

  private View view2131296455;

  private View view2131296514;

  private View view2131297015;

  private View view2131296732;

  private View view2131296646;

  private View view2131297165;

  private View view2131296711;

  public TemplateAttributeActivity_ViewBinding(TemplateAttributeActivity target) {
    // Looks views up from the window's decor view, which spans the whole window. The activity's
    // layout must therefore already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public TemplateAttributeActivity_ViewBinding(final TemplateAttributeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing from source or the view has a different class.
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    // Views that are both fields and click targets go through findRequiredView and then castView.
    // One lookup then serves the activity's field, the stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.tv_machine_type, "field 'tvMachineType' and method 'onViewClicked'");
    target.tvMachineType = Utils.castView(view, R.id.tv_machine_type, "field 'tvMachineType'", TextView.class);
    view2131296981 = view;
    // Every listener here forwards to the same onViewClicked. A tap on the machine-type text, for
    // instance, arrives with p0.getId() equal to R.id.tv_machine_type, which is how the activity
    // picks the action. DebouncingOnClickListener drops further clicks until the main thread has
    // handled the current one, so a rapid double tap is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTemplateName = Utils.findRequiredViewAsType(source, R.id.et_template_name, "field 'etTemplateName'", EditText.class);
    target.etTemplateWidth = Utils.findRequiredViewAsType(source, R.id.et_template_width, "field 'etTemplateWidth'", EditText.class);
    target.etTemplateHeight = Utils.findRequiredViewAsType(source, R.id.et_template_height, "field 'etTemplateHeight'", EditText.class);
    target.rgPrintingDirection = Utils.findRequiredViewAsType(source, R.id.rg_printing_direction, "field 'rgPrintingDirection'", RadioGroup.class);
    target.rgTailDirection = Utils.findRequiredViewAsType(source, R.id.rg_tail_direction, "field 'rgTailDirection'", RadioGroup.class);
    target.llTailDirection = Utils.findRequiredViewAsType(source, R.id.ll_tail_direction, "field 'llTailDirection'", LinearLayout.class);
    target.etTailLength = Utils.findRequiredViewAsType(source, R.id.et_tail_length, "field 'etTailLength'", EditText.class);
    target.llTailLength = Utils.findRequiredViewAsType(source, R.id.ll_tail_length, "field 'llTailLength'", LinearLayout.class);
    // Both of these ids must resolve to Switch views in the layout, unlike the RadioGroup ids
    // around them; any other class makes the lookup throw.
    target.rgCableLabel = Utils.findRequiredViewAsType(source, R.id.rg_cable_label, "field 'rgCableLabel'", Switch.class);
    target.rgRfidLabel60 = Utils.findRequiredViewAsType(source, R.id.rg_rfid_label60, "field 'rgRfidLabel60'", Switch.class);
    target.rgImageLabel = Utils.findRequiredViewAsType(source, R.id.rg_image_label, "field 'rgImageLabel'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llIsRfid60 = Utils.findRequiredViewAsType(source, R.id.ll_is_rfid60, "field 'llIsRfid60'", LinearLayout.class);
    target.llDataSourceSelect = Utils.findRequiredViewAsType(source, R.id.ll_data_source_select, "field 'llDataSourceSelect'", LinearLayout.class);
    target.rgDataSourceSelect = Utils.findRequiredViewAsType(source, R.id.rg_data_source_select, "field 'rgDataSourceSelect'", RadioGroup.class);
    target.llInputContent = Utils.findRequiredViewAsType(source, R.id.ll_input_content, "field 'llInputContent'", LinearLayout.class);
    target.llFileName = Utils.findRequiredViewAsType(source, R.id.ll_file_name, "field 'llFileName'", LinearLayout.class);
    target.llDataListing = Utils.findRequiredViewAsType(source, R.id.ll_data_listing, "field 'llDataListing'", LinearLayout.class);
    target.llDataPreview = Utils.findRequiredViewAsType(source, R.id.ll_data_preview, "field 'llDataPreview'", LinearLayout.class);
    target.llJumpPage = Utils.findRequiredViewAsType(source, R.id.ll_jump_page, "field 'llJumpPage'", LinearLayout.class);
    // rlDibian is checked against LinearLayout, so the view under rl_dibian must be a LinearLayout
    // or a subclass of it.
    target.rlDibian = Utils.findRequiredViewAsType(source, R.id.rl_dibian, "field 'rlDibian'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_now, "field 'tvNow' and method 'onViewClicked'");
    target.tvNow = Utils.castView(view, R.id.tv_now, "field 'tvNow'", TextView.class);
    view2131297165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dibian, "field 'tvDibian' and method 'onViewClicked'");
    target.tvDibian = Utils.castView(view, R.id.tv_dibian, "field 'tvDibian'", TextView.class);
    view2131297349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_file_name, "field 'tvFileName' and method 'onViewClicked'");
    target.tvFileName = Utils.castView(view, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    view2131297015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDataListingName = Utils.findRequiredViewAsType(source, R.id.tv_data_listing_name, "field 'tvDataListingName'", TextView.class);
    target.tvDataPreview = Utils.findRequiredViewAsType(source, R.id.tv_data_preview, "field 'tvDataPreview'", TextView.class);
    target.tvDataPages = Utils.findRequiredViewAsType(source, R.id.tv_data_pages, "field 'tvDataPages'", TextView.class);
    target.rgRfidLabel68 = Utils.findRequiredViewAsType(source, R.id.rg_rfid_label68, "field 'rgRfidLabel68'", RadioGroup.class);
    target.llIsRfid68 = Utils.findRequiredViewAsType(source, R.id.ll_is_rfid68, "field 'llIsRfid68'", LinearLayout.class);
    // The height row is bound both as a spinner container and as a text container, so the layout
    // must define all three height ids.
    target.height_sp_ll = Utils.findRequiredViewAsType(source, R.id.template_height_ll_sp, "field 'height_sp_ll'", RelativeLayout.class);
    target.height_tv_ll = Utils.findRequiredViewAsType(source, R.id.template_height_ll_tv, "field 'height_tv_ll'", LinearLayout.class);
    target.height_sp = Utils.findRequiredViewAsType(source, R.id.template_height_sp, "field 'height_sp'", Spinner.class);
    // The paper-type view is stored in TXpaperType, and the description string uses that name, so
    // a failed lookup is reported under it.
    view = Utils.findRequiredView(source, R.id.paper_type, "field 'TXpaperType' and method 'onViewClicked'");
    target.TXpaperType = Utils.castView(view, R.id.paper_type, "field 'TXpaperType'", TextView.class);
    view2131296646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCable = Utils.findRequiredViewAsType(source, R.id.ll_cable, "field 'llCable'", LinearLayout.class);
    // From here on the views are bound only for clicks: the activity gets no field for them, and
    // the binding's private fields are the only references kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_get_content, "method 'onViewClicked'");
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jian_dibian, "method 'onViewClicked'");
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jia_dibian, "method 'onViewClicked'");
    view2131296463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_data_listing_name, "method 'onViewClicked'");
    view2131296732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_begin, "method 'onViewClicked'");
    view2131296455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.previous, "method 'onViewClicked'");
    view2131296711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    view2131296514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shadowe, "method 'onViewClicked'");
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TemplateAttributeActivity target = this.target;
    // The target is read into a local and the field is nulled before any clearing, so a second
    // call fails with this exception instead of running against a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list mirrors the fields assigned in the constructor, so adding a binding there means
    // adding its null here. Otherwise the activity keeps a reference to that view.
    target.tvBreakTitle = null;
    target.tvMachineType = null;
    target.etTemplateName = null;
    target.etTemplateWidth = null;
    target.etTemplateHeight = null;
    target.rgPrintingDirection = null;
    target.rgTailDirection = null;
    target.llTailDirection = null;
    target.etTailLength = null;
    target.llTailLength = null;
    target.rgCableLabel = null;
    target.rgRfidLabel60 = null;
    target.rgImageLabel = null;
    target.btnSure = null;
    target.llIsRfid60 = null;
    target.llDataSourceSelect = null;
    target.rgDataSourceSelect = null;
    target.llInputContent = null;
    target.llFileName = null;
    target.llDataListing = null;
    target.llDataPreview = null;
    target.llJumpPage = null;
    target.rlDibian = null;
    target.tvNow = null;
    target.tvDibian = null;
    target.tvFileName = null;
    target.tvDataListingName = null;
    target.tvDataPreview = null;
    target.tvDataPages = null;
    target.rgRfidLabel68 = null;
    target.llIsRfid68 = null;
    target.height_sp_ll = null;
    target.height_tv_ll = null;
    target.height_sp = null;
    target.TXpaperType = null;
    target.llCable = null;

    // Each stored view has its listener cleared before the reference is dropped, because the
    // listener captures the activity and would otherwise keep forwarding clicks to it. A new click
    // target needs its own pair of lines here.
    view2131296981.setOnClickListener(null);
    view2131296981 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131297165.setOnClickListener(null);
    view2131297165 = null;
    view2131297349.setOnClickListener(null);
    view2131297349 = null;
    view2131297015.setOnClickListener(null);
    view2131297015 = null;
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
    view2131296732.setOnClickListener(null);
    view2131296732 = null;
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
  }
}
