/*
 * Turns a text value into a one-dimensional barcode picture for a label element, sized in label
 * pixels and rotated to the element's angle. init() is the entry point: it picks the symbology
 * from bformat, and changecontent() cleans the text into something that symbology can encode,
 * padding, cutting or zeroing characters and adding check digits. It then sizes the element and
 * asks B1d for a bare bar image, stretches that image into a fresh bitmap with room for the
 * human-readable line, and draws the text there. rate() then rotates that bitmap into img, which
 * draw() paints into the element frame. isCodedFormat records whether the shown bars still match
 * the typed text.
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
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.telrovex.app.R;
import com.telrovex.app.uitls.ArrayUtls;
import com.telrovex.app.uitls.FormatUtil;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.view.stv.tool.B1d;
import com.telrovex.app.view.stv.tool.Global;
import com.telrovex.sdk.utils.LogUtils;

public class Barcode1DIndustryElement extends IndustryElement {
    /**
     * The rotated bitmap that draw() paints; rate() rebuilds it from tempImg.
     */
    public Bitmap img;
    /**
     * The unrotated bars-plus-text bitmap that init() renders at the frame size divided by
     * compressionRatio.
     */
    public Bitmap tempImg;
    public BarcodeFormat barcodeFormat;
    /**
     * Reset to true at the start of each changecontent() call, and set to false whenever the text
     * had to be padded, cut or zeroed to be encodable; draw() then shows errorBitmap.
     */
    public boolean isCodedFormat = true;
    /**
     * The text actually encoded, including added check digits or padding. resetSizeByCurrent()
     * measures it for sizing, so it can differ from _content.
     */
    public String formatContent;

    /**
     * Builds the element with an explicit size. Only format codes 2 and 0 are copied into bformat;
     * any other value leaves bformat at whatever the superclass set.
     */
    public Barcode1DIndustryElement(Context context,
                                    String codeValue, float codeWidht, float codeHeight,
                                    int Bformat, Label lb) {
        super(context, lb);
        type = 2;
        if (Bformat == 2) {
            bformat = 2;//code_39
        } else if (Bformat == 0) {
            bformat = 0;//code_128
        }
        Title = "一维码属性";
        this._content = codeValue;
        formatContent = _content;
        this.width = codeWidht;
        this.height = codeHeight;
        // Starts from a font index chosen from the label's smaller side, and centres the text
        // (textMode 1 selects textalignCenter in init()).
        fontIndex = getFontIndex(2, lb.Width, lb.Height);
        textMode = 1;
        this.setFontSize();
    }

    /**
     * Builds the element without a size. The font and frame are derived from the content and the
     * given height by calcElementSizeByContent().
     */
    public Barcode1DIndustryElement(Context context,
                                    String codeValue, int Bformat, Label lb, float height) {
        super(context, lb);
        type = 2;
        if (Bformat == 2) {
            bformat = 2;//code_39
        } else if (Bformat == 0) {
            bformat = 0;//code_128
        }
        Title = "一维码属性";
        this._content = codeValue;
        calcElementSizeByContent(height);
        textMode = 1;
    }

    @Override
    public void setFontSize() {
        // Takes the absolute value of fontIndex, so a negative index picks the same table entry as
        // its positive twin. The table value is scaled by 8 and the label scale, then divided by
        // compressionRatio so the text matches the compressed bitmap in init().
        fontSize = Global.fontSize[Math.abs(fontIndex)] * 8 * lb.scale / compressionRatio;
        LogUtils.i("be", "fontSize:" + fontSize);
    }

    /**
     * Picks the largest font in Global.fontSize whose line height fits maxHeight, then sizes the
     * frame from it. The fitting loop measures without compressionRatio, but setFontSize() divides
     * by it afterwards.
     */
    private void calcElementSizeByContent(float maxHeight) {
        Paint paint = this.createTextPaint();
        int temp = 0;
        for (int i = 0; i < Global.fontSize.length; i++) {
            float size = Global.fontSize[i] * 8 * lb.scale;
            paint.setTextSize(size);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float fontHeight = metrics.bottom - metrics.top;
            // Stops at the first size too tall and steps back one index, with a floor of 0. If no
            // size is too tall, temp stays 0, so the smallest font is used.
            if (fontHeight > maxHeight) {
                temp = Math.max(0, i - 1);
                break;
            }
        }
        fontIndex = temp;
        setFontSize();
        paint.setTextSize(fontSize);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float widht = paint.measureText(_content);

        // These two steps leave height at three times the text line height, giving room for bars
        // above the text.
        this.height = metrics.bottom - metrics.top;
        this.height = height * 3;
        // The frame is one and a half times the rendered text width.
        this.width = widht * 1.5f;
    }

    /**
     * Uses the smaller of the two label sides. Each table entry is scaled by zoom, and
     * ArrayUtls.find is given the last index as its upper bound and 30% of that side as its
     * target; the index it returns becomes the font index.
     */
    int getFontIndex(int zoom, float rw, float rh) {
        float r = rw > rh ? rh : rw;
        int length = Global.fontSize.length;
        float sizes[] = new float[length];
        length--;
        for (int i = 0; i < sizes.length; i++) {
            sizes[i] = zoom * Global.fontSize[i];
        }
        return ArrayUtls.find(sizes, 0, length, r * 0.3f);
    }

    private Paint createTextPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setTypeface(typeface);
        paint.setTextSize(this.fontSize);
        paint.setColor(Color.BLACK);
        paint.setFakeBoldText(fontBlod == 0 ? false : true);
        paint.setTextSkewX(fontItalic == 0 ? 0 : -0.25f);
        paint.setUnderlineText(fontUnderline == 0 ? false : true);
        paint.setStrikeThruText(fontDelete == 0 ? false : true);
        return paint;
    }

    /**
     * Only ever grows the frame: width and height are raised to at least 3 mm. When formatContent
     * is non-empty, width is raised to at least its text width, and height to at least 3 mm plus
     * one text line if text is shown (textPlace not 0).
     */
    public void resetSizeByCurrent() {
        this.setFontSize();
        Paint paint = createTextPaint();
        float tw, th;
        tw = getPixBymm(3);
        th = getPixBymm(3);
        float tw2 = tw, th2 = th;
        if (!TextUtils.isEmpty(formatContent)) {
            if (textPlace != 0) {
                Paint.FontMetrics metrics = paint.getFontMetrics();
                th2 += (metrics.bottom - metrics.top);
            }
            tw2 = paint.measureText(formatContent);
        }
        width = Math.max(width, tw2);
        height = Math.max(height, th2);
    }

    @Override
    public void init() {
        // Resets the inherited state first. The paint made next uses the current font fields, so
        // its metrics drive every text offset below.
        super.init();
        Paint paint = createTextPaint();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float tempHeight = metrics.bottom - metrics.top;//文字高度
        float halfTextHeight = tempHeight / 2;//文字高度的一半
        float x_5width =  getContentWhidth(paint, "5") ;//数字5的宽度
        // With text hidden no height is reserved. halfTextHeight and x_5width are still computed,
        // and only the EAN/UPC branches use them.
        if (textPlace == 0) {//不显示文字时不留文字高度
            tempHeight = 0;
        }
        // An empty value is replaced in the field itself, so it is kept as the element's content
        // from then on.
        if(TextUtils.isEmpty(_content)){
            _content = "12345678";
        }
        String content = _content;
        // Any code above 7 falls back to Code 128 with the Code 128 content rules. The switch
        // below has no case for it, so these values survive.
        if (bformat>7){
            barcodeFormat = BarcodeFormat.CODE_128;
            content = changecontent(3,_content);
        }
        // Code mapping: 0 and 3 give Code 128, 1 gives ITF, 2 Code 39, 4 Codabar, 5 EAN-8, 6
        // EAN-13 and 7 UPC-A. Each case passes the same code to changecontent() to clean the text.
        switch (bformat) {
            case 0:
                barcodeFormat = BarcodeFormat.CODE_128;
                content = changecontent(3,_content);
                break;
            case 1:
                barcodeFormat = BarcodeFormat.ITF;
                content = changecontent(1,_content);
                break;
            case 2:
                barcodeFormat = BarcodeFormat.CODE_39;
                content = changecontent(2,_content);
                break;
            case 3:
                barcodeFormat = BarcodeFormat.CODE_128;
                content = changecontent(3,_content);
                break;
            case 4:
                barcodeFormat = BarcodeFormat.CODABAR;
                content = changecontent(4,_content);
                break;
            case 5:
                this.barcodeFormat = BarcodeFormat.EAN_8;
                content = changecontent(5,_content);
                break;
            case 6:
                barcodeFormat = BarcodeFormat.EAN_13;
                content = changecontent(6,_content);
                break;
            case 7:
                this.barcodeFormat = BarcodeFormat.UPC_A;
                content = changecontent(7,_content);
                break;
            default:
                break;
        }
        formatContent = content;
        // The frame is resized from the cleaned text before rendering, so added check digits or
        // padding are included in the width.
        this.resetSizeByCurrent();
        float temW = width;
        float temH = height;
        // Renders at reduced resolution. For 90 or 270 degrees the sides are swapped so that the
        // unrotated bitmap, once rotate() turns it, matches the frame's orientation.
        temW = temW / compressionRatio;
        temH = temH / compressionRatio;
        if (rate == 90 || rate == 270){
            float t = temW;
            temW = temH;
            temH = t;
        }
        // Asks for a minimal bar image with no size of its own; it is only ever stretched into
        // rect below. On failure init() returns early, leaving tempImg and img as they were.
        Bitmap oldbitmap = B1d.create1DImage(content, 1, 1, barcodeFormat, 0);
        if (oldbitmap == null) {//如果获取不成功返回
            return;
        }
        // The cast to int truncates, so a 99.7-pixel frame gives a 99-pixel bitmap.
        Bitmap _bmp = Bitmap.createBitmap((int) temW, (int) temH, Bitmap.Config.ARGB_4444);
        if (_bmp != null)
            tempImg = _bmp;
        Canvas canvas = new Canvas(tempImg);
        Rect backrawRect = new Rect(0, 0, oldbitmap.getWidth(), oldbitmap.getHeight());//编码图片的宽高
        RectF rect = new RectF(0, 0, temW, temH);//条码图片显示的区域
        float startHeight;//文字的起始高度

        // textPlace 1 puts the text above the bars, so startHeight is 0 and the bars start below
        // the text. For EAN-13 and UPC-A the bars are inset by the width of a "5" to leave room
        // for a digit outside the bars (on both sides for UPC-A). EAN-8 and EAN-13 and UPC-A
        // reserve only half a text line, so those digits overlap the bar area.
        if (this.textPlace == 1) {
            if (bformat == 6) {
                rect = new RectF(x_5width, halfTextHeight, temW, temH);
                canvas.drawBitmap(oldbitmap, backrawRect, rect, null);
            } else if (bformat == 7) {
                rect = new RectF(x_5width, halfTextHeight, temW - x_5width, temH);
                canvas.drawBitmap(oldbitmap, backrawRect, rect, null);
            } else if (bformat == 5) {
                rect = new RectF(0, halfTextHeight, temW, temH);
                canvas.drawBitmap(oldbitmap, backrawRect, rect, null);
            } else {
                rect = new RectF(0, tempHeight, temW, temH);
                canvas.drawBitmap(oldbitmap, backrawRect, rect, null);
            }
            startHeight = 0;
        } else if (this.textPlace == 2) {
            if (bformat == 6) {
                startHeight = temH - halfTextHeight;
                rect = new RectF(x_5width, 0, temW, startHeight);
                canvas.drawBitmap(oldbitmap, backrawRect, rect, null);
            } else if (bformat == 7) {
                startHeight = temH - halfTextHeight;
                rect = new RectF(x_5width, 0, temW - x_5width, startHeight);
                canvas.drawBitmap(oldbitmap, backrawRect, rect, null);
            } else if (bformat == 5) {
                startHeight = temH - halfTextHeight;
                rect = new RectF(0, 0, temW, startHeight);
                canvas.drawBitmap(oldbitmap, backrawRect, rect, null);
            } else {
                startHeight = temH - tempHeight;
                rect = new RectF(0, 0, temW, startHeight);
                canvas.drawBitmap(oldbitmap, backrawRect, rect, null);
            }
        } else {
            rect = new RectF(0, 0, temW, temH);
            canvas.drawBitmap(oldbitmap, backrawRect, rect, null);
            startHeight = 0;
        }
        content = StringUtils.replaceNewlineCharacter(content);
        if (this.textPlace > 0) {
            // textMode only affects general symbologies: 0 left, 1 centre, 2 right, 3 spread.
            // EAN-13, EAN-8 and UPC-A always use their own digit-group layout, picking the Center
            // variant for text below and the Xia variant otherwise.
            switch (textMode) {
                case 0:
                    if (bformat == 6) {
                        if (this.textPlace == 2) {
                            this.textalignEan_13Center(0, startHeight, tempHeight, content, paint, canvas);
                        } else {
                            this.textalignEan_13CenterXia(0, startHeight, tempHeight, content, paint, canvas);
                        }
                    } else if (bformat == 5) {
                        if (this.textPlace == 2) {
                            this.textalignEan_8Center(0, startHeight, tempHeight, content, paint, canvas);
                        } else {
                            this.textalignEan_8CenterXia(0, startHeight, tempHeight, content, paint, canvas);
                        }
                    } else if (bformat == 7) {
                        if (this.textPlace == 2) {
                            this.textalignUpc_ACenter(0, startHeight, tempHeight, content, paint, canvas);
                        } else {
                            this.textalignUpc_ACenterXia(0, startHeight, tempHeight, content, paint, canvas);
                        }
                    } else {
                        this.textalignLeft(0, startHeight, tempHeight, content, paint, canvas);
                    }
                    break;
                case 2:
                    if (bformat == 6) {
                        if (this.textPlace == 2) {
                            this.textalignEan_13Center(0, startHeight, tempHeight, content, paint, canvas);
                        } else {
                            this.textalignEan_13CenterXia(0, startHeight, tempHeight, content, paint, canvas);
                        }
                    } else if (bformat == 5) {
                        if (this.textPlace == 2) {
                            this.textalignEan_8Center(0, startHeight, tempHeight, content, paint, canvas);
                        } else {
                            this.textalignEan_8CenterXia(0, startHeight, tempHeight, content, paint, canvas);
                        }
                    }else if (bformat == 7) {
                        if (this.textPlace == 2) {
                            this.textalignUpc_ACenter(0, startHeight, tempHeight, content, paint, canvas);
                        } else {
                            this.textalignUpc_ACenterXia(0, startHeight, tempHeight, content, paint, canvas);
                        }
                    } else {
                        this.textalignRight(0, startHeight, tempHeight, content, paint, canvas);
                    }
                    break;
                case 1:
                    if (bformat == 6) {
                        if (this.textPlace == 2) {
                            this.textalignEan_13Center(0, startHeight, tempHeight, content, paint, canvas);
                        } else {
                            this.textalignEan_13CenterXia(0, startHeight, tempHeight, content, paint, canvas);
                        }
                    } else if (bformat == 5) {
                        if (this.textPlace == 2) {
                            this.textalignEan_8Center(0, startHeight, tempHeight, content, paint, canvas);
                        } else {
                            this.textalignEan_8CenterXia(0, startHeight, tempHeight, content, paint, canvas);
                        }
                    }else if (bformat == 7) {
                        if (this.textPlace == 2) {
                            this.textalignUpc_ACenter(0, startHeight, tempHeight, content, paint, canvas);
                        } else {
                            this.textalignUpc_ACenterXia(0, startHeight, tempHeight, content, paint, canvas);
                        }
                    } else {
                        this.textalignCenter(0, startHeight, tempHeight, content, paint, canvas);
                    }
                    break;
                case 3:
                    if (bformat == 6) {
                        if (this.textPlace == 2) {
                            this.textalignEan_13Center(0, startHeight, tempHeight, content, paint, canvas);
                        } else {
                            this.textalignEan_13CenterXia(0, startHeight, tempHeight, content, paint, canvas);
                        }
                    } else if (bformat == 5) {
                        if (this.textPlace == 2) {
                            this.textalignEan_8Center(0, startHeight, tempHeight, content, paint, canvas);
                        } else {
                            this.textalignEan_8CenterXia(0, startHeight, tempHeight, content, paint, canvas);
                        }
                    }else if (bformat == 7) {
                        if (this.textPlace == 2) {
                            this.textalignUpc_ACenter(0, startHeight, tempHeight, content, paint, canvas);
                        } else {
                            this.textalignUpc_ACenterXia(0, startHeight, tempHeight, content, paint, canvas);
                        }
                    } else {
                        // Spread mode shares out the leftover width between characters. Italic
                        // text keeps 8 extra pixels back for its slant.
                        int fontItalic_number = 0;
                        if (this.fontItalic == 1) {
                            fontItalic_number = 8;
                        }
                        int j = content.length();
                        //剩余宽度平均分到字符之间
                        float space = (temW - getContentWhidth(paint, content) - textCellSpace * (j - 1) - fontItalic_number) / (j - 1);
                        textalignPP(0, startHeight, tempHeight, content, paint, canvas, space);
                    }
                    break;
                default:
                    break;
            }
        }

        // Passing the current angle makes rate() rotate the new tempImg into img without swapping
        // the frame, because the angle difference is 0.
        this.rate(rate);
    }

    /**
     * Always rebuilds img from the unrotated tempImg, so repeated calls never stack rotations. The
     * frame is swapped only when the angle changes by 90 or 270 degrees.
     */
    @Override
    public void rate(int _rate) {
        img = tempImg;
        if (img == null)
            return;
        Matrix matrix = new Matrix();
        // Rotates around the bitmap centre; createBitmap with a matrix grows the output to hold
        // the rotated corners, and true turns on filtering.
        matrix.setRotate(_rate, img.getWidth() / 2, img.getHeight() / 2);
        this.img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);

        // Swaps width and height while keeping the centre still. Example: left 10, top 20, width
        // 100, height 40 gives centre (60, 40), and after the swap left 40, top -10, width 40,
        // height 100.
        int disR = Math.abs(_rate - rate);
        if (disR == 90 || disR == 270) {
            PointF pf2 = new PointF(this.left + width / 2, this.top + height / 2);
            float temW;
            temW = width;
            width = height;
            height = temW;
            left = pf2.x - width / 2;
            top = pf2.y - height / 2;
        }
        rate = _rate;
    }

    @Override
    public void zoom(float point_x, float point_y, float scale_x, float scale_y) {
        super.zoom(point_x, point_y, scale_x, scale_y);
        // After a resize the font is only stepped down, never up, until the raw content fits the
        // new width.
        isReduceFontSize();
    }

    /**
     * Returns {minimum width, minimum height} using the smallest table font without
     * compressionRatio. With content, the width is replaced by the text width rather than compared
     * with the 3 mm floor, so a short text can give a minimum below 3 mm.
     */
    @Override
    public float[] getMinSizes() {

        float sizes[] = new float[2];
        Paint paint = createTextPaint();
        paint.setTextSize(Global.fontSize[0] * 8 * lb.scale);
        sizes[0] = getPixBymm(3);
        sizes[1] = getPixBymm(3);
        if (!TextUtils.isEmpty(_content)) {
            if (textPlace != 0) {
                Paint.FontMetrics metrics = paint.getFontMetrics();
                sizes[1] += (metrics.bottom - metrics.top);
            }
            // Measures _content, not formatContent, so added check digits are not counted here.
            sizes[0] = paint.measureText(_content);
        }
        return sizes;
    }

    /**
     * True when the raw content at the current font is wider than the frame.
     */
    public boolean isReduce() {
        boolean b = false;
        Paint paint = this.createTextPaint();
        float widht = paint.measureText(_content);
        if (widht > this.width) {
            b = true;
        }
        return b;
    }

    /**
     * Walks the font index down one step at a time from the current one and stops at the first
     * size whose text fits the width. If none fits, it ends at index 0. Each step calls
     * setFontSize(), so fontSize is left matching the returned index.
     */
    public int isReduceFontSize() {
        int fontIndex = this.fontIndex;
        Paint paint = this.createTextPaint();
        float widht = paint.measureText(_content);
        if (widht > this.width) {
            if (fontIndex > 0) {
                for (int i = fontIndex - 1; i >= 0; i--) {
                    this.fontIndex = i;
                    setFontSize();
                    paint.setTextSize(fontSize);
                    widht = paint.measureText(_content);
                    if (widht <= this.width) {
                        break;
                    }
                }
            }
        }
        return this.fontIndex;
    }

    @Override
    public void draw(Canvas canvas, boolean mode) {
        if (img == null) return;
        // The whole rotated bitmap is stretched into the frame, so its pixel size and the frame's
        // size need not match.
        Rect src = new Rect(0, 0, img.getWidth(), img.getHeight());
        canvas.drawBitmap(img, src, new RectF(left, top, left + width, top
                + height), null);
        //无法编码时显示错误提示
        if (isCodedFormat == false && mode == false) {
            // The error icon is drawn at its own pixel size, centred in the frame, only when mode
            // is false; super.draw() then paints over both.
            Rect dst = new Rect(0, 0, errorBitmap.getWidth(), errorBitmap.getHeight());//显示图片的真实尺寸，宽高
            float errorLeft = left + (width - dst.width()) / 2;
            float errorTop = top + (height - dst.height()) / 2;
            float errorRight = errorLeft + dst.width();
            float errorBottom = errorTop + dst.height();
            RectF errorDst = new RectF(errorLeft, errorTop, errorRight, errorBottom);
            canvas.drawBitmap(errorBitmap, dst, errorDst, null);
        }
        super.draw(canvas, mode);
    }


    /**
     * Turns every character that Character.isLetter accepts into '0', which includes letters from
     * any script; other characters pass through. Example: "A1-b" becomes "01-0".
     */
    public String replaceLettersWithZero(String src) {
        StringBuilder result = new StringBuilder();

        for (int i = 0; i < src.length(); i++) {
            char c = src.charAt(i);
            if (Character.isLetter(c)) {
                result.append('0');
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }

    /**
     * Keeps digits and turns everything else into '0', so the result has the same length and is
     * all digits. Example: "A1-b" becomes "0100".
     */
    public String replaceWithZero(String src) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < src.length(); i++) {
            char c = src.charAt(i);
            if (Character.isDigit(c)) {
                result.append(c);
            } else {
                result.append('0');
            }
        }
        return result.toString();
    }
    /**
     * Returns text the chosen symbology can encode, marking isCodedFormat false when it had to
     * change the user's text. Cases 3 and 2 test the field _content rather than the parameter, and
     * init() always passes _content, so the two agree there.
     */
    public String changecontent(int format,String content) {
        isCodedFormat = true;
        switch (format) {
            case 3:
                // Code 128 accepts any 7-bit ASCII text. Otherwise each non-digit, even an ASCII
                // letter, becomes '0'.
                if (!FormatUtil.isRegular(_content, "^[\\x00-\\x7f]+$")) {//判断是否为一个可以编码的字符串
                    content = replaceWithZero(_content);
                    isCodedFormat = false;
                }
                break;
            case 4:
                // Codabar must be an A-D start letter, digits and an A-D stop letter, with at most
                // one of - : / . + $ before and after. Anything else is forced to digits and
                // wrapped in "A" start and stop characters, for example "x12" becomes "A012A".
                if (FormatUtil.isRegular(_content, "^[\\-\\:\\/\\.\\+\\$]?[A-D]{1}[0-9]+[A-D]{1}[\\-\\:\\/\\.\\+\\$]?$")) {//判断是否为一个可以编码的字符串
                } else {
                    content = replaceWithZero(replaceLettersWithZero(content));
                    content = "A" + content + "A";
                    isCodedFormat = false;
                }
                break;
            case 2:
                // Code 39 accepts letters, digits, space and + - * / % $ . characters; other input
                // is forced to all digits.
                if (!FormatUtil.isRegular(_content, "^[A-Za-z0-9 \\+\\-*/%\\$\\.]+$")) {
                    content = replaceWithZero(_content);
                    isCodedFormat = false;
                }
                break;
            case 6:
                // EAN-13 uses 12 data digits plus a computed check digit. A 13th character
                // supplied by the user is dropped and replaced by the computed one.
                content = interceptData(content, 12, R.string.neb_ean13_12);
                if (FormatUtil.isNumeric(content)) {//是否为纯数字
                    int oddSum = 0, evenSum = 0, checkDigit = 0;
                    for (int j = 1; j < 12 + 1; j++) {
                        if (j % 2 == 1) {
                            oddSum = oddSum + Integer.valueOf(content.substring(j - 1, j));
                        } else {
                            evenSum = evenSum + Integer.valueOf(content.substring(j - 1, j));
                        }
                    }
                    // Odd positions weigh 1 and even positions weigh 3. Example: "123456789012"
                    // has odd sum 26 and even sum 22, so 26 + 66 = 92 and the check digit is (10 -
                    // 2) % 10 = 8.
                    checkDigit = (10 - (oddSum + evenSum * 3) % 10) % 10;
                    content = content + String.valueOf(checkDigit);
                } else {
                    // Same weights as the numeric branch. Non-digits are zeroed first so the
                    // digit sum cannot fail.
                    content = replaceWithZero(_content);
                    // Zeroing first and then cutting or padding to 12 gives exactly 12 digits for
                    // the sum.
                    content = interceptData(content, 12, R.string.neb_ean13_12);

                    int oddSum = 0, evenSum = 0, checkDigit = 0;
                    for (int j = 1; j < 12 + 1; j++) {
                        if (j % 2 == 1) {
                            oddSum = oddSum + Integer.valueOf(content.substring(j - 1, j));
                        } else {
                            evenSum = evenSum + Integer.valueOf(content.substring(j - 1, j));
                        }
                    }
                    checkDigit = (10 - (oddSum + evenSum * 3) % 10) % 10;
                    content = content + String.valueOf(checkDigit);
                    isCodedFormat = false;
                }
                break;
            case 7:
                // UPC-A uses 11 data digits plus a check digit, handled like EAN-13 but with the
                // weights reversed.
                content = interceptData(content, 11, R.string.neb_upc_11);
                if (FormatUtil.isNumeric(content)) {//是否为纯数字
                    int oddSum = 0, evenSum = 0, checkDigit = 0;
                    for (int j = 1; j < 11 + 1; j++) {
                        if (j % 2 == 1) {
                            oddSum = oddSum + Integer.valueOf(content.substring(j - 1, j));
                        } else {
                            evenSum = evenSum + Integer.valueOf(content.substring(j - 1, j));
                        }
                    }
                    // Odd positions weigh 3 here. Example: "12345678901" has odd sum 26 and even
                    // sum 20, so 78 + 20 = 98 and the check digit is 2.
                    checkDigit = (10 - (oddSum * 3 + evenSum) % 10) % 10;

                    content = content + String.valueOf(checkDigit);
                } else {
                    content = replaceWithZero(_content);
                    content = interceptData(content, 11, R.string.neb_upc_11);

                    int oddSum = 0, evenSum = 0, checkDigit = 0;
                    for (int j = 1; j < 11 + 1; j++) {
                        if (j % 2 == 1) {
                            oddSum = oddSum + Integer.valueOf(content.substring(j - 1, j));
                        } else {
                            evenSum = evenSum + Integer.valueOf(content.substring(j - 1, j));
                        }
                    }
                    checkDigit = (10 - (oddSum * 3 + evenSum) % 10) % 10;
                    content = content + String.valueOf(checkDigit);
                    isCodedFormat = false;
                }
                break;
            case 1:
                // ITF encodes digits in pairs, so an odd-length value gets a leading zero: "12345"
                // becomes "012345". Non-numeric input is zeroed the same way and flagged.
                if (FormatUtil.isNumeric(content)) {//是否为纯数字
                    int _ITFlength = content.length();
                    if (_ITFlength % 2 == 1) {
                        content = "0" + content;
                    }
                } else {
                    content = replaceWithZero(replaceLettersWithZero(content));
                    int _ITFlength = content.length();
                    if (_ITFlength % 2 == 1) {
                        content = "0" + content;
                    }
                    isCodedFormat = false;
                }
                break;
            case 5:
                // EAN-8 uses 7 data digits plus a check digit with odd positions weighted 3.
                content = interceptData(content, 7, R.string.neb_ean8_7);
                if (FormatUtil.isNumeric(content)) {//是否为纯数字
                    int oddSum = 0, evenSum = 0, checkDigit = 0;
                    for (int j = 1; j < 7 + 1; j++) {
                        if (j % 2 == 1) {
                            oddSum = oddSum + Integer.valueOf(content.substring(j - 1, j));
                        } else {
                            evenSum = evenSum + Integer.valueOf(content.substring(j - 1, j));
                        }
                    }
                    // The outer % 10 turns a perfect multiple into 0. Example: "1234567" gives 16
                    // * 3 + 12 = 60, so the check digit is 10 % 10 = 0.
                    checkDigit = (10 - (evenSum + oddSum * 3) % 10) % 10;

                    content = content + String.valueOf(checkDigit);
                } else {
                    content = replaceWithZero(_content);
                    content = interceptData(content, 7, R.string.neb_ean8_7);

                    int oddSum = 0, evenSum = 0, checkDigit = 0;
                    for (int j = 1; j < 7 + 1; j++) {
                        if (j % 2 == 1) {
                            oddSum = oddSum + Integer.valueOf(content.substring(j - 1, j));
                        } else {
                            evenSum = evenSum + Integer.valueOf(content.substring(j - 1, j));
                        }
                    }
                    checkDigit = (10 - (oddSum * 3 + evenSum) % 10) % 10;
                    content = content + String.valueOf(checkDigit);
                    isCodedFormat = false;
                }
                break;
            default:
                break;
        }
        return content;
    }
    /**
     * Makes the text exactly length characters long. A shorter value is padded with trailing zeros
     * and flagged; one extra character is dropped silently (the user's own check digit); two or
     * more extra are cut and flagged. Example with length 12: a 13-character value loses its last
     * character and isCodedFormat stays true.
     */
    String interceptData(String textContent, int length, int remindRes) {
        if (textContent.length() < length) {
            int _length = textContent.length();
            for (int i = _length; i < length; i++) {
                textContent += "0";
                isCodedFormat = false;
            }
        } else {
            if (textContent.length() == length + 1) {
                textContent = textContent.substring(0, length);
            } else if (textContent.length() > length + 1) {
                textContent = textContent.substring(0, length);
                isCodedFormat = false;
            }
        }
        // Letters become '0' after the length is fixed, so this alone does not make the text all
        // digits; the callers test isNumeric afterwards.
        return replaceLettersWithZero(textContent);
    }
}
