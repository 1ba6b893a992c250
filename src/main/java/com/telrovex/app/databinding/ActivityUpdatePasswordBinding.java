/*
 * Binds the views of the password-change layout. An inflate overload builds
 * R.layout.activity_update_password and passes its root to bind. bind looks up each required child
 * by ID and puts them all into one holder with final fields. A caller either goes through inflate
 * or hands an already inflated root to bind, then reads the public fields and uses getRoot as the
 * view to display. Each bind call does its lookups again, shares no state with other instances,
 * and either returns a fully populated binding or throws.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

/**
 * 更改密码页面
 */
public final class ActivityUpdatePasswordBinding implements ViewBinding {
    /**
     * The layout's top-level LinearLayout; bind gets it by casting the view it was given, so it is
     * the same object as llUpdatePassword.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnRegistered;

    @NonNull
    public final CheckBox cbShowPassword;

    @NonNull
    public final CheckBox cbShowPasswordNew;

    @NonNull
    public final CheckBox cbShowTwoPasswordNew;

    @NonNull
    public final EditText etNewPassword1;

    @NonNull
    public final EditText etNewPassword2;

    @NonNull
    public final EditText etOldPassword;

    @NonNull
    public final ImageView ivDeleteNewPassword1;

    @NonNull
    public final ImageView ivDeleteNewPassword2;

    @NonNull
    public final ImageView ivDeleteOldPassword;

    /**
     * Not found by a lookup: bind assigns the root view itself, so this field and getRoot return
     * the same LinearLayout.
     */
    @NonNull
    public final LinearLayout llUpdatePassword;

    /**
     * Typed as FrameLayout because bind assigns the findViewById result to that type; a view with
     * this ID of an unrelated class makes bind throw ClassCastException instead of the
     * missing-view error.
     */
    @NonNull
    public final FrameLayout scrollview;

    @NonNull
    public final View viewPlaceHolder;

    /**
     * Private, so instances come only from bind, which has found every view before it constructs
     * the binding.
     */
    private ActivityUpdatePasswordBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnRegistered, @NonNull CheckBox cbShowPassword,
            @NonNull CheckBox cbShowPasswordNew, @NonNull CheckBox cbShowTwoPasswordNew,
            @NonNull EditText etNewPassword1, @NonNull EditText etNewPassword2,
            @NonNull EditText etOldPassword, @NonNull ImageView ivDeleteNewPassword1,
            @NonNull ImageView ivDeleteNewPassword2, @NonNull ImageView ivDeleteOldPassword,
            @NonNull LinearLayout llUpdatePassword, @NonNull FrameLayout scrollview,
            @NonNull View viewPlaceHolder) {
        this.rootView = rootView;
        this.btnRegistered = btnRegistered;
        this.cbShowPassword = cbShowPassword;
        this.cbShowPasswordNew = cbShowPasswordNew;
        this.cbShowTwoPasswordNew = cbShowTwoPasswordNew;
        this.etNewPassword1 = etNewPassword1;
        this.etNewPassword2 = etNewPassword2;
        this.etOldPassword = etOldPassword;
        this.ivDeleteNewPassword1 = ivDeleteNewPassword1;
        this.ivDeleteNewPassword2 = ivDeleteNewPassword2;
        this.ivDeleteOldPassword = ivDeleteOldPassword;
        this.llUpdatePassword = llUpdatePassword;
        this.scrollview = scrollview;
        this.viewPlaceHolder = viewPlaceHolder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the inflated root gets no layout params from a container and is not added
        // to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the inflater returns the layout's own root
        // rather than the parent; the parent is still used to create layout params for the root.
        View root = inflater.inflate(R.layout.activity_update_password, parent, false);
        if (attachToParent) {
            // Attaching is done here, after inflation, because bind must receive the LinearLayout
            // root; inflating with attachToRoot true would return the parent instead and break
            // bind's cast.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up. Every step sets it before searching, so when a lookup
        // fails and control leaves the block, it still names the view that was not found.
        int id;
        // Labeled block used as a forward jump: any failed lookup breaks to the error code after
        // the block, and only a run in which every lookup succeeds reaches the return inside it.
        missingId: {
            id = R.id.btn_registered;
            // findViewById searches rootView itself and all its descendants; if two views share
            // this ID, the first one found is the one bound.
            Button btnRegistered = rootView.findViewById(id);
            if (btnRegistered == null) {
                break missingId;
            }

            id = R.id.cb_show_password;
            CheckBox cbShowPassword = rootView.findViewById(id);
            if (cbShowPassword == null) {
                break missingId;
            }

            id = R.id.cb_show_password_new;
            CheckBox cbShowPasswordNew = rootView.findViewById(id);
            if (cbShowPasswordNew == null) {
                break missingId;
            }

            id = R.id.cb_show_two_password_new;
            CheckBox cbShowTwoPasswordNew = rootView.findViewById(id);
            if (cbShowTwoPasswordNew == null) {
                break missingId;
            }

            id = R.id.et_new_password1;
            EditText etNewPassword1 = rootView.findViewById(id);
            if (etNewPassword1 == null) {
                break missingId;
            }

            id = R.id.et_new_password2;
            EditText etNewPassword2 = rootView.findViewById(id);
            if (etNewPassword2 == null) {
                break missingId;
            }

            id = R.id.et_old_password;
            EditText etOldPassword = rootView.findViewById(id);
            if (etOldPassword == null) {
                break missingId;
            }

            id = R.id.iv_delete_new_password1;
            ImageView ivDeleteNewPassword1 = rootView.findViewById(id);
            if (ivDeleteNewPassword1 == null) {
                break missingId;
            }

            id = R.id.iv_delete_new_password2;
            ImageView ivDeleteNewPassword2 = rootView.findViewById(id);
            if (ivDeleteNewPassword2 == null) {
                break missingId;
            }

            id = R.id.iv_delete_old_password;
            ImageView ivDeleteOldPassword = rootView.findViewById(id);
            if (ivDeleteOldPassword == null) {
                break missingId;
            }

            // A cast, not a lookup. The ten lookups above must succeed before this line runs, so a
            // root that is not a LinearLayout surfaces as ClassCastException only when none of
            // those views is missing.
            LinearLayout llUpdatePassword = (LinearLayout) rootView;

            id = R.id.scrollview;
            FrameLayout scrollview = rootView.findViewById(id);
            if (scrollview == null) {
                break missingId;
            }

            id = R.id.viewPlaceHolder;
            View viewPlaceHolder = rootView.findViewById(id);
            if (viewPlaceHolder == null) {
                break missingId;
            }

            return new ActivityUpdatePasswordBinding((LinearLayout) rootView, btnRegistered,
                    cbShowPassword, cbShowPasswordNew, cbShowTwoPasswordNew, etNewPassword1,
                    etNewPassword2, etOldPassword, ivDeleteNewPassword1, ivDeleteNewPassword2,
                    ivDeleteOldPassword, llUpdatePassword, scrollview, viewPlaceHolder);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:type/entry name. For example, if the two new-password fields are found but
        // et_old_password is not, id still holds R.id.et_old_password and the message names that
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so a caller never receives a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
