/*
 * Renders a terminal strip: a row of cells, each with its own width and text, optional solid or
 * dashed dividers between them, and an optional outline. Cell widths in `terminalCellBeans` and
 * `cellHeight` are converted to pixels with `LabelViewConfig.getPx`. `updateWidthHeight` sets the
 * element box to the summed cell widths plus one divider width, by the cell height. `init()`
 * redraws everything into `originalBitmap`, and `draw` stretches it into the box. `rate` and
 * `zoom` do nothing, so size changes come only through the setters followed by `init()`.
 */
package com.telrovex.app.module.tubeprinter.label.element;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.telrovex.app.module.tubeprinter.bean.TerminalCellBean;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;
import com.telrovex.app.view.stv.core.Element;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class TerminalTubeElement extends TubeElement implements Serializable {

    private final String TAG = getClass().getSimpleName();

    /**
     * Can be smaller than the list size, because `setCellCount` never removes beans.
     * `calculativeWidthMM` sums only the first `cellCount` entries.
     */
    private int cellCount = 5;

    /**
     * These limits are not applied inside this class.
     */
    public static final int CELL_COUNT_MIN = 1;
    public static final int CELL_COUNT_MAX = 80;

    private int cellWidth = 5;

    public static final int CELL_WIDTH_MIN = 2;
    public static final int CELL_WIDTH_MAX = 30;

    private int cellHeight = 5;

    public static final int CELL_HEIGHT_MIN = 2;
    public static final int CELL_HEIGHT_MAX = 10;

    /**
     * 0 lays the cell text horizontally. Any other value turns it by -90 degrees.
     */
    public int textDirection = 0;

    public List<TerminalCellBean> terminalCellBeans = new ArrayList<>();

    /**
     * 0 draws no dividers, 2 draws dashed dividers, and any other value draws solid ones.
     */
    public int dividerType = 1;

    /**
     * Serves as the stroke width for both the outline and the dividers, and is added once to the
     * total width.
     */
    public final float dividerWidth = 0.30f; // 分割线宽度
    public int dividerLineSpace = 1;
    /**
     * A value of 1 draws an outline around the whole strip.
     */
    public int borderType = 0;

    /**
     * 原始Bitmap
     */
    public Bitmap originalBitmap;
    /**
     * 画笔
     */
    private Paint mPaint;
    private TextPaint mTextPaint;
    private Canvas mCanvas;

    public TerminalTubeElement(Context context, int cellWidth, int cellHeight, int cellCount, TubeLabel lb) {
        super(context, lb);
        Title = "端子属性";
        type = 14;
        scale = lb.scale;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.cellCount = cellCount;

        // Every cell starts empty and at the common cell width.
        for (int i = 0; i < cellCount; i++) {
            TerminalCellBean terminalCellBean = new TerminalCellBean("", this.cellWidth);
            terminalCellBeans.add(terminalCellBean);
        }

        updateWidthHeight();

        initPaint();
        initTextPaint();
    }

    public int getCellCount() {
        return this.cellCount;
    }

    /**
     * Growing the count appends empty beans at the current common width. Shrinking keeps the
     * surplus beans, so raising the count again restores their earlier content. The box is
     * recomputed, but the bitmap is not redrawn.
     */
    public void setCellCount(int cellCount) {
        this.cellCount = cellCount;

        int currCellCount = terminalCellBeans.size();

        if (cellCount > currCellCount) {
            for (int i = currCellCount; i < cellCount; i++) {
                TerminalCellBean terminalCellBean = new TerminalCellBean("", this.cellWidth);
                terminalCellBeans.add(terminalCellBean);
            }
        }

        updateWidthHeight();
    }

    public int getCellWidth() {
        return this.cellWidth;
    }

    /**
     * Overwrites every cell's width, discarding per-cell widths set by `setCellWidthByPosition`.
     */
    public void setCellWidth(int cellWidth) {
        this.cellWidth = cellWidth;

        for (TerminalCellBean bean : terminalCellBeans) {
            bean.setWidth(this.cellWidth);
        }

        updateWidthHeight();
    }

    /**
     * `position` must be a valid list index; otherwise `List.get` throws
     * `IndexOutOfBoundsException`.
     */
    public void setCellWidthByPosition(int position, int cellWidth) {
        terminalCellBeans.get(position).setWidth(cellWidth);

        updateWidthHeight();
    }

    public int getCellHeight() {
        return this.cellHeight;
    }

    public void setCellHeight(int cellHeight) {
        this.cellHeight = cellHeight;

        updateWidthHeight();
    }

    public void setCellWidthHeight(int cellWidth, int cellHeight) {
        this.cellWidth = cellWidth;

        for (TerminalCellBean bean : terminalCellBeans) {
            bean.setWidth(this.cellWidth);
        }

        this.cellHeight = cellHeight;

        updateWidthHeight();
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    private void initTextPaint() {
        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.BLACK);
    }

    private void setTextStyle() {
        mTextPaint.setTypeface(typeface);
        mTextPaint.setTextSize(fontSize);
        mTextPaint.setFakeBoldText(fontBlod != 0);
        // fontItalic=0：默认，1：倾斜
        mTextPaint.setTextSkewX(fontItalic == 0 ? 0.0f : -0.25f);
        mTextPaint.setUnderlineText(fontUnderline != 0);
        mTextPaint.setStrikeThruText(fontDelete != 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Letter spacing is measured in ems, so the converted pixel gap is divided by the font
            // size. For example, 2 px at a size of 20 gives 0.1. The setting applies only from API
            // 21 on.
            float tmp = LabelViewConfig.getPx(textCellSpace, lb.scale) / fontSize;
            mTextPaint.setLetterSpacing(tmp);
        }
        // 设置文本水平中间居中
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 更新单元格宽度叠加和高度
     */
    public void updateWidthHeight() {
        // The box is the converted sum of cell widths plus one divider width, by the converted
        // cell height. For example, 5 cells of 5 plus 0.30 gives 25.3 before conversion.
        float calculativeWidthMM = calculativeWidthMM();
        float calculativeHeightMM = cellHeight;
        width = LabelViewConfig.getPx(calculativeWidthMM, lb.scale);
        height = LabelViewConfig.getPx(calculativeHeightMM, lb.scale);
    }

    /**
     * 计算单元格宽度叠加（部分分割，带边框）
     *
     * @return
     */
    private float calculativeWidthMM() {
        float cellsTotal = 0;
        // Requires the list to hold at least `cellCount` beans, which the constructor and
        // `setCellCount` keep true.
        for (int i = 0; i < cellCount; i++) {
            cellsTotal = BigDecimalUtils.add(cellsTotal, terminalCellBeans.get(i).getWidth());
        }

        cellsTotal = BigDecimalUtils.add(cellsTotal, dividerWidth);

        return cellsTotal;
    }

    @Override
    public void init() {
        super.init();

        // The box is recomputed first so the bitmap size follows the current cells and label
        // scale.
        updateWidthHeight();

        int bitmapWidth = (int) width;
        int bitmapHeight = (int) height;
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(bitmap);

        setTextStyle();

        // `mPaint` is reused between calls, so a dash effect left over from an earlier draw is
        // cleared before the outline is drawn.
        mPaint.setPathEffect(null);

        float borderWidth = LabelViewConfig.getPx(dividerWidth, lb.scale);//0.3mm
        mPaint.setStrokeWidth(borderWidth);
        // Half the stroke insets the outline so it lies fully inside the bitmap.
        float borderAjustPX = borderWidth / 2;

        if (borderType == 1) {
            // 如果端子属性选择轮廓线，则绘制四周轮廓线
            RectF rect = new RectF(borderAjustPX, borderAjustPX, bitmapWidth - borderAjustPX, bitmapHeight - borderAjustPX);
            mCanvas.drawRect(rect, mPaint);
        }

        // Each divider x starts at half the border width and moves right by each cell's width.
        // Cell rectangles start at the full border width.
        float startPx = 0f;
        if (this.dividerType == 2) {
            // 虚线分割线
            float dashSpace = LabelViewConfig.getPx(dividerLineSpace, lb.scale);
            DashPathEffect pathEffect = new DashPathEffect(new float[]{dashSpace, dashSpace}, 0);
            mPaint.setPathEffect(pathEffect);
        }

        // startPx为分割线位置，cellLeftPx为单元格左边界
        startPx += borderAjustPX;
        float cellLeftPx = borderWidth;
        for (int j = 0; j < terminalCellBeans.size(); j++) {
            TerminalCellBean bean = terminalCellBeans.get(j);
            float cellStartEditPX = LabelViewConfig.getPx(bean.getWidth(), lb.scale);
            // There is no divider after cell `cellCount - 1`. The edge of the last cell is left to
            // the outline.
            if (this.dividerType != 0) {
                // 最后一个单元格之后不绘制分割线
                if (j < cellCount - 1) {
                    // 绘制分割线
                    startPx = BigDecimalUtils.add(startPx, cellStartEditPX);
                    mCanvas.drawLine(startPx, 0, startPx, bitmap.getHeight(), mPaint);
                }
            }

            String drawString = bean.getContent();

            RectF rectF = new RectF();
            rectF.left = cellLeftPx;
            rectF.top = borderWidth;
            rectF.right = rectF.left + cellStartEditPX;
            rectF.bottom = bitmap.getHeight() - borderWidth;
            cellLeftPx = rectF.right;

            if (textDirection == 0) {
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                mCanvas.save();
                mCanvas.clipRect(rectF);
                // With `Align.CENTER`, each line is centred on the layout's x origin. That is why
                // the canvas moves to the cell's horizontal middle rather than its left edge. Line
                // spacing adds the converted `textRowSpace`.
                StaticLayout layout = new StaticLayout(drawString, 0, drawString.length(), mTextPaint, (int)
                        rectF.width(), Layout.Alignment.ALIGN_NORMAL, 1.0F, LabelViewConfig.getPx(textRowSpace, lb.scale), false);
                // layout.getHeight()是文字高度，放得下时垂直居中
                if (rectF.height() > layout.getHeight()) {
                    // Text that fits is centred vertically. Taller text starts at the cell top and
                    // is cut off by the clip.
                    mCanvas.translate(rectF.left + rectF.width() / 2, rectF.top + (rectF.height() - layout.getHeight()) / 2);
                } else {
                    mCanvas.translate(rectF.left + rectF.width() / 2, rectF.top);
                }
                layout.draw(mCanvas);
                mCanvas.restore();
            } else {
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                mCanvas.save();
                mCanvas.clipRect(rectF);
                // The clip is set before the rotation, so it stays on the cell's rectangle on
                // screen. After rotating by -90, the layout width is the cell height, so the text
                // runs from bottom to top.
                mCanvas.rotate(-90);
                mCanvas.translate(-rectF.height() / 2, 0);
                StaticLayout layout = new StaticLayout(drawString, 0, drawString.length(), mTextPaint, (int)
                        rectF.height(), Layout.Alignment.ALIGN_NORMAL, 1.0F, LabelViewConfig.getPx(textRowSpace, lb.scale), false);
                // layout.getHeight()是文字高度，放得下时居中
                if (rectF.width() > layout.getHeight()) {
                    mCanvas.translate(-rectF.top - (rectF.height() - layout.getWidth()) / 2,
                            rectF.left + (rectF.width() - layout.getHeight()) / 2);
                } else {
                    mCanvas.translate(-rectF.top - (rectF.height() - layout.getWidth()) / 2, rectF.left);
                }
                layout.draw(mCanvas);
                mCanvas.restore();
            }
        }

        originalBitmap = bitmap;
        // `rate` does nothing here, so the bitmap is never rotated.
        rate(rate);
    }

    @Override
    public void rate(int value) {

    }

    @Override
    public void zoom(float last_x, float last_y, float cur_x, float cur_y) {

    }

    @Override
    public void draw(Canvas canvas, boolean isFrocePrint) {

        // Stretches the last rendered bitmap over the box. It needs `init()` to have run.
        Rect src = new Rect(0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
        RectF dst = new RectF(
                left,
                top,
                left + width,
                top + height);
        canvas.drawBitmap(originalBitmap, src, dst, null);
        super.draw(canvas, isFrocePrint);
    }

    @Override
    public void setFontSize() {
        super.setFontSize();
    }

    /**
     * 获取按指定宽度截取的字符串
     *
     * @param paint   画笔，用于测量文本
     * @param strText 测量的字符串文本
     * @param h       给定的高度
     * @param w       给定的宽度
     * @return 经过处理的字符串组
     */
    public Vector<String> getTextLinesVector(TextPaint paint, String strText, float h, float w) {
        // Splits text at '\n', or when the widths of the characters, each rounded up, exceed `w`.
        // It stops after floor(h / font height) lines. For example, with w 30 and 10 px
        // characters, "abcdef" gives "abc" and "def": 'd' pushes the width to 40, so that line
        // closes and 'd' is scanned again. If `h` is less than one font height, `maxline` is 0 and
        // the loop ends after the first character.
        float nFontTop = getFontHeight(paint);
        Vector<String> vLines = new Vector<String>();
        String sLineText;
        int nIndex;
        int maxline = (int) (h / nFontTop);
        int len = strText.length();
        int startpos = 0;
        int line = 0;
        int strwidth = 0;

        float[] widths;

        for (nIndex = 0; nIndex < len; nIndex += 1) {
            char ch = strText.charAt(nIndex);

            widths = new float[1];
            paint.getTextWidths(String.valueOf(ch), widths);

            if (ch == '\n') {
                line++;
                sLineText = strText.substring(startpos, nIndex);
                startpos = nIndex + 1;
                strwidth = 0;
                vLines.addElement(sLineText);
            } else {
                strwidth += (int) Math.ceil(widths[0]);
                if (strwidth > w) {
                    line++;
                    sLineText = strText.substring(startpos, nIndex);
                    startpos = nIndex;
                    strwidth = 0;
                    nIndex--;
                    vLines.addElement(sLineText);
                } else {
                    if (nIndex == len - 1) {
                        line++;
                        sLineText = strText.substring(startpos, len);
                        vLines.addElement(sLineText);
                    }
                }
            }
            // 到指定行数跳出循环
            if (line == maxline)
                break;
        }
        return vLines;
    }

    private float getFontHeight(TextPaint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Line height is measured from the top to the bottom of the font metrics.
        return fm.bottom - fm.top;
    }

    private String vectorToString(Vector<String> vLines) {
        StringBuffer sb = new StringBuffer();
        Iterator<String> iterator = vLines.iterator();
        // Every line, including the last, is followed by a newline.
        while (iterator.hasNext())
            sb.append(iterator.next() + "\n");

        return sb.toString();
    }

    @Override
    protected void cloneElement(Element element, Element copyElement) {
        super.cloneElement(element, copyElement);
        // After the base class copies the fields, the strip is redrawn so the bitmap matches the
        // copied data.
        this.init();
    }
}
