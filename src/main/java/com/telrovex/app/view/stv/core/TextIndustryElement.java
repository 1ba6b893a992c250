/*
 * Renders a text label element into a bitmap. It picks a font size level, copies the element's
 * style flags onto a TextPaint, wraps the content into lines that fit the element's width, draws
 * each line with the chosen alignment, and rotates the result to the element's angle. init and
 * zoom both run reflashTextStyle, then initBitmap, then rate. initBitmap relies on
 * getTextReelHeight, or on an earlier fill of drawTextList, to supply the lines it draws. The
 * methods share left/top/width/height/rate, the unrotated tempImg and the rotated img.
 */
package com.telrovex.app.view.stv.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;

import com.telrovex.app.uitls.ArrayUtls;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.view.stv.tool.Global;
import com.telrovex.sdk.utils.LogUtils;

import java.text.DecimalFormat;

public class TextIndustryElement extends IndustryElement {
    //画笔
    public Paint textPaint;
    /**
     * 图片缓冲
     */
    public Bitmap tempImg;
    /**
     * 文字图片
     */
    public Bitmap img;


    /**
     * 文字属性
     */
    public int fontColor = Color.BLACK;

    public int autoBreak = 1;//自动变动时是否自动换行
    private boolean asjustFontSize = false;
    public int textRowMode = 0; //居中方式

    /**
     * When Width is not positive, the width is estimated from the content length plus half a
     * character at the chosen level. For example, 3 characters give 3.5 × level size × 8 × label
     * scale.
     */
    public TextIndustryElement(Context context, String inputText, float Width, float Height, Label lb) {
        super(context, lb);
        Title = "文本属性";
        type = 1;
        _content = inputText;
        textPaint = new TextPaint();
        fontIndex = getFontIndex(2, lb.Width, lb.Height);
        if (Width > 0) {
            width = Width;
        } else {
            width = (_content.length() + 0.5f) * Global.fontSize[fontIndex] * 8 * lb.scale;
        }
        height = Height;
        setFontSize();
    }

    /**
     * Sizes the element from its content, using the font level whose line height still fits
     * maxHeight.
     */
    public TextIndustryElement(Context context, String inputText, Label lb, float maxHeight) {
        super(context, lb);
        Title = "文本属性";
        type = 1;
        _content = inputText;
        textPaint = new TextPaint();
        fontIndex = getFontIndex(2, lb.Width, lb.Height);
        calcElementSizeByContent(maxHeight);
    }

    private void calcElementSizeByContent(float maxHeight) {
        reflashTextStyle();
        float height;
        // Defaults to the last level. The loop stops at the first level whose line height (bottom
        // − top) exceeds maxHeight and steps back one level, clamped to 0 if the first level
        // already exceeds it.
        int fontIndex = Global.fontSize.length - 1;
        for (int i = 0; i < Global.fontSize.length; i++) {
            textPaint.setTextSize(Global.fontSize[i] * 8 * lb.scale);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            height = fm.bottom - fm.top;
            if (height > maxHeight) {
                fontIndex = Math.max(0, i - 1);
                break;
            }
        }
        this.fontIndex = fontIndex;
        setFontSize();
        textPaint.setTextSize(this.fontSize);
        this.height = getContentHeight(textPaint, _content);
        this.width = getContentWhidth(textPaint, _content);
    }

    /**
     * 根据元素尺寸确定字体大小等级
     */
    int getFontIndex(int xy, float Width, float Height) {

        // U is 30% of the label's shorter side. A 200×100 label gives U = 30, which is searched
        // for among the level sizes multiplied by xy.
        float U = Width > Height ? Height : Width;
        U *= 0.3f;
        int len = Global.fontSize.length;
        float[] fontsize = new float[len];
        for (int i = 0; i < len; i++)
            fontsize[i] = xy * Global.fontSize[i];
        return ArrayUtls.find(fontsize, 0, len - 1, U);
    }

    @Override
    public void setFontSize() {
        // Math.abs turns a negative level k into index k rather than indexing below zero. The same
        // 8 × scale factor converts row and cell spacing to pixels elsewhere.
        fontSize = 8 * Global.fontSize[Math.abs(fontIndex)] * lb.scale;
    }

    @Override
    public void init() {
        super.init();
        // Replaces empty content with one space so the layout loop measures at least one
        // character.
        if (TextUtils.isEmpty(_content)) {
            _content = " ";
        }
        reflashTextStyle();
        // initBitmap renders the unrotated text into tempImg. rate(rate) then rotates a copy into
        // img; because the angle is unchanged, the width and height are not swapped again.
        initBitmap();
        img = tempImg;
        rate(rate);
    }

    public void reflashTextStyle() {
        // Anti-aliasing is off for normal rendering; draw turns it on only in edit mode.
        textPaint.setAntiAlias(false);    //锯齿不显示
        textPaint.setTypeface(typeface);  //字体
        textPaint.setTextSize(fontSize);  //字体大小
        textPaint.setFakeBoldText(fontBlod != 0); //粗体
        textPaint.setTextSkewX(fontItalic == 0 ? 0 : -0.25f); // 斜体
        textPaint.setUnderlineText(fontUnderline != 0); //下划线
        textPaint.setStrikeThruText(fontDelete != 0); //删除线
        textPaint.setColor(fontColor); //字体颜色
        textPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setStrokeJoin(Paint.Join.ROUND);
        textPaint.setLinearText(true);
    }


    String[] drawTextList;
    DecimalFormat decimalFormat = new DecimalFormat("0.0");
    public void initBitmap() {

        Bitmap bm;
        float textReelHeight = 0f;
        // While the font is being adjusted, the height is summed over the existing drawTextList,
        // so the wrapping is not redone at the trial size. Otherwise getTextReelHeight re-wraps
        // the content and replaces drawTextList.
        if (asjustFontSize) {
            textReelHeight = getDrawTextHeight(textPaint);
        } else {
            textReelHeight = getTextReelHeight(textPaint);
        }

        // The measured text height becomes the element's extent across the lines: height when
        // upright or upside down, width when sideways.
        if (rate == 0 || rate == 180) {
            height = textReelHeight;
        } else {
            width = textReelHeight;
        }
        float w = width;
        float h = height;
        // The bitmap is drawn unrotated, so for 90 and 270 the element's sides are swapped back
        // before sizing it.
        if (rate == 90 || rate == 270) {
            float c = h;
            h = w;
            w = c;
        }
        // Bitmap.createBitmap throws for a zero width or height, so both sides are kept at least
        // 1.
        if (w < 1) {
            w = 1;
        }
        if (h < 1) {
            h = 1;
        }
        // Adds two pixels of height beyond the measured text height.
        h++;
        h++;
        bm = Bitmap.createBitmap((int) w, (int) h, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bm);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float h0 = (fm.descent - fm.ascent);
        float y0 = 0;
        for (int i = 0; i < drawTextList.length; i++) {
            // Each wrapped line after the first moves down by descent − ascent plus the scaled row
            // spacing. With autoBreak off, every line is drawn at y0 = 0.
            if (autoBreak == 1 && i > 0) {
                y0 += h0;
                y0 += textRowSpace * 8 * lb.scale;
            }

            switch (textMode) {
                case 1:
                    // 居中
                    textalignCenter(0, y0, h0, drawTextList[i], textPaint, canvas, this.isAntiWhite, this.foreground);
                    break;
                case 2:
                    // 右对齐
                    textalignRight(0, y0, h0, drawTextList[i], textPaint, canvas, this.isAntiWhite, this.foreground);
                    break;
                case 3:
                    // 两端对齐
                    int ci = fontItalic == 1 ? 8 : 0;
                    int len = drawTextList[i].length();
                    float w0 = w - getContentWhidth(textPaint, drawTextList[i]);
                    float bj = ((w0 - (textCellSpace * 8 * lb.scale) * (len - 1) - ci) / (len - 1));
                    // Italic text starts 4 px to the left to make room for the skew.
                    float ofx = 0 - (fontItalic == 1 ? 4 : 0);
                    textalignPP(ofx, y0, h0, drawTextList[i], textPaint, canvas, bj, this.isAntiWhite, this.foreground);
                    break;
                default:
                    // 左对齐
                    textalignLeft(0, y0, h0, drawTextList[i], textPaint, canvas, this.isAntiWhite, this.foreground);
                    break;
            }
        }
        tempImg = bm;
    }

    /**
     * Sums each line's content height plus row spacing between lines, using the lines from the
     * last layout.
     */
    private float getDrawTextHeight(Paint paint) {
        float h = 0;
        for (int i = 0; i < drawTextList.length; i++) {
            h += getContentHeight(paint, drawTextList[i]);
            if (i > 0) {
                h += textRowSpace * 8 * lb.scale;
            }
        }
        return h;
    }

    /**
     * Wraps the content and returns its total height. rowW is the usable line length: the width,
     * or the height when the element is sideways.
     */
    float getTextReelHeight(Paint paint) {
        float rowW = this.width;
        float h = height;
        if (rate == 90 || rate == 270) {
            rowW = h;
        }


        Paint.FontMetrics fm = paint.getFontMetrics();
        float h0 = (fm.descent - fm.ascent);
        float y0 = 0;
        String[] plist = _content.split("\n");
        String tempStr = "";
        for (int i = 0; i < plist.length; i++) {
            // A hard newline starts a new line only once something has been laid out, so leading
            // empty paragraphs add no height.
            if (autoBreak == 1 && i > 0) {
                if (!TextUtils.isEmpty(tempStr)) {
                    tempStr += "\n";
                    y0 += h0;
                    y0 += textRowSpace * 8 * lb.scale;
                }
            }
            char[] cs = plist[i].toCharArray();
            // When isArab is set or the whole content contains Khmer, the code measures growing
            // substrings instead of single characters, because joined glyphs change width. A break
            // happens when the substring width plus the italic allowance exceeds rowW minus the
            // width of one Arabic letter.
            if (cs.length > 0 && (isArab || StringUtils.textContainsKhmer(_content))) {
                tempStr += cs[0];
                float sW = 0;
                float sSw = 0;
                // k marks the start of the current line within the paragraph
                for (int k = 0, j = 1; j < plist[i].length(); j++) {
                    String lineText = plist[i].substring(k, j);
                    sW = getContentWhidth(paint, lineText);
                    sSw = getContentWhidth(paint, "ش");
                    if ((sW + getItalicWidth(paint)) > (rowW - sSw) && !TextUtils.isEmpty(tempStr)) {
                        y0 += h0;
                        y0 += textRowSpace * 8 * lb.scale;
                        tempStr += "\n";
                        k = j;
                    }
                    tempStr += cs[j];
                }
            } else {
                // hs0 accumulates character widths plus cell spacing, and a break is inserted
                // before the character that would overflow rowW. For the very first character, the
                // element widens if needed so that at least one character fits.
                float hs0 = 0;
                char[] cs2 = plist[i].toCharArray();
                for (char c : cs2) {
                    float wideth = getContentWhidth(paint, String.valueOf(c));
                    if (autoBreak == 1) {
                        if (TextUtils.isEmpty(tempStr)) {
                            if (width < wideth) {
                                width = wideth;
                            }
                        } else {
                            if ((hs0 + wideth + (textCellSpace * 8 * lb.scale) + getItalicWidth(paint)) > rowW) {
                                y0 += h0;
                                y0 += textRowSpace * 8 * lb.scale;
                                tempStr += "\n";
                                hs0 = 0;
                            }
                        }
                    }
                    hs0 += wideth;
                    hs0 += (textCellSpace * 8 * lb.scale);
                    tempStr += String.valueOf(c);
                }
            }
        }
        // When the text is upside down, top shifts by the change in line count times the line
        // pitch. This keeps the bottom edge fixed as lines are added or removed.
        if (rate == 180) {
            String[] tx = tempStr.split("\n");
            // keep the bottom edge fixed when the line count changes while upside down
            if (drawTextList != null && tx != null) {
                top += (drawTextList.length - tx.length) * h0;
                top += (textRowSpace * 8 * lb.scale) * (drawTextList.length - tx.length);
            }
            drawTextList = tx;
        } else
            drawTextList = tempStr.split("\n");
        // y0 holds one pitch per break; adding h0 closes the last line. For example, 3 lines, h0 =
        // 20 and spacing 4 give 2 × 24 + 20 = 68.
        y0 += h0;
        return y0;
    }

    //旋转
    @Override
    public void rate(int _r) {
        // Always rotates from the unrotated tempImg, so repeated calls do not compound. If
        // createBitmap fails, img stays the unrotated copy.
        img = tempImg;
        Matrix m = new Matrix();
        try {
            m.setRotate(_r, img.getWidth() / 2, img.getHeight() / 2);
            img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), m, true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Swaps the sides around the center only for a quarter-turn change. For example, 0→90
        // swaps them, while 90→270 keeps them.
        int rAbs = Math.abs(_r - rate);
        if (rAbs == 90 || rAbs == 270) {
            PointF center = new PointF(left + width / 2, top + height / 2);
            float d = width;
            width = height;
            height = d;
            left = center.x - width / 2;
            top = center.y - height / 2;
        }
        rate = _r;
    }

    //缩放
    @Override
    public void zoom(float zcX, float zcY, float view_width, float view_height) {

        // The minimum length is the widest single character at the current paint size, or 50 when
        // there is no content.
        float sw = 50;
        if (!TextUtils.isEmpty(_content)) {
            sw = 0;
            char[] chars = _content.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                sw = Math.max(sw, textPaint.measureText(String.valueOf(chars[i])));
            }
        }
        // Each angle resizes the side along the text line. At 180 and 270, left or top moves too,
        // so the opposite edge stays put. If the element would come within 10 px of the view edge,
        // the change is undone and no re-render happens.
        switch (rate) {
            case 0: {
                width += zcX;
                if (width <= sw)
                    width = sw;
                else if ((left + width + 10 >= view_width)) {
                    width -= zcX;
                    return;
                }
                break;
            }
            case 90: {
                height += zcY;
                if (height <= sw)
                    height = sw;
                else if ((top + height + 10 >= view_height)) {
                    height -= zcY;
                    return;
                }
                break;
            }
            case 180: {
                width -= zcX;
                left += zcX;
                if (width <= sw)
                    width = sw;
                else if ((left + width + 10 >= view_width)) {
                    width += zcX;
                    left -= zcX;
                    return;
                }
                break;
            }
            case 270: {
                height -= zcY;
                top += zcY;
                if (height <= sw)
                    height = sw;
                else if ((top + height + 10 >= view_height)) {
                    height += zcY;
                    top -= zcY;
                    return;
                }

            }
        }
        // Re-renders because a new line length changes the wrapping.
        reflashTextStyle();
        initBitmap();
        rate(rate);
    }

    @Override
    public void draw(Canvas canvas, boolean isEdit) {
        try {
            // Edit mode re-renders on every draw with anti-aliasing on. Exceptions are swallowed,
            // so a failed render only skips the bitmap and super.draw still runs.
            if (isEdit) {
                reflashTextStyle();
                textPaint.setAntiAlias(true);
                initBitmap();
            }
            Rect src = new Rect(0, 0, img.getWidth(), img.getHeight());
            RectF sRect = new RectF(left, top, left + img.getWidth(), top + img.getHeight());
            canvas.drawBitmap(img, src, sRect, null);
        } catch (Exception ex) {
        }
        super.draw(canvas, isEdit);
    }

    private float getDrawTextWidth() {
        float max = 0;
        for (String s : drawTextList) {
            max = Math.max(max, getContentWhidth(textPaint, s));
        }
        return max;
    }

    /**
     * Lowers fontSize by 1 at a time until the widest line in drawTextList fits the side along the
     * text. drawTextList must already be filled by an earlier layout.
     */
    public void adjustTextSizeByWidth() {
        asjustFontSize = true;
        LogUtils.i("font size 0 :" + fontSize);
        reflashTextStyle();
        float w = getDrawTextWidth();
        float containerWidth = width;

        if (rate == 0 || rate == 180) {
            containerWidth = width;
        } else {
            containerWidth = height;
        }

        //缩小字体
        if (w > containerWidth) {
            do {
                fontSize -= 1;
                reflashTextStyle();
                w = getDrawTextWidth();
            } while (!(w <= containerWidth));
        }

        // With the flag set, init measures height from the fixed lines. If ddStep or inputMode is
        // positive, init runs again afterwards with normal wrapping.
        init();
        asjustFontSize = false;
        if (ddStep > 0 || inputMode > 0)
            init();
    }

}
