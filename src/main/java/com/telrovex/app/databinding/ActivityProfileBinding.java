/*
 * Binds the activity_profile layout, giving callers typed references to thirteen child views plus
 * the LinearLayout root. inflate creates the root from the layout, optionally adds it to a parent,
 * then delegates to bind. bind looks the children up one by one in field order and constructs the
 * binding only if all of them are present. A missing child stops the sequence at that id and
 * surfaces as a NullPointerException carrying the resource name. llProfileActivity is the root
 * itself rather than a separate child, so the root must be a LinearLayout.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;
import com.telrovex.app.view.CircleImageView;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Same object as llProfileActivity; returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own CircleImageView, so the view at iv_center_img_head must be that class
   * or a subclass, or the implicit cast in bind throws.
   */
  @NonNull
  public final CircleImageView ivCenterImgHead;

  @NonNull
  public final LinearLayout llAfterLogin;

  /**
   * bind assigns the root here rather than finding a view by id.
   */
  @NonNull
  public final LinearLayout llProfileActivity;

  @NonNull
  public final TextView revokeTv1;

  @NonNull
  public final TextView revokeTv2;

  /**
   * Typed LinearLayout while the other rl fields are RelativeLayouts, so the view at rl_account
   * must match this type.
   */
  @NonNull
  public final LinearLayout rlAccount;

  @NonNull
  public final RelativeLayout rlChangePassword;

  @NonNull
  public final RelativeLayout rlChangePhoneNumber;

  @NonNull
  public final RelativeLayout rlMyAvatar;

  @NonNull
  public final RelativeLayout rlNickname;

  @NonNull
  public final RelativeLayout rlRevoke;

  /**
   * Typed Button rather than a layout; bind casts the view at rl_sign_out to Button.
   */
  @NonNull
  public final Button rlSignOut;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvNickname;

  /**
   * Private, so instances come only from bind, where each argument has already been checked for
   * null.
   */
  private ActivityProfileBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivCenterImgHead, @NonNull LinearLayout llAfterLogin,
      @NonNull LinearLayout llProfileActivity, @NonNull TextView revokeTv1,
      @NonNull TextView revokeTv2, @NonNull LinearLayout rlAccount,
      @NonNull RelativeLayout rlChangePassword, @NonNull RelativeLayout rlChangePhoneNumber,
      @NonNull RelativeLayout rlMyAvatar, @NonNull RelativeLayout rlNickname,
      @NonNull RelativeLayout rlRevoke, @NonNull Button rlSignOut, @NonNull TextView tvAccount,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivCenterImgHead = ivCenterImgHead;
    this.llAfterLogin = llAfterLogin;
    this.llProfileActivity = llProfileActivity;
    this.revokeTv1 = revokeTv1;
    this.revokeTv2 = revokeTv2;
    this.rlAccount = rlAccount;
    this.rlChangePassword = rlChangePassword;
    this.rlChangePhoneNumber = rlChangePhoneNumber;
    this.rlMyAvatar = rlMyAvatar;
    this.rlNickname = rlNickname;
    this.rlRevoke = rlRevoke;
    this.rlSignOut = rlSignOut;
    this.tvAccount = tvAccount;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params suited to
    // that parent while deferring the add.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    // Lookups run in field order. For example, if revoke_tv2 is missing, id is R.id.revoke_tv2 at
    // the break and rl_account onward is never searched.
    missingId: {
      id = R.id.iv_center_img_head;
      CircleImageView ivCenterImgHead = rootView.findViewById(id);
      if (ivCenterImgHead == null) {
        break missingId;
      }

      id = R.id.ll_after_login;
      LinearLayout llAfterLogin = rootView.findViewById(id);
      if (llAfterLogin == null) {
        break missingId;
      }

      // No null check is needed here, but a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      LinearLayout llProfileActivity = (LinearLayout) rootView;

      id = R.id.revoke_tv1;
      TextView revokeTv1 = rootView.findViewById(id);
      if (revokeTv1 == null) {
        break missingId;
      }

      id = R.id.revoke_tv2;
      TextView revokeTv2 = rootView.findViewById(id);
      if (revokeTv2 == null) {
        break missingId;
      }

      id = R.id.rl_account;
      LinearLayout rlAccount = rootView.findViewById(id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rl_change_password;
      RelativeLayout rlChangePassword = rootView.findViewById(id);
      if (rlChangePassword == null) {
        break missingId;
      }

      id = R.id.rl_change_phone_number;
      RelativeLayout rlChangePhoneNumber = rootView.findViewById(id);
      if (rlChangePhoneNumber == null) {
        break missingId;
      }

      id = R.id.rl_my_avatar;
      RelativeLayout rlMyAvatar = rootView.findViewById(id);
      if (rlMyAvatar == null) {
        break missingId;
      }

      id = R.id.rl_nickname;
      RelativeLayout rlNickname = rootView.findViewById(id);
      if (rlNickname == null) {
        break missingId;
      }

      id = R.id.rl_revoke;
      RelativeLayout rlRevoke = rootView.findViewById(id);
      if (rlRevoke == null) {
        break missingId;
      }

      id = R.id.rl_sign_out;
      Button rlSignOut = rootView.findViewById(id);
      if (rlSignOut == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null.
      return new ActivityProfileBinding((LinearLayout) rootView, ivCenterImgHead, llAfterLogin,
          llProfileActivity, revokeTv1, revokeTv2, rlAccount, rlChangePassword, rlChangePhoneNumber,
          rlMyAvatar, rlNickname, rlRevoke, rlSignOut, tvAccount, tvNickname);
    }
    // getResourceName converts the int id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
