/*
 * Draws a frame shape into a bitmap: rectangle, rounded rectangle, ellipse, circle or regular
 * polygon, solid or dashed, hollow or filled. `init()` paints the shape unrotated into `tempimg`
 * and then calls `rate` with the current angle. `rate` makes `img`, a rotated copy, and swaps the
 * box around its centre at quarter turns. `draw` stretches `img` into
 * `left`/`top`/`width`/`height`, so `init()` must have run before the first draw. Stroke widths
 * and dash lengths go through `LabelViewConfig.getPx` at the label's scale.
 */
package com.telrovex.app.module.tubeprinter.label.element;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;

import java.io.Serializable;

public class RectTubeElement extends TubeElement implements Serializable {

    /**
     * Rotated bitmap that `draw` reads. It is set only by `rate`, which needs `tempimg` from
     * `init()`.
     */
    public Bitmap img;

    public RectTubeElement(Context context, float width, float height, TubeLabel lb) {
        super(context, lb);
        Title = "框属性";
        type = 7;
        this.width = width;
        this.height = height;
        // `scale` feeds only the corner radius in `init()`, and `init()` resets it to 1 when the
        // element is not shown.
        scale = lb.scale;
    }

    @Override
    public void init() {
        if (!isShow) {
            this.scale = 1f;
        }

        // `width` and `height` describe the box as rotated. The shape is drawn unrotated, so the
        // two are swapped back at exactly 90 or 270 degrees.
        float tmpW = width;
        float tmpH = height;
        if (rate == 90 || rate == 270) {
            tmpW = height;
            tmpH = width;
        }

        // Each side is kept at least 1 pixel, because a bitmap cannot be created with a zero or
        // negative size.
        if (tmpW <= 0) {
            tmpW = 1;
        }
        if (tmpH <= 0) {
            tmpH = 1;
        }
        Bitmap bm = Bitmap.createBitmap((int) tmpW, (int) tmpH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        float spaceEx = 0;
        float strokeWidth = LabelViewConfig.getPx(lineStrokeWidth, lb.scale);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(strokeWidth);
        if (fillRect == 1) {
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
        }

        if (lineStyle == 1) {
            // lineSpace默认值是1
            float dashSpace = LabelViewConfig.getPx(lineSpace, lb.scale);
            // Dash and gap are both `dashSpace` long, with a phase of 1.
            paint.setPathEffect(new DashPathEffect(new float[]{dashSpace, dashSpace, dashSpace, dashSpace}, 1));
        }

        if (lineType == 0) {
            // The rectangle is inset by half the stroke so the centred stroke stays inside the
            // bitmap. It also ends 1 pixel short on the right and bottom.
            RectF rect = new RectF(strokeWidth / 2, strokeWidth / 2, tmpW - 1 - strokeWidth / 2, tmpH - 1 - strokeWidth / 2);
            canvas.drawRoundRect(rect, 0, 0, paint);
        } else if (lineType == 1) {// 圆角
            RectF rect = new RectF(strokeWidth / 2, strokeWidth / 2, tmpW - 1 - strokeWidth / 2, tmpH - 1 - strokeWidth / 2);
            canvas.drawRoundRect(rect, rectRound * scale, rectRound * scale, paint);
        } else if (lineType == 2) {// 椭圆
            RectF rect = new RectF(strokeWidth / 2, strokeWidth / 2, tmpW - strokeWidth / 2, tmpH - strokeWidth / 2);
            canvas.drawOval(rect, paint);
        } else if (lineType == 3) {// 圆形
            // `spaceEx` is 0, so the circle sits at the bitmap centre with a diameter of the
            // shorter side minus the stroke. For example, 100x60 with a 4 px stroke gives radius
            // 28 at (50, 30).
            float cx = tmpW / 2 + spaceEx / 2;
            float cy = tmpH / 2 + spaceEx / 2;
            float sr = (tmpW - spaceEx) > (tmpH - spaceEx) ? (tmpH - spaceEx) : (tmpW - spaceEx);
            float radius = (sr - strokeWidth) / 2;
            canvas.drawCircle(cx, cy, radius, paint);
        } else {// 多边形，边数为numberEdges（N大于等于3）
            // Using `width` and `height` here is fine, because their minimum does not change when
            // they are swapped.
            drawMultShape(canvas, tmpW, tmpH, numberEdges, Math.min(width, height) / 2 - strokeWidth, paint);
        }
        // Keeping the unrotated drawing lets `rate` rebuild `img` from scratch. Calling it with
        // the same angle rotates the drawing without swapping the box, since the difference is 0.
        tempimg = bm;
        rate(rate);
    }

    /**
     * Moves the canvas origin to the centre and places the first vertex straight up at -90
     * degrees, then one vertex every 360/edgeNum degrees. With 4 edges, vertices fall at -90, 0,
     * 90 and 180, which gives a diamond. The loop runs to `edgeNum` inclusive, so the last point
     * repeats the first. Fewer than 3 edges draws nothing. The radius is raised to at least the
     * stroke width.
     */
    public void drawMultShape(Canvas canvas, float w, float h, int edgeNum, float radius, Paint paint) {
        if (edgeNum < 3) {
            return;
        }
        radius = Math.max(radius, LabelViewConfig.getPx(lineStrokeWidth, lb.scale));
        canvas.translate(w / 2, h / 2);
        Path path = new Path();
        float sob = 360f / edgeNum;
        float k = -90;
        for (int i = 0; i <= edgeNum; i++) {
            if (i == 0) {
                path.moveTo(cos(k) * radius, sin(k) * radius);
            } else {
                k = -90 + sob * i;
                path.lineTo(cos(k) * radius, sin(k) * radius);
            }
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * sin 函数
     *
     * @param angle 角度，非弧度
     * @return
     */
    float sin(float angle) {
        return (float) Math.sin(angle * Math.PI / 180);
    }

    float cos(float angle) {
        return (float) Math.cos(angle * Math.PI / 180);
    }

    public Bitmap tempimg;

    @Override
    public void rate(int value) {
        PointF p;
        // Each call starts again from `tempimg`, so rotations never stack. It requires `init()` to
        // have set `tempimg`.
        img = tempimg;
        Matrix matrix = new Matrix();
        matrix.setRotate(value, img.getWidth() / 2, img.getHeight() / 2);
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);

        // Only a change of exactly 90 or 270 degrees swaps the box, keeping its centre. For
        // example, left 10, top 20, 100x40 has centre (60, 40) and becomes left 40, top -10,
        // 40x100.
        int r = Math.abs(value - rate);
        if (r == 90 || r == 270) {
            p = new PointF(left + width / 2, top + height / 2);
            float temp = width;
            width = height;
            height = temp;
            left = p.x - width / 2;
            top = p.y - height / 2;
        }
        rate = value;
    }

    @Override
    public void zoom(float last_x, float last_y, float cur_x, float cur_y) {
        zoomType = 0;
        super.zoom(last_x, last_y, cur_x, cur_y);
    }

    public int lineType = 1;//框类型：0:直角,1:圆角,2:椭圆,3:圆形,其他:多边形
    public float rectRound = 0;//圆角半径
    public int numberEdges = 3;//多边形边数
    public int lineStyle = 0;//0:实线,1:虚线
    public float lineSpace = 1;// 虚线间隔
    public float lineStrokeWidth = 0.3f;//虚线或实线线宽
    public int fillRect = 0; // 0:空心, 1:实心

    @Override
    public void draw(Canvas canvas, boolean isFrocePrint) {
        // Stretches the rotated bitmap over the current box, so a resize scales the old drawing
        // until `init()` runs again.
        Rect src = new Rect(0, 0, img.getWidth(), img.getHeight());
        RectF dst = new RectF(
                left,
                top,
                left + width,
                top + height);
        canvas.drawBitmap(img, src, dst, null);
        super.draw(canvas, isFrocePrint);
    }

    public static final float LINE_SIZE_MIN = 0.3f;

    public static final int LINE_SIZE_MAX = 3;

    public static final int ROUND_DIAMETER = 15;
    public static final int ROUND_DIAMETER_MAX = 50;
    public static final int ROUND_DIAMETER_MIN = 5;

    public static final int RECTANGLE_LENGTH = 15;
    public static final int RECTANGLE_LENGTH_MAX = 50;
    public static final int RECTANGLE_LENGTH_MIN = 5;

    public static final int POLYGON_SIDE_MAX = 10;
    public static final int POLYGON_SIDE_MIN = 3;
}
