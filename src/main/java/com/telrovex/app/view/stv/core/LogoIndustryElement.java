/*
 * Shows an image element stretched into its box. Both constructors size the element and then call
 * init(), which calls rate(). rate() rebuilds img from tempBitmap, converts it to black and white
 * when isblack is 1, rotates it, and swaps width and height about the centre on a quarter-turn
 * change. draw() stretches img into left, top, width and height.
 */
package com.telrovex.app.view.stv.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ThumbnailUtils;

public class LogoIndustryElement extends IndustryElement {
    public int isscale = 1;

    public LogoIndustryElement(Context context, Bitmap tempBitmap, Label label) {
        super(context,label);
        Title = "Logo属性";
        type = 8;
        this.img = tempBitmap;
        this.tempBitmap = tempBitmap;
        // Without limits, the element takes the bitmap's pixel size.
        width = tempBitmap.getWidth();
        height = tempBitmap.getHeight();
        init();
    }

    /**
     *
     * @param maxWidth
     *            将对应最大的宽和高传递过来
     * @param maxHeight
     */
    public LogoIndustryElement(Context context, Bitmap tempBitmap, Label label,
                               float maxWidth, float maxHeight) {
        super(context,label);
        Title = "Logo属性";
        type = 8;
        this.img = tempBitmap;
        this.tempBitmap = tempBitmap;
        // Fits the bitmap's aspect ratio to the tighter of maxWidth and maxHeight, then halves the
        // result. For a 200×100 bitmap in a 400×400 box, avgH is 2 and avgV is 4, so width = 200
        // and height = 100 × 2 / 2 = 100.
        float avgH = maxWidth / tempBitmap.getWidth();
        float avgV = maxHeight / tempBitmap.getHeight();
        if (avgH > avgV) {
            width = tempBitmap.getWidth() * avgV / 2;
            height = maxHeight / 2;
        } else {
            width = maxWidth / 2;
            height = tempBitmap.getHeight() * avgH / 2;
        }
        // Each side is then raised to the 3 mm floor from getMinSizes.
        float[] minSizes = getMinSizes();
        width = Math.max(width, minSizes[0]);
        height = Math.max(height, minSizes[1]);
        init();
    }


    public Bitmap img;
    /**
     * 转黑白二值图
     *
     */
    Bitmap convertToBMW(Bitmap createBitmap, int w, int h) {
        // Computes each pixel's luminance as 0.3 R + 0.59 G + 0.11 B and writes an opaque grey of
        // either 255 or 0.
        int width = createBitmap.getWidth(); // 获取位图的宽
        int height = createBitmap.getHeight(); // 获取位图的高
        int[] pixels = new int[width * height]; // 通过位图的大小创建像素点数组
        createBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int alpha = 0xFF << 24;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int grey = pixels[width * i + j];
                int alp = Color.alpha(grey);// alpha分量
                int red = Color.red(grey);
                int green = Color.green(grey);
                int blue = Color.blue(grey);
                grey = (int) ((float) red * 0.3 + (float) green * 0.59 + (float) blue * 0.11);
                // A pixel gets 255 when its luminance is 0 and its alpha is above 1. It also gets
                // 255 when it is not fully transparent black and its luminance is at most 192. For
                // example, opaque grey 100 gives 255, while opaque 230 and transparent black both
                // give 0.
                if ((alp > 1 &&grey == 0 )|| (!(alp == 0 && grey == 0) && grey <=192)) {
                    grey = 255;
                } else {
                    grey = 0;
                }
                grey = alpha | (grey << 16) | (grey << 8) | grey;
                pixels[width * i + j] = grey;
            }
        }
        // The result is stored as ARGB_4444 and then sized to w × h by
        // ThumbnailUtils.extractThumbnail; rate() passes the source size.
        Bitmap newBmp = Bitmap.createBitmap(width > 0 ? width : 1, height > 0 ? height : 1, Bitmap.Config.ARGB_4444);
        newBmp.setPixels(pixels, 0, width, 0, 0, newBmp.getWidth(),
                newBmp.getHeight());
        newBmp = ThumbnailUtils.extractThumbnail(newBmp, w, h);
        return newBmp;
    }
    @Override
    public void init() {
        super.init();
        rate(rate);
    }

    @Override
    public void zoom(float startDeltX, float startDeltY, float deltaDistanceX,
                     float deltaDistanceY) {
        super.zoom(startDeltX, startDeltY, deltaDistanceX, deltaDistanceY);
    }

    @Override
    public void rate(int rate) {
        // Starting from tempBitmap on every call keeps conversions and rotations from stacking.
        img = tempBitmap;
        if (isblack == 1) {
            int h = img.getHeight();
            int w = img.getWidth();
            img = convertToBMW(img, w, h);
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(rate, img.getWidth() / 2, img.getHeight() / 2);
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(),
                matrix, true);
        // Uses the same centre-keeping swap as the line element, compared against the old rate
        // before this.rate is overwritten.
        int dValue = Math.abs(rate - this.rate);
        if (dValue == 90 || dValue == 270) {
            PointF cp = new PointF(left + width / 2, top + height / 2);
            float temp = width;
            width = height;
            height = temp;
            left = cp.x - width / 2;
            top = cp.y - height / 2;
        }
        this.rate = rate;
    }

    @Override
    public void draw(Canvas canvas, boolean edit) {

        // The whole of img is scaled independently on each axis to fill the element's box.
        Rect mSrcRect = new Rect(0, 0, img.getWidth(), img.getHeight());
        RectF mDestRect = new RectF(left, top, (left + width),
                (top + height));
        canvas.drawBitmap(img, mSrcRect, mDestRect, null);
        super.draw(canvas, edit);
    }

    @Override
    public float[] getMinSizes() {
        // Sets a 3 mm floor on both sides, which the limited constructor also applies.
        return new float[]{getPixBymm(3), getPixBymm(3)};
    }

    @Override
    protected boolean isLockScale() {
        return false;
    }

}
