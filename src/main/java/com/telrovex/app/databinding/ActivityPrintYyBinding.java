/*
 * Gives typed, non-null handles to the views of the activity_print_yy layout. The inflate
 * overloads build the view tree from that layout and pass its root to bind. bind looks up each
 * required child by ID in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names the missing ID. When every lookup succeeds, bind hands all the
 * views to the private constructor, so an instance can only be obtained through bind or inflate.
 * The root view has to be a LinearLayout, because bind casts it.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeImageView;
import com.telrovex.app.R;

/**
 * Each field is assigned once in the constructor, and bind calls the constructor only after every
 * looked-up view has passed its null check, so callers can use the public fields without null
 * checks.
 */
public final class ActivityPrintYyBinding implements ViewBinding {
  /**
   * Holds the inflated root; bind stores the same object in llGraffitiYy as well, so both fields
   * refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final EditText etIncrement;

  @NonNull
  public final EditText etIncrementCount;

  @NonNull
  public final EditText etSelectPaging;

  @NonNull
  public final ImageView ivAddOffsetX;

  @NonNull
  public final ImageView ivAddOffsetY;

  @NonNull
  public final ImageView ivAddPrintSpeed;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivJiaCount;

  @NonNull
  public final ImageView ivJiaIncrement;

  @NonNull
  public final ImageView ivJiaIncrementCount;

  @NonNull
  public final ImageView ivJianCount;

  @NonNull
  public final ImageView ivJianIncrement;

  @NonNull
  public final ImageView ivJianIncrementCount;

  @NonNull
  public final ImageView ivLessOffsetX;

  @NonNull
  public final ImageView ivLessOffsetY;

  @NonNull
  public final ImageView ivPreviewImage;

  @NonNull
  public final ImageView ivSubtractPrintSpeed;

  @NonNull
  public final ImageView jiaN;

  @NonNull
  public final ImageView jianN;

  @NonNull
  public final LinearLayout llDensity;

  /**
   * Not looked up by ID: it is the root view cast to LinearLayout, the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llGraffitiYy;

  @NonNull
  public final LinearLayout llPrintSpeed;

  @NonNull
  public final LinearLayout llSelectPaging;

  @NonNull
  public final TextView outputDirection;

  @NonNull
  public final TextView printLabel;

  @NonNull
  public final TextView printPreview;

  @NonNull
  public final LinearLayout printedNumber;

  /**
   * The eight rbSf buttons and rgSf are each found separately by their own ID; this class does not
   * check how they are nested.
   */
  @NonNull
  public final RadioButton rbSf1;

  @NonNull
  public final RadioButton rbSf2;

  @NonNull
  public final RadioButton rbSf3;

  @NonNull
  public final RadioButton rbSf4;

  @NonNull
  public final RadioButton rbSf5;

  @NonNull
  public final RadioButton rbSf6;

  @NonNull
  public final RadioButton rbSf7;

  @NonNull
  public final RadioButton rbSf8;

  /**
   * Declared with the ShapeImageView type from the imported com.hjq.shape library. The view with
   * ID red_little must therefore be that class or a subclass; otherwise the assignment in bind
   * fails with a ClassCastException rather than the missing-ID exception.
   */
  @NonNull
  public final ShapeImageView redLittle;

  @NonNull
  public final RadioGroup rgSf;

  /**
   * Typed as LinearLayout, so the layout's rl_increment view must be a LinearLayout, because bind
   * assigns the found view to this type.
   */
  @NonNull
  public final LinearLayout rlIncrement;

  @NonNull
  public final LinearLayout rlIncrementPage;

  @NonNull
  public final RelativeLayout rlMachineConnection;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvIncrementCount;

  @NonNull
  public final TextView tvNextPage;

  /**
   * Declared as EditText, unlike most tv fields, so the view with ID tv_offset_x must be an
   * EditText for bind to succeed.
   */
  @NonNull
  public final EditText tvOffsetX;

  @NonNull
  public final EditText tvOffsetY;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvPrintDensity;

  @NonNull
  public final TextView tvPrintSpeed;

  @NonNull
  public final TextView tvTitleCount;

  @NonNull
  public final TextView tvTitleIncrement;

  @NonNull
  public final TextView tvTitleIncrementCount;

  @NonNull
  public final LinearLayout upDown;

  /**
   * Only bind calls this constructor. Many parameters share a type, so passing two of them in
   * swapped order would still compile; the argument list at the end of bind must keep this exact
   * order.
   */
  private ActivityPrintYyBinding(@NonNull LinearLayout rootView, @NonNull EditText etCount,
      @NonNull EditText etIncrement, @NonNull EditText etIncrementCount,
      @NonNull EditText etSelectPaging, @NonNull ImageView ivAddOffsetX,
      @NonNull ImageView ivAddOffsetY, @NonNull ImageView ivAddPrintSpeed,
      @NonNull ImageView ivArrow, @NonNull ImageView ivBack, @NonNull ImageView ivJiaCount,
      @NonNull ImageView ivJiaIncrement, @NonNull ImageView ivJiaIncrementCount,
      @NonNull ImageView ivJianCount, @NonNull ImageView ivJianIncrement,
      @NonNull ImageView ivJianIncrementCount, @NonNull ImageView ivLessOffsetX,
      @NonNull ImageView ivLessOffsetY, @NonNull ImageView ivPreviewImage,
      @NonNull ImageView ivSubtractPrintSpeed, @NonNull ImageView jiaN, @NonNull ImageView jianN,
      @NonNull LinearLayout llDensity, @NonNull LinearLayout llGraffitiYy,
      @NonNull LinearLayout llPrintSpeed, @NonNull LinearLayout llSelectPaging,
      @NonNull TextView outputDirection, @NonNull TextView printLabel,
      @NonNull TextView printPreview, @NonNull LinearLayout printedNumber,
      @NonNull RadioButton rbSf1, @NonNull RadioButton rbSf2, @NonNull RadioButton rbSf3,
      @NonNull RadioButton rbSf4, @NonNull RadioButton rbSf5, @NonNull RadioButton rbSf6,
      @NonNull RadioButton rbSf7, @NonNull RadioButton rbSf8, @NonNull ShapeImageView redLittle,
      @NonNull RadioGroup rgSf, @NonNull LinearLayout rlIncrement,
      @NonNull LinearLayout rlIncrementPage, @NonNull RelativeLayout rlMachineConnection,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvCount,
      @NonNull TextView tvIncrementCount, @NonNull TextView tvNextPage,
      @NonNull EditText tvOffsetX, @NonNull EditText tvOffsetY, @NonNull TextView tvPrint,
      @NonNull TextView tvPrintDensity, @NonNull TextView tvPrintSpeed,
      @NonNull TextView tvTitleCount, @NonNull TextView tvTitleIncrement,
      @NonNull TextView tvTitleIncrementCount, @NonNull LinearLayout upDown) {
    this.rootView = rootView;
    this.etCount = etCount;
    this.etIncrement = etIncrement;
    this.etIncrementCount = etIncrementCount;
    this.etSelectPaging = etSelectPaging;
    this.ivAddOffsetX = ivAddOffsetX;
    this.ivAddOffsetY = ivAddOffsetY;
    this.ivAddPrintSpeed = ivAddPrintSpeed;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivJiaCount = ivJiaCount;
    this.ivJiaIncrement = ivJiaIncrement;
    this.ivJiaIncrementCount = ivJiaIncrementCount;
    this.ivJianCount = ivJianCount;
    this.ivJianIncrement = ivJianIncrement;
    this.ivJianIncrementCount = ivJianIncrementCount;
    this.ivLessOffsetX = ivLessOffsetX;
    this.ivLessOffsetY = ivLessOffsetY;
    this.ivPreviewImage = ivPreviewImage;
    this.ivSubtractPrintSpeed = ivSubtractPrintSpeed;
    this.jiaN = jiaN;
    this.jianN = jianN;
    this.llDensity = llDensity;
    this.llGraffitiYy = llGraffitiYy;
    this.llPrintSpeed = llPrintSpeed;
    this.llSelectPaging = llSelectPaging;
    this.outputDirection = outputDirection;
    this.printLabel = printLabel;
    this.printPreview = printPreview;
    this.printedNumber = printedNumber;
    this.rbSf1 = rbSf1;
    this.rbSf2 = rbSf2;
    this.rbSf3 = rbSf3;
    this.rbSf4 = rbSf4;
    this.rbSf5 = rbSf5;
    this.rbSf6 = rbSf6;
    this.rbSf7 = rbSf7;
    this.rbSf8 = rbSf8;
    this.redLittle = redLittle;
    this.rgSf = rgSf;
    this.rlIncrement = rlIncrement;
    this.rlIncrementPage = rlIncrementPage;
    this.rlMachineConnection = rlMachineConnection;
    this.rlTitle = rlTitle;
    this.tvCount = tvCount;
    this.tvIncrementCount = tvIncrementCount;
    this.tvNextPage = tvNextPage;
    this.tvOffsetX = tvOffsetX;
    this.tvOffsetY = tvOffsetY;
    this.tvPrint = tvPrint;
    this.tvPrintDensity = tvPrintDensity;
    this.tvPrintSpeed = tvPrintSpeed;
    this.tvTitleCount = tvTitleCount;
    this.tvTitleIncrement = tvTitleIncrement;
    this.tvTitleIncrementCount = tvTitleIncrementCount;
    this.upDown = upDown;
  }

  /**
   * Returns the LinearLayout that was passed to bind, the top of the inflated tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater cannot build
   * layout params for the root, so layout_ attributes on the layout's root element are not
   * applied.
   */
  @NonNull
  public static ActivityPrintYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent but never lets LayoutInflater attach; attaching is done here by hand.
   * Passing attachToParent true with a null parent makes parent.addView throw a
   * NullPointerException.
   */
  @NonNull
  public static ActivityPrintYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets LayoutInflater create layout params for the root from it; false keeps
    // inflate returning the new root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_print_yy, parent, false);
    // addView keeps the layout params set on the child during inflate, so the root is added with
    // the sizes from its layout.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs the ID checks, so a layout missing a required view fails here with the
    // exception thrown by bind.
    return bind(root);
  }

  /**
   * Wraps a tree that already exists. Each required view is found with findViewById, which
   * searches rootView and all its descendants, so nesting depth does not matter.
   */
  @NonNull
  public static ActivityPrintYyBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. When a lookup returns null, the block is left with
    // id still set to that view's ID, and the code after the block uses it to build the error
    // message.
    int id;
    // Labeled block: each break missingId jumps past the return to the throw at the end, so the
    // method returns only when every lookup below has found its view.
    missingId: {
      id = R.id.et_count;
      // findViewById returns null when no view in the tree has this ID. It is a generic call, so a
      // view of another class than EditText here gives a ClassCastException instead of a null.
      EditText etCount = rootView.findViewById(id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.et_increment;
      EditText etIncrement = rootView.findViewById(id);
      if (etIncrement == null) {
        break missingId;
      }

      id = R.id.et_increment_count;
      EditText etIncrementCount = rootView.findViewById(id);
      if (etIncrementCount == null) {
        break missingId;
      }

      id = R.id.et_select_paging;
      EditText etSelectPaging = rootView.findViewById(id);
      if (etSelectPaging == null) {
        break missingId;
      }

      id = R.id.iv_add_offset_x;
      ImageView ivAddOffsetX = rootView.findViewById(id);
      if (ivAddOffsetX == null) {
        break missingId;
      }

      id = R.id.iv_add_offset_y;
      ImageView ivAddOffsetY = rootView.findViewById(id);
      if (ivAddOffsetY == null) {
        break missingId;
      }

      id = R.id.iv_add_print_speed;
      ImageView ivAddPrintSpeed = rootView.findViewById(id);
      if (ivAddPrintSpeed == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_jia_count;
      ImageView ivJiaCount = rootView.findViewById(id);
      if (ivJiaCount == null) {
        break missingId;
      }

      id = R.id.iv_jia_increment;
      ImageView ivJiaIncrement = rootView.findViewById(id);
      if (ivJiaIncrement == null) {
        break missingId;
      }

      id = R.id.iv_jia_increment_count;
      ImageView ivJiaIncrementCount = rootView.findViewById(id);
      if (ivJiaIncrementCount == null) {
        break missingId;
      }

      id = R.id.iv_jian_count;
      ImageView ivJianCount = rootView.findViewById(id);
      if (ivJianCount == null) {
        break missingId;
      }

      id = R.id.iv_jian_increment;
      ImageView ivJianIncrement = rootView.findViewById(id);
      if (ivJianIncrement == null) {
        break missingId;
      }

      id = R.id.iv_jian_increment_count;
      ImageView ivJianIncrementCount = rootView.findViewById(id);
      if (ivJianIncrementCount == null) {
        break missingId;
      }

      id = R.id.iv_less_offset_x;
      ImageView ivLessOffsetX = rootView.findViewById(id);
      if (ivLessOffsetX == null) {
        break missingId;
      }

      id = R.id.iv_less_offset_y;
      ImageView ivLessOffsetY = rootView.findViewById(id);
      if (ivLessOffsetY == null) {
        break missingId;
      }

      id = R.id.iv_preview_image;
      ImageView ivPreviewImage = rootView.findViewById(id);
      if (ivPreviewImage == null) {
        break missingId;
      }

      id = R.id.iv_subtract_print_speed;
      ImageView ivSubtractPrintSpeed = rootView.findViewById(id);
      if (ivSubtractPrintSpeed == null) {
        break missingId;
      }

      id = R.id.jia_n;
      ImageView jiaN = rootView.findViewById(id);
      if (jiaN == null) {
        break missingId;
      }

      id = R.id.jian_n;
      ImageView jianN = rootView.findViewById(id);
      if (jianN == null) {
        break missingId;
      }

      id = R.id.ll_density;
      LinearLayout llDensity = rootView.findViewById(id);
      if (llDensity == null) {
        break missingId;
      }

      // No null check is needed because the root is used directly. If the root is not a
      // LinearLayout, this cast throws ClassCastException after the lookups above have passed.
      LinearLayout llGraffitiYy = (LinearLayout) rootView;

      id = R.id.ll_print_speed;
      LinearLayout llPrintSpeed = rootView.findViewById(id);
      if (llPrintSpeed == null) {
        break missingId;
      }

      id = R.id.ll_select_paging;
      LinearLayout llSelectPaging = rootView.findViewById(id);
      if (llSelectPaging == null) {
        break missingId;
      }

      id = R.id.output_direction;
      TextView outputDirection = rootView.findViewById(id);
      if (outputDirection == null) {
        break missingId;
      }

      id = R.id.printLabel;
      TextView printLabel = rootView.findViewById(id);
      if (printLabel == null) {
        break missingId;
      }

      id = R.id.print_preview;
      TextView printPreview = rootView.findViewById(id);
      if (printPreview == null) {
        break missingId;
      }

      id = R.id.printed_number;
      LinearLayout printedNumber = rootView.findViewById(id);
      if (printedNumber == null) {
        break missingId;
      }

      id = R.id.rb_sf1;
      RadioButton rbSf1 = rootView.findViewById(id);
      if (rbSf1 == null) {
        break missingId;
      }

      id = R.id.rb_sf2;
      RadioButton rbSf2 = rootView.findViewById(id);
      if (rbSf2 == null) {
        break missingId;
      }

      id = R.id.rb_sf3;
      RadioButton rbSf3 = rootView.findViewById(id);
      if (rbSf3 == null) {
        break missingId;
      }

      id = R.id.rb_sf4;
      RadioButton rbSf4 = rootView.findViewById(id);
      if (rbSf4 == null) {
        break missingId;
      }

      id = R.id.rb_sf5;
      RadioButton rbSf5 = rootView.findViewById(id);
      if (rbSf5 == null) {
        break missingId;
      }

      id = R.id.rb_sf6;
      RadioButton rbSf6 = rootView.findViewById(id);
      if (rbSf6 == null) {
        break missingId;
      }

      id = R.id.rb_sf7;
      RadioButton rbSf7 = rootView.findViewById(id);
      if (rbSf7 == null) {
        break missingId;
      }

      id = R.id.rb_sf8;
      RadioButton rbSf8 = rootView.findViewById(id);
      if (rbSf8 == null) {
        break missingId;
      }

      id = R.id.red_little;
      ShapeImageView redLittle = rootView.findViewById(id);
      if (redLittle == null) {
        break missingId;
      }

      id = R.id.rg_sf;
      RadioGroup rgSf = rootView.findViewById(id);
      if (rgSf == null) {
        break missingId;
      }

      id = R.id.rl_increment;
      LinearLayout rlIncrement = rootView.findViewById(id);
      if (rlIncrement == null) {
        break missingId;
      }

      id = R.id.rl_increment_page;
      LinearLayout rlIncrementPage = rootView.findViewById(id);
      if (rlIncrementPage == null) {
        break missingId;
      }

      id = R.id.rl_machine_connection;
      RelativeLayout rlMachineConnection = rootView.findViewById(id);
      if (rlMachineConnection == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_increment_count;
      TextView tvIncrementCount = rootView.findViewById(id);
      if (tvIncrementCount == null) {
        break missingId;
      }

      id = R.id.tv_next_page;
      TextView tvNextPage = rootView.findViewById(id);
      if (tvNextPage == null) {
        break missingId;
      }

      id = R.id.tv_offset_x;
      EditText tvOffsetX = rootView.findViewById(id);
      if (tvOffsetX == null) {
        break missingId;
      }

      id = R.id.tv_offset_y;
      EditText tvOffsetY = rootView.findViewById(id);
      if (tvOffsetY == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = rootView.findViewById(id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_print_density;
      TextView tvPrintDensity = rootView.findViewById(id);
      if (tvPrintDensity == null) {
        break missingId;
      }

      id = R.id.tv_print_speed;
      TextView tvPrintSpeed = rootView.findViewById(id);
      if (tvPrintSpeed == null) {
        break missingId;
      }

      id = R.id.tv_title_count;
      TextView tvTitleCount = rootView.findViewById(id);
      if (tvTitleCount == null) {
        break missingId;
      }

      id = R.id.tv_title_increment;
      TextView tvTitleIncrement = rootView.findViewById(id);
      if (tvTitleIncrement == null) {
        break missingId;
      }

      id = R.id.tv_title_increment_count;
      TextView tvTitleIncrementCount = rootView.findViewById(id);
      if (tvTitleIncrementCount == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all checked views were found.
      id = R.id.up_down;
      LinearLayout upDown = rootView.findViewById(id);
      if (upDown == null) {
        break missingId;
      }

      // rootView is cast again for the root field; the arguments follow the constructor's
      // parameter order one for one.
      return new ActivityPrintYyBinding((LinearLayout) rootView, etCount, etIncrement,
          etIncrementCount, etSelectPaging, ivAddOffsetX, ivAddOffsetY, ivAddPrintSpeed, ivArrow,
          ivBack, ivJiaCount, ivJiaIncrement, ivJiaIncrementCount, ivJianCount, ivJianIncrement,
          ivJianIncrementCount, ivLessOffsetX, ivLessOffsetY, ivPreviewImage, ivSubtractPrintSpeed,
          jiaN, jianN, llDensity, llGraffitiYy, llPrintSpeed, llSelectPaging, outputDirection,
          printLabel, printPreview, printedNumber, rbSf1, rbSf2, rbSf3, rbSf4, rbSf5, rbSf6, rbSf7,
          rbSf8, redLittle, rgSf, rlIncrement, rlIncrementPage, rlMachineConnection, rlTitle,
          tvCount, tvIncrementCount, tvNextPage, tvOffsetX, tvOffsetY, tvPrint, tvPrintDensity,
          tvPrintSpeed, tvTitleCount, tvTitleIncrement, tvTitleIncrementCount, upDown);
    }
    // Example: if tv_print is absent, id is R.id.tv_print here, and getResourceName yields a name
    // in package:id/tv_print form, so the message ends with that name. getResourceName throws
    // Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers of bind and inflate are not forced to
    // declare or catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
