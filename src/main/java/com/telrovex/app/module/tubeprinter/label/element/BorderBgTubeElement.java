/*
 * Holds a border image (type 16) in both img and tempBitmap, along with its image URL. Its size,
 * hit test and drawing do nothing: width and height start at zero whatever is passed, the
 * scale-icon test always returns false, and both draw methods paint nothing.
 */
package com.telrovex.app.module.tubeprinter.label.element;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;

import java.io.Serializable;

public class BorderBgTubeElement extends TubeElement implements Serializable
{
    public Bitmap img;

    public BorderBgTubeElement(Context context,Bitmap img, String imageUrlString, float width, float height, TubeLabel lb){
        super(context,lb);
        this.Title = "边框图片属性";
        this.type = 16;
        this.img = img;
        this.imageUrlString  = imageUrlString;
        tempBitmap = img;
        // The width and height arguments are ignored, so the box starts zero-sized.
        this.width = 0;
        this.height = 0;
        if(img!=null) {
            this.img = img;
            tempBitmap = img;
        }
    }
    @Override
    public boolean isClickScaleIconRectF(float downX, float downY) {
        return false;
    }

    void downloadImage(Context context, final String imageUrlString) {

    }

    @Override
    public void draw(Canvas canvas) {

    }

    @Override
    public void draw(Canvas canvas, boolean isgray) {

    }
}
