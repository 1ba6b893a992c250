/*
 * Binds the NewActivityYY editor screen: the constructor looks up each required view under a root,
 * casts and stores the typed ones in the activity's fields, and gives every clickable view a
 * debouncing listener that calls onViewClicked with the clicked view. Clickable views are also
 * kept in this binding's own fields, because some have no activity field and unbind must still
 * reach them to detach their listeners. unbind must run after construction and only once; it nulls
 * the activity fields, then clears each listener and reference.
 */
package com.telrovex.app.module.edit2.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;
import com.telrovex.app.view.stv2.HVScrollView;

public class NewActivityYY_ViewBinding implements Unbinder {
  /**
   * target becomes null after unbind, which is how a repeated unbind is detected.
   */
  private NewActivityYY target;

  /**
   * Each of these view fields holds a clicked view from the constructor so unbind can remove its
   * listener; they are set once and nulled together.
   */
  private View viewHomeNewYy;

  private View viewPreviousPage;

  private View viewNextPage;

  private View viewDeleteElement;

  private View viewRotateElement;

  private View viewDeviceList;

  private View viewHeight;

  private View viewWidth;

  private View viewScrollView;

  private View viewSwitchDirection;

  private View viewRevoke;

  private View viewRedo;

  /**
   * From here on the views are bound only for clicks and have no matching activity field, so these
   * references are the binding's only handle on them.
   */
  private View viewBack;

  private View viewZoomOut;

  private View viewAmplification;

  private View viewPrint;

  private View viewPrintSet;

  private View viewSave;

  private View viewMyTemplate;

  private View viewPageFrame;

  private View viewPageFrameParent;

  private View viewAlignLeft;

  private View viewAlignCenter;

  private View viewAlignRight;

  private View viewAlignTop;

  private View viewAlignMiddle;

  private View viewAlignBottom;

  /**
   * Looks views up under the window's decor view, so the activity's content view must already be
   * set when this runs.
   */
  public NewActivityYY_ViewBinding(NewActivityYY target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding follows layout order; a missing id or wrong view type throws partway, leaving earlier
   * fields set and later ones null, with no binding returned to unbind them.
   */
  public NewActivityYY_ViewBinding(final NewActivityYY target, View source) {
    this.target = target;

    View view;
    // The root layout both fills rootView and takes clicks, so one lookup serves both, with
    // castView checking that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.home_new_yy, "field 'rootView' and method 'onViewClicked'");
    target.rootView = Utils.castView(view, R.id.home_new_yy, "field 'rootView'", LinearLayout.class);
    viewHomeNewYy = view;
    // Butter Knife's debouncing listeners share one enabled flag, so after a click, clicks on any
    // of these views are ignored until a re-enable posted to the main thread runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Field-only views use findRequiredViewAsType, which looks up and casts in one call and keeps
    // no reference here, since there is no listener to remove.
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    // Every listener calls the same onViewClicked with the clicked view, so per-view behavior can
    // only come from what that method does with the view passed in.
    view = Utils.findRequiredView(source, R.id.iv_previous_page, "field 'ivPreviousPage' and method 'onViewClicked'");
    target.ivPreviousPage = Utils.castView(view, R.id.iv_previous_page, "field 'ivPreviousPage'", ImageView.class);
    viewPreviousPage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_page, "field 'ivNextPage' and method 'onViewClicked'");
    target.ivNextPage = Utils.castView(view, R.id.iv_next_page, "field 'ivNextPage'", ImageView.class);
    viewNextPage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three layouts are bound for the activity's own use only; no listener is attached, so
    // unbind just nulls them.
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.llSelectTemplate = Utils.findRequiredViewAsType(source, R.id.ll_select_template, "field 'llSelectTemplate'", LinearLayout.class);
    target.llSetTemplateWidth = Utils.findRequiredViewAsType(source, R.id.ll_set_template_width, "field 'llSetTemplateWidth'", LinearLayout.class);
    // ivDeleteElement and ivRotateElement follow the same pattern: cast to ImageView, stored on
    // the activity, and kept here so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.iv_delete_element, "field 'ivDeleteElement' and method 'onViewClicked'");
    target.ivDeleteElement = Utils.castView(view, R.id.iv_delete_element, "field 'ivDeleteElement'", ImageView.class);
    viewDeleteElement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rotate_element, "field 'ivRotateElement' and method 'onViewClicked'");
    target.ivRotateElement = Utils.castView(view, R.id.iv_rotate_element, "field 'ivRotateElement'", ImageView.class);
    viewRotateElement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The run of layouts that follows is bound as plain fields; each must be a LinearLayout except
    // buttonToHide, which castView requires to be a RelativeLayout.
    target.llTextLayoutYY = Utils.findRequiredViewAsType(source, R.id.ll_text_layout_yy, "field 'llTextLayoutYY'", LinearLayout.class);
    target.llLogoLayoutYY = Utils.findRequiredViewAsType(source, R.id.ll_logo_layout_yy, "field 'llLogoLayoutYY'", LinearLayout.class);
    target.llBackgroundLayoutYY = Utils.findRequiredViewAsType(source, R.id.ll_background_layout_yy, "field 'llBackgroundLayoutYY'", LinearLayout.class);
    target.llTimeLayoutYY = Utils.findRequiredViewAsType(source, R.id.ll_time_layout_yy, "field 'llTimeLayoutYY'", LinearLayout.class);
    target.lineLayout = Utils.findRequiredViewAsType(source, R.id.line_layout, "field 'lineLayout'", LinearLayout.class);
    target.formLayout = Utils.findRequiredViewAsType(source, R.id.form_layout, "field 'formLayout'", LinearLayout.class);
    target.buttonToHide = Utils.findRequiredViewAsType(source, R.id.button_to_hide, "field 'buttonToHide'", RelativeLayout.class);
    // The field name and the id name differ here, so search by the id when tracing this view in
    // the layout.
    target.restLayout = Utils.findRequiredViewAsType(source, R.id.rectanger_layout_yy, "field 'restLayout'", LinearLayout.class);
    target.imageLayoutYY = Utils.findRequiredViewAsType(source, R.id.image_layout_yy, "field 'imageLayoutYY'", LinearLayout.class);
    target.yiLayoutYY1 = Utils.findRequiredViewAsType(source, R.id.yi_layout_yy1, "field 'yiLayoutYY1'", LinearLayout.class);
    // Another field whose id is named differently; the description string quotes the field name,
    // which is what a failed lookup reports.
    target.llQrCodeLayoutYY = Utils.findRequiredViewAsType(source, R.id.er_layout_yy1, "field 'llQrCodeLayoutYY'", LinearLayout.class);
    // The next views are both stored on the activity and clickable, so each takes the lookup,
    // cast, reference and listener steps in that order.
    view = Utils.findRequiredView(source, R.id.iv_device_list, "field 'ivDeviceList' and method 'onViewClicked'");
    target.ivDeviceList = Utils.castView(view, R.id.iv_device_list, "field 'ivDeviceList'", ImageView.class);
    viewDeviceList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The height and width text views take clicks too; changing either to a non-TextView in the
    // layout makes castView throw here.
    view = Utils.findRequiredView(source, R.id.tv_height, "field 'tvHeight' and method 'onViewClicked'");
    target.tvHeight = Utils.castView(view, R.id.tv_height, "field 'tvHeight'", TextView.class);
    viewHeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_width, "field 'tvWidth' and method 'onViewClicked'");
    target.tvWidth = Utils.castView(view, R.id.tv_width, "field 'tvWidth'", TextView.class);
    viewWidth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // hvScrollView must be the custom HVScrollView class, not a plain scroll view, or the cast
    // check fails during binding.
    view = Utils.findRequiredView(source, R.id.hv_scroll_view, "field 'hvScrollView' and method 'onViewClicked'");
    target.hvScrollView = Utils.castView(view, R.id.hv_scroll_view, "field 'hvScrollView'", HVScrollView.class);
    viewScrollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_direction, "field 'ivSwitchDirection' and method 'onViewClicked'");
    target.ivSwitchDirection = Utils.castView(view, R.id.iv_switch_direction, "field 'ivSwitchDirection'", ImageView.class);
    viewSwitchDirection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These two use ids whose names differ from their fields; the layout ids decide which views
    // are bound.
    view = Utils.findRequiredView(source, R.id.topiv_revoke, "field 'ivRevoke' and method 'onViewClicked'");
    target.ivRevoke = Utils.castView(view, R.id.topiv_revoke, "field 'ivRevoke'", ImageView.class);
    viewRevoke = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.topiv_redo, "field 'ivRedo' and method 'onViewClicked'");
    target.ivRedo = Utils.castView(view, R.id.topiv_redo, "field 'ivRedo'", ImageView.class);
    viewRedo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From the back view onward, lookups use findRequiredView alone with a method-only
    // description, because the activity keeps no field for these views; only the listener and this
    // binding's reference exist.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Zoom out and amplification are separate views, each with its own listener, though both reach
    // the same handler.
    view = Utils.findRequiredView(source, R.id.iv_zoom_out, "method 'onViewClicked'");
    viewZoomOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_amplification, "method 'onViewClicked'");
    viewAmplification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Print, print settings and save follow the same pattern; a missing id here throws after all
    // earlier fields and listeners are already set.
    view = Utils.findRequiredView(source, R.id.tv_print, "method 'onViewClicked'");
    viewPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_print_set, "method 'onViewClicked'");
    viewPrintSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_template, "method 'onViewClicked'");
    viewMyTemplate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The page frame and its parent are separate lookups with separate listeners, and both are
    // detached in unbind.
    view = Utils.findRequiredView(source, R.id.page_fram, "method 'onViewClicked'");
    viewPageFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.page_fram_parent, "method 'onViewClicked'");
    viewPageFrameParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The six alignment views are method-only; adding another means a new field above, a lookup
    // and listener here, and a matching clear in unbind.
    view = Utils.findRequiredView(source, R.id.iv_align_left, "method 'onViewClicked'");
    viewAlignLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_align_center, "method 'onViewClicked'");
    viewAlignCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_align_right, "method 'onViewClicked'");
    viewAlignRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_align_top, "method 'onViewClicked'");
    viewAlignTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_align_middle, "method 'onViewClicked'");
    viewAlignMiddle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_align_bottom, "method 'onViewClicked'");
    viewAlignBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Reverses the constructor: reads and clears target first, nulls every activity field, then
   * detaches and drops every stored listener view.
   */
  @Override
  public void unbind() {
    NewActivityYY target = this.target;
    // A second unbind finds target null and throws, since the first call cleared it right after
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled before listeners are removed; both lists must match the
    // constructor, or a view stays referenced after unbind.
    target.rootView = null;
    target.rvRecyclerView = null;
    target.ivPreviousPage = null;
    target.ivNextPage = null;
    target.llTab = null;
    target.llSelectTemplate = null;
    target.llSetTemplateWidth = null;
    target.ivDeleteElement = null;
    target.ivRotateElement = null;
    target.llTextLayoutYY = null;
    target.llLogoLayoutYY = null;
    target.llBackgroundLayoutYY = null;
    target.llTimeLayoutYY = null;
    target.lineLayout = null;
    target.formLayout = null;
    target.buttonToHide = null;
    target.restLayout = null;
    target.imageLayoutYY = null;
    target.yiLayoutYY1 = null;
    target.llQrCodeLayoutYY = null;
    target.ivDeviceList = null;
    target.tvHeight = null;
    target.tvWidth = null;
    target.hvScrollView = null;
    target.ivSwitchDirection = null;
    target.ivRevoke = null;
    target.ivRedo = null;

    // Each stored view loses its listener before its reference is dropped, so the debouncing
    // listeners no longer hold the activity.
    viewHomeNewYy.setOnClickListener(null);
    viewHomeNewYy = null;
    viewPreviousPage.setOnClickListener(null);
    viewPreviousPage = null;
    viewNextPage.setOnClickListener(null);
    viewNextPage = null;
    viewDeleteElement.setOnClickListener(null);
    viewDeleteElement = null;
    viewRotateElement.setOnClickListener(null);
    viewRotateElement = null;
    viewDeviceList.setOnClickListener(null);
    viewDeviceList = null;
    viewHeight.setOnClickListener(null);
    viewHeight = null;
    viewWidth.setOnClickListener(null);
    viewWidth = null;
    viewScrollView.setOnClickListener(null);
    viewScrollView = null;
    viewSwitchDirection.setOnClickListener(null);
    viewSwitchDirection = null;
    viewRevoke.setOnClickListener(null);
    viewRevoke = null;
    viewRedo.setOnClickListener(null);
    viewRedo = null;
    // The method-only views are cleared the same way; these references were the only handle this
    // binding had on them.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewZoomOut.setOnClickListener(null);
    viewZoomOut = null;
    viewAmplification.setOnClickListener(null);
    viewAmplification = null;
    viewPrint.setOnClickListener(null);
    viewPrint = null;
    viewPrintSet.setOnClickListener(null);
    viewPrintSet = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewMyTemplate.setOnClickListener(null);
    viewMyTemplate = null;
    viewPageFrame.setOnClickListener(null);
    viewPageFrame = null;
    viewPageFrameParent.setOnClickListener(null);
    viewPageFrameParent = null;
    viewAlignLeft.setOnClickListener(null);
    viewAlignLeft = null;
    viewAlignCenter.setOnClickListener(null);
    viewAlignCenter = null;
    viewAlignRight.setOnClickListener(null);
    viewAlignRight = null;
    viewAlignTop.setOnClickListener(null);
    viewAlignTop = null;
    viewAlignMiddle.setOnClickListener(null);
    viewAlignMiddle = null;
    // The last pair; removing a view from the constructor means deleting its pair here too, or
    // this call hits a null field and throws.
    viewAlignBottom.setOnClickListener(null);
    viewAlignBottom = null;
  }
}
