/*
 * Renders an editable grid on a label as one rotated bitmap, and tracks which cells the user has
 * selected. Per-row heights and per-column widths live in rowHeights and columWidths, and cell
 * content lives in string-keyed maps such as contentmap, whose keys are "row,col". Any change to
 * rows, columns, size or rotation goes through init(), initZoom() or rate(). These rescale the
 * size lists to the element's total width and height, notify the zoom listeners, and redraw the
 * grid into tempBitmap. draw() then stretches tempBitmap over the element bounds. A tap adds cells
 * to, or removes them from, the callarray string as "|row,col" entries, with merged cells expanded
 * by DrawtableYYUtil.getmergecall.
 */
package com.telrovex.app.view.stv2.core2;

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
import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.telrovex.app.bean.TableMergeBean;
import com.telrovex.app.module.edit2.newlabel.DrawAreaYY;
import com.telrovex.app.module.edit2.newlabel.DrawtableYYUtil;
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;
import com.telrovex.app.uitls.ArrayUtls;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv2.tool2.GlobalYY;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class TableFamilyElement extends FamilyElement {
    public ZoomHChangedListener mZoomHChangedListener;
    public ZoomWChangedListener mZoomWChangedListener;
    /**
     * A new table starts as 3 rows by 3 columns; addRow and addColum stop at 20, and removeRow and
     * removeColum stop at 1.
     */
    public int rowcount = 3;//行数
    public int cellcount = 3;//列数
    public ArrayMap<String, String> rowmap;
    public ArrayMap<String, String> colummap;
    /**
     * Keys are "row,col" with the last row or column numbered equal to rowcount or cellcount, so
     * removing the last row drops every key whose row part matches the old count.
     */
    public ArrayMap<String, String> contentmap;
    public ArrayMap<String, String> textRowmap;
    public ArrayMap<String, String> textlinemap;
    public ArrayMap<String, String> textsizemap;
    public ArrayMap<String, String> textModemap;
    public ArrayMap<String, String> textBmap;
    public ArrayMap<String, String> textImap;
    public ArrayMap<String, String> textUmap;
    public ArrayMap<String, String> textDmap;
    /**
     * 表格里单个文本的字体
     */
    public ArrayMap<String, Typeface> textFont;
    /**
     * 表格里单个文本字体名称
     */
    public ArrayMap<String, String> textFontName;
    public ArrayMap<String, String> textDdStep;
    public ArrayMap<String, String> textInputMode;
    /**
     * Excel行索引（从0开始）
     */
    public ArrayMap<String, String> textExcelRowIndex;
    /**
     * Excel列索引（从0开始）
     */
    public ArrayMap<String, String> textExcelColIndex;
    public ArrayMap<String, String> textExcelSourceColName; // 该单元格对应的Excel源列名/表头
    public boolean selecting = false;//是否选中
    /**
     * Concatenated "|row,col" entries for the selected cells; drawselectcall paints them, and it
     * is cleared whenever selection ends.
     */
    public String callarray = "";
    /**
     * Snapshot taken before each tap, used to decide whether the tapped cell was already selected.
     */
    public String lastcallarray = "";
    public float textRowSpace = 0;
    public int autoBreak = 1;
    public int textMode = 0;
    /**
     * 0 means single selection: each tap first clears callarray, and selecting is switched off
     * after one tap.
     */
    public int isMunSelect = 0;
    public float strokeWidth = 0.3F;

    public ArrayList<TableMergeBean> mergeList = new ArrayList<>();

    /**
     * 拖拽下来
     */
    public StringBuilder downcallarray = new StringBuilder();
    /**
     * 每行的高度
     */
    public float mRowHeight = 0;
    /**
     * 每列的宽度
     */
    public float mColumWidth = 0;
    /**
     * Pixel sizes, one entry per row or column. They start empty when isGroup is true, and addRow
     * and addColum read the last entry, so they must hold at least one.
     */
    public List<Float> rowHeights = new ArrayList<>();
    public List<Float> columWidths = new ArrayList<>();


    public TableFamilyElement(Context context, float width, float height, Label lb, boolean isGroup) {
        super(context, lb);
        Title = "表格属性";
        type = 5;
        callarray = "";
        rowmap = new ArrayMap<String, String>();
        colummap = new ArrayMap<String, String>();
        contentmap = new ArrayMap<String, String>();
        textRowmap = new ArrayMap<String, String>();
        textlinemap = new ArrayMap<String, String>();
        textsizemap = new ArrayMap<String, String>();
        textModemap = new ArrayMap<String, String>();
        textBmap = new ArrayMap<String, String>();
        textImap = new ArrayMap<String, String>();
        textUmap = new ArrayMap<String, String>();
        textDmap = new ArrayMap<String, String>();
        textFont = new ArrayMap<String, Typeface>();
        textFontName = new ArrayMap<String, String>();
        textDdStep = new ArrayMap<String, String>();
        textInputMode = new ArrayMap<String, String>();
        textExcelRowIndex = new ArrayMap<String, String>();  // Excel行索引
        textExcelColIndex = new ArrayMap<String, String>();  // Excel列索引
        textExcelSourceColName = new ArrayMap<String, String>();  // Excel源列名
        //初始化表格大小
        this.width = width;
        this.height = height;
        // The constructor splits the given size evenly, e.g. height 300 over 3 rows gives 100
        // each.
        mRowHeight = this.height / rowcount;
        mColumWidth = this.width / cellcount;
        if (!isGroup) { //打钩就用行列线对实际行列大小重新赋值，否则用表格大小平均分割
            for (int i = 0; i < rowcount; i++) {
                rowHeights.add(mRowHeight);
            }
            for (int i = 0; i < cellcount; i++) {
                columWidths.add(mColumWidth);
            }
        }
        // Chooses a starting font from one cell's size in label units, then turns it into a pixel
        // size with setFontSize.
        fontIndex = getFontIndex(2, mColumWidth / lb.scale / 8, mRowHeight / lb.scale / 8);
        setFontSize();
    }

    public void setZoomHChangedListener(ZoomHChangedListener zoomHChangedListener) {
        mZoomHChangedListener = zoomHChangedListener;
    }

    public void setZoomWChangedListener(ZoomWChangedListener zoomWChangedListener) {
        mZoomWChangedListener = zoomWChangedListener;
    }

    @Override
    public void selecting() {
        if (isselected) {
            selecting = true;
        } else {
            selecting = false;
            callarray = "";
        }
    }

    @Override
    public void selecting(boolean value) {
        selecting = value;
        if (!value) {
            callarray = "";
        }
    }

    public void setOnSelecting(OnSelecting onSelecting) {
        this.onSelecting = onSelecting;
    }

    OnSelecting onSelecting;

    @Override
    public void selecting(float x, float y) {// x y 手指触摸位置 坐标为相对内容层坐标//开始选择
        if (selecting) {
            String con = callcontext(x, y); //得到行列范围
            lastcallarray = callarray;
            if (lastcallarray.indexOf(con) == -1) {
                if (isMunSelect == 0) {
                    callarray = "";
                }
                // getmergecall in mode 1 keeps returning further cells that a merge pulls in; each
                // chunk is appended until it returns an empty string.
                while (DrawtableYYUtil.getmergecall(callarray, con, rowmap, colummap, 1).length() > 0) { //合并单元格扩大选中范围
                    con = DrawtableYYUtil.getmergecall(callarray, con, rowmap, colummap, 1);
                    callarray += con;
                }
                if (onSelecting != null) {
                    onSelecting.onSelecting(callarray);
                }
            } else { // 取消选中
                if (isMunSelect == 0) {
                    callarray = "";
                }
                // Mode 2 returns the chunks to drop. Each "|"-separated piece longer than two
                // characters is split into row and column, and its "|row,col" entry is removed
                // from callarray.
                while (DrawtableYYUtil.getmergecall(callarray, con, rowmap, colummap, 2).length() > 0) {
                    con = DrawtableYYUtil.getmergecall(callarray, con, rowmap, colummap, 2);
                    if ((con != null) && (con != "")) {
                        String SS[] = con.split("\\|");
                        for (int j = 0; j < SS.length; j++) {
                            if (SS[j].length() > 2) {
                                String[] mergearray = SS[j].split(",");
                                if (mergearray.length >= 2) {
                                    callarray = callarray.replace(("|" + mergearray[0] + "," + mergearray[1]), "");
                                }
                            }
                        }
                    }
                }
                if (onSelecting != null) {
                    onSelecting.onSelecting(callarray);
                }
            }
            // Re-renders the bitmap so that the new highlight appears.
            init();
            if (isMunSelect == 0) {
                selecting = false;//取消不属于连续拖动还是单击
            }
        }
        LogUtils.i("callarray:" + callarray);
    }

    public String callcontext(float x, float y) {
        // Maps a touch point to a cell string, using the element position, the size lists and the
        // rotation.
        return DrawtableYYUtil.callcontext(x, y, top, left, rowcount, rowHeights, cellcount, columWidths, rate);
    }

    int getFontIndex(int index, float width, float height) {
        // The smaller side is scaled by 0.8 and binary-searched among the font sizes times 3. For
        // example, width 40 and height 30 give a target of 24.
        float min = 0;
        int defaultIndex = fontIndex;
        min = width > height ? height : width;//得到最小值
        min = min * 0.8f; //获取字体高度数组，没有字号数组大
        int len = GlobalYY.FONT_FAMILY_SIZE.length;
        float[] fontSize = new float[len]; //赋值字号（pt），转为Xpx分辨率下的像素大小
        for (int i = 0; i < len; i++) {
            fontSize[i] = GlobalYY.FONT_FAMILY_SIZE[i] * 3;
        }
        defaultIndex = ArrayUtls.find(fontSize, 0, len - 1, min);//二分法查找最适合的字号
        return defaultIndex;
    }


    /**
     * Steps one row at a time, and each step re-renders. Because of the limits in addRow and
     * removeRow, setRow(25) ends at 20 rows.
     */
    public void setRow(int x) {
        if (rowcount > x) {
            int count = rowcount - x;
            for (int i = 0; i < count; i++) {
                removeRow();
            }
        } else if (rowcount < x) {
            int count = x - rowcount;
            for (int i = 0; i < count; i++) {
                addRow();
            }
        }
    }

    public void addRow() {
        // The new row copies the last row's height and the table grows by it. For example, heights
        // [100,100,120] become [100,100,120,120] and height rises by 120.
        if ((rowcount + 1) <= 20) {
            mRowHeight = rowHeights.get(rowcount - 1);
            rowHeights.add(mRowHeight);
            height += mRowHeight;
            rowcount++;
            init();
            DrawAreaYY.dragView.invalidate();
            DrawAreaYY.dragView.refreshImage();
        }
    }

    public void removeRow() {
        // Removes the last row; its content keys start with the old rowcount, e.g. "3," when going
        // from 3 rows to 2.
        if (rowcount - 1 > 0) {
            height -= rowHeights.get(rowcount - 1);// 从后往前移除行
            String match = rowcount + ",";
            List<String> s = new ArrayList<>();
            for (String key : contentmap.keySet()) {//移除多余的内容
                if (key.startsWith(match)) {
                    s.add(key);
                }
            }
            for (String d : s) {
                contentmap.remove(d);
            }
            rowcount--;
            // The int overload removes by index, so this drops the last entry after the decrement.
            rowHeights.remove(rowcount);
            init();
            DrawAreaYY.dragView.invalidate();
            DrawAreaYY.dragView.refreshImage();
        }
    }

    public void setColum(int x) {
        if (cellcount > x) {
            int count = cellcount - x;
            for (int i = 0; i < count; i++) {
                removeColum();
            }
        } else if (cellcount < x) {
            int count = x - cellcount;
            for (int i = 0; i < count; i++) {
                addColum();
            }
        }
    }

    public void removeColum() {
        if (cellcount - 1 > 0) {
            // Removes the last column; its content keys end with ",cellcount".
            width -= columWidths.get(cellcount - 1); // 从后往前移除列
            String match = "," + cellcount;
            List<String> s = new ArrayList<String>();
            for (String key : contentmap.keySet()) { //移除多余的内容
                if (key.endsWith(match)) {
                    s.add(key);
                }
            }
            for (String d : s) {
                contentmap.remove(d);
            }
            cellcount--;
            columWidths.remove(cellcount);
            init();
            DrawAreaYY.dragView.invalidate();
            DrawAreaYY.dragView.refreshImage();
        }
    }

    public void addColum() {
        // The new column copies the last column's width, and the total width grows by it.
        if ((cellcount + 1) <= 20) {
            mColumWidth = columWidths.get(cellcount - 1);
            columWidths.add(mColumWidth);
            width += mColumWidth;
            cellcount++;
            init();
            DrawAreaYY.dragView.invalidate();
            DrawAreaYY.dragView.refreshImage();
        }

    }

    public void setRowHeight(int r, float h, RowHColumWChangedListener listener) {
        // An index outside the list changes nothing, but the table is still re-rendered.
        for (int i = 0; i < rowHeights.size(); i++) {
            if (i == r) {
                rowHeights.set(i, h);
                if (listener != null) {
                    listener.rowHChanged(rowHeights.get(i));
                }

            }
        }
        // initZoom rescales every row so that the rows still sum to the unchanged total. For
        // example, rows [100,100,100] with row 1 set to 200 sum to 400, and scaling by 300/400
        // gives [75,150,75].
        initZoom();
        DrawAreaYY.dragView.invalidate();
        DrawAreaYY.dragView.refreshImage();
    }

    public void setColumWidth(int c, float w, RowHColumWChangedListener listener) {
        for (int i = 0; i < columWidths.size(); i++) {
            if (i == c) {
                columWidths.set(i, w);
                if (listener != null) {
                    listener.columWChanged(columWidths.get(i));
                }
            }
        }
        initZoom();
        DrawAreaYY.dragView.invalidate();
        DrawAreaYY.dragView.refreshImage();
    }

    @Override
    public void setFontSize() {
        fontSize = GlobalYY.FONT_FAMILY_SIZE[Math.abs(fontIndex)] * 8 * lb.scale;
    }

    @Override
    public void init() {
        super.init();
        rate(rate);
    }

    public void initZoom() {
        rate(rate);
    }


    private void refreshColumnWidth() {
        // After a 90 or 270 degree turn, rate has swapped width and height, so the horizontal
        // extent belongs to the rows. That is why rowHeights is rescaled here and reported through
        // zoomRowH.
        float scale = this.scale;
        List<Float> widthSize = columWidths;
        if (rate == 90 || rate == 270) {
            widthSize = rowHeights;
        }
        float mcal = 0, cal = 0;
        for (int i = 0; i < widthSize.size(); i++) {
            mcal += widthSize.get(i);
        }
        // The floor of 1 avoids dividing by zero when all sizes are 0. An empty list leaves total
        // at 0, which sets width to 0.
        cal = Math.max(mcal, 1);
        float total = 0;
        for (int i = 0; i < widthSize.size(); i++) {
            // Each size becomes its share of the width. For example, [10,30] with width 80 gives
            // [20,60].
            Float c = (widthSize.get(i) / cal) * width;
            widthSize.set(i, c);
            if (rate == 90 || rate == 270) {
                if (mZoomHChangedListener != null) {
                    mZoomHChangedListener.zoomRowH(i, c);
                }
            } else {
                if (mZoomWChangedListener != null) {
                    mZoomWChangedListener.zoomColumW(i, c);
                }
            }
            total += c;
        }

        // Sets width to the exact sum, so the grid lines up with the outer border.
        width = total;
    }

    private void refreshRowHeight() {
        float scale = this.scale;
        List<Float> heightSize = rowHeights;
        if (rate == 90 || rate == 270) {
            heightSize = columWidths;
        }
        float mcal = 0, cal = 0;
        for (int i = 0; i < heightSize.size(); i++) {
            mcal += heightSize.get(i);
        }
        cal = Math.max(mcal, 1);
        float total = 0;
        for (int i = 0; i < heightSize.size(); i++) {
            Float c = (heightSize.get(i) / cal) * height;
            heightSize.set(i, c);
            if (rate == 90 || rate == 270) {
                if (mZoomWChangedListener != null) {
                    mZoomWChangedListener.zoomColumW(i, c);
                }
            } else {
                if (mZoomHChangedListener != null) {
                    mZoomHChangedListener.zoomRowH(i, c);
                }
            }
            total += c;
        }

        height = total;
    }

    private void initView() {
        //用表格总体宽高作为标准通知行列线更改宽高的接口
        refreshColumnWidth();
        refreshRowHeight();

        float len = 0, wid = 0;
        // The bitmap is drawn unrotated, so when rotated the unrotated length is the current
        // height.
        if (rate == 90 || rate == 270) {
            len = height;
            wid = width;
        } else {
            len = width;
            wid = height;
        }

        // Each side is at least one pixel, because Bitmap.createBitmap rejects a zero size.
        int width_i = (int) Math.max(1.0f, len);
        int height_i = (int) Math.max(1.0f, wid);
        Bitmap bitmap = Bitmap.createBitmap(width_i, height_i, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setColor(Color.BLACK);
        p.setStyle(Paint.Style.STROKE);
        float show_stroke_width = strokeWidth * 8 * scale;
        float real_stroke_width = strokeWidth * 8;
        // In display mode the stroke is scaled, rounded, and raised to an even width. For example,
        // 0.3 × 8 × 2 = 4.8 rounds to 5 and becomes 6.
        show_stroke_width = (float) Math.rint(isShow ? show_stroke_width : real_stroke_width);
        if (show_stroke_width % 2 != 0) {
            show_stroke_width += 1;
        }
        p.setStrokeWidth(show_stroke_width);
        // The selection highlight is drawn first, so the border, the text and the grid lines are
        // painted over it.
        DrawtableYYUtil.drawselectcall(callarray, columWidths, rowHeights, p, c);
        // Inset by half the stroke so that the outer border sits fully inside the bitmap.
        float offset = show_stroke_width / 2;
        // Colour and style are set again after drawselectcall has used the paint.
        p.setColor(Color.BLACK);
        p.setStyle(Paint.Style.STROKE);
        //左上右下
        c.drawRect(new RectF(offset, offset, (float) Math.floor(width_i - offset), (float) Math.floor(height_i - offset)), p);
        DrawtableYYUtil.drawcontent(this, rowcount, cellcount, contentmap, textModemap, rowHeights, columWidths, c, lb);
        DrawtableYYUtil.drawrow(rowcount, rowmap, rowHeights, cellcount, c, columWidths, p);
        DrawtableYYUtil.drawcolum(cellcount, colummap, columWidths, rowcount, c, rowHeights, p);

        Matrix bm = new Matrix();
        // Turns the finished image about its centre. createBitmap with the matrix sizes the result
        // to the rotated bounds.
        bm.setRotate(rate, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        tempBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, bm, true);
    }

    @Override
    public void rate(int r) {
        // A quarter turn swaps width and height about the same centre, and a turn from 270 to 0 is
        // counted as 90. For example, left 0, top 0, 200×100 has centre (100,50) and becomes
        // 100×200 at left 50, top -50.
        int dr = Math.abs(r - rate);
        if (r == 0 && rate == 270) {
            dr = 90;
        }
        if (dr == 90) {
            PointF c = new PointF(left + width / 2, top + height / 2);
            float w = width;
            width = height;
            height = w;
            left = c.x - width / 2;
            top = c.y - height / 2;
        }
        rate = r;
        // Listeners receive the current sizes first; initView then rescales them and reports
        // again.
        if (mZoomHChangedListener != null) {
            for (int i = 0; i < rowHeights.size(); i++) {
                mZoomHChangedListener.zoomRowH(i, rowHeights.get(i));
            }
        }
        if (mZoomWChangedListener != null) {
            for (int i = 0; i < columWidths.size(); i++) {
                mZoomWChangedListener.zoomColumW(i, columWidths.get(i));
            }
        }
        initView();
    }

    @Override
    public void zoom(float diffx, float diffy, float c_w, float c_h) {
        // Once the base class has changed the bounds, the rows and columns are rescaled to the new
        // size.
        super.zoom(diffx, diffy, c_w, c_h);
        initZoom();
    }

    @Override
    public void draw(Canvas c, boolean showInvisible) {
        super.draw(c, showInvisible);
        // tempBitmap must already have been built by init, and it is stretched to fill the current
        // bounds.
        Rect src = new Rect(0, 0, tempBitmap.getWidth(), tempBitmap.getHeight());
        RectF DST = new RectF(left, top, left + width, top + height);
        c.drawBitmap(tempBitmap, src, DST, null);
        drawExpansionBitmap(c);
    }

    /**
     * 通过json数组解析出列宽列表
     *
     * @param jsonString 列宽数据
     * @param scale      比例尺
     */
    public List<Float> getColumWidths(String jsonString, float scale) {
        // Returns null for empty input. A bare list such as "10,20" is wrapped as "[10,20]", and
        // each value is converted to pixels with LabelViewConfig.getPx.
        if (TextUtils.isEmpty(jsonString)) return null;

        if (jsonString != null && !jsonString.startsWith("[")) {
            jsonString = "[" + jsonString + "]";
        }
        List<Float> parseArray = JSON.parseArray(jsonString, Float.class);
        List<Float> list = new ArrayList<>();
        for (Float parse : parseArray) {
            Float px = LabelViewConfig.getPx(parse, scale);
            list.add(px);
        }
        return list;
    }

    /**
     * 通过json数组解析出行高列表
     *
     * @param jsonString 行高数据
     * @param scale      比例尺
     */
    public List<Float> getRowHeights(String jsonString, float scale) {
        // Same parsing as getColumWidths: null for empty input, brackets added if missing, and
        // each value converted to pixels.
        if (TextUtils.isEmpty(jsonString)) return null;

        if (jsonString != null && !jsonString.startsWith("[")) {
            jsonString = "[" + jsonString + "]";
        }
        List<Float> parseArray = JSON.parseArray(jsonString, Float.class);
        List<Float> list = new ArrayList<>();
        for (Float parse : parseArray) {
            Float px = LabelViewConfig.getPx(parse, scale);
            list.add(px);
        }
        return list;
    }

    /**
     * Receives each row's index and height. Under a 90 or 270 rotation it is fed from the rescaled
     * column widths instead.
     */
    public interface ZoomHChangedListener {
        void zoomRowH(int row, float rowH);
    }

    public interface ZoomWChangedListener {
        void zoomColumW(int row, float colum);
    }

    public interface RowHColumWChangedListener {
        void rowHChanged(Float rowH);

        void columWChanged(Float colum);
    }

    @Override
    protected void cloneElement(Element ele, Element dist) {
        super.cloneElement(ele, dist);
        // The copy builds its own bitmap so that it can be drawn right away.
        dist.init();
    }

    /**
     * 获取图形元素的最大尺寸
     */
    @Override
    public float[] getMaxSizes() {
        // The width cap comes from Integer.MAX_VALUE millimetres, and the height cap is 50 mm.
        float[] maxSizes = new float[2]; // 宽度、高度
        maxSizes[0] = getPixBymm(Integer.MAX_VALUE * 1.0f);
        maxSizes[1] = getPixBymm(50.0f);
        return maxSizes;
    }

    /**
     * Receives the full callarray string after each tap that adds or removes cells.
     */
    public interface OnSelecting {
        void onSelecting(String callarray);
    }
}
