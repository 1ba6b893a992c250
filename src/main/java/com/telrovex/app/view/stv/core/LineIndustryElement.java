/*
 * Renders a straight line element, solid or dashed, as a bitmap. init() sets the thickness side
 * from lineHeight, draws the unrotated line into tempimg, and calls rate(). rate() rotates tempimg
 * into img and swaps width and height about the centre on a quarter-turn change. zoom() converts
 * the resized thickness back into lineHeight and re-runs init(). getRectF widens the touch area of
 * thin lines.
 */
package com.telrovex.app.view.stv.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.blankj.utilcode.util.ConvertUtils;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;

public class LineIndustryElement extends IndustryElement {
    Bitmap img;
    Bitmap tempimg;

    public int lineType = 0;	//线的类型 0实线 1虚线
    public float lineSpace = 1;

    public LineIndustryElement(Context context, float width, float height, Label label) {
        super(context,label);
        Title = "线属性";
        type = 6;
        this.width = width;
        this.height = height;
    }

    @Override
    public void init() {
        super.init();
        // The thickness is the height at 0 or 180 degrees and the width at any other angle,
        // converted from millimetres by getPixBymm.
        if (rate % 180 == 0) {
            this.height =getPixBymm(lineHeight);
        }
        else {
            this.width =getPixBymm(lineHeight);
        }
        float width = this.width;
        float height = this.height;
        // Bitmap.createBitmap rejects a zero size, so the bitmap gets at least 1 px on each side
        // while the fields keep their own values.
        if(width<1){
            width=1;
        }
        if(height<1){
            height=1;
        }
        Bitmap lineBmp = Bitmap.createBitmap((int) width, (int)  height,
                Bitmap.Config.ARGB_8888);
        Canvas lineCanvs = new Canvas(lineBmp);
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.BLACK);
        // The stroke width equals the bitmap height and the line runs along its vertical middle,
        // so a solid line fills the whole bitmap.
        mPaint.setStrokeWidth(height);
        mPaint.setStyle(Paint.Style.FILL);
        float timeMills = System.currentTimeMillis();
        // Dash and gap are both lineSpace × renderScale × 8 × scale. For example, 1 × 1 × 8 × 2
        // gives 16 px on and 16 px off.
        float lineS = lineSpace* renderScale *8*scale ;

        if(lineType==1){
            mPaint.setPathEffect(new DashPathEffect(new float[]{lineS,lineS,lineS,lineS},1));
        }
        float start=height / 2;
        float stop=height / 2;
        lineCanvs.drawLine(0f, start  , width, stop, mPaint);
        //画线完毕后，先将线图进行备份，然后旋转
        tempimg = lineBmp;
        // tempimg keeps the unrotated line so that each rate() call starts from it. Here rate
        // equals this.rate, so no size swap happens.
        rate(rate);
    }
    @Override
    public void rate(int rate) {
        img = tempimg;
        Matrix matrix = new Matrix();
        matrix.setRotate(rate, img.getWidth() / 2, img.getHeight() / 2);
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(),
                matrix, true);
        // The swap keeps the centre fixed. A 100×4 box at left 10, top 20 has centre (60, 22);
        // after a 90-degree change it becomes 4×100 at left 58, top −28. this.rate is updated only
        // after the difference is taken.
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
    public void zoom(float startDeltX, float startDeltY, float deltaDistanceX,
                     float deltaDistanceY) {
        super.zoom(startDeltX, startDeltY, deltaDistanceX, deltaDistanceY);
        if (rate % 180 == 0){
            // Converts the thickness back to millimetres as pixels ÷ (8 × scale), so a height of
            // 24 at scale 1.5 gives 2. init() then redraws the line at that thickness.
            lineHeight = BigDecimalUtils.div(this.height, BigDecimalUtils.mul(8, scale),1);
        }else {
            lineHeight = BigDecimalUtils.div(this.width, BigDecimalUtils.mul(8, scale),1);
        }
        init();
    }

    @Override
    public void draw(Canvas canvas, boolean edit) {
        // img is rotated by rate once more about its centre, without filtering, and drawn unscaled
        // at left/top before super.draw runs.
        Matrix matrix = new Matrix();
        matrix.setRotate(rate, img.getWidth() / 2, img.getHeight() / 2);
        Bitmap temp = Bitmap.createBitmap(img, 0, 0, img.getWidth(),
                img.getHeight(), matrix, false);
        canvas.drawBitmap(temp, left, top, null);
        super.draw(canvas, edit);
    }

    //处理放大缩小的时候 检查线到最小宽度问题  对应shapenode的getMinSize
    @Override
    public float[] getMinSizes() {
        // Minimum sizes in pixels: 1 mm for the first side and 0.1 mm for the second.
        return new float[]{getPixBymm(1), getPixBymm(0.1f)};
    }

    @Override
    protected RectF getRectF() {

        // The rectangle is widened across the line's thickness, equally on both sides, to at least
        // 15 dp. A 6 px line, with 15 dp equal to 45 px, gets an offset of 19.5 each way; thicker
        // lines keep their own bounds.
        float minLineBarcodeBgCHeight = ConvertUtils.dp2px(15);
        if (rate % 180 == 0) {
            float height = this.height;
            float offset = 0;
            if (height < minLineBarcodeBgCHeight) {
                offset = (minLineBarcodeBgCHeight - height) / 2.0f;
            }
            RectF bgCRect = new RectF();
            bgCRect.left = left;
            bgCRect.top = top - offset;
            bgCRect.right = left + width;
            bgCRect.bottom = top + height + offset;
            return bgCRect;
        } else {
            float width = this.width;
            float offset = 0;

            if (width < minLineBarcodeBgCHeight) {
                offset = (minLineBarcodeBgCHeight - width) / 2.0f;
            }
            RectF bgCRect = new RectF();
            bgCRect.left = left - offset;
            bgCRect.top = top ;
            bgCRect.right = left + width + offset;
            bgCRect.bottom = top + height;
            return bgCRect;
        }
    }
}
