/*
 * Base class for elements drawn on a tube label. It adds a selection border, a resize handle
 * placed by element type and rotation, millimetre-to-pixel conversion through the label's scale,
 * and left-aligned text drawing. The constructor sets default format and data-source fields and a
 * font size taken from the first font size entry. draw paints only the border and handle, and only
 * while the element is selected.
 */
package com.telrovex.app.module.tubeprinter.label.element.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.constant.FontSizeManager;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;
import com.telrovex.app.view.stv.core.Element;

import java.io.Serializable;

public class TubeElement extends Element implements Serializable {
    /**
     * Created once in the constructor as a 1dp stroke in the theme colour and used only for the
     * selection border.
     */
    private final Paint mPaint;

    /**
     * 拖拽移动实时x值
     **/
    public float downMoveX;
    /**
     * 拖拽移动实时y值
     **/
    public float downMoveY;

    /**
     * 缩放类型：1为锁定缩放
     **/
    public int zoomType = 0;

    /**
     * 本地图片临时呢的图片名称
     */
    public String tempBitmapUrl;

    public TubeElement(Context context, TubeLabel lbobj) {
        super(context,lbobj);
        bformat = 0;
        datedeviation = "";
        timedeviation = "";
        dataSourceColIndex = 0;
        dataSourceRowIndex = 1;
        fontIndex = 0;
        // Font index 0 is converted at the label's current scale; setFontSize redoes this after
        // fontIndex or lb.scale changes.
        fontSize = LabelViewConfig.getPx(FontSizeManager.FONT_SIZE[fontIndex], lbobj.scale);
        mPaint = initPatin(context);

    }

    private Paint initPatin(Context context) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(context.getResources().getColor(R.color.theme));
        p.setStrokeWidth(context.getResources().getDimension(R.dimen._1dp));
        p.setAntiAlias(true);
        p.setStyle(Paint.Style.STROKE);
        return p;
    }


    @Override
    public void setFontSize() {

        fontSize = LabelViewConfig.getPx(FontSizeManager.FONT_SIZE[fontIndex], lb.scale);

    }

    @Override
    protected RectF getScaleIconRectF() {
        // f is half the icon width, so each rectangle is a square centred on the handle point.
        float f = scaleImageWidth / 2.0f;
        RectF rect = new RectF();


        // For types 1, 9 and 15 the handle sits at the middle of the right edge at 0 or 180
        // degrees, and at the middle of the bottom edge at 90 or 270. With left 10, width 100, top
        // 20, height 40 and f 8, rotation 0 gives (102, 32, 118, 48). Any other remainder leaves
        // the rectangle empty.
        if (type == 1 || type == 9 || type == 15) {

            int a = rate % 360;
            switch (a) {
                case 0:
                case 180:
                    rect.set(left + width - f, top + height / 2 - f, left + width + f, top + height / 2 + f);
                    break;
                case 90:
                case 270:
                    rect.set(left + width / 2 - f, top + height - f, left + width / 2 + f, top + height + f);
                    break;
            }


        } else if (type != 14) {

            // Other types except 14 get the handle on the bottom-right corner; type 14 gets an
            // empty rectangle.
            rect.set(left + width - f, top + height - f, left + width + f, top + height + f);

        }

        return rect;
    }


    @Override
    protected boolean isLockScale() {
        // Only zoomType 1 locks scaling; every other value leaves it free.
        if (zoomType == 1) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void draw(Canvas canvas, boolean border) {
        drawElementBorder(canvas);
        drawZoomIcon(canvas);
    }

    protected void drawElementBorder(Canvas canvas) {
        if (!isselected) return;
        // Insetting by half the stroke width keeps the whole stroke inside the element bounds.
        float offset = mPaint.getStrokeWidth() / 2;
        canvas.drawRect(left + offset, top + offset, left + width - offset, top + height - offset, mPaint);
    }

    /**
     * 绘制缩放图标
     */
    protected void drawZoomIcon(Canvas canvas) {
        // A locked element (isLock not 0) shows the border but no handle.
        if (!isselected || isLock != 0) return;
        Bitmap bitmap = null;

        // The bitmap choice follows the positions in getScaleIconRectF: horizontal icon at 0 and
        // 180, vertical at 90 and 270. Any other remainder, including a negative one from a
        // negative rate, leaves bitmap null and nothing is drawn.
        if (type == 1 || type == 9 || type == 15) {//边框线限制拉伸：  水平自适应
            int a = rate % 360;
            switch (a) {
                case 0:
                    bitmap = puhBitmap;
                    break;
                case 90:
                    bitmap = puvBitmap;
                    break;
                case 180:
                    bitmap = puhBitmap;
                    break;
                case 270:
                    bitmap = puvBitmap;
                    break;
            }
        } else if (type!=14) {
            bitmap=puBitmap;
        }
        if (bitmap != null) {
            // The top-left square of scaleImageWidth pixels of the icon is scaled into the handle
            // rectangle.
            canvas.drawBitmap(bitmap, new Rect(0, 0, scaleImageWidth, scaleImageWidth), getScaleIconRectF(), null);
        }
    }

    /**
     * 根据毫米 获取实际像素
     */
    @Override
    public float getPixBymm(float mm) {
        // Both conversions use lb.scale at call time, so results change when the label is
        // rescaled.
        return LabelViewConfig.getPx(mm, lb.scale);
    }

    @Override
    public float getMmByPix(float px) {
        return LabelViewConfig.getMM(px, lb.scale);
    }

    // 左对齐绘制文本
    protected void textalignLeft(float vl, float tvt, float lineHeight, String t, Paint paint, Canvas canvas) {
        textalignLeft(vl, tvt, lineHeight, t, paint, canvas, false);
    }

    /**
     * 左对齐绘制文本
     *
     * @param vl               左坐标
     * @param tvt              顶部坐标
     * @param lineHeight       分配到的行高
     * @param t                文本内容
     * @param paint            画笔
     * @param canvas           画布
     * @param drawBlackBgWhite 是否绘制黑底
     */
    protected void textalignLeft(float vl, float tvt, float lineHeight, String t, Paint paint, Canvas canvas, boolean drawBlackBgWhite) {
        char[] txt = t.toCharArray();
        int length = txt.length;

        float w = width;
        float h = height;
        // At 90 or 270 degrees width and height swap, so the background is sized in the text's own
        // unrotated frame.
        if (rate == 90 || rate == 270) {
            w = height;
            h = width;
        }


        if (drawBlackBgWhite) {
            // The passed paint is changed in place and stays white or black after this call
            // returns.
            paint.setColor(Color.WHITE);
            Paint colorBgPaint = new Paint();
            colorBgPaint.setColor(Color.BLACK);
            colorBgPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(vl, tvt, vl + w, h, colorBgPaint);
        } else {
            paint.setColor(Color.BLACK);
        }

        // For type 1 with RTL locale or Khmer text the whole string is drawn in one call, with its
        // baseline at (height + lineHeight) / 2 and not at tvt.
        if ((MultiLanguageUtils.isRTL(_context) || StringUtils.textContainsKhmer(t)) && type == 1) {
            //RTL 单行文本直接绘制 不进行字符旋转/字间距处理
            canvas.drawText(t, vl, (height + lineHeight) / 2, paint);
        } else {

            // charLeft is reset to vl before the loop, because drawChar is given no x coordinate.
            charLeft = vl;
            for (int i = 0; i < length; i++) {
                String charstr = String.valueOf(txt[i]);
                // Type 2 puts each character's baseline at four fifths of the line, e.g. tvt + 16
                // for lineHeight 20. It then moves right by the measured width plus textCellSpace
                // scaled by AppUtil.scaleYY and lb.scale.
                if (type == 2) {
                    float mesw = getContentWhidth(paint, charstr);
                    canvas.drawText(charstr, vl, tvt + lineHeight - lineHeight / 5, paint);
                    vl = vl + mesw + (textCellSpace * AppUtil.scaleYY * lb.scale);
                } else {
                    drawChar(charstr, canvas, tvt, lineHeight, paint);
                }

            }
        }
    }


    @Override
    public float[] getMinSizes() {
        // Neither side may shrink below 2 mm, converted to pixels at the current scale.
        float mincellSize = getPixBymm(2);
        return new float[]{mincellSize, mincellSize};
    }
}
