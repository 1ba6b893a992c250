/*
 * Binds R.layout.background_yy_view, a LinearLayout root that contains the app's BackgroundYYView.
 * inflate creates the tree and passes the root to bind. bind looks up that single child and either
 * returns a binding holding it or throws, naming the missing ID.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;
import com.telrovex.app.module.edit2.view.BackgroundYYView;

public final class BackgroundYyViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound as BackgroundYYView, so a view with this ID of any other class fails the assignment in
     * bind.
     */
    @NonNull
    public final BackgroundYYView imageYyLayout;

    private BackgroundYyViewBinding(@NonNull LinearLayout rootView,
            @NonNull BackgroundYYView imageYyLayout) {
        this.rootView = rootView;
        this.imageYyLayout = imageYyLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BackgroundYyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BackgroundYyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root; a parent, when given,
        // only supplies layout params.
        View root = inflater.inflate(R.layout.background_yy_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BackgroundYyViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the only lookup, so it is the only ID the error below can report.
            id = R.id.image_yy_layout;
            BackgroundYYView imageYyLayout = rootView.findViewById(id);
            if (imageYyLayout == null) {
                break missingId;
            }

            // The root is cast only after the lookup succeeds, so a missing child is reported
            // before a wrong root type can fail.
            return new BackgroundYyViewBinding((LinearLayout) rootView, imageYyLayout);
        }
        // Reached only when image_yy_layout is not found under the root; the message gives its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
