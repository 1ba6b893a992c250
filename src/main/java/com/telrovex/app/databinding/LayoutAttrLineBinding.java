/*
 * Binds R.layout.layout_attr_line, whose root LinearLayout holds seven child views that bind finds
 * by id: radio groups, ShapeRadioButton widgets, SeekbarControl views and a nested LinearLayout.
 * Both inflate overloads end in bind. bind either stores every found view in a final field through
 * the private constructor or throws, naming the first id it cannot find. layoutRoot is the root
 * itself, so it and getRoot refer to the same view.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeRadioButton;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;

public final class LayoutAttrLineBinding implements ViewBinding {

    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final LinearLayout layoutTypeface;
    @NonNull
    public final ShapeRadioButton rdbLineDash;
    @NonNull
    public final ShapeRadioButton rdbLineSolid;
    @NonNull
    public final RadioGroup rdbLineStyle;
    @NonNull
    public final ShapeRadioButton rdbStyle;
    @NonNull
    public final RadioGroup rgSettingOptions;
    @NonNull
    public final SeekbarControl seekbarLineDash;
    @NonNull
    public final SeekbarControl seekbarLineSize;

    /**
     * Private, and bind is its only caller, so every argument has passed a null check; rootView
     * and layoutRoot arrive as the same object.
     */
    private LayoutAttrLineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutRoot,
                                  @NonNull LinearLayout layoutTypeface, @NonNull ShapeRadioButton rdbLineDash,
                                  @NonNull ShapeRadioButton rdbLineSolid, @NonNull RadioGroup rdbLineStyle,
                                  @NonNull ShapeRadioButton rdbStyle, @NonNull RadioGroup rgSettingOptions,
                                  @NonNull SeekbarControl seekbarLineDash, @NonNull SeekbarControl seekbarLineSize) {
        this.rootView = rootView;
        this.layoutRoot = layoutRoot;
        this.layoutTypeface = layoutTypeface;
        this.rdbLineDash = rdbLineDash;
        this.rdbLineSolid = rdbLineSolid;
        this.rdbLineStyle = rdbLineStyle;
        this.rdbStyle = rdbStyle;
        this.rgSettingOptions = rgSettingOptions;
        this.seekbarLineDash = seekbarLineDash;
        this.seekbarLineSize = seekbarLineSize;
    }

    /**
     * Returned by getRoot; holds the same reference as layoutRoot.
     */
    private final LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching: layout params declared on the XML root are not applied, and the
     * caller must add getRoot to a hierarchy.
     */
    @NonNull
    public static LayoutAttrLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, since parent.addView is then called.
     */
    @NonNull
    public static LayoutAttrLineBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's root rather than parent; bind
        // below needs that root for its cast and lookups.
        View root = inflater.inflate(R.layout.layout_attr_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout inflated from this layout; findViewById searches rootView
     * and its descendants and returns the first match for each id.
     */
    @NonNull
    public static LayoutAttrLineBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        missingId:
        {
            // The cast comes before any lookup here, so a root of another type fails with
            // ClassCastException at once, before any missing-id check.
            LinearLayout layoutRoot = (LinearLayout) rootView;

            // id is set before each lookup so a break leaves it naming the missing view. For
            // example, if rdbLineStyle is absent, the three lookups before it succeed, id holds
            // R.id.rdbLineStyle, and the two seek bars are never searched.
            id = R.id.layoutTypeface;
            LinearLayout layoutTypeface = rootView.findViewById(id);
            if (layoutTypeface == null) {
                break missingId;
            }

            id = R.id.rdbLineDash;
            ShapeRadioButton rdbLineDash = rootView.findViewById(id);
            if (rdbLineDash == null) {
                break missingId;
            }

            id = R.id.rdbLineSolid;
            ShapeRadioButton rdbLineSolid = rootView.findViewById(id);
            if (rdbLineSolid == null) {
                break missingId;
            }

            id = R.id.rdbLineStyle;
            RadioGroup rdbLineStyle = rootView.findViewById(id);
            if (rdbLineStyle == null) {
                break missingId;
            }

            id = R.id.rdbStyle;
            ShapeRadioButton rdbStyle = rootView.findViewById(id);
            if (rdbStyle == null) {
                break missingId;
            }

            id = R.id.rgSettingOptions;
            RadioGroup rgSettingOptions = rootView.findViewById(id);
            if (rgSettingOptions == null) {
                break missingId;
            }

            id = R.id.seekbarLineDash;
            SeekbarControl seekbarLineDash = rootView.findViewById(id);
            if (seekbarLineDash == null) {
                break missingId;
            }

            id = R.id.seekbarLineSize;
            SeekbarControl seekbarLineSize = rootView.findViewById(id);
            if (seekbarLineSize == null) {
                break missingId;
            }

            // Reached only when all seven lookups found a view.
            return new LayoutAttrLineBinding((LinearLayout) rootView, layoutRoot, layoutTypeface,
                    rdbLineDash, rdbLineSolid, rdbLineStyle, rdbStyle, rgSettingOptions, seekbarLineDash,
                    seekbarLineSize);
        }
        // Resolves the failed id to its resource name for the message; throwing rather than
        // returning null keeps a half-bound object from escaping.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
