/*
 * Shows an image element. The source bitmap is kept in tempBitmap, and rate rebuilds img from it,
 * first inverting it with BitmapUtils.convertAntWhite when isAntiWhite is set, then rotating it
 * about its centre. draw fits img inside the element box with its aspect ratio kept, centres it,
 * and converts it to grayscale when inverted or when not drawing a preview.
 */
package com.telrovex.app.view.stv2.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.view.stv.core.Label;

public class LogoFamilyElement extends FamilyElement {
    public Bitmap img;

    public LogoFamilyElement(Context context, Bitmap bitmap, float w, float h, String imgUrl, Label preview) {
        super(context, preview);

        Title = "图片属性";
        this.type = 8;

        width = w;
        height = h;
        imageUrlString = imgUrl;

        img = bitmap;
        tempBitmap = img;
        // This constructor calls rate directly instead of init, so super.init does not run for it.
        rate(rate);
    }

    public LogoFamilyElement(Context context, Bitmap bitmap, float w, float h, Label preview) {
        super(context, preview);
        Title = "图片属性";
        this.type = 8;
        img = bitmap;
        tempBitmap = img;
        width = w;
        height = h;
        init();
    }

    @Override
    public void init() {
        super.init();
        rate(rate);
    }

    @Override
    public void rate(int rate) {
        // Starting again from tempBitmap each time means repeated rotations or inversion toggles
        // are applied to the source, not to an already processed image.
        img = tempBitmap;
        if (img == null) {
            return;
        }
        if (isAntiWhite) {
            img = BitmapUtils.convertAntWhite(img);
        }
        // 旋转
        Matrix matrix = new Matrix();
        matrix.setRotate(rate, img.getWidth() / 2, img.getHeight() / 2);
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
        // The box is swapped about its centre only when the orientation crosses axes; e.g. 0→90 or
        // 90→0 swaps, 0→180 does not.
        int differ = Math.abs(rate - this.rate);
        if (differ == 90 || differ == 270) {
            PointF point = new PointF(left + width / 2, top + height / 2);
            float temp = width;
            width = height;
            height = temp;
            left = point.x - width / 2;
            top = point.y - height / 2;
        }
        this.rate = rate;
    }

    @Override
    protected boolean isLockScale() {
        return true;
    }

    @Override
    public void draw(Canvas canvas, boolean isPreview) {
        super.draw(canvas, isPreview);
        // ratio is the larger shrink factor, so the image fits both ways; e.g. a 400×200 image in
        // a 100×100 box gives ratio 4, drawn at 100×50 with dy 25 to centre it vertically.
        float ratio = Math.max(img.getWidth() / width, img.getHeight() / height);
        float w = img.getWidth() / ratio, h = img.getHeight() / ratio;
        Bitmap bitmap = BitmapUtils.scaleMatrix(img, w, h);
        float dx = (width - w) / 2, dy = (height - h) / 2;
        if (isAntiWhite || !isPreview) {
            bitmap = BitmapUtils.toGrayscale(bitmap);
        }
        canvas.drawBitmap(bitmap, left + dx, top + dy, null);
        drawExpansionBitmap(canvas);
    }
}
