/*
 * Stand-in for Fresco's SimpleDraweeView (com.facebook.drawee.view): an ImageView that shows the
 * picture at a URI, loaded through Glide (the served image loader) instead of Fresco's pipeline.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

public class SimpleDraweeView extends AppCompatImageView {

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the picture at uri (http(s), file or content) into this view. */
    @Override
    public void setImageURI(Uri uri) {
        Glide.with(this).load(uri).into(this);
    }
}
