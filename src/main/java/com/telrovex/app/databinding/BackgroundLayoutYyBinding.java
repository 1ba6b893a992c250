/*
 * Binds the views of the background layout. inflate builds R.layout.background_layout_yy and
 * passes its root to bind. bind finds a button, a flyco SlidingTabLayout and an androidx
 * ViewPager, and casts the root to LinearLayout. It then returns one holder with all of them, or
 * throws when a required ID is missing. Callers read the fields and display getRoot, and each
 * binding holds only its own references.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;

/**
 * 背景页面
 */
public final class BackgroundLayoutYyBinding implements ViewBinding {
    /**
     * The top-level LinearLayout cast from the view given to bind; llBackgroundLayoutYy is the
     * same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCarryOutBackgroundLayout;

    /**
     * The root itself, not a child lookup, so it equals getRoot.
     */
    @NonNull
    public final LinearLayout llBackgroundLayoutYy;

    /**
     * Must be a SlidingTabLayout from the flyco tablayout library; a view of another class with
     * this ID causes ClassCastException on assignment in bind.
     */
    @NonNull
    public final SlidingTabLayout stlTabLayoutBackgroundYy;

    @NonNull
    public final ViewPager vpViewPagerBackgroundLayout;

    /**
     * Private; only bind creates instances, after all three lookups have succeeded.
     */
    private BackgroundLayoutYyBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnCarryOutBackgroundLayout,
            @NonNull LinearLayout llBackgroundLayoutYy,
            @NonNull SlidingTabLayout stlTabLayoutBackgroundYy,
            @NonNull ViewPager vpViewPagerBackgroundLayout) {
        this.rootView = rootView;
        this.btnCarryOutBackgroundLayout = btnCarryOutBackgroundLayout;
        this.llBackgroundLayoutYy = llBackgroundLayoutYy;
        this.stlTabLayoutBackgroundYy = stlTabLayoutBackgroundYy;
        this.vpViewPagerBackgroundLayout = vpViewPagerBackgroundLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BackgroundLayoutYyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BackgroundLayoutYyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the layout root is returned for bind to cast; the
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.background_layout_yy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BackgroundLayoutYyBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to the missing view's ID;
        // reaching the return means every lookup succeeded.
        missingId: {
            id = R.id.btn_carry_out_background_layout;
            Button btnCarryOutBackgroundLayout = rootView.findViewById(id);
            if (btnCarryOutBackgroundLayout == null) {
                break missingId;
            }

            // The cast comes after the button lookup, so a missing btn_carry_out_background_layout
            // is reported before a wrong root type can fail here.
            LinearLayout llBackgroundLayoutYy = (LinearLayout) rootView;

            id = R.id.stl_tab_layout_background_yy;
            SlidingTabLayout stlTabLayoutBackgroundYy = rootView.findViewById(id);
            if (stlTabLayoutBackgroundYy == null) {
                break missingId;
            }

            id = R.id.vp_view_pager_background_layout;
            ViewPager vpViewPagerBackgroundLayout = rootView.findViewById(id);
            if (vpViewPagerBackgroundLayout == null) {
                break missingId;
            }

            // The root is passed as both rootView and llBackgroundLayoutYy, making the two fields
            // the same LinearLayout.
            return new BackgroundLayoutYyBinding((LinearLayout) rootView,
                    btnCarryOutBackgroundLayout, llBackgroundLayoutYy, stlTabLayoutBackgroundYy,
                    vpViewPagerBackgroundLayout);
        }
        // For example, if the button and tab layout are found but the ViewPager is not, the
        // message names vp_view_pager_background_layout by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
