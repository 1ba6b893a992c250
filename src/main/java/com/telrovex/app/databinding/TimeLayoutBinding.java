/*
 * Binds the time_layout resource to typed, non-null references to its checkbox, image, text and
 * container views, so callers need no lookups of their own. Either inflate overload inflates the
 * layout and passes the root to bind. bind looks up every required id in a fixed order. It then
 * either builds an instance through the private constructor or throws an exception naming the
 * first id it could not find. Every reference is final and set once, so an instance describes
 * exactly one inflated view tree.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

/**
 * Each public field points into the tree under rootView. A new view tree needs a new call to bind,
 * because no field can be reassigned after construction.
 */
public final class TimeLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is the same object as timeLayout, because
   * bind casts the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox isprint;

  @NonNull
  public final ImageView jiaHText;

  @NonNull
  public final ImageView jiaWText;

  @NonNull
  public final ImageView jiaXText;

  @NonNull
  public final ImageView jiaYText;

  @NonNull
  public final ImageView jianHText;

  @NonNull
  public final ImageView jianWText;

  @NonNull
  public final ImageView jianXText;

  @NonNull
  public final ImageView jianYText;

  @NonNull
  public final View line;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout llAttrs;

  @NonNull
  public final LinearLayout llAutomaticDate;

  @NonNull
  public final LinearLayout llAutomaticTime;

  @NonNull
  public final RelativeLayout rlTimeDate;

  @NonNull
  public final RelativeLayout rlTimeTime;

  @NonNull
  public final TextView textHTime;

  @NonNull
  public final TextView textWTime;

  @NonNull
  public final TextView textXTime;

  @NonNull
  public final TextView textYTime;

  @NonNull
  public final TextView timeDate;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView timeTime;

  @NonNull
  public final TextView tvAutomaticDate;

  @NonNull
  public final TextView tvAutomaticTime;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself checks nothing.
   */
  private TimeLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox isprint,
      @NonNull ImageView jiaHText, @NonNull ImageView jiaWText, @NonNull ImageView jiaXText,
      @NonNull ImageView jiaYText, @NonNull ImageView jianHText, @NonNull ImageView jianWText,
      @NonNull ImageView jianXText, @NonNull ImageView jianYText, @NonNull View line,
      @NonNull View line3, @NonNull LinearLayout llAttrs, @NonNull LinearLayout llAutomaticDate,
      @NonNull LinearLayout llAutomaticTime, @NonNull RelativeLayout rlTimeDate,
      @NonNull RelativeLayout rlTimeTime, @NonNull TextView textHTime, @NonNull TextView textWTime,
      @NonNull TextView textXTime, @NonNull TextView textYTime, @NonNull TextView timeDate,
      @NonNull LinearLayout timeLayout, @NonNull TextView timeTime,
      @NonNull TextView tvAutomaticDate, @NonNull TextView tvAutomaticTime) {
    this.rootView = rootView;
    this.isprint = isprint;
    this.jiaHText = jiaHText;
    this.jiaWText = jiaWText;
    this.jiaXText = jiaXText;
    this.jiaYText = jiaYText;
    this.jianHText = jianHText;
    this.jianWText = jianWText;
    this.jianXText = jianXText;
    this.jianYText = jianYText;
    this.line = line;
    this.line3 = line3;
    this.llAttrs = llAttrs;
    this.llAutomaticDate = llAutomaticDate;
    this.llAutomaticTime = llAutomaticTime;
    this.rlTimeDate = rlTimeDate;
    this.rlTimeTime = rlTimeTime;
    this.textHTime = textHTime;
    this.textWTime = textWTime;
    this.textXTime = textXTime;
    this.textYTime = textYTime;
    this.timeDate = timeDate;
    this.timeLayout = timeLayout;
    this.timeTime = timeTime;
    this.tvAutomaticDate = tvAutomaticDate;
    this.tvAutomaticTime = tvAutomaticTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout from the View declared by ViewBinding, since
    // bind has already cast the root.
    return rootView;
  }

  @NonNull
  public static TimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the inflater builds no layout params for the root from a
    // container; the three-argument form is needed when a target ViewGroup is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can build layout params from
    // it while returning the layout's own root rather than parent; bind and its LinearLayout cast
    // depend on getting that root.
    View root = inflater.inflate(R.layout.time_layout, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so when a lookup fails and breaks out of the block, id
    // still holds that failing id for the error message.
    int id;
    // The labeled block gives a single failure exit: any null lookup breaks out, skips the
    // constructor call and falls through to the throw after the block.
    missingId: {
      // The lookup order decides what is reported when several views are absent: only the first
      // missing one in this sequence, starting with isprint, appears in the exception.
      id = R.id.isprint;
      CheckBox isprint = rootView.findViewById(id);
      if (isprint == null) {
        break missingId;
      }

      id = R.id.jia_h_text;
      ImageView jiaHText = rootView.findViewById(id);
      if (jiaHText == null) {
        break missingId;
      }

      id = R.id.jia_w_text;
      ImageView jiaWText = rootView.findViewById(id);
      if (jiaWText == null) {
        break missingId;
      }

      id = R.id.jia_x_text;
      ImageView jiaXText = rootView.findViewById(id);
      if (jiaXText == null) {
        break missingId;
      }

      id = R.id.jia_y_text;
      ImageView jiaYText = rootView.findViewById(id);
      if (jiaYText == null) {
        break missingId;
      }

      id = R.id.jian_h_text;
      ImageView jianHText = rootView.findViewById(id);
      if (jianHText == null) {
        break missingId;
      }

      id = R.id.jian_w_text;
      ImageView jianWText = rootView.findViewById(id);
      if (jianWText == null) {
        break missingId;
      }

      id = R.id.jian_x_text;
      ImageView jianXText = rootView.findViewById(id);
      if (jianXText == null) {
        break missingId;
      }

      id = R.id.jian_y_text;
      ImageView jianYText = rootView.findViewById(id);
      if (jianYText == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.ll_attrs;
      LinearLayout llAttrs = rootView.findViewById(id);
      if (llAttrs == null) {
        break missingId;
      }

      id = R.id.ll_automatic_date;
      LinearLayout llAutomaticDate = rootView.findViewById(id);
      if (llAutomaticDate == null) {
        break missingId;
      }

      id = R.id.ll_automatic_time;
      LinearLayout llAutomaticTime = rootView.findViewById(id);
      if (llAutomaticTime == null) {
        break missingId;
      }

      id = R.id.rl_time_date;
      RelativeLayout rlTimeDate = rootView.findViewById(id);
      if (rlTimeDate == null) {
        break missingId;
      }

      id = R.id.rl_time_time;
      RelativeLayout rlTimeTime = rootView.findViewById(id);
      if (rlTimeTime == null) {
        break missingId;
      }

      id = R.id.text_h_time;
      TextView textHTime = rootView.findViewById(id);
      if (textHTime == null) {
        break missingId;
      }

      id = R.id.text_w_time;
      TextView textWTime = rootView.findViewById(id);
      if (textWTime == null) {
        break missingId;
      }

      id = R.id.text_x_time;
      TextView textXTime = rootView.findViewById(id);
      if (textXTime == null) {
        break missingId;
      }

      id = R.id.text_y_time;
      TextView textYTime = rootView.findViewById(id);
      if (textYTime == null) {
        break missingId;
      }

      id = R.id.time_date;
      TextView timeDate = rootView.findViewById(id);
      if (timeDate == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so there is no null check. A root that is not a
      // LinearLayout fails here with ClassCastException, not with the missing-view exception.
      LinearLayout timeLayout = (LinearLayout) rootView;

      id = R.id.time_time;
      TextView timeTime = rootView.findViewById(id);
      if (timeTime == null) {
        break missingId;
      }

      id = R.id.tv_automatic_date;
      TextView tvAutomaticDate = rootView.findViewById(id);
      if (tvAutomaticDate == null) {
        break missingId;
      }

      id = R.id.tv_automatic_time;
      TextView tvAutomaticTime = rootView.findViewById(id);
      if (tvAutomaticTime == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The root is cast again for rootView, so the same
      // object is stored in both rootView and timeLayout.
      return new TimeLayoutBinding((LinearLayout) rootView, isprint, jiaHText, jiaWText, jiaXText,
          jiaYText, jianHText, jianWText, jianXText, jianYText, line, line3, llAttrs,
          llAutomaticDate, llAutomaticTime, rlTimeDate, rlTimeTime, textHTime, textWTime, textXTime,
          textYTime, timeDate, timeLayout, timeTime, tvAutomaticDate, tvAutomaticTime);
    }
    // Example: if the layout lacks text_x_time, id still holds R.id.text_x_time at the break, and
    // getResourceName turns it into a package:id/text_x_time name that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so code that wants to
    // handle a missing view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
