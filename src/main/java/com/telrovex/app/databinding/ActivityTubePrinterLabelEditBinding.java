/*
 * Binds the views of the label-editing screen layout to typed final fields, so callers reach each
 * button, text view, scroll container and attribute panel without their own lookups. Both inflate
 * methods build the view tree from R.layout.activity_tube_printer_label_edit and hand its root to
 * bind, which can also be used alone on a tree built elsewhere. bind looks up every required id in
 * a fixed order and wraps each attribute-panel view in its own nested binding. It calls the
 * private constructor only when all lookups succeed; the first absent id stops the search and is
 * named in a NullPointerException.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;
import com.telrovex.app.view.SlidingViewPager;
import com.telrovex.app.view.stv2.HVScrollView;

import me.relex.circleindicator.CircleIndicator;

/**
 * Implements ViewBinding, whose one method, getRoot, exposes the tree's root; every public field
 * is final and set once by the private constructor, so a different view tree needs a new instance
 * from bind.
 */
public final class ActivityTubePrinterLabelEditBinding implements ViewBinding {
  /**
   * The root LinearLayout returned by getRoot; bind stores here the same object it also stores in
   * layoutRoot, so both fields always refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAlign;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnChooseMode;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnDeleteParagraph;

  @NonNull
  public final Button btnElement;

  @NonNull
  public final Button btnLock;

  @NonNull
  public final ImageButton btnMenuSwitch;

  @NonNull
  public final Button btnNewIncreaseParagraph;

  @NonNull
  public final Button btnPreview;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnResume;

  @NonNull
  public final Button btnRotate;

  @NonNull
  public final HVScrollView hvScrollView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMenuSetting;

  @NonNull
  public final ImageView imgMenuSwitchDirect;

  @NonNull
  public final ImageView imgParagraphNext;

  @NonNull
  public final ImageView imgParagraphPrevious;

  @NonNull
  public final CircleIndicator indicator;

  /**
   * Nested binding for the included align panel, built by LayoutAttrAlignBinding.bind on the view
   * found under R.id.layoutAlignAttribute; the panel's inner views are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final LayoutAttrAlignBinding layoutAlignAttribute;

  @NonNull
  public final FrameLayout layoutAttributeContainer;

  /**
   * Typed as LayoutAttrQrCodeBinding, the same binding class as layoutQrCodeAttribute, so both
   * panels expose the same members; each field holds a separate instance bound to its own view,
   * this one found under R.id.layoutBarCodeAttribute.
   */
  @NonNull
  public final LayoutAttrQrCodeBinding layoutBarCodeAttribute;

  @NonNull
  public final LayoutAttrBorderBgBinding layoutBorderBgAttribute;

  @NonNull
  public final LinearLayout layoutBottomMenu;

  @NonNull
  public final LinearLayout layoutElementMenu;

  @NonNull
  public final LayoutAttrImageBinding layoutImageAttribute;

  @NonNull
  public final LayoutAttrLineBinding layoutLineAttribute;

  @NonNull
  public final LayoutAttrLogoBinding layoutLogoAttribute;

  @NonNull
  public final LayoutAttrQrCodeBinding layoutQrCodeAttribute;

  /**
   * Not looked up by id: bind casts the root view itself to LinearLayout, so this is always the
   * same object as rootView.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutScroll;

  @NonNull
  public final LayoutAttrShapeBinding layoutShapeAttribute;

  @NonNull
  public final LayoutAttrSymbolBinding layoutSymbolAttribute;

  @NonNull
  public final LayoutAttrTableBinding layoutTableAttribute;

  @NonNull
  public final LayoutAttrTerminalBinding layoutTerminalAttribute;

  @NonNull
  public final LayoutAttrTextBinding layoutTextAttribute;

  @NonNull
  public final LayoutAttrTimeBinding layoutTimeAttribute;

  /**
   * Found under R.id.page_fram, and pageFramParent under R.id.page_fram_parent; the field names
   * are the camel-case forms of those ids.
   */
  @NonNull
  public final RelativeLayout pageFram;

  @NonNull
  public final RelativeLayout pageFramParent;

  @NonNull
  public final Button tbnSave;

  @NonNull
  public final TextView tvMenuResetZoom;

  @NonNull
  public final TextView tvParagraphLength;

  @NonNull
  public final TextView tvParagraphPage;

  @NonNull
  public final TextView tvRepeatCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewPadding;

  @NonNull
  public final SlidingViewPager vpElement;

  private ActivityTubePrinterLabelEditBinding(@NonNull LinearLayout rootView, @NonNull Button btnAlign,
      @NonNull Button btnCancel, @NonNull Button btnChooseMode, @NonNull Button btnCopy,
      @NonNull Button btnDelete, @NonNull Button btnDeleteParagraph, @NonNull Button btnElement,
      @NonNull Button btnLock, @NonNull ImageButton btnMenuSwitch,
      @NonNull Button btnNewIncreaseParagraph, @NonNull Button btnPreview, @NonNull Button btnPrint,
      @NonNull Button btnResume, @NonNull Button btnRotate, @NonNull HVScrollView hvScrollView,
      @NonNull ImageView imgBack, @NonNull ImageView imgMenuSetting,
      @NonNull ImageView imgMenuSwitchDirect, @NonNull ImageView imgParagraphNext,
      @NonNull ImageView imgParagraphPrevious, @NonNull CircleIndicator indicator,
      @NonNull LayoutAttrAlignBinding layoutAlignAttribute,
      @NonNull FrameLayout layoutAttributeContainer,
      @NonNull LayoutAttrQrCodeBinding layoutBarCodeAttribute,
      @NonNull LayoutAttrBorderBgBinding layoutBorderBgAttribute,
      @NonNull LinearLayout layoutBottomMenu, @NonNull LinearLayout layoutElementMenu,
      @NonNull LayoutAttrImageBinding layoutImageAttribute,
      @NonNull LayoutAttrLineBinding layoutLineAttribute,
      @NonNull LayoutAttrLogoBinding layoutLogoAttribute,
      @NonNull LayoutAttrQrCodeBinding layoutQrCodeAttribute, @NonNull LinearLayout layoutRoot,
      @NonNull LinearLayout layoutScroll, @NonNull LayoutAttrShapeBinding layoutShapeAttribute,
      @NonNull LayoutAttrSymbolBinding layoutSymbolAttribute,
      @NonNull LayoutAttrTableBinding layoutTableAttribute,
      @NonNull LayoutAttrTerminalBinding layoutTerminalAttribute,
      @NonNull LayoutAttrTextBinding layoutTextAttribute,
      @NonNull LayoutAttrTimeBinding layoutTimeAttribute, @NonNull RelativeLayout pageFram,
      @NonNull RelativeLayout pageFramParent, @NonNull Button tbnSave,
      @NonNull TextView tvMenuResetZoom, @NonNull TextView tvParagraphLength,
      @NonNull TextView tvParagraphPage, @NonNull TextView tvRepeatCount, @NonNull TextView tvTitle,
      @NonNull View viewPadding, @NonNull SlidingViewPager vpElement) {
    this.rootView = rootView;
    this.btnAlign = btnAlign;
    this.btnCancel = btnCancel;
    this.btnChooseMode = btnChooseMode;
    this.btnCopy = btnCopy;
    this.btnDelete = btnDelete;
    this.btnDeleteParagraph = btnDeleteParagraph;
    this.btnElement = btnElement;
    this.btnLock = btnLock;
    this.btnMenuSwitch = btnMenuSwitch;
    this.btnNewIncreaseParagraph = btnNewIncreaseParagraph;
    this.btnPreview = btnPreview;
    this.btnPrint = btnPrint;
    this.btnResume = btnResume;
    this.btnRotate = btnRotate;
    this.hvScrollView = hvScrollView;
    this.imgBack = imgBack;
    this.imgMenuSetting = imgMenuSetting;
    this.imgMenuSwitchDirect = imgMenuSwitchDirect;
    this.imgParagraphNext = imgParagraphNext;
    this.imgParagraphPrevious = imgParagraphPrevious;
    this.indicator = indicator;
    this.layoutAlignAttribute = layoutAlignAttribute;
    this.layoutAttributeContainer = layoutAttributeContainer;
    this.layoutBarCodeAttribute = layoutBarCodeAttribute;
    this.layoutBorderBgAttribute = layoutBorderBgAttribute;
    this.layoutBottomMenu = layoutBottomMenu;
    this.layoutElementMenu = layoutElementMenu;
    this.layoutImageAttribute = layoutImageAttribute;
    this.layoutLineAttribute = layoutLineAttribute;
    this.layoutLogoAttribute = layoutLogoAttribute;
    this.layoutQrCodeAttribute = layoutQrCodeAttribute;
    this.layoutRoot = layoutRoot;
    this.layoutScroll = layoutScroll;
    this.layoutShapeAttribute = layoutShapeAttribute;
    this.layoutSymbolAttribute = layoutSymbolAttribute;
    this.layoutTableAttribute = layoutTableAttribute;
    this.layoutTerminalAttribute = layoutTerminalAttribute;
    this.layoutTextAttribute = layoutTextAttribute;
    this.layoutTimeAttribute = layoutTimeAttribute;
    this.pageFram = pageFram;
    this.pageFramParent = pageFramParent;
    this.tbnSave = tbnSave;
    this.tvMenuResetZoom = tvMenuResetZoom;
    this.tvParagraphLength = tvParagraphLength;
    this.tvParagraphPage = tvParagraphPage;
    this.tvRepeatCount = tvRepeatCount;
    this.tvTitle = tvTitle;
    this.viewPadding = viewPadding;
    this.vpElement = vpElement;
  }

  /**
   * Returns the stored root without any lookup or inflation, so repeated calls give the same
   * object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent the inflater creates no
   * LayoutParams for the root, so whoever later adds getRoot to a container has to supply them.
   */
  @NonNull
  public static ActivityTubePrinterLabelEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise attaching fails before any
   * binding is made.
   */
  @NonNull
  public static ActivityTubePrinterLabelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, which is what bind needs; a given parent still lets the inflater build matching
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_tube_printer_label_edit, parent, false);
    // Attaching is done by hand after inflation; if attachToParent is true and parent is null,
    // addView is called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view missing from the inflated tree makes bind throw, so this method either returns a
    // complete binding or none at all.
    return bind(root);
  }

  /**
   * Takes the root of an already built tree; rootView must itself be a LinearLayout, since bind
   * casts it for layoutRoot, and a different class fails with ClassCastException after all lookups
   * before that step have succeeded.
   */
  @NonNull
  public static ActivityTubePrinterLabelEditBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported after the block.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call with break; id
    // always holds the id of the lookup attempted last, which after a break is the missing one.
    // For example, if btnAlign and btnCancel are found but btnChooseMode is not, id equals
    // R.id.btnChooseMode when control leaves the block.
    missingId: {
      id = R.id.btnAlign;
      // findViewById searches rootView and its descendants and returns null when nothing carries
      // the id; assigning to a Button relies on the view with this id being a Button, and another
      // class fails with ClassCastException rather than the missing-view message.
      Button btnAlign = rootView.findViewById(id);
      if (btnAlign == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnChooseMode;
      Button btnChooseMode = rootView.findViewById(id);
      if (btnChooseMode == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      Button btnCopy = rootView.findViewById(id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnDeleteParagraph;
      Button btnDeleteParagraph = rootView.findViewById(id);
      if (btnDeleteParagraph == null) {
        break missingId;
      }

      id = R.id.btnElement;
      Button btnElement = rootView.findViewById(id);
      if (btnElement == null) {
        break missingId;
      }

      id = R.id.btnLock;
      Button btnLock = rootView.findViewById(id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.btnMenuSwitch;
      ImageButton btnMenuSwitch = rootView.findViewById(id);
      if (btnMenuSwitch == null) {
        break missingId;
      }

      id = R.id.btnNewIncreaseParagraph;
      Button btnNewIncreaseParagraph = rootView.findViewById(id);
      if (btnNewIncreaseParagraph == null) {
        break missingId;
      }

      id = R.id.btnPreview;
      Button btnPreview = rootView.findViewById(id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      Button btnPrint = rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btnResume;
      Button btnResume = rootView.findViewById(id);
      if (btnResume == null) {
        break missingId;
      }

      id = R.id.btnRotate;
      Button btnRotate = rootView.findViewById(id);
      if (btnRotate == null) {
        break missingId;
      }

      id = R.id.hvScrollView;
      HVScrollView hvScrollView = rootView.findViewById(id);
      if (hvScrollView == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgMenuSetting;
      ImageView imgMenuSetting = rootView.findViewById(id);
      if (imgMenuSetting == null) {
        break missingId;
      }

      id = R.id.imgMenuSwitchDirect;
      ImageView imgMenuSwitchDirect = rootView.findViewById(id);
      if (imgMenuSwitchDirect == null) {
        break missingId;
      }

      id = R.id.imgParagraphNext;
      ImageView imgParagraphNext = rootView.findViewById(id);
      if (imgParagraphNext == null) {
        break missingId;
      }

      id = R.id.imgParagraphPrevious;
      ImageView imgParagraphPrevious = rootView.findViewById(id);
      if (imgParagraphPrevious == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layoutAlignAttribute;
      // Included panels are fetched as plain View, because the nested binding class, not this one,
      // decides what type the panel's root must have.
      View layoutAlignAttribute = rootView.findViewById(id);
      if (layoutAlignAttribute == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside this panel and throws its own
      // NullPointerException for a view missing there; that exception is not caught here, so its
      // message names the inner id, not R.id.layoutAlignAttribute.
      LayoutAttrAlignBinding binding_layoutAlignAttribute = LayoutAttrAlignBinding.bind(layoutAlignAttribute);

      id = R.id.layoutAttributeContainer;
      FrameLayout layoutAttributeContainer = rootView.findViewById(id);
      if (layoutAttributeContainer == null) {
        break missingId;
      }

      id = R.id.layoutBarCodeAttribute;
      View layoutBarCodeAttribute = rootView.findViewById(id);
      if (layoutBarCodeAttribute == null) {
        break missingId;
      }
      // Same binding class as the QR code panel further down; the two bind calls run on different
      // views and yield independent instances.
      LayoutAttrQrCodeBinding binding_layoutBarCodeAttribute = LayoutAttrQrCodeBinding.bind(layoutBarCodeAttribute);

      id = R.id.layoutBorderBgAttribute;
      View layoutBorderBgAttribute = rootView.findViewById(id);
      if (layoutBorderBgAttribute == null) {
        break missingId;
      }
      LayoutAttrBorderBgBinding binding_layoutBorderBgAttribute = LayoutAttrBorderBgBinding.bind(layoutBorderBgAttribute);

      id = R.id.layoutBottomMenu;
      LinearLayout layoutBottomMenu = rootView.findViewById(id);
      if (layoutBottomMenu == null) {
        break missingId;
      }

      id = R.id.layoutElementMenu;
      LinearLayout layoutElementMenu = rootView.findViewById(id);
      if (layoutElementMenu == null) {
        break missingId;
      }

      id = R.id.layoutImageAttribute;
      View layoutImageAttribute = rootView.findViewById(id);
      if (layoutImageAttribute == null) {
        break missingId;
      }
      LayoutAttrImageBinding binding_layoutImageAttribute = LayoutAttrImageBinding.bind(layoutImageAttribute);

      id = R.id.layoutLineAttribute;
      View layoutLineAttribute = rootView.findViewById(id);
      if (layoutLineAttribute == null) {
        break missingId;
      }
      LayoutAttrLineBinding binding_layoutLineAttribute = LayoutAttrLineBinding.bind(layoutLineAttribute);

      id = R.id.layoutLogoAttribute;
      View layoutLogoAttribute = rootView.findViewById(id);
      if (layoutLogoAttribute == null) {
        break missingId;
      }
      LayoutAttrLogoBinding binding_layoutLogoAttribute = LayoutAttrLogoBinding.bind(layoutLogoAttribute);

      id = R.id.layoutQrCodeAttribute;
      View layoutQrCodeAttribute = rootView.findViewById(id);
      if (layoutQrCodeAttribute == null) {
        break missingId;
      }
      LayoutAttrQrCodeBinding binding_layoutQrCodeAttribute = LayoutAttrQrCodeBinding.bind(layoutQrCodeAttribute);

      // The root is taken by cast rather than findViewById, so it needs no id lookup or null
      // check; its place in the sequence has no effect on which id a failure reports.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.layoutScroll;
      LinearLayout layoutScroll = rootView.findViewById(id);
      if (layoutScroll == null) {
        break missingId;
      }

      id = R.id.layoutShapeAttribute;
      View layoutShapeAttribute = rootView.findViewById(id);
      if (layoutShapeAttribute == null) {
        break missingId;
      }
      LayoutAttrShapeBinding binding_layoutShapeAttribute = LayoutAttrShapeBinding.bind(layoutShapeAttribute);

      id = R.id.layoutSymbolAttribute;
      View layoutSymbolAttribute = rootView.findViewById(id);
      if (layoutSymbolAttribute == null) {
        break missingId;
      }
      LayoutAttrSymbolBinding binding_layoutSymbolAttribute = LayoutAttrSymbolBinding.bind(layoutSymbolAttribute);

      id = R.id.layoutTableAttribute;
      View layoutTableAttribute = rootView.findViewById(id);
      if (layoutTableAttribute == null) {
        break missingId;
      }
      LayoutAttrTableBinding binding_layoutTableAttribute = LayoutAttrTableBinding.bind(layoutTableAttribute);

      id = R.id.layoutTerminalAttribute;
      View layoutTerminalAttribute = rootView.findViewById(id);
      if (layoutTerminalAttribute == null) {
        break missingId;
      }
      LayoutAttrTerminalBinding binding_layoutTerminalAttribute = LayoutAttrTerminalBinding.bind(layoutTerminalAttribute);

      id = R.id.layoutTextAttribute;
      View layoutTextAttribute = rootView.findViewById(id);
      if (layoutTextAttribute == null) {
        break missingId;
      }
      LayoutAttrTextBinding binding_layoutTextAttribute = LayoutAttrTextBinding.bind(layoutTextAttribute);

      id = R.id.layoutTimeAttribute;
      View layoutTimeAttribute = rootView.findViewById(id);
      if (layoutTimeAttribute == null) {
        break missingId;
      }
      LayoutAttrTimeBinding binding_layoutTimeAttribute = LayoutAttrTimeBinding.bind(layoutTimeAttribute);

      // The ids from here use underscores while the fields use camel case; renaming either id in
      // the layout means changing its R.id constant here as well, or the build fails.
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

      id = R.id.tbnSave;
      Button tbnSave = rootView.findViewById(id);
      if (tbnSave == null) {
        break missingId;
      }

      id = R.id.tvMenuResetZoom;
      TextView tvMenuResetZoom = rootView.findViewById(id);
      if (tvMenuResetZoom == null) {
        break missingId;
      }

      id = R.id.tvParagraphLength;
      TextView tvParagraphLength = rootView.findViewById(id);
      if (tvParagraphLength == null) {
        break missingId;
      }

      id = R.id.tvParagraphPage;
      TextView tvParagraphPage = rootView.findViewById(id);
      if (tvParagraphPage == null) {
        break missingId;
      }

      id = R.id.tvRepeatCount;
      TextView tvRepeatCount = rootView.findViewById(id);
      if (tvRepeatCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPadding;
      View viewPadding = rootView.findViewById(id);
      if (viewPadding == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view and every nested binding
      // was obtained.
      id = R.id.vpElement;
      SlidingViewPager vpElement = rootView.findViewById(id);
      if (vpElement == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; many share the type
      // Button or TextView, so swapping two of them still compiles and silently puts a view in the
      // wrong field.
      return new ActivityTubePrinterLabelEditBinding(layoutRoot, btnAlign, btnCancel,
          btnChooseMode, btnCopy, btnDelete, btnDeleteParagraph, btnElement, btnLock, btnMenuSwitch,
          btnNewIncreaseParagraph, btnPreview, btnPrint, btnResume, btnRotate, hvScrollView,
          imgBack, imgMenuSetting, imgMenuSwitchDirect, imgParagraphNext, imgParagraphPrevious,
          indicator, binding_layoutAlignAttribute, layoutAttributeContainer,
          binding_layoutBarCodeAttribute, binding_layoutBorderBgAttribute, layoutBottomMenu,
          layoutElementMenu, binding_layoutImageAttribute, binding_layoutLineAttribute,
          binding_layoutLogoAttribute, binding_layoutQrCodeAttribute, layoutRoot, layoutScroll,
          binding_layoutShapeAttribute, binding_layoutSymbolAttribute, binding_layoutTableAttribute,
          binding_layoutTerminalAttribute, binding_layoutTextAttribute,
          binding_layoutTimeAttribute, pageFram, pageFramParent, tbnSave, tvMenuResetZoom,
          tvParagraphLength, tvParagraphPage, tvRepeatCount, tvTitle, viewPadding, vpElement);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name in package:type/entry form, so the message shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller receives no partial binding, and none of the views found before the failure are
    // kept.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
