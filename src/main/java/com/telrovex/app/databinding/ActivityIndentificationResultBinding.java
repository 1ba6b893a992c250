/*
 * Wraps the activity_indentification_result layout in a typed holder: inflate builds the view
 * tree, and bind resolves an edit text and an included title block and returns them with the root
 * as final fields. The title block is not kept as a plain view but handed to
 * IncludeBreakTitleBinding.bind, so callers reach its children through that nested binding.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ActivityIndentificationResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final IncludeBreakTitleBinding viewTitle;

  private ActivityIndentificationResultBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull IncludeBreakTitleBinding viewTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndentificationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndentificationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_indentification_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndentificationResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.view_title;
      // Found as a plain View and passed whole to the nested binding, which resolves the title's
      // children from it.
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      // This runs only after the null check, so the nested bind never receives null; any exception
      // it throws passes through unchanged rather than becoming the missing-ID message below.
      IncludeBreakTitleBinding binding_viewTitle = IncludeBreakTitleBinding.bind(viewTitle);

      return new ActivityIndentificationResultBinding((LinearLayout) rootView, etContent,
          binding_viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
