/*
 * Renders a date/time label element as a bitmap. Its text comes from the clock, or from preset
 * deviation strings, through patterns picked by date_format and time_format. init and zoom call
 * initBitmap, which rebuilds the text, applies the paint style, and has getTextReelHeight wrap the
 * text to the element's width and fill drawTextList. initBitmap then draws each line with the
 * chosen alignment into an unrotated tempImg, and rate then rotates a copy into img, which draw
 * paints at left/top. width and height are kept in on-screen orientation, so initBitmap must run
 * before rate, and getTextReelHeight must run before the drawing loop that reads drawTextList.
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

import com.telrovex.app.R;
import com.telrovex.app.uitls.ArrayUtls;
import com.telrovex.app.uitls.DateUtils;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;
import com.telrovex.app.view.stv.tool.Global;
import com.telrovex.sdk.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeIndustryElement extends IndustryElement {
    public int fontColor = Color.BLACK;
    public int textRowMode = 0;

    public float textRowSpace = 0.00f;
    public int autoBreak = 1;
    /**
     * Field initializers run after the superclass constructor returns, so _context must already be
     * set by it. Entry 0 is the localized "none" text, which initContent strips to an empty
     * pattern that formats to an empty string. The trailing spaces separate date from time,
     * because initContent joins the two with no separator.
     */
    public String[] date_choiceTW = new String[]{_context.getString(R.string.no2), "yyyy MM dd ", "yyyy MM ", "MM dd ", "yyyy-MM-dd ", "yyyy-MM ", "MM-dd ", "yyyy/MM/dd ", "yyyy/MM ", "MM/dd "};
    public String[] time_choice = new String[]{_context.getString(R.string.no2), "HH:mm:ss", "HH:mm", "mm:ss"};

    public String[] time_choiceTW = new String[]{_context.getString(R.string.no2), "HH:mm:ss ", "HH:mm  ", "mm:ss  "};
    /**
     * With the defaults 4 and 2, the Taiwan tables give "yyyy-MM-dd " and "HH:mm  ", so the text
     * is the date, one space, then hour:minute and two spaces.
     */
    public int date_format = 4;
    public int time_format = 2;
    private TextPaint textPaint;
    public Bitmap img;
    public Bitmap tempImg;
    /**
     * Wrapped lines written by getTextReelHeight and read by initBitmap's drawing loop.
     */
    String[] drawTextList;
    public String automaticDate, automaticTime;

    /**
     * Builds the text at once from the clock, then picks the largest font whose line fits the
     * given height and sizes the element to that text.
     */
    public TimeIndustryElement(Context context, Label label, float height) {
        super(context, label);
        Title = "日期属性";
        type = 9;
        textPaint = new TextPaint();
        initContent();
        calcElementSizeByContent(height);
    }

    /**
     * Keeps the caller's text and size and derives the font from the label's dimensions instead of
     * from the content.
     */
    public TimeIndustryElement(Context context, String _content, float width, float height, Label label) {
        super(context, label);
        Title = "日期属性";

        this._content = _content;
        this.width = width;
        this.height = height;
        type = 9;
        fontIndex = 20;
        textPaint = new TextPaint();
        fontIndex = getFontIndex(2, label.Width, label.Height);
        setFontSize();
    }

    //根据宽高将字体放到最大
    private void calcElementSizeByContent(float height) {
        LogUtils.i("content:" + _content);
        //根据字符内容设置宽高
        fontIndex = 0;
        reflashTextStyle();
        // Walks the size table until a line's full height (bottom minus top) first exceeds the
        // target, then steps back one. For example, if entry 3 is the first too tall, fontIndex
        // becomes 2; if entry 0 is already too tall, it stays 0. If no entry is too tall, the loop
        // ends without a break and fontIndex keeps 0.
        for (int i = 0; i < Global.fontSize.length; i++) {

            textPaint.setTextSize(Global.fontSize[i] * 8 * lb.scale);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            if ((fm.bottom - fm.top) > height) {
                fontIndex = Math.max(0, i - 1);
                break;
            }

        }
        setFontSize();
        textPaint.setTextSize(fontSize);

        // The element's box is taken from the text measured at the chosen size.
        this.height = getContentHeight(textPaint, _content);
        width = getContentWhidth(textPaint, _content);
        LogUtils.i("width:" + width + "," + _content);
    }

    //更新字体style - 加粗、倾斜、下划线、删除线、颜色
    public void reflashTextStyle() {
        textPaint.setAntiAlias(false);
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(fontSize);
        textPaint.setFakeBoldText(fontBlod != 0);//加粗
        textPaint.setTextSkewX((fontItalic == 0 ? 0 : -0.25f));//字体倾斜
        textPaint.setUnderlineText(fontUnderline != 0);//下划线
        textPaint.setStrikeThruText(fontDelete != 0);//删除线
        textPaint.setColor(fontColor);//颜色

        textPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setStrokeJoin(Paint.Join.ROUND);
        textPaint.setLinearText(true);
    }

    @Override
    public void setFontSize() {
        // Size is the table value × 8 × label scale; for example, a table value of 3 at scale 2
        // gives 48.
        fontSize = Global.fontSize[Math.abs(fontIndex)] * 8 * lb.scale;
    }

    int getFontIndex(int fontScale, float labelWidth, float labelHeight) {
        // The target is 30% of the label's shorter side; for example, a 40×30 label gives 9,
        // matched against the table scaled by fontScale.
        float minSize = labelHeight > labelWidth ? labelWidth : labelHeight;//从更小的的一边进行对标
        minSize *= 0.3f;

        float[] fonts = new float[Global.fontSize.length];
        for (int i = 0; i < fonts.length; i++) {
            fonts[i] = fontScale * Global.fontSize[i];
        }

        // The Integer returned by ArrayUtls.find is unboxed to the int result.
        Integer index = ArrayUtls.find(fonts, 0, Global.fontSize.length - 1, minSize);
        return index;
    }


    @Override
    public void init() {
        super.init();
        if (TextUtils.isEmpty(_content)) {
            this._content = _context.getString(R.string.text);
        }

        LogUtils.i("content:" + _content);

        // initBitmap regenerates _content from the clock or the deviation strings, so the shown
        // text reflects the moment of each rebuild.
        initBitmap();
        img = tempImg;
        // rate with the current angle swaps no sides; it only rotates tempImg into img.
        rate(rate);
    }

    private void initContent() {
        Date d = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        SimpleDateFormat simpleTimeFormat = new SimpleDateFormat();

        if (!MultiLanguageUtils.isTaiwan(_context)) {
            simpleDateFormat.applyPattern(DateUtils.GetDate_choice(_context)[date_format].replaceAll(_context.getString(R.string.no2), ""));
            simpleTimeFormat.applyPattern(time_choice[time_format].replaceAll(_context.getString(R.string.no2), ""));
        } else {
            simpleDateFormat.applyPattern(date_choiceTW[date_format].replaceAll(_context.getString(R.string.no2), ""));
            simpleTimeFormat.applyPattern(time_choiceTW[time_format].replaceAll(_context.getString(R.string.no2), ""));
        }
        // A deviation string longer than three characters on either side replaces the clock. The
        // two preset parts are then joined with two spaces, not by the patterns.
        if ((!TextUtils.isEmpty(datedeviation) && datedeviation.length() > 3) || (!TextUtils.isEmpty(timedeviation) && timedeviation.length() > 3)) {
            this.automaticDate = datedeviation;
            this.automaticTime = timedeviation;
            _content = this.automaticDate + "  " + automaticTime;
        } else {
            String date = simpleDateFormat.format(d);
            String time = simpleTimeFormat.format(d);
            automaticDate = TextUtils.isEmpty(date) ? "" : date;
            automaticTime = TextUtils.isEmpty(time) ? "" : time;
            _content = simpleDateFormat.format(d) + simpleTimeFormat.format(d);
        }
    }

    /**
     * The side that wraps runs along the text direction: for 0 and 180 the width is fixed and the
     * height follows the wrapped line count; for 90 and 270 it is the other way round.
     */
    public void initBitmap() {
        initContent();
        reflashTextStyle();
        if (rate == 0 || rate == 180) {
            height = getTextReelHeight(textPaint);
        } else {
            width = getTextReelHeight(textPaint);
        }
        // Undo the on-screen swap so the bitmap is laid out unrotated; rate turns it later.
        float w = width;
        float h = height;
        if (rate == 90 || rate == 270) {
            w = height;
            h = width;
        }

        // Bitmap.createBitmap rejects a zero width or height, so both sides are raised to at least
        // one pixel.
        if (w < 1) {
            w = 1;
        }

        if (h < 1) {
            h = 1;
        }

        Bitmap temp = Bitmap.createBitmap((int) w, (int) h, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(temp);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float fontHeight = fontMetrics.descent - fontMetrics.ascent;
        float space = 0;
        String[] temptextList = drawTextList;
        for (int i = 0; i < temptextList.length; i++) {
            // Each line after the first moves down by one line height plus textRowSpace. With
            // autoBreak off, every line is drawn at offset 0.
            if (autoBreak == 1 && i > 0) {
                space += fontHeight + textRowSpace;
            }

            switch (textMode) {
                default:
                    textalignLeft(0, space, fontHeight, temptextList[i], textPaint, canvas);
                    break;
                case 1:
                    textalignCenter(0, space, fontHeight, temptextList[i], textPaint, canvas);
                    break;
                case 2:
                    textalignRight(0, space, fontHeight, temptextList[i], textPaint, canvas);
                    break;
                case 3:
                    int italicW = fontItalic == 1 ? 8 : 0;
                    int selectIndex = 0;
                    // The last of several lines borrows the spacing of the line before it, so a
                    // short final line is spread like the full lines above it.
                    if (temptextList.length > 1 && i == temptextList.length - 1) {
                        selectIndex = temptextList.length - 2;
                    } else {
                        selectIndex = i;
                    }
                    int length = temptextList[selectIndex].length();

                    // Spare width is shared out between the characters. For example, w 200, text
                    // width 140, five characters, textCellSpace 2 and no italic give
                    // (200-140-8-0)/4 = 13.
                    float textJustifiedSpace = (w - getContentWhidth(textPaint, temptextList[selectIndex]) - textCellSpace * (length - 1) - italicW) / (length - 1);
                    float x = 0;
                    // Italic text is shifted 4 px left, half of the 8 px reserved for its slant.
                    x = x - (fontItalic == 1 ? 4 : 0);
                    textalignPP(x, space, fontHeight, temptextList[i], textPaint, canvas, textJustifiedSpace);
                    break;
            }
            tempImg = temp;
        }
    }

    /**
     * Rewraps _content against the unrotated width, stores the lines in drawTextList and returns
     * the block height. For example, 3 lines at fontHeight 20 with textRowSpace 4 give 2×24+20 =
     * 68.
     */
    float getTextReelHeight(Paint textPaint) {
        float w = width;
        float h = height;
        if (rate == 90 || rate == 270) {
            w = height;
            h = width;
        }
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float fontHeight = fontMetrics.descent - fontMetrics.ascent;
        float space = 0;
        String str = "";

        String[] temptextList = _content.split("\n");
        for (int i = 0; i < temptextList.length; i++) {
            if (autoBreak == 1 && i > 0) {
                if (!TextUtils.isEmpty(str)) {
                    str += "\n";
                    space += fontHeight + textRowSpace;
                }
            }
            char[] chars = temptextList[i].toCharArray();
            //阿拉伯文、高棉文
            if (isArab || StringUtils.textContainsKhmer(_content)) {
                if (chars.length > 0) {
                    str += chars[0];
                }
                char[] templine = temptextList[i].toCharArray();
                int j = 1;
                int start = 0;
                while (j < temptextList[i].length()) {
                    if (getContentWhidth(textPaint, temptextList[i].substring(start, j)) > w - getContentWhidth(textPaint, "ش")) {
                        if (!TextUtils.isEmpty(str)) {
                            space += fontHeight + textRowSpace;
                            str += "\n";
                            start = j;
                        }
                    }
                    str += templine[j];
                    j++;
                }
            } else {
                char[] ch = temptextList[i].toCharArray();
                float new_total_len = 0;
                for (char aCh : ch) {
                    String currstr = String.valueOf(aCh);
                    float currlen = getContentWhidth(textPaint, currstr);
                    // Otherwise each character adds its own width plus textCellSpace, and a break
                    // comes before the character that would pass w. A line never starts with a
                    // break, so one character wider than w stays on its line.
                    if (autoBreak == 1 && (new_total_len + currlen + textCellSpace) > w) {

                        if (!TextUtils.isEmpty(str)) {
                            space += fontHeight + textRowSpace;
                            new_total_len = 0;

                            str += "\n";
                        }

                    }
                    new_total_len += (currlen + textCellSpace);
                    str += currstr;
                }
            }
        }
        // At 180 degrees the text grows upward on screen. top moves by (old line count − new line
        // count) rows so the bottom edge stays put; for example, going from 3 lines to 2 moves it
        // down one row.
        if (rate == 180) {
            String[] tmp = str.split("\n");
            if (drawTextList != null && tmp != null) {
                top += (drawTextList.length - tmp.length) * fontHeight;
                top += textRowSpace * (drawTextList.length - tmp.length);
            }
            drawTextList = str.split("\n");
        } else {
            drawTextList = str.split("\n");
        }
        return space + fontHeight;
    }

    @Override
    public void draw(Canvas canvas, boolean showRect) {
        LogUtils.i("width:" + width + "," + _content);
        if (img == null || img.isRecycled()) {
            return;
        }
        // The bitmap is drawn at its own pixel size, so the box on screen follows img rather than
        // width and height.
        Rect rect = new Rect(0, 0, img.getWidth(), img.getHeight());
        RectF rectF = new RectF(left, top, left + img.getWidth(), top + img.getHeight());
        canvas.drawBitmap(img, rect, rectF, null);
        super.draw(canvas, showRect);
    }

    @Override
    public void zoom(float x, float y, float maxWidth, float maxHeight) {
        // Each angle resizes the side along the text direction. At 180 and 270 the near edge (left
        // or top) moves with the drag. The side has a 50 px minimum, and a drag that reaches
        // maxWidth or maxHeight is reverted and returns without rebuilding. Any other angle
        // changes no size but still rebuilds.
        switch (rate) {
            case 90:
                height = height + y;
                if (height <= 50) {
                    height = 50;
                } else if (top + height >= maxHeight) {
                    height = height - y;
                    return;
                }
                break;
            case 180:
                width = width - x;
                left = left + x;
                if (width <= 50) {
                    width = 50;
                } else if (left + width >= maxWidth) {
                    width = width + x;
                    left = left - x;
                    return;
                }
                break;
            case 270:
                height = height - y;
                top = top + y;
                if (height <= 50) {
                    height = 50;
                } else if (top + height >= maxHeight) {
                    height = height + y;
                    top = top - y;
                    return;
                }
                break;
            case 0:
                width = width + x;
                if (width <= 50) {
                    width = 50;
                } else if (left + width >= maxWidth) {
                    width = width - x;
                    return;
                }
                break;
        }
        // rate(rate) with an unchanged angle does not swap the sides, so here it only refreshes
        // img from the new tempImg after the bitmap is built.
        initBitmap();
        rate(rate);
    }

    @Override
    public void rate(int rate) {
        // The rotation always starts from the unrotated tempImg at the absolute angle, so it never
        // builds up over repeated calls.
        img = tempImg;
        if (img == null || img.isRecycled()) {
            return;
        }

        Matrix matrix = new Matrix();
        //旋转
        matrix.setRotate(rate, img.getWidth() / 2, img.getHeight() / 2);
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);

        //如果是垂直或水平都置中显示
        int absCha = (Math.abs(rate - this.rate));
        // A quarter-turn change swaps the sides around the fixed centre. For example, left 10, top
        // 20, 100×40 turned from 0 to 90 keeps the centre at (60,40) and becomes 40×100 at left
        // 40, top −10.
        if (absCha == 90 || absCha == 270) {
            PointF poCenter = new PointF(left + width / 2, top + height / 2);
            float w = width;
            width = height;
            height = w;
            left = poCenter.x - width / 2;
            top = poCenter.y - height / 2;
        }

        this.rate = rate;
    }
}
