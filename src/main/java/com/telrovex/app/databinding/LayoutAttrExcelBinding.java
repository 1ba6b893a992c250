/*
 * Wraps the root LinearLayout of R.layout.layout_attr_excel and the 23 child views found under it
 * by id, so callers reach each widget through a final field instead of repeated lookups. Both
 * inflate overloads inflate that layout and pass the result to bind. bind resolves the ids and is
 * the only caller of the private constructor. It checks each lookup in a fixed order and throws on
 * the first missing id, so any instance that exists holds a non-null view in every field. The root
 * is exposed twice, through getRoot and through layoutRoot, and both refer to the same object.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class LayoutAttrExcelBinding implements ViewBinding {

    @NonNull
    public final ImageButton btnFirstData;
    @NonNull
    public final ImageButton btnLastData;
    @NonNull
    public final ImageButton btnNextData;
    @NonNull
    public final ImageButton btnPreviewData;
    @NonNull
    public final ImageView imgScanCode;
    @NonNull
    public final LinearLayout layoutColumName;
    @NonNull
    public final LinearLayout layoutDataIndex;
    @NonNull
    public final LinearLayout layoutEncodingFormat;
    @NonNull
    public final LinearLayout layoutExcelFileName;
    @NonNull
    public final LinearLayout layoutExcelOption;
    @NonNull
    public final LinearLayout layoutPrintRange;
    @NonNull
    public final LinearLayout layoutQRCodeContent;
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final RadioButton rdbExcelInput;
    @NonNull
    public final RadioButton rdbManualInput;
    @NonNull
    public final RadioGroup rgInputContent;
    @NonNull
    public final RecyclerView rvTerminalContent;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDataColumName;
    @NonNull
    public final TextView tvDataIndex;
    @NonNull
    public final TextView tvEncodingFormat;
    @NonNull
    public final TextView tvFileName;
    @NonNull
    public final TextView tvPrintEndRange;
    @NonNull
    public final TextView tvPrintStartRange;

    /**
     * Private, so bind is the only way to build one; it only stores references and checks nothing
     * itself, since bind has already ensured each argument is non-null.
     */
    private LayoutAttrExcelBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnFirstData,
                                   @NonNull ImageButton btnLastData, @NonNull ImageButton btnNextData, @NonNull ImageButton btnPreviewData, @NonNull ImageView imgScanCode,
                                   @NonNull LinearLayout layoutColumName, @NonNull LinearLayout layoutDataIndex,
                                   @NonNull LinearLayout layoutEncodingFormat, @NonNull LinearLayout layoutExcelFileName,
                                   @NonNull LinearLayout layoutExcelOption, @NonNull LinearLayout layoutPrintRange,
                                   @NonNull LinearLayout layoutQRCodeContent, @NonNull LinearLayout layoutRoot,
                                   @NonNull RadioButton rdbExcelInput, @NonNull RadioButton rdbManualInput,
                                   @NonNull RadioGroup rgInputContent, @NonNull RecyclerView rvTerminalContent,
                                   @NonNull TextView tvContent, @NonNull TextView tvDataColumName, @NonNull TextView tvDataIndex,
                                   @NonNull TextView tvEncodingFormat, @NonNull TextView tvFileName, @NonNull TextView tvPrintEndRange,
                                   @NonNull TextView tvPrintStartRange) {
        this.rootView = rootView;
        this.btnFirstData = btnFirstData;
        this.btnLastData = btnLastData;
        this.btnNextData = btnNextData;
        this.btnPreviewData = btnPreviewData;
        this.imgScanCode = imgScanCode;
        this.layoutColumName = layoutColumName;
        this.layoutDataIndex = layoutDataIndex;
        this.layoutEncodingFormat = layoutEncodingFormat;
        this.layoutExcelFileName = layoutExcelFileName;
        this.layoutExcelOption = layoutExcelOption;
        this.layoutPrintRange = layoutPrintRange;
        this.layoutQRCodeContent = layoutQRCodeContent;
        this.layoutRoot = layoutRoot;
        this.rdbExcelInput = rdbExcelInput;
        this.rdbManualInput = rdbManualInput;
        this.rgInputContent = rgInputContent;
        this.rvTerminalContent = rvTerminalContent;
        this.tvContent = tvContent;
        this.tvDataColumName = tvDataColumName;
        this.tvDataIndex = tvDataIndex;
        this.tvEncodingFormat = tvEncodingFormat;
        this.tvFileName = tvFileName;
        this.tvPrintEndRange = tvPrintEndRange;
        this.tvPrintStartRange = tvPrintStartRange;
    }

    /**
     * Held apart from layoutRoot even though bind passes the same cast object for both, so getRoot
     * and layoutRoot are two names for one view.
     */
    private final LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout params declared on the XML root are not applied and
     * nothing is attached; the caller must add getRoot to a hierarchy itself.
     */
    @NonNull
    public static LayoutAttrExcelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is then used to add the
     * view; with false, parent may be null and is used only by the inflater.
     */
    @NonNull
    public static LayoutAttrExcelBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when the caller asks to attach. The inflater
        // then uses parent only to build layout params and returns the layout's own top view
        // rather than parent. Attaching is done by hand just below, so root stays the view that
        // bind expects.
        View root = inflater.inflate(R.layout.layout_attr_excel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a view is missing the exception is thrown with root
        // already added to parent.
        return bind(root);
    }

    /**
     * rootView must itself be a LinearLayout, because it is cast for layoutRoot and for the
     * constructor; otherwise a ClassCastException replaces the missing-id error. findViewById
     * matches rootView itself or any descendant and returns the first view carrying the id.
     */
    @NonNull
    public static LayoutAttrExcelBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        // Leaving this block by break skips the return, so control reaches the exception code only
        // when a lookup failed. id always holds the last id attempted, because each id is assigned
        // before its lookup.
        missingId:
        {
            // Lookups run in this fixed order and stop at the first null. For example, if both
            // tvContent and tvFileName were absent, bind breaks at tvContent, the message names
            // tvContent, and tvFileName is never looked up.
            id = R.id.btnFirstData;
            ImageButton btnFirstData = rootView.findViewById(id);
            if (btnFirstData == null) {
                break missingId;
            }

            id = R.id.btnLastData;
            ImageButton btnLastData = rootView.findViewById(id);
            if (btnLastData == null) {
                break missingId;
            }

            id = R.id.btnNextData;
            ImageButton btnNextData = rootView.findViewById(id);
            if (btnNextData == null) {
                break missingId;
            }

            id = R.id.btnPreviewData;
            ImageButton btnPreviewData = rootView.findViewById(id);
            if (btnPreviewData == null) {
                break missingId;
            }

            id = R.id.imgScanCode;
            ImageView imgScanCode = rootView.findViewById(id);
            if (imgScanCode == null) {
                break missingId;
            }

            id = R.id.layoutColumName;
            LinearLayout layoutColumName = rootView.findViewById(id);
            if (layoutColumName == null) {
                break missingId;
            }

            id = R.id.layoutDataIndex;
            LinearLayout layoutDataIndex = rootView.findViewById(id);
            if (layoutDataIndex == null) {
                break missingId;
            }

            id = R.id.layoutEncodingFormat;
            LinearLayout layoutEncodingFormat = rootView.findViewById(id);
            if (layoutEncodingFormat == null) {
                break missingId;
            }

            id = R.id.layoutExcelFileName;
            LinearLayout layoutExcelFileName = rootView.findViewById(id);
            if (layoutExcelFileName == null) {
                break missingId;
            }

            id = R.id.layoutExcelOption;
            LinearLayout layoutExcelOption = rootView.findViewById(id);
            if (layoutExcelOption == null) {
                break missingId;
            }

            id = R.id.layoutPrintRange;
            LinearLayout layoutPrintRange = rootView.findViewById(id);
            if (layoutPrintRange == null) {
                break missingId;
            }

            id = R.id.layoutQRCodeContent;
            LinearLayout layoutQRCodeContent = rootView.findViewById(id);
            if (layoutQRCodeContent == null) {
                break missingId;
            }

            // The root is cast rather than looked up, and this cast runs only after the twelve
            // lookups above succeed; a root of the wrong type fails here with ClassCastException.
            LinearLayout layoutRoot = (LinearLayout) rootView;

            id = R.id.rdbExcelInput;
            RadioButton rdbExcelInput = rootView.findViewById(id);
            if (rdbExcelInput == null) {
                break missingId;
            }

            id = R.id.rdbManualInput;
            RadioButton rdbManualInput = rootView.findViewById(id);
            if (rdbManualInput == null) {
                break missingId;
            }

            id = R.id.rgInputContent;
            RadioGroup rgInputContent = rootView.findViewById(id);
            if (rgInputContent == null) {
                break missingId;
            }

            id = R.id.rvTerminalContent;
            RecyclerView rvTerminalContent = rootView.findViewById(id);
            if (rvTerminalContent == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvDataColumName;
            TextView tvDataColumName = rootView.findViewById(id);
            if (tvDataColumName == null) {
                break missingId;
            }

            id = R.id.tvDataIndex;
            TextView tvDataIndex = rootView.findViewById(id);
            if (tvDataIndex == null) {
                break missingId;
            }

            id = R.id.tvEncodingFormat;
            TextView tvEncodingFormat = rootView.findViewById(id);
            if (tvEncodingFormat == null) {
                break missingId;
            }

            id = R.id.tvFileName;
            TextView tvFileName = rootView.findViewById(id);
            if (tvFileName == null) {
                break missingId;
            }

            id = R.id.tvPrintEndRange;
            TextView tvPrintEndRange = rootView.findViewById(id);
            if (tvPrintEndRange == null) {
                break missingId;
            }

            id = R.id.tvPrintStartRange;
            TextView tvPrintStartRange = rootView.findViewById(id);
            if (tvPrintStartRange == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null; rootView is cast again for
            // the private root field, giving the same object as layoutRoot.
            return new LayoutAttrExcelBinding((LinearLayout) rootView, btnFirstData, btnLastData,
                    btnNextData, btnPreviewData, imgScanCode, layoutColumName, layoutDataIndex,
                    layoutEncodingFormat, layoutExcelFileName, layoutExcelOption, layoutPrintRange,
                    layoutQRCodeContent, layoutRoot, rdbExcelInput, rdbManualInput, rgInputContent,
                    rvTerminalContent, tvContent, tvDataColumName, tvDataIndex, tvEncodingFormat,
                    tvFileName, tvPrintEndRange, tvPrintStartRange);
        }
        // Turns the numeric id saved at the failed lookup back into its full resource name, in
        // package:type/entry form, so the message names the view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
