/*
 * Models a label text element that keeps the raw _content, a wrapped copy in splitedContent and a
 * box (width, height) sized from the measured text. Measuring helpers such as
 * getCurrentContentWidth, getCurrentContentHeight and spliteText feed the sizing methods
 * (resetSize, resetHeight, tryResetWidth, zoom), which the font-size methods call after
 * setFontSize. Drawing renders the wrapped lines into an offscreen bitmap in unrotated coordinates
 * and stamps it, rotated by rate, onto the target canvas. At rate 90 or 270 the roles of width and
 * height swap, which is why most methods branch on rate; textDirection 0 and 1 lay text out in
 * rows, any other value in columns.
 */
package com.telrovex.app.view.stv2.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;

import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.module.edit2.newlabel.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.uitls.NumberUtil;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv2.tool2.GlobalYY;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;

/**
 * 所有的文字相关元素的父类
 */
public class TextFamilyElement extends FamilyElement {
    /**
     * Holds _content with wrap breaks inserted by spliteText when autoBreak is 1, or a plain copy
     * when it is 0; all measuring and drawing read this field rather than _content.
     */
    public String splitedContent;//拆分后的内容
    public int fontColor = Color.BLACK;
    /**
     * With 1 the text wraps to the box and the scale handle is active; with 0 the text keeps its
     * typed lines and the box follows the text.
     */
    public int autoBreak = 1;// 1，自动换行
    public Paint textPaint;
    /**
     * Cleared at the end of drawTextLegacy, so the legacy pass runs at most once per element.
     */
    private boolean drawLegacy = false;//旧版模板需要先按旧方式绘制文字

    /**
     * Order matters here: textPaint must exist before setFontSize sets its size, and
     * splitedContent must be set before resetSize measures it; the width and height arguments are
     * replaced by the measured text size.
     */
    public TextFamilyElement(Context context, String content, float width, float height, Label label) {
        super(context, label);
        Title = "文本属性";
        type = 1;
        _content = content;
        this.height = height;
        this.width = width;
        textPaint = new TextPaint();
        textPaint.setTypeface(typeface);
        orientation = label.printInfo.PrintDirect;

        // A null content becomes a single space so the splits and measurements below never see
        // null.
        if (_content == null) _content = (" ");
        //判断是否需要绘制文字
        drawLegacy = NumberUtil.convertInt(label.templateVersion) >= 1 ? false : true;
        splitedContent = _content;
        setFontSize();
        resetSize();
    }

    /*大小转换*/
    @Override
    public void setFontSize() {
        // Math.abs lets a negative fontIndex still pick a valid entry; the entry is multiplied by
        // 8 and lb.scale to get pixels, so an entry of 3 with lb.scale 1 gives 24 px.
        fontSize = GlobalYY.fontSize[Math.abs(fontIndex)] * 8 * lb.scale;
        textPaint.setTextSize(fontSize);
    }

    /*补齐8的整数倍*/
    static float supplement8Number(int value) {
        float result;
        //设置为8的倍数
        int offset = value % 8;
        if (offset != 0) {
            result = 8 - offset + value;
        } else {
            result = value;
        }
        return result + 0;
    }


    /*initial*/
    @Override
    public void init() {
        super.init();
        if (_content == null) _content = " ";
        rate(rate);
    }

    //内容发生改变时运行
    public void contentChanged() {
        // Empty content becomes a space so wrapping and measuring always have one line to work on;
        // with wrapping on only the cross side is refitted and the wrap length is kept, without
        // wrapping the whole box follows the text.
        if (TextUtils.isEmpty(_content)) _content = " ";
        if (autoBreak == 1) {
            // The box is refitted only when the rewrapped text differs from the stored lines.
            if (!TextUtils.equals(spliteText(), splitedContent)) {
                splitedContent = spliteText();
                resetHeight();
            }
        } else {
            splitedContent = _content;
            resetSize();
        }
    }

    //根据内容多少，调整图形宽度
    public void tryResetWidth() {
        tryResetWidth(true);
    }

    //根据内容多少，调整图形宽度
    public void tryResetWidth(boolean isWidth) {
        // Sets the box side along the text to the measured text: for row text that is width at
        // rate 0 or 180 and height at 90 or 270, for column text the measured height goes to the
        // matching side. With isWidth false the side can only grow, and a measure of 0 leaves it
        // unchanged.
        if (rate == 0 || rate == 180) {
            if (isTextHorizontal()) {
                float tw = getCurrentContentWidth();
                if (tw > 0) {
                    if (isWidth) {
                        width = tw;
                    } else {
                        width = Math.max(tw, width);
                    }
                }
            } else {
                float th = getCurrentContentHeight();
                if (th > 0) {
                    if (isWidth) {
                        height = th;
                    } else {
                        height = Math.max(th, height);
                    }
                }
            }
        } else {
            if (isTextHorizontal()) {
                float tw = getCurrentContentWidth();
                if (tw > 0) {
                    if (isWidth) {
                        height = tw;
                    } else {
                        height = Math.max(tw, height);
                    }
                }
            } else {
                float th = getCurrentContentHeight();
                if (th > 0) {
                    if (isWidth) {
                        width = th;
                    } else {
                        width = Math.max(th, width);
                    }
                }
            }
        }
    }

    /**
     * 初始化文字样式
     */
    public void reflashTextStyle() {
        // Copies every style field into textPaint; draw calls this first so style changes reach
        // the paint before measuring. Int flags mean on when nonzero, and a skew of -0.25 slants
        // glyphs to the right. Anti-alias is left off here and set again by draw.
        textPaint.setTypeface(typeface);
        textPaint.setAntiAlias(false);
        textPaint.setTextSize(fontSize);
        textPaint.setFakeBoldText(fontBlod == 0 ? false : true);
        float ftext = fontItalic == 0 ? 0 : -0.25f;
        textPaint.setTextSkewX(ftext);
        textPaint.setUnderlineText(fontUnderline == 0 ? false : true);
        textPaint.setStrikeThruText(fontDelete == 0 ? false : true);
        textPaint.setColor(fontColor);
        textPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setStrokeJoin(Paint.Join.ROUND);
        textPaint.setLinearText(true);
    }

    //根据打印的品类，调整文字大小
    public void adjustTextFontSize(int ptype) {
        // fontIndex is refitted to the drag view's area when createLevel is 1 or ptype is 2; it is
        // refitted to the element's own box for createLevel 0 or 2 with ptype 0, createLevel 2
        // with ptype 3, and createLevel 4 with ptype 0. Every other combination keeps fontIndex,
        // and setFontSize runs in all cases.
        if (StaticVariable.createLevel == 1 && ptype != 2) {
            fontIndex = getFitFontIndex(true);
        } else if (ptype == 2) {
            fontIndex = getFitFontIndex(true);
        } else {
            if (StaticVariable.createLevel == 0 || StaticVariable.createLevel == 2 && ptype != 2) {
                if (StaticVariable.createLevel == 2 && ptype == 3) {
                    fontIndex = getFitFontIndex(false);
                } else if (ptype == 0) {
                    fontIndex = getFitFontIndex(false);
                }
            } else if (StaticVariable.createLevel == 4 && ptype == 0) {
                fontIndex = getFitFontIndex(false);
            }
        }
        setFontSize();
    }

    //获取适合的字体
    public int getFitFontIndex(boolean readMaxPixel) {
        // Target size comes from DrawAreaYY.dragView, with its max sides swapped when its
        // orientation is not 0; without a dragView both stay 0 and the element's own width and
        // height are used. The smaller of the width and height indexes is returned so the text
        // fits both, except that with wrapping off in readMaxPixel mode only the height limits it.
        // The current splitedContent is measured, so existing wrap breaks count as lines.
        float fitWidth = 0;
        float fitHeight = 0;
        if (DrawAreaYY.dragView != null) {
            if (DrawAreaYY.dragView.orientation == 0) {
                fitWidth = DrawAreaYY.dragView.maxWidthPixel;
                fitHeight = DrawAreaYY.dragView.maxHeightPixel;
            } else {
                fitWidth = DrawAreaYY.dragView.maxHeightPixel;
                fitHeight = DrawAreaYY.dragView.maxWidthPixel;
            }
        }


        String contentSpace = splitedContent;
        int w_index = 0, h_index = 0;
        if (readMaxPixel) {
            if (autoBreak == 1) {
                w_index = refitTextHorizontalWidth(contentSpace, fitWidth > 0 ? fitWidth : width);
                h_index = refitTextHorizontalHeight(contentSpace, fitHeight > 0 ? fitHeight : height);
                return Math.min(w_index, h_index);
            } else {
                return refitTextHorizontalHeight(contentSpace, fitHeight > 0 ? fitHeight : height);
            }
        } else {
            w_index = refitTextHorizontalWidth(contentSpace, width);
            h_index = refitTextHorizontalHeight(contentSpace, height);
            return Math.min(w_index, h_index);
        }
    }

    /*适应高度，给高度，返回text_size的index索引*/
    public int refitTextHorizontalHeight(String str, float targetHeight) {
        String[] repre = str.split("\r\n|\r|\n", -1);
        // The -1 limit keeps trailing empty lines, so "a\n" counts as two lines; each line gets an
        // equal share of targetHeight, e.g. 90 px over three lines allows 30 px per line.
        float fHeight = targetHeight / repre.length;
        int iIndex = 0;
        // Scans GlobalYY.fontSize from the last entry down and stops at the first whose
        // ascent-to-descent height fits the per-line share; if none fits the result is 0, and a
        // targetHeight of 0 or less also returns 0.
        if (targetHeight > 0) {
            TextPaint fontPaint = new TextPaint();
            if (typeface != null) {
                fontPaint.setTypeface(typeface);
            }
            for (int i = GlobalYY.fontSize.length - 1; i > -1; i--) {
                iIndex = i;
                float smallerSize_value = GlobalYY.fontSize[i] * 8 * lb.scale;
                fontPaint.setTextSize(smallerSize_value);
                float fcontentHeight = fontPaint.descent() - fontPaint.ascent();
                if (fcontentHeight <= fHeight) {
                    break;
                }
            }
        }
        return iIndex;
    }

    /*适应宽度，给宽度，返回text_size的index索引*/
    public int refitTextHorizontalWidth(String str, float targetWidth) {
        // Same downward scan as the height fit, but tests the widest line plus the italic extra
        // against targetWidth; returns 0 when nothing fits or the target is not positive.
        int iIndex = 0;
        if (targetWidth > 0) {
            TextPaint fontPaint = new TextPaint();
            if (typeface != null) {
                fontPaint.setTypeface(typeface);
            }
            for (int i = GlobalYY.fontSize.length - 1; i > -1; i--) {
                iIndex = i;
                float smallerSize_value = GlobalYY.fontSize[i] * 8 * lb.scale;
                fontPaint.setTextSize(smallerSize_value);
                float fcontentWidth = getContentWidthHorizontal(str, fontPaint);
                fcontentWidth += getItalicWidth(fontPaint);
                if (fcontentWidth <= targetWidth) {
                    break;
                }
            }
        }
        return iIndex;
    }

    /*水平方向获取文字内容的总宽度*/
    public float getContentWidthHorizontal(String str, TextPaint fontPaint) {
        // Returns the width of the widest line as measured by the paint; an empty string yields
        // one empty line and a width of 0.
        String[] repre = str.split("\r\n|\r|\n", -1);
        float fcontentWidth = 0;
        for (int i = 0; i < repre.length; i++) {
            String cur_str = repre[i];
            float cur_str_width = fontPaint.measureText(cur_str);
            if (fcontentWidth < cur_str_width) fcontentWidth = cur_str_width;
        }
        return fcontentWidth;
    }

    /*垂直方向获取文字内容的总宽度*/
    public float getContentWidthVertical(String str, TextPaint fontPaint) {
        // Adds one column per line of splitedContent, each as wide as its widest character; an
        // empty line takes the width of the first character of str, or of "一" when str is empty,
        // so it still occupies a column.
        String[] repre = splitedContent.split("\r\n|\r|\n", -1);
        float fcontentWidth = 0;
        for (int i = 0; i < repre.length; i++) {
            String cur_str = repre[i];
            float columnSpaceHorizontal = 0;
            for (int j = 0; j < cur_str.length(); j++) {
                String ts = String.valueOf(cur_str.charAt(j));
                float t = fontPaint.measureText(ts);
                if (columnSpaceHorizontal < t) columnSpaceHorizontal = t;
            }
            if (columnSpaceHorizontal == 0) {
                if (TextUtils.isEmpty(str))
                    columnSpaceHorizontal = fontPaint.measureText("一");
                else
                    columnSpaceHorizontal = fontPaint.measureText(String.valueOf(str.charAt(0)));
            }

            fcontentWidth += columnSpaceHorizontal;
        }

        return fcontentWidth;
    }

    /*垂直方向获取文字内容的总高度*/
    public float getContentHightVertical(String str, TextPaint fontPaint) {
        // Height is the longest line of splitedContent measured by getContentHeight, times its
        // character count; among lines of equal length the first one is used.
        String[] repre = splitedContent.split("\r\n|\r|\n", -1);
        String maxChar = "";
        for (int i = 0; i < repre.length; i++) {
            String cur_str = repre[i];
            if (maxChar.length() < cur_str.length()) maxChar = cur_str;
        }
        return getContentHeight(fontPaint, maxChar) * maxChar.length();
    }

    @Override
    public void rate(int r) {
        // A new angle swaps width and height; passing the current angle does nothing, so repeated
        // calls with one value do not swap back and forth.
        if (rate == r) return;
        this.rate = r;
        exchangeWidthHeight();
    }

    /**
     * @description 判断是否点中缩放按钮
     */
    @Override
    public boolean isClickScaleIconRectF(float motionEventX, float motionEventY) {
        // Without wrapping the scale handle never reports a hit, so the box can only follow the
        // text.
        if (autoBreak == 0) {
            return false;
        }
        RectF rectF = getScaleIconRectF();
        return rectF.contains(motionEventX, motionEventY);

    }

    /**
     * 缩放操作，根据旋转角度和元素的水平、垂直属性调整宽高
     */
    @Override
    public void zoom(float width, float height, float X, float Y) {
        // Locked elements ignore the drag; at 180 and 270 the deltas are subtracted, at 0 and 90
        // added.
        if (isLock == 1) return;
        if (rate == 180 || rate == 270) {
            this.height -= height;
            this.width -= width;

        } else {
            this.height += height;
            this.width += width;

        }

        // The first character, or "一" for empty content, sets the minimum cross size when each
        // line holds a single character.
        String singleContent = TextUtils.isEmpty(_content) ? "一" : _content.substring(0, 1);
        float minSize = getCurrentContentWidth();
        float minSingleHeight = getContentHeight(textPaint, singleContent);
        // When every line has at most one character, the side along the text may not shrink below
        // the full content width and the other side not below one character's height; otherwise
        // the side along the text may not shrink below the widest single character, so wrapping
        // can always fit one character per line.
        if (isSingleChar()) {
            if (rate == 0 || rate == 180) {
                this.width = Math.max(minSize, this.width);
                this.height = Math.max(this.height, minSingleHeight);
            } else {
                this.height = Math.max(minSize, this.height);
                this.width = Math.max(this.width, minSingleHeight);
            }
        } else {
            float maxWhidth = findMaxWidthChar();
            if (rate == 0 || rate == 180) {
                this.width = Math.max(maxWhidth, this.width);
            } else {
                this.height = Math.max(maxWhidth, this.height);
            }
        }

        // Rewraps against the new size before measuring, because the cross-side measures below
        // read splitedContent.
        String realContent = spliteText();
        if (TextUtils.equals(realContent, splitedContent) == false) {
            splitedContent = realContent;
        }

        // The cross side is recomputed from the rewrapped text, overriding the drag on that axis,
        // so only the wrap length follows the user.
        if (isTextHorizontal()) {
            if (rate == 0 || rate == 180) {
                this.height = getCurrentContentHeight();
            } else {
                this.width = getCurrentContentHeight();
            }
        } else {
            if (rate == 0 || rate == 180) {
                this.width = getCurrentContentWidth();
            } else {
                this.height = getCurrentContentWidth();
            }
        }

    }

    /**
     * Measures each character of splitedContent, including line breaks, with getContentHeight when
     * textDirection is 1 and getContentWhidth otherwise, and returns the largest.
     */
    private float findMaxWidthChar() {
        float maxWhidth = 0;
        for (int i = 0; i < splitedContent.length(); i++) {
            if (textDirection == 1) {
                maxWhidth = Math.max(maxWhidth, getContentHeight(textPaint, splitedContent.charAt(i) + ""));
            } else {
                maxWhidth = Math.max(maxWhidth, getContentWhidth(textPaint, splitedContent.charAt(i) + ""));
            }
        }
        return maxWhidth;
    }

    /**
     * 绘制元素
     */
    @Override
    public void draw(Canvas canvas, boolean canvas_mode) {
        // An empty box draws nothing, which also avoids creating a bitmap with a zero side; the
        // bitmap is laid out unrotated, so its sides are swapped at 90 and 270.
        if (width <= 0 || height <= 0) return;
        reflashTextStyle();
        // Screen drawing (canvas_mode false) is anti-aliased; canvas_mode true keeps edges hard.
        textPaint.setAntiAlias(canvas_mode ? false : true);

        float bitmapWidth = width;
        float bitmapHeight = height;
        if (rate == 90 || rate == 270) {
            bitmapWidth = height;
            bitmapHeight = width;
        }
        //绘制文字
        if (drawLegacy) {
            drawTextLegacy();
        }
        drawText(canvas, bitmapWidth, bitmapHeight);
        //绘制其他元素
        super.draw(canvas, canvas_mode);
        // The expansion handle is drawn only when wrapping is on, matching isClickScaleIconRectF.
        if (autoBreak == 1) {
            drawExpansionBitmap(canvas);
        }
    }

    /**
     * 创建文字图层，并合并
     * surfaceView/canvas
     */
    private void drawText(Canvas canvas, float bitmapWidth, float bitmapHeight) {
        // Lines are drawn at the bitmap origin, then the canvas is rotated around (left, top) and
        // shifted so the image lands inside the box. At 90 the translate of minus the bitmap
        // height moves it right by that height, so it covers left to left + width and top to top +
        // height; save and restore keep the rotation from reaching later drawing.
        Canvas mCanvas = new Canvas();
        Bitmap effectBitmap = Bitmap.createBitmap((int) bitmapWidth, (int) bitmapHeight, Bitmap.Config.ARGB_8888);
        mCanvas.setBitmap(effectBitmap);

        String[] repre = splitedContent.split("\r\n|\r|\n", -1);
        if (isTextHorizontal()) {
            drawTextHorizontal(mCanvas, textPaint, repre);
        } else {
            drawTextVetical(mCanvas, textPaint, repre);
        }

        Rect srcRect = new Rect(0, 0, effectBitmap.getWidth(), effectBitmap.getHeight());
        canvas.save();
        canvas.rotate(rate, left, top);
        //图形旋转后，重新调整图形位置
        switch (rate) {
            case 90:
                canvas.translate(0, -effectBitmap.getHeight());
                break;
            case 180:
                canvas.translate(-effectBitmap.getWidth(), -effectBitmap.getHeight());
                break;
            case 270:
                canvas.translate(-effectBitmap.getWidth(), 0);
                break;
        }
        canvas.drawBitmap(effectBitmap, srcRect, new RectF(left, top, left + effectBitmap.getWidth(), top + effectBitmap.getHeight()), null);
        canvas.restore();

    }

    /*string to char*/
    protected char[] getKeyChar(String keyword) {
        // Copies the characters one by one into a new array of the same length; an empty string
        // gives an empty array.
        int len = keyword.length();
        char[] arr = new char[len];
        for (int i = 0; i < len; i++) {
            char b = keyword.charAt(i);
            arr[i] = b;
        }
        return arr;
    }

    /**
     * 是否是单行文字
     */
    public boolean isSingleLine() {
        // Empty or null content counts as one line.
        if (TextUtils.isEmpty(splitedContent)) return true;
        String[] repre = splitedContent.split("\r\n|\r|\n", -1);
        if (repre.length != 1) return false;
        return true;
    }

    /*是否为每行单个字符*/
    protected boolean isSingleChar() {
        // Returns true when every line has at most one character; empty lines count as single, so
        // a blank text is true.
        String[] repre = splitedContent.split("\r\n|\r|\n", -1);
        for (String a : repre) {
            if (a.length() > 1) return false;
        }
        return true;
    }

    /**
     * 绘制文字，水平方向
     */
    protected void drawTextHorizontal(Canvas canvas, Paint fontPaint, String[] repre) {
        // Each line's top is the previous top plus the previous line's height plus textRowSpace *
        // 8 * lb.scale. Line height is the widest character plus italic extra for textDirection 1,
        // otherwise ascent to descent. textMode picks alignment: 1 centre, 2 right, 3 spread,
        // anything else left.
        fontPaint.setTextAlign(Paint.Align.LEFT);
        float lineTotalHeight = 0;
        float lineSpaceHeight = 0;
        float maxWidth = width;
        if (rate == 90 || rate == 270) {
            maxWidth = height;
        }
        for (int i = 0; i < repre.length; i++) {
            float start_left = 0;
            // lineSpaceHeight still holds the previous line's height here, since the current
            // line's height is computed just below.
            if (i > 0) lineTotalHeight = lineTotalHeight + lineSpaceHeight + textRowSpace * 8 * lb.scale;
            float start_top = lineTotalHeight;
            String content = repre[i];
            int spaceCount = content.length();
            if (textDirection == 1) {
                float f2 = 0;
                for (int j = 0; j < content.length(); j++) {
                    float ts = fontPaint.measureText(content.charAt(j) + "");
                    f2 = Math.max(f2, ts + getItalicWidth(fontPaint));
                }
                lineSpaceHeight = f2;
            } else {
                Paint.FontMetrics fm = fontPaint.getFontMetrics();
                lineSpaceHeight = fm.descent - fm.ascent;
            }
            switch (textMode) {
                case 1:
                    textalignCenter(start_left, start_top, lineSpaceHeight, content, fontPaint, canvas, isAntiWhite, foreground);
                    break;
                case 2:
                    textalignRight(start_left, start_top, lineSpaceHeight, content, fontPaint, canvas, isAntiWhite, foreground);
                    break;
                case 3:
                    // Spreads the free width over the gaps: maxWidth 200, text 120, cell space 4
                    // and 5 characters with no italic give (200 - 120 - 16 - 0) / 4 = 16 px per
                    // gap.
                    float italicW = fontItalic == 1 ? 8 : 0;
                    float w = getContentWhidth(fontPaint, content) + getItalicWidth(fontPaint);
                    float cellSpace = textCellSpace * 8 * lb.scale;
                    //平均分配剩余空间作为字间距
                    float space = (maxWidth - w - cellSpace * (spaceCount - 1) - italicW) / (spaceCount - 1);
                    // With italic the start moves left by 4, half of the 8 reserved in italicW.
                    start_left -= fontItalic == 1 ? 4 : 0;
                    textalignPP(start_left, start_top, lineSpaceHeight, content, fontPaint, canvas, space, isAntiWhite, foreground);
                    break;
                default:
                    textalignLeft(start_left, start_top, lineSpaceHeight, content, fontPaint, canvas, isAntiWhite);
                    break;
            }

        }
    }

    /**
     * @description 核心绘制方法-垂直排列
     */
    protected void drawTextVetical(Canvas canvas, Paint fontPaint, String[] repre) {
        // Columns go right to left: the first column's centre sits half its width in from the
        // right edge, and each next centre moves left by half the previous width, half its own and
        // the row space. With width 100, columns of 20 and 30 px and a 5 px row space, centres
        // fall at 90 and 90 - 10 - 15 - 5 = 60.
        fontPaint.setTextAlign(Paint.Align.CENTER);
        float font_desc_height = fontPaint.getFontMetrics().descent - fontPaint.getFontMetrics().ascent;

        float move_y = 0;
        float move_x = (rate == 0 || rate == 180) ? width : height;

        float minWidth = width, minHeight = height;
        if (rate == 90 || rate == 270) {
            minWidth = height;
            minHeight = width;
        }

        //绘制背景色做初始化
        drawTextSpecialBackground(fontPaint, canvas, 0, 0, minWidth, minHeight);

        //纵向列宽
        float lastWidth = 0;
        for (int i = 0; i < repre.length; i++) {
            // An empty line becomes a space so it still takes a column width.
            String content = repre[i].length() == 0 ? " " : repre[i];

            float cur_width = getTextWidthVetical(fontPaint, content);
            cur_width += getItalicWidth(fontPaint);
            if (i == 0) {
                move_x = move_x - cur_width / 2;
            } else {
                move_x -= lastWidth / 2 + cur_width / 2;
                move_x = move_x - getPixBymm(textRowSpace);//增加行间距
            }

            switch (textMode) {
                case 1:
                    textalignCenterVetical(move_x, move_y, font_desc_height, content, fontPaint, canvas);
                    break;
                case 2:
                    textAlignRightVetical(move_x, move_y, font_desc_height, content, fontPaint, canvas);
                    break;
                case 3:
                    int contentLength = content.length();
                    int italicheight = fontItalic == 1 ? 8 : 0;
                    // Free height after the column text, cell spacing and italic allowance is
                    // divided evenly over the gaps between characters.
                    float spaceheight = minHeight - getTextHeightVetical(fontPaint, content);
                    float cellSpace = textCellSpace * 8 * lb.scale;
                    //平均分配剩余空间作为字间距
                    spaceheight = (spaceheight - cellSpace * (contentLength - 1) - italicheight) / (contentLength - 1);
                    textalignPPVetical(move_x - (fontItalic == 1 ? 4 : 0), move_y, font_desc_height, content, fontPaint, canvas, spaceheight);
                    break;
                default:
                    textalignLeftVetical(move_x, move_y, font_desc_height, content, fontPaint, canvas);
                    break;
            }

            lastWidth = cur_width;

        }
    }

    //拆分文字
    public String spliteText() {
        // Rebuilds each source line character by character; when the measured run exceeds
        // maxSpace, the run minus its last character is written and j steps back so that character
        // starts the next line. A single character wider than the space stays alone on its line.
        // maxSpace is the box side along the text, swapped at 90 and 270.
        if (autoBreak == 0) return _content;
        String[] autoSplitStr = _content.split("\r\n|\r|\n", -1);
        float maxSpace = isTextHorizontal() ? (rate == 0 || rate == 180) ? width : height : ((rate == 0 || rate == 180) ? height : width);
        StringBuilder textStr = new StringBuilder();
        for (int i = 0; i < autoSplitStr.length; i++) {
            String str = autoSplitStr[i];
            StringBuilder temp = new StringBuilder();
            // Example: maxSpace 50 and 20 px characters with no cell space turn "abcd" into
            // "ab\ncd", since "abc" measures 60 and c is carried over.
            for (int j = 0; j < str.length(); j++) {
                temp.append(str.charAt(j));
                float tempSpace = 0;


                // Column text measures the sum of character heights; row text measures the whole
                // run plus one cell space between each pair of characters.
                if (textDirection == 2) {
                    for (int k = 0; k < temp.length(); k++) {
                        tempSpace += getContentHeight(textPaint, String.valueOf(temp.charAt(k)));
                    }
                } else {
                    tempSpace = getContentWhidth(textPaint, temp.toString()) + getPixBymm(textCellSpace) * (temp.length() - 1);
                }
                // A positive compare result is treated as overflow.
                int result = BigDecimalUtils.compare(tempSpace, maxSpace);
                if (result > 0) {
                    if (temp.length() > 1) {
                        textStr.append(temp.substring(0, temp.length() - 1));//超出的最后一个字符留到下一行
                        j = j - 1;
                    } else {
                        textStr.append(temp);
                    }
                    // At this point j has already stepped back, so a break is skipped only after a
                    // lone oversized last character, because the break between source lines is
                    // added below.
                    if (j != str.length() - 1) {
                        textStr.append("\n");
                    }
                    temp.setLength(0);//清空
                }
            }
            // Leftover characters close the line; the source breaks are restored between lines but
            // not after the last.
            textStr.append(temp);
            if (i != autoSplitStr.length - 1) {
                textStr.append("\n");
            }
        }
        return textStr.toString();
    }

    /*获取当前高度*/
    private float getCurrentContentHeight() {
        String[] repre = splitedContent.split("\r\n|\r|\n", -1);
        float currentHeight = 0;
        if (textDirection == 2) {
            for (String line : repre) {
                float tHeight = 0;
                for (int i = 0; i < line.length(); i++) {
                    String text = String.valueOf(line.charAt(i));
                    float theight = getContentHeight(textPaint, text) + getPixBymm(textCellSpace);
                    tHeight += theight;
                }
                if (tHeight > currentHeight) currentHeight = tHeight;
            }
        } else {
            for (String str : repre) {
                float contentHeight = 0;
                float temCellHeight = 0;

                if (textDirection == 1) {
                    float f = 0;
                    for (int k = 0; k < str.length(); k++) {
                        float t = textPaint.measureText(str.charAt(k) + "");
                        f = Math.max(f, t);
                    }
                    temCellHeight = f + getItalicWidth(textPaint);
                } else {
                    contentHeight = getContentHeight(textPaint, str);
                    temCellHeight = contentHeight;
                }

                currentHeight += temCellHeight;
            }
            currentHeight += getPixBymm(textRowSpace) * (repre.length - 1);
        }

        return currentHeight;
    }

    /**
     * Adds an italic allowance when fontItalic is on and removes it when off, scaled from text
     * height by a constant factor. Row text uses the tallest line and changes width, or height for
     * textDirection 1, swapped at 90 and 270; column text sums the largest character per column.
     * Each call changes the box again, so it must run once per toggle.
     */
    public void fontItalicChanged() {
        String[] repre = splitedContent.split("\r\n|\r|\n", -1);
        float italicWidth = 0;
        if (isTextHorizontal()) {
            float deltaItalic = 0;
            for (String lineStr : repre) {
                deltaItalic = Math.max(deltaItalic, getContentHeight(textPaint, lineStr) * 0.22222222f);
            }
            deltaItalic = fontItalic == 0 ? -deltaItalic : deltaItalic;
            if (rate == 0 || rate == 180) {
                if (textDirection != 1) {
                    width += deltaItalic;
                } else {
                    height += deltaItalic;
                }
            } else {
                if (textDirection != 1)
                    height += deltaItalic;
                else width += deltaItalic;
            }
            return;
        }
        for (String lineStr : repre) {
            float deltaItalicMax = 0;

            for (int i = 0; i < lineStr.length(); i++) {
                float deltaItalic = getContentHeight(textPaint, lineStr.charAt(i) + "") * 0.22222222f;
                deltaItalicMax = Math.max(deltaItalicMax, deltaItalic);
            }

            italicWidth += deltaItalicMax;
        }

        italicWidth = fontItalic == 0 ? -italicWidth : italicWidth;
        if (rate == 0 || rate == 180)
            this.width += italicWidth;
        else
            this.height += italicWidth;

    }

    /*获取当前内容宽度*/
    public float getCurrentContentWidth() {
        // textDirection 1 sums character heights plus a cell space per character; 0 sums character
        // widths plus spaces between characters; both add the italic extra and keep the longest
        // line. Column text adds each column width, its italic extra and the row space between
        // columns. Example for 0: "abc" at 10 px each with 2 px spacing and no italic gives 30 + 4
        // = 34.
        String[] repre = splitedContent.split("\r\n|\r|\n", -1);
        float currentWidth = 0;
        if (textDirection == 1) {
            for (String line : repre) {
                float tWidth = 0;
                for (int i = 0; i < line.length(); i++) {
                    String text = String.valueOf(line.charAt(i));
                    float twidth = getContentHeight(textPaint, text) + getPixBymm(textCellSpace);
                    tWidth += twidth;
                }
                float maxWidth = tWidth + getItalicWidth(textPaint);
                if (maxWidth > currentWidth) currentWidth = maxWidth;
            }
        } else if (textDirection == 0) {
            for (String line : repre) {
                float tWidth = 0;
                for (int i = 0; i < line.length(); i++) {
                    String text = String.valueOf(line.charAt(i));
                    float twidth = getContentWhidth(textPaint, text);
                    tWidth += twidth;
                }
                // An empty line gives minus one cell space, which never wins against the starting
                // value of 0.
                float maxWidth = tWidth + getItalicWidth(textPaint) + (line.length() - 1) * getPixBymm(textCellSpace);
                if (currentWidth < maxWidth) {
                    currentWidth = maxWidth;
                }
            }
        } else {
            for (int i = 0; i < repre.length; i++) {
                String str = repre[i];
                if (str.length() == 0) str = " ";
                currentWidth += getTextWidthVetical(textPaint, str);
                currentWidth += getItalicWidth(textPaint);
                if (i > 0) currentWidth += getPixBymm(textRowSpace);
            }
        }

        return currentWidth;
    }

    //缩放到合适的位置
    public void resetSize() {
        // Fits both sides exactly to the measured text, swapped at 90 and 270; unlike resetHeight,
        // zero measures are applied too.
        if (rate == 0 || rate == 180) {
            width = getCurrentContentWidth();
            height = getCurrentContentHeight();
        } else {
            height = getCurrentContentWidth();
            width = getCurrentContentHeight();
        }
    }

    /**
     * 缩小文字大小到合适
     */
    public void reduceTextSize() {//修正文字大小到合适
        // Applies the current fontIndex; with wrapping on, only multi-line text is rewrapped
        // before the cross side is refitted.
        setFontSize();
        if (autoBreak == 0) {
            resetSize();
        } else {
            if (isSingleLine() == false) splitedContent = spliteText();
            resetHeight();
        }
    }

    //适应文字，适应大小
    public void biggerTextSize() {
        // Text where every line has one character is not rewrapped; afterwards the side along the
        // text may grow to the content but never shrinks.
        setFontSize();
        if (autoBreak == 0) {
            resetSize();
        } else {
            if (isSingleChar() == false) splitedContent = spliteText();
            resetHeight();
            tryResetWidth(false);
        }
    }

    /*自调整高度*/
    public void resetHeight() {
        // Refits only the cross side (height for row text at 0 and 180) and ignores a measure of
        // 0.
        if (rate == 0 || rate == 180) {
            if (isTextHorizontal()) {
                float tw = getCurrentContentHeight();
                if (tw > 0) {
                    height = tw;
                }
            } else {
                float th = getCurrentContentWidth();
                if (th > 0) {
                    width = th;
                }
            }
        } else {
            if (isTextHorizontal()) {
                float tw = getCurrentContentHeight();
                if (tw > 0) {
                    width = tw;
                }
            } else {
                float th = getCurrentContentWidth();
                if (th > 0) {
                    height = th;
                }
            }
        }
    }

    /**
     * Paper type 2 turns wrapping off and any other type turns it on; switching from on to off
     * drops the wrap breaks by restoring _content, while the box size is left as it was.
     */
    public void changePaperType(int newType) {
        int sourceType = autoBreak;
        if (newType != 2) {
            this.autoBreak = 1;
        } else {
            this.autoBreak = 0;
        }
        if (sourceType == 1 && this.autoBreak == 0) {
            splitedContent = _content;
        }
    }

    public void changeWordSpace(float newSpace) {
        // An equal spacing returns early so the box is not changed twice.
        if (BigDecimalUtils.equalFloat(newSpace, textCellSpace)) return;
        String[] arrays = splitedContent.split("\r\n|\r|\n", -1);
        int maxSize = 0;
        for (String singleString : arrays) {
            maxSize = Math.max(maxSize, singleString.length());
        }
        // The box side along the text changes by the spacing difference in pixels times the gaps
        // in the longest line: going from 1 to 2 with a longest line of 5 characters adds 4 *
        // getPixBymm(1).
        float deltaSpace = getPixBymm(newSpace - textCellSpace) * (maxSize - 1);
        if (rate == 0 || rate == 180) {
            if (isTextHorizontal()) {
                width += deltaSpace;
            } else {
                height += deltaSpace;
            }
        } else {
            if (isTextHorizontal()) {
                height += deltaSpace;
            } else {
                width += deltaSpace;
            }
        }
        textCellSpace = newSpace;
    }

    private boolean isTextHorizontal() {
        // textDirection 0 and 1 are row layouts; every other value is laid out in columns.
        return textDirection == 0 || textDirection == 1;
    }

    /**
     * 根据文字的宽度，调整文字大小
     */
    public void ajustTextSizeByWidth() {
        // Works on fontSize directly and never updates fontIndex, so a later setFontSize brings
        // back the table size.
        reflashTextStyle();
        float _width = getCurrentContentWidth();
        // The size is lowered 1 px at a time until the text fits, down to 1. Both checks
        // compare against width, or against height when the element is rotated 90 or 270.
        if ((rate == 0 || rate == 180) ? (_width > width) : (_width > height)) {
            do {
                fontSize = fontSize - 1;
                reflashTextStyle();
                _width = getCurrentContentWidth();
            }
            while (fontSize > 1 && ((rate == 0 || rate == 180) ? (_width > width) : (_width > height)));
        }
    }

    //宽高互换
    protected void exchangeWidthHeight() {
        float t = width;
        width = height;
        height = t;
    }


    /**
     * 旧版文字绘制文字
     */
    public void drawTextLegacy() {
        // Converts old-template content: with orientation 0 the lines are kept as they are,
        // otherwise every character becomes its own line, column after column. It then clears
        // drawLegacy and fits the box to the new splitedContent.
        if (width == 0 || height == 0) return;
        Canvas mCanvas = new Canvas();
        // Math.max keeps the scratch bitmap at least 1 by 1 when a side is under one pixel.
        Bitmap effectBitmap = Bitmap.createBitmap(Math.max(1, (int) width), Math.max(1, (int) height), Bitmap.Config.ARGB_8888);
        mCanvas.setBitmap(effectBitmap);

        String[] repre = _content.split("\r\n|\r|\n", -1);
        splitedContent = "";
        if (orientation == 0) {//横向
            float avalied_height = height / repre.length;
            textPaint.setTextAlign(Paint.Align.LEFT);
            for (int i = 0; i < repre.length; i++) {
                float start_left = 0;
                // Each line's baseline centres the glyphs in an equal band: height 60 with two
                // lines gives 30 px bands, the first centred at 15.
                float start_top = (float) ((i + 0.5) * avalied_height - (textPaint.getFontMetrics().ascent + textPaint.getFontMetrics().descent) / 2);
                String content = repre[i];
                mCanvas.drawText(content, start_left, start_top, textPaint);
            }
            splitedContent = _content;
        } else {//竖向
            textPaint.setTextAlign(Paint.Align.CENTER);
            float fcontentWidth = 0;
            ArrayList<Float> columnWidthHOrizontalArray = new ArrayList<>();
            for (int i = 0; i < repre.length; i++) {
                String cur_str = repre[i];
                float columnSpaceHorizontal = 0;
                for (int j = 0; j < cur_str.length(); j++) {
                    String ts = String.valueOf(cur_str.charAt(j));
                    float t = textPaint.measureText(ts);
                    if (columnSpaceHorizontal < t) columnSpaceHorizontal = t;
                }
                if (columnSpaceHorizontal == 0) {
                    if (TextUtils.isEmpty(_content))
                        columnSpaceHorizontal = textPaint.measureText("一");
                    else
                        columnSpaceHorizontal = textPaint.measureText(String.valueOf(_content.charAt(0)));
                }

                fcontentWidth += columnSpaceHorizontal;
                columnWidthHOrizontalArray.add(columnSpaceHorizontal);
            }
            float row_height = textPaint.descent() - textPaint.ascent();
            float avalied_width = 0;
            for (int i = 0; i < repre.length; i++) {
                float columnStep;
                if (i == 0) {
                    // Columns are centred as a group: width 100 and columns of 20 and 30 give a
                    // total of 50, a start of 75, centres at 65 and then 65 - 25 = 40.
                    avalied_width = (width + fcontentWidth) / 2;
                    columnStep = columnWidthHOrizontalArray.get(i);
                } else {
                    columnStep = columnWidthHOrizontalArray.get(i) + columnWidthHOrizontalArray.get(i - 1);
                }
                avalied_width -= columnStep / 2;
                String cur_str = repre[i];
                int totalCount = cur_str.toCharArray().length;
                char[] words = getKeyChar(cur_str);
                if (totalCount > 0) {
                    Paint.FontMetrics fm = textPaint.getFontMetrics();
                    for (int k = 0; k < totalCount; k++) {
                        // Each character is joined to the next by a newline, so "ab\ncd" becomes
                        // "a\nb\nc\nd"; an empty source line adds nothing.
                        if (k == 0 && splitedContent.length() > 0) splitedContent += "\n";
                        splitedContent += words[k];
                        if (k != totalCount - 1) splitedContent += "\n";
                        mCanvas.drawText(String.valueOf(words[k]), avalied_width, (float) ((k + 0.5) * row_height - (fm.ascent + fm.descent) / 2), textPaint);
                    }
                }
            }
        }
        drawLegacy = false;
        resetSize();
        LogUtils.i("splitedContent:" + splitedContent);
    }

}
