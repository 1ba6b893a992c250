/*
 * Binds R.layout.layout_attr_image: inflate inflates that layout and passes its root to bind,
 * which looks up eight child views by id and stores them, with the root LinearLayout, in final
 * fields. A missing id stops bind with an exception naming it, so a returned object never holds a
 * null view, and layoutRoot and getRoot return the same root object.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class LayoutAttrImageBinding implements ViewBinding {

    @NonNull
    public final ImageView imgGrayLevelAdd;
    @NonNull
    public final ImageView imgGrayLevelSub;
    @NonNull
    public final LinearLayout layoutGreyLevel;
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final AppCompatSeekBar seekBarGrayLevel;
    @NonNull
    public final Switch switchBWDisplay;
    @NonNull
    public final Switch switchZoomType;
    @NonNull
    public final TextView tvGrayLevel;
    @NonNull
    public final TextView tvStyle;

    /**
     * Private, so every instance comes from bind and receives views that have already been checked
     * for null.
     */
    private LayoutAttrImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgGrayLevelAdd,
                                   @NonNull ImageView imgGrayLevelSub, @NonNull LinearLayout layoutGreyLevel,
                                   @NonNull LinearLayout layoutRoot, @NonNull AppCompatSeekBar seekBarGrayLevel,
                                   @NonNull Switch switchBWDisplay, @NonNull Switch switchZoomType, @NonNull TextView tvGrayLevel,
                                   @NonNull TextView tvStyle) {
        this.rootView = rootView;
        this.imgGrayLevelAdd = imgGrayLevelAdd;
        this.imgGrayLevelSub = imgGrayLevelSub;
        this.layoutGreyLevel = layoutGreyLevel;
        this.layoutRoot = layoutRoot;
        this.seekBarGrayLevel = seekBarGrayLevel;
        this.switchBWDisplay = switchBWDisplay;
        this.switchZoomType = switchZoomType;
        this.tvGrayLevel = tvGrayLevel;
        this.tvStyle = tvStyle;
    }

    /**
     * Same object as layoutRoot; kept as the value returned by getRoot.
     */
    private final LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, so the caller must place getRoot in a
     * hierarchy.
     */
    @NonNull
    public static LayoutAttrImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because it is then used to add the
     * root.
     */
    @NonNull
    public static LayoutAttrImageBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than parent, which
        // is what bind needs. parent still supplies layout params, and attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.layout_attr_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAttrImageBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        // Each id is stored in id before its lookup, so after a break id names the view that was
        // not found. For instance, a layout lacking seekBarGrayLevel breaks there after the three
        // earlier lookups succeed, and the switches and text views are never searched.
        missingId:
        {
            id = R.id.imgGrayLevelAdd;
            ImageView imgGrayLevelAdd = rootView.findViewById(id);
            if (imgGrayLevelAdd == null) {
                break missingId;
            }

            id = R.id.imgGrayLevelSub;
            ImageView imgGrayLevelSub = rootView.findViewById(id);
            if (imgGrayLevelSub == null) {
                break missingId;
            }

            id = R.id.layoutGreyLevel;
            LinearLayout layoutGreyLevel = rootView.findViewById(id);
            if (layoutGreyLevel == null) {
                break missingId;
            }

            // The root is cast rather than looked up; a root that is not a LinearLayout throws
            // ClassCastException here, but only after the three lookups above have succeeded.
            LinearLayout layoutRoot = (LinearLayout) rootView;

            id = R.id.seekBarGrayLevel;
            AppCompatSeekBar seekBarGrayLevel = rootView.findViewById(id);
            if (seekBarGrayLevel == null) {
                break missingId;
            }

            id = R.id.switchBWDisplay;
            Switch switchBWDisplay = rootView.findViewById(id);
            if (switchBWDisplay == null) {
                break missingId;
            }

            id = R.id.switchZoomType;
            Switch switchZoomType = rootView.findViewById(id);
            if (switchZoomType == null) {
                break missingId;
            }

            id = R.id.tvGrayLevel;
            TextView tvGrayLevel = rootView.findViewById(id);
            if (tvGrayLevel == null) {
                break missingId;
            }

            id = R.id.tvStyle;
            TextView tvStyle = rootView.findViewById(id);
            if (tvStyle == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null.
            return new LayoutAttrImageBinding((LinearLayout) rootView, imgGrayLevelAdd, imgGrayLevelSub,
                    layoutGreyLevel, layoutRoot, seekBarGrayLevel, switchBWDisplay, switchZoomType,
                    tvGrayLevel, tvStyle);
        }
        // Converts the failed id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
