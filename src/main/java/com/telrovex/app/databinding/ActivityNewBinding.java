/*
 * Holds typed references to the views of the activity_new layout, so callers can use them without
 * looking each one up themselves. inflate builds the view tree and hands its root to bind. bind
 * finds each required view by ID, wraps each included sub-layout in its own binding class, and
 * passes everything to the private constructor. The root must be a LinearLayout, because it serves
 * as both the getRoot value and the homeNew field. If any looked-up view is absent, bind throws
 * instead of returning a partly filled binding, and every field is final, so an instance never
 * changes which views it points to.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeButton;
import com.telrovex.app.R;
import com.telrovex.app.view.IndustryLabelViewContainer;
import com.telrovex.app.view.ScaleX;
import com.telrovex.app.view.ScaleY;
import com.telrovex.app.view.SlidingViewPager;
import com.telrovex.app.view.stv2.HVScrollView;

import me.relex.circleindicator.CircleIndicator;

/**
 * One instance corresponds to one inflated or existing view tree; because the constructor is
 * private, the static bind method is the only way to create one, and inflate goes through it as
 * well.
 */
public final class ActivityNewBinding implements ViewBinding {
  /**
   * The top of the tree that bind received, kept for getRoot; it is the same object stored in
   * homeNew, since bind casts that one root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnMirror;

  @NonNull
  public final ImageButton ceshi;

  @NonNull
  public final FrameLayout faTab;

  /**
   * Unlike the other view fields, this is not found by ID: bind assigns the root view itself, cast
   * to LinearLayout.
   */
  @NonNull
  public final LinearLayout homeNew;

  @NonNull
  public final HVScrollView hvScrollView;

  @NonNull
  public final Button imgLayerDown;

  @NonNull
  public final Button imgLayerUp;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ImageView ivLabelHorizontalImage;

  @NonNull
  public final ImageView ivLabelVerticalImage;

  @NonNull
  public final RelativeLayout jiantou;

  /**
   * Fields typed as a binding class hold the binding of an included layout rather than a raw view;
   * each is made by passing the view found under that ID to the class's own bind method.
   */
  @NonNull
  public final LayoutAttrAlignBinding layoutAlignAttribute;

  @NonNull
  public final YiLayoutBinding layoutBarCodeAttribute;

  @NonNull
  public final LinearLayout layoutElementMenu;

  @NonNull
  public final ImagLayoutBinding layoutImageAttribute;

  /**
   * Despite the layout prefix in its name, this field is a custom container view found directly by
   * ID, not a nested binding.
   */
  @NonNull
  public final IndustryLabelViewContainer layoutLabelViewContainer;

  @NonNull
  public final LineLayoutBinding layoutLineAttribute;

  @NonNull
  public final LogoLayoutBinding layoutLogoAttribute;

  @NonNull
  public final ErLayoutBinding layoutQrCodeAttribute;

  @NonNull
  public final RectangerLayoutBinding layoutShapeAttribute;

  @NonNull
  public final FormLayoutBinding layoutTableAttribute;

  @NonNull
  public final TextLayoutBinding layoutTextAttribute;

  @NonNull
  public final TimeLayoutBinding layoutTimeAttribute;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final RelativeLayout pageFram;

  @NonNull
  public final RelativeLayout pageFramParent;

  @NonNull
  public final ScaleX sxScaleX;

  @NonNull
  public final ScaleY syScaleY;

  @NonNull
  public final Button tab2;

  @NonNull
  public final Button tab4;

  /**
   * Another nested binding, built from the view found under the titleLayout ID, so the top
   * controls are reached through this object's own fields.
   */
  @NonNull
  public final NewTopControlBinding titleLayout;

  @NonNull
  public final Button topivLock;

  @NonNull
  public final Button topivMultselect;

  @NonNull
  public final ShapeButton topivPrint;

  @NonNull
  public final Button tvCopy;

  @NonNull
  public final Button tvRotate;

  @NonNull
  public final ShapeButton tvSave;

  @NonNull
  public final SlidingViewPager vpElement;

  /**
   * Stores the arguments without checking them; bind only calls this after every lookup has
   * returned non-null, which is what makes the NonNull annotations on the fields hold.
   */
  private ActivityNewBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnMirror, @NonNull ImageButton ceshi, @NonNull FrameLayout faTab,
      @NonNull LinearLayout homeNew, @NonNull HVScrollView hvScrollView,
      @NonNull Button imgLayerDown, @NonNull Button imgLayerUp, @NonNull CircleIndicator indicator,
      @NonNull ImageView ivLabelHorizontalImage, @NonNull ImageView ivLabelVerticalImage,
      @NonNull RelativeLayout jiantou, @NonNull LayoutAttrAlignBinding layoutAlignAttribute,
      @NonNull YiLayoutBinding layoutBarCodeAttribute, @NonNull LinearLayout layoutElementMenu,
      @NonNull ImagLayoutBinding layoutImageAttribute,
      @NonNull IndustryLabelViewContainer layoutLabelViewContainer,
      @NonNull LineLayoutBinding layoutLineAttribute, @NonNull LogoLayoutBinding layoutLogoAttribute,
      @NonNull ErLayoutBinding layoutQrCodeAttribute,
      @NonNull RectangerLayoutBinding layoutShapeAttribute,
      @NonNull FormLayoutBinding layoutTableAttribute, @NonNull TextLayoutBinding layoutTextAttribute,
      @NonNull TimeLayoutBinding layoutTimeAttribute, @NonNull LinearLayout lin2,
      @NonNull RelativeLayout pageFram, @NonNull RelativeLayout pageFramParent,
      @NonNull ScaleX sxScaleX, @NonNull ScaleY syScaleY, @NonNull Button tab2, @NonNull Button tab4,
      @NonNull NewTopControlBinding titleLayout, @NonNull Button topivLock,
      @NonNull Button topivMultselect, @NonNull ShapeButton topivPrint, @NonNull Button tvCopy,
      @NonNull Button tvRotate, @NonNull ShapeButton tvSave, @NonNull SlidingViewPager vpElement) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnMirror = btnMirror;
    this.ceshi = ceshi;
    this.faTab = faTab;
    this.homeNew = homeNew;
    this.hvScrollView = hvScrollView;
    this.imgLayerDown = imgLayerDown;
    this.imgLayerUp = imgLayerUp;
    this.indicator = indicator;
    this.ivLabelHorizontalImage = ivLabelHorizontalImage;
    this.ivLabelVerticalImage = ivLabelVerticalImage;
    this.jiantou = jiantou;
    this.layoutAlignAttribute = layoutAlignAttribute;
    this.layoutBarCodeAttribute = layoutBarCodeAttribute;
    this.layoutElementMenu = layoutElementMenu;
    this.layoutImageAttribute = layoutImageAttribute;
    this.layoutLabelViewContainer = layoutLabelViewContainer;
    this.layoutLineAttribute = layoutLineAttribute;
    this.layoutLogoAttribute = layoutLogoAttribute;
    this.layoutQrCodeAttribute = layoutQrCodeAttribute;
    this.layoutShapeAttribute = layoutShapeAttribute;
    this.layoutTableAttribute = layoutTableAttribute;
    this.layoutTextAttribute = layoutTextAttribute;
    this.layoutTimeAttribute = layoutTimeAttribute;
    this.lin2 = lin2;
    this.pageFram = pageFram;
    this.pageFramParent = pageFramParent;
    this.sxScaleX = sxScaleX;
    this.syScaleY = syScaleY;
    this.tab2 = tab2;
    this.tab4 = tab4;
    this.titleLayout = titleLayout;
    this.topivLock = topivLock;
    this.topivMultselect = topivMultselect;
    this.topivPrint = topivPrint;
    this.tvCopy = tvCopy;
    this.tvRotate = tvRotate;
    this.tvSave = tvSave;
    this.vpElement = vpElement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the returned root is left free for the caller to
   * place, for example as an activity's content view.
   */
  @NonNull
  public static ActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because parent.addView is called
   * directly on it; with false the parent, if any, is passed only to the inflater.
   */
  @NonNull
  public static ActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent,
    // which is the view bind needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, but lookups start from the layout root either way, so
    // the result is the same whether or not the root was added to parent.
    return bind(root);
  }

  /**
   * The given view must be the root of an activity_new tree and a LinearLayout; findViewById
   * searches that view and its descendants, so passing any ancestor or other view either fails a
   * lookup or fails the cast.
   */
  @NonNull
  public static ActivityNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing ends the lookup.
    int id;
    // Each failed check breaks out of this labeled block with id still holding the ID just tried;
    // for instance, if btnDelete is found but btnMirror is not, control jumps past the return with
    // id equal to R.id.btnMirror, and that name goes into the exception.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnMirror;
      Button btnMirror = rootView.findViewById(id);
      if (btnMirror == null) {
        break missingId;
      }

      id = R.id.ceshi;
      ImageButton ceshi = rootView.findViewById(id);
      if (ceshi == null) {
        break missingId;
      }

      id = R.id.fa_tab;
      FrameLayout faTab = rootView.findViewById(id);
      if (faTab == null) {
        break missingId;
      }

      // No lookup is needed here; if the root is not a LinearLayout this cast throws
      // ClassCastException rather than the missing-view exception below, but only after the four
      // lookups above have succeeded.
      LinearLayout homeNew = (LinearLayout) rootView;

      id = R.id.hvScrollView;
      HVScrollView hvScrollView = rootView.findViewById(id);
      if (hvScrollView == null) {
        break missingId;
      }

      id = R.id.imgLayerDown;
      Button imgLayerDown = rootView.findViewById(id);
      if (imgLayerDown == null) {
        break missingId;
      }

      id = R.id.imgLayerUp;
      Button imgLayerUp = rootView.findViewById(id);
      if (imgLayerUp == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_label_horizontal_image;
      ImageView ivLabelHorizontalImage = rootView.findViewById(id);
      if (ivLabelHorizontalImage == null) {
        break missingId;
      }

      id = R.id.iv_label_vertical_image;
      ImageView ivLabelVerticalImage = rootView.findViewById(id);
      if (ivLabelVerticalImage == null) {
        break missingId;
      }

      id = R.id.jiantou;
      RelativeLayout jiantou = rootView.findViewById(id);
      if (jiantou == null) {
        break missingId;
      }

      // Included layouts are first fetched as plain View, checked for null like any other view,
      // and only then converted into their typed binding.
      id = R.id.layoutAlignAttribute;
      View layoutAlignAttribute = rootView.findViewById(id);
      if (layoutAlignAttribute == null) {
        break missingId;
      }
      // The typed binding, not the raw View, is what gets passed to the constructor and stored in
      // the field; the same two-step pattern repeats for each included layout below.
      LayoutAttrAlignBinding binding_layoutAlignAttribute = LayoutAttrAlignBinding.bind(layoutAlignAttribute);

      id = R.id.layoutBarCodeAttribute;
      View layoutBarCodeAttribute = rootView.findViewById(id);
      if (layoutBarCodeAttribute == null) {
        break missingId;
      }
      YiLayoutBinding binding_layoutBarCodeAttribute = YiLayoutBinding.bind(layoutBarCodeAttribute);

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
      ImagLayoutBinding binding_layoutImageAttribute = ImagLayoutBinding.bind(layoutImageAttribute);

      id = R.id.layoutLabelViewContainer;
      // Custom view classes are looked up the same way as platform widgets; findViewById's generic
      // return type supplies the cast.
      IndustryLabelViewContainer layoutLabelViewContainer = rootView.findViewById(id);
      if (layoutLabelViewContainer == null) {
        break missingId;
      }

      id = R.id.layoutLineAttribute;
      View layoutLineAttribute = rootView.findViewById(id);
      if (layoutLineAttribute == null) {
        break missingId;
      }
      LineLayoutBinding binding_layoutLineAttribute = LineLayoutBinding.bind(layoutLineAttribute);

      id = R.id.layoutLogoAttribute;
      View layoutLogoAttribute = rootView.findViewById(id);
      if (layoutLogoAttribute == null) {
        break missingId;
      }
      LogoLayoutBinding binding_layoutLogoAttribute = LogoLayoutBinding.bind(layoutLogoAttribute);

      id = R.id.layoutQrCodeAttribute;
      View layoutQrCodeAttribute = rootView.findViewById(id);
      if (layoutQrCodeAttribute == null) {
        break missingId;
      }
      ErLayoutBinding binding_layoutQrCodeAttribute = ErLayoutBinding.bind(layoutQrCodeAttribute);

      id = R.id.layoutShapeAttribute;
      View layoutShapeAttribute = rootView.findViewById(id);
      if (layoutShapeAttribute == null) {
        break missingId;
      }
      RectangerLayoutBinding binding_layoutShapeAttribute = RectangerLayoutBinding.bind(layoutShapeAttribute);

      id = R.id.layoutTableAttribute;
      View layoutTableAttribute = rootView.findViewById(id);
      if (layoutTableAttribute == null) {
        break missingId;
      }
      FormLayoutBinding binding_layoutTableAttribute = FormLayoutBinding.bind(layoutTableAttribute);

      id = R.id.layoutTextAttribute;
      View layoutTextAttribute = rootView.findViewById(id);
      if (layoutTextAttribute == null) {
        break missingId;
      }
      TextLayoutBinding binding_layoutTextAttribute = TextLayoutBinding.bind(layoutTextAttribute);

      id = R.id.layoutTimeAttribute;
      View layoutTimeAttribute = rootView.findViewById(id);
      if (layoutTimeAttribute == null) {
        break missingId;
      }
      TimeLayoutBinding binding_layoutTimeAttribute = TimeLayoutBinding.bind(layoutTimeAttribute);

      // Resource IDs and field names differ in form, such as lin_2 here and lin2 in the field, so
      // a renamed ID must be changed in this lookup as well as in the layout.
      id = R.id.lin_2;
      LinearLayout lin2 = rootView.findViewById(id);
      if (lin2 == null) {
        break missingId;
      }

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

      // The two ruler views along each axis are found separately; either one missing ends the
      // lookup just as any other view would.
      id = R.id.sx_scale_x;
      ScaleX sxScaleX = rootView.findViewById(id);
      if (sxScaleX == null) {
        break missingId;
      }

      id = R.id.sy_scale_y;
      ScaleY syScaleY = rootView.findViewById(id);
      if (syScaleY == null) {
        break missingId;
      }

      id = R.id.tab_2;
      Button tab2 = rootView.findViewById(id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab_4;
      Button tab4 = rootView.findViewById(id);
      if (tab4 == null) {
        break missingId;
      }

      // The title bar is an included layout, so it follows the fetch, null check and wrap steps
      // like the attribute panels above.
      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      NewTopControlBinding binding_titleLayout = NewTopControlBinding.bind(titleLayout);

      id = R.id.topiv_lock;
      Button topivLock = rootView.findViewById(id);
      if (topivLock == null) {
        break missingId;
      }

      id = R.id.topiv_multselect;
      Button topivMultselect = rootView.findViewById(id);
      if (topivMultselect == null) {
        break missingId;
      }

      // Print and save are ShapeButton rather than Button; the declared local type must match the
      // layout's class, or the implicit cast in findViewById fails at runtime.
      id = R.id.topiv_print;
      ShapeButton topivPrint = rootView.findViewById(id);
      if (topivPrint == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      Button tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_rotate;
      Button tvRotate = rootView.findViewById(id);
      if (tvRotate == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ShapeButton tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // Last lookup; reaching past this check means no lookup in the block returned null.
      id = R.id.vpElement;
      SlidingViewPager vpElement = rootView.findViewById(id);
      if (vpElement == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is passed twice after casting, once as
      // the root and once as homeNew, and arguments must follow the constructor's parameter order
      // exactly since many share the same type.
      return new ActivityNewBinding((LinearLayout) rootView, btnDelete, btnMirror, ceshi, faTab,
          homeNew, hvScrollView, imgLayerDown, imgLayerUp, indicator, ivLabelHorizontalImage,
          ivLabelVerticalImage, jiantou, binding_layoutAlignAttribute, binding_layoutBarCodeAttribute,
          layoutElementMenu, binding_layoutImageAttribute, layoutLabelViewContainer,
          binding_layoutLineAttribute, binding_layoutLogoAttribute, binding_layoutQrCodeAttribute,
          binding_layoutShapeAttribute, binding_layoutTableAttribute, binding_layoutTextAttribute,
          binding_layoutTimeAttribute, lin2, pageFram, pageFramParent, sxScaleX, syScaleY, tab2, tab4,
          binding_titleLayout, topivLock, topivMultselect, topivPrint, tvCopy, tvRotate, tvSave,
          vpElement);
    }
    // Reached only through a break; turns the numeric ID into its full resource name for the
    // message, and throws Resources.NotFoundException instead if the ID is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here keeps the NonNull return contract of bind and inflate, so callers never
    // receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
