/*
 * Connects MyFragment to its inflated layout in ButterKnife's binding form. The constructor looks
 * up each bound view by id, casts it to the field's type, and fails through Utils if a view is
 * missing. Eight rows get a DebouncingOnClickListener that forwards the tap to onViewClicked, and
 * each of those views is kept in its own field so unbind can later detach its listener. unbind
 * clears the fields and listeners and may run only once.
 */
package com.telrovex.app.module.my.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;
import com.telrovex.app.view.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MyFragment target;

  /**
   * These fields are kept only so unbind can remove the click listener from each row it was set
   * on.
   */
  private View tidListClickView;
  private View headClickView;
  private View machineClickView;
  private View languageClickView;
  private View fontClickView;
  private View teachClickView;
  private View aboutClickView;
  private View btn1ClickView;

  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has the id or the view is not of the given class;
    // the quoted text names the field in that error.
    target.ivCenterImgHead = Utils.findRequiredViewAsType(source, R.id.iv_center_img_head, "field 'ivCenterImgHead'", CircleImageView.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TextView.class);
    target.tvFont = Utils.findRequiredViewAsType(source, R.id.tv_font, "field 'tvFont'", TextView.class);
    target.tvLoginType = Utils.findRequiredViewAsType(source, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", EditText.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", EditText.class);
    View view;
    // rl_tid_list needs both a field and a click listener, so it is looked up once and then cast
    // with castView instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.rl_tid_list, "field 'rlTidList' and method 'onViewClicked'");
    target.rlTidList = Utils.castView(view, R.id.rl_tid_list, "field 'rlTidList'", RelativeLayout.class);
    tidListClickView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, which
    // keeps a quick double tap from opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    // rl_tid_list_v is only a field, with no click handler.
    target.rlTidListv = Utils.findRequiredView(source, R.id.rl_tid_list_v, "field 'rlTidListv'");

    // This row and the ones below only get a listener, so no fragment field is assigned; the view
    // is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onViewClicked'");
    headClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });

    view = Utils.findRequiredView(source, R.id.rl_machine_connection, "method 'onViewClicked'");
    machineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });

    view = Utils.findRequiredView(source, R.id.rl_language_management, "method 'onViewClicked'");
    languageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });

    view = Utils.findRequiredView(source, R.id.rl_font_management, "method 'onViewClicked'");
    fontClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });

    view = Utils.findRequiredView(source, R.id.rl_teach, "method 'onViewClicked'");
    teachClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });

    view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onViewClicked'");
    aboutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });

    // btn1 is wired like the other rows and reaches the bitmap-rendering branch of onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn1, "method 'onViewClicked'");
    btn1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // The target is read into a local and the field is cleared first, so any later call hits this
    // guard and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields means it holds no views after the layout is gone.
    target.ivCenterImgHead = null;
    target.tvLanguage = null;
    target.tvFont = null;
    target.tvLoginType = null;
    target.tvPhoneNumber = null;
    target.ivArrow = null;
    target.et1 = null;
    target.et2 = null;
    target.rlTidList = null;
    target.rlTidListv = null;

    // Each stored view loses its listener so it no longer refers back to the fragment.
    tidListClickView.setOnClickListener(null);
    tidListClickView = null;

    headClickView.setOnClickListener(null);
    headClickView = null;

    machineClickView.setOnClickListener(null);
    machineClickView = null;

    languageClickView.setOnClickListener(null);
    languageClickView = null;

    fontClickView.setOnClickListener(null);
    fontClickView = null;

    teachClickView.setOnClickListener(null);
    teachClickView = null;

    aboutClickView.setOnClickListener(null);
    aboutClickView = null;

    btn1ClickView.setOnClickListener(null);
    btn1ClickView = null;
  }
}
