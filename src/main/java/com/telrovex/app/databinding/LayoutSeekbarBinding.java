/*
 * Binds the layout_seekbar view tree, a LinearLayout root holding two ImageViews, an
 * AppCompatSeekBar and two TextViews, to typed final fields. inflate builds the tree and calls
 * bind, which resolves each view by id and builds the binding only when all five exist. Each
 * lookup is assigned to a variable of the field's class, so a view of another class under the same
 * id fails with a ClassCastException.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class LayoutSeekbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivSub;

    @NonNull
    public final AppCompatSeekBar seekbar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvValue;

    private LayoutSeekbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
            @NonNull ImageView ivSub, @NonNull AppCompatSeekBar seekbar,
            @NonNull TextView tvTitle, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.ivSub = ivSub;
        this.seekbar = seekbar;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the caller must attach getRoot itself, and the root gets no layout
        // parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSeekbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_seekbar, parent, false);
        if (attachToParent) {
            // Attaching here rather than through the inflater keeps the returned binding rooted at
            // the layout, not at parent. parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSeekbarBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        missingId: {
            // Ids use underscore names such as iv_add while fields use camel case. The id variable
            // tracks each lookup so the error can name whichever one failed first, checking
            // iv_add, then iv_sub, then seekbar, and so on.
            id = R.id.iv_add;
            ImageView ivAdd = rootView.findViewById(id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_sub;
            ImageView ivSub = rootView.findViewById(id);
            if (ivSub == null) {
                break missingId;
            }

            id = R.id.seekbar;
            AppCompatSeekBar seekbar = rootView.findViewById(id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = rootView.findViewById(id);
            if (tvValue == null) {
                break missingId;
            }

            return new LayoutSeekbarBinding((LinearLayout) rootView, ivAdd, ivSub, seekbar, tvTitle,
                    tvValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
