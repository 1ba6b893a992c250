/*
 * Holds typed references to the views of the activity_rfid_high_frequency layout, so callers can
 * reach its buttons, image views, radio controls and text views without repeated lookups. Both
 * inflate overloads end in bind, and a caller can also pass an already inflated root straight to
 * bind. bind looks up each required child by ID in a fixed order and builds the object only when
 * every lookup succeeds. Otherwise it throws with the name of the first missing ID. The root must
 * itself be a LinearLayout, because it is cast to one and exposed both through getRoot and as
 * llRfidHighFrequency.
 */
package com.telrovex.app.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

@SuppressLint("NonConstantResourceId")
public final class ActivityRfidHighFrequencyBinding implements ViewBinding {
  /**
   * The inflated or supplied root. It is kept private, handed out only through getRoot, and is the
   * same object as llRfidHighFrequency.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field refers to a view found under the root by bind, so none is null once an
   * instance exists. The fields are final, so an instance keeps pointing at the tree it was bound
   * to.
   */
  @NonNull
  public final Button btnData;

  @NonNull
  public final Button btnUidData;

  @NonNull
  public final ImageView ivBegin;

  @NonNull
  public final ImageView ivScanGetContent;

  @NonNull
  public final ImageView ivShadowe;

  @NonNull
  public final ImageView jiaVariable;

  @NonNull
  public final ImageView jianVariable;

  @NonNull
  public final LinearLayout llDataListing;

  @NonNull
  public final LinearLayout llFileName;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llJumpPage;

  @NonNull
  public final LinearLayout llPageSelection;

  /**
   * Filled with the root view itself rather than found by ID, so this field and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout llRfidHighFrequency;

  @NonNull
  public final LinearLayout llVariable;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final RadioButton rbInputMethod1;

  @NonNull
  public final RadioButton rbInputMethod2;

  @NonNull
  public final RadioButton rbInputMethod3;

  @NonNull
  public final RadioGroup rgHex;

  @NonNull
  public final RadioGroup rgInputMethod;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDataListingName;

  @NonNull
  public final TextView tvDatapages;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvPageSelection;

  @NonNull
  public final TextView tvStorageArea;

  @NonNull
  public final TextView tvUidData;

  @NonNull
  public final TextView tvVariable;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityRfidHighFrequencyBinding(@NonNull LinearLayout rootView, @NonNull Button btnData,
      @NonNull Button btnUidData, @NonNull ImageView ivBegin, @NonNull ImageView ivScanGetContent,
      @NonNull ImageView ivShadowe, @NonNull ImageView jiaVariable, @NonNull ImageView jianVariable,
      @NonNull LinearLayout llDataListing, @NonNull LinearLayout llFileName,
      @NonNull LinearLayout llInput, @NonNull LinearLayout llJumpPage,
      @NonNull LinearLayout llPageSelection, @NonNull LinearLayout llRfidHighFrequency,
      @NonNull LinearLayout llVariable, @NonNull ImageView next, @NonNull ImageView previous,
      @NonNull RadioButton rbInputMethod1, @NonNull RadioButton rbInputMethod2,
      @NonNull RadioButton rbInputMethod3, @NonNull RadioGroup rgHex, @NonNull RadioGroup rgInputMethod,
      @NonNull TextView tvData, @NonNull TextView tvDataListingName, @NonNull TextView tvDatapages,
      @NonNull TextView tvFileName, @NonNull TextView tvPageSelection,
      @NonNull TextView tvStorageArea, @NonNull TextView tvUidData, @NonNull TextView tvVariable) {
    // Several parameters share a type, so swapping two same-typed arguments at the call in bind
    // would still compile but bind the wrong views.
    this.rootView = rootView;
    this.btnData = btnData;
    this.btnUidData = btnUidData;
    this.ivBegin = ivBegin;
    this.ivScanGetContent = ivScanGetContent;
    this.ivShadowe = ivShadowe;
    this.jiaVariable = jiaVariable;
    this.jianVariable = jianVariable;
    this.llDataListing = llDataListing;
    this.llFileName = llFileName;
    this.llInput = llInput;
    this.llJumpPage = llJumpPage;
    this.llPageSelection = llPageSelection;
    this.llRfidHighFrequency = llRfidHighFrequency;
    this.llVariable = llVariable;
    this.next = next;
    this.previous = previous;
    this.rbInputMethod1 = rbInputMethod1;
    this.rbInputMethod2 = rbInputMethod2;
    this.rbInputMethod3 = rbInputMethod3;
    this.rgHex = rgHex;
    this.rgInputMethod = rgInputMethod;
    this.tvData = tvData;
    this.tvDataListingName = tvDataListingName;
    this.tvDatapages = tvDatapages;
    this.tvFileName = tvFileName;
    this.tvPageSelection = tvPageSelection;
    this.tvStorageArea = tvStorageArea;
    this.tvUidData = tvUidData;
    this.tvVariable = tvVariable;
  }

  /**
   * Returns the top-level LinearLayout of the bound tree; a caller must place this view on screen
   * for any of the other fields to be visible.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container,
   * and the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityRfidHighFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false, so the inflater returns the layout's own root
   * instead of parent, and bind receives the right view. A non-null parent still lets the inflater
   * build layout params suited to it. The view is added to parent by hand only when attachToParent
   * is true, so that case needs a non-null parent or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityRfidHighFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rfid_high_frequency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a LinearLayout; any other view type fails the
   * later cast with ClassCastException. Lookups run in a fixed order inside the labeled block, and
   * the first one that returns null jumps past the constructor call to the error path.
   */
  @NonNull
  public static ActivityRfidHighFrequencyBinding bind(@NonNull View rootView) {
    // Declared outside the block so that it still holds the ID of the failed lookup when control
    // leaves the block.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break reports exactly that ID. A view that is
      // present but of another class throws ClassCastException at the cast instead of the
      // missing-view error.
      id = R.id.btn_data;
      Button btnData = (Button) rootView.findViewById(id);
      if (btnData == null) {
        break missingId;
      }

      id = R.id.btn_uid_data;
      Button btnUidData = (Button) rootView.findViewById(id);
      if (btnUidData == null) {
        break missingId;
      }

      id = R.id.iv_begin;
      ImageView ivBegin = (ImageView) rootView.findViewById(id);
      if (ivBegin == null) {
        break missingId;
      }

      id = R.id.iv_scan_get_content;
      ImageView ivScanGetContent = (ImageView) rootView.findViewById(id);
      if (ivScanGetContent == null) {
        break missingId;
      }

      id = R.id.iv_shadowe;
      ImageView ivShadowe = (ImageView) rootView.findViewById(id);
      if (ivShadowe == null) {
        break missingId;
      }

      id = R.id.jia_variable;
      ImageView jiaVariable = (ImageView) rootView.findViewById(id);
      if (jiaVariable == null) {
        break missingId;
      }

      id = R.id.jian_variable;
      ImageView jianVariable = (ImageView) rootView.findViewById(id);
      if (jianVariable == null) {
        break missingId;
      }

      id = R.id.ll_data_listing;
      LinearLayout llDataListing = (LinearLayout) rootView.findViewById(id);
      if (llDataListing == null) {
        break missingId;
      }

      id = R.id.ll_file_name;
      LinearLayout llFileName = (LinearLayout) rootView.findViewById(id);
      if (llFileName == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = (LinearLayout) rootView.findViewById(id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_jump_page;
      LinearLayout llJumpPage = (LinearLayout) rootView.findViewById(id);
      if (llJumpPage == null) {
        break missingId;
      }

      id = R.id.ll_page_selection;
      LinearLayout llPageSelection = (LinearLayout) rootView.findViewById(id);
      if (llPageSelection == null) {
        break missingId;
      }

      // No lookup happens here, so id is not updated. A root that is not a LinearLayout fails with
      // ClassCastException, never with the missing-view error.
      LinearLayout llRfidHighFrequency = (LinearLayout) rootView;

      id = R.id.ll_variable;
      LinearLayout llVariable = (LinearLayout) rootView.findViewById(id);
      if (llVariable == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = (ImageView) rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      ImageView previous = (ImageView) rootView.findViewById(id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.rb_input_method1;
      RadioButton rbInputMethod1 = (RadioButton) rootView.findViewById(id);
      if (rbInputMethod1 == null) {
        break missingId;
      }

      id = R.id.rb_input_method2;
      RadioButton rbInputMethod2 = (RadioButton) rootView.findViewById(id);
      if (rbInputMethod2 == null) {
        break missingId;
      }

      id = R.id.rb_input_method3;
      RadioButton rbInputMethod3 = (RadioButton) rootView.findViewById(id);
      if (rbInputMethod3 == null) {
        break missingId;
      }

      id = R.id.rg_hex;
      RadioGroup rgHex = (RadioGroup) rootView.findViewById(id);
      if (rgHex == null) {
        break missingId;
      }

      id = R.id.rg_input_method;
      RadioGroup rgInputMethod = (RadioGroup) rootView.findViewById(id);
      if (rgInputMethod == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = (TextView) rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_data_listing_name;
      TextView tvDataListingName = (TextView) rootView.findViewById(id);
      if (tvDataListingName == null) {
        break missingId;
      }

      id = R.id.tv_datapages;
      TextView tvDatapages = (TextView) rootView.findViewById(id);
      if (tvDatapages == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = (TextView) rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_page_selection;
      TextView tvPageSelection = (TextView) rootView.findViewById(id);
      if (tvPageSelection == null) {
        break missingId;
      }

      id = R.id.tv_storage_area;
      TextView tvStorageArea = (TextView) rootView.findViewById(id);
      if (tvStorageArea == null) {
        break missingId;
      }

      id = R.id.tv_uid_data;
      TextView tvUidData = (TextView) rootView.findViewById(id);
      if (tvUidData == null) {
        break missingId;
      }

      id = R.id.tv_variable;
      TextView tvVariable = (TextView) rootView.findViewById(id);
      if (tvVariable == null) {
        break missingId;
      }

      // Reached only when every lookup returned a non-null view. The root is cast again for the
      // private rootView field.
      return new ActivityRfidHighFrequencyBinding((LinearLayout) rootView, btnData, btnUidData,
          ivBegin, ivScanGetContent, ivShadowe, jiaVariable, jianVariable, llDataListing, llFileName,
          llInput, llJumpPage, llPageSelection, llRfidHighFrequency, llVariable, next, previous,
          rbInputMethod1, rbInputMethod2, rbInputMethod3, rgHex, rgInputMethod, tvData,
          tvDataListingName, tvDatapages, tvFileName, tvPageSelection, tvStorageArea, tvUidData,
          tvVariable);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry, so the message
    // names the view. When several views are missing, only the first in lookup order is reported,
    // and the exception type is NullPointerException even though the cause is a layout mismatch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
