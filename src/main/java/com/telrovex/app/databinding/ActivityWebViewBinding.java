/*
 * Binds R.layout.activity_web_view, whose LinearLayout root holds a WebView. inflate creates the
 * tree and passes its root to bind. bind casts the root, looks up wv_WebView, and either returns a
 * binding with both references or throws, naming the missing ID.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ActivityWebViewBinding implements ViewBinding {
    /**
     * The layout root, obtained by casting in bind; llWebView refers to the same LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The root itself rather than a child, so it equals getRoot.
     */
    @NonNull
    public final LinearLayout llWebView;

    @NonNull
    public final WebView wvWebView;

    private ActivityWebViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llWebView, @NonNull WebView wvWebView) {
        this.rootView = rootView;
        this.llWebView = llWebView;
        this.wvWebView = wvWebView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the result is the layout root; a parent, if given,
        // only supplies layout params.
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast first, so a root that is not a LinearLayout throws ClassCastException before
            // the WebView lookup runs.
            LinearLayout llWebView = (LinearLayout) rootView;

            // This is the only lookup, so it is the only ID the missing-view error below can name.
            id = R.id.wv_WebView;
            WebView wvWebView = rootView.findViewById(id);
            if (wvWebView == null) {
                break missingId;
            }

            return new ActivityWebViewBinding((LinearLayout) rootView, llWebView, wvWebView);
        }
        // Reached only when wv_WebView is not under the root; the ID is reported by its resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
