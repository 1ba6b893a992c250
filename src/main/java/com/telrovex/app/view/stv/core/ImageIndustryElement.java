/*
 * Places a bitmap on the label, kept in `tempBitmap` as the source that every rotation starts
 * from. `rate` rebuilds `img` from that source, optionally converting it to black and white,
 * rotates it, and on quarter turns swaps width and height about the element's centre. `draw`
 * scales `img` to the current size on every call and shows a dithered grey preview while editing
 * in non-black mode.
 */
package com.telrovex.app.view.stv.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.telrovex.app.R;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.sdk.utils.LogUtils;

public class ImageIndustryElement extends IndustryElement {

    public int isscale = 1;
    /**
     * Returned by `isLockScale`, so resizing keeps the aspect ratio while true.
     */
    public boolean isLockRatio = true;
    public Bitmap img;

    public ImageIndustryElement(Context context, Bitmap img, float width, float height, Label lb) {
        super(context, lb);
        Title = "图片属性";
        type = 4;
        this.img = img;
        tempBitmap = img;
        this.width = width;
        this.height = height;
        init();
    }

    /**
     * Fits the image inside the default box keeping its ratio, halves it, then enforces the
     * minimum size. Example: box 400 by 200 with a 100 by 100 image gives rateW 4 and rateH 2;
     * height limits the fit, so the result is 100 by 100.
     */
    public ImageIndustryElement(Context context, Bitmap img, Label lb, float defaultWidth, float defaultHeight) {
        super(context, lb);
        Title = "图片属性";
        type = 4;
        this.img = img;
        tempBitmap = img;
        float rateW = defaultWidth / (float) img.getWidth();
        float rateH = defaultHeight / (float) img.getHeight();
        if (rateW > rateH) {
            width = ((float) img.getWidth() * rateH) / 2.0f;
            height = defaultHeight / 2.0f;
        } else {
            width = defaultWidth / 2.0f;
            height = ((float) img.getHeight() * rateW) / 2.0f;
        }
        float[] minSizes = getMinSizes();
        width = Math.max(width, minSizes[0]);
        height = Math.max(height, minSizes[1]);
        init();
    }

    @Override
    public void init() {
        super.init();

        // Calling with the current angle rebuilds `img` from the source without swapping the size,
        // because the angle difference is 0.
        rate(rate);
    }

    @Override
    public void zoom(float marginLeft, float marginTop, float width, float height) {
        super.zoom(marginLeft, marginTop, width, height);
    }

    @Override
    public void rate(int rate) {
        // Starting from the untouched source each time keeps rotations and black-and-white
        // conversions from piling onto an already processed image.
        if (tempBitmap != null) {
            img = tempBitmap;
        }
        // With no bitmap at all, the app's launcher icon is used so the later steps always have an
        // image.
        if (img == null) {
            LogUtils.e("   _context     " + _context);
            img = BitmapFactory.decodeResource(PrintApplication.getInstance().getResources(), R.mipmap.ic_launcher);
        }
        if (isblack == 1) {
            img = BitmapUtils.convertToBMW(img, img.getWidth(), img.getHeight(), grayYZ);
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(rate, img.getWidth() / 2, img.getHeight() / 2);
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
        int temp = Math.abs(rate - this.rate);
        // Only a difference of exactly 90 or 270 swaps the size. The centre stays fixed: left 10,
        // top 20, 100 by 40 (centre 60, 40) becomes 40 by 100 at left 40, top -10.
        switch (temp) {
            case 90:
            case 270:
                PointF p = new PointF();
                p.x = left + width / 2.0f;
                p.y = top + height / 2.0f;
                float oldWidth = width;
                width = height;
                height = oldWidth;
                left = p.x - width / 2.0f;
                top = p.y - height / 2.0f;
                break;
        }
        this.rate = rate;
    }

    @Override
    protected boolean isLockScale() {
        return isLockRatio;
    }

    @Override
    public void draw(Canvas canvas, boolean isEditing) {
        // A copy scaled to the current size is drawn on every draw, so img keeps its full
        // resolution for later draws.
        Bitmap scaled = BitmapUtils.scaleMatrix(img, (int) width, (int) height);
        Rect srcRect = new Rect(0, 0, scaled.getWidth(), scaled.getHeight());
        RectF dstRect = new RectF(left, top, left + width, top + height);
        // Grey dither is applied only to the preview drawn while editing in non-black mode; `img`
        // itself is not changed.
        if (isblack == 0 && isEditing) {
            canvas.drawBitmap(BitmapUtils.convertGreyImgByDither(scaled), srcRect, dstRect, null);
        } else {
            canvas.drawBitmap(scaled, srcRect, new RectF(left, top, left + width, top + height), null);
        }
        super.draw(canvas, isEditing);
    }

    @Override
    public float[] getMinSizes() {
        return new float[]{getPixBymm(3), getPixBymm(3)};
    }
}
