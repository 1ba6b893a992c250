/*
 * Fills seventeen fields of PrintActivity from views found by id under a root view, and gives
 * sixteen views a click listener. Every click goes to onViewClicked(View), and the back icon also
 * calls the no-argument onViewClicked. The constructor needs every id to be present and of its
 * field's type, or ButterKnife throws IllegalStateException at once. unbind reverses all of this:
 * it clears the fields, removes each listener and forgets the views, and it may run only once.
 */
package com.telrovex.app.module.edit.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class PrintActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private PrintActivity target;
  /**
   * Each click view below is held only so unbind can remove its listener; none of them is stored
   * in the activity.
   */
  private View ivLessOffsetXClickView;
  private View ivAddOffsetXClickView;
  private View ivBackClickView;
  private View ivLessOffsetYClickView;
  private View ivAddOffsetYClickView;
  private View jianNClickView;
  private View jiaNClickView;
  private View jianSClickView;
  private View jiaSClickView;
  private View printLabelClickView;
  private View jianDClickView;
  private View jiaDClickView;
  private View jianXClickView;
  private View jiaXClickView;
  private View llTidFileClickView;
  private View rlNameClickView;

  public PrintActivity_ViewBinding(PrintActivity target) {
    // Used when only the activity is given: ids are searched under its window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Field lookups come first and click wiring second, so a missing view fails before any listener
   * is set.
   */
  public PrintActivity_ViewBinding(final PrintActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup names its field, so a missing id gives a readable error message.
    target.tvPrint = Utils.findRequiredViewAsType(source, R.id.tv_print, "field 'tvPrint'", TextView.class);
    // The two offsets are bound as EditText views, while textN and textS are plain TextView.
    target.tvOffsetX = Utils.findRequiredViewAsType(source, R.id.tv_offset_x, "field 'tvOffsetX'", EditText.class);
    target.tvOffsetY = Utils.findRequiredViewAsType(source, R.id.tv_offset_y, "field 'tvOffsetY'", EditText.class);
    target.textN = Utils.findRequiredViewAsType(source, R.id.text_n, "field 'textN'", TextView.class);
    target.textS = Utils.findRequiredViewAsType(source, R.id.text_s, "field 'textS'", TextView.class);
    target.ivPreviewImage = Utils.findRequiredViewAsType(source, R.id.iv_preview_image, "field 'ivPreviewImage'", ImageView.class);
    target.homePrint = Utils.findRequiredViewAsType(source, R.id.home_print, "field 'homePrint'", LinearLayout.class);
    // Unlike textN and textS, textD and textX are editable.
    target.textD = Utils.findRequiredViewAsType(source, R.id.text_d, "field 'textD'", EditText.class);
    target.textX = Utils.findRequiredViewAsType(source, R.id.text_x, "field 'textX'", EditText.class);
    target.rgPrintingDirection = Utils.findRequiredViewAsType(source, R.id.rg_printing_direction, "field 'rgPrintingDirection'", RadioGroup.class);
    target.etSelectPaging = Utils.findRequiredViewAsType(source, R.id.et_select_paging, "field 'etSelectPaging'", EditText.class);
    target.llFold = Utils.findRequiredViewAsType(source, R.id.ll_fold, "field 'llFold'", LinearLayout.class);
    target.llNumberOfCopies = Utils.findRequiredViewAsType(source, R.id.ll_number_of_copies, "field 'llNumberOfCopies'", LinearLayout.class);
    target.llSelectPaging = Utils.findRequiredViewAsType(source, R.id.ll_select_paging, "field 'llSelectPaging'", LinearLayout.class);
    // The field name differs from the id here: printSpeed holds the ll_print_speed layout.
    target.printSpeed = Utils.findRequiredViewAsType(source, R.id.ll_print_speed, "field 'printSpeed'", LinearLayout.class);
    // rgSaveTid is bound as a Switch, not a RadioGroup; a view of any other type under this id
    // throws.
    target.rgSaveTid = Utils.findRequiredViewAsType(source, R.id.rg_save_tid, "field 'rgSaveTid'", Switch.class);
    target.llSaveTid = Utils.findRequiredViewAsType(source, R.id.ll_save_tid, "field 'llSaveTid'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_less_offset_x, "method 'onViewClicked'");
    ivLessOffsetXClickView = view;
    // Every listener is a DebouncingOnClickListener, which drops a click that arrives while
    // another is still being handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The offset buttons come in pairs, less and add, for X and then for Y, each bound to its own
    // id.
    view = Utils.findRequiredView(source, R.id.iv_add_offset_x, "method 'onViewClicked'");
    ivAddOffsetXClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon is the only view bound to both overloads: on the same tap, onViewClicked(View)
    // runs first and then onViewClicked().
    view = Utils.findRequiredView(source, R.id.iv_back, "methods 'onViewClicked' and 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_less_offset_y, "method 'onViewClicked'");
    ivLessOffsetYClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_offset_y, "method 'onViewClicked'");
    ivAddOffsetYClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The jian and jia pairs for N, S, D and X follow the same pattern, with one listener per id.
    view = Utils.findRequiredView(source, R.id.jian_n, "method 'onViewClicked'");
    jianNClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jia_n, "method 'onViewClicked'");
    jiaNClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jian_s, "method 'onViewClicked'");
    jianSClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jia_s, "method 'onViewClicked'");
    jiaSClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The print button goes through the same onViewClicked(View) as the other controls.
    view = Utils.findRequiredView(source, R.id.printLabel, "method 'onViewClicked'");
    printLabelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jian_d, "method 'onViewClicked'");
    jianDClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jia_d, "method 'onViewClicked'");
    jiaDClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jian_x, "method 'onViewClicked'");
    jianXClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jia_x, "method 'onViewClicked'");
    jiaXClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last two click targets have no matching field, so their views are reached only through
    // the tap.
    view = Utils.findRequiredView(source, R.id.ll_tid_file, "method 'onViewClicked'");
    llTidFileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name, "method 'onViewClicked'");
    rlNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run only once; afterwards the activity holds null in every bound field.
   */
  @Override
  public void unbind() {
    PrintActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the released views be collected with the old layout instead of
    // being held by the activity.
    target.tvPrint = null;
    target.tvOffsetX = null;
    target.tvOffsetY = null;
    target.textN = null;
    target.textS = null;
    target.ivPreviewImage = null;
    target.homePrint = null;
    target.textD = null;
    target.textX = null;
    target.rgPrintingDirection = null;
    target.etSelectPaging = null;
    target.llFold = null;
    target.llNumberOfCopies = null;
    target.llSelectPaging = null;
    target.printSpeed = null;
    target.rgSaveTid = null;
    target.llSaveTid = null;

    // Removing each listener drops its reference to the activity, so a view that outlives the
    // screen cannot call back into it.
    ivLessOffsetXClickView.setOnClickListener(null);
    ivLessOffsetXClickView = null;
    ivAddOffsetXClickView.setOnClickListener(null);
    ivAddOffsetXClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivLessOffsetYClickView.setOnClickListener(null);
    ivLessOffsetYClickView = null;
    ivAddOffsetYClickView.setOnClickListener(null);
    ivAddOffsetYClickView = null;
    jianNClickView.setOnClickListener(null);
    jianNClickView = null;
    jiaNClickView.setOnClickListener(null);
    jiaNClickView = null;
    jianSClickView.setOnClickListener(null);
    jianSClickView = null;
    jiaSClickView.setOnClickListener(null);
    jiaSClickView = null;
    printLabelClickView.setOnClickListener(null);
    printLabelClickView = null;
    jianDClickView.setOnClickListener(null);
    jianDClickView = null;
    jiaDClickView.setOnClickListener(null);
    jiaDClickView = null;
    jianXClickView.setOnClickListener(null);
    jianXClickView = null;
    jiaXClickView.setOnClickListener(null);
    jiaXClickView = null;
    llTidFileClickView.setOnClickListener(null);
    llTidFileClickView = null;
    // The last listener is removed here; after this the binding holds no view and no activity.
    rlNameClickView.setOnClickListener(null);
    rlNameClickView = null;
  }
}
