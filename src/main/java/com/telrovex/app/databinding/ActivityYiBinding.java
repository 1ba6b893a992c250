/*
 * Binds the views of R.layout.activity_yi. inflate builds the tree and hands its root to bind.
 * bind looks up thirteen child views in a fixed order and stops at the first one that is missing.
 * Only after every lookup has succeeded does it cast the root to LinearLayout and construct the
 * holder. Callers read the public final fields and display getRoot; no binding shares state with
 * another.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ActivityYiBinding implements ViewBinding {
    /**
     * The layout's top-level LinearLayout. Unlike most bindings, no public field also refers to
     * it, so getRoot is the only way to reach it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound as RadioButton; the lookup checks the ID, and the assignment requires that class.
     */
    @NonNull
    public final RadioButton bt1;

    @NonNull
    public final FrameLayout faCode;

    @NonNull
    public final GridView gvCode;

    @NonNull
    public final TextView huifuYisu;

    @NonNull
    public final ImageView jiaS;

    @NonNull
    public final ImageView jianS;

    @NonNull
    public final View line3;

    @NonNull
    public final ImageView moreIv;

    /**
     * radio1 and radio3 are both bound as RadioGroup, so each ID must belong to a RadioGroup or
     * subclass.
     */
    @NonNull
    public final RadioGroup radio1;

    @NonNull
    public final RadioGroup radio3;

    @NonNull
    public final RelativeLayout rlName;

    @NonNull
    public final TextView textSize;

    @NonNull
    public final TextView tvPrint;

    /**
     * Private, so instances exist only after bind has found all thirteen children.
     */
    private ActivityYiBinding(@NonNull LinearLayout rootView, @NonNull RadioButton bt1,
            @NonNull FrameLayout faCode, @NonNull GridView gvCode, @NonNull TextView huifuYisu,
            @NonNull ImageView jiaS, @NonNull ImageView jianS, @NonNull View line3,
            @NonNull ImageView moreIv, @NonNull RadioGroup radio1, @NonNull RadioGroup radio3,
            @NonNull RelativeLayout rlName, @NonNull TextView textSize, @NonNull TextView tvPrint) {
        this.rootView = rootView;
        this.bt1 = bt1;
        this.faCode = faCode;
        this.gvCode = gvCode;
        this.huifuYisu = huifuYisu;
        this.jiaS = jiaS;
        this.jianS = jianS;
        this.line3 = line3;
        this.moreIv = moreIv;
        this.radio1 = radio1;
        this.radio3 = radio3;
        this.rlName = rlName;
        this.textSize = textSize;
        this.tvPrint = tvPrint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityYiBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflate: the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityYiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the layout root, which bind
        // needs; the parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_yi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityYiBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup, so after a break it identifies the first missing
        // view.
        int id;
        // A labeled block lets each failed lookup jump straight to the error code; falling through
        // to the return means every view was found.
        missingId: {
            id = R.id.bt1;
            // findViewById searches rootView and its descendants; the first view found with this
            // ID is the one bound.
            RadioButton bt1 = rootView.findViewById(id);
            if (bt1 == null) {
                break missingId;
            }

            id = R.id.fa_code;
            FrameLayout faCode = rootView.findViewById(id);
            if (faCode == null) {
                break missingId;
            }

            id = R.id.gv_code;
            GridView gvCode = rootView.findViewById(id);
            if (gvCode == null) {
                break missingId;
            }

            id = R.id.huifu_yisu;
            TextView huifuYisu = rootView.findViewById(id);
            if (huifuYisu == null) {
                break missingId;
            }

            id = R.id.jia_s;
            ImageView jiaS = rootView.findViewById(id);
            if (jiaS == null) {
                break missingId;
            }

            id = R.id.jian_s;
            ImageView jianS = rootView.findViewById(id);
            if (jianS == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = rootView.findViewById(id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.more_iv;
            ImageView moreIv = rootView.findViewById(id);
            if (moreIv == null) {
                break missingId;
            }

            id = R.id.radio1;
            RadioGroup radio1 = rootView.findViewById(id);
            if (radio1 == null) {
                break missingId;
            }

            id = R.id.radio3;
            RadioGroup radio3 = rootView.findViewById(id);
            if (radio3 == null) {
                break missingId;
            }

            id = R.id.rl_name;
            RelativeLayout rlName = rootView.findViewById(id);
            if (rlName == null) {
                break missingId;
            }

            id = R.id.text_size;
            TextView textSize = rootView.findViewById(id);
            if (textSize == null) {
                break missingId;
            }

            id = R.id.tv_print;
            TextView tvPrint = rootView.findViewById(id);
            if (tvPrint == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups. A missing view therefore always
            // produces the missing-view error, and a root that is not a LinearLayout produces
            // ClassCastException only when every child was found.
            return new ActivityYiBinding((LinearLayout) rootView, bt1, faCode, gvCode, huifuYisu,
                    jiaS, jianS, line3, moreIv, radio1, radio3, rlName, textSize, tvPrint);
        }
        // For example, if bt1 through line3 are found but more_iv is not, id still holds
        // R.id.more_iv and its resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
