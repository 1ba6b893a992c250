/*
 * Wraps the view tree of the fragment_new_home layout so callers reach its twenty-four child views
 * through typed fields instead of repeated lookups. Either inflate overload builds the tree and
 * hands it to bind. bind looks up each child by ID in a fixed order and calls the private
 * constructor only once every lookup has succeeded. If a child is absent, bind throws a
 * NullPointerException naming that ID, so a binding object exists only when all of its fields hold
 * views. The root LinearLayout is kept privately and exposed through getRoot.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeImageView;
import com.telrovex.app.R;
import com.youth.banner.Banner;

public final class FragmentNewHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the private constructor. bind reaches that
   * constructor only after every lookup returned non-null, so callers can use the fields without
   * null checks.
   */
  @NonNull
  public final Banner bBanner;

  @NonNull
  public final ImageView imgSearchTemplate;

  @NonNull
  public final FrameLayout imgTutorial;

  @NonNull
  public final ImageView ivCurrentTemplatePreview;

  @NonNull
  public final ShapeImageView ivDeviceList;

  @NonNull
  public final TextView ivNewLabelYy;

  @NonNull
  public final LinearLayoutCompat layoutIndustry;

  @NonNull
  public final RelativeLayout layoutNewLabel;

  @NonNull
  public final LinearLayoutCompat layoutTemplateTitle;

  @NonNull
  public final LinearLayout llNewLabel;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final RecyclerView rvTemplate;

  @NonNull
  public final RecyclerView rvTemplateOneClass;

  @NonNull
  public final ImageView seriesImg;

  /**
   * Two separate SwipeRefreshLayout fields are bound, one under srlRefreshData and one under
   * srl_refresh_layout. Because the IDs differ, they are distinct view objects, each with its own
   * refresh state.
   */
  @NonNull
  public final SwipeRefreshLayout srlRefreshData;

  @NonNull
  public final SwipeRefreshLayout srlRefreshLayout;

  @NonNull
  public final TextView tvBreakTitle;

  @NonNull
  public final TextView tvCurrentConsumablesTitle;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvNewLabel;

  @NonNull
  public final TextView tvScanCodeModeling;

  @NonNull
  public final TextView tvSelectSeries;

  @NonNull
  public final TextView tvTutorial;

  @NonNull
  public final RelativeLayout viewConsumable;

  /**
   * The constructor is private, so bind is the only way to create an instance. It only stores
   * references and does no checks of its own.
   */
  private FragmentNewHomeBinding(@NonNull LinearLayout rootView, @NonNull Banner bBanner,
      @NonNull ImageView imgSearchTemplate, @NonNull FrameLayout imgTutorial,
      @NonNull ImageView ivCurrentTemplatePreview, @NonNull ShapeImageView ivDeviceList,
      @NonNull TextView ivNewLabelYy, @NonNull LinearLayoutCompat layoutIndustry,
      @NonNull RelativeLayout layoutNewLabel, @NonNull LinearLayoutCompat layoutTemplateTitle,
      @NonNull LinearLayout llNewLabel, @NonNull RecyclerView rvRecyclerView,
      @NonNull RecyclerView rvTemplate, @NonNull RecyclerView rvTemplateOneClass,
      @NonNull ImageView seriesImg, @NonNull SwipeRefreshLayout srlRefreshData,
      @NonNull SwipeRefreshLayout srlRefreshLayout, @NonNull TextView tvBreakTitle,
      @NonNull TextView tvCurrentConsumablesTitle, @NonNull TextView tvMax,
      @NonNull TextView tvNewLabel, @NonNull TextView tvScanCodeModeling,
      @NonNull TextView tvSelectSeries, @NonNull TextView tvTutorial,
      @NonNull RelativeLayout viewConsumable) {
    this.rootView = rootView;
    this.bBanner = bBanner;
    this.imgSearchTemplate = imgSearchTemplate;
    this.imgTutorial = imgTutorial;
    this.ivCurrentTemplatePreview = ivCurrentTemplatePreview;
    this.ivDeviceList = ivDeviceList;
    this.ivNewLabelYy = ivNewLabelYy;
    this.layoutIndustry = layoutIndustry;
    this.layoutNewLabel = layoutNewLabel;
    this.layoutTemplateTitle = layoutTemplateTitle;
    this.llNewLabel = llNewLabel;
    this.rvRecyclerView = rvRecyclerView;
    this.rvTemplate = rvTemplate;
    this.rvTemplateOneClass = rvTemplateOneClass;
    this.seriesImg = seriesImg;
    this.srlRefreshData = srlRefreshData;
    this.srlRefreshLayout = srlRefreshLayout;
    this.tvBreakTitle = tvBreakTitle;
    this.tvCurrentConsumablesTitle = tvCurrentConsumablesTitle;
    this.tvMax = tvMax;
    this.tvNewLabel = tvNewLabel;
    this.tvScanCodeModeling = tvScanCodeModeling;
    this.tvSelectSeries = tvSelectSeries;
    this.tvTutorial = tvTutorial;
    this.viewConsumable = viewConsumable;
  }

  /**
   * Narrows the View type declared by ViewBinding to the LinearLayout that bind cast the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from XML get no container to apply to, and nothing is
   * attached. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the parent's
    // type without adding the view. Attaching is done separately just below.
    View root = inflater.inflate(R.layout.fragment_new_home, parent, false);
    // When attachToParent is true, parent must not be null or addView throws NullPointerException.
    // With false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree in both cases, so a layout lacking any required ID fails here
    // rather than at first use of a field.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required IDs, not only one made by inflate.
   * findViewById searches rootView and its descendants and returns null when nothing matches.
   */
  @NonNull
  public static FragmentNewHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id records the ID currently being looked up, so after a break it still names the failed
    // lookup. The labeled block sends every null check to one shared error path below, while
    // success leaves through the return.
    missingId: {
      // Lookup order decides which ID is reported when several are absent. For example, if both
      // b_banner and tv_max were missing, only b_banner would appear in the message.
      id = R.id.b_banner;
      Banner bBanner = rootView.findViewById(id);
      if (bBanner == null) {
        break missingId;
      }

      id = R.id.imgSearchTemplate;
      ImageView imgSearchTemplate = rootView.findViewById(id);
      if (imgSearchTemplate == null) {
        break missingId;
      }

      id = R.id.img_tutorial;
      FrameLayout imgTutorial = rootView.findViewById(id);
      if (imgTutorial == null) {
        break missingId;
      }

      id = R.id.iv_current_template_preview;
      ImageView ivCurrentTemplatePreview = rootView.findViewById(id);
      if (ivCurrentTemplatePreview == null) {
        break missingId;
      }

      id = R.id.iv_device_list;
      ShapeImageView ivDeviceList = rootView.findViewById(id);
      if (ivDeviceList == null) {
        break missingId;
      }

      id = R.id.iv_new_label_yy;
      TextView ivNewLabelYy = rootView.findViewById(id);
      if (ivNewLabelYy == null) {
        break missingId;
      }

      id = R.id.layoutIndustry;
      LinearLayoutCompat layoutIndustry = rootView.findViewById(id);
      if (layoutIndustry == null) {
        break missingId;
      }

      id = R.id.layoutNewLabel;
      RelativeLayout layoutNewLabel = rootView.findViewById(id);
      if (layoutNewLabel == null) {
        break missingId;
      }

      id = R.id.layoutTemplateTitle;
      LinearLayoutCompat layoutTemplateTitle = rootView.findViewById(id);
      if (layoutTemplateTitle == null) {
        break missingId;
      }

      id = R.id.ll_new_label;
      LinearLayout llNewLabel = rootView.findViewById(id);
      if (llNewLabel == null) {
        break missingId;
      }

      id = R.id.rv_recycler_view;
      RecyclerView rvRecyclerView = rootView.findViewById(id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.rvTemplate;
      RecyclerView rvTemplate = rootView.findViewById(id);
      if (rvTemplate == null) {
        break missingId;
      }

      id = R.id.rvTemplateOneClass;
      RecyclerView rvTemplateOneClass = rootView.findViewById(id);
      if (rvTemplateOneClass == null) {
        break missingId;
      }

      id = R.id.series_img;
      ImageView seriesImg = rootView.findViewById(id);
      if (seriesImg == null) {
        break missingId;
      }

      id = R.id.srlRefreshData;
      SwipeRefreshLayout srlRefreshData = rootView.findViewById(id);
      if (srlRefreshData == null) {
        break missingId;
      }

      id = R.id.srl_refresh_layout;
      SwipeRefreshLayout srlRefreshLayout = rootView.findViewById(id);
      if (srlRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_break_title;
      TextView tvBreakTitle = rootView.findViewById(id);
      if (tvBreakTitle == null) {
        break missingId;
      }

      id = R.id.tv_current_consumables_title;
      TextView tvCurrentConsumablesTitle = rootView.findViewById(id);
      if (tvCurrentConsumablesTitle == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = rootView.findViewById(id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_new_label;
      TextView tvNewLabel = rootView.findViewById(id);
      if (tvNewLabel == null) {
        break missingId;
      }

      id = R.id.tv_scan_code_modeling;
      TextView tvScanCodeModeling = rootView.findViewById(id);
      if (tvScanCodeModeling == null) {
        break missingId;
      }

      id = R.id.tv_select_series;
      TextView tvSelectSeries = rootView.findViewById(id);
      if (tvSelectSeries == null) {
        break missingId;
      }

      id = R.id.tv_tutorial;
      TextView tvTutorial = rootView.findViewById(id);
      if (tvTutorial == null) {
        break missingId;
      }

      id = R.id.view_consumable;
      RelativeLayout viewConsumable = rootView.findViewById(id);
      if (viewConsumable == null) {
        break missingId;
      }

      // The root is cast only after all twenty-four lookups succeed. A root that is not a
      // LinearLayout therefore throws ClassCastException instead of the missing-view exception.
      return new FragmentNewHomeBinding((LinearLayout) rootView, bBanner, imgSearchTemplate,
          imgTutorial, ivCurrentTemplatePreview, ivDeviceList, ivNewLabelYy, layoutIndustry,
          layoutNewLabel, layoutTemplateTitle, llNewLabel, rvRecyclerView, rvTemplate,
          rvTemplateOneClass, seriesImg, srlRefreshData, srlRefreshLayout, tvBreakTitle,
          tvCurrentConsumablesTitle, tvMax, tvNewLabel, tvScanCodeModeling, tvSelectSeries,
          tvTutorial, viewConsumable);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message
    // identifies the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate or bind need no try block. Any failure
    // surfaces immediately at binding time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
