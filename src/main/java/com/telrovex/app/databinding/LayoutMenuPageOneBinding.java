/*
 * Maps the layout_menu_page_one view tree, a ConstraintLayout root with eight Buttons, onto final
 * fields so callers reach each button without their own lookups. Both inflate overloads build the
 * tree and pass it to bind. Because the constructor is private, bind is the only place an instance
 * is made, and it does so only after every view has been found. A binding stays tied to the single
 * tree it was built from.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class LayoutMenuPageOneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnBorder;

    @NonNull
    public final Button btnLine;

    @NonNull
    public final Button btnLogo;

    @NonNull
    public final Button btnOrderNumber;

    @NonNull
    public final Button btnShape;

    @NonNull
    public final Button btnSymbol;

    @NonNull
    public final Button btnText;

    @NonNull
    public final Button btnTime;

    private LayoutMenuPageOneBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBorder,
            @NonNull Button btnLine, @NonNull Button btnLogo, @NonNull Button btnOrderNumber,
            @NonNull Button btnShape, @NonNull Button btnSymbol, @NonNull Button btnText,
            @NonNull Button btnTime) {
        this.rootView = rootView;
        this.btnBorder = btnBorder;
        this.btnLine = btnLine;
        this.btnLogo = btnLogo;
        this.btnOrderNumber = btnOrderNumber;
        this.btnShape = btnShape;
        this.btnSymbol = btnSymbol;
        this.btnText = btnText;
        this.btnTime = btnTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMenuPageOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMenuPageOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater with attach set to false, so the root gets layout
        // parameters suited to that parent while attaching is left to the step below. With
        // attachToParent true, a null parent makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.layout_menu_page_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMenuPageOneBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // id is updated before each lookup, so a break out of this labeled block leaves it naming
        // the view that was not found. Falling through to the return means all eight views were
        // present.
        missingId: {
            id = R.id.btnBorder;
            // Lookups run in field order, so when several views are absent only the first is
            // reported: with btnLogo and btnTime both missing, the message names btnLogo.
            Button btnBorder = rootView.findViewById(id);
            if (btnBorder == null) {
                break missingId;
            }

            id = R.id.btnLine;
            Button btnLine = rootView.findViewById(id);
            if (btnLine == null) {
                break missingId;
            }

            id = R.id.btnLogo;
            Button btnLogo = rootView.findViewById(id);
            if (btnLogo == null) {
                break missingId;
            }

            id = R.id.btnOrderNumber;
            Button btnOrderNumber = rootView.findViewById(id);
            if (btnOrderNumber == null) {
                break missingId;
            }

            id = R.id.btnShape;
            Button btnShape = rootView.findViewById(id);
            if (btnShape == null) {
                break missingId;
            }

            id = R.id.btnSymbol;
            Button btnSymbol = rootView.findViewById(id);
            if (btnSymbol == null) {
                break missingId;
            }

            id = R.id.btnText;
            Button btnText = rootView.findViewById(id);
            if (btnText == null) {
                break missingId;
            }

            id = R.id.btnTime;
            Button btnTime = rootView.findViewById(id);
            if (btnTime == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a ConstraintLayout; any other root
            // type ends in a ClassCastException.
            return new LayoutMenuPageOneBinding((ConstraintLayout) rootView, btnBorder, btnLine,
                    btnLogo, btnOrderNumber, btnShape, btnSymbol, btnText, btnTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
