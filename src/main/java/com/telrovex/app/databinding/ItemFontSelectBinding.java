/*
 * Binds a LinearLayout-rooted list item holding three ImageViews, a ProgressStateView and two
 * TextViews. inflate builds the tree and hands its root to bind. bind looks up six children by ID
 * in a fixed order. The seventh field, layoutRoot, is the root itself, so the binding exposes the
 * same view through both getRoot and that field. The first failed lookup ends bind with a
 * NullPointerException naming that view's ID.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;
import com.telrovex.app.view.ProgressStateView;

public final class ItemFontSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFontDownload;

  @NonNull
  public final ImageView ivFontDownloadSuccess;

  @NonNull
  public final ImageView ivFontImg;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ProgressStateView psvProgressBar1;

  @NonNull
  public final TextView tvDownloadProgress;

  @NonNull
  public final TextView tvFontName;

  private ItemFontSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFontDownload, @NonNull ImageView ivFontDownloadSuccess,
      @NonNull ImageView ivFontImg, @NonNull LinearLayout layoutRoot,
      @NonNull ProgressStateView psvProgressBar1, @NonNull TextView tvDownloadProgress,
      @NonNull TextView tvFontName) {
    this.rootView = rootView;
    this.ivFontDownload = ivFontDownload;
    this.ivFontDownloadSuccess = ivFontDownloadSuccess;
    this.ivFontImg = ivFontImg;
    this.layoutRoot = layoutRoot;
    this.psvProgressBar1 = psvProgressBar1;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvFontName = tvFontName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFontSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true it is attached below,
    // and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.item_font_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFontSelectBinding bind(@NonNull View rootView) {
    // Records the ID of each lookup in turn so a failure can name the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_font_download;
      ImageView ivFontDownload = rootView.findViewById(id);
      if (ivFontDownload == null) {
        break missingId;
      }

      id = R.id.iv_font_download_success;
      ImageView ivFontDownloadSuccess = rootView.findViewById(id);
      if (ivFontDownloadSuccess == null) {
        break missingId;
      }

      id = R.id.iv_font_img;
      ImageView ivFontImg = rootView.findViewById(id);
      if (ivFontImg == null) {
        break missingId;
      }

      // layoutRoot needs no lookup because it is the root itself, so this step cannot break out
      // and leaves id unchanged; a root that is not a LinearLayout throws ClassCastException here
      // instead.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      // ProgressStateView is an app class, and findViewById only finds it if the layout declares
      // that exact type; otherwise the assignment fails with a ClassCastException.
      id = R.id.psv_progressBar1;
      ProgressStateView psvProgressBar1 = rootView.findViewById(id);
      if (psvProgressBar1 == null) {
        break missingId;
      }

      id = R.id.tv_download_progress;
      TextView tvDownloadProgress = rootView.findViewById(id);
      if (tvDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_font_name;
      TextView tvFontName = rootView.findViewById(id);
      if (tvFontName == null) {
        break missingId;
      }

      // rootView and layoutRoot are passed as the same object, so getRoot() and layoutRoot return
      // the same view.
      return new ItemFontSelectBinding((LinearLayout) rootView, ivFontDownload,
          ivFontDownloadSuccess, ivFontImg, layoutRoot, psvProgressBar1, tvDownloadProgress,
          tvFontName);
    }
    // Only a failed lookup reaches this point, because success returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
