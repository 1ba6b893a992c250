/*
 * Binds the dialog_zxing_hint layout. It inflates the layout or takes an existing root, then looks
 * up ten child views, eight TextViews and two ImageViews, below a LinearLayout root. Both inflate
 * overloads delegate to bind, so every binding goes through the same sequence of lookups. bind
 * returns a fully populated binding or throws for the first view it cannot find.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class DialogZxingHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Declared as a TextView, so any view with this id that extends TextView, an EditText included,
   * is accepted; the field exposes only the TextView API.
   */
  @NonNull
  public final TextView etContent;

  @NonNull
  public final ImageView imagLayout;

  @NonNull
  public final ImageView imagLayoutYi;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView tvLayoutYi;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvQr;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after checking every view. No field can be null in a constructed
   * binding.
   */
  private DialogZxingHintBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView etContent, @NonNull ImageView imagLayout, @NonNull ImageView imagLayoutYi,
      @NonNull TextView sure, @NonNull TextView tvLayoutYi, @NonNull TextView tvOne,
      @NonNull TextView tvQr, @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.etContent = etContent;
    this.imagLayout = imagLayout;
    this.imagLayoutYi = imagLayoutYi;
    this.sure = sure;
    this.tvLayoutYi = tvLayoutYi;
    this.tvOne = tvOne;
    this.tvQr = tvQr;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZxingHintBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is detached and has no LayoutParams derived from its root
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZxingHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root stays detached even when a parent is given, because the inflater is told not to
    // attach; parent only shapes LayoutParams. attachToParent set to true requires a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_zxing_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZxingHintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Ten lookups run in the order written. Each one writes id before its search, so a break
    // leaves id at the first view that returned null. Views after it are skipped, so several
    // absent views still produce a single report.
    missingId: {
      // Ids such as cancel and sure are shared with other layouts. The search is limited to this
      // root's subtree, so a view from another layout cannot satisfy the lookup.
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.et_content;
      TextView etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.imag_layout;
      // A view with this id that is not an ImageView throws ClassCastException at this assignment
      // instead of taking the missing-id path.
      ImageView imagLayout = rootView.findViewById(id);
      if (imagLayout == null) {
        break missingId;
      }

      id = R.id.imag_layout_yi;
      ImageView imagLayoutYi = rootView.findViewById(id);
      if (imagLayoutYi == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tv_layout_yi;
      TextView tvLayoutYi = rootView.findViewById(id);
      if (tvLayoutYi == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_qr;
      TextView tvQr = rootView.findViewById(id);
      if (tvQr == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout, which is the root of this
      // layout; any other type throws ClassCastException.
      return new DialogZxingHintBinding((LinearLayout) rootView, cancel, etContent, imagLayout,
          imagLayoutYi, sure, tvLayoutYi, tvOne, tvQr, tvText, tvTitle);
    }
    // The integer id is turned into its full resource name, so the message reads, for example,
    // "Missing required view with ID: <package>:id/tv_qr".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
