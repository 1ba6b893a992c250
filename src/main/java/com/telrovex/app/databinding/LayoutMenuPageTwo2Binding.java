/*
 * Ties the layout_menu_page_two2 view tree, a ConstraintLayout root holding four Buttons, to final
 * fields. inflate creates the tree and delegates to bind. bind looks up btnLine, btnShape,
 * placeholder and placeholder2 in that order and constructs the binding only once all four are
 * found; otherwise it throws a NullPointerException that carries the missing view's resource name.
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

public final class LayoutMenuPageTwo2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnLine;

    @NonNull
    public final Button btnShape;

    @NonNull
    public final Button placeholder;

    @NonNull
    public final Button placeholder2;

    private LayoutMenuPageTwo2Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnLine,
            @NonNull Button btnShape, @NonNull Button placeholder, @NonNull Button placeholder2) {
        this.rootView = rootView;
        this.btnLine = btnLine;
        this.btnShape = btnShape;
        this.placeholder = placeholder;
        this.placeholder2 = placeholder2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMenuPageTwo2Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given a container's layout parameters,
        // so the caller must add getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMenuPageTwo2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_menu_page_two2, parent, false);
        if (attachToParent) {
            // Attaching happens here rather than in the inflater call, so the method always
            // returns a binding rooted at the layout itself. parent must be non-null whenever
            // attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMenuPageTwo2Binding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        missingId: {
            id = R.id.btnLine;
            Button btnLine = rootView.findViewById(id);
            if (btnLine == null) {
                break missingId;
            }

            id = R.id.btnShape;
            Button btnShape = rootView.findViewById(id);
            if (btnShape == null) {
                break missingId;
            }

            id = R.id.placeholder;
            Button placeholder = rootView.findViewById(id);
            if (placeholder == null) {
                break missingId;
            }

            id = R.id.placeholder2;
            Button placeholder2 = rootView.findViewById(id);
            if (placeholder2 == null) {
                break missingId;
            }

            return new LayoutMenuPageTwo2Binding((ConstraintLayout) rootView, btnLine, btnShape,
                    placeholder, placeholder2);
        }
        // getResourceName turns the numeric id left by the failed lookup into a package:type/entry
        // name, so the exception message shows a readable name rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
