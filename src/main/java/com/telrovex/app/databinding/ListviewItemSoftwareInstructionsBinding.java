/*
 * Binds the software-instructions list row, a LinearLayout root holding one TextView, tvTitle. The
 * parentless inflate delegates to the three-argument form, which inflates without attaching, adds
 * the root to the parent on request, and then calls bind to find tvTitle and wrap both views.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ListviewItemSoftwareInstructionsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvTitle;

  private ListviewItemSoftwareInstructionsBinding(LinearLayout rootView,
      TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListviewItemSoftwareInstructionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListviewItemSoftwareInstructionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_item_software_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one required child the block has two outcomes: if tv_title is found the holder is
   * returned, otherwise control falls through to the exception naming tv_title.
   */
  public static ListviewItemSoftwareInstructionsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ListviewItemSoftwareInstructionsBinding((LinearLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
