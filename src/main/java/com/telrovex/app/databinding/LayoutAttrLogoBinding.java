/*
 * Binds R.layout.layout_attr_logo, exposing its root LinearLayout through both getRoot and
 * layoutRoot, plus a switch and a text view that bind finds by id; bind throws with the id's name
 * when either is missing.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class LayoutAttrLogoBinding implements ViewBinding {

    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final Switch switchHighlight;
    @NonNull
    public final TextView tvStyle;

    /**
     * Private, so only bind creates instances, and only after both lookups succeed.
     */
    private LayoutAttrLogoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutRoot,
                                  @NonNull Switch switchHighlight, @NonNull TextView tvStyle) {
        this.rootView = rootView;
        this.layoutRoot = layoutRoot;
        this.switchHighlight = switchHighlight;
        this.tvStyle = tvStyle;
    }

    private final LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the root unattached; the caller adds getRoot to a
     * hierarchy.
     */
    @NonNull
    public static LayoutAttrLogoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static LayoutAttrLogoBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout's own root rather than parent,
        // which bind needs.
        View root = inflater.inflate(R.layout.layout_attr_logo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAttrLogoBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        missingId:
        {
            // The root is cast first, so a root that is not a LinearLayout throws
            // ClassCastException before either lookup.
            LinearLayout layoutRoot = (LinearLayout) rootView;

            id = R.id.switchHighlight;
            Switch switchHighlight = rootView.findViewById(id);
            if (switchHighlight == null) {
                break missingId;
            }

            // If switchHighlight was found but tvStyle is missing, id now holds R.id.tvStyle and
            // the break leads to an error naming it.
            id = R.id.tvStyle;
            TextView tvStyle = rootView.findViewById(id);
            if (tvStyle == null) {
                break missingId;
            }

            return new LayoutAttrLogoBinding((LinearLayout) rootView, layoutRoot, switchHighlight,
                    tvStyle);
        }
        // Reached only through a break, so id holds the id whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
