/*
 * Holds typed references to the four child views of the series_rv_item layout. Inflating with
 * either inflate method ends in bind, which looks up each view by id in a fixed order and throws
 * on the first one that is absent. Views are found only once, up front, so an item holder can keep
 * this object and reuse its fields without further searches.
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

/**
 * Every field is final and set only by the private constructor, so an instance can be obtained
 * only through inflate or bind.
 */
public final class SeriesRvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll50Series;

  @NonNull
  public final ImageView seriesRvItemIv;

  @NonNull
  public final TextView seriesRvItemTv1;

  @NonNull
  public final TextView seriesRvItemTv2;

  private SeriesRvItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll50Series,
      @NonNull ImageView seriesRvItemIv, @NonNull TextView seriesRvItemTv1,
      @NonNull TextView seriesRvItemTv2) {
    this.rootView = rootView;
    this.ll50Series = ll50Series;
    this.seriesRvItemIv = seriesRvItemIv;
    this.seriesRvItemTv1 = seriesRvItemTv1;
    this.seriesRvItemTv2 = seriesRvItemTv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeriesRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the item's own root and not the parent. The
    // parent, which may be null, only supplies layout parameters.
    View root = inflater.inflate(R.layout.series_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesRvItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findViewById also checks rootView itself, so this lookup succeeds whether ll_50_series is
      // on the root or on a descendant.
      id = R.id.ll_50_series;
      LinearLayout ll50Series = rootView.findViewById(id);
      if (ll50Series == null) {
        break missingId;
      }

      id = R.id.series_rv_item_iv;
      ImageView seriesRvItemIv = rootView.findViewById(id);
      if (seriesRvItemIv == null) {
        break missingId;
      }

      id = R.id.series_rv_item_tv1;
      TextView seriesRvItemTv1 = rootView.findViewById(id);
      if (seriesRvItemTv1 == null) {
        break missingId;
      }

      id = R.id.series_rv_item_tv2;
      TextView seriesRvItemTv2 = rootView.findViewById(id);
      if (seriesRvItemTv2 == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root that is not a LinearLayout fails with
      // ClassCastException after all four lookups have passed.
      return new SeriesRvItemBinding((LinearLayout) rootView, ll50Series, seriesRvItemIv,
          seriesRvItemTv1, seriesRvItemTv2);
    }
    // Only the first missing id is reported. If both text views are absent, the message names
    // series_rv_item_tv1, because that lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
