/*
 * Renders a straight line element as a bitmap. init builds a bitmap whose long side is the line's
 * length and whose short side is the stroke thickness in pixels, draws one horizontal line through
 * its middle (dashed when lineType is 1), and keeps it in tempimg. draw rotates that bitmap by
 * rate on every paint and places it at left/top. rate swaps width and height around the centre
 * when the orientation moves between horizontal and vertical, and zoom changes only the length and
 * then calls init to rebuild the bitmap.
 */
package com.telrovex.app.view.stv2.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.PointF;

import com.telrovex.app.view.stv.core.Label;

public class LineFamilyElement extends FamilyElement {
    /**
     * Only the value 1 gets the dash effect in init; any other value draws a solid line.
     */
    public int lineType = 1; // 实线、虚线
    public float lineSpace = 1; // 虚线时：线与线的间距
    public float lineHeight = 0.3f; // 线宽  mm

    Bitmap img;
    Bitmap tempimg;

    public LineFamilyElement(Context context, float width, float height, Label preview) {
        super(context, preview);

        Title = "线属性";
        this.type = 6;

        this.width = getPixBymm(20);//默认长度20mm
    }


    @Override
    public void init() {
        super.init();
        float w, h;
        // When vertical, width holds the thickness and height the length, so the bitmap is still
        // built lying flat (length × thickness) and is turned upright in draw.
        if (rate == 90 || rate == 270) {
            width = getPixBymm(lineHeight);
            w = height;
            h = width;
        } else {
            w = width;
            h = getPixBymm(lineHeight);
            height = h;
        }
        // Math.max keeps each side at least 1 px, so a thickness that truncates to 0 still gives a
        // 1 px tall bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) w), Math.max(1, (int) h), Bitmap.Config.ARGB_8888);
        Canvas cv1 = new Canvas(bitmap);
        Paint p1 = new Paint();
        p1.setAntiAlias(true);
        p1.setColor(Color.BLACK);
        p1.setStrokeWidth(h);//画笔宽度
        p1.setStyle(Paint.Style.FILL);
        if (lineType == 1) {
            // Dash and gap lengths are both 8 × lineSpace times scale, with phase 1; e.g.
            // lineSpace 1 and scale 2 gives 16 px dashes and 16 px gaps.
            float s = 8 * lineSpace;
            s = s * scale;
            PathEffect effect2 = new DashPathEffect(new float[]{s, s, s, s}, 1);
            p1.setPathEffect(effect2);
        }
        cv1.drawLine(0, h / 2, w, h / 2, p1);
        tempimg = bitmap;

        // init passes the current rate, so the difference is 0 and nothing is swapped; the call
        // only records rate.
        rate(rate);
    }

    @Override
    public void rate(int rate) {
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
    public void zoom(float movex, float movey, float MAXX, float MAXY) {
        // Growing stops once the right edge reaches MAXX; shrinking is still allowed. Only the length
        // changes, clamped to 5–50 mm.
        if (this.isLock == 1 || (left + width >= MAXX && movex > 0)) return;
        // Only index 0 (the length limit) is used in both orientations; when vertical the length
        // lives in height, so movey drives it instead of movex.
        float min = getMinSizes()[0], max = getMaxSizes()[0];
        if (rate == 180 || rate == 0) {
            width += movex;
            if (width < min) {
                width = min;
            } else if (width > max) {
                width = max;
            }
        } else {
            height += movey;
            if (height < min) {
                height = min;
            } else if (height > max) {
                height = max;
            }
        }
        init();
    }

    @Override
    public void draw(Canvas canvas, boolean isPreview) {
        super.draw(canvas, isPreview);
        img = tempimg;
        Matrix matrix = new Matrix();
        // The rotation is redone from tempimg on every draw, so a new bitmap is allocated per
        // paint and rotations never build up.
        matrix.setRotate(rate, img.getWidth() / 2, img.getHeight() / 2);
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, false);
        canvas.drawBitmap(img, left, top, null);
        drawExpansionBitmap(canvas);
    }

    @Override
    public float[] getMinSizes() {
        float w = getPixBymm(5);
        float h = getPixBymm(0.3f);
        return new float[]{w, h};
    }

    @Override
    public float[] getMaxSizes() {
        float w = getPixBymm(50);
        float h = getPixBymm(3);
        return new float[]{w, h};
    }
}
