/*
 * Holds the shared state and behaviour of an editable label element: position, size, rotation,
 * font and print flags, plus routines that lay out text and barcode digits one character at a time
 * on a Canvas. Subclasses override draw, init, setFontSize and the selecting hooks. This class
 * supplies resizing with clamping in zoom, hit tests for the element and its corner buttons, and
 * millimetre-to-pixel conversion through the owning Label's scale. The constructor loads one of
 * two static sets of button bitmaps, depending on whether the element is a FamilyElement, and each
 * later construction reassigns the shared static button fields. clone reflects over public fields
 * so the copy does not share collections, listeners or bitmaps with the source.
 */
package com.telrovex.app.view.stv.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.blankj.utilcode.util.ConvertUtils;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.label.element.TableTubeElement;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.utils.RandomUtils;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;
import com.telrovex.app.view.stv.tool.Global;
import com.telrovex.app.view.stv2.ElementType;
import com.telrovex.app.view.stv2.core2.FamilyElement;
import com.telrovex.app.view.stv2.core2.TableFamilyElement;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 抽象元素画面对象基类
 */
public abstract class Element extends Property implements Cloneable {
    /**
     * 元素左上角坐标
     */
    public float left;
    /**
     * Together with left, this is the unrotated top-left corner in canvas pixels. getRectF, the
     * icon rectangles and zoom all measure from this corner.
     */
    public float top;
    /**
     * Running horizontal pen position for character drawing. The alignment methods set it to the
     * first glyph's x. drawChar draws at it and then moves it on by the glyph's width (or by the
     * line height when textDirection is 1) plus the cell spacing.
     */
    protected float charLeft;
    public int orientation;
    /**
     * When this is 1, drawChar rotates each glyph by -90 degrees and getContentWhidth measures
     * text as a sum of line heights instead of glyph widths. textalignCenterVetical also skips
     * vertical centring in this mode, and textalignPPVetical skips the extra xstep.
     */
    public int textDirection;
    /**
     * Random id given at construction. Reflection copying resets no String field other than
     * callarray, so a clone keeps the same id.
     */
    public String entityId = RandomUtils.randomId();
    public int inputMode = 0;
    public int ddStep = 0;
    /**
     * 源Label
     */
    public Label lb;
    public Typeface typeface;
    /**
     * The constructor replaces this with the saved font name, or with the default_font string
     * resource when no name is saved.
     */
    public String familyName = "";
    public int fontBlod = 0;
    public int fontItalic = 0;
    public int fontUnderline = 0;
    public int fontDelete = 0;
    public int fontIndex = 7;
    /**
     * Read once from Global.fontSize at index fontIndex, times 8, when the field initialisers run.
     * Changing fontIndex later does not update it.
     */
    public float fontSize = Global.fontSize[fontIndex] * 8;
    /**
     * Extra gap between characters. Horizontal layout converts it as textCellSpace * 8 * lb.scale,
     * while the vertical layouts step by getPixBymm(textCellSpace).
     */
    public float textCellSpace = 0;
    public String timedeviation = "0";
    public String datedeviation = "0";
    /**
     * clone(Label) sets this from the new Label's scale.
     */
    public float scale = 1.0f;
    /**
     * Compared with ElementType constants to choose the scale icon position, whole-string drawing
     * for right-to-left or Khmer text, the 0/6/9 underline, and whether Bitmap fields survive
     * cloning. The value -1 matches none of these until a subclass sets a type.
     */
    public int type = -1;
    /**
     * 元素名称，用于左侧元素列表显示
     */
    public String Title = "";
    /**
     * 默认为向右 2 为左
     */
    public int zoomdirect = 2;
    public boolean ismoving = false;
    /**
     * 被点击中
     */
    public boolean isselected = false;
    /**
     * 最后被点击中
     */
    public boolean isLastSelected = false;

    /**
     * In a clone, Bitmap fields such as this are set to null unless type is SYMBOL, LOGO or IMAGE.
     */
    public Bitmap tempBitmap;
    public boolean iszoom = false;
    public boolean isShow = true;
    public String _content = "";
    public String _contentTwo = "";
    /**
     * Both default to 10 until a subclass sizes the element. At rate 90 or 270 the text layouts
     * swap them, so width then serves as the vertical extent.
     */
    public float height = 10, width = 10;
    /**
     * 选中状态，需要绘制操作按钮及边框
     */
    public boolean backselected = false;
    /**
     * 元素旋转角度
     */
    public int rate = 0;
    /**
     * 添加元素 true 新添加 false 编辑时添加
     */
    public boolean isNew = false;
    /**
     * 元素是否被锁定 0为解锁 1 为锁定
     */
    public int isLock = 0;
    /**
     * RFID元素是否被锁定
     */
    public int rfidisLock = 0;
    public int isPrinter = 1;
    //反白
    public boolean isAntiWhite = false;
    //镜像
    public boolean isMirror = false;
    /**
     * 绘画前景 true 白色 false 黑色
     */
    public boolean foreground = false;
    /**
     * 横向竖向
     */
    public int textMode = 1;
    /**
     * 横向竖向行间距
     */
    public float textRowSpace = 0.0f;
    /**
     * 条形码数字是否现实 0 不显示 2 显示
     */
    public int bformat = 3;
    /**
     * 文本位置 0 左对齐 1 右对齐 2 居中对齐
     */
    public int textPlace = 2;
    /**
     * 是否显示logo 0/不显示  1/显示
     */
    public boolean isShowLogo = false;
    /**
     * 图片位图及灰度图设置 0/位图  1/灰度
     */
    public int isblack = 0;
    /**
     * 图片灰度值阈值范围——值范围0~255
     */
    public int grayYZ = 128;
    public String imageUrlString = "";
    /**
     * 时间设置年、月、日格式，其中年取后两位数
     */
    public int date_format = 7;
    /**
     * 时间设置 时分秒格式
     */
    public int time_format = 2;

    /**
     * 是否等比缩放
     */
    public boolean lockScale = false;

    /**
     * Returns false here, so zoom's aspect-preserving branch runs only in subclasses that override
     * this. The lockScale field is not read in this class.
     */
    protected boolean isLockScale() {
        return false;
    }

    public float lineHeight = 0.3f;

    protected static final int ASPECTRATIO_PDF417 = 4;

    // 元素操作按钮
    private static Bitmap[] operateButtons;
    /**
     * Button bitmaps are cached statically per family. operateButtonsYY holds four images for
     * FamilyElement instances and operateButtons holds six for all others, and each array is
     * loaded only on the first construction of its kind.
     */
    private static Bitmap[] operateButtonsYY;
    // 元素缩放按钮
    public static Bitmap puBitmap;
    // 元素上下拉抻按钮
    public static Bitmap puvBitmap;
    // 元素左右拉抻按钮
    public static Bitmap puhBitmap;
    // 元素删除按钮
    public static Bitmap deleteBitmap;
    // 元素错误提示按钮
    public static Bitmap errorBitmap;
    // RFID元素锁定按钮
    public static Bitmap lockingBitmap;
    // 缩放按钮宽度
    public int scaleImageWidth;

    /**
     * Stays null when the constructor returns early on a null argument. The right-to-left checks
     * in the text layouts pass it to MultiLanguageUtils.isRTL.
     */
    public Context _context;

    /**
     * @param cxt context
     * @param lb  标签Label实例
     */
    public Element(Context cxt, Label lb) {
        // With a null context or label the constructor returns before any field is set. familyName
        // stays empty, the static buttons are untouched and scaleImageWidth stays 0.
        if (cxt == null || lb == null) {
            return;
        }
        this._context = cxt;
        this.lb = lb;
        // A font name saved in preferences takes precedence; an empty or missing one falls back to
        // the default_font string resource.
        String fontUsedName = SharePreUtil.getFontUsedName();
        if (TextUtils.isEmpty(fontUsedName)) {
            this.familyName = cxt.getString(R.string.default_font);
        } else {
            this.familyName = fontUsedName;
        }

        // isArab is captured once here. textalignRight, textAlignRightVetical and getContentWhidth
        // read this cached flag, while the other layouts call MultiLanguageUtils.isRTL again at
        // draw time.
        this.isArab = MultiLanguageUtils.isRTL(cxt);
        // Every button is scaled to a 20 dp square except the industry delete button, which is 30
        // dp.
        int zoomButtonWidth = ConvertUtils.dp2px(20);
        int zoomButtonHeight = ConvertUtils.dp2px(20);
        Bitmap[] operateButtonsTemp;
        // A FamilyElement uses the four-image set; any other element uses the six-image set, which
        // also carries the error and locking icons.
        if (this instanceof FamilyElement) {
            //标签产品元素按钮
            if (operateButtonsYY == null) {
                operateButtonsYY = new Bitmap[]{
                        zoomImage(cxt, R.mipmap.diagonal_expansion_buttonyy, zoomButtonWidth, zoomButtonHeight),
                        zoomImage(cxt, R.mipmap.up_and_down_expansion_buttonyy, zoomButtonWidth, zoomButtonHeight),
                        zoomImage(cxt, R.mipmap.left_and_right_expansion_buttonyy, zoomButtonWidth, zoomButtonHeight),
                        zoomImage(cxt, R.mipmap.ic_delete_label_elementyy, zoomButtonWidth, zoomButtonHeight)};
            }
            operateButtonsTemp = operateButtonsYY;
        } else {
            //工业元素按钮
            if (operateButtons == null) {
                operateButtons = new Bitmap[]{
                        zoomImage(cxt, R.mipmap.zoom_button, zoomButtonWidth, zoomButtonHeight),
                        zoomImage(cxt, R.mipmap.up_and_down_expansion_button, zoomButtonWidth, zoomButtonHeight),
                        zoomImage(cxt, R.mipmap.left_and_right_expansion_button, zoomButtonWidth, zoomButtonHeight),
                        zoomImage(cxt, R.mipmap.ic_delete_label_element, ConvertUtils.dp2px(30), ConvertUtils.dp2px(30)),
                        zoomImage(cxt, R.mipmap.erroricon, zoomButtonWidth, zoomButtonHeight),
                        zoomImage(cxt, R.mipmap.locking_bitmap_icon, zoomButtonWidth, zoomButtonHeight),
                };
            }
            operateButtonsTemp = operateButtons;
        }
        // These static fields are shared by every element, so each construction points them at its
        // own family's images. Hit tests and drawing then use whichever set was assigned last.
        puBitmap = operateButtonsTemp[0];
        puvBitmap = operateButtonsTemp[1];
        puhBitmap = operateButtonsTemp[2];
        deleteBitmap = operateButtonsTemp[3];
        //此按钮只工业产品使用
        if (this instanceof IndustryElement) {
            // Only industry elements assign the error and locking icons. They come from indexes 4
            // and 5, which exist only in the six-image set.
            errorBitmap = operateButtonsTemp[4];
            lockingBitmap = operateButtonsTemp[5];
        }
        // The scale icon's width after rescaling, which is 20 dp converted to pixels.
        scaleImageWidth = puBitmap.getWidth();
    }


    /**
     * Decodes the drawable resource at its native size, then returns a filtered copy scaled to
     * exactly newWidth by newHeight pixels. The decoded original is not kept.
     */
    public Bitmap zoomImage(Context cxt, int id, int newWidth, int newHeight) {
        // 将资源图片缩放到指定宽高
        return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(cxt.getResources(), id), newWidth, newHeight, true);
    }

    /**
     * 初始化对象时设置状态
     * 需覆盖方法
     */
    public void init() {
    }


    /**
     * Draws for on-screen display by passing false for isprintbmp to the overridable two-argument
     * draw.
     */
    public void draw(Canvas canvas) {
        draw(canvas, false);
    }

    /**
     * 画Element<br/>
     * <strong>需覆盖方法</strong>
     *
     * @param canvas     画布
     * @param isprintbmp 是否为打印的位图
     */
    public void draw(Canvas canvas, boolean isprintbmp) {

    }

    /**
     * 改变元素大小
     *
     * @param spanw      宽度偏移量
     * @param spanh      高度偏移量
     * @param maxCanvasW 可视区域的宽
     * @param maxCanvasH 可视区域的高
     */
    public void zoom(float spanw, float spanh, float maxCanvasW, float maxCanvasH) {
        // A locked element ignores resize gestures. Bounds come from getMinSizes and getMaxSizes,
        // which are 5 mm and 50 mm in this class. If a subclass returns null for the maximum, the
        // visible canvas size is used instead.
        if (this.isLock == 1) return;
        float[] minSizes = this.getMinSizes();
        float[] maxSizes = this.getMaxSizes();
        if (maxSizes == null) {
            maxSizes = new float[]{maxCanvasW, maxCanvasH};
        }

        float top, left;
        float minw = minSizes[0];
        float maxw = maxSizes[0];
        float minh = minSizes[1];
        float maxh = maxSizes[1];

        // Aspect-preserving path: only the dragged dimension is clamped, and the other follows the
        // original width/height ratio, so it is not checked against its own bounds. Example at
        // rate 0: a 100 by 50 element (ratio 2) dragged by spanw 20 becomes 120 by 60.
        if (isLockScale()) {
            float nw = this.width;
            float nh = this.height;
            //等比例缩放
            float scale = nw / nh;
            // The switch keys on rate % 360. Any other remainder, including a negative one, falls
            // to default and leaves the size unchanged.
            switch (this.rate % 360) {
                case 0:
                    //右下角的角标
                    this.width = Math.min(maxw, Math.max(minw, nw + spanw));
                    this.height = this.width / scale;
                    break;
                case 90:
                    //左下角
                    this.height = Math.min(maxh, Math.max(minh, nh + spanh));
                    this.width = this.height * scale;
                    // At rate 90 the right edge stays put, so left moves by the change in width.
                    this.left = this.left + nw - this.width;
                    break;
                case 180:
                    //左上角
                    left = this.left + nw;
                    top = this.top + nh;
                    this.width = Math.min(maxw, Math.max(minw, nw - spanw));
                    this.height = this.width / scale;
                    this.left = left - this.width;
                    this.top = top - this.height;
                    break;
                case 270:
                    //右上角
                    top = this.top + nh;
                    this.height = Math.min(maxh, Math.max(minh, nh - spanh));
                    this.width = scale * this.height;
                    this.top = top - this.height;
                    break;
                default:
                    break;
            }
        } else {
            // Free resize: each dimension is clamped on its own. The edge opposite the handle
            // stays fixed because left or top is recomputed from the saved right or bottom edge.
            // Example at rate 90 with left 10, width 100 and spanw 20 within bounds: the right
            // edge 110 is kept, width becomes 80 and left becomes 30.
            switch (this.rate % 360) {
                case 0:
                    //右下角的角标
                    this.width = Math.min(maxw, Math.max(minw, this.width + spanw));
                    this.height = Math.min(maxh, Math.max(minh, this.height + spanh));
                    break;
                case 90:
                    //左下角
                    left = this.left + this.width; //右边界
                    this.width = Math.min(maxw, Math.max(minw, this.width - spanw));
                    this.height = Math.min(maxh, Math.max(minh, this.height + spanh));
                    this.left = left - this.width;
                    break;
                case 180:
                    //左上角
                    left = this.left + this.width; //右边界
                    top = this.top + this.height; //下边界
                    this.width = Math.min(maxw, Math.max(minw, this.width - spanw));
                    this.height = Math.min(maxh, Math.max(minh, this.height - spanh));
                    this.left = left - this.width;
                    this.top = top - this.height;
                    break;
                case 270:
                    //右上角
                    top = this.top + this.height;
                    this.width = Math.min(maxw, Math.max(minw, this.width + spanw));
                    this.height = Math.min(maxh, Math.max(minh, this.height - spanh));
                    this.top = top - this.height;
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Draws the same way, with no inverse-video box and with black text.
     */
    protected void textalignPP(float x, float y, float ystep, String text, Paint paint, Canvas canvas, float xstep) {
        this.textalignPP(x, y, ystep, text, paint, canvas, xstep, false, false);
    }

    /***
     * CustomText TT PV
     *
     * @param x 绘制矩形顶点X坐标
     * @param y 绘制矩形顶点Y坐标
     * @param ystep
     * @param text
     * @param paint
     * @param canvas
     * @param xstep
     */

    protected void textalignPP(float x, float y, float ystep, String text, Paint paint, Canvas canvas, float xstep, boolean isAntiWhite, boolean foreground) {
        // Starts the pen at x. For each character, drawChar advances charLeft by the glyph's width
        // plus cell spacing, and the loop then adds xstep as further padding. eleW and eleH are
        // the element box divided by compressionRatio, swapped at rate 90 or 270, and they size
        // only the black background.
        char[] ch = text.toCharArray();
        this.charLeft = x;
        float eleW = this.width / compressionRatio, eleH = this.height / compressionRatio;
        if (this.rate == 90 || this.rate == 270) {
            eleW = this.height / compressionRatio;
            eleH = this.width / compressionRatio;
        }
        // Inverse video paints a black box the size of the element and turns the caller's paint
        // white. Otherwise foreground chooses white or black. The paint keeps the new colour after
        // the method returns.
        if (isAntiWhite) {
            paint.setColor(Color.WHITE);
            Paint bgPaint = new Paint();
            bgPaint.setColor(Color.BLACK);
            bgPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, y, x + eleW, y + eleH, bgPaint);
        } else {
            if (foreground) {
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(Color.BLACK);
            }
        }
        // Right-to-left or Khmer text in a TEXT element is drawn with one drawText call, so the
        // string is laid out as one run. The baseline sits four fifths of ystep below y, for
        // example y + 40 when ystep is 50.
        if ((MultiLanguageUtils.isRTL(_context) || StringUtils.textContainsKhmer(text)) && type == ElementType.TEXT) {
            canvas.drawText(text, x, y + ystep - ystep / 5, paint);
        } else {
            for (int i = 0; i < ch.length; i++) {
                drawChar(String.valueOf(ch[i]), canvas, y, ystep, paint);
                this.charLeft += xstep;
            }
        }
    }


    /**
     * 排列右对齐 字体
     */
    protected void textalignRight(float x, float y, float font_h, String text, Paint paint, Canvas canvas) {
        textalignRight(x, y, font_h, text, paint, canvas, false, false);
    }

    /**
     * 排列右对齐 字体
     */
    protected void textalignRight(float x, float y, float font_h, String text, Paint paint, Canvas canvas, boolean isAntiWhite, boolean foreground) {
        // Right alignment: the pen starts where the measured text, its italic overhang and the
        // spacing between characters end flush with the box's right side. The colour rules match
        // textalignPP.
        char[] ch = text.toCharArray();
        float font_width = getContentWhidth(paint, text);
        float contentW = font_width + getItalicWidth(paint);

        float eleW = this.width / compressionRatio, eleH = this.height / compressionRatio;
        if (this.rate == 90 || this.rate == 270) {
            eleW = this.height / compressionRatio;
            eleH = this.width / compressionRatio;
        }
        if (isAntiWhite) {
            paint.setColor(Color.WHITE);
            Paint bgPaint = new Paint();
            bgPaint.setColor(Color.BLACK);
            bgPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, y, x + eleW, y + eleH, bgPaint);
        } else {
            if (foreground) {
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(Color.BLACK);
            }
        }

        // Example: eleW 200, text width 120, no italic, textCellSpace 0.5, lb.scale 1 and four
        // characters. Spacing is 0.5 * 8 * 1 * 3 = 12, so x1 = x + 68.
        float x1 = x + (eleW - contentW - textCellSpace * 8.0f * lb.scale * (ch.length - 1));//计算第一个需要绘制字位置x1
        if ((isArab || StringUtils.textContainsKhmer(text)) && type == ElementType.TEXT) {
            canvas.drawText(text, x1, y + font_h - font_h / 5, paint);
        } else {
            // drawChar moves charLeft itself, so this loop needs no separate advance.
            this.charLeft = x1;
            for (int i = 0; i < ch.length; i++) {
                drawChar(String.valueOf(ch[i]), canvas, y, font_h, paint);
            }
        }
    }

    /**
     * EAN-13 居中对齐
     */
    protected void textalignEan_13Center(float x, float y, float font_h, String text, Paint paint, Canvas canvas) {
        // Lays out a 13-character EAN-13 text. The first digit goes at x, digits 1 to 6 spread
        // over the left half and 7 to 12 over the right half, and each half is first blanked with
        // a white rectangle across the bars behind it. The text must hold at least 13 characters
        // or the ch indexing throws. Digit width is measured on "5".
        char[] ch = text.toCharArray();

        float font_width = getContentWhidth(paint, "5");//单个数字宽度
        //参与计算部分

        float eleW = this.rate != 90 && this.rate != 270 ? this.width / compressionRatio : this.height / compressionRatio;

        // Example with x 0, eleW 300 and a 10 px digit: interval_w is 310, the left group runs
        // from i_x2 20 to i_x1 149, and the right group from i_x4 161.2 to i_x5 about 289.7. i_x1,
        // i_x4 and i_x5 are measured from the canvas origin; only i_x2 adds x.
        float interval_w = eleW + font_width;//中间数值间距
        float i_x1 = interval_w / 2 - eleW / 50;         //中间数值左边X1坐标
        float i_x2 = x + font_width + eleW / 30;         //中间数值左边X2坐标
        float i_x3 = 6 * font_width;                  //中间数值宽度

        float i_x4 = interval_w / 2 + interval_w / 50;        //中间数值右边X1坐标
        float i_x5 = eleW - interval_w / 30;             //中间数值右边X2坐标
        Paint p = new Paint();
        p.setColor(Color.WHITE);
        canvas.drawRect(i_x2, y + font_h / 2, i_x1, y - font_h / 2, p);
        canvas.drawRect(i_x4, y + font_h / 2, i_x5, y - font_h / 2, p);
        canvas.drawText(String.valueOf(ch[0]), x, y + font_h / 5, paint);
        // Five gaps separate six digits. In the example the gap is (149 - 20 - 60) / 5 = 13.8 px.
        float leftGap = (i_x1 - i_x2 - i_x3) / 5;
        for (int j = 1; j < 7; j++) {
            canvas.drawText(String.valueOf(ch[j]), i_x2, y + font_h / 5, paint);
            i_x2 += font_width + leftGap;
        }
        float rightGap = (i_x5 - i_x4 - i_x3) / 5;
        for (int j = 7; j < 13; j++) {
            canvas.drawText(String.valueOf(ch[j]), i_x4, y + font_h / 5, paint);
            i_x4 += font_width + rightGap;
        }
    }

    /**
     * EAN-13下文排列对齐
     */
    protected void textalignEan_13CenterXia(float x, float y, float font_h, String text, Paint paint, Canvas canvas) {
        // Same digit layout as textalignEan_13Center, but the white strips and baselines are fixed
        // by font_h rather than y. Strips span font_h/2 to font_h and the baseline is 0.7 *
        // font_h, for example 14 for font_h 20. At rate 90 or 270, eleW is the raw height without
        // the compressionRatio division.
        char[] ch = text.toCharArray();

        float font_width = getContentWhidth(paint, "5");//单个数字宽度
        //参与计算部分
        float eleW = this.width / compressionRatio;
        if (this.rate == 90 || this.rate == 270) {
            eleW = this.height;
        }

        float interval_w = eleW + font_width;                //中间数值间距
        float i_x1 = interval_w / 2 - eleW / 50;     //中间数值左边X1坐标
        float i_x2 = x + font_width + eleW / 30;             //中间数值左边X2坐标
        float i_x3 = 6 * font_width;                  //中间数值宽度

        float i_x4 = interval_w / 2 + interval_w / 50;       //中间数值右边X1坐标
        float i_x5 = eleW - interval_w / 30;            //中间数值右边X2坐标

        Paint p = new Paint();
        p.setColor(Color.WHITE);
        canvas.drawRect(i_x2, font_h / 2, i_x1, font_h, p);
        canvas.drawRect(i_x4, font_h / 2, i_x5, font_h, p);
        canvas.drawText(String.valueOf(ch[0]), x, font_h / 2 + font_h / 5, paint);
        float leftGap = (i_x1 - i_x2 - i_x3) / 5;
        for (int j = 1; j < 7; j++) {
            canvas.drawText(String.valueOf(ch[j]), i_x2, font_h / 2 + font_h / 5, paint);
            i_x2 += font_width + leftGap;
        }
        float rightGap = (i_x5 - i_x4 - i_x3) / 5;
        for (int j = 7; j < 13; j++) {
            canvas.drawText(String.valueOf(ch[j]), i_x4, font_h / 2 + font_h / 5, paint);
            i_x4 += font_width + rightGap;
        }
    }

    /**
     * EAN-8 居中对齐
     */
    protected void textalignEan_8Center(float x, float y, float font_h, String text, Paint paint, Canvas canvas) {
        // EAN-8 puts four digits on each side of the centre and has no leading digit. Example with
        // x 0, eleW 200 and a 10 px digit: the left group runs from 10 to about 93.3, the right
        // group from about 106.7 to 190, and each gap is (93.3 - 10 - 40) / 3, about 14.4 px. The
        // text must hold at least eight characters.
        char[] ch = text.toCharArray();


        float font_width = getContentWhidth(paint, "5");

        float eleW = this.rate != 90 && this.rate != 270 ? this.width / compressionRatio : this.height / compressionRatio;

        float zbc_pex = eleW / 2;
        float zbc_pdq1 = x + eleW / 20;        //条码左侧坐标
        float zbc_pdq3 = zbc_pex + eleW / 30;    //参照此坐标向右
        float zbc_pdq4 = zbc_pex - eleW / 30;               //参照此坐标向左
        float zbc_pdq5 = eleW - eleW / 20;            //条码最右侧坐标

        float fourBitWidth = 4 * font_width;//4依赖于标签绘制的条形码二进制表示

        Paint p = new Paint();
        p.setColor(Color.WHITE);
        canvas.drawRect(zbc_pdq1, y + font_h / 2, zbc_pdq4, y - font_h / 2, p);
        canvas.drawRect(zbc_pdq3, y + font_h / 2, zbc_pdq5, y - font_h / 2, p);

        float leftGap = (zbc_pdq4 - zbc_pdq1 - fourBitWidth) / 3;
        for (int i = 0; i < 4; i++) {
            canvas.drawText(String.valueOf(ch[i]), zbc_pdq1, y + font_h / 5, paint);
            zbc_pdq1 += font_width + leftGap;
        }
        float rightGap = (zbc_pdq5 - zbc_pdq3 - fourBitWidth) / 3;
        for (int i = 4; i < 8; i++) {
            canvas.drawText(String.valueOf(ch[i]), zbc_pdq3, y + font_h / 5, paint);
            zbc_pdq3 += font_width + rightGap;
        }
    }

    /**
     * EAN-8下文排列对齐
     */
    protected void textalignEan_8CenterXia(float x, float y, float font_h, String text, Paint paint, Canvas canvas) {
        // Below-bar EAN-8 variant. Positions follow textalignEan_8Center, but eleW is not divided
        // by compressionRatio, and vertical placement uses font_h/2 to font_h whatever y is.
        char[] ch = text.toCharArray();

        float font_width = getContentWhidth(paint, "5");
        float eleW = this.rate != 90 && this.rate != 270 ? this.width : this.height;

        float zbc_pex = eleW / 2;
        float zbc_pdq1 = x + eleW / 20;       //条码左侧坐标
        float zbc_pdq3 = zbc_pex + eleW / 30;    //参照此坐标向右
        float zbc_pdq4 = zbc_pex - eleW / 30;           //参照此坐标向左
        float zbc_pdq5 = eleW - eleW / 20;           //条码最右侧坐标

        float fourBitWidth = 4 * font_width;//4依赖于标签绘制的条形码二进制表示

        Paint p = new Paint();
        p.setColor(Color.WHITE);
        canvas.drawRect(zbc_pdq1, font_h / 2, zbc_pdq4, font_h, p);
        canvas.drawRect(zbc_pdq3, font_h / 2, zbc_pdq5, font_h, p);
        float leftGap = (zbc_pdq4 - zbc_pdq1 - fourBitWidth) / 3;
        for (int i = 0; i < 4; i++) {
            canvas.drawText(String.valueOf(ch[i]), zbc_pdq1, font_h / 2 + font_h / 5, paint);
            zbc_pdq1 += font_width + leftGap;
        }
        float rightGap = (zbc_pdq5 - zbc_pdq3 - fourBitWidth) / 3;
        for (int i = 4; i < 8; i++) {
            canvas.drawText(String.valueOf(ch[i]), zbc_pdq3, font_h / 2 + font_h / 5, paint);
            zbc_pdq3 += font_width + rightGap;
        }
    }

    /**
     * UPC-A下文排列对齐
     */
    protected void textalignUpc_ACenterXia(float x, float y, float font_h, String text, Paint paint, Canvas canvas) {
        // UPC-A needs twelve characters. ch[0] is drawn at x, ch[1] to ch[5] and ch[6] to ch[10]
        // spread over the two halves with four gaps each, and ch[11] sits at the right edge, x +
        // eleW - font_width. Strips and baseline depend only on font_h, as in the other below-bar
        // variants.
        char[] ch = text.toCharArray();

        float font_width = getContentWhidth(paint, "5");
        //参与计算部分
        float eleW = this.rate != 90 && this.rate != 270 ? this.width / compressionRatio : this.height / compressionRatio;


        float zbc_pdq2 = eleW / 2;
        float zbc_pdq4 = zbc_pdq2 - eleW / 50;
        float zbc_pdq1 = x + font_width + eleW / 30;
        float zbc_pdq3 = 5 * font_width;
        float zbc_pdq5 = zbc_pdq2 + eleW / 50;        //条码右侧坐标
        // The right limit is the width left after one trailing digit, less a thirtieth of that
        // width. For eleW 310 and a 10 px digit it is 300 - 10 = 290.
        float zbc_pdq6 = (eleW - font_width) - (eleW - font_width) / 30;           //条码最右侧坐标

        Paint p = new Paint();
        p.setColor(Color.WHITE);
        canvas.drawRect(zbc_pdq1, font_h / 2, zbc_pdq4, font_h, p);
        canvas.drawRect(zbc_pdq5, font_h / 2, zbc_pdq6, font_h, p);
        canvas.drawText(String.valueOf(ch[0]), x, font_h / 2 + font_h / 5, paint);
        float leftGap = (zbc_pdq4 - zbc_pdq1 - zbc_pdq3) / 4;
        for (int i = 1; i < 6; i++) {
            canvas.drawText(String.valueOf(ch[i]), zbc_pdq1, font_h / 2 + font_h / 5, paint);
            zbc_pdq1 += font_width + leftGap;
        }
        float rightGap = (zbc_pdq6 - zbc_pdq5 - zbc_pdq3) / 4;
        for (int i = 6; i < 11; i++) {
            canvas.drawText(String.valueOf(ch[i]), zbc_pdq5, font_h / 2 + font_h / 5, paint);
            zbc_pdq5 += font_width + rightGap;
        }
        canvas.drawText(String.valueOf(ch[11]), x + eleW - font_width, font_h / 2 + font_h / 5, paint);
    }

    /**
     * UPC-A居中对齐
     */
    protected void textalignUpc_ACenter(float x, float y, float font_h, String text, Paint paint, Canvas canvas) {
        // Centred UPC-A uses the same horizontal layout as the below-bar variant, with baseline y
        // + font_h/5, and moves the last digit a further font_width/5 to the left.
        char[] ch = text.toCharArray();

        float font_width = getContentWhidth(paint, "5");
        //参与计算部分
        float eleW = this.rate != 90 && this.rate != 270 ? this.width / compressionRatio : this.height / compressionRatio;

        float zbc_pdq2 = eleW / 2;
        float zbc_pdq1 = x + font_width + eleW / 30;
        float zbc_pdq3 = 5 * font_width;
        float zbc_pdq4 = zbc_pdq2 - eleW / 50; //条码中间停止坐标
        float zbc_pdq5 = zbc_pdq2 + eleW / 50;        //条码中间开始坐标
        float zbc_pdq6 = (eleW - font_width) - (eleW - font_width) / 30;           //条码最右侧坐标

        Paint p = new Paint();
        p.setColor(Color.WHITE);
        canvas.drawRect(zbc_pdq1, y + font_h / 2, zbc_pdq4, y - font_h / 2, p);
        canvas.drawRect(zbc_pdq5, y + font_h / 2, zbc_pdq6, y - font_h / 2, p);

        canvas.drawText(String.valueOf(ch[0]), x, y + font_h / 5, paint);
        float leftGap = (zbc_pdq4 - zbc_pdq1 - zbc_pdq3) / 4;
        for (int i = 1; i < 6; i++) {
            canvas.drawText(String.valueOf(ch[i]), zbc_pdq1, y + font_h / 5, paint);
            zbc_pdq1 += font_width + leftGap;
        }
        float rightGap = (zbc_pdq6 - zbc_pdq5 - zbc_pdq3) / 4;
        for (int i = 6; i < 11; i++) {
            canvas.drawText(String.valueOf(ch[i]), zbc_pdq5, y + font_h / 5, paint);
            zbc_pdq5 += font_width + rightGap;
        }
        canvas.drawText(String.valueOf(ch[11]), x + eleW - font_width - font_width / 5, y + font_h / 5, paint);
    }

    /**
     * 在字体尺寸改变后，给元素赋新宽、高
     */
    public void setFontSize() {
    }

    /**
     * 计算绘制文本宽度
     *
     * @param paint 画笔
     * @return 返回绘制文本宽度
     */
    public float getContentWhidth(Paint paint, String text) {
        // Returns 0 for a null paint or null text. With textDirection 1, each character counts one
        // line height. Right-to-left or Khmer text is measured as one run. Other text is the sum
        // of single-character widths, which matches drawChar placing one glyph at a time.
        if (paint == null || text == null) {
            return 0;
        }
        if (textDirection == 1) {
            return getTextWidthTextLie(paint, text);
        }
        float result = 0f;
        if (isArab || StringUtils.textContainsKhmer(text)) {
            result = paint.measureText(text);
        } else {
            char[] chars = text.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                result += paint.measureText(String.valueOf(chars[i]));
            }
        }
        return result;
    }

    /**
     * @return 返回绘制字体高度
     */
    public float getContentHeight(Paint paint, String asc) {
        // The text is only null-checked. The result is the paint's line height, descent minus
        // ascent, whatever the characters are.
        if (paint == null || asc == null) {
            return 0;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /**
     * 计算绘制纵向文本高度
     *
     * @param paint 画笔
     * @param asc 文本内容
     * @return 返回绘制文本高度
     */
    protected float getTextHeightVetical(Paint paint,String asc) {
        // Height of stacked text: one line height per character, so four characters at a 30 px
        // line height give 120. Callers add the spacing, and null text throws.
        float result = 0f;
        char[] chars = asc.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            result += getContentHeight(paint,"" + chars[i]);
        }
        return result;
    }

    /**
     * 添加compressionRatio压缩比参数
     */
    public float compressionRatio = 1;
    /**
     * Filled in by the constructor from MultiLanguageUtils.isRTL.
     */
    public boolean isArab = false;

    /**
     * 计算绘制纵向文本宽度
     *
     * @param paint 画笔
     * @param asc 文本内容
     * @return 返回绘制文本宽度
     */
    protected float getTextWidthVetical(Paint paint,String asc) {
        // Width of a vertical column: the widest single character as measured by getContentWhidth,
        // so it follows that method's textDirection and script rules.
        float result = 0f;
        char[] chars = asc.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            result = Math.max(result, getContentWhidth(paint,"" + chars[i]));
        }

        return result;
    }

    /**
     * 计算文字旋转排列时的文本宽度
     *
     * @param paint 画笔
     * @param asc 文本内容
     * @return 返回绘制文本宽度
     */
    protected float getTextWidthTextLie(Paint paint,String asc) {
        // Gives the same result as getTextHeightVetical, one line height per character. It serves
        // as the horizontal extent when each glyph is rotated.
        float result = 0f;
        char[] chars = asc.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            result += getContentHeight(paint, "" + chars[i]);
        }

        return result;

    }

    /**
     * 根据毫米返回像素
     *
     * @param f 毫米
     * @return 像素
     */
    public float getPixBymm(float f) {
        // Converts millimetres to canvas pixels by passing the value, AppUtil.scaleYY and the
        // owning label's scale to BigDecimalUtils.mul. lb must be set.
        return BigDecimalUtils.mul(f, AppUtil.scaleYY, this.lb.scale);
    }

    /**
     * 根据像素返回毫米
     *
     * @param f 像素
     * @return 毫米
     */
    public float getMmByPix(float f) {
        // Reverses getPixBymm with two BigDecimalUtils.div calls, first by AppUtil.scaleYY and
        // then by the label's scale.
        return BigDecimalUtils.div(BigDecimalUtils.div(f, AppUtil.scaleYY), this.lb.scale);
    }

    /**
     * Extra width for slanted text. It is zero unless fontItalic is set; otherwise it is the
     * font's full extent (bottom minus top) times 0.22222222, so 45 px gives 10 px. Only
     * textalignRight adds it.
     */
    protected float getItalicWidth(Paint paint) {
        if (fontItalic == 0) {
            return 0;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textSize = fm.bottom - fm.top;
        float rat = 0.22222222f;
        return textSize * rat;

    }

    /**
     * 点击是否触发在缩放图标范围内
     */
    public boolean isClickScaleIconRectF(float x, float y) {
        // Hit test against the scale handle, whose place depends on rotation and type as computed
        // by getScaleIconRectF.
        return getScaleIconRectF().contains(x, y);
    }

    /**
     * 点击是否触发在删除图标范围内
     */
    public boolean isClickDeleteIconRectF(float x, float y) {
        return getDeleteIconRectF().contains(x, y);
    }

    /**
     * Tests against the unrotated box from getRectF; rate is not applied.
     */
    public boolean isClickElementRectF(float x, float y) {
        return getRectF().contains(x, y);
    }


    /**
     * Built new on each call from left, top, width and height, so a caller may modify the result.
     */
    protected RectF getRectF() {
        RectF r = new RectF();
        r.left = this.left;
        r.top = this.top;
        r.right = this.left + this.width;
        r.bottom = this.top + this.height;
        return r;
    }

    /**
     * 返回删除标记的闭合矩形
     *
     * @return rectf
     */
    protected RectF getDeleteIconRectF() {
        // Centres the delete handle on one corner: top-left at rate 0, top-right at 90,
        // bottom-right at 180 and bottom-left at 270. Any other rate % 360 leaves an all-zero
        // rectangle, which RectF.contains never matches. deleteBitmap must already be loaded by a
        // constructor.
        float rectfLeft = 0;
        float rectfRight = 0;
        float rectfTop = 0;
        float rectfBottom = 0;
        float w = deleteBitmap.getWidth() / 2f;
        float h = deleteBitmap.getHeight() / 2f;
        switch (this.rate % 360) {
            case 0:
                rectfLeft = this.left - w;
                rectfRight = this.left + w;
                rectfTop = this.top - h;
                rectfBottom = this.top + h;
                break;
            case 90:
                rectfLeft = this.left + this.width - w;
                rectfRight = this.left + this.width + w;
                rectfTop = this.top - h;
                rectfBottom = this.top + h;
                break;
            case 180:
                rectfLeft = this.left + this.width - w;
                rectfRight = this.left + this.width + w;
                rectfTop = this.top + this.height - h;
                rectfBottom = this.top + this.height + h;
                break;
            case 270:
                rectfLeft = this.left - w;
                rectfRight = this.left + w;
                rectfTop = this.top + this.height - h;
                rectfBottom = this.top + this.height + h;
                break;
            default:
                break;
        }

        return new RectF(rectfLeft, rectfTop, rectfRight, rectfBottom);
    }

    /**
     * TEXT and DATE elements get the scale handle centred on an edge midpoint: right at rate 0,
     * bottom at 90, left at 180, top at 270. Other types get the corner zoom names (bottom-right,
     * bottom-left, top-left, top-right). Example: a 20 px icon on a non-text element at left 50,
     * top 30, width 100, height 40 and rate 0 covers 140..160 by 60..80.
     */
    protected RectF getScaleIconRectF() {

        float w = puBitmap.getWidth() / 2f;
        float h = puBitmap.getHeight() / 2f;
        float rectfLeft = 0;
        float rectfTop = 0;
        float rectfRight = 0;
        float rectfBottom = 0;
        if (this.type == ElementType.TEXT || this.type == ElementType.DATE) {
            float center;
            switch (this.rate % 360) {
                case 0:
                    rectfLeft = this.left + this.width - w;
                    rectfTop = this.top + this.height / 2 - h;
                    rectfRight = this.left + this.width + w;
                    rectfBottom = this.top + this.height / 2 + h;
                    break;
                case 90:
                    center = this.left + this.width / 2;
                    rectfLeft = center - w;
                    rectfTop = this.top + this.height - h;
                    rectfRight = center + w;
                    rectfBottom = this.top + this.height + h;
                    break;
                case 180:
                    rectfLeft = this.left - w;
                    rectfTop = this.top + this.height / 2 - h;
                    rectfRight = this.left + w;
                    rectfBottom = this.top + this.height / 2 + h;
                    break;
                case 270:
                    center = this.left + this.width / 2;
                    rectfLeft = center - w;
                    rectfTop = this.top - h;
                    rectfRight = center + w;
                    rectfBottom = this.top + h;
                    break;
                default:
                    break;
            }
        } else {
            switch (this.rate % 360) {
                case 0:
                    rectfLeft = this.left + this.width - w;
                    rectfTop = this.top + this.height - h;
                    rectfRight = this.left + this.width + w;
                    rectfBottom = this.top + this.height + h;
                    break;
                case 90:
                    rectfLeft = this.left - w;
                    rectfTop = this.top + this.height - h;
                    rectfRight = this.left + w;
                    rectfBottom = this.top + this.height + h;
                    break;
                case 180:
                    rectfLeft = this.left - w;
                    rectfTop = this.top - h;
                    rectfRight = this.left + w;
                    rectfBottom = this.top + h;
                    break;
                case 270:
                    rectfLeft = this.left + this.width - w;
                    rectfTop = this.top - h;
                    rectfRight = this.left + this.width + w;
                    rectfBottom = this.top + h;
                    break;
                default:
                    break;
            }
        }
        return new RectF(rectfLeft, rectfTop, rectfRight, rectfBottom);
    }

    /**
     * 返回锁定标记的闭合矩形
     *
     * @return rectf
     */
    protected RectF getLockingIconRectF() {
        // Uses the same corners as the non-text scale handle and is sized by lockingBitmap, which
        // only an industry element's construction assigns.
        float rectfLeft = 0;
        float rectfRight = 0;
        float rectfTop = 0;
        float rectfBottom = 0;
        float w = lockingBitmap.getWidth() / 2f;
        float h = lockingBitmap.getHeight() / 2f;
        switch (this.rate % 360) {
            case 0:
                rectfLeft = this.left + this.width - w;
                rectfRight = this.left + this.width + w;
                rectfTop = this.top + this.height - h;
                rectfBottom = this.top + this.height + h;
                break;
            case 90:
                rectfLeft = this.left - w;
                rectfRight = this.left + w;
                rectfTop = this.top + this.height - h;
                rectfBottom = this.top + this.height + h;
                break;
            case 180:
                rectfLeft = this.left - w;
                rectfRight = this.left + w;
                rectfTop = this.top - h;
                rectfBottom = this.top + h;
                break;
            case 270:
                rectfLeft = this.left + this.width - w;
                rectfRight = this.left + this.width + w;
                rectfTop = this.top - h;
                rectfBottom = this.top + h;
                break;
            default:
                break;
        }

        return new RectF(rectfLeft, rectfTop, rectfRight, rectfBottom);
    }

    /**
     * 通过反射获取Class中的所有字段包括（保护，默认，公有） 子类父类 <br/>
     * <strong>数组需要重新实例化</strong><br/>
     * 暂不支持嵌套序列化
     *
     * @return 返回此对象的拷贝
     * @throws CloneNotSupportedException Class not implement interface Cloneable
     */
    @Override
    public Element clone() throws CloneNotSupportedException {
        // super.clone makes a shallow copy of every field. cloneElement then replaces the fields
        // the copy must not share with the source.
        Element target = (Element) super.clone();
        cloneElement(this, target);
        return target;
    }

    /**
     * 复制公有非静态字段：监听器等置空，ArrayMap 与 List 生成新对象
     */
    protected void cloneElement(Element source, Element target) {
        // getFields returns public fields, inherited ones included. getDeclaredFields adds the
        // runtime class's own fields, and the public/non-static check below drops every non-public
        // one.
        Class<? extends Element> cls = this.getClass();
        //这个集合是所有字段
        Set<Field> all = new HashSet<>(Arrays.asList(cls.getFields()));
        all.addAll(Arrays.asList(cls.getDeclaredFields()));
        //这些类型的字段不需要复制
        List<String> filteredTypes = new ArrayList<>(Arrays.asList(
                TableIndustryElement.ZoomWChangedListener.class.getName(),
                TableIndustryElement.ZoomHChangedListener.class.getName(),
                TableIndustryElement.RowHColumWChangedListener.class.getName(),
                TableIndustryElement.OnSelecting.class.getName(),
                TableFamilyElement.ZoomWChangedListener.class.getName(),
                TableFamilyElement.ZoomHChangedListener.class.getName(),
                TableFamilyElement.RowHColumWChangedListener.class.getName(),
                TableFamilyElement.OnSelecting.class.getName(),
                TableTubeElement.ZoomWChangedListener.class.getName(),
                TableTubeElement.ZoomHChangedListener.class.getName(),
                TableTubeElement.RowHColumWChangedListener.class.getName(),
                TableTubeElement.OnSelecting.class.getName()));
        // Only SYMBOL, LOGO and IMAGE elements keep their Bitmap fields shared; every other type
        // gets null bitmaps in the copy. The filter matches exact declared type names, so a field
        // declared with another type is copied as is.
        if (this.type != ElementType.SYMBOL && this.type != ElementType.LOGO && this.type != ElementType.IMAGE) {
            filteredTypes.add(Bitmap.class.getName());
        }
        String arrayMapName = ArrayMap.class.getName();
        String listName = List.class.getName();
        String arrayListName = ArrayList.class.getName();
        // Each field is handled in this order. callarray becomes an empty string, textPaint a new
        // TextPaint, and filtered types null. ArrayMap and List/ArrayList fields get new
        // containers holding the same entries. Any other public field keeps its shallow copy, and
        // source values are read from the instance this runs on. A field that fails is logged and
        // skipped.
        for (Field f : all) {
            int modifiers = f.getModifiers();
            if (Modifier.isStatic(modifiers) || !Modifier.isPublic(modifiers)) continue;//忽略静态字段和非公有字段
            String fieldTypeName = f.getType().getName();//字段的数据类型
            try {
                if ("callarray".equals(f.getName())) {
                    f.set(target, "");
                    continue;
                }
                if ("textPaint".equals(f.getName())) {
                    f.set(target, new TextPaint());
                    continue;
                }
                if (filteredTypes.contains(fieldTypeName)) {
                    f.set(target, null);
                    continue;
                }
                if (arrayMapName.equals(fieldTypeName)) {
                    ArrayMap am = new ArrayMap();
                    ArrayMap ams = (ArrayMap) f.get(this);
                    if (ams != null) am.putAll(ams);
                    f.set(target, am);
                    continue;
                }
                if (listName.equals(fieldTypeName) || arrayListName.equals(fieldTypeName)) {
                    List l = new ArrayList();
                    List ls = (List) f.get(this);
                    if (ls != null) l.addAll(ls);
                    f.set(target, l);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The copy always starts unselected.
        target.isselected = false;
    }

    /**
     * 此方法只会拷贝本元素自身的元素状态,做结构更改
     * 即使有嵌套的Element都不会拷贝
     *
     * @param lb Label
     * @return lb is null ,it will be throw NPE
     * @throws CloneNotSupportedException clone the object not support
     */
    public Element clone(Label lb) throws CloneNotSupportedException {
        // Copies through clone() and then points the copy at the given label and its scale. A null
        // label throws NullPointerException at lb.scale.
        Element clone = this.clone();
        clone.lb = lb;
        clone.scale = lb.scale;
        return clone;
    }

    /**
     * @return min sizes for the element like 5mm and so on
     */
    public float[] getMinSizes() {
        // The minimum is 5 mm in both directions, converted with the label's current scale. zoom
        // clamps against it.
        float minPix = getPixBymm(5);
        return new float[]{minPix, minPix};
    }

    /**
     * Rotation and selection hooks. They are empty here, so calling them on an element that does
     * not override them has no effect.
     */
    public void rate(int x) {

    }

    public void selecting() {

    }

    public void selecting(float x, float y) {

    }

    /**
     * overs
     *
     * @param istouchdown for backselected property
     */
    public void selecting(boolean istouchdown) {

    }

    /**
     * The upper bound is a 50 mm square. zoom uses the canvas size only if an override returns
     * null.
     */
    public float[] getMaxSizes() {
        float maxPix = getPixBymm(50);
        return new float[]{maxPix, maxPix};
    }

    /**
     * 绘制图形两边【反白】
     *
     * @param paint
     * @param canvas
     * @param left
     * @param top
     * @param drawWidth
     * @param drawHeight
     */
    protected void drawTextSpecialBackground(Paint paint, Canvas canvas, float left, float top, float drawWidth, float drawHeight) {
        // Applies the same colour rule as the text layouts, but it reads the element's own
        // isAntiWhite and foreground fields and takes an explicit rectangle. It changes the colour
        // of the paint passed in.
        if (isAntiWhite) {
            paint.setColor(Color.WHITE);
            Paint bgPaint = new Paint();
            bgPaint.setColor(Color.BLACK);
            bgPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(left, top, left + drawWidth, top + drawHeight, bgPaint);

        } else {
            if (foreground) {
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(Color.BLACK);
            }
        }
    }

    /**
     * Bottom-aligned vertical column. eleW is the vertical extent here: height, or width at rate
     * 90 or 270.
     */
    protected void textAlignRightVetical(float x, float y, float ystep, String text, Paint paint, Canvas canvas) {
        char[] ch = text.toCharArray();
        float eleW = this.height / compressionRatio;  //矩形高度
        if (this.rate == 90 || this.rate == 270) {
            eleW = this.width / compressionRatio;
        }
        // y1 starts where the stacked line heights plus spacing end at the bottom of that extent.
        float y1 = y + (eleW - getTextHeightVetical(paint,text) - textCellSpace * 8.0f * lb.scale * (ch.length - 1));
        if ((isArab || StringUtils.textContainsKhmer(text)) && type == ElementType.TEXT) {
            canvas.drawText(text, x, y1 + ystep - ystep / 5, paint);
        } else {
            // Each character is drawn at x, then y1 moves down one line height plus
            // getPixBymm(textCellSpace).
            for (int i = 0; i < ch.length; i++) {
                this.charLeft = x;
                drawChar(String.valueOf(ch[i]), canvas, y1, ystep, paint);
                y1 = y1 + getContentHeight(paint, String.valueOf(ch[i])) + getPixBymm(textCellSpace);
            }
        }
    }

    /**
     * 文本居中对齐
     */
    protected void textalignCenter(float x, float y, float ystep, String text, Paint paint, Canvas canvas) {
        // Draws the same way, with no inverse-video box and with black text.
        this.textalignCenter(x, y, ystep, text, paint, canvas, false, false);
    }

    protected void textalignCenter(float x, float y, float ystep, String text, Paint paint, Canvas canvas, boolean isAntiWhite, boolean foreground) {
        // The box is divided by compressionRatio and swapped at rate 90 or 270. It sizes the
        // inverse-video background and the centring below.
        float eleW = this.width / compressionRatio;  //矩形宽度
        float eleH = this.height / compressionRatio;   //矩形高度
        if (this.rate == 90 || this.rate == 270) {
            eleW = this.height / compressionRatio;
            eleH = this.width / compressionRatio;
        }
        if (isAntiWhite) {
            paint.setColor(Color.WHITE);
            Paint bgPaint = new Paint();
            bgPaint.setColor(Color.BLACK);
            bgPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, y, x + eleW, y + eleH, bgPaint);
        } else {
            if (foreground) {
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(Color.BLACK);
            }
        }
        char[] ch = text.toCharArray();
        // x1 is x plus half the leftover width. Example: eleW 200, text width 120, three
        // characters, textCellSpace 0.5 and lb.scale 1 give spacing 8 and leftover 72, so x1 = x +
        // 36.
        float x1 = x + (eleW - getContentWhidth(paint, text) - textCellSpace * 8.0f * lb.scale * (ch.length - 1)) / 2;
        /***计算每个一个字每个字的排列左边**/
        if ((MultiLanguageUtils.isRTL(_context) || StringUtils.textContainsKhmer(text)) && type == ElementType.TEXT) {
            canvas.drawText(text, x1, y + ystep - ystep / 5, paint);
        } else {
            this.charLeft = x1;
            for (int i = 0; i < ch.length; i++) {
                drawChar(String.valueOf(ch[i]), canvas, y, ystep, paint);
            }
        }
    }


    /**
     * 文本垂直居中
     */
    protected void textalignCenterVetical(float x, float y, float ystep, String text, Paint paint, Canvas canvas) {
        // Vertically centred column; with textDirection 1 the centring is skipped and drawing
        // starts at y. Example: a 200 px extent, four characters of 30 px line height and
        // getPixBymm(textCellSpace) of 4 give y1 = y + (200 - 120 - 12) / 2 = y + 34.
        float eleW = this.height / compressionRatio;  //矩形高度
        if (this.rate == 90 || this.rate == 270) {
            eleW = this.width / compressionRatio;
        }
        char[] ch = text.toCharArray();
        float y1 = y;
        if (textDirection != 1) {
            y1 = y + (eleW - getTextHeightVetical(paint,text) - getPixBymm(textCellSpace) * (ch.length - 1)) / 2;
        }
        if ((MultiLanguageUtils.isRTL(_context) || StringUtils.textContainsKhmer(text)) && type == ElementType.TEXT) {
            canvas.drawText(text, x, y1 + ystep - ystep / 5, paint);
        } else {
            for (int i = 0; i < ch.length; i++) {
                this.charLeft = x;
                drawChar(String.valueOf(ch[i]), canvas, y1, ystep, paint);
                y1 = y1 + getContentHeight(paint, String.valueOf(ch[i])) + getPixBymm(textCellSpace);
            }
        }
    }

    /**
     * Draws one character at charLeft and then advances charLeft. In rotated mode the canvas is
     * saved, rotated -90 degrees about (charLeft, y) and shifted by -h. The glyph is centred in h
     * when it is narrower, and restore must follow so the rotation does not reach later drawing.
     * charLeft then advances by the line height; otherwise the baseline is y + 4h/5.
     */
    protected void drawChar(String character, Canvas canvas, float y, float h, Paint paint) {
        if (textDirection == 1) {//文字旋转90度
            canvas.save();
            Paint.FontMetrics fm = paint.getFontMetrics();
            float textSize = fm.descent - fm.ascent;
            canvas.rotate(-90, this.charLeft, y);
            canvas.translate(-h, 0);
            float font_width = paint.measureText(character);
            float offsetleft = this.charLeft;
            canvas.drawText(character, font_width < h ? offsetleft + (h - font_width) / 2 : offsetleft, y + textSize - textSize / 5, paint);
            canvas.restore();
            this.charLeft += textSize + textCellSpace * 8.0f * lb.scale;
        } else {
            drawCharText(canvas, paint, character, this.charLeft, y + h - h / 5);
            this.charLeft += getContentWhidth(paint, character) + textCellSpace * 8.0f * lb.scale;
        }

    }

    /**
     * When the label's isUse690Line is set, the digits 0, 6 and 9 in a TEXT element are drawn
     * underlined. The underline is switched off again so the following characters are plain. A
     * paint that is already underlined is left as it is.
     */
    public void drawCharText(Canvas canvas, Paint paint, String c, float x, float y) {
        if (lb.isUse690Line && type == ElementType.TEXT && !paint.isUnderlineText()) {
            if ("0".equals(c) || "6".equals(c) || "9".equals(c)) {
                paint.setUnderlineText(true);
                canvas.drawText(c, x, y, paint);
                paint.setUnderlineText(false);
            } else {
                canvas.drawText(c, x, y, paint);
            }
        } else {
            canvas.drawText(c, x, y, paint);
        }

    }

    /**
     * Stacked column that adds xstep after each character unless textDirection is 1. Text of one
     * character or none skips the script check and goes straight to drawChar at y.
     */
    protected void textalignPPVetical(float x, float y, float ystep, String text, Paint paint, Canvas canvas, float xstep) {
        char[] ch = text.toCharArray();
        float y1 = y;
        if (ch.length > 1) {
            if ((MultiLanguageUtils.isRTL(_context) || StringUtils.textContainsKhmer(text)) && type == ElementType.TEXT) {
                canvas.drawText(text, x, y1 + ystep - ystep / 5, paint);
            } else {
                for (int i = 0; i < ch.length; i++) {
                    this.charLeft = x;
                    drawChar(String.valueOf(ch[i]), canvas, y1, ystep, paint);
                    y1 = y1 + getContentHeight(paint, String.valueOf(ch[i])) + getPixBymm(textCellSpace);
                    if (textDirection != 1) {
                        y1 += xstep;
                    }
                }
            }
        } else {
            this.charLeft = x;
            drawChar(text, canvas, y, ystep, paint);
        }
    }

    /**
     * Top-aligned column starting at y. It steps like textalignPPVetical but without the xstep,
     * and text of at most one character goes straight to drawChar.
     */
    protected void textalignLeftVetical(float x, float y, float ystep, String text, Paint paint, Canvas canvas) {
        char[] ch = text.toCharArray();
        float y1 = y;
        if (ch.length > 1) {
            if ((MultiLanguageUtils.isRTL(_context) || StringUtils.textContainsKhmer(text)) && type == ElementType.TEXT) {
                canvas.drawText(text, x, y1 + ystep - ystep / 5, paint);
            } else {
                for (int i = 0; i < ch.length; i++) {
                    this.charLeft = x;
                    drawChar(String.valueOf(ch[i]), canvas, y1, ystep, paint);
                    y1 = y1 + getContentHeight(paint, String.valueOf(ch[i])) + getPixBymm(textCellSpace);
                }
            }
        } else {
            this.charLeft = x;
            drawChar(text, canvas, y1, ystep, paint);
        }
    }
}
