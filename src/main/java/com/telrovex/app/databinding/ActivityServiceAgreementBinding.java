/*
 * Binds the activity_service_agreement layout, a LinearLayout root holding a WebView, to typed
 * references through the same inflate-then-bind path. The root is exposed as llServiceAgreement
 * and through getRoot, and bind throws unless it finds the WebView by id.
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

public final class ActivityServiceAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llServiceAgreement;

  @NonNull
  public final WebView wvWebView;

  private ActivityServiceAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llServiceAgreement, @NonNull WebView wvWebView) {
    this.rootView = rootView;
    this.llServiceAgreement = llServiceAgreement;
    this.wvWebView = wvWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_service_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceAgreementBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a layout whose root is not a LinearLayout fails with
    // ClassCastException before the WebView check.
    LinearLayout llServiceAgreement = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.wv_WebView;
      WebView wvWebView = (WebView) rootView.findViewById(id);
      if (wvWebView == null) {
        break missingId;
      }

      return new ActivityServiceAgreementBinding((LinearLayout) rootView, llServiceAgreement, wvWebView);
    }
    // Only wv_WebView can be missing at this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
