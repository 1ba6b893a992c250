/*
 * Draws a frame shape (plain or rounded rectangle, oval, circle or regular polygon) into an
 * offscreen bitmap in the element's unrotated orientation, then rotates that bitmap and stretches
 * it into the element's bounds. init builds the shape into tempimg and ends by calling rate, which
 * produces the rotated img that draw paints, so init has to run before the first draw. zoom lets
 * the superclass update the bounds and then rebuilds through init. rate also swaps width and
 * height about the element's centre on a quarter turn.
 */
package com.telrovex.app.view.stv.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

public class RectIndustryElement extends IndustryElement {
    /**
     * Shape selector used by init: 0 square corners, 1 corners of rectRound, 2 oval, 3 circle, any
     * other value a polygon with numberEdges sides.
     */
    public int lineType = 1;
    public float rectRound = 0;
    /**
     * A value of 1 dashes the outline, with dash and gap both lineSpace times renderScale.
     */
    public int lineStyle = 0;
    public float lineSpace = 10;
    public float lineStrokeWidth = 0.3f;
    public int numberEdges = 3;
    /**
     * A value of 1 fills the shape; any other value strokes its outline.
     */
    public int fillRect = 0;
    private static final String TAG = "rect";

    Bitmap tempimg;
    Bitmap img;

    public RectIndustryElement(Context context, float w, float h, Label lb) {
        super(context, lb);
        this.Title = "框属性";
        this.type = 7;
        this.width = w;
        this.height = h;
        this.scale = lb.scale;
    }

    /**
     * Takes half the given size and clamps it to a 2:1 box with a minimum height; e.g. 400x100
     * gives 200x50, width is capped to 100, then height becomes max(50, minimum) and width twice
     * that.
     */
    public RectIndustryElement(Context context, Label lb, float w, float h) {
        super(context, lb);
        this.Title = "框属性";
        this.type = 7;
        this.width = w / 2;
        this.height = h / 2;
        if (width > 2 * height) {
            width = 2 * height;
        } else {
            height = width / 2;
        }
        height = Math.max(height, getMinSizes()[1]);
        width = 2 * height;
        scale = lb.scale;
    }

    @Override
    public void init() {
        // A hidden element is drawn at scale 1, so stroke and corner radius are not scaled.
        if(!isShow) {
            scale = 1;
        }

        float w = width, h = height;
        // Stored width and height are already swapped at 90 or 270, so they are swapped back
        // because the shape is drawn unrotated and rotated later.
        if (rate == 90 || rate == 270) {
            w = height;
            h = width;
        }
        if (w < 1) {
            w = 1;
        }
        if (h < 1) {
            h = 1;
        }
        Bitmap bm = Bitmap.createBitmap((int) w, (int) h, Bitmap.Config.ARGB_8888);  //创建一个空白bitmap
        Canvas canvas = new Canvas(bm);

        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.BLACK);

        // Stroke width rounded, then bumped to an even number so half of it is whole; e.g. 0.3*8*1
        // = 2.4 gives 2, and with scale 2, 4.8 gives 5, bumped to 6.
        float strokeWidth = (float) Math.rint(this.lineStrokeWidth * 8 * scale);
        if (strokeWidth % 2 != 0) {
            strokeWidth += 1;
        }

        // The shape is inset by half the stroke so the line stays inside the bitmap.
        float offset = strokeWidth / 2;

        RectF rectF;
        mPaint.setStrokeWidth(strokeWidth);
        if (fillRect == 1) {
            mPaint.setStyle(Paint.Style.FILL);
        } else {
            mPaint.setStyle(Paint.Style.STROKE);
        }
        if (lineStyle == 1) {
            PathEffect effect = new DashPathEffect(new float[]{lineSpace * renderScale, lineSpace * renderScale, lineSpace * renderScale, lineSpace * renderScale}, 1);
            mPaint.setPathEffect(effect);
        }

        if (lineType == 0) {
            rectF = new RectF(offset, offset, w - offset, h - offset);
            canvas.drawRoundRect(rectF, 0, 0, mPaint);
        } else if (lineType == 1) {
            rectF = new RectF(offset, offset, w - offset, h - offset);
            canvas.drawRoundRect(rectF, this.rectRound*scale, this.rectRound*scale, mPaint);
        } else if (lineType == 2){
            rectF = new RectF(offset, offset, w - offset, h - offset);
            canvas.drawOval(rectF, mPaint);
        }else if (lineType==3){
            float left=0;
            float top=0;
            float xCenter=left+ w/2;
            float yCenter=top+h/2;
            // Both arguments reduce to the shorter side; the stroke is removed before halving so
            // the circle's outline fits.
            float radius=Math.min(w > h ? h : w, h > w ? w : h);
            canvas.drawCircle(xCenter,yCenter,(radius-strokeWidth)/2,mPaint);
        }else {
            // The polygon radius uses the stored width and height, not the swapped w and h: half
            // the shorter side minus a full stroke.
            float w1 = this.width;
            float h1 = this.height;
            float smallWidth = w1 > h1 ? h1 : w1;
            smallWidth /= 2;
            smallWidth -= strokeWidth;

            drawMultShape(canvas, w, h, numberEdges,smallWidth,mPaint);
        }

        tempimg = bm;
        // Passing the current angle gives a difference of 0, so this only rotates the new bitmap
        // without swapping the size.
        rate(rate);
    }

    /**
     * Moves the canvas origin to the centre, which changes the passed canvas, and traces target
     * vertices starting straight up; e.g. target 4 visits -90, 0, 90, 180 and 270 degrees, the
     * last returning to the first. Fewer than 3 sides draws nothing.
     */
    public void drawMultShape(Canvas canvas, float width, float height, int target, float radius,Paint mPaint) {
        if (target < 3) {// 小于三角形,不画
            return;
        }
        canvas.translate(width / 2, height / 2); // 平移坐标系
        final Path path = new Path();

        for (int i = 0; i <= target; ++i) {
            if (i == 0) {
                path.moveTo(cos(-90) * radius, sin(-90) * radius);
            } else {
                float angle = 360 / (float) target * i - 90;
                path.lineTo(cos(angle) * radius, sin(angle) * radius);
            }
        }
        path.close();
        canvas.drawPath(path, mPaint);
    }

    /**
     * Degree-based helpers for the polygon vertices.
     */
    float sin(float angle) {
        return (float) Math.sin(Math.PI * angle / 180);
    }

    float cos(float angle) {
        return (float) Math.cos(Math.PI * angle / 180);
    }

    @Override
    public void rate(int rate) {
        // Rotates tempimg about its centre; createBitmap with the matrix grows the result to hold
        // the turned image. A difference of 90 or 270 from the old angle swaps width and height
        // around the same centre, e.g. 0 to 90.
        img = tempimg;
        Matrix matrix = new Matrix();//  矩阵旋转参数
        matrix.setRotate(rate, img.getWidth() / 2, img.getHeight() / 2);

        Bitmap temp = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);//生成一张新的图
        img = temp;

        int delta = Math.abs(rate - this.rate);
        if (delta == 90 || delta == 270) {
            PointF center = new PointF(left + width / 2, top + height / 2);
            float temp1 = width;
            width = height;
            height = temp1;
            left = center.x - width / 2;
            top = center.y - height / 2;
        }
        this.rate = rate;
    }


    @Override
    public void zoom(float left, float top, float width, float height) {
        super.zoom(left, top, width, height);
        init();
    }

    @Override
    public void draw(Canvas canvas, boolean isMove) {
        // Stretches the whole rotated bitmap to the current bounds, then defers to the superclass.
        Rect sourceRect = new Rect(0, 0, img.getWidth(), img.getHeight());//  原图src
        canvas.drawBitmap(img, sourceRect, new RectF(left, top, left + width, top + height), null);

        super.draw(canvas, isMove);
    }
}
