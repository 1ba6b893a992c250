/*
 * Binds the activity_language layout into typed fields: three check boxes, three text views and
 * three relative layouts, plus the LinearLayout root. inflate creates the view tree and bind looks
 * up nine child IDs in order, failing on the first that is absent. The root is exposed twice,
 * through getRoot and through languageSet, which bind takes from the root itself rather than by ID
 * lookup.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final CheckBox checkBox3;

  @NonNull
  public final TextView lang1;

  @NonNull
  public final TextView lang2;

  @NonNull
  public final TextView lang3;

  /**
   * Always the same object as rootView, since bind assigns it from the cast root rather than a
   * lookup; it therefore can never be absent.
   */
  @NonNull
  public final LinearLayout languageSet;

  @NonNull
  public final RelativeLayout rlLang1;

  @NonNull
  public final RelativeLayout rlLang2;

  @NonNull
  public final RelativeLayout rlLang3;

  private ActivityLanguageBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox1,
      @NonNull CheckBox checkBox2, @NonNull CheckBox checkBox3, @NonNull TextView lang1,
      @NonNull TextView lang2, @NonNull TextView lang3, @NonNull LinearLayout languageSet,
      @NonNull RelativeLayout rlLang1, @NonNull RelativeLayout rlLang2,
      @NonNull RelativeLayout rlLang3) {
    this.rootView = rootView;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.lang1 = lang1;
    this.lang2 = lang2;
    this.lang3 = lang3;
    this.languageSet = languageSet;
    this.rlLang1 = rlLang1;
    this.rlLang2 = rlLang2;
    this.rlLang3 = rlLang3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws NullPointerException.
   * The inflate call itself uses parent only for layout parameters, since it never attaches.
   */
  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.checkBox1;
      CheckBox checkBox1 = rootView.findViewById(id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.checkBox2;
      CheckBox checkBox2 = rootView.findViewById(id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.checkBox3;
      CheckBox checkBox3 = rootView.findViewById(id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = R.id.lang1;
      TextView lang1 = rootView.findViewById(id);
      if (lang1 == null) {
        break missingId;
      }

      id = R.id.lang2;
      TextView lang2 = rootView.findViewById(id);
      if (lang2 == null) {
        break missingId;
      }

      id = R.id.lang3;
      TextView lang3 = rootView.findViewById(id);
      if (lang3 == null) {
        break missingId;
      }

      // No ID lookup or null check is done for this field because the root view itself is used.
      // The cast throws ClassCastException if the layout root is not a LinearLayout, and it does
      // so before the remaining lookups run.
      LinearLayout languageSet = (LinearLayout) rootView;

      id = R.id.rl_lang1;
      RelativeLayout rlLang1 = rootView.findViewById(id);
      if (rlLang1 == null) {
        break missingId;
      }

      id = R.id.rl_lang2;
      RelativeLayout rlLang2 = rootView.findViewById(id);
      if (rlLang2 == null) {
        break missingId;
      }

      id = R.id.rl_lang3;
      RelativeLayout rlLang3 = rootView.findViewById(id);
      if (rlLang3 == null) {
        break missingId;
      }

      return new ActivityLanguageBinding((LinearLayout) rootView, checkBox1, checkBox2, checkBox3,
          lang1, lang2, lang3, languageSet, rlLang1, rlLang2, rlLang3);
    }
    // The failure message names the first absent ID in lookup order, for instance one ending in
    // id/rl_lang2 if checkBox1 through rl_lang1 were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
