/*
 * Loads URL images with Glide, either into ImageViews or, for loadBitmapFile, into a decoded
 * Bitmap. The show variants build on the shared options, which use the template placeholder for
 * both loading and error, and several clone them so that per-call changes leave the shared
 * instance as it was. Every ImageView method does nothing when the context is null.
 */
package com.telrovex.app.uitls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.telrovex.app.R;
import com.telrovex.app.base.PrintApplication;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class GlideUtils {
  /**
   * Shared defaults that are applied directly or cloned, depending on the method.
   */
  public static RequestOptions options = new RequestOptions()
          .error(R.drawable.bg_template_placeholder)
          .placeholder(R.drawable.bg_template_placeholder);

  public static void show(Context context, String url, int error, ImageView imageView) {
    if (context != null) {
      // SIZE_ORIGINAL loads the image at its own pixel size rather than the view's; only the error
      // drawable differs from the shared options.
      Glide.with(context).load(url)
              .apply(options.clone().error(error))
              .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
              .into(imageView);
    }
  }

  public static void show(Context context, String url, int placeHolder, int error, ImageView imageView) {
    if (context != null) {
      Glide.with(context).load(url)
              .apply(options.clone().error(error).placeholder(placeHolder))
              .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
              .into(imageView);
    }
  }

  public static void showCache(Context context, String url, ImageView imageView) {
    // These local options use the launcher icon instead of the template placeholder.
    RequestOptions options = new RequestOptions()
            .error(R.mipmap.ic_launcher)
            .placeholder(R.mipmap.ic_launcher);
    if (context != null) {
      // Loads through the application rather than the given context, so the request follows the
      // application's lifecycle instead of the caller's; the context is only checked for null.
      // DiskCacheStrategy.ALL keeps both the source and the resized result on disk.
      Glide.with(PrintApplication.getInstance())
              .load(url).diskCacheStrategy(DiskCacheStrategy.ALL).apply(options)
              .error(R.mipmap.ic_launcher).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
              .into(imageView);
    }
  }

  public static Bitmap loadBitmapFile(Context context, String url) {
    // Blocks the calling thread until Glide has the file in its cache, so call it off the main
    // thread. Returns null when the load fails or is interrupted, and decodeFile also gives null
    // for data it cannot decode.
    FutureTarget<File> future = Glide.with(context)
            .asFile()
            .load(url)
            .submit();
    try {
      File file = future.get();
      //此时传入file的绝对路径即可
      return BitmapFactory.decodeFile(file.getAbsolutePath());

    } catch (ExecutionException e) {
      e.printStackTrace();
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
    return null;
  }

  public static void show(Context context, String url, ImageView imageView) {
    if (context != null) {
      Glide.with(context).load(url)
              .apply(options)
              .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
              .into(imageView);
    }
  }

  public static void show(Context context, String url, ImageView imageView, int width, int height, int error, int placeHolder) {
    if (context != null) {
      // Uses a fixed target size instead of SIZE_ORIGINAL, with a per-call error and placeholder
      // set on a clone.
      Glide.with(context).load(url)
              .apply(options.clone().override(width, height).error(error).placeholder(placeHolder))
              .into(imageView);
    }
  }

  public static void show(Context context, String url, ImageView imageView, int width, int height) {
    if (context != null) {
      Glide.with(context).load(url)
              .apply(options.override(width, height))
              .into(imageView);
    }
  }
}
