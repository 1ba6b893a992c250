/*
 * Shows one serial number (type 15). numberInfoBean.getContentByIndex(index) supplies the text,
 * and a TextPaint sized from fontSize measures it. The box becomes text length by line height,
 * swapped when vertical. init() renders the text into tempBitmap and, when asked, recentres the
 * box in the area given to setCenterPrint. rate() then rotates the rendering into img, which
 * draw() stretches into the box. zoom() steps fontIndex through the FontSizeManager sizes once the
 * accumulated drag covers the length the next size needs. The constructor runs paint, font size
 * and content setup in that order, each using the previous result.
 */
package com.telrovex.app.module.tubeprinter.label.element;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.telrovex.app.module.tubeprinter.bean.NumberInfoBean;
import com.telrovex.app.module.tubeprinter.constant.FontSizeManager;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;

import java.io.Serializable;

/**
 * 编号打印
 * **/
public class NumberTubeElement extends TubeElement implements Serializable
{
    /**
     * Rotated text rendering built by rate(); unset until init() runs, and drawText() needs it.
     */
    public Bitmap img;
    /**
     * Selects which entry of numberInfoBean is shown.
     */
    public int index = 0;
    protected TextPaint textPaint;
    /**
     * Size of the area the number is centred in when centre printing is on.
     */
    public float editWidth;
    public float editHeight;
    /**
     * Origin of that area, taken from left/top when setCenterPrint is called.
     */
    private float editLeft;
    private float editTop;
    private boolean isCenterPrint;
    private NumberInfoBean numberInfoBean;

    /**
     * The constructor does not call init(), so img stays null until init() runs.
     */
    public NumberTubeElement(Context context, TubeLabel label, int fontSizeIndex, NumberInfoBean numberInfoBean) {
        super(context,label);
        this.Title = "序号属性";
        this.type = 15;
        //打印比例
        this.scale = label.scale;
        //段落文本-打印尺寸刻度值
        this.fontIndex = fontSizeIndex;
        //序号信息
        this.numberInfoBean = numberInfoBean;
        //初始化画笔
        initTextPaint();
        //更新字体大小
        setFontSize();
        //初始化文字内容和宽高
        initContentAndSize();
    }

    public NumberInfoBean getNumberInfoBean() {
        return numberInfoBean;
    }

    public void setNumberInfoBean(NumberInfoBean numberInfoBean) {
        this.numberInfoBean = numberInfoBean;
    }

    /**
     * 设置是否居中打印
     *
     * @param centerPrint 是否居中打印
     * @param editWidth   标签宽度
     * @param editHeight  标签高度
     */
    public void setCenterPrint(boolean centerPrint, float editWidth, float editHeight) {
        // Call this after the element is positioned: the current left/top become the centring
        // origin, and later moves do not change it.
        isCenterPrint = centerPrint;
        this.editWidth = editWidth;
        this.editHeight = editHeight;
        this.editLeft = left;
        this.editTop = top;
    }

    /**
     * 初始化画笔
     */
    private void initTextPaint() {
        textPaint = new TextPaint();
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.BLACK);
    }

    /**
     * 更新字体大小
     */
    @Override
    public void setFontSize() {
        super.setFontSize();
        // Keeping the paint in step with fontSize makes later measurements use the current size.
        textPaint.setTextSize(fontSize);
    }

    @Override
    public void init() {
        super.init();
        // Content and box are refreshed first so the bitmap matches the current text and size.
        initContentAndSize();
        float w0,h0;
        w0 = width;
        h0 = height;
        // A vertical number's box is thickness by length, so the sides swap back to lay the text
        // out horizontally before rotation.
        if (rate==90||rate==270)
        {
            w0 = height;
            h0 = width;
        }
        //画文字
        Bitmap bitmap = Bitmap.createBitmap((int)w0, (int)h0, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Centring sets left and top from the box given to setCenterPrint, so repeated calls keep
        // the same position.
        if (isCenterPrint) {
            // For example, editLeft 10, editWidth 200 and width 80 give left 70.
            left = editLeft + (editWidth - width) / 2f;
            top = editTop + (editHeight - height) / 2f;
        }
        // A baseline at |ascent| puts the top of the text at the top of the bitmap. The bitmap
        // height of descent minus ascent leaves room for descenders.
        canvas.drawText(_content, 0, getFontBaseLine(textPaint), textPaint);
        tempBitmap = bitmap;
        rate(rate);
    }

    @Override
    public void rate(int rate)
    {
        // The base class runs first; img is then built with this.rate as the base left it.
        super.rate(rate);

        img = createRotateBitmap(tempBitmap,this.rate);

        // The box is swapped only if, after the base call, this.rate still differs from the
        // requested angle by a quarter turn.
        if (Math.abs(this.rate-rate)==90||Math.abs(this.rate-rate)==270)
        {
            PointF center = new PointF(left+(width/2),top+(height/2));

            float temp = width;
            width = height;
            height = temp;

            left = center.x-(width/2);
            top = center.y-(height/2);
        }

        this.rate = rate;
    }



    /**
     * 按角度旋转位图并绘制到画布指定位置
     * @param origin 原位图
     * @param degree 角度
     */
    private void drawRotateBitmap(Canvas canvas, Paint paint, Bitmap origin, float degree, float x, float y) {
        // Moves the bitmap centre to the origin, rotates, then moves it so its unrotated top-left
        // lands on (x, y). The turn is therefore about the bitmap's own centre.
        Matrix matrix = new Matrix();
        int translateX = origin.getWidth()/2;
        int translateY = origin.getHeight()/2;
        matrix.postTranslate(-translateX, -translateY);
        matrix.postRotate(degree);
        matrix.postTranslate(x+translateX, y+translateY);
        canvas.drawBitmap(origin, matrix, paint);
    }

    /**
     * 输入位图和角度，返回旋转后的位图
     * @param source 原位图
     * @param rotateAngle 角度
     * @return 旋转后的位图
     */
    private Bitmap createRotateBitmap(Bitmap source, float rotateAngle) {
        Matrix matrix = new Matrix();
        // Rotates about the centre; createBitmap returns the rotated bounding box, so 90 degrees
        // swaps the pixel sides.
        matrix.postRotate(rotateAngle,source.getWidth()/2f,source.getHeight()/2f);
        return Bitmap.createBitmap(source,0,0,source.getWidth(), source.getHeight(), matrix,true);
    }


    @Override
    public void zoom(float downMoveX, float downMoveY, float x, float y) {
        // A locked element ignores drags.
        if (isLock == 1) return;
        // Angles other than the four quarter turns match no case and leave the size unchanged.
        switch (rate % 360) {
            case 0:
            case 180: {
                //横向放大或缩小
                this.downMoveX += downMoveX;
                if (downMoveX > 0) {//字体放大
                    if (fontIndex < FontSizeManager.PRINT_FONT_SIZE.length - 1) {
                        float newFontSizePx = LabelViewConfig.getPx(FontSizeManager.FONT_SIZE[fontIndex + 1], lb.scale);
                        // The paint is switched to the next size only to measure, then restored so
                        // fontSize stays the current one.
                        textPaint.setTextSize(newFontSizePx);
                        float res = textPaint.measureText(_content);
                        textPaint.setTextSize(fontSize);
                        // Grows once box width plus drag reaches the next size's text length:
                        // width 100 and a next length of 120 need 20 px of drag.
                        if (this.width + this.downMoveX >= res) {//再增大后超出标签宽度限制
                            fontIndex++;
                            //更新字体大小
                            setFontSize();
                            // Only the text and box size change here. img is re-rendered in
                            // init(), and until then draw() stretches the old bitmap into the new
                            // box.
                            initContentAndSize();
                            this.downMoveX = 0;
                        }
                    }
                } else if (downMoveX < 0) {//字体缩小
                    if (fontIndex > 0) {
                        float newFontSizePx = LabelViewConfig.getPx(FontSizeManager.FONT_SIZE[fontIndex - 1], lb.scale);
                        textPaint.setTextSize(newFontSizePx);
                        float res = textPaint.measureText(_content);
                        textPaint.setTextSize(fontSize);
                        // Shrinks once width plus the negative drag falls to the smaller size's
                        // length: width 100 and a smaller length of 85 need -15 px.
                        if (this.width + this.downMoveX <= res) {//再缩小后超出标签宽度限制
                            fontIndex--;
                            //更新字体大小
                            setFontSize();
                            initContentAndSize();
                            this.downMoveX = 0;
                        }
                    }
                }
                break;
            }
            case 90:
            case 270: {
                //纵向放大或缩小
                this.downMoveY += downMoveY;
                if (downMoveY > 0) {//字体放大
                    if (fontIndex < FontSizeManager.PRINT_FONT_SIZE.length - 1) {
                        float newFontSizePx = LabelViewConfig.getPx(FontSizeManager.FONT_SIZE[fontIndex + 1], lb.scale);
                        textPaint.setTextSize(newFontSizePx);
                        float res = textPaint.measureText(_content);
                        textPaint.setTextSize(fontSize);
                        if (this.height + this.downMoveY >= res) {//再增大后超出标签宽度限制
                            fontIndex++;
                            //更新字体大小
                            setFontSize();
                            initContentAndSize();
                            this.downMoveY = 0;
                        }
                    }
                } else if (downMoveY < 0) {//字体缩小
                    if (fontIndex > 0) {
                        float newFontSizePx = LabelViewConfig.getPx(FontSizeManager.FONT_SIZE[fontIndex - 1], lb.scale);
                        textPaint.setTextSize(newFontSizePx);
                        float res = textPaint.measureText(_content);
                        textPaint.setTextSize(fontSize);
                        if (this.height + this.downMoveY <= res) {//再缩小后超出标签宽度限制
                            fontIndex--;
                            //更新字体大小
                            setFontSize();
                            initContentAndSize();
                            this.downMoveY = 0;
                        }
                    }
                }
                break;
            }
        }
    }

    public void draw(Canvas canvas, boolean isGrey) {
        drawText(canvas);
        super.draw(canvas,isGrey);
    }

    private void drawText(Canvas canvas) {
        // The whole img is scaled into the current box.
        Rect rect = new Rect(0, 0, img.getWidth(), img.getHeight());
        RectF rectF = new RectF(left, top, left + width, top + height);
        canvas.drawBitmap(img, rect, rectF, null);
    }

    public void initContentAndSize() {
        // numberInfoBean must be set; the text comes from its entry at index.
        _content = numberInfoBean.getContentByIndex(index);
        updateWidthHeight();
    }

    private void updateWidthHeight() {
        textPaint.setTextSize(fontSize);
        float textLength = textPaint.measureText(_content);
        float textThickness = getFontHeight(textPaint);
        // Any angle other than 0 or 180 is treated as vertical.
        if (this.rate == 0 || this.rate == 180) {//横向
            this.width = textLength;
            this.height = textThickness;
        } else {//纵向
            this.width = textThickness;
            this.height = textLength;
        }
    }

    /**
     * 获取指定Paint的文字高度
     *
     * @param paint 指定Paint
     * @return 文字高度
     */
    private float getFontHeight(TextPaint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so this gives the full line height: ascent -30 and descent 8 give
        // 38.
        return fm.descent - fm.ascent;
    }

    /**
     * 获取文字的基准y轴
     *
     * @param textPaint 文字的画笔
     * @return 文字的基准y轴
     */
    private float getFontBaseLine(TextPaint textPaint) {
        Paint.FontMetrics fmText = textPaint.getFontMetrics();
        return Math.abs(fmText.ascent);
    }
}
