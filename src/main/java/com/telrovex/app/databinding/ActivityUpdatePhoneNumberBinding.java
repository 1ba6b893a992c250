/*
 * Binds the views of the phone-number-change layout. An inflate overload builds
 * R.layout.activity_update_phone_number and passes its root to bind. bind looks up each required
 * child in a fixed order and constructs one holder from all of them. The first lookup that fails
 * stops binding with a NullPointerException that names that view's resource. Callers read the
 * public final fields and display getRoot, and each binding holds only its own references.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

/**
 * 更换手机号页面
 */
public final class ActivityUpdatePhoneNumberBinding implements ViewBinding {
    /**
     * The layout's top-level LinearLayout, cast from the view passed to bind; llUpdatePhoneNumber
     * refers to the same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCarryOut;

    /**
     * Declared as TextView, so bind accepts any TextView for this ID, including subclasses such as
     * Button.
     */
    @NonNull
    public final TextView btnGetCode;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etPhoneNumber;

    @NonNull
    public final ImageView ivDeletePhoneNumber;

    @NonNull
    public final ImageView ivDeletePhoneNumber1;

    /**
     * Assigned the root itself by bind, not a child lookup, so it is identical to the value
     * getRoot returns.
     */
    @NonNull
    public final LinearLayout llUpdatePhoneNumber;

    /**
     * Both of these fields must be LinearLayouts; bind assigns them to that type, so a view of
     * another class with either ID throws ClassCastException.
     */
    @NonNull
    public final LinearLayout revokeCall;

    @NonNull
    public final LinearLayout revokeCall1;

    /**
     * Typed as plain View, so any view class with this ID is accepted and only its presence is
     * checked.
     */
    @NonNull
    public final View revokeV;

    @NonNull
    public final View revokeV1;

    @NonNull
    public final FrameLayout scrollview;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tvAreaCode;

    @NonNull
    public final TextView tvAreaCode1;

    @NonNull
    public final TextView tvPhoneNumber1;

    @NonNull
    public final View viewPlaceHolder;

    /**
     * Private; the only way to build an instance is bind, after all seventeen view references have
     * been found.
     */
    private ActivityUpdatePhoneNumberBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnCarryOut, @NonNull TextView btnGetCode, @NonNull EditText etCode,
            @NonNull EditText etPhoneNumber, @NonNull ImageView ivDeletePhoneNumber,
            @NonNull ImageView ivDeletePhoneNumber1, @NonNull LinearLayout llUpdatePhoneNumber,
            @NonNull LinearLayout revokeCall, @NonNull LinearLayout revokeCall1,
            @NonNull View revokeV, @NonNull View revokeV1, @NonNull FrameLayout scrollview,
            @NonNull TextView titleText, @NonNull TextView tvAreaCode, @NonNull TextView tvAreaCode1,
            @NonNull TextView tvPhoneNumber1, @NonNull View viewPlaceHolder) {
        this.rootView = rootView;
        this.btnCarryOut = btnCarryOut;
        this.btnGetCode = btnGetCode;
        this.etCode = etCode;
        this.etPhoneNumber = etPhoneNumber;
        this.ivDeletePhoneNumber = ivDeletePhoneNumber;
        this.ivDeletePhoneNumber1 = ivDeletePhoneNumber1;
        this.llUpdatePhoneNumber = llUpdatePhoneNumber;
        this.revokeCall = revokeCall;
        this.revokeCall1 = revokeCall1;
        this.revokeV = revokeV;
        this.revokeV1 = revokeV1;
        this.scrollview = scrollview;
        this.titleText = titleText;
        this.tvAreaCode = tvAreaCode;
        this.tvAreaCode1 = tvAreaCode1;
        this.tvPhoneNumber1 = tvPhoneNumber1;
        this.viewPlaceHolder = viewPlaceHolder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUpdatePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent: the root gets no container layout params and is not added
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpdatePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the returned view is the layout root that bind
        // expects; the parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.activity_update_phone_number, parent, false);
        if (attachToParent) {
            // Attaching by hand keeps the inflated root, rather than the parent, as the value
            // handed to bind.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUpdatePhoneNumberBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so after a break it holds the ID of the first view that was
        // not found.
        int id;
        // Any failed lookup jumps past the return to the error code below; the return is reached
        // only when every lookup has succeeded.
        missingId: {
            id = R.id.btn_carry_out;
            Button btnCarryOut = rootView.findViewById(id);
            if (btnCarryOut == null) {
                break missingId;
            }

            id = R.id.btn_get_code;
            TextView btnGetCode = rootView.findViewById(id);
            if (btnGetCode == null) {
                break missingId;
            }

            id = R.id.et_code;
            EditText etCode = rootView.findViewById(id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.et_phone_number;
            EditText etPhoneNumber = rootView.findViewById(id);
            if (etPhoneNumber == null) {
                break missingId;
            }

            id = R.id.iv_delete_phone_number;
            ImageView ivDeletePhoneNumber = rootView.findViewById(id);
            if (ivDeletePhoneNumber == null) {
                break missingId;
            }

            id = R.id.iv_delete_phone_number1;
            ImageView ivDeletePhoneNumber1 = rootView.findViewById(id);
            if (ivDeletePhoneNumber1 == null) {
                break missingId;
            }

            // Cast of the root, placed after six lookups. For example, if iv_delete_phone_number1
            // is absent, the missing-view error is thrown before this cast can fail. If those six
            // views are present but the root is not a LinearLayout, ClassCastException is thrown
            // here.
            LinearLayout llUpdatePhoneNumber = (LinearLayout) rootView;

            id = R.id.revoke_call;
            LinearLayout revokeCall = rootView.findViewById(id);
            if (revokeCall == null) {
                break missingId;
            }

            id = R.id.revoke_call1;
            LinearLayout revokeCall1 = rootView.findViewById(id);
            if (revokeCall1 == null) {
                break missingId;
            }

            id = R.id.revoke_v;
            View revokeV = rootView.findViewById(id);
            if (revokeV == null) {
                break missingId;
            }

            id = R.id.revoke_v1;
            View revokeV1 = rootView.findViewById(id);
            if (revokeV1 == null) {
                break missingId;
            }

            // Bound as FrameLayout; the lookup itself only checks the ID, and the assignment
            // requires that class.
            id = R.id.scrollview;
            FrameLayout scrollview = rootView.findViewById(id);
            if (scrollview == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_area_code;
            TextView tvAreaCode = rootView.findViewById(id);
            if (tvAreaCode == null) {
                break missingId;
            }

            id = R.id.tv_area_code1;
            TextView tvAreaCode1 = rootView.findViewById(id);
            if (tvAreaCode1 == null) {
                break missingId;
            }

            id = R.id.tv_phone_number1;
            TextView tvPhoneNumber1 = rootView.findViewById(id);
            if (tvPhoneNumber1 == null) {
                break missingId;
            }

            id = R.id.viewPlaceHolder;
            View viewPlaceHolder = rootView.findViewById(id);
            if (viewPlaceHolder == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as llUpdatePhoneNumber, so both
            // fields point to the same view.
            return new ActivityUpdatePhoneNumberBinding((LinearLayout) rootView, btnCarryOut,
                    btnGetCode, etCode, etPhoneNumber, ivDeletePhoneNumber, ivDeletePhoneNumber1,
                    llUpdatePhoneNumber, revokeCall, revokeCall1, revokeV, revokeV1, scrollview,
                    titleText, tvAreaCode, tvAreaCode1, tvPhoneNumber1, viewPlaceHolder);
        }
        // Only the first missing ID is reported, as its package:type/entry resource name, because
        // control leaves the block at the first null.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is an error rather than a null field, which keeps the @NonNull promise on
        // every public field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
