/*
 * Binds the activity_feedback layout into final fields. The fields cover a submit button, an
 * EditText, a RecyclerView, a TextView and a LinearLayout found by id, alongside the LinearLayout
 * root. The inflate methods produce the root and hand it to bind. bind looks up each required id
 * in order, casts the root, and builds the binding only when nothing is absent, otherwise throwing
 * with the first missing id.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the id activity_main, unlike feedbackSet, which is taken straight from the root
   * by cast.
   */
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etText;

  /**
   * Same object as rootView, set by casting in bind.
   */
  @NonNull
  public final LinearLayout feedbackSet;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textNumber;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMain, @NonNull Button btnSubmit, @NonNull EditText etText,
      @NonNull LinearLayout feedbackSet, @NonNull RecyclerView recycler,
      @NonNull TextView textNumber) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.btnSubmit = btnSubmit;
    this.etText = etText;
    this.feedbackSet = feedbackSet;
    this.recycler = recycler;
    this.textNumber = textNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params here; attaching happens below through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind checks activity_main, btn_submit and et_text, then casts the root, then checks recycler
   * and text_number.
   */
  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.activity_main;
      LinearLayout activityMain = rootView.findViewById(id);
      if (activityMain == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_text;
      EditText etText = rootView.findViewById(id);
      if (etText == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, but only after the first three
      // lookups have succeeded.
      LinearLayout feedbackSet = (LinearLayout) rootView;

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.text_number;
      TextView textNumber = rootView.findViewById(id);
      if (textNumber == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, activityMain, btnSubmit, etText,
          feedbackSet, recycler, textNumber);
    }
    // Example: if btn_submit and text_number are both absent, btn_submit is checked first, so the
    // message names com.telrovex.app:id/btn_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
