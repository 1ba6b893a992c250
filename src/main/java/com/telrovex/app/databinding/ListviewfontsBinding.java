/*
 * Holds the seven child views of a font list row under a LinearLayout root: four ImageViews, a
 * ProgressStateView and two TextViews. The inflate overloads create the row and hand it to bind.
 * bind fetches the children one by one and builds the holder only when all seven are present.
 * Callers then read the public final fields directly, and getRoot returns the row itself.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;
import com.telrovex.app.view.ProgressStateView;

public final class ListviewfontsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView btnDelete;

  public final ImageView download1;

  public final ImageView ivFontImg;

  public final ImageView ivSelectFont;

  /**
   * This is a view class from the app's own view package; bind casts the found view to this type.
   */
  public final ProgressStateView psvProgressBar1;

  public final TextView tvDownloadProgress;

  public final TextView tvFont2;

  private ListviewfontsBinding(LinearLayout rootView, ImageView btnDelete,
      ImageView download1, ImageView ivFontImg, ImageView ivSelectFont,
      ProgressStateView psvProgressBar1, TextView tvDownloadProgress,
      TextView tvFont2) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.download1 = download1;
    this.ivFontImg = ivFontImg;
    this.ivSelectFont = ivSelectFont;
    this.psvProgressBar1 = psvProgressBar1;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvFont2 = tvFont2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListviewfontsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent ends in a NullPointerException at addView, since that
   * is the only place parent is dereferenced.
   */
  public static ListviewfontsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listviewfonts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListviewfontsBinding bind(View rootView) {
    int id;
    // All seven lookups share one exit, and each assigns id first, so a break carries the id of
    // the view just searched for. For example, a row missing only psv_progressBar1 reports that
    // name even though the first four views were found.
    missingId: {
      id = R.id.btn_delete;
      ImageView btnDelete = (ImageView) rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.download1;
      ImageView download1 = (ImageView) rootView.findViewById(id);
      if (download1 == null) {
        break missingId;
      }

      id = R.id.iv_font_img;
      ImageView ivFontImg = (ImageView) rootView.findViewById(id);
      if (ivFontImg == null) {
        break missingId;
      }

      id = R.id.iv_select_font;
      ImageView ivSelectFont = (ImageView) rootView.findViewById(id);
      if (ivSelectFont == null) {
        break missingId;
      }

      id = R.id.psv_progressBar1;
      // This cast requires the layout to declare the id on a ProgressStateView; any other class
      // throws ClassCastException here.
      ProgressStateView psvProgressBar1 = (ProgressStateView) rootView.findViewById(id);
      if (psvProgressBar1 == null) {
        break missingId;
      }

      id = R.id.tv_download_progress;
      TextView tvDownloadProgress = (TextView) rootView.findViewById(id);
      if (tvDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_font2;
      TextView tvFont2 = (TextView) rootView.findViewById(id);
      if (tvFont2 == null) {
        break missingId;
      }

      // Arguments must match the constructor parameters one to one. Swapping two ImageViews would
      // still compile but bind the wrong views to the fields.
      return new ListviewfontsBinding((LinearLayout) rootView, btnDelete, download1, ivFontImg,
          ivSelectFont, psvProgressBar1, tvDownloadProgress, tvFont2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
