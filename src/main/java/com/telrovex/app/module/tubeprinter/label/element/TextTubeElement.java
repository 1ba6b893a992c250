/*
 * Models one text element on a tube label. It holds the typed text, a working copy that may gain
 * extra line breaks from wrapping, one shared paint, and a box whose width and height are stored
 * swapped when the element is turned to 90 or 270 degrees. Most resizing paths measure
 * splitedContent with textPaint through getCurrentContentWidth and getCurrentContentHeight, which
 * give the unrotated horizontal and vertical extents, and then write those into width and height,
 * swapping them at 90 and 270. Drawing refreshes the paint from the style fields and renders the
 * rows or right-to-left columns into an unrotated bitmap. It then rotates the target canvas about
 * the element's left-top corner and places the bitmap there. textPaint must carry the current font
 * size before any measurement, so setFontSize runs before resetSize wherever both are called.
 */
package com.telrovex.app.module.tubeprinter.label.element;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;

import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.constant.FontSizeManager;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;
import com.telrovex.app.module.tubeprinter.listener.FontSizeChange;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.utils.GlobalYY;
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;

import java.io.Serializable;

public class TextTubeElement extends TubeElement implements Serializable {
    /**
     * Applied to textPaint by reflashTextStyle, so a change shows on the next draw.
     */
    public int fontColor = Color.BLACK;
    /**
     * Shared by measuring and drawing; zoom briefly sets a trial size on it and puts this.fontSize
     * back right after its one measurement.
     */
    public Paint textPaint;
    /**
     * Optional listener; zoom calls it only after committing a new font size, and a null listener
     * is skipped.
     */
    private FontSizeChange fontSizeChange;
    /**
     * Text as it is measured and drawn, possibly with line breaks added by wrapping, while
     * _content keeps the typed text. Most measurements split this field on \r\n, \r or \n with
     * limit -1, so trailing empty lines still count.
     */
    public  String splitedContent;

    /**
     * 1 enables wrapping in spliteText and the zoom handle in draw; 0, set by changePaperType for
     * paper type 1, makes spliteText return the raw text.
     */
    public int autoBreak = 1;

    /**
     * The width and height passed in are overwritten by resetSize at the end, so the box always
     * starts fitted to the text.
     */
    public TextTubeElement(Context context, String content, float width, float height,TubeLabel label) {
        super(context,label);
        this.Title = "文本属性";

        this.type = 1;
        this._content =content;


        this.height = height;
        this.width = width;

        textPaint = new TextPaint();
        textPaint.setTypeface(typeface);

        // An empty text is replaced by the placeholder resource string so the new element has
        // something to measure and show.
        if (TextUtils.isEmpty(_content)) {
            _content = _context.getString(R.string.double_click_edit);
        }

        this.splitedContent = this._content;

        // setFontSize must run before resetSize: it puts fontSize into textPaint, which every
        // content measurement reads.
        setFontSize();

        resetSize();

    }

    /**
     * Extends the base setter by copying the resulting fontSize into textPaint, so later
     * measurements use it.
     */
    @Override
    public void setFontSize(){
        super.setFontSize();
        textPaint.setTextSize(fontSize);
    }

    public void setFontSizeChange(FontSizeChange fontSizeChange) {
        this.fontSizeChange = fontSizeChange;
    }



    /**
     * Rounds value up to the next multiple of 8 and returns it as a float, e.g. 13 gives 13 % 8 =
     * 5, then 13 + 3 = 16, while 16 stays 16.
     */
    static float supplement8Number(int value) {
        int remainder = value % 8;
        if (remainder != 0) {
            int supplement = 8 - remainder;
            return value + supplement;
        } else {
            return value;
        }
    }

    @Override
    public void init(){
        super.init();

        // Applies the constructor's placeholder rule again after the base init.
        if (TextUtils.isEmpty(_content)) {
            _content = _context.getString(R.string.double_click_edit);
        }

        rate(this.rate);
    }


    /**
     * Resyncs after _content is edited: any earlier wrapping is dropped by copying the raw text
     * into splitedContent, then the box is refitted to it.
     */
    public void contentChanged() {
        // Empty text becomes a single space rather than the placeholder, so there is still one
        // line to measure.
        if (TextUtils.isEmpty(_content)) {
            _content = " ";
        }

        this.splitedContent = this._content;

        resetSize();
    }


    /**
     * Shorthand that makes the along-text side exactly fit the content.
     */
    public void tryResetWidth() {
        tryResetWidth(true);
    }



    /**
     * Fits only the side that runs along the text: for row text that is the content width, for
     * column text the content height, written to the other field at 90 or 270 because the box is
     * stored swapped. With setWidth true the side is set to the content; with false it only grows,
     * e.g. a 120 px side with 80 px content stays 120. A measured size of 0 leaves the box
     * unchanged.
     */
    public void tryResetWidth(boolean setWidth) {
        if (this.rate == 0 || this.rate == 180) {
            if(isTextHorizontal()){
                float contentWidth = getCurrentContentWidth();
                if (contentWidth > 0) {
                    if (setWidth) {
                        this.width = contentWidth;
                    } else {
                        this.width = Math.max(contentWidth, this.width);
                    }
                }
            }else {
                float contentHeight = getCurrentContentHeight();
                if (contentHeight > 0) {
                    if (setWidth) {
                        this.height = contentHeight;
                    } else {
                        this.height = Math.max(contentHeight, this.height);
                    }
                }
            }
        } else {
            if(isTextHorizontal()){
                float contentWidth = getCurrentContentWidth();
                if (contentWidth > 0) {
                    if (setWidth) {
                        this.height = contentWidth;
                    } else {
                        this.height = Math.max(this.height, contentWidth);
                    }
                }
            }else {
                float contentHeight = getCurrentContentHeight();
                if (contentHeight > 0) {
                    if (setWidth) {
                        this.width = contentHeight;
                    } else {
                        this.width = Math.max(this.width, contentHeight);
                    }
                }
            }
        }
    }


    /**
     * 准备文本参数
     */
    public void reflashTextStyle() {
        // The whole paint is rebuilt from the style fields each time, so draw picks up style edits
        // without other calls; each flag counts as on when nonzero.
        textPaint.setTypeface(typeface);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(this.fontSize);
        textPaint.setFakeBoldText(this.fontBlod == 0 ? false : true);//字体加粗
        // Italic is a -0.25 horizontal skew of the glyphs, not an italic typeface.
        float italicValue = this.fontItalic == 0 ? 0f : -0.25f;//斜体
        textPaint.setTextSkewX(italicValue);
        textPaint.setUnderlineText(this.fontUnderline == 0 ? false : true);//下划线
        textPaint.setStrikeThruText(this.fontDelete == 0 ? false : true);//删除线
        textPaint.setColor(fontColor);
        textPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setStrokeJoin(Paint.Join.ROUND);

    }

    /**
     * 获取文本在给定高度显示，最大字体大小
     *
     * @param text 文本
     * @param height 给定高度
     * @return 字体大小的序号
     */

    public int refitTextHorizontalHeight(String text, float height) {
        // Each line gets an equal share of the height, e.g. 90 px over three lines leaves 30 px
        // per line.
        float textRowHeight = height / (text.split("\r\n|\r|\n", -1).length);
        if (height > 0) {
            // A private paint is used so trying sizes never changes textPaint.
            TextPaint textPaint = new TextPaint();
            if (typeface != null) {
                textPaint.setTypeface(typeface);
            }

            // Walks the size table from its last entry down and returns the first index whose line
            // height, descent minus ascent, fits; the table value is multiplied by 8 and the label
            // scale to get the paint size. If nothing fits, or the height is not positive, index 0
            // is returned.
            for (int i = GlobalYY.fontSize.length - 1; i > -1; i--) {
                textPaint.setTextSize(GlobalYY.fontSize[i] * 8 * lb.scale);
                float fontSpeaceHeight = textPaint.descent() - textPaint.ascent();
                if (fontSpeaceHeight <= textRowHeight) {
                    return i;
                }
            }
        }

        return 0;
    }

    /**
     * 获取文本在给定宽度显示，最大字体大小
     *
     * @param text 文本
     * @param width 给定宽度
     * @return 字体大小的序号
     */

    public int refitTextHorizontalWidth(String text, float width) {
        // Same downward search as for height, but the test is the widest line plus the width
        // italic adds at that size; 0 when nothing fits or the width is not positive.
        if (width > 0) {
            TextPaint textPaint = new TextPaint();
            if (typeface != null) {
                textPaint.setTypeface(typeface);
            }

            for (int i = GlobalYY.fontSize.length - 1; i > -1; i--) {
                textPaint.setTextSize(GlobalYY.fontSize[i] * 8 * lb.scale);
                float textWidth = getContentWidthHorizontal(text, textPaint);

                textWidth+= getItalicWidth(textPaint);
                if (textWidth <= width) {
                    return i;
                }
            }
        }

        return 0;
    }


    /*获取每一行文本宽度中，最大的宽度*/
    public float getContentWidthHorizontal(String content, TextPaint textPaint) {
        // Returns the widest line's advance from measureText with no spacing or italic, so callers
        // add those; empty input yields 0.
        float AllWidth = 0;
        //因为content可能由多行组成，所以要分开测量
        String[] textArray = content.split("\r\n|\r|\n", -1);
        for (int index = 0; index < textArray.length; index++) {
            float localWidth = textPaint.measureText(textArray[index]);
            if (AllWidth < localWidth) {
                AllWidth = localWidth;
            }
        }
        return AllWidth;
    }

    /**
     * Sums, over the columns of splitedContent, the width of each column's widest character; the
     * content argument is read only for the fallback below, and no column spacing is added.
     */
    public float getContentWidthVertical(String content, TextPaint textPaint) {
        float height = 0;
        String[] strings = splitedContent.split("\r\n|\r|\n", -1);
        //循环一次，计算每一列的宽度
        for (int i = 0; i < strings.length; i++) {
            String string = strings[i];
            float stringWhidth = 0f;
            //测量每一个字符的宽度，用于决定这一列的宽度
            for (int j = 0; j < string.length(); j++) {
                float charWidth = textPaint.measureText(String.valueOf(string.charAt(j)));
                if (stringWhidth < charWidth)
                    stringWhidth = charWidth;
            }
            // An empty column still takes up room: it gets the width of the first character of
            // content, or of a fixed CJK character when content is empty.
            if (stringWhidth == 0) {
                if (TextUtils.isEmpty(content)) {
                    stringWhidth = textPaint.measureText("一");
                } else {
                    stringWhidth = textPaint.measureText(String.valueOf(content.charAt(0)));
                }
            }
            height += stringWhidth;

        }
        return height;
    }


    /**
     * Picks the column with the most characters, the first one on a tie because the test is
     * strict, and returns getContentHeight of that column times its character count; like the
     * width version it splits splitedContent, not content.
     */
    public float getContentHightVertical(String content, TextPaint textPaint) {
        String maxWidthString = "";
        String[] strings = splitedContent.split("\r\n|\r|\n", -1);
        //观察是那一列，字体数最多
        for (int i = 0; i < strings.length; i++) {
            String string = strings[i];
            if (maxWidthString.length() < string.length())
                maxWidthString = string;
        }
        return getContentHeight(textPaint, maxWidthString) * maxWidthString.length();
    }

    /**
     * Swaps width and height only when the element moves between the 0/180 and 90/270 axes, e.g. 0
     * to 90 gives -90 % 180 != 0 and swaps, while 90 to 270 gives -180 % 180 == 0 and keeps them;
     * the current angle returns at once.
     */
    @Override
    public void rate(int rate) {
        if(this.rate==rate){
            //之前已经旋转完了
            return;
        }
        boolean axesChanged = (this.rate - rate) % 180 != 0;
        this.rate = rate;
        if (axesChanged) {
            exchangeWidthHeight();
        }
    }


    /**
     * Turns a drag into whole font-size steps instead of a free resize. Drag deltas pile up in
     * downMoveX or downMoveY; each call tries the next size up or down, measures the content at
     * that size, and commits only when the box plus the accumulated drag has reached the content
     * width when growing, or dropped to it when shrinking. A locked element ignores the drag.
     */
    @Override
    public void zoom(float moveX, float moveY,float touchX,float touchY) {
        if (isLock == 1)
            return;

        boolean changeSize = false;
        int newFontIndex = fontIndex;
        // At 0 and 180 the x drag tracks the text width; at 90 and 270 the box is stored swapped,
        // so the y drag and height are compared with the same content width.
        int currentRate = this.rate % 180;
        if (currentRate == 0) {
            //左右缩放
            this.downMoveX += moveX;
            if (moveX > 0f) {
                if (fontIndex < FontSizeManager.PRINT_FONT_SIZE.length - 1) {
                    newFontIndex = fontIndex + 1;
                    float fontsize = LabelViewConfig.getPx(FontSizeManager.FONT_SIZE[newFontIndex], lb.scale);
                    textPaint.setTextSize(fontsize);
                    float currentContentWidth = getCurrentContentWidth();
                    // Restores the real size at once so the trial size does not leak into other
                    // measurements.
                    textPaint.setTextSize(this.fontSize);
                    // Example: width 100, accumulated drag 15, content 112 at the next size gives
                    // 115 >= 112, so the size steps up.
                    changeSize = width + downMoveX >= currentContentWidth;
                }
            } else if (moveX < 0f) {
                if (fontIndex > 0) {
                    newFontIndex = fontIndex - 1;
                    float fontsize = LabelViewConfig.getPx(FontSizeManager.FONT_SIZE[newFontIndex], lb.scale);
                    textPaint.setTextSize(fontsize);
                    float currentContentWidth = getCurrentContentWidth();
                    textPaint.setTextSize(this.fontSize);
                    changeSize = width + downMoveX <= currentContentWidth;
                }
            }
        } else {
            //上下缩放
            this.downMoveY += moveY;
            if (moveY > 0f) {
                if (fontIndex < FontSizeManager.PRINT_FONT_SIZE.length - 1) {
                    newFontIndex = fontIndex + 1;
                    float fontsize = LabelViewConfig.getPx(FontSizeManager.FONT_SIZE[newFontIndex], lb.scale);
                    textPaint.setTextSize(fontsize);
                    float currentContentWidth = getCurrentContentWidth();
                    textPaint.setTextSize(this.fontSize);
                    changeSize = height + downMoveY >= currentContentWidth;
                }
            } else if (moveY < 0f) {
                if (fontIndex > 0) {
                    newFontIndex = fontIndex - 1;
                    float fontsize = LabelViewConfig.getPx(FontSizeManager.FONT_SIZE[newFontIndex], lb.scale);
                    textPaint.setTextSize(fontsize);
                    float currentContentWidth = getCurrentContentWidth();
                    textPaint.setTextSize(this.fontSize);
                    changeSize = height + downMoveY <= currentContentWidth;
                }
            }
        }
        // On commit the accumulators restart from zero so the next step needs a fresh drag, the
        // box is refitted to the new size and any listener is told.
        if (changeSize) {
            fontIndex = newFontIndex;
            setFontSize();
            this.downMoveX = 0f;
            this.downMoveY = 0f;
            resetSize();

            if (fontSizeChange != null) {
                fontSizeChange.onChanged(this);
            }
        }
    }

    /**
     * Largest single-character extent over all of splitedContent, line breaks included: heights
     * for direction 1, widths otherwise; 0 for empty text.
     */
    private float findMaxWidthChar() {
        float result = 0f;
        for (int i = 0; i < splitedContent.length(); i++) {
            if (textDirection == 1) {
                result = Math.max(result, getContentHeight(textPaint, "" + splitedContent.charAt(i)));
            } else {
                result = Math.max(result, getContentWhidth(textPaint, "" + splitedContent.charAt(i)));
            }
        }
        return result;
    }

    @Override
    public void draw(Canvas canvas, boolean isHd) {
        // An empty box draws nothing, since drawText would need a bitmap of that size and
        // Bitmap.createBitmap rejects a zero size.
        if (this.width <= 0 || this.height <= 0) {
            return;
        }

        reflashTextStyle();


        // This overrides the anti-aliasing that reflashTextStyle has just switched on, so it must
        // come after that call.
        textPaint.setAntiAlias(!isHd);//高清时关闭抗锯齿

        float drawwidth = width;
        float drawheight = height;

        // The bitmap is built in the unrotated frame, so at 90 and 270 the stored width and height
        // are swapped back.
        if (this.rate == 90 || this.rate == 270) {
            drawwidth = height;
            drawheight = width;
        }
        drawText(canvas, drawwidth, drawheight);

        //画出边框
        drawElementBorder(canvas);

        // The zoom handle is shown only while wrapping is on.
        if (this.autoBreak == 1)
            drawZoomIcon(canvas);

    }

    /**
     * 把文本画到位图上，再按旋转角度画到canvas上
     * @param canvas 目标画布
     * @param drawwidth 位图宽度
     * @param drawheight 位图高度
     */
    private void drawText(Canvas canvas, float drawwidth, float drawheight) {
        Canvas canvasText = new Canvas();
        // The sizes are truncated to whole pixels, so the bitmap can be up to one pixel smaller
        // than the box on each side.
        Bitmap drawbitmap = Bitmap.createBitmap((int) drawwidth, (int) drawheight, Bitmap.Config.ARGB_8888);
        canvasText.setBitmap(drawbitmap);

        //画出文字
        String[] textArray = splitedContent.split("\r\n|\r|\n", -1);
        // Rows (directions 0 and 1) and columns are drawn at the bitmap origin; rotation is
        // applied only when the bitmap is placed.
        if (isTextHorizontal()) {
            drawTextHorizontal(canvasText, textPaint, textArray);
        } else {
            drawTextVetical(canvasText, textPaint, textArray);
        }
        Rect rect2 = new Rect(0, 0, drawbitmap.getWidth(), drawbitmap.getHeight());
        canvas.save();

        // Rotating about the element's left-top corner keeps that corner fixed; the translations
        // below shift the rotated bitmap back over the box.
        canvas.rotate(rate, left, top);
        float centerOffset = 0;
        float currentContentHeight = getCurrentContentHeight();

        float currentContentWidth = getCurrentContentWidth();
        // Text shorter than the box across its rows is centred in the gap, e.g. box height 40 with
        // content height 30 gives an offset of 5. At 90 and 270 the stored height corresponds to
        // the unrotated width, so content width is compared with it and the offset is negated.
        if (this.rate % 180 == 0) {
            if (currentContentHeight < this.height) {
                centerOffset = (this.height - currentContentHeight) / 2;
            }
        } else {
            if (currentContentWidth < this.height) {
                centerOffset = -(this.height - currentContentWidth) / 2;
            }
        }
        // In rotated coordinates, 90 and 180 subtract the bitmap height from y and 180 and 270
        // subtract its width from x, with the centring offset on the matching axis; other angles
        // get no shift.
        switch (this.rate) {
            case 0:
                canvas.translate(0, centerOffset);
                break;
            case 90:
                canvas.translate(-centerOffset, -drawbitmap.getHeight());
                break;
            case 180:
                canvas.translate(-drawbitmap.getWidth(), -drawbitmap.getHeight() + centerOffset);
                break;
            case 270:
                canvas.translate(-drawbitmap.getWidth() + centerOffset, 0);
                break;
        }
        // Source and destination rectangles have the same size, so the bitmap is copied without
        // scaling.
        canvas.drawBitmap(drawbitmap, rect2, new RectF(this.left, this.top, this.left + drawbitmap.getWidth(), this.top + drawbitmap.getHeight()), null);
        // Undoes the rotation and translation so the border and zoom icon are drawn on the
        // unrotated canvas.
        canvas.restore();
    }



    /**
     * Copies each char of text into a new array in order, the same result as toCharArray; an empty
     * string gives an empty array.
     */
    protected char[] getKeyChar(String text) {
        int count = text.length();
        char[] dst = new char[count];
        for (int i = 0; i < count; i++) {
            dst[i] = text.charAt(i);
        }
        return dst;
    }

    /**
     * Empty text counts as one line; because of the -1 limit, text ending in a line break counts
     * as two lines.
     */
    public boolean isSingleLine(){
        if(TextUtils.isEmpty(splitedContent))
            return true;
        String[] textArray = splitedContent.split("\r\n|\r|\n", -1);
        return textArray.length==1;
    }

    /**
     * True when no line has more than one character; empty lines pass, so a, an empty line and b
     * on three lines still gives true.
     */
    protected boolean isSingleChar(){
        String[] textArray = splitedContent.split("\r\n|\r|\n", -1);
        for (String s : textArray) {
            if (s.length() > 1)
                return false;
        }
        return true;
    }


    /**
     * horizontal
     */
    protected void drawTextHorizontal(Canvas canvas, Paint textPaint, String[] textArray) {
        // Lines start at y 0 and stack downwards; each line after the first moves down by the
        // previous line's height plus the row space times 8 and the label scale.
        textPaint.setTextAlign(Paint.Align.LEFT);
        float drawWidth = width;

        if (this.rate == 90 || this.rate == 270) {
            drawWidth = height;
        }
        float axisy = 0f;
        float lineHeight = 0f;
        for (int i = 0; i < textArray.length; i++) {
            if (i > 0)
                axisy += lineHeight + this.textRowSpace * 8 * lb.scale;

            // For direction 1 the line height is the widest single-character advance plus italic
            // width, the same measure getCurrentContentHeight uses, so drawing and box sizing
            // agree; other directions use the font's full height.
            if (textDirection == 1) {
                lineHeight = 0;
                for (int j = 0; j < textArray[i].length(); j++) {
                    lineHeight = Math.max(lineHeight, (textPaint.measureText("" + textArray[i].charAt(j))) + getItalicWidth(textPaint));
                }
            } else {
                float fontHeight = textPaint.descent() - textPaint.ascent();//字体高度=行高
                lineHeight = fontHeight;
            }

            //绘制每行的文字
            switch (this.textMode) {
                // Spreads the line across drawWidth: the space left after the text, italic width
                // and cell spacing is split evenly over count = length minus 1 gaps, with 8 px
                // held back for italic. Example: drawWidth 200, text 140, no italic or cell space,
                // 5 characters gives (200 - 140) / 4 = 15 px per gap.
                case 3:
                    int italicSplite = fontItalic == 1 ? 8 : 0;

                    int count = textArray[i].length() - 1;
                    float splite = drawWidth - getContentWhidth(textPaint, textArray[i]) - getItalicWidth(textPaint);
                    float supplement = textCellSpace * 8 * lb.scale * count;
                    float wordspace = (splite - supplement - italicSplite) / (float) count;


                    float currentAxisX = 0;
                    // Italic text starts 4 px further left, half of the 8 px held back above.
                    currentAxisX -= fontItalic == 1 ? 4 : 0;
                    textalignPP(currentAxisX, axisy, lineHeight, textArray[i], textPaint, canvas, wordspace, isAntiWhite, foreground);
                    break;

                case 2:
                    textalignRight(0, axisy, lineHeight, textArray[i], textPaint, canvas, isAntiWhite, foreground);
                    break;
                case 1:
                    textalignCenter(0, axisy, lineHeight, textArray[i], textPaint, canvas, isAntiWhite, foreground);
                    break;
                default:
                    textalignLeft(0, axisy, lineHeight, textArray[i], textPaint, canvas, isAntiWhite);
                    break;
            }
        }
    }


    /**
     * Pushes a column to the bottom of the area: the start y moves down by the area height divided
     * by compressionRatio minus the column height with cell spacing, e.g. area 200 and column 150
     * start at y 50. At 90 and 270 the stored width gives the area height.
     */
    @Override
    protected void textAlignRightVetical(float currentAxisX, float axisy, float fontHeight, String text, Paint textPaint, Canvas canvas) {
        char[] keys = text.toCharArray();
        int count = keys.length;
        float offsetY = height / compressionRatio;
        float textHeight = offsetY;
        if (this.rate == 90 || this.rate == 270) {
            offsetY = width / compressionRatio;
        }
        textHeight = getTextHeightVetical(textPaint, text);
        textHeight += textCellSpace * 8 * lb.scale * (keys.length - 1);
        axisy += (offsetY - textHeight);

        // Characters are stacked one by one, each advancing by its height plus cell space, unless
        // isArab is set or the text contains Khmer while type is 1; then the column is drawn as a
        // single string.
        if (!isArab && !StringUtils.textContainsKhmer(text) || type != 1) {
            for (int i = 0; i < count; i++) {
                this.charLeft = currentAxisX;
                drawChar(String.valueOf(keys[i]), canvas, axisy, fontHeight, textPaint);
                axisy += getContentHeight(textPaint, String.valueOf(keys[i])) + getPixBymm(this.textCellSpace);

            }
        } else {
            // The baseline sits one fifth of the font height above the bottom of the first cell,
            // e.g. font height 50 puts it 40 below the start.
            float centerOffset = fontHeight / 5f;
            axisy += fontHeight;
            axisy -= centerOffset;
            canvas.drawText(text, currentAxisX, axisy, textPaint);
        }
    }

    /**
     * Lays columns from the right edge leftwards, each x being the column centre to match CENTER
     * alignment. The first sits half its width in from drawWidth; each next one steps left by half
     * the previous width, half its own and the row space. Example: drawWidth 100, widths 20 then
     * 30, row space 4 give centres 90 and 90 - 25 - 4 = 61.
     */
    protected void drawTextVetical(Canvas canvas, Paint textPaint, String[] textArray) {
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float fontHeight = fontMetrics.descent - fontMetrics.ascent;//字体高度=行高

        float axisx = 0f;
        float textWidth = 0f;

        float drawWidth = width;
        float drawHeight = height;

        if (this.rate == 90 || this.rate == 270) {
            drawWidth = height;
            drawHeight = width;
        }

        //从最右边一列开始
        axisx = drawWidth;
        // The special background covers the whole unrotated area and is drawn before the
        // characters so they end up on top.
        drawTextSpecialBackground(textPaint, canvas, 0, 0, drawWidth, drawHeight);
        float lineSpace = 0;
        for (int i = 0; i < textArray.length; i++) {
            String textColumn = textArray[i];//每一列
            // An empty column is measured and drawn as a space so it keeps a width in the layout,
            // as getCurrentContentWidth also assumes.
            if (textColumn.length() == 0)
                textColumn = " ";

            textWidth = getTextWidthVetical(textPaint, textColumn) + getItalicWidth(textPaint);
            if (i == 0) {
                axisx -= textWidth / 2;

            } else {
                axisx -= (lineSpace / 2 + textWidth / 2);
                float textRowSpace = getPixBymm(this.textRowSpace);
                axisx -= textRowSpace;
            }
            lineSpace = textWidth;

            switch (this.textMode) {
                // Vertical justify: the height left after the column, cell spacing and the 8 px
                // italic reserve is split over the gaps between characters and passed on as
                // wordspace.
                case 3:
                    int italicSplite = fontItalic == 1 ? 8 : 0;

                    int count = textColumn.length() - 1;
                    float splite = drawHeight - getTextHeightVetical(textPaint, textColumn);
                    float supplement = textCellSpace * 8 * lb.scale * count;
                    float wordspace = (splite - supplement - italicSplite) / (float) count;

                    float currentAxisX = axisx;
                    currentAxisX -= fontItalic == 1 ? 4 : 0;
                    textalignPPVetical(currentAxisX, 0f, fontHeight, textColumn, textPaint, canvas, wordspace);
                    break;

                case 2:
                    textAlignRightVetical(axisx, 0, fontHeight, textColumn, textPaint, canvas);
                    break;
                case 1:
                    textalignCenterVetical(axisx, 0, fontHeight, textColumn, textPaint, canvas);
                    break;
                default:
                    textalignLeftVetical(axisx, 0f, fontHeight, textColumn, textPaint, canvas);
                    break;
            }
        }
    }


    /**
     * Stacks characters top-down, each advancing by its height, cell space and, except in
     * direction 1, the justify gap. When the locale is RTL per MultiLanguageUtils or the column
     * contains Khmer, and type is 1, the column is drawn as one string with its baseline at four
     * fifths of the font height; a column of at most one character is drawn directly at the start.
     */
    @Override
    protected void textalignPPVetical(float currentAxisX, float currentAxisY, float fontHeight, String text, Paint textPaint, Canvas canvas, float wordSpace) {
        char[] keys = text.toCharArray();
        int count = keys.length;

        if (count > 1) {
            boolean arab = MultiLanguageUtils.isRTL(_context) || StringUtils.textContainsKhmer(text);
            if (!arab || type != 1) {
                for (int i = 0; i < count; i++) {
                    this.charLeft = currentAxisX;
                    drawChar(String.valueOf(keys[i]), canvas, currentAxisY, fontHeight, textPaint);
                    currentAxisY += getContentHeight(textPaint, String.valueOf(keys[i])) + getPixBymm(this.textCellSpace);
                    if (this.textDirection != 1)
                        currentAxisY += wordSpace;
                }
            } else {
                currentAxisY += fontHeight;
                currentAxisY -= (fontHeight / 5f);
                canvas.drawText(text, currentAxisX, currentAxisY, textPaint);
            }


        } else {
            this.charLeft = currentAxisX;
            drawChar(text, canvas, currentAxisY, fontHeight, textPaint);
        }
    }


    /**
     * Same as the justify variant without the extra gap, so characters pack from the top with only
     * cell spacing between them.
     */
    @Override
    protected void textalignLeftVetical(float currentAxisX, float currentAxisY, float fontHeight, String text, Paint textPaint, Canvas canvas) {
        char[] keys = text.toCharArray();
        int count = keys.length;
        if (count > 1) {
            boolean arab = MultiLanguageUtils.isRTL(_context) || StringUtils.textContainsKhmer(text);
            if (!arab || type != 1) {
                for (int i = 0; i < count; i++) {
                    this.charLeft = currentAxisX;
                    drawChar(String.valueOf(keys[i]), canvas, currentAxisY, fontHeight, textPaint);
                    currentAxisY += getContentHeight(textPaint, String.valueOf(keys[i])) + getPixBymm(this.textCellSpace);

                }

            } else {
                currentAxisY += fontHeight;
                currentAxisY -= (fontHeight / 5f);
                canvas.drawText(text, currentAxisX, currentAxisY, textPaint);
            }


        } else {
            this.charLeft = currentAxisX;
            drawChar(text, canvas, currentAxisY, fontHeight, textPaint);
        }
    }


    /**
     * Greedy wrap that returns the result without storing it. printWidth is the box side along the
     * text, chosen by direction and rotation; characters join a run until the run's length plus
     * cell spacing exceeds it.
     */
    public String spliteText() {
        if (this.autoBreak == 0) {
            return _content;
        }
        String[] textArray = _content.split("\r\n|\r|\n", -1);
        float printWidth = this.width;
        if (isTextHorizontal()) {
            printWidth = this.width;
            if (this.rate != 0 && this.rate != 180) {
                printWidth = this.height;
            }
        } else {
            printWidth = this.height;
            if (this.rate != 0 && this.rate != 180) {
                printWidth = this.width;
            }
        }
        StringBuilder multiLineText = new StringBuilder();
        for (int i = 0; i < textArray.length; i++) {
            StringBuilder drawText = new StringBuilder();
            String singleLine = textArray[i];
            for (int j = 0; j < singleLine.length(); j++) {
                drawText.append(singleLine.charAt(j));
                float drawTextWidth = 0f;
                // For direction 2 the running length is the sum of the per-character heights,
                // plus one cell space between each pair of characters. Other directions measure
                // the whole run and add one cell space between each pair of characters.
                if (textDirection == 2) {
                    for (int k = 0; k < drawText.length(); k++) {
                        drawTextWidth+=getContentHeight(textPaint, String.valueOf((drawText.charAt(k))));
                    }
                    drawTextWidth += (getPixBymm(this.textCellSpace) * (drawText.length() - 1));
                } else {
                    drawTextWidth = getContentWhidth(textPaint, drawText.toString());
                    drawTextWidth += (getPixBymm(this.textCellSpace) * (drawText.length() - 1));
                }

                // On overflow the run minus its last character is emitted and j steps back so that
                // character opens the next row; a lone character wider than printWidth keeps its
                // own row. Example: printWidth 25, 10 px characters, no cell space, abcd: abc
                // reaches 30, so the result is ab, a break, then cd.
                if (BigDecimalUtils.compare(drawTextWidth, printWidth) > 0) {
                    if (drawText.length() > 1) {
                        String tmpText = drawText.substring(0, drawText.length() - 1);
                        multiLineText.append(tmpText);
                        j--;
                    } else {
                        multiLineText.append(drawText);
                    }
                    // No break follows the line's last character, because the outer loop adds
                    // breaks between the original lines.
                    if (j != singleLine.length() - 1) {
                        multiLineText.append("\n");
                    }
                    drawText.setLength(0);
                }


            }
            multiLineText.append(drawText);

            if (i != textArray.length - 1) {
                multiLineText.append("\n");
            }
        }

        return multiLineText.toString();
    }


    /**
     * 当前的字体大小换成了文本后（有空格，换行符），实际的字体高度是多少
     */
    private float getCurrentContentHeight() {
        // Returns the unrotated vertical extent of splitedContent.
        String[] textArray = splitedContent.split("\r\n|\r|\n", -1);
        float lineHeight = 0f;
        float maxWidth = 0f;
        // Row directions sum the line heights plus one row space per gap; direction 1 measures a
        // line by its widest character advance plus italic width.
        if (this.textDirection != 2) {


            for (String s : textArray) {
                float heightTmp = 0f;
                if (textDirection == 1) {
                    float maxHeight = 0f;
                    for (int j = 0; j < s.length(); j++) {
                        maxHeight = Math.max(maxHeight, textPaint.measureText("" + s.charAt(j)));
                    }
                    heightTmp = maxHeight + getItalicWidth(textPaint);
                } else {
                    float fontHeight =  getContentHeight(textPaint, s);
                    heightTmp = fontHeight;
                }
                lineHeight += heightTmp;
            }
            lineHeight += getPixBymm(this.textRowSpace) * (textArray.length - 1);

            return lineHeight;
        } else {
            // Direction 2 returns the longest column, each character adding its height plus one
            // cell space, the last included, so 3 characters of 20 px with 2 px spacing give 66.
            for (int i = 0; i < textArray.length; i++) {
                float heightTmp = 0f;
                for (int j = 0; j < textArray[i].length(); j++) {

                    heightTmp += (getContentHeight(textPaint, String.valueOf(textArray[i].charAt(j)))) + getPixBymm(this.textCellSpace);
                }
                maxWidth = heightTmp > maxWidth ? heightTmp : maxWidth;
            }
            return maxWidth;
        }
    }


    /**
     * Resizes the box by about 0.2222 of the text height when italic is toggled, e.g. line height
     * 45 gives 10 px: added when fontItalic is nonzero, subtracted when it is 0. It must run once
     * per toggle, after fontItalic has changed, since repeated calls keep adding or removing.
     */
    public void fontItalicChanged() {
        String[] textArray = splitedContent.split("\r\n|\r|\n", -1);
        if (isTextHorizontal()) {
            float maxheight = 0f;
            for (String s : textArray) {
                maxheight = Math.max(maxheight, getContentHeight(textPaint, s) * 0.22222222f);
            }
            if (this.fontItalic == 0) {
                maxheight = -maxheight;
            }
            // For row text the change goes on width for direction 0 and height for direction 1,
            // swapped at 90 and 270.
            if (this.rate == 0 || this.rate == 180) {
                if (textDirection != 1) {
                    this.width += maxheight;
                } else {
                    this.height += maxheight;
                }
            } else {
                if (textDirection != 1) {
                    this.height += maxheight;
                } else {
                    this.width += maxheight;
                }
            }
        } else {
            // For columns each column adds the share for its tallest character, and the sum goes
            // to width, or to height at 90 and 270.
            float maxheight = 0f;
            for (String s : textArray) {
                float itemmax = 0f;
                for (int i = 0; i < s.length(); i++) {
                    itemmax = Math.max(itemmax, getContentHeight(textPaint, "" + s.charAt(i)) * 0.22222222f);
                }
                maxheight += itemmax;
            }
            if (this.fontItalic == 0) {
                maxheight = -maxheight;
            }
            if (this.rate == 0 || this.rate == 180) {
                this.width += maxheight;
            } else {
                this.height += maxheight;
            }
        }
    }


    /**
     * Returns the unrotated horizontal extent of splitedContent.
     */
    public float getCurrentContentWidth() {
        String[] textArray = splitedContent.split("\r\n|\r|\n", -1);
        float currentFontWidth = 0f;
        // Direction 1: each row is the sum of character heights plus one cell space per character,
        // and the widest row plus italic width wins.
        if (textDirection == 1) {
            for (int i = 0; i < textArray.length; i++) {
                float lineWidth = 0f;
                for (int j = 0; j < textArray[i].length(); j++) {
                    String drawtext = "" + textArray[i].charAt(j);
                    float drawWidth = getContentHeight(textPaint, drawtext);
                    lineWidth += drawWidth + (getPixBymm(this.textCellSpace));
                }
                currentFontWidth = Math.max(currentFontWidth, lineWidth + getItalicWidth(textPaint));
            }

            return currentFontWidth;
        } else {
            // Direction 0: each line is its character widths plus italic width plus cell space
            // between characters, and the widest line wins, e.g. 4 characters of 10 px with 2 px
            // spacing give 46 before italic.
            if (this.textDirection == 0) {
                for (int i = 0; i < textArray.length; i++) {
                    float lineWhidth = 0f;
                    for (int j = 0; j < textArray[i].length(); j++) {
                        float charWhidth = getContentWhidth(textPaint, "" + textArray[i].charAt(j));
                        lineWhidth += charWhidth;
                    }
                    float charsplitWidth = getPixBymm(this.textCellSpace) * (textArray[i].length() - 1);
                    lineWhidth = lineWhidth + getItalicWidth(textPaint) + charsplitWidth;
                    currentFontWidth = Math.max(currentFontWidth, lineWhidth);
                }
            } else {
                //上下排列，各列宽度之和加上列间距
                for (int i = 0; i < textArray.length; i++) {
                    String s = textArray[i];
                    if (s.length() == 0)
                        s = " ";

                    float textWidth = getTextWidthVetical(textPaint, s) + getItalicWidth(textPaint);
                    currentFontWidth += (textWidth);
                    if (i > 0) {
                        float textRowSpace = getPixBymm(this.textRowSpace);
                        currentFontWidth += textRowSpace;
                    }
                }
            }
            return currentFontWidth;
        }
    }

    /**
     * Fits the whole box to the content; at 90 and 270 the measured width goes to height and the
     * measured height to width because the box is stored rotated.
     */
    public void resetSize(){
        if (rate == 0 || rate == 180) {
            this.height= getCurrentContentHeight();
            this.width = getCurrentContentWidth();
        } else {
            this.height = getCurrentContentWidth();
            this.width = getCurrentContentHeight();
        }
    }

    /**
     * Neither size method changes the size setting itself; both reapply the stored setting and
     * refit, so the caller must store the new size first.
     */
    public void reduceTextSize() {
        setFontSize();
        resetSize();
    }

    public void biggerTextSize() {
        setFontSize();
        resetSize();
    }


    /**
     * Counterpart of tryResetWidth for the side across the text: row text gets the content height,
     * column text the content width, with the target field swapped at 90 and 270. A zero measure
     * leaves the box as is.
     */
    public void resetHeight() {
        if (this.rate == 0 || this.rate == 180) {
            if(isTextHorizontal()){
                float contentHeight = getCurrentContentHeight();
                if (contentHeight > 0) {
                    this.height = contentHeight;
                }
            }else{
                float contentWidth = getCurrentContentWidth();
                if (contentWidth > 0) {
                    this.width = contentWidth;
                }
            }
        } else {
            if(isTextHorizontal()){
                float contentHeight = getCurrentContentHeight();
                if (contentHeight > 0) {
                    this.width = contentHeight;
                }
            }else {
                float contentWidth = getCurrentContentWidth();
                if (contentWidth > 0) {
                    this.height = contentWidth;
                }
            }
        }
    }


    /**
     * Paper type 1 turns wrapping off; any other type turns it on.
     */
    public void changePaperType(int paperType) {
        int oldType = this.autoBreak;
        if (paperType == 1) {
            this.autoBreak = 0;
        } else {
            this.autoBreak = 1;
        }

        // Turning wrapping off drops the added breaks by going back to the raw text; turning it on
        // does not rewrap here.
        if (oldType == 1 && this.autoBreak == 0) {
            splitedContent = _content;
        }
    }


    /**
     * Grows or shrinks the along-text side by the spacing change times the gaps in the longest
     * line, then stores the new spacing, so the old value must still be in textCellSpace when the
     * change is taken. Example: a 5-character line and a change of 0.5 add four times
     * getPixBymm(0.5). Values that equalFloat reports as equal return early.
     */
    public void changeWordSpace(float newWordSpace) {
        if (BigDecimalUtils.equalFloat(newWordSpace, this.textCellSpace)) {
            return;
        }
        String[] textArray = splitedContent.split("\r\n|\r|\n", -1);
        int maxLength = 0;
        for (String s : textArray) {
            maxLength = Math.max(maxLength, s.length());
        }
        float cellSpace = getPixBymm(newWordSpace - this.textCellSpace) * (maxLength - 1);
        if (this.rate == 0 || this.rate == 180) {
            if(isTextHorizontal()){
                this.width += cellSpace;
            }else {
                this.height += cellSpace;
            }
        } else {
            if(isTextHorizontal()){
                this.height += cellSpace;
            }else
            {
                this.width += cellSpace;
            }
        }

        this.textCellSpace = newWordSpace;
    }

    /**
     * Directions 0 and 1 are laid out in rows; every other value counts as columns.
     */
    private boolean isTextHorizontal(){
        return textDirection == 0||textDirection==1;
    }

    /**
     * Shrinks fontSize by 1 each step until the content fits. The loop stops before the size
     * would reach zero, even if the content still does not fit.
     */
    public void ajustTextSizeByWidth() {
        reflashTextStyle();//准备画笔
        // The entry check is against width, and at 90 and 270 against height, like the loop.
        if (getCurrentContentWidth() > ((this.rate == 0 || this.rate == 180) ? width : height)) {
            //字体太大了，自适应一下
            while (true) {
                if (fontSize <= 1f)
                    break;
                // fontSize is lowered directly and reflashTextStyle pushes it into textPaint
                // before each measurement.
                fontSize -= 1f;
                reflashTextStyle();
                float currentWidth = getCurrentContentWidth();
                if (this.rate == 0||this.rate==180) {
                    if(currentWidth<=width)
                        break;
                } else {
                    if(currentWidth<=height)
                        break;
                }
            }
            // Column text is also refitted after shrinking: height takes the content height at 0
            // and 180, and width takes the content width at 90 and 270.
            if(!isTextHorizontal()){
                if(rate%180==0){
                    this.height = getCurrentContentHeight();
                }else {
                    this.width = getCurrentContentWidth();
                }
            }
        }
    }

    /**
     * Swaps width and height in place; rate() relies on this to keep the same content extent when
     * the element turns between the 0/180 and 90/270 axes, without remeasuring the text.
     */
    protected void exchangeWidthHeight(){
        float temp = this.width;
        this.width = this.height;
        this.height = temp;
    }

}
