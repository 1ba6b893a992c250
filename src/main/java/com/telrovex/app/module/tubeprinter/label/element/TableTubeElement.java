/*
 * Holds an editable grid for a tube label. Per-cell text and style live in string maps keyed by a
 * 1-based "row,column" pair, while rowHeights and columWidths hold the track sizes in pixels.
 * Changes to structure, sizes, selection or rotation end in rate(), which rescales the tracks to
 * the element box, reports each size to the zoom listeners and rebuilds tempBitmap through
 * initView; draw() only stretches that cached bitmap into the box. Tap selection builds callarray,
 * expanded over merged cells by TubeTableDrawUtil. Cell styles export to and load from a row-major
 * CellsStyleBean list, and track sizes to and from comma lists in millimetres.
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
import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.telrovex.app.bean.TableMergeBean;
import com.telrovex.app.module.tubeprinter.bean.CellsStyleBean;
import com.telrovex.app.module.tubeprinter.constant.FontSizeManager;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;
import com.telrovex.app.module.tubeprinter.utils.TubeTableDrawUtil;
import com.telrovex.app.uitls.ArrayUtls;
import com.telrovex.app.uitls.FontUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//表格元素类
public class TableTubeElement extends TubeElement implements Serializable {
    /**
     * Receives the whole callarray after each tap handled in selection mode, whether the tap added
     * or removed cells.
     */
    public OnSelecting onSelecting;
    public int rowcount = 3;//行数
    public int cellcount = 3;//列数
    /**
     * True while taps pick cells; in single-select mode selecting(float, float) turns it off after
     * one tap.
     */
    public boolean selecting;//表格选择模式

    public float strokeWidth = 0.3f;//单线宽度,单位mm
    /**
     * The constructor sets this to an equal share; addRow overwrites it with the last row's
     * height, so it holds a working value rather than a size for each row.
     */
    public float mRowHeight = 0;//标准行高
    /**
     * Same as the row value: an equal share at construction, then overwritten by addColum with the
     * last column's width.
     */
    public float mColumWidth = 0;//标准列宽

    /**
     * Column widths in pixels, left to right. refreshColumnWidth rescales them so they sum to
     * width; at 90 or 270 degrees, rowHeights is scaled to width instead and this list to height.
     */
    public List<Float> columWidths;
    public List<Float> rowHeights;

    /**
     * Selected cells, each entry starting with |; lookups use a substring search, and removal
     * deletes the text "|" plus row, comma and column.
     */
    public String callarray = "";//选中单元格标记
    /**
     * Copy taken before each tap; whether the tapped cell is added or removed is decided against
     * it.
     */
    public String lastcallarray = "";//鼠标点击时存放上次选择结果备份


    /**
     * 单元格的内容、样式和类型
     */
    public ArrayMap<String, String> rowmap;//行合并map
    /**
     * Both merge maps are passed to getmergecall when a tap expands the selection, and to drawrow
     * and drawcolum when merge lines are painted.
     */
    public ArrayMap<String, String> colummap;//列合并map
    public ArrayMap<String, String> contentmap;//填充内容map
    public ArrayMap<String, String> textRowmap;//行间距数值map
    /**
     * getLineSpace reads textRowmap and getWordSpace reads textlinemap. Export and import pair
     * them crosswise with the bean's cell and row spacing in the same way both ways, so a round
     * trip keeps each value in its own map.
     */
    public ArrayMap<String, String> textlinemap;//列间距数值map
    /**
     * Stores an index into the FontSizeManager sizes, not a point size; getCellsStyleBeans
     * converts it with printFontSize, and setCellsStyle converts it back with fontIndex.
     */
    public ArrayMap<String, String> textsizemap;//文字大小map
    public ArrayMap<String, String> textModemap;//文字对齐方式
    public ArrayMap<String, String> textBmap;
    public ArrayMap<String, String> textImap;
    public ArrayMap<String, String> textUmap;
    public ArrayMap<String, String> textDmap;
    public ArrayMap<String, Typeface> textFont;
    public ArrayMap<String, String> textFontName;
    public ArrayMap<String, String> textDdStep;
    public ArrayMap<String, String> textInputMode;//输入类型map
    public ArrayMap<String, String> textExcelRowIndex;//Excel行索引map
    public ArrayMap<String, String> textExcelColIndex;//Excel列索引map
    public ArrayMap<String, String> textExcelSourceColName;//Excel源列名map

    public float textRowSpace = 0;
    public int autoBreak = 1;//单元格换行设置
    public int textMode = 0;

    public List<TableMergeBean> mergeList;

    public StringBuilder downcallarray;

    /**
     * 0 means each tap replaces the selection and ends selecting mode; any other value keeps
     * adding or removing cells across taps.
     */
    public int isMunSelect = 0;//多选模式
    public ZoomHChangedListener mZoomHChangedListener;//决定处理行高度HEIGHT算法的处理监听
    public ZoomWChangedListener mZoomWChangedListener;//决定处理列宽度WIDTH算法的处理监听
    public interface OnSelecting{
        void onSelecting(String s);
    }
    public interface RowHColumWChangedListener {
        void rowHChanged(Float mPx);
        void columWChanged(Float mPx);
    }
    //表格角度发生改变时，决定处理宽度的监听
    public interface ZoomWChangedListener {
        void zoomColumW(int columIndex, float width);
    }
    //表格角度发生改变时，决定处理高度的监听
    public interface ZoomHChangedListener {
        void zoomRowH(int rowIndex, float height);
    }

    //表格支持的最大宽度行列数
    public static final int TABLE_MAX_COLUM = 6;
    /**
     * addRow and addColum stop at these limits, so setRow and setColum silently clamp larger
     * counts.
     */
    public static final int TABLE_MAX_ROW = 3;

    /**
     * w and h are the box size. When sizesGiven is true the caller supplies rowHeights and
     * columWidths, so both lists stay empty here. Otherwise each row and column gets an equal
     * share, for example a height of 90 over 3 rows gives 30.
     */
    public TableTubeElement(Context context, float w, float h, TubeLabel label, boolean sizesGiven) {
        super(context, label);
        callarray = "";
        Title = "表格属性";
        type = 5;

        callarray = "";

        // Every style map starts empty, so each getter below returns its default until a value is
        // stored for that cell.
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

        textExcelRowIndex = new ArrayMap<String, String>();

        textExcelColIndex = new ArrayMap<String, String>();
        textExcelSourceColName = new ArrayMap<String, String>();
        mergeList = new ArrayList<>();

        downcallarray = new StringBuilder();
        rowHeights = new ArrayList<>();
        columWidths = new ArrayList<>();
        this.width = w;
        this.height = h;
        // The equal shares are computed even when sizesGiven is true, because getFontIndex below
        // needs a cell size; for example, a width of 240 over 3 columns gives 80.
        mRowHeight = height / rowcount;
        mColumWidth = width / cellcount;
        if (!sizesGiven) {
            for (int i = 0; i < rowcount; i++) {
                rowHeights.add(mRowHeight);
            }

            for (int j = 0; j < cellcount; j++) {
                columWidths.add(mColumWidth);
            }
        }
        // Picks the default font index from one equal cell: both sides are divided by label.scale
        // and then by 8 before getFontIndex works from the shorter one.
        fontIndex = getFontIndex(2, mColumWidth / label.scale / 8, mRowHeight / label.scale / 8);
        setFontSize();
    }

    /**
     * The getters below look up one cell key such as "2,3" and fall back to a default when the
     * entry is missing or empty; the numeric ones throw NumberFormatException if a stored value
     * does not parse.
     */
    public String getContent(String str) {
        String content = contentmap.get(str);
        return TextUtils.isEmpty(content) ? "" : content;
    }
    public float getLineSpace(String str){
        String mspace = textRowmap.get(str);
        return !TextUtils.isEmpty(mspace) ? Float.parseFloat(mspace) : 0;
    }

    public float getWordSpace(String str){
        String wordSpace = textlinemap.get(str);
        return !TextUtils.isEmpty(wordSpace) ? Float.parseFloat(wordSpace) : 0;
    }

    /**
     * Falls back to the table-wide fontIndex rather than a fixed number, so unstyled cells follow
     * the size chosen from the cell size.
     */
    public int getFontSizeIndex(String str){
        int currFontIndex = fontIndex;
        String s = textsizemap.get(str);

        return !TextUtils.isEmpty(s) ? Integer.valueOf(s) : currFontIndex;
    }

    /**
     * Alignment defaults to 1 when the cell has none stored.
     */
    public int getAlignMode(String str) {
        String mode = textModemap.get(str);
        return !TextUtils.isEmpty(mode) ? Integer.parseInt(mode) : 1;
    }

    public int getFontBold(String str) {
        String b = textBmap.get(str);
        return !TextUtils.isEmpty(b) ? Integer.parseInt(b) : 0;
    }

    public int getFontItalic(String str) {
        String italic = textImap.get(str);
        return !TextUtils.isEmpty(italic) ? Integer.parseInt(italic) : 0;
    }

    public int getFontUnderLine(String str) {
        String underLine = textUmap.get(str);
        return !TextUtils.isEmpty(underLine) ? Integer.parseInt(underLine) : 0;
    }

    public int getFontDeleteLine(String str) {
        String deleteLine = textDmap.get(str);
        return !TextUtils.isEmpty(deleteLine) ? Integer.parseInt(deleteLine) : 0;
    }

    public String getFontName(String str) {
        String fn = textFontName.get(str);
        return TextUtils.isEmpty(fn) ? "" : fn;
    }

    public int getInputMode(String str) {
        String inputMode = textInputMode.get(str);
        return !TextUtils.isEmpty(inputMode) ? Integer.parseInt(inputMode) : 0;
    }

    /**
     * Defaults to 1, while the column index below defaults to 0 and is clamped, so a stored
     * negative value also reads as 0.
     */
    public int getRowIndex(String str) {
        String rowIndex = textExcelRowIndex.get(str);
        return !TextUtils.isEmpty(rowIndex) ? Integer.parseInt(rowIndex) : 1;
    }

    public int getExcelColumIndex(String str) {
        String columIndex = textExcelColIndex.get(str);
        return Math.max(0,!TextUtils.isEmpty(columIndex) ? Integer.parseInt(columIndex) : 0);
    }

    public String getColumName(String str) {
        String colname = textExcelSourceColName.get(str);
        return TextUtils.isEmpty(colname) ? "" : colname;
    }
    public void setZoomHChangedListener(ZoomHChangedListener zoomRowListener) {
        this.mZoomHChangedListener = zoomRowListener;
    }
    public void setZoomWChangedListener(ZoomWChangedListener zoomColumListener) {
        this.mZoomWChangedListener = zoomColumListener;
    }
    @Override
    public void selecting() {
        // Ties cell picking to element selection: losing selection also drops the cell selection,
        // so the next bitmap rebuild shows no highlight.
        if (isselected) {
            selecting = true;
        } else {
            selecting = false;
            callarray = "";
        }
    }

    @Override
    public void selecting(boolean select) {
        selecting = select;
        if (!select) {
            callarray = "";
        }
    }
    //设置选中接口监听事件
    public void setOnSelecting(OnSelecting onSelecting) {
        this.onSelecting = onSelecting;
    }

    //点击位置选中或取消选中单元格
    @Override
    public void selecting(float x, float y) {
        // A locked table ignores taps entirely, deselection included.
        if (isLock == 1) {
            return;
        }
        if (selecting) {
            // Key of the cell under the tap, worked out from top, left, both track lists and rate.
            String str = callcontext(x, y);
            lastcallarray = callarray;
            // Substring test against the previous selection: a cell not found there is added;
            // otherwise it is removed.
            if (lastcallarray.indexOf(str) == -1) {
                if (isMunSelect == 0) {
                    callarray = "";
                }
                // Calls getmergecall in mode 1 with the current selection, the tapped key and both
                // merge maps, appends what it returns, and repeats with that result until it
                // returns an empty string.
                while (TubeTableDrawUtil.getmergecall(callarray, str, rowmap, colummap, 1).length() > 0) {
                    str = TubeTableDrawUtil.getmergecall(callarray, str, rowmap, colummap, 1);
                    callarray = callarray + str;
                }
                if (onSelecting != null) {
                    onSelecting.onSelecting(callarray);
                }
            } else {
                // In single-select mode the selection is emptied before the removal loop, so
                // tapping an already selected cell clears everything.
                if (isMunSelect == 0) {
                    callarray = "";
                }
                // Mode 2 yields the entries to drop. Each piece is split on | and on the comma,
                // and the matching "|row,column" text is cut out of callarray; pieces of two
                // characters or fewer, such as the empty string before a leading |, are skipped.
                while (TubeTableDrawUtil.getmergecall(callarray, str, rowmap, colummap, 2).length() > 0) {
                    str = TubeTableDrawUtil.getmergecall(callarray, str, rowmap, colummap, 2);
                    if (str == null || str == "") {
                        continue;
                    }
                    String[] carray = str.split("\\|");

                    for (int i = 0; i < carray.length; i++) {
                        if (carray[i].length() <= 2) {
                            continue;
                        }

                        String[] pos = carray[i].split(",");
                        if (pos.length < 2) {
                            continue;
                        }

                        String ss = "|" + pos[0] + "," + pos[1];
                        callarray = callarray.replace(ss, "");
                    }
                }
                if (onSelecting != null) {
                    onSelecting.onSelecting(callarray);
                }
            }
            // init() rebuilds the cached bitmap so the new highlight shows; it has to run after
            // callarray is final.
            init();
            if (isMunSelect == 0) {
                selecting = false;
            }
        }
    }

    public String callcontext(float x, float y) {
        return TubeTableDrawUtil.callcontext(x, y, top, left, rowcount, rowHeights, cellcount, columWidths, rate);
    }

    // 获取一个字体索引
    int getFontIndex(int type, float w, float h) {
        // 选择短的边求字号
        float min = w > h ? h : w;

        // 字号的系数
        float factor = 0.8f;//字体系数

        // 得到字号
        float size = min * factor;

        // Compares 0.8 of the shorter side with each FONT_SIZE entry tripled; for example, w 30
        // and h 10 give a target of 8, which ArrayUtls.find looks up across indices 0 to len-1.
        int len = FontSizeManager.FONT_SIZE.length;

        // 找最合适的索引
        float[] sizeTemp = new float[len];
        for (int ii = 0; ii < len; ii++) {
            sizeTemp[ii] = FontSizeManager.FONT_SIZE[ii] * 3;
        }

        // 找到最合适的大小，以及对应的索引
        return ArrayUtls.find(sizeTemp, 0, len - 1, size);
    }

    /**
     * Calls removeRow or addRow once per step of difference, and each call checks its own bound,
     * so setRow(5) on a 3-row table makes two addRow calls that do nothing, and setRow(0) stops at
     * one row.
     */
    public void setRow(int r) {
        if (rowcount > r) {
            int k = rowcount;
            for (int i = r; i < k; i++)
                removeRow();
        } else if (rowcount < r) {
            int k = rowcount;
            for (int i = k; i < r; i++) {
                addRow();
            }
        }
    }

    //新增表格行
    public void addRow() {
        // The new row copies the last row's height and the box grows by it; for example, heights
        // 30 and 40 in a 70-high box become 30, 40, 40 in a 110-high box.
        if (rowcount + 1 <= TABLE_MAX_ROW) {
            mRowHeight = rowHeights.get(rowcount - 1);
            rowHeights.add(mRowHeight);
            height += mRowHeight;
            rowcount++;
            // init() rescales all tracks to the new box and redraws; DrawAreaYY.dragView is read
            // from a static field and must be set when this runs.
            init();
            DrawAreaYY.dragView.invalidate();
        }
    }

    //删除表格行
    public void removeRow() {
        // At least one row always remains. Only contentmap keys starting with the last row number
        // and a comma are dropped, such as "3,1" and "3,2" for row 3; the other style maps keep
        // their entries for that row.
        if (rowcount - 1 > 0) {
            height -= rowHeights.get(rowcount - 1);
            StringBuilder sb = new StringBuilder();
            sb.append(rowcount);
            sb.append(",");
            List<String> removes = new ArrayList<>();
            for (String str : contentmap.keySet()) {
                if (str.startsWith(sb.toString())) {
                    removes.add(str);
                }
            }
            for (String remove : removes) {
                contentmap.remove(remove);
            }
            rowcount--;
            // rowcount has just been decremented, so it is now the index of the last height; an
            // int argument selects List.remove by index, not by value.
            rowHeights.remove(rowcount);
            init();
            DrawAreaYY.dragView.invalidate();
        }
    }

    public void setColum(int c) {
        if (cellcount > c) {
            int k = cellcount;
            for (int i = c; i < k; i++)
                removeColum();
        } else if (cellcount < c) {
            int k = cellcount;
            for (int i = k; i < c; i++) {
                addColum();
            }
        }
    }

    //减少列
    public void removeColum() {
        // Mirror of removeRow for the last column: content keys ending in a comma and the column
        // number are dropped, for example "1,3" and "2,3" when the third column goes.
        if (cellcount - 1 > 0) {
            width -= columWidths.get(cellcount - 1);
            StringBuilder sb = new StringBuilder();
            sb.append(",");
            sb.append(cellcount);
            List<String> removes = new ArrayList<>();
            for (String str : contentmap.keySet()) {
                if (str.endsWith(sb.toString())) {
                    removes.add(str);
                }
            }
            for (String remove : removes) {
                contentmap.remove(remove);
            }
            cellcount--;
            columWidths.remove(cellcount);
            init();
            DrawAreaYY.dragView.invalidate();
        }
    }

    //新增列
    public void addColum() {
        // Limited to 6 columns; the new column repeats the last width and widens the box by the
        // same amount.
        if (cellcount + 1 <= TABLE_MAX_COLUM) {
            mColumWidth = columWidths.get(cellcount - 1);
            columWidths.add(mColumWidth);
            width += mColumWidth;
            cellcount++;
            init();
            DrawAreaYY.dragView.invalidate();
        }
    }

    //设置指定行的高度
    //int idx 索引
    //float pixBymm 高度
    //回调监听函数
    public void setRowHeight(int idx, float pixBymm, RowHColumWChangedListener mListener) {
        // Only index idx changes, and nothing changes when idx is out of range; the listener gets
        // the raw value. initZoom then rescales every row to the current height, so at rate 0,
        // heights 30, 30, 30 in a 90 box with row 0 set to 60 sum to 120 and end as 45, 22.5,
        // 22.5.
        for (int i = 0; i < rowHeights.size(); i++) {
            if (i == idx) {
                rowHeights.set(i, pixBymm);
                if (mListener != null) {
                    mListener.rowHChanged(rowHeights.get(i));
                }
            }
        }
        initZoom();
        DrawAreaYY.dragView.invalidate();
    }

    /**
     * Same flow for columns: the raw value goes to the listener, then every column is rescaled
     * against width.
     */
    public void setColumWidth(int idx, float pixBymm, RowHColumWChangedListener mListener) {
        for (int i = 0; i < columWidths.size(); i++) {
            if (i == idx) {
                columWidths.set(i, pixBymm);
                if (mListener != null) {
                    mListener.columWChanged(columWidths.get(i));
                }
            }
        }
        initZoom();
        DrawAreaYY.dragView.invalidate();
    }

    //父元素的实现函数
    @Override
    public void setFontSize() {
        super.setFontSize();
    }

    //初始化函数
    @Override
    public void init() {
        // super.init() runs before the rotation pass; rate(rate) with an unchanged angle skips the
        // box swap and only rescales, notifies and redraws.
        super.init();

        rate(rate);
    }
    public void initZoom(){
        // Same rescale and redraw as init without the parent's init, used after size edits and
        // zooming.
        rate(rate);
    }

    //处理列表的宽度的变化问题
    private void refreshColumnWidth() {
        // Rescales the horizontal tracks to fill width while keeping their proportions: widths 10,
        // 20, 30 with a width of 120 become 20, 40, 60. The sum is floored at 1 so an empty or
        // zero list cannot divide by zero, and width is reset to the new sum to absorb float
        // drift.
        float wtmp = 0;
        float _scale = scale;
        List<Float> columns = columWidths;
        //表格选择角度变化时，最新的列宽处理情况
        if (rate == 90 || rate == 270) {
            columns = rowHeights;
        }
        float cellSum = 0;
        for (int i = 0; i < columns.size(); i++) {
            cellSum += columns.get(i);
        }
        cellSum = Math.max(cellSum, 1);
        for (int i = 0; i < columns.size(); i++) {
            Float cellCellWidth = columns.get(i) / cellSum * width;
            columns.set(i, cellCellWidth);
            if (rate == 90 || rate == 270) {
                if (mZoomHChangedListener != null) {
                    mZoomHChangedListener.zoomRowH(i, cellCellWidth);
                }
            }else {
                if (mZoomWChangedListener != null) {
                    mZoomWChangedListener.zoomColumW(i, cellCellWidth);
                }
            }
            wtmp += cellCellWidth;
        }
        this.width = wtmp;
    }
    //处理行高的变化问题
    private void refreshRowHeight() {
        // Same scaling along height; at 90 or 270 degrees columWidths is the list scaled and is
        // reported through the column listener.
        float htmp = 0;
        float _scale = scale;
        List<Float> rows = rowHeights;
        //表格选择角度变化时，最新的行高处理情况
        if (rate == 90 || rate == 270) {
            rows = columWidths;
        }
        float rowSum = 0;
        for (int j = 0; j < rows.size(); j++) {
            rowSum += rows.get(j);
        }
        rowSum = Math.max(rowSum, 1);
        if (rowSum <= 0)
            rowSum = 1;

        //表格选择角度变化时，最新的行高处理情况
        for (int j = 0; j < rows.size(); j++) {
            Float cellRowheight = rows.get(j) / rowSum * height;
            rows.set(j, cellRowheight);
            if (rate == 90 || rate == 270) {
                if (mZoomWChangedListener != null) {
                    mZoomWChangedListener.zoomColumW(j, cellRowheight);
                }
            }else {
                if (mZoomHChangedListener != null) {
                    mZoomHChangedListener.zoomRowH(j, cellRowheight);
                }
            }
            htmp += cellRowheight;
        }
        this.height = htmp;
    }

    private void initView() {
        refreshColumnWidth();
        refreshRowHeight();
        // Draws the table unrotated: at 90 or 270 degrees the box sides are swapped back so the
        // bitmap has the table's own proportions, and each side is clamped because createBitmap
        // rejects sizes below 1.
        float w = width;
        float h = height;
        float _scale = scale;
        //表格选择角度变化时，最新的行宽度处理情况
        if (rate == 90 || rate == 270) {
            w = height;
            h = width;
        }
        //位图尺寸至少为1
        w = Math.max(1, w);
        h = Math.max(1, h);
        Bitmap tb = Bitmap.createBitmap((int) w, (int) h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tb);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // strokeWidth is in millimetres; the default 0.3 times 8 gives 2.4, which is then
        // multiplied by scale to get pixels.
        float stroke = strokeWidth * 8 * _scale;
        paint.setStrokeWidth(stroke);
        // The selection highlight is painted first so the border, text and merge lines land on top
        // of it.
        TubeTableDrawUtil.drawselectcall(callarray, columWidths, rowHeights, paint, canvas);
        //表格当前角度，线条的粗细
        float offset = stroke / 2;
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // Insetting by half the stroke keeps the whole border line inside the bitmap.
        canvas.drawRect(new RectF(offset, offset, w - offset, h - offset), paint);

        //对表格单元格填充常量文字
        TubeTableDrawUtil.drawcontent(this, rowcount, cellcount, contentmap, textModemap,
                rowHeights, columWidths, canvas, (TubeLabel) lb);

        //行合并map
        TubeTableDrawUtil.drawrow(rowcount, rowmap, rowHeights, cellcount, canvas, columWidths, paint);
        //列合并map
        TubeTableDrawUtil.drawcolum(cellcount, colummap, columWidths, rowcount, canvas, rowHeights, paint);

        Matrix matrix = new Matrix();//创建并设置一个矩阵
        // Rotating about the bitmap centre with createBitmap yields a bitmap whose sides are
        // swapped at 90 or 270 degrees, matching the box that draw() fills.
        matrix.setRotate(rate, tb.getWidth() / 2, tb.getHeight() / 2);//设置矩阵旋转的角度
        tempBitmap = Bitmap.createBitmap(tb, 0, 0, tb.getWidth(), tb.getHeight(), matrix, true);
    }

    @Override
    public void rate(int i) {
        // erat is the step between the old and new angle, and only a quarter turn swaps width and
        // height around the box centre. Going from 270 to 0 subtracts to 270, so it is forced to
        // 90; going from 0 to 180 gives 180 and keeps the box as it is.
        int erat = Math.abs(i - rate);
        if (i == 0 && rate == 270) {
            erat = 90;
        }
        if (erat == 90) {
            PointF center = new PointF(left + width / 2, top + height / 2);
            float w = width;
            width = height;
            height = w;
            left = center.x - width / 2;
            top = center.y - height / 2;
        }
        // rate must be stored before the listeners and initView run, because the refresh and
        // drawing steps branch on it.
        rate = i;
        // Listeners get every current track size here, before initView rescales the tracks, and
        // again from inside the refresh methods.
        if (mZoomHChangedListener != null) {
            for (int j = 0; j < rowHeights.size(); j++) {
                mZoomHChangedListener.zoomRowH(j, rowHeights.get(j));
            }
        }
        if (mZoomWChangedListener != null) {
            for (int j = 0; j < columWidths.size(); j++) {
                mZoomWChangedListener.zoomColumW(j, columWidths.get(j));
            }
        }
        initView();
    }

    @Override
    public void zoom(float x, float y, float x2, float y2) {
        // super.zoom changes the box; the tracks are then rescaled to it and the bitmap is
        // redrawn.
        super.zoom(x, y, x2, y2);

        initZoom();
    }

    @Override
    public void draw(Canvas canvas, boolean isPreview) {

        // Only the cached tempBitmap is drawn, stretched into the box, so any change has to
        // rebuild it through init, initZoom or rate first.
        Rect src = new Rect(0, 0, tempBitmap.getWidth(), tempBitmap.getHeight());
        RectF dst = new RectF(left, top, left + width, top + height);

        canvas.drawBitmap(tempBitmap, src, dst, null);
        super.draw(canvas, isPreview);
    }
    public String getSelectedPosition() {// 获取选择单元格的位置
        // Splits callarray on |, strips parentheses from entries longer than two characters, and
        // collects rows and columns separately. Both lists are sorted in descending order, so the
        // last elements are the smallest row and the smallest column; for example, entries 2,3 and
        // 1,4 give "1,3". An empty callarray gives an empty string.
        String str = "";
        if (!TextUtils.isEmpty(callarray)) {
            String[] carray = callarray.split("\\|");
            List<String> row = new ArrayList<String>();
            List<String> colum = new ArrayList<String>();
            if (carray != null && carray.length > 0) {
                for (int i = 0; i < carray.length; i++) {
                    if (carray[i].length() > 2) {

                        carray[i] = carray[i].replace("(", "");
                        carray[i] = carray[i].replace(")", "");


                        String[] spos = carray[i].split(",");
                        row.add(spos[0]);
                        colum.add(spos[1]);
                    }
                }
                //行排序
                for (int i = 0; i < row.size(); i++) {
                    for (int j = i + 1; j < row.size(); j++) {
                        if (TextUtils.isEmpty(row.get(i)) || TextUtils.isEmpty(row.get(j))) {
                            continue;
                        } else if (Integer.valueOf(row.get(i)) < Integer.valueOf(row.get(j))) {
                            String s = row.get(j);
                            row.set(j, row.get(i));
                            row.set(i, s);
                        }
                    }
                }
                //列排序
                for (int i = 0; i < colum.size(); i++) {
                    for (int j = i + 1; j < colum.size(); j++) {
                        if (TextUtils.isEmpty(colum.get(i)) || TextUtils.isEmpty(colum.get(j))) {
                            continue;
                        } else if (Integer.valueOf(colum.get(i)) < Integer.valueOf(colum.get(j))) {
                            String s = colum.get(j);
                            colum.set(j, colum.get(i));
                            colum.set(i, s);
                        }
                    }
                }
                str = row.get(row.size() - 1) + "," + colum.get(colum.size() - 1);
            }
        }
        return str;
    }
    /**
     * Joins each height, converted by LabelViewConfig.getMM with na, using commas and no brackets;
     * getRowHeights accepts that form back.
     */
    public String getRowHeightMMList(float na) {
        StringBuilder sb=new StringBuilder();
        for (int i = 0; i < rowHeights.size(); i++) {
            sb.append(LabelViewConfig.getMM(rowHeights.get(i), na));
            if (i != rowHeights.size() - 1)
                sb.append(",");
        }
        return sb.toString();
    }
    /**
     * Accepts a bare list such as 2.5,3 or a bracketed JSON array; bare input is wrapped in
     * brackets before fastjson parses it as floats, and each value is converted to pixels with
     * getPx. Returns null for empty input and leaves rowHeights untouched.
     */
    public List<Float> getRowHeights(String mm, float na) {
        if (TextUtils.isEmpty(mm))
            return null;
        List<Float> temp = JSON.parseArray(mm != null && mm.startsWith("[") ? mm : ("[" + mm + "]"), Float.class);
        List<Float> rowh = new ArrayList<>();
        for (Float mmf : temp) {
            rowh.add(LabelViewConfig.getPx(mmf, na));
        }
        return rowh;
    }
    /**
     * Column counterpart of getRowHeightMMList, in the same comma format.
     */
    public String getColumWidthMMList(float na) {
        StringBuilder sb=new StringBuilder();
        for (int i = 0; i < columWidths.size(); i++) {
            sb.append(LabelViewConfig.getMM(columWidths.get(i), na));
            if (i != columWidths.size() - 1)
                sb.append(",");
        }
        return sb.toString();
    }
    /**
     * Column counterpart of getRowHeights, with the same accepted formats and the same null result
     * for empty input.
     */
    public  List<Float> getColumWidths(String mm, float na) {
        if (TextUtils.isEmpty(mm))
            return null;
        List<Float> temp = JSON.parseArray(mm != null && mm.startsWith("[") ? mm : ("[" + mm + "]"), Float.class);
        List<Float> colw = new ArrayList<>();
        for (Float mmf : temp) {
            colw.add(LabelViewConfig.getPx(mmf, na));
        }
        return colw;
    }
    public ArrayList<CellsStyleBean> getCellsStyleBeans() {// 获取本表格所有单元格的内容和样式
        // Builds one bean per cell in row-major order, counting from 1, so a 2 by 3 table yields
        // six beans for keys 1,1 through 2,3. Unset cells carry each getter's default, and the
        // font size is exported as a print size, not the stored index.
        ArrayList<CellsStyleBean> cellsStyleBeans=new ArrayList<>();
        for (int i=1;i<rowcount+1;i++){
            for (int j=1;j<cellcount+1;j++){
                String pos = i + "," + j;
                CellsStyleBean cellsStyleBean=new CellsStyleBean();
                cellsStyleBean.setDatamode(getInputMode(pos));//输入类型
                cellsStyleBean.set_content(getContent(pos));
                cellsStyleBean.setDataSourceColIndex(getExcelColumIndex(pos));
                cellsStyleBean.setDataSourceColName(getColumName(pos));
                cellsStyleBean.setFamilyName(getFontName( pos));
                cellsStyleBean.setFontSize(FontSizeManager.printFontSize(getFontSizeIndex(pos)));
                cellsStyleBean.setFontBlod(getFontBold( pos));
                cellsStyleBean.setFontItalic(getFontItalic(pos));
                cellsStyleBean.setFontUnderline(getFontUnderLine(pos));
                cellsStyleBean.setFontDelete(getFontDeleteLine(pos));
                cellsStyleBean.setTextMode(getAlignMode(pos));
                cellsStyleBean.setTextRowSpace(getWordSpace(pos)); //textRowSpace=列间距
                cellsStyleBean.setTextCellSpace(getLineSpace(pos));//cellSpace= 行间距
                cellsStyleBeans.add(cellsStyleBean);
            }
        }
        return cellsStyleBeans;
    }
    public void setCellsStyle(String css, int msIndex) {// 从json设置本表格所有单元格的内容和样式
        // Reads beans in the order getCellsStyleBeans writes them and maps each list index to a
        // cell using the current cellcount: index 4 with 3 columns gives row 4/3+1 = 2 and column
        // 4%3+1 = 2. A null or empty list changes nothing, and no redraw happens here.
        List<CellsStyleBean> cellsStyleBeans= JSON.parseArray(css,CellsStyleBean.class);
        if (cellsStyleBeans!=null && cellsStyleBeans.size()>0){
            for (int i = 0; i < cellsStyleBeans.size(); i++) {
                    int y=i%cellcount;
                    int x=i/cellcount;
                    String pos = x+1 + "," + (y+1);
                    CellsStyleBean cellsStyleBean=cellsStyleBeans.get(i);
                    textInputMode.put(pos,String.valueOf(cellsStyleBean.getDatamode()));
                    contentmap.put(pos,cellsStyleBean.get_content());
                    textExcelColIndex.put(pos,String.valueOf(cellsStyleBean.getDataSourceColIndex()));
                    textExcelSourceColName.put(pos,cellsStyleBean.getDataSourceColName());
                    textFontName.put(pos, cellsStyleBean.getFamilyName());
                    // The typeface is rebuilt from the family name so textFont stays in step with
                    // textFontName.
                    textFont.put(pos, FontUtil.createTypeface(cellsStyleBean.getFamilyName()));
                    // Converts the print size back into an index, reversing printFontSize in the
                    // export.
                    int size=FontSizeManager.fontIndex(cellsStyleBean.getFontSize());
                    textsizemap.put(pos, String.valueOf(size));
                    textBmap.put(pos, String.valueOf(cellsStyleBean.getFontBlod()));
                    textImap.put(pos, String.valueOf(cellsStyleBean.getFontItalic()));
                    textUmap.put(pos, String.valueOf(cellsStyleBean.getFontUnderline()));
                    textDmap.put(pos, String.valueOf(cellsStyleBean.getFontDelete()));
                    textModemap.put(pos, String.valueOf(cellsStyleBean.getTextMode()));
                    textlinemap.put(pos,String.valueOf(cellsStyleBean.getTextRowSpace()));//textlinemap = 列间距
                    textRowmap.put(pos, String.valueOf(cellsStyleBean.getTextCellSpace()));//textRowmap= 行间距
                }
            }
        }

    @Override
    public float[] getMaxSizes() {
        //自定义表格能放的最大大小
        float[] ms = {getPixBymm(2.1474836E09F), getPixBymm(50)};

        return ms;
    }
}
