/*
 * Frame-image element of type 16 that stores the given bitmap in img and tempBitmap and the URL in
 * imageUrlString, with a zero-sized box.
 */
package com.telrovex.app.view.stv2.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.telrovex.app.view.stv.core.Label;


public class ImageFrameFamily extends FamilyElement {

    public ImageFrameFamily(Context context, Bitmap bmp, String imgurl, Label lb) {
        super(context, lb);
        Title = "边框图片属性";
        type = 16;
        img = bmp;
        imageUrlString = imgurl;
        tempBitmap = bmp;
        width = 0;
        height = 0;
        // A null bmp leaves img and tempBitmap null, because the earlier assignments already used
        // bmp.
        if(bmp != null) {
            img = bmp;
            tempBitmap = bmp;
        }
    }


    void downloadImage(final Context context, String imageUrl) {
    }
    public Bitmap img;


    @Override
    public void draw(Canvas canvas) {
    }
}
