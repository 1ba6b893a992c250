/*
 * Draws frame shapes: rectangle, rounded rectangle, oval, circle or regular polygon, either
 * outlined or filled, and solid or dashed. init renders the shape into tempimg at the unrotated
 * size and then calls rate. rate rotates tempimg into img and, when the orientation crosses axes,
 * swaps width and height about the centre. draw stretches img into the current box, and zoom
 * leaves the sizing to the base class and then rebuilds through init.
 */
package com.telrovex.app.view.stv2.core2;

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

import com.telrovex.app.view.stv.core.Label;

public class RectFamilyElement extends FamilyElement {

    private static final String TAG = "rect";
    public int lineType = 1; // 矩形:0 圆角矩形:1 椭圆形:2 圆形:3 其他为多边形
    public float rectRound = 0.0f; // 圆角半径
    public int lineStyle = 0; // 实线:0 虚线:1
    public float lineSpace = 1; // 虚线时：线与线的间距
    public float lineStrokeWidth = 0.3f; // 框的线宽  mm
    public int numberEdges = 3; // 多边形边数
    public int fillRect = 0; // 框中是否填充 0不填充 1填充
    Bitmap img;
    Bitmap tempimg;

    public RectFamilyElement(Context context, float width, float height, Label preview) {
        super(context, preview);

        Title = "框属性";
        this.type = 7;

        this.width = width;
        this.height = height;
        // scale is used only for the corner radius, and init resets it to 1 while the element is
        // not shown.
        scale = preview.scale;
    }

    @Override
    public void init() {

        if (!isShow) {//如果不显示 则不进行任何缩放
            scale = 1;
        }

        float w = this.width, h = this.height;
        // At 90/270 the stored width and height are already swapped, so they are swapped back to
        // render the shape at its unrotated size.
        if (rate == 90 || rate == 270) {
            w = this.height;//圆角问题
            h = this.width;
        }
        // Sizes of zero or less are raised to 1 before the bitmap is created.
        w = w <= 0.0f ? 1.0f : w;
        h = h <= 0.0f ? 1.0f : h;
        Bitmap bitmap = Bitmap.createBitmap((int) w, (int) h, Bitmap.Config.ARGB_8888);
        Canvas cv1 = new Canvas(bitmap);
        float p1_stroke = getPixBymm(lineStrokeWidth);
        Paint p1 = new Paint();
        p1.setAntiAlias(true);
        float sw = p1_stroke;
        p1.setColor(Color.BLACK);
        p1.setStrokeWidth(sw);
        if (fillRect == 1) {
            p1.setStyle(Paint.Style.FILL);  //实心
        } else {
            p1.setStyle(Paint.Style.STROKE);//空心
        }
        if (lineStyle == 1) {//虚线
            // Dash length grows with bitmap width: lineSpace 1 and w 200 give 6 px dashes and 6 px
            // gaps.
            float s = (float) ((lineSpace * w) * .03);
            PathEffect effect = new DashPathEffect(new float[]{s, s, s, s}, 1);
            p1.setPathEffect(effect);
        }
        if (lineType == 0) {//矩形
            // The rect is inset by half the stroke, plus one pixel at the far edges, so the stroke
            // stays inside the bitmap instead of being clipped.
            cv1.drawRoundRect(new RectF(sw / 2, sw / 2, w - 1 - sw / 2, h - 1 - sw / 2), 0, 0, p1);
        } else if (lineType == 1) {//圆角
            cv1.drawRoundRect(new RectF(sw / 2, sw / 2, w - 1 - sw / 2, h - 1 - sw / 2), rectRound * scale, rectRound * scale, p1);
        } else if (lineType == 2) {//椭圆
            cv1.drawOval(new RectF(sw / 2, sw / 2, w - sw / 2, h - sw / 2), p1);
        } else if (lineType == 3) {//正圆
            int x = 0, y = 0;
            float max = (w > h) ? h : w;
            // The circle is centred, with radius equal to half the shorter side minus half the
            // stroke, so it fits inside the bitmap.
            cv1.drawCircle(w / 2.0f + x, h / 2.0f + y, (max - sw) / 2.0f, p1);
        } else {//多边形
            // min(width, height) equals min(w, h) because swapping does not change the minimum;
            // e.g. 100×80 with a 4 px stroke gives a circumradius of 36.
            float max = Math.min(width, height);
            drawMultShape(cv1, w, h, numberEdges, (max / 2) - sw, p1);
        }
        tempimg = bitmap;

        rate(rate);
    }

    //绘制多边形 (x,y)：画布宽高，radius：大圆半径，round：边数
    public void drawMultShape(Canvas canvas, float x, float y, int round, float radius, Paint paint) {
        // Fewer than three edges draw nothing, so the bitmap stays empty.
        if (round < 3) {
            return;
        }
        // The translation is left on the canvas; init does nothing with that canvas after this
        // call.
        canvas.translate(x / 2, y / 2);   //将原点移动到画布中心
        //使用path绘制路径
        Path path = new Path();
        // The loop runs round+1 times. The first vertex is at -90° (top centre), and each next one
        // is 360/round further clockwise on screen, the last landing back on the start; e.g. round
        // 3 gives -90°, 30°, 150°, 270°.
        for (int i = 0; i <= round; i++) {
            if (i == 0) {
                path.moveTo(cos(-90) * radius, sin(-90) * radius);//移动到起始点
            } else {
                float a = 360f / round * i;
                path.lineTo(cos(a - 90) * radius, sin(a - 90) * radius);
            }
        }
        path.close();//闭合
        canvas.drawPath(path, paint);
    }

    /**
     * 三角函数sin（0-360），该方法使用的的角度，而不是一般意义上的弧度
     */
    float sin(float number) {
        // Degrees are turned into radians before Math.sin; cos below does the same.
        double res = Math.sin(number * Math.PI / 180);
        return (float) res;
    }

    /**
     * 三角函数cos（0-360）,该方法使用的的角度，而不是一般意义上的弧度
     */
    float cos(float number) {
        double res = Math.cos(number * Math.PI / 180);
        return (float) res;
    }

    @Override
    public void rate(int rate) {
        // Rotation always starts from tempimg, so turns don't compound, but init must have filled
        // tempimg before rate is called.
        img = tempimg;
        Matrix matrix = new Matrix();
        matrix.setRotate(rate, img.getWidth() / 2, img.getHeight() / 2);
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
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
        // The base class applies the resize, and init then redraws the shape at the new size.
        super.zoom(movex, movey, MAXX, MAXY);
        init();
    }

    @Override
    public void draw(Canvas canvas, boolean isPreview) {
        super.draw(canvas, isPreview);
        // img already has the rotated proportions, so stretching it into width × height keeps the
        // shape's aspect.
        Rect src = new Rect(0, 0, img.getWidth(), img.getHeight());
        canvas.drawBitmap(img, src, new RectF(left, top, left + width, top + height), null);
        drawExpansionBitmap(canvas);
    }
}
