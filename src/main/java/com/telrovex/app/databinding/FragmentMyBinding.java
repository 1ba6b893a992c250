/*
 * Gives typed access to the seventeen views of the fragment_my layout: a Button, two EditTexts, an
 * ImageView, a CircleImageView, five RelativeLayouts, two LinearLayouts, a plain View and four
 * TextViews. Either inflate overload builds the layout and passes its root to bind. bind resolves
 * every view in field order and throws on the first missing one. Fields are set once in the
 * private constructor, so a binding always refers to one complete view tree.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;
import com.telrovex.app.view.CircleImageView;

public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final EditText et1;

  @NonNull
  public final EditText et2;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final CircleImageView ivCenterImgHead;

  @NonNull
  public final RelativeLayout rlAboutUs;

  /**
   * The type here is LinearLayout, and bind assigns the lookup to it. The view with this ID must
   * therefore be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout rlFontManagement;

  @NonNull
  public final LinearLayout rlHead;

  @NonNull
  public final RelativeLayout rlLanguageManagement;

  @NonNull
  public final RelativeLayout rlMachineConnection;

  @NonNull
  public final RelativeLayout rlTeach;

  @NonNull
  public final RelativeLayout rlTidList;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies bind. Callers get only View
   * methods through this field.
   */
  @NonNull
  public final View rlTidListV;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Private so instances come only from bind, which passes each argument as the non-null result of
   * its lookup.
   */
  private FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull Button btn1,
      @NonNull EditText et1, @NonNull EditText et2, @NonNull ImageView ivArrow,
      @NonNull CircleImageView ivCenterImgHead, @NonNull RelativeLayout rlAboutUs,
      @NonNull LinearLayout rlFontManagement, @NonNull LinearLayout rlHead,
      @NonNull RelativeLayout rlLanguageManagement, @NonNull RelativeLayout rlMachineConnection,
      @NonNull RelativeLayout rlTeach, @NonNull RelativeLayout rlTidList, @NonNull View rlTidListV,
      @NonNull TextView tvFont, @NonNull TextView tvLanguage, @NonNull TextView tvLoginType,
      @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.et1 = et1;
    this.et2 = et2;
    this.ivArrow = ivArrow;
    this.ivCenterImgHead = ivCenterImgHead;
    this.rlAboutUs = rlAboutUs;
    this.rlFontManagement = rlFontManagement;
    this.rlHead = rlHead;
    this.rlLanguageManagement = rlLanguageManagement;
    this.rlMachineConnection = rlMachineConnection;
    this.rlTeach = rlTeach;
    this.rlTidList = rlTidList;
    this.rlTidListV = rlTidListV;
    this.tvFont = tvFont;
    this.tvLanguage = tvLanguage;
    this.tvLoginType = tvLoginType;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root. Attaching is done separately below, and it
    // throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and each failure jumps past the return with id left at the
    // failing ID. For example, if et2 is absent, btn1 and et1 are found, id holds R.id.et2, and
    // the remaining fourteen lookups never run.
    missingId: {
      id = R.id.btn1;
      Button btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.et1;
      EditText et1 = rootView.findViewById(id);
      if (et1 == null) {
        break missingId;
      }

      id = R.id.et2;
      EditText et2 = rootView.findViewById(id);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_center_img_head;
      // Assigned to CircleImageView, so a view with this ID of another class fails with
      // ClassCastException rather than the missing-view error.
      CircleImageView ivCenterImgHead = rootView.findViewById(id);
      if (ivCenterImgHead == null) {
        break missingId;
      }

      id = R.id.rl_about_us;
      RelativeLayout rlAboutUs = rootView.findViewById(id);
      if (rlAboutUs == null) {
        break missingId;
      }

      id = R.id.rl_font_management;
      LinearLayout rlFontManagement = rootView.findViewById(id);
      if (rlFontManagement == null) {
        break missingId;
      }

      id = R.id.rl_head;
      LinearLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rl_language_management;
      RelativeLayout rlLanguageManagement = rootView.findViewById(id);
      if (rlLanguageManagement == null) {
        break missingId;
      }

      id = R.id.rl_machine_connection;
      RelativeLayout rlMachineConnection = rootView.findViewById(id);
      if (rlMachineConnection == null) {
        break missingId;
      }

      id = R.id.rl_teach;
      RelativeLayout rlTeach = rootView.findViewById(id);
      if (rlTeach == null) {
        break missingId;
      }

      id = R.id.rl_tid_list;
      RelativeLayout rlTidList = rootView.findViewById(id);
      if (rlTidList == null) {
        break missingId;
      }

      id = R.id.rl_tid_list_v;
      View rlTidListV = rootView.findViewById(id);
      if (rlTidListV == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = rootView.findViewById(id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_login_type;
      TextView tvLoginType = rootView.findViewById(id);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The root cast runs only after all seventeen views are found; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new FragmentMyBinding((LinearLayout) rootView, btn1, et1, et2, ivArrow,
          ivCenterImgHead, rlAboutUs, rlFontManagement, rlHead, rlLanguageManagement,
          rlMachineConnection, rlTeach, rlTidList, rlTidListV, tvFont, tvLanguage, tvLoginType,
          tvPhoneNumber);
    }
    // Reached only through a break. getResourceName turns id into its resource name, so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
