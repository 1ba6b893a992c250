/*
 * Gives typed access to four child views of a RelativeLayout-rooted layout so callers skip
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds each child by ID in a fixed order, casts the root and stores all of them in an immutable
 * instance. The first child it cannot find stops the lookups and raises a NullPointerException
 * naming that ID, so a returned binding never holds a null field.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class IncludeDownloadFontStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View downloadedBg;

  @NonNull
  public final View notDownloadedBg;

  @NonNull
  public final TextView tvDownloaded;

  @NonNull
  public final TextView tvNotDownloaded;

  private IncludeDownloadFontStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull View downloadedBg, @NonNull View notDownloadedBg, @NonNull TextView tvDownloaded,
      @NonNull TextView tvNotDownloaded) {
    this.rootView = rootView;
    this.downloadedBg = downloadedBg;
    this.notDownloadedBg = notDownloadedBg;
    this.tvDownloaded = tvDownloaded;
    this.tvNotDownloaded = tvNotDownloaded;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDownloadFontStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDownloadFontStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the new root;
    // attaching is left to the next step, so root stays the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.item_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDownloadFontStyleBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here first, so a failed lookup leaves the ID that the message
    // after the block must report.
    int id;
    missingId: {
      id = R.id.dragClockwise;
      View downloadedBg = rootView.findViewById(id);
      if (downloadedBg == null) {
        break missingId;
      }

      id = R.id.outward;
      View notDownloadedBg = rootView.findViewById(id);
      if (notDownloadedBg == null) {
        break missingId;
      }

      id = R.id.tv_label_size;
      TextView tvDownloaded = rootView.findViewById(id);
      if (tvDownloaded == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvNotDownloaded = rootView.findViewById(id);
      if (tvNotDownloaded == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of any other type fails here with a
      // ClassCastException, not the missing-view error.
      return new IncludeDownloadFontStyleBinding((RelativeLayout) rootView, downloadedBg,
          notDownloadedBg, tvDownloaded, tvNotDownloaded);
    }
    // Only a break reaches this point, because the success path returns inside the block; the
    // numeric ID is turned into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
