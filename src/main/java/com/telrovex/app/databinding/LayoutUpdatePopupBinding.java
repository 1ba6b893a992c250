/*
 * Binds the layout_update_popup view tree, rooted at a ShapeLinearLayout, to an ImageView named
 * close and four TextViews named refuse, renew, update and versionName. inflate creates the tree,
 * and bind finds each child by id and constructs the binding only after all five are present.
 * getRoot returns the root typed as ShapeLinearLayout, so callers need no cast.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.telrovex.app.R;

public final class LayoutUpdatePopupBinding implements ViewBinding {
    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView refuse;

    @NonNull
    public final TextView renew;

    @NonNull
    public final TextView update;

    @NonNull
    public final TextView versionName;

    private LayoutUpdatePopupBinding(@NonNull ShapeLinearLayout rootView, @NonNull ImageView close,
            @NonNull TextView refuse, @NonNull TextView renew, @NonNull TextView update,
            @NonNull TextView versionName) {
        this.rootView = rootView;
        this.close = close;
        this.refuse = refuse;
        this.renew = renew;
        this.update = update;
        this.versionName = versionName;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutUpdatePopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUpdatePopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters during inflation, but the inflater is told not to
        // attach, so the root handed to bind is the popup layout itself. With attachToParent true,
        // a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_update_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUpdatePopupBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Each check breaks out with id still holding the failed lookup. For example, if only
        // version_name is absent, the first four lookups succeed and the message names
        // version_name.
        missingId: {
            id = R.id.close;
            ImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.refuse;
            TextView refuse = rootView.findViewById(id);
            if (refuse == null) {
                break missingId;
            }

            id = R.id.renew;
            TextView renew = rootView.findViewById(id);
            if (renew == null) {
                break missingId;
            }

            id = R.id.update;
            TextView update = rootView.findViewById(id);
            if (update == null) {
                break missingId;
            }

            id = R.id.version_name;
            TextView versionName = rootView.findViewById(id);
            if (versionName == null) {
                break missingId;
            }

            // The cast requires the top view to be a ShapeLinearLayout; any other root class
            // throws a ClassCastException.
            return new LayoutUpdatePopupBinding((ShapeLinearLayout) rootView, close, refuse, renew,
                    update, versionName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
