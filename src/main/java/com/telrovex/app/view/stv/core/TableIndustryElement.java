/*
 * Models a table of rowcount by cellcount cells with per-row heights and per-column widths,
 * per-cell settings in string-keyed maps, and a selection held as a token string in callarray.
 * Taps go through selecting(x, y), which maps the point to a cell through DrawtableUtil and adds
 * or removes it together with the cells DrawtableUtil links to it, then rebuilds. init, initZoom,
 * zoom and the row and column edits all end in rate, which swaps the size on a quarter turn,
 * reports every size to the listeners and calls initView. initView rescales the size lists to the
 * current bounds, paints selection, border, content and grid lines, and rotates the result into
 * tempBitmap for draw.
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
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.telrovex.app.bean.TableMergeBean;
import com.telrovex.app.module.edit.newlabel.DrawArea;
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;
import com.telrovex.app.uitls.ArrayUtls;
import com.telrovex.app.uitls.DrawtableUtil;
import com.telrovex.app.view.stv.tool.Global;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class TableIndustryElement extends IndustryElement {
    /**
     * Kept equal to the sizes of rowHeights and columWidths by the add and remove methods, which
     * hold each count between 1 and 20.
     */
    public int rowcount = 3;
    public int cellcount = 3;
    /**
     * Replaced in initParams by one hundredth of the label's shorter side.
     */
    public float strokeWidth = 0.2f;
    public ArrayMap<String, String> rowmap;
    public ArrayMap<String, String> colummap;
    public ArrayMap<String, String> contentmap;
    public ArrayMap<String, String> textRowmap;
    public ArrayMap<String, String> textlinemap;
    public ArrayMap<String, String> textsizemap;
    public ArrayMap<String, String> textModemap;
    public ArrayMap<String, String> textBmap;
    public ArrayMap<String, String> textImap;
    public ArrayMap<String, String> textUmap;
    public ArrayMap<String, String> textDmap;
    public ArrayMap<String, Typeface> textFont;
    public ArrayMap<String, String> textFontName;
    public ArrayMap<String, String> textDdStep;
    public ArrayMap<String, String> textInputMode;
    public ArrayMap<String, String> textExcelRowIndex;
    public ArrayMap<String, String> textExcelColIndex;
    public ArrayMap<String, String> textExcelSourceColName;


    //线条合并集合
    public ArrayList<TableMergeBean> mergeList;

    public StringBuilder downcallarray;
    public ZoomHChangedListener mZoomHChangedListener;
    public ZoomWChangedListener mZoomWChangedListener;
    /**
     * Sizes in pixels kept in unrotated orientation: at 90 or 270 the row heights run along the
     * displayed width.
     */
    public List<Float> rowHeights;
    public List<Float> columWidths;

    public float mRowHeight = 0;
    public float mColumWidth = 0;
    public boolean selecting = false;
    /**
     * Selected cell tokens joined together; removal deletes pieces of the form "|first,second".
     */
    public String callarray = "";
    /**
     * Copy of callarray taken before each tap changes it.
     */
    public String lastcallarray = "";
    public float textRowSpace = 0;
    public int autoBreak = 1;
    public int textMode = 0;
    public int isMunSelect=0; // 是否多选：0：单选，1：多选


    public TableIndustryElement(Context context, float w, float h, Label lb) {
        super(context, lb);
        this.Title = "表格属性";
        this.type = 5;
        this.width = w;
        this.height = h;
        initParams();
    }


    public TableIndustryElement(Context context, Label lb, float w, float h) {
        super(context, lb);
        this.Title = "表格属性";
        this.type = 5;
        this.width = w / 2;
        this.height = h / 2;
        if (width > 2 * height) {
            width = 2 * height;
        } else {
            height = width / 2;
        }
        height = Math.max(height, getMinSizes()[1]);
        width = 2 * height;
        initParams();

    }

    public void setZoomHChangedListener(ZoomHChangedListener listener) {
        this.mZoomHChangedListener = listener;
    }

    public void setZoomWChangedListener(ZoomWChangedListener listener) {
        this.mZoomWChangedListener = listener;
    }

    /**
     * Follows isselected; leaving selection mode clears every selected cell.
     */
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
    public void selecting(boolean select) {
        selecting = select;
        if(!select){
            callarray = "";
        }
    }

    public interface OnSelecting{
        void onSelecting(String call);
    }
    //选中方法回调
    OnSelecting onSelecting;
    public void setOnSelecting(OnSelecting onSelecting){
        this.onSelecting=onSelecting;
    }

    //选中单个表格元素方法
    @Override
    public void selecting(float x, float y) {

        // Taps do nothing unless selection mode is on. The membership test runs on the selection
        // from before single-select mode clears it, so tapping a selected cell takes the removal
        // branch.
        if (selecting) {
            String callcontext = callcontext(x, y);
            lastcallarray = callarray;
            if (callarray.indexOf(callcontext) == -1) {
                if(isMunSelect==0){
                    //单选,先把其他的选中状态去掉
                    callarray="";
                }
                // Each call in mode 1 returns more tokens to append, each append feeding the next
                // call, until it returns an empty string; the same call is evaluated twice per
                // pass.
                while (DrawtableUtil.getmergecall(this.callarray, callcontext, this.rowmap, this.colummap, 1).length() > 0) {
                    callcontext = DrawtableUtil.getmergecall(this.callarray, callcontext, this.rowmap, this.colummap, 1);
                    this.callarray += callcontext;
                }
                if(onSelecting!=null){
                    onSelecting.onSelecting(callarray);
                }
                LogUtils.i("选中单个表格元素111",callarray);

            } else {
                if(isMunSelect==0){
                    //单选,先把其他的选中状态去掉
                    callarray="";
                }
                while (DrawtableUtil.getmergecall(this.callarray, callcontext, this.rowmap, this.colummap, 2).length() > 0) {
                    callcontext = DrawtableUtil.getmergecall(this.callarray, callcontext, this.rowmap, this.colummap, 2);
                    // Each returned chunk is split on "|"; each piece longer than two characters
                    // is rebuilt from its first two comma fields as "|a,b" and deleted from
                    // callarray.
                    if(callcontext!=null&&callcontext!="") {
                        String[] oldcall = callcontext.split("\\|");
                        for (int i = 0; i < oldcall.length; i++) {
                            if (oldcall[i].length() > 2) {
                                String[] call1 = oldcall[i].split(",");
                                if (call1.length >= 2) {
                                    String call = "|" + call1[0] + "," + call1[1];
                                    this.callarray = this.callarray.replace(call, "");
                                }
                            }
                        }
                        LogUtils.i("选中单个表格元素222",callarray);

                    }
                }
                if(onSelecting!=null){
                    onSelecting.onSelecting(callarray);
                }
            }
            // Rebuilds the bitmap so the new selection is painted; in single-select mode selection
            // then switches off until re-armed.
            init();
            //不允许多选的情况 选完以后设置为不允许多选
            if(isMunSelect==0){
                selecting = false;
            }
        }
    }

    //添加元素内 选中效果
    public String callcontext(float x, float y) {
        // Resolves the point to a cell token from the position, both size lists and the rotation.
        return DrawtableUtil.callcontext(x, y, this.top, this.left, this.rowcount, this.rowHeights, this.cellcount, this.columWidths, this.rate);
    }

    /**
     * Resets every map and the selection, then splits the size evenly; e.g. 200x100 with 3x3 gives
     * rows of about 33.3 and columns of about 66.7. The stroke and font index are then derived
     * from the label and the cell size.
     */
    private void initParams() {
        callarray = "";
        rowmap = new ArrayMap<>();
        colummap = new ArrayMap<>();
        contentmap = new ArrayMap<>();
        textRowmap = new ArrayMap<>();
        textlinemap = new ArrayMap<>();
        textsizemap = new ArrayMap<>();
        textModemap = new ArrayMap<>();
        textBmap = new ArrayMap<>();
        textImap = new ArrayMap<>();
        textUmap = new ArrayMap<>();
        textDmap = new ArrayMap<>();
        textFont = new ArrayMap<>();
        textFontName = new ArrayMap<>();
        textDdStep = new ArrayMap<>();
        textInputMode = new ArrayMap<>();
        textExcelRowIndex = new ArrayMap<>();
        textExcelColIndex = new ArrayMap<>();
        textExcelSourceColName = new ArrayMap<>();

        mergeList=new ArrayList<>();
        downcallarray=new StringBuilder();

        rowHeights = new ArrayList<>();
        columWidths = new ArrayList<>();

        mRowHeight = this.height / rowcount;
        mColumWidth = this.width / cellcount;

        for (int i = 0; i < rowcount; i++) {
            rowHeights.add(mRowHeight);
        }

        for (int i = 0; i < cellcount; i++) {
            columWidths.add(mColumWidth);
        }
        if (lb.Width > lb.Height) {
            strokeWidth = lb.Height / 100;
        } else {
            strokeWidth = lb.Width / 100;
        }

        // Cell size is divided by the label scale and 8 before choosing a font.
        fontIndex = getFontIndex(2, mColumWidth / lb.scale / 8, mRowHeight / lb.scale / 8);

        setFontSize();


    }

    /**
     * The target is 80% of the shorter cell side, searched among Global.fontSize entries tripled;
     * e.g. a 10x20 cell targets 8.
     */
    int getFontIndex(int index, float mCellWidth, float mCellHeight) {  //根据单元格尺寸获取字号
        int fontindex = -1;
        float fontSize = mCellWidth > mCellHeight ? mCellHeight * 0.8f : mCellWidth * 0.8f;
        float[] fontbase = new float[Global.fontSize.length];
        for (int i = 0; i < fontbase.length; i++) {
            fontbase[i] = Global.fontSize[i] * 3;
        }
        fontindex = ArrayUtls.find(fontbase, 0, fontbase.length - 1, fontSize);
        return fontindex;
    }

    /**
     * Changes the count one row at a time; each step rebuilds and refreshes the label view, and
     * the 1 to 20 limits stop the loop's effect early.
     */
    public void setRow(int count) {//设置行数
        int current = this.rowcount;
        if (current > count) {
            for (; current > count; current--) removeRow();
        } else if (current < count) {
            for (; count > current; count--) addRow();
        }
    }

    /**
     * The new row copies the last row's height and the table grows by it, so existing rows keep
     * their size.
     */
    public void addRow() {
        if (rowcount + 1 <= 20) {
            mRowHeight = rowHeights.get(this.rowcount - 1);
            rowHeights.add(mRowHeight);
            height += mRowHeight;
            rowcount++;
            init();
            DrawArea.labelView.invalidate();
            DrawArea.labelView.refreshImage();
        }
    }

    /**
     * Drops the last row and shrinks the table by its height; the last remaining row is never
     * removed.
     */
    public void removeRow() {
        if (rowcount - 1 > 0) {
            height -= rowHeights.get(this.rowcount - 1);
            rowcount--;
            rowHeights.remove(rowcount);

            init();
            DrawArea.labelView.invalidate();
            DrawArea.labelView.refreshImage();
        }
    }

    /**
     * Same stepping as setRow, for columns.
     */
    public void setColum(int count) {
        int current = this.cellcount;
        if (current > count) {
            for (; current > count; current--) removeColum();
        } else if (current < count) {
            for (; count > current; count--) {
                addColum();
            }
        }
    }

    public void removeColum() {
        if (cellcount - 1 > 0) {
            width -= columWidths.get(this.cellcount - 1);
            cellcount--;
            columWidths.remove(cellcount);
            init();
            DrawArea.labelView.invalidate();
            DrawArea.labelView.refreshImage();
        }
    }

    public void addColum() {
        if (cellcount + 1 <= 20) {
            mColumWidth = columWidths.get(this.cellcount - 1);
            columWidths.add(mColumWidth);
            width += this.mColumWidth;
            cellcount++;
            init();
            DrawArea.labelView.invalidate();
            DrawArea.labelView.refreshImage();
        }
    }

    //属性设置界面  设置行高
    public void setRowHeight(int index, float f, RowHColumWChangedListener listener) {
        // An index out of range changes nothing but still rebuilds. initView then rescales all
        // rows to the current height, so the value is relative; e.g. rows 30, 30, 30 in height 90
        // with row 0 set to 90 give 54, 18, 18, assuming the scale*8 minimum stays below them.
        for (int i = 0; i < rowHeights.size(); i++) {
            if (i == index) {
                rowHeights.set(i, f);
                if (listener != null) {
                    listener.rowHChanged(rowHeights.get(i));
                }
            }
        }
        initZoom();
        DrawArea.labelView.invalidate();
        DrawArea.labelView.refreshImage();
    }

    //属性设置界面  设置列宽
    public void setColumWidth(int index, float f, RowHColumWChangedListener listener) {
        // Same as setRowHeight for columns, rescaled to the current width.
        for (int i = 0; i < columWidths.size(); i++) {
            if (i == index) {
                columWidths.set(i, f);
                if (listener != null) {
                    listener.columWChanged(columWidths.get(i));
                }
            }
        }

        initZoom();

        DrawArea.labelView.invalidate();
        DrawArea.labelView.refreshImage();
    }

    @Override
    public void setFontSize() {
        // The absolute value keeps a negative fontIndex pointing at a table entry.
        fontSize = Global.fontSize[Math.abs(this.fontIndex)] * 8 * this.lb.scale;
    }

    @Override
    public void init() {   //初始化元素
        // Passing the current angle skips any size swap and only reports sizes and redraws.
        super.init();
        rate(rate);
    }

    /**
     * Rebuilds without the superclass init.
     */
    public void initZoom() {
        rate(rate);
    }

    /**
     * Rescales the list that spans the displayed width (columns, or rows at 90 or 270)
     * proportionally to width, each at least scale*8, then sets width to their sum, which can
     * exceed the old width once minimums apply. The total floors at 1 to avoid dividing by zero.
     */
    private void refreshColumnWidth(){
        float minLength = this.scale * 8;

        List<Float> temp = columWidths;
        if (this.rate == 90 || this.rate == 270) {
            temp = rowHeights;
        }

        float totalLength = 0;
        for (int i = 0; i < temp.size(); i++) {
            totalLength += temp.get(i);
        }

        totalLength = Math.max(totalLength, 1);

        float tempw = 0;
        for (int i = 0; i < temp.size(); i++) {
            Float lenI = temp.get(i);
            Float len = lenI / totalLength * this.width; //重新计算宽度
            len = len < minLength ? minLength : len;

            temp.set(i, len);
            if (this.rate == 90 || this.rate == 270) {
                if (mZoomHChangedListener != null) {
                    mZoomHChangedListener.zoomRowH(i, len);
                }
            } else {
                if (mZoomWChangedListener != null) {
                    mZoomWChangedListener.zoomColumW(i, len);
                }
            }

            tempw += len;
        }

        this.width = tempw;
    }

    /**
     * Mirror of refreshColumnWidth for the displayed height.
     */
    private void refreshRowHeight(){
        float minLength = scale * 8;

        List<Float> temp = rowHeights;
        if (this.rate == 90 || this.rate == 270) {
            temp = columWidths;
        }

        float totalLength = 0;
        for (int i = 0; i < temp.size(); i++) {
            totalLength += temp.get(i);
        }

        totalLength = Math.max(totalLength, 1);

        float tempH = 0;
        for (int i = 0; i < temp.size(); i++) {

            Float len = temp.get(i) / totalLength * height; //重新计算高度
            len = len < minLength ? minLength : len;

            temp.set(i, len);
            if (this.rate == 90 || this.rate == 270) {
                if (mZoomWChangedListener != null) {
                    mZoomWChangedListener.zoomColumW(i, len);
                }
            } else {
                if (mZoomHChangedListener != null) {
                    mZoomHChangedListener.zoomRowH(i, len);
                }
            }

            tempH += len;
        }

        height = tempH;
    }

    private void initView() {
        // Sizes are settled first so the bitmap is allocated at the final width and height.
        refreshColumnWidth();
        refreshRowHeight();

        float w1 = this.width;
        float h1 = this.height;

        // The grid is drawn unrotated, so a quarter-turned size is swapped back; each side is at
        // least 1 pixel.
        if (this.rate == 90 || this.rate == 270) {
            w1 = this.height;
            h1 = this.width;
        }

        w1 = Math.max(w1, 1);
        h1 = Math.max(h1, 1);

        Bitmap bitmap = Bitmap.createBitmap((int)w1, (int)h1, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint rowpaint = new Paint();
        rowpaint.setAntiAlias(true);

        // A hidden table ignores scale; the width is rounded and made even, e.g. 0.3*8 = 2.4 gives
        // 2.
        float mStrokeWidth = strokeWidth * 8 * this.scale;//线宽
        if (!isShow) {
            mStrokeWidth = strokeWidth * 8;
        }
        mStrokeWidth = (float) Math.rint(mStrokeWidth);

        if (mStrokeWidth % 2 != 0) {
            mStrokeWidth += 1;
        }

        rowpaint.setStrokeWidth(mStrokeWidth);//边框线条粗细

        // The selection is painted first so the border, content and grid lines draw over it.
        DrawtableUtil.drawselectcall(this.callarray, columWidths, rowHeights, rowpaint, canvas);

        rowpaint.setColor(Color.BLACK);
        rowpaint.setStyle(Paint.Style.STROKE);

        float offset = mStrokeWidth / 2;

        // Far edges are floored so the border stays within the bitmap.
        RectF rectF = new RectF(offset, offset, (float) Math.floor(w1 - offset), (float) Math.floor(h1 - offset));
        canvas.drawRect(rectF, rowpaint);

        DrawtableUtil.drawcontent(this, this.rowcount, this.cellcount, this.contentmap, this.textModemap, rowHeights, columWidths, canvas, this.lb);

        DrawtableUtil.drawrow(this.rowcount, this.rowmap, rowHeights, cellcount, canvas, columWidths, rowpaint);

        DrawtableUtil.drawcolum(this.cellcount, this.colummap, this.columWidths, this.rowcount, canvas, this.rowHeights, rowpaint);

        Matrix matrix = new Matrix();//  矩阵旋转参数
        matrix.setRotate(this.rate, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // The rotated copy becomes the image that draw stretches into the bounds.
        Bitmap temp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);//生成一张新的图
        this.tempBitmap = temp;
    }

    @Override
    public void rate(int rate) {//旋转
        // The 270 to 0 step counts as a quarter turn; only an exact difference of 90 swaps the
        // size here, around the same centre.
        int delta = Math.abs(rate - this.rate);
        if (rate == 0 && this.rate == 270) {
            delta = 90;
        }
        if (delta == 90) {//旋转角度更新列宽行高
            PointF center = new PointF(left + width / 2, top + height / 2);
            float temp = this.width;
            this.width = this.height;
            this.height = temp;
            left = center.x - width / 2;
            top = center.y - height / 2;
        }
        this.rate = rate;

        // Listeners get every stored size before initView rescales them and reports again.
        if (mZoomHChangedListener != null) {
            for (int i = 0; i < rowHeights.size(); i++) {
                this.mZoomHChangedListener.zoomRowH(i, this.rowHeights.get(i));
            }
        }

        if (mZoomWChangedListener != null) {
            for (int i = 0; i < columWidths.size(); i++) {
                this.mZoomWChangedListener.zoomColumW(i, this.columWidths.get(i));
            }
        }

        initView();
    }

    @Override
    public void zoom(float left, float top, float width, float height) {

        // The superclass sets the new bounds; initZoom then rescales the size lists to them.
        super.zoom(left, top, width, height);

        initZoom();
    }

    @Override
    public void draw(Canvas canvas, boolean isMove) { //  画个框
        // tempBitmap exists only after init or rate has run.
        Rect sourceRect = new Rect(0, 0, tempBitmap.getWidth(), tempBitmap.getHeight());//  原图src
        canvas.drawBitmap(tempBitmap, sourceRect, new RectF(left, top, left + width, top + height), null);
        super.draw(canvas, isMove);
    }

    public interface ZoomHChangedListener {
        void zoomRowH(int index, float value);
    }

    public interface ZoomWChangedListener {
        void zoomColumW(int index, float value);
    }


    public interface RowHColumWChangedListener {
        void rowHChanged(Float valueRatio);

        void columWChanged(Float f);
    }


    /**
     * Converts each row height to millimetres and joins them with commas; no rows give an empty
     * string.
     */
    public String getRowHeightMMList(float defaultScale) {//获取行高毫米集合
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < rowHeights.size(); i++) {
            result.append(LabelViewConfig.getMM(rowHeights.get(i), defaultScale));
            if (i != rowHeights.size() - 1) result.append(",");
        }
        return result.toString();
    }

    /**
     * Accepts a bare comma list, bracketing it for JSON parsing, e.g. "5,7.5" becomes "[5,7.5]",
     * and converts each value to pixels. Null or empty input returns null.
     */
    public List<Float> getRowHeights(String RowHeightMM, float defaultScale) {
        if (TextUtils.isEmpty(RowHeightMM)) return null;
        if (RowHeightMM != null && !RowHeightMM.startsWith("[")) {
            RowHeightMM = "[" + RowHeightMM + "]";
        }

        List<Float> rs = new ArrayList<>();
        List<Float> px = JSON.parseArray(RowHeightMM, Float.class);
        for (Float f : px) {
            f = LabelViewConfig.getPx(f, defaultScale);
            rs.add(f);
        }
        return rs;
    }

    /**
     * Column counterpart of getRowHeightMMList.
     */
    public String getColumWidthMMList(float defaultScale) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < columWidths.size(); i++) {
            result.append(LabelViewConfig.getMM(columWidths.get(i), defaultScale));
            if (i != columWidths.size() - 1) result.append(",");
        }

        return result.toString();
    }
}
