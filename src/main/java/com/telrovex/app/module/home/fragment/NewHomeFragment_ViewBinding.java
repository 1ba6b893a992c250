/*
 * Binds NewHomeFragment's views from its inflated layout and wires nine click targets to the
 * fragment's single onViewClicked handler. The constructor looks up each view, casts it into a
 * fragment field, and for clickable views keeps the raw view in a private field. unbind later
 * clears the nineteen fragment fields and detaches every listener it attached, so the fragment is
 * no longer reachable from the view tree. Binding must happen once before the fields are used, and
 * unbind may run only once.
 */
package com.telrovex.app.module.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;
import com.youth.banner.Banner;

public class NewHomeFragment_ViewBinding implements Unbinder {
  private NewHomeFragment target;

  /**
   * Each view7f… field holds a view that received a click listener, kept only so unbind can detach
   * that listener.
   */
  private View view7f0902b1;

  private View view7f0907ba;

  private View view7f09079e;

  private View view7f0902d3;

  private View view7f090769;

  private View view7f0902a1;

  private View view7f09079d;

  private View view7f090775;

  private View view7f090265;

  /**
   * target is final because the anonymous listeners capture it.
   */
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up as a plain View first and cast afterwards, so the same reference can
    // be kept and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_device_list, "field 'ivDeviceList' and method 'onViewClicked'");
    target.ivDeviceList = Utils.castView(view, R.id.iv_device_list, "field 'ivDeviceList'", ImageView.class);
    view7f0902b1 = view;
    // The debouncing listener drops rapid repeat clicks; every click passes the view itself, so
    // onViewClicked must tell targets apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bBanner = Utils.findRequiredViewAsType(source, R.id.b_banner, "field 'bBanner'", Banner.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.llNewLabel = Utils.findRequiredViewAsType(source, R.id.ll_new_label, "field 'llNewLabel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tutorial, "field 'tvTutorial' and method 'onViewClicked'");
    target.tvTutorial = Utils.castView(view, R.id.tv_tutorial, "field 'tvTutorial'", TextView.class);
    view7f0907ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_series, "field 'tvSelectSeries' and method 'onViewClicked'");
    target.tvSelectSeries = Utils.castView(view, R.id.tv_select_series, "field 'tvSelectSeries'", TextView.class);
    view7f09079e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.layoutTemplateTitle = Utils.findRequiredViewAsType(source, R.id.layoutTemplateTitle, "field 'layoutTemplateTitle'", LinearLayoutCompat.class);
    // Two separate SwipeRefreshLayout fields are bound here and below from different ids,
    // srlRefreshData and srl_refresh_layout.
    target.srlRefreshDataLayout = Utils.findRequiredViewAsType(source, R.id.srlRefreshData, "field 'srlRefreshDataLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_new_label_yy, "field 'ivNewLabelYY' and method 'onViewClicked'");
    // The field is bound as a TextView, so the layout view with this id must be a TextView or the
    // cast fails.
    target.ivNewLabelYY = Utils.castView(view, R.id.iv_new_label_yy, "field 'ivNewLabelYY'", TextView.class);
    view7f0902d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_max, "field 'tvMax' and method 'onViewClicked'");
    target.tvMax = Utils.castView(view, R.id.tv_max, "field 'tvMax'", TextView.class);
    view7f090769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvTemplateOneClass = Utils.findRequiredViewAsType(source, R.id.rvTemplateOneClass, "field 'rvTemplateOneClass'", RecyclerView.class);
    target.rvTemplate = Utils.findRequiredViewAsType(source, R.id.rvTemplate, "field 'rvTemplate'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SwipeRefreshLayout.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.viewConsumable = Utils.findRequiredView(source, R.id.view_consumable, "field 'viewConsumable'");
    target.tvCurrentConsumablesTitle = Utils.findRequiredViewAsType(source, R.id.tv_current_consumables_title, "field 'tvCurrentConsumablesTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_current_template_preview, "field 'ivCurrentTemplatePreview' and method 'onViewClicked'");
    target.ivCurrentTemplatePreview = Utils.castView(view, R.id.iv_current_template_preview, "field 'ivCurrentTemplatePreview'", ImageView.class);
    view7f0902a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutIndustry = Utils.findRequiredViewAsType(source, R.id.layoutIndustry, "field 'layoutIndustry'", LinearLayoutCompat.class);
    target.layoutNewLabel = Utils.findRequiredViewAsType(source, R.id.layoutNewLabel, "field 'layoutNewLabel'", RelativeLayout.class);
    // This view and the next two get only a click listener; no fragment field holds them.
    view = Utils.findRequiredView(source, R.id.tv_scan_code_modeling, "method 'onViewClicked'");
    view7f09079d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_label, "method 'onViewClicked'");
    view7f090775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSearchTemplate, "method 'onViewClicked'");
    view7f090265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind throw above.
    this.target = null;

    // Nulling the fields drops the fragment's references to views of the destroyed layout; any
    // later use of them will hit null.
    target.ivDeviceList = null;
    target.bBanner = null;
    target.rvRecyclerView = null;
    target.llNewLabel = null;
    target.tvTutorial = null;
    target.tvSelectSeries = null;
    target.tvBreakTitle = null;
    target.layoutTemplateTitle = null;
    target.srlRefreshDataLayout = null;
    target.ivNewLabelYY = null;
    target.tvMax = null;
    target.rvTemplateOneClass = null;
    target.rvTemplate = null;
    target.srlRefreshLayout = null;
    target.viewConsumable = null;
    target.tvCurrentConsumablesTitle = null;
    target.ivCurrentTemplatePreview = null;
    target.layoutIndustry = null;
    target.layoutNewLabel = null;

    // Detaching each listener stops the views from calling back into the fragment after unbind;
    // nulling the fields releases the views.
    view7f0902b1.setOnClickListener(null);
    view7f0902b1 = null;
    view7f0907ba.setOnClickListener(null);
    view7f0907ba = null;
    view7f09079e.setOnClickListener(null);
    view7f09079e = null;
    view7f0902d3.setOnClickListener(null);
    view7f0902d3 = null;
    view7f090769.setOnClickListener(null);
    view7f090769 = null;
    view7f0902a1.setOnClickListener(null);
    view7f0902a1 = null;
    view7f09079d.setOnClickListener(null);
    view7f09079d = null;
    view7f090775.setOnClickListener(null);
    view7f090775 = null;
    view7f090265.setOnClickListener(null);
    view7f090265 = null;
  }
}
