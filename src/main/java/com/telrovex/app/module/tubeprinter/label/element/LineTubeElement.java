/*
 * Draws a straight rule (type 6), solid or dashed. Its thickness is the height at 0/180 and the
 * width at 90/270, and its length is the other side. init() renders an unrotated horizontal line
 * into tempimg, and draw() rotates a fresh copy of it by rate each time and paints it at left/top.
 * rate() only swaps the box about its centre for quarter turns, so any size change needs init()
 * afterwards to refresh the bitmap. zoom() changes the length along the current axis, clamps it
 * between 2 mm and LINE_LENGTH_MAX mm, then re-runs init().
 */
package com.telrovex.app.module.tubeprinter.label.element;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;
import com.telrovex.sdk.utils.LogUtils;

import java.io.Serializable;

public class LineTubeElement extends TubeElement implements Serializable
{
    public static final int LINE_LENGTH_MIN = 5;
    public static final int LINE_DASH_MIN = 1;
    public static final int LINE_DASH_MAX = 30;
    /**
     * LINE_LENGTH_MAX goes through getPixBymm in getMaxSizes, so it is a length in millimetres.
     */
    public static final int LINE_LENGTH_MAX = 50;
    public static final float LINE_SIZE_MIN = 0.3f;
    public static final int LINE_SIZE_MAX = 3;
    public static final int LINE_LENGTH = 15;
    /**
     * tempimg holds the unrotated rendering from init(); img is the rotated copy rebuilt in each
     * draw().
     */
    public Bitmap img,tempimg;
    /**
     * A value of 1 draws a dash pattern; any other value draws a solid line.
     */
    public int lineType = 0;
    /**
     * Dash and gap length in millimetres; init() caps it at LINE_DASH_MAX before converting it to
     * pixels.
     */
    public int lineSpace = 1;

    public LineTubeElement(Context context, float width, float height, TubeLabel lb)
    {
        super(context,lb);
        this.Title = "线属性";
        this.type = 6;
        this.width = width;
        this.height = height;
        this.rate = rate;
    }

    /**
     * Sets the thickness in millimetres on the side across the line: height at 0/180, width at
     * 90/270. The bitmap keeps its old size until init() runs again.
     */
    public void setLineSize(float mm)
    {
        float px = LabelViewConfig.getPx(mm,lb.scale);
        if (rate != 90 && rate != 270) {
            height = px;
        }else {
            width = px;

        }
    }
    public float getLineSize()
    {
        float px;
        if (rate != 90 && rate != 270) {
           px = height;
        }else {
            px = width;
        }
        return LabelViewConfig.getMM(px,lb.scale);
    }

    @Override
    public void init() {
        super.init();

        float w0;
        float h0;
        // The bitmap is laid out horizontally, so for a vertical line the sides swap back: a
        // 90-degree line with width 4 and height 120 gets a 120x4 bitmap.
        if (rate==90||rate==270)
        {
            w0 = height;
            h0 = width;
        }else {
            w0 = width;
            h0 = height;
        }
        // Casting truncates, so a side under 1 px becomes 0, which createBitmap rejects.
        Bitmap bitmap = Bitmap.createBitmap((int)w0, (int)h0, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);    //是否抗锯齿
        mPaint.setColor(Color.BLACK);    //设置画笔颜色
        // The stroke width equals the bitmap height and the line runs along its middle, so it
        // fills the whole thickness.
        mPaint.setStrokeWidth(h0);   //线的宽度
        mPaint.setStyle(Paint.Style.FILL);//绘画的填充类型
        if (lineSpace>LINE_DASH_MAX)
            lineSpace = LINE_DASH_MAX;
        float dash = LabelViewConfig.getPx(lineSpace,lb.scale);
        if(lineType == 1) {
            // Dash and gap are both lineSpace long, with the pattern shifted by 1 px.
            DashPathEffect effect = new DashPathEffect(new float[]{dash, dash, dash, dash,}, /*偏移量*/1);
            mPaint.setPathEffect(effect);
        }
        canvas.drawLine(0,h0/2,w0,h0/2,mPaint);
        tempimg = bitmap;
        // The angle matches the stored one, so rate() swaps nothing here; it only stores the angle
        // and logs.
        rate(rate);
    }

    public void rate(int rate)
    {
        // Quarter-turn changes swap the box about its centre; tempimg is left alone, since draw()
        // does the rotating.
        if (Math.abs(rate-this.rate)==90||Math.abs(rate-this.rate)==270) {
            PointF center = new PointF(left + (width / 2), top + (height / 2));

            float temp = width;
            width = height;
            height = temp;

            left = center.x - (width / 2);
            top = center.y - (height / 2);
        }
        this.rate = rate;
        LogUtils.i("rate width:"+width+",height:"+height);
    }

    public void zoom(float x, float y,float width,float height)
    {
        // zoomType is set to -1 even when the element is locked.
        zoomType = -1;
        if (isLock == 1)
            return;

        // Only the first entry, the length, of each size pair is used.
        float min = getMinSizes()[0];
        float max = getMaxSizes()[0];
        // At 0 or 180 the length is the width and grows by x; every other angle adjusts the height
        // by y. For example, width 80 px with x 30 and a 70 px cap gives 70.
        if (rate==180||rate==0)
        {
            this.width +=x;
            float inWid = this.width;
            if (inWid < min)
                inWid = min;
            else if (inWid > max)
                inWid = max;
            this.width = inWid;
        }
        else
        {
            this.height +=y;
            float inHei = this.height;
            if (inHei < min)
                inHei = min;
            else if (inHei > max)
                inHei = max;
            this.height = inHei;
        }
        // Re-renders tempimg at the new length.
        init();
    }

    public void draw(Canvas canvas,boolean isGrey)
    {
        // Rotating from tempimg each time keeps angles from stacking. init() must have run first,
        // or tempimg is null.
        img = tempimg;
        Matrix matrix = new Matrix();
        matrix.setRotate(rate,img.getWidth()/2,img.getHeight()/2);
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix,true);
        // Drawn at native size; at 90/270 the rotated bitmap's sides already match the swapped
        // box.
        canvas.drawBitmap(img,left,top,null);
        super.draw(canvas,isGrey);
    }

    public float[] getMinSizes()
    {
        // The minimum length is 2 mm; the second entry is not read.
        return new float[]{ getPixBymm(2),0};
    }

    public float[] getMaxSizes()
    {
        return new float[]{getPixBymm(LINE_LENGTH_MAX),0};
    }
}
