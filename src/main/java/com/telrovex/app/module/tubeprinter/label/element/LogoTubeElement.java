/*
 * Places a logo bitmap (type 8) on the label. rate() rebuilds img from tempBitmap, passing it
 * through convertAntWhite when isAntiWhite is set. It then rotates img about its centre and, for
 * quarter turns, swaps the box around its centre. draw() fits img inside the box keeping its
 * aspect ratio, centres it and paints it, converting it to grayscale in some modes. The
 * constructor taking a URL stores the URL but draws from the given bitmap.
 */
package com.telrovex.app.module.tubeprinter.label.element;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;
import com.telrovex.app.uitls.BitmapUtils;

import java.io.Serializable;

public class LogoTubeElement extends TubeElement implements Serializable
{
    public Bitmap img;

    public LogoTubeElement(Context context, Bitmap img, float width, float height, String imageUrlString, TubeLabel lb)
    {
        super(context,lb);
        this.Title = "图片属性";
        this.type = 8;
        this.width = width;
        this.height = height;
        this.imageUrlString  = imageUrlString;
        this.img = img;
        tempBitmap = img;
        // This constructor calls rate() directly rather than init(), so the base init() is
        // skipped.
        rate(rate);


    }

    public LogoTubeElement(Context context, Bitmap img, float width, float height, TubeLabel lb){
        super(context,lb);
        this.Title = "图片属性";
        this.type = 8;
        this.img = img;
        tempBitmap = img;
        this.width = width;
        this.height = height;
        init();
    }

    @Override
    public void init() {
        super.init();
        rate(rate);
    }

    public void rate(int rate)
    {
        img = tempBitmap;
        // With no bitmap, img stays null and neither the box nor the rate changes.
        if (img==null)
            return;

        if (isAntiWhite) {
            img = BitmapUtils.convertAntWhite(img);
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(rate,img.getWidth()/2,img.getHeight()/2);
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix,true);
        if (Math.abs(rate-this.rate)==90||Math.abs(rate-this.rate)==270) {
            PointF center = new PointF(left + (width / 2), top + (height / 2));

            float temp = width;
            width = height;
            height = temp;

            left = center.x - (width / 2);
            top = center.y - (height / 2);
        }
        this.rate = rate;
    }

    @Override
    public void draw(Canvas canvas,boolean isGrey)
    {
        // The larger ratio shrinks the image to fit inside the box. A 200x100 image in a 50x50 box
        // gives scale 4, a 50x25 result, and a 12.5 px vertical offset to centre it.
        float scale = Math.max(img.getWidth() / width, img.getHeight() / height);
        float targetWidth = img.getWidth()/scale;
        float targetHeight = img.getHeight()/scale;
        Bitmap tailorBit = BitmapUtils.scaleMatrix(img,targetWidth, targetHeight);
        float translationX = (width-targetWidth)/2;
        float translationY = (height-targetHeight)/2;
        if (isAntiWhite||!isGrey) {
            tailorBit = BitmapUtils.toGrayscale(tailorBit);
        }
        canvas.drawBitmap(tailorBit, left + translationX, top + translationY, null);
        super.draw(canvas,isGrey);
    }

}
