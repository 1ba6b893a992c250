/*
 * Turns taps on a table label into cell selections, records which cells are merged, and draws the
 * table's borders, selection fill and cell text on a Canvas. All state is on the TableTubeElement
 * passed in: callarray holds the selected cells, rowmap and colummap hold join markers between
 * neighbouring cells, and mergeList holds merge rectangles. mergetable marks adjacent selected
 * cells, stores their bounding rectangle and fills it via mergerectangle; splittable removes those
 * markers and rectangles. Drawing reads the same markers: drawrow and drawcolum skip joined border
 * segments, and drawcontent sizes each cell's span with gettableW and gettableH before wrapping
 * text through gettext_rows and drawtext.
 */
package com.telrovex.app.module.tubeprinter.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.telrovex.app.R;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.bean.TableMergeBean;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.constant.FontSizeManager;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.element.TableTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Cells are addressed by 1-based row and column and written as tokens like "|(2,3)"; a selection
 * is these tokens concatenated, e.g. "|(2,3)|(2,4)". rowmap maps a row number to tokens like
 * "|(3)", meaning the cell in that row and column 3 is joined to the cell below it; colummap maps
 * a column number to row tokens, meaning that cell is joined to the one on its right. Because
 * lookups include both brackets, "(1)" does not match inside "(11)".
 */
public class TubeTableDrawUtil {

    /**
     * Log tag used by the sort traces in mergetable and by mergerectangle.
     */
    private static final String TAG = "TubeTableDrawUtil";


    /**
     * description:表格点击
     */
    public static void tablecall(TableTubeElement mElement, float x, float y, TubePrinterLabelEditActivity mContext) {


        // Handles a tap at (x, y). The tapped cell token comes from the element's callcontext;
        // callarray is the current selection and lastcallarray a second stored selection in the
        // same format. Depending on isMunSelect and on which selection holds the tapped cell, the
        // tap either picks that cell and expands it across merged neighbours, swaps the two stored
        // selections, moves downcallarray, or is handed to selecting.
        String currentcallarray = mElement.callarray;
        String dancallarray = mElement.lastcallarray;
        if (mElement.isMunSelect == 0) {
            // With either stored selection empty, a cell found in neither goes to selecting; a
            // cell found in either is picked and expanded.
            if (currentcallarray.equals("") || dancallarray.equals("")) {
                if ((currentcallarray.indexOf(mElement.callcontext(x, y)) == -1 && dancallarray.indexOf(mElement.callcontext(x, y)) == -1)) {
                    mElement.selecting(x, y);
                } else {//选中单个表格,根据选中的表格进行合并单元格(选中了单个表格)
                    // Picking a cell drops the secondary selection and resets downcallarray so it
                    // holds only the tapped cell token.
                    mElement.lastcallarray = "";
                    String selectcell = mElement.callcontext(x, y);
                    mElement.downcallarray.delete(0, mElement.downcallarray.length());//清除掉之前的点击(选中单个表格元素)
                    mElement.downcallarray.append(selectcell);
                    // Flood across merged cells: getmergecall in mode 1 returns the joined
                    // neighbours of selectcell that are not yet selected (plus selectcell itself
                    // when it is not yet in the selection), so each pass appends a new frontier
                    // and the loop ends once no unselected neighbour is left. Example: empty
                    // selection, tap (2,2), rowmap {"2":"|(2)"}; pass one returns "|(2,2)|(3,2)",
                    // pass two finds both already present and returns an empty string.
                    while (getmergecall(currentcallarray, selectcell, mElement.rowmap, mElement.colummap, 1).length() > 0) {
                        String mergecallcontext = getmergecall(currentcallarray, selectcell, mElement.rowmap, mElement.colummap, 1);
                        currentcallarray = currentcallarray + mergecallcontext;
                        selectcell = mergecallcontext;
                    }
                    // After the expanded selection is stored, init runs on the element and a
                    // programmatic click on the attribute panel's content view triggers its
                    // refresh.
                    mElement.callarray = currentcallarray;
                    mElement.init();
                    mContext.tableAttrYY.excelOption.binding.tvContent.callOnClick();//刷新数据
                }
            } else {
                // Both selections non-empty: only a cell already in callarray is picked and
                // expanded, by the same steps as the branch above; any other tap goes to
                // selecting.
                if (currentcallarray.indexOf(mElement.callcontext(x, y)) != -1) {//选中单个表格,根据选中的表格进行合并单元格(选中了单个表格)
                    mElement.lastcallarray = "";
                    String selectcell = mElement.callcontext(x, y);
                    mElement.downcallarray.delete(0, mElement.downcallarray.length());//清除掉之前的点击(选中单个表格元素)
                    mElement.downcallarray.append(selectcell);
                    while (getmergecall(currentcallarray, selectcell, mElement.rowmap, mElement.colummap, 1).length() > 0) {
                        String mergecallcontext = getmergecall(currentcallarray, selectcell, mElement.rowmap, mElement.colummap, 1);
                        currentcallarray = currentcallarray + mergecallcontext;
                        selectcell = mergecallcontext;
                    }
                    mElement.callarray = currentcallarray;
                    mElement.init();
                    mContext.tableAttrYY.excelOption.binding.tvContent.callOnClick();//刷新数据
                } else {
                    mElement.selecting(x, y);
                }
            }
        }
        else {
            // isMunSelect is non-zero. When callarray is longer than lastcallarray, the cells
            // callarray holds beyond lastcallarray (found by deleting lastcallarray's text from
            // it) can be tapped to move downcallarray without changing either selection.
            if (currentcallarray.length() > dancallarray.length()) {

                String callarrystr = mElement.callcontext(x, y);//选中单个元素内容坐标

                // Example: lastcallarray "|(1,1)", callarray "|(1,1)|(1,2)": the remainder is
                // "|(1,2)", so only a tap on (1,2) moves downcallarray; any other tap goes to
                // selecting.
                if (currentcallarray.replace(dancallarray, "").indexOf(callarrystr) != -1) {

                    mElement.downcallarray.delete(0, mElement.downcallarray.length());//清除掉之前的点击(选中单个表格元素)
                    mElement.downcallarray.append(callarrystr);
                    mContext.tableAttrYY.excelOption.binding.tvContent.callOnClick();//刷新数据

                } else {
                    mElement.selecting(x, y);
                }
            } else {
                // Otherwise the tapped cell is looked up among the cells of lastcallarray that
                // callarray does not hold: each callarray token is cut from a copy of
                // lastcallarray, with the "|" that split removed put back in front.
                String currentcallarrydane[] = currentcallarray.split("\\|");
                StringBuffer stringBuffer = new StringBuffer(dancallarray);
                for (int i = 0; i < currentcallarrydane.length; i++) {
                    if (currentcallarrydane[i].length() > 2) {
                        // Parts of two characters or fewer, such as the empty part before the
                        // leading "|", are skipped.
                        stringBuffer = new StringBuffer(stringBuffer.toString().replace("|" + currentcallarrydane[i], ""));
                    }
                }

                String dancallarrystr = mElement.callcontext(x, y);
                // A tap on one of those remaining cells swaps the two selections: callarray takes
                // lastcallarray's cells, the old callarray is kept in lastcallarray, then the
                // element is re-initialised and the panel refreshed.
                if (stringBuffer.toString().indexOf(dancallarrystr) != -1) {

                    mElement.downcallarray.delete(0, mElement.downcallarray.length());//清除掉之前的点击(选中单个表格元素)
                    mElement.downcallarray.append(dancallarrystr);

                    mElement.lastcallarray = currentcallarray;
                    mElement.callarray = dancallarray;
                    mElement.init();
                    mContext.tableAttrYY.excelOption.binding.tvContent.callOnClick();//刷新数据

                } else {
                    mElement.selecting(x, y);
                }
            }
        }
    }

    /**
     * description:数据格式转化
     */
    public static void dataFormatConversion(TableTubeElement mElement, String str) {
        // Marks every pair of adjacent cells in the given selection string as joined, by the same
        // rules as the first half of mergetable but without storing a merge rectangle or filling
        // gaps. Cells are compared pairwise, so only neighbours that are both in the string get
        // linked; two selected cells with a gap between them leave the maps unchanged.
        String callarryst[] = str.split("\\|");
        /*---------------------------先进行数据计算-----------------------------*/
        if (callarryst != null && callarryst.length > 1) {
            for (int k = 0; k < callarryst.length; k++) {
                if (callarryst[k].length() > 2) {
                    callarryst[k] = callarryst[k].replace("(", "");
                    callarryst[k] = callarryst[k].replace(")", "");
                    // Brackets are stripped in place, so later passes of the inner loop see "2,3"
                    // instead of "(2,3)"; the replace calls then change nothing and the length
                    // test still passes.
                    String xy[] = callarryst[k].split(",");
                    for (int z = 0; z < callarryst.length; z++) {
                        if (k != z && callarryst[z].length() > 2) {
                            callarryst[z] = callarryst[z].replace("(", "");
                            callarryst[z] = callarryst[z].replace(")", "");
                            String zxy[] = callarryst[z].split(",");
                            // Same row: if the columns differ by exactly one, the row is recorded
                            // in colummap under the smaller column. Example: (2,3) and (2,4) add
                            // "|(2)" to colummap["3"], whichever of the two is met first.
                            if (zxy[0].equals(xy[0])) {//如果是同一行中的改变列的值
                                if (Math.abs(Integer.valueOf(zxy[1]) - Integer.valueOf(xy[1])) == 1) {//需要 进行合并表格了(列合并单元格)
                                    if (Integer.valueOf(zxy[1]) > Integer.valueOf(xy[1])) {//改变当前列
                                        String content = mElement.colummap.get(xy[1]);
                                        boolean isadd = true;
                                        // The existing list is scanned first because each pair is
                                        // met twice, once as (k,z) and once as (z,k); the scan
                                        // makes the row token appear only once.
                                        if (content != null && content.length() > 0) {
                                            String contents[] = content.split("\\|");
                                            for (String string : contents) {
                                                if (isadd && string.replace("(", "").replace(")", "").equals(xy[0])) {
                                                    isadd = false;
                                                }
                                            }
                                        }
                                        if (isadd) {//添加本行
                                            // A missing key starts a new list; an existing value,
                                            // even an empty one, is extended.
                                            if (content != null) {
                                                mElement.colummap.put(xy[1], content + "|(" + xy[0] + ")");
                                            } else {
                                                mElement.colummap.put(xy[1], "|(" + xy[0] + ")");
                                            }
                                        }
                                    } else {//改变另一列的内容
                                        String content = mElement.colummap.get(zxy[1]);
                                        boolean isadd = true;
                                        if (content != null && content.length() > 0) {
                                            String contents[] = content.split("\\|");
                                            for (String string : contents) {
                                                if (isadd && string.replace("(", "").replace(")", "").equals(xy[0])) {
                                                    isadd = false;
                                                }
                                            }
                                        }
                                        if (isadd) {//添加本行
                                            if (content != null) {
                                                mElement.colummap.put(zxy[1], content + "|(" + xy[0] + ")");
                                            } else {
                                                mElement.colummap.put(zxy[1], "|(" + xy[0] + ")");
                                            }
                                        }
                                    }
                                }
                            } else if (zxy[1].equals(xy[1])) {//如果是同一列

                                // Same column: rows exactly one apart record the column in rowmap
                                // under the smaller row, e.g. (2,3) and (3,3) add "|(3)" to
                                // rowmap["2"].
                                if (Math.abs(Integer.valueOf(zxy[0]) - Integer.valueOf(xy[0])) == 1) {//需要 进行合并表格了(行合并单元格)
                                    if (Integer.valueOf(zxy[0]) > Integer.valueOf(xy[0])) {//改变当前行
                                        String content = mElement.rowmap.get(xy[0]);
                                        boolean isadd = true;
                                        if (content != null && content.length() > 0) {
                                            String contents[] = content.split("\\|");
                                            for (String string : contents) {
                                                if (isadd && string.replace("(", "").replace(")", "").equals(xy[1])) {
                                                    isadd = false;
                                                }
                                            }
                                        }
                                        if (isadd) {//添加本列
                                            if (content != null) {
                                                mElement.rowmap.put(xy[0], content + "|(" + xy[1] + ")");
                                            } else {
                                                mElement.rowmap.put(xy[0], "|(" + xy[1] + ")");
                                            }
                                        }
                                    } else {//改变另一行
                                        String content = mElement.rowmap.get(zxy[0]);
                                        boolean isadd = true;
                                        if (content != null && content.length() > 0) {
                                            String contents[] = content.split("\\|");
                                            for (String string : contents) {
                                                if (isadd && string.replace("(", "").replace(")", "").equals(xy[1])) {
                                                    isadd = false;
                                                }
                                            }
                                        }
                                        if (isadd) {//添加本列
                                            if (content != null) {
                                                mElement.rowmap.put(zxy[0], content + "|(" + xy[1] + ")");
                                            } else {
                                                mElement.rowmap.put(zxy[0], "|(" + xy[1] + ")");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /*---------------------------合并表格-----------------------------*/
    public static void mergetable(TubeElement ele) {
        // Merges the cells in the element's callarray. It first links adjacent selected pairs
        // exactly as dataFormatConversion does, collecting each row and column number on the way,
        // then stores the bounding rectangle in mergeList and has mergerectangle join every cell
        // inside that rectangle and add it to the selection. ele must be a TableTubeElement or the
        // cast throws.
        TableTubeElement mElement = (TableTubeElement) ele;
        String callarryst[] = mElement.callarray.split("\\|");    /*---------------------------先进行数据计算-----------------------------*/
        if (callarryst != null && callarryst.length > 1) {
            ArrayList<String> rowlistmer = new ArrayList<>();//获取行的集合  为了合并表格数据
            ArrayList<String> columlistmer = new ArrayList<>();//获取列的集合
            for (int k = 0; k < callarryst.length; k++) {
                // Row and column numbers are recorded once per selected cell, so the lists may
                // hold repeats; only their extremes are used afterwards.
                if (callarryst[k].length() > 2) {
                    callarryst[k] = callarryst[k].replace("(", "");
                    callarryst[k] = callarryst[k].replace(")", "");
                    String xy[] = callarryst[k].split(",");
                    rowlistmer.add(xy[0]);
                    columlistmer.add(xy[1]);
                    for (int z = 0; z < callarryst.length; z++) {
                        if (k != z && callarryst[z].length() > 2) {
                            callarryst[z] = callarryst[z].replace("(", "");
                            callarryst[z] = callarryst[z].replace(")", "");
                            String zxy[] = callarryst[z].split(",");
                            if (zxy[0].equals(xy[0])) {//如果是同一行中的改变列的值
                                if (Math.abs(Integer.valueOf(zxy[1]) - Integer.valueOf(xy[1])) == 1) {//需要 进行合并表格了(列合并单元格)
                                    if (Integer.valueOf(zxy[1]) > Integer.valueOf(xy[1])) {//改变当前列
                                        String content = mElement.colummap.get(xy[1]);
                                        boolean isadd = true;
                                        if (content != null && content.length() > 0) {
                                            String contents[] = content.split("\\|");
                                            for (String string : contents) {
                                                if (isadd && string.replace("(", "").replace(")", "").equals(xy[0])) {
                                                    isadd = false;
                                                }
                                            }
                                        }
                                        if (isadd) {//添加本行
                                            if (content != null) {
                                                mElement.colummap.put(xy[1], content + "|(" + xy[0] + ")");
                                            } else {
                                                mElement.colummap.put(xy[1], "|(" + xy[0] + ")");
                                            }
                                        }
                                    } else {//改变另一列的内容
                                        String content = mElement.colummap.get(zxy[1]);
                                        boolean isadd = true;
                                        if (content != null && content.length() > 0) {
                                            String contents[] = content.split("\\|");
                                            for (String string : contents) {
                                                if (isadd && string.replace("(", "").replace(")", "").equals(xy[0])) {
                                                    isadd = false;
                                                }
                                            }
                                        }
                                        if (isadd) {//添加本行
                                            if (content != null) {
                                                mElement.colummap.put(zxy[1], content + "|(" + xy[0] + ")");
                                            } else {
                                                mElement.colummap.put(zxy[1], "|(" + xy[0] + ")");
                                            }
                                        }
                                    }
                                }
                            } else if (zxy[1].equals(xy[1])) {//如果是同一列

                                if (Math.abs(Integer.valueOf(zxy[0]) - Integer.valueOf(xy[0])) == 1) {//需要 进行合并表格了(行合并单元格)
                                    if (Integer.valueOf(zxy[0]) > Integer.valueOf(xy[0])) {//改变当前行
                                        String content = mElement.rowmap.get(xy[0]);
                                        boolean isadd = true;
                                        if (content != null && content.length() > 0) {
                                            String contents[] = content.split("\\|");
                                            for (String string : contents) {
                                                if (isadd && string.replace("(", "").replace(")", "").equals(xy[1])) {
                                                    isadd = false;
                                                }
                                            }
                                        }
                                        if (isadd) {//添加本列
                                            if (content != null) {
                                                mElement.rowmap.put(xy[0], content + "|(" + xy[1] + ")");
                                            } else {
                                                mElement.rowmap.put(xy[0], "|(" + xy[1] + ")");
                                            }
                                        }
                                    } else {//改变另一行
                                        String content = mElement.rowmap.get(zxy[0]);
                                        boolean isadd = true;
                                        if (content != null && content.length() > 0) {
                                            String contents[] = content.split("\\|");
                                            for (String string : contents) {
                                                if (isadd && string.replace("(", "").replace(")", "").equals(xy[1])) {
                                                    isadd = false;
                                                }
                                            }
                                        }
                                        if (isadd) {//添加本列
                                            if (content != null) {
                                                mElement.rowmap.put(zxy[0], content + "|(" + xy[1] + ")");
                                            } else {
                                                mElement.rowmap.put(zxy[0], "|(" + xy[1] + ")");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            //行号从大到小排序
            for (int i = 0; i < rowlistmer.size(); i++) {
                for (int j = i + 1; j < rowlistmer.size(); j++) {
                    // Each outer pass moves the largest remaining value to position i, so the list
                    // ends up descending: index 0 holds the largest row and the last index the
                    // smallest. Empty entries are not compared.
                    if (!TextUtils.isEmpty(rowlistmer.get(i)) && !TextUtils.isEmpty(rowlistmer.get(j)) && Integer.valueOf(rowlistmer.get(i)) < Integer.valueOf(rowlistmer.get(j))) {
                        String s = rowlistmer.get(j);
                        rowlistmer.set(j, rowlistmer.get(i));
                        rowlistmer.set(i, s);
                        LogUtils.i(TAG, "xxxxxxxxxxxxxxxx" + i + "--" + j);
                    }
                }
            }

            //列号从大到小排序
            for (int i = 0; i < columlistmer.size(); i++) {
                for (int j = i + 1; j < columlistmer.size(); j++) {
                    // Same descending order for the column numbers.
                    if (!TextUtils.isEmpty(columlistmer.get(i)) && !TextUtils.isEmpty(columlistmer.get(j)) && Integer.valueOf(columlistmer.get(i)) < Integer.valueOf(columlistmer.get(j))) {
                        String s = columlistmer.get(j);
                        columlistmer.set(j, columlistmer.get(i));
                        columlistmer.set(i, s);
                        LogUtils.i(TAG, "yyyyyyyyyyyyyyy" + i + "--" + j);
                    }
                }
            }


            // The extremes become zero-based indices, so rows 2 to 4 give maxrow 3 and minrow 1; a
            // coordinate of 0 would give -1, which is clamped to 0.
            int maxrow = Integer.valueOf(rowlistmer.get(0)) - 1;
            int minrow = Integer.valueOf(rowlistmer.get(rowlistmer.size() - 1)) - 1;

            int maxlist = Integer.valueOf(columlistmer.get(0)) - 1;
            int minlist = Integer.valueOf(columlistmer.get(columlistmer.size() - 1)) - 1;


            // The rectangle is passed in the order max row, min row, max column, min column;
            // currentSelectAllMerged and splittable compare rows against getxMin/getxMax and
            // columns against getyMin/getyMax.
            mElement.mergeList.add(new TableMergeBean(maxrow < 0 ? 0 : maxrow, minrow < 0 ? 0 : minrow, maxlist < 0 ? 0 : maxlist, minlist < 0 ? 0 : minlist));
            /*------------------------添加合并表格信息-------------------------*/
            mergerectangle(mElement);
        }
    }
    /*---------------------------合并表格-----------------------------*/


    /*---------------------------判断当前选中的表格是否都已合并-----------------------------*/
    public static boolean currentSelectAllMerged(TableTubeElement mElement) {
        // Returns true only if each selected cell lies inside at least one rectangle in mergeList;
        // a selection with no cell tokens returns true. Coordinates are made zero-based before
        // comparing, matching how mergetable stores them.
        String[] callStringArr = mElement.callarray.split("\\|");//进行分割获取坐标
        for (int k = 0; k < callStringArr.length; k++) {
            if (callStringArr[k].length() > 2) {
                callStringArr[k] = callStringArr[k].replace("(", "");
                callStringArr[k] = callStringArr[k].replace(")", "");
                String xy[] = callStringArr[k].split(",");

                boolean isSelect = false;
                for (int i = 0; i < mElement.mergeList.size(); i++) {
                    TableMergeBean tableMerge = mElement.mergeList.get(i);
                    // Inside test: row minus one within [xMin, xMax] and column minus one within
                    // [yMin, yMax], bounds included. Example: with xMin 1, xMax 2, yMin 1, yMax 3,
                    // cell (3,4) tests 2 and 3 and is inside; cell (4,4) tests 3, which is above
                    // xMax.
                    if (!(Integer.valueOf(xy[0]) - 1 < tableMerge.getxMin() || Integer.valueOf(xy[0]) - 1 > tableMerge.getxMax() || Integer.valueOf(xy[1]) - 1 < tableMerge.getyMin() || Integer.valueOf(xy[1]) - 1 > tableMerge.getyMax())) {
                        isSelect = true;
                        break;
                    }
                }

                // The first uncovered cell ends the search with false.
                if (!isSelect) {
                    return false;
                }
            }
        }

        return true;
    }
    /*---------------------------判断当前选中的表格是否都已合并-----------------------------*/


    /*---------------------------进行拆分表格操作-----------------------------*/
    public static void splittable(TubeElement ele) {
        // Undoes merges that touch the selection: each mergeList rectangle containing a selected
        // cell is removed, and for each selected cell whose neighbour is also selected the joining
        // marker is deleted from rowmap or colummap. Markers linking a selected cell to an
        // unselected one are left in place.
        TableTubeElement mElement = (TableTubeElement) ele;
        String callarryst[] = mElement.callarray.split("\\|");
        HashSet<String> hashSet = new HashSet<>();
        for (int k = 0; k < callarryst.length; k++) {//数据操作
            if (callarryst[k].length() > 2) {
                callarryst[k] = callarryst[k].replace("(", "");
                callarryst[k] = callarryst[k].replace(")", "");
                String xy[] = callarryst[k].split(",");
                // Same inside test as currentSelectAllMerged, on zero-based coordinates.
                for (int i = 0; i < mElement.mergeList.size(); i++) {
                    TableMergeBean tableMerge = mElement.mergeList.get(i);
                    if (!(Integer.valueOf(xy[0]) - 1 < tableMerge.getxMin() || Integer.valueOf(xy[0]) - 1 > tableMerge.getxMax() || Integer.valueOf(xy[1]) - 1 < tableMerge.getyMin() || Integer.valueOf(xy[1]) - 1 > tableMerge.getyMax())) {
                        mElement.mergeList.remove(i);
                    }
                }
                // Cell above also selected: the join marker lives in rowmap under the row above as
                // a "|(col)" token and is cut out. Example: (3,2) with (2,2) selected removes
                // "|(2)" from rowmap["2"].
                if (mElement.callarray.indexOf("|(" + (Integer.valueOf(xy[0]) - 1) + "," + xy[1] + ")") != -1) {
                    String nextcontentstr = Integer.valueOf(xy[0]) - 1 + "";
                    String nextcontentfc = mElement.rowmap.get(nextcontentstr);
                    if (nextcontentfc != null) {
                        String newxy = "|(" + xy[1] + ")";
                        nextcontentfc = nextcontentfc.replace(newxy, "");
                        mElement.rowmap.put(nextcontentstr, nextcontentfc);
                    }
                }
                // Cell below also selected: the marker sits in this cell's own row entry.
                if (mElement.callarray.indexOf("|(" + (Integer.valueOf(xy[0]) + 1) + "," + xy[1] + ")") != -1) {
                    String nextcontentstr = xy[0];
                    String nextcontentfc = mElement.rowmap.get(nextcontentstr);
                    if (nextcontentfc != null) {
                        String newxy = "|(" + xy[1] + ")";
                        nextcontentfc = nextcontentfc.replace(newxy, "");
                        mElement.rowmap.put(nextcontentstr, nextcontentfc);
                    }
                }
                // Cell to the left also selected: the row token is removed from colummap under the
                // column to the left.
                if (mElement.callarray.indexOf("|(" + xy[0] + "," + (Integer.valueOf(xy[1]) - 1) + ")") != -1) {
                    String nextcontentstr = Integer.valueOf(xy[1]) - 1 + "";
                    String nextcontentfc = mElement.colummap.get(nextcontentstr);
                    if (nextcontentfc != null) {
                        String newxy = "|(" + xy[0] + ")";
                        nextcontentfc = nextcontentfc.replace(newxy, "");
                        mElement.colummap.put(nextcontentstr, nextcontentfc);
                    }
                }
                // Cell to the right also selected: the row token is removed from this column's own
                // colummap entry.
                if (mElement.callarray.indexOf("|(" + xy[0] + "," + (Integer.valueOf(xy[1]) + 1) + ")") != -1) {
                    String nextcontentstr = xy[1];
                    String nextcontentfc = mElement.colummap.get(nextcontentstr);
                    if (nextcontentfc != null) {
                        String newxy = "|(" + xy[0] + ")";
                        nextcontentfc = nextcontentfc.replace(newxy, "");
                        mElement.colummap.put(nextcontentstr, nextcontentfc);
                    }
                }
            }
        }
    }
    /*---------------------------进行拆分表格操作-----------------------------*/

    /*---------------------------绘制选中表格元素-----------------------------*/
    public static void drawselectcall(String callarry, List<Float> columWidths, List<Float> mRowHeight, Paint paint, Canvas canvas) {
        // Fills each selected cell with the border_blue colour. A cell's rectangle runs from the
        // summed widths (heights) of the columns (rows) before it to that sum plus its own size,
        // counting rows and columns from 1. The passed paint is left in FILL style with that
        // colour.
        if (callarry != null && callarry != "") {
            String callarryst[] = callarry.split("\\|");
            if (callarryst.length > 0) {

                for (int k = 0; k < callarryst.length; k++) {
                    if (callarryst[k].length() > 2) {
                        callarryst[k] = callarryst[k].replace("(", "");
                        callarryst[k] = callarryst[k].replace(")", "");
                        String xy[] = callarryst[k].split(",");
                        float intx = 0;
                        float inty = 0;
                        // Start values already cover the first cell, so column 1 or row 1 gives a
                        // rectangle from 0 to the first width or height.
                        float bottomx = columWidths.get(0);
                        float bottomy = mRowHeight.get(0);
                        // After the loop intx is the total width of columns 1 to c-1 and bottomx
                        // adds column c. Example: widths 10, 20, 30 and column 3 give intx 30 and
                        // bottomx 60.
                        for (int m = 0; m < Integer.valueOf(xy[1]); m++) {
                            if (m != 0) {
                                intx = intx + columWidths.get(m - 1);
                                bottomx = columWidths.get(m) + intx;
                            }
                        }
                        for (int n = 0; n < Integer.valueOf(xy[0]); n++) {
                            if (n != 0) {
                                inty = inty + mRowHeight.get(n - 1);
                                bottomy = mRowHeight.get(n) + inty;
                            }
                        }

                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(PrintApplication.getContext().getResources().getColor(R.color.border_blue));
                        RectF rectFT = new RectF(intx, inty, bottomx, bottomy);
                        canvas.drawRect(rectFT, paint);
                    }


                }
            }
        }
    }
    /*---------------------------绘制选中表格元素-----------------------------*/

    /*---------------------------绘制横线-----------------------------*/
    public static void drawrow(int rowcount, ArrayMap<String, String> rowmap, List<Float> mRowHeight, int columcount, Canvas canvas, List<Float> columWidths, Paint paint) {

        // Draws the horizontal border under each row, one segment per column. hight accumulates
        // row heights, so the line under row i sits at the total height of rows 1 to i; a column
        // listed in rowmap for that row is joined to the cell below and its segment is skipped.
        // Example: rowmap {"2":"|(3)"} leaves a gap under row 2 across column 3 only.
        float hight = 0;
        for (int i = 0; i < rowcount; i++) {
            // Rows are looked up by their 1-based number as a string.
            String content = rowmap.get(String.valueOf(i + 1));
            String contents[] = null;
            if (!TextUtils.isEmpty(content) && content.length() > 0) {
                contents = content.split("\\|");
            }
            hight = hight + mRowHeight.get(i);
            float width = 0;
            for (int j = 0; j < columcount; j++) {
                if (contents != null) {
                    boolean isadd = true;
                    for (int k = 0; k < contents.length; k++) {
                        // Tokens lose their brackets in place; empty tokens from the leading "|"
                        // are ignored, and only a whole-number match with the column hides the
                        // segment.
                        if (isadd && !contents[k].equals("")) {
                            contents[k] = contents[k].replace("(", "");
                            contents[k] = contents[k].replace(")", "");
                            if (j + 1 == Integer.valueOf(contents[k])) {
                                isadd = false;
                            }
                        }
                    }
                    if (isadd) {
                        canvas.drawLine(width, hight, width + (float) columWidths.get(j), hight, paint);
                    }
                    // x advances by the column width whether or not the segment was drawn, keeping
                    // later segments aligned.
                    width = width + (float) columWidths.get(j);
                } else {
                    // A row with no join markers gets a full line.
                    canvas.drawLine(width, hight, width + (float) columWidths.get(j), hight, paint);
                    width = width + (float) columWidths.get(j);
                }
            }
        }
    }
    /*---------------------------绘制横线-----------------------------*/

    /*---------------------------绘制竖线-----------------------------*/
    public static void drawcolum(int rowcount, ArrayMap<String, String> rowmap, List<Float> mRowHeight, int columcount, Canvas canvas, List<Float> columWidths, Paint paint) {
        // Draws vertical segments at x positions built by summing mRowHeight entries, each segment
        // running down by successive columWidths entries. rowmap, keyed by the 1-based index into
        // mRowHeight, names segments to skip with the same token format and skip rule as drawrow.
        // The lists thus play transposed roles: the first sets x positions and the second sets
        // segment lengths along y.
        float width = 0;
        for (int i = 0; i < rowcount; i++) {
            String content = rowmap.get(String.valueOf(i + 1));
            String contents[] = null;
            if (content != null && content.length() > 0) {
                contents = content.split("\\|");
            }
            // The line for index i is drawn at the running total of the first i+1 entries of
            // mRowHeight.
            width = width + (float) mRowHeight.get(i);
            float hight = 0;
            for (int j = 0; j < columcount; j++) {
                if (contents != null) {
                    boolean isadd = true;
                    for (int k = 0; k < contents.length; k++) {
                        if (isadd && !contents[k].equals("")) {
                            contents[k] = contents[k].replace("(", "");
                            contents[k] = contents[k].replace(")", "");
                            if (j + 1 == Integer.valueOf(contents[k])) {
                                isadd = false;
                            }
                        }
                    }
                    if (isadd) {
                        canvas.drawLine(width, hight, width, hight + (float) columWidths.get(j), paint);
                    }
                    // y advances by the segment length even when the segment is skipped.
                    hight = hight + (float) columWidths.get(j);
                } else {
                    canvas.drawLine(width, hight, width, hight + (float) columWidths.get(j), paint);
                    hight = hight + (float) columWidths.get(j);
                }
            }
        }
    }
    /*---------------------------绘制竖线-----------------------------*/

    /*---------------------------绘制表格文本-----------------------------*/
    public static void drawcontent(TableTubeElement mElement, int rowcount, int columcount, ArrayMap<String, String> rowmap, ArrayMap<String, String> linewrap, List<Float> mRowHeight, List<Float> columWidths, Canvas canvas, TubeLabel mLabel) {


        // Draws the text of each cell that has content, visiting cells row by row; columhight and
        // columlengh hold the top and left offsets of the current cell. Per-cell settings come
        // from maps keyed "row,col": line spacing, typeface, alignment, letter spacing, font size
        // and bold, italic, underline and strike flags. Text either wraps inside the cell's merged
        // span with vertical centring, or runs along one baseline. Here rowmap holds cell text,
        // not join markers.
        Paint paint = new Paint();
        // Element-wide style is set first; for cells with text the per-cell flags below replace
        // all four settings, a missing flag meaning off.
        paint.setFakeBoldText(mElement.fontBlod != 0);
        paint.setTextSkewX(mElement.fontItalic == 0 ? 0f : -0.25f);
        paint.setUnderlineText(mElement.fontUnderline != 0);
        paint.setStrikeThruText(mElement.fontDelete != 0);


        // The starting inset is 8 x strokeWidth x scale on both axes; for later rows and columns
        // it becomes half that, see the adjustments after the first row and column.
        float columhight = 8 * mElement.strokeWidth * mElement.scale;
        float columlengh = 8 * mElement.strokeWidth * mElement.scale;
        for (int i = 1; i < rowcount + 1; i++) {

            for (int j = 1; j < columcount + 1; j++) {
                String celltext = mElement.textRowmap.get(i + "," + j);//当前单元格的行间距
                // Line spacing for the cell; a missing or empty entry means 0.
                float rowspace = !TextUtils.isEmpty(celltext) ? Float.parseFloat(celltext) : 0;
                paint.setTypeface(mElement.textFont.get(i + "," + j));
                String columcelltext = linewrap.get(i + "," + j);//当前单元格的对齐方式
                // Alignment code passed to drawtext: 0 left, 1 centre, 2 right, 3 justified; a
                // cell with no entry defaults to centre.
                int autoIndex = 1;
                if (columcelltext != null) {
                    autoIndex = Integer.parseInt(columcelltext);
                }
                columcelltext = mElement.textlinemap.get(i + "," + j);//当前单元格的字间距
                double worddis = 0;
                if (columcelltext != null) {
                    // Letter spacing is scaled by 8 x the label's scale, the same factor applied
                    // to line spacing below.
                    worddis = Double.valueOf(columcelltext) * 8 * mLabel.scale;
                }
                // Cells with no text draw nothing, but the offsets below still advance.
                String content = rowmap.get(i + "," + j);


                if (content != null) {
                    float fontSizeTemp = mElement.fontSize;//字体大小
                    String contentfc = mElement.textsizemap.get(i + "," + j);//1数据字体的大小
                    if (contentfc != null) {
                        // A per-cell size index picks an entry of FontSizeManager.FONT_SIZE, times
                        // 8, and times the label scale only while isShow is true; without an index
                        // the element's fontSize is used unchanged.
                        fontSizeTemp = FontSizeManager.FONT_SIZE[Integer.valueOf(contentfc)] * 8;
                        fontSizeTemp = fontSizeTemp * mLabel.scale;
                        if (!mElement.isShow) {//进行切换模式
                            fontSizeTemp = FontSizeManager.FONT_SIZE[Integer.valueOf(contentfc)] * 8;
                        }
                    }
                    // textRowSpace is a field on the element and is rewritten for every cell with
                    // text, so it holds the current cell's spacing while that cell is drawn.
                    mElement.textRowSpace = 8 * rowspace * mLabel.scale;

                    contentfc = mElement.textBmap.get(i + "," + j);//1数据加粗

                    paint.setFakeBoldText(contentfc != null ? Integer.valueOf(contentfc) != 0 : false);

                    contentfc = mElement.textImap.get(i + "," + j);//1数据斜体

                    paint.setTextSkewX(contentfc != null ? Integer.valueOf(contentfc) == 0 ? 0 : -0.25f : 0);

                    contentfc = mElement.textUmap.get(i + "," + j);//1数据下划线

                    paint.setUnderlineText(contentfc != null ? Integer.valueOf(contentfc) != 0 : false);

                    contentfc = mElement.textDmap.get(i + "," + j);//1数据删除线

                    paint.setStrikeThruText(contentfc != null ? Integer.valueOf(contentfc) != 0 : false);


                    paint.setTextSize(fontSizeTemp);
                    Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                    // fontHeight is descent minus ascent at the chosen size; it drives vertical
                    // centring, while the line advance below uses fontSizeTemp.
                    float fontHeight = fontMetrics.descent - fontMetrics.ascent;

                    // autoBreak 1 wraps text inside the cell; any other value draws it on one
                    // line.
                    if (mElement.autoBreak == 1) {
                        char textFens[] = content.toCharArray();
                        // Span size follows join markers to the right and downward, so a merged
                        // block wraps against its full width and height; the stroke inset is then
                        // taken off both.
                        float mgettableW = gettableW(i, j, mElement);
                        float mgettableH = gettableH(i, j, mElement);
                        float tablew = mgettableW - mElement.strokeWidth * 8 * mElement.scale;
                        float tableh = mgettableH - mElement.strokeWidth * 8 * mElement.scale;

                        // The line count is computed before drawing so the block can be centred
                        // vertically.
                        int geterows = gettext_rows(tablew, textFens, mElement, paint);


                        // maxtablesy is the lowest baseline allowed; a line whose baseline goes
                        // past it is not drawn.
                        float maxtablesy = tableh + columhight - mElement.strokeWidth * 8 * mElement.scale;

                        //获取填充后文本的高度  表格高度-全部文本的高度
                        float yblankdistan = tableh - ((geterows * (fontHeight + mElement.textRowSpace)) - mElement.textRowSpace);
                        // Vertical centring: half the free height goes above the text, never
                        // negative. Example: tableh 100, fontHeight 20, textRowSpace 4, three
                        // lines take 3 x 24 - 4 = 68, leaving 32, so the text starts 16 below the
                        // cell top.
                        float speciauserY = Math.max(yblankdistan / 2, 0);
                        // The first baseline sits 0.8 x fontHeight below the centred top of the
                        // block, plus the cell's top offset.
                        float texty = speciauserY + fontHeight * 0.8f + columhight;
                        // The running line width starts at minus the letter spacing, so n
                        // characters measure their widths plus n-1 gaps.
                        double mcolumnwhidth = -worddis;
                        StringBuilder newLineBuilder = new StringBuilder();
                        float yhang = mElement.textRowSpace;
                        // Per-character layout for text that is neither Arabic nor Khmer; those go
                        // to the string-based branch below.
                        if (!mElement.isArab && !StringUtils.textContainsKhmer(content)) {
                            float textx = columlengh;
                            for (int k = 0; k < textFens.length; k++) {
                                // An explicit line break moves the baseline down one line; for
                                // non-left alignment the buffered line is drawn at the previous
                                // baseline and cleared, while left-aligned characters were already
                                // drawn one by one.
                                if (textFens[k] == '\n') {//这个本身带有回车
                                    texty += fontSizeTemp + yhang;
                                    if (autoIndex != 0) {//不是左对齐
                                        drawtext(mElement, newLineBuilder.toString(), autoIndex, tablew, canvas, columlengh, (texty - fontSizeTemp - mElement.textRowSpace), worddis, paint);
                                        newLineBuilder.setLength(0);
                                    }
                                    if (texty > maxtablesy) {//已经到底表格底部
                                        break;
                                    }
                                    mcolumnwhidth = 0;
                                    textx = columlengh;
                                } else {
                                    float getContentWhidth = mElement.getContentWhidth(paint, String.valueOf(textFens[k]));
                                    mcolumnwhidth = mcolumnwhidth + (getContentWhidth + worddis);
                                    // A character fits while the running width stays under tablew;
                                    // the first character is always accepted, so a cell narrower
                                    // than one glyph still shows it.
                                    if (mcolumnwhidth < tablew || k == 0) {//还够放下
                                        if (autoIndex != 0) {//不是左对齐
                                            // For non-left alignment, an oversized first character
                                            // is drawn alone instead of being buffered.
                                            if (k == 0 && mcolumnwhidth > tablew) {
                                                drawtext(mElement, String.valueOf(textFens[k]), autoIndex, tablew, canvas, columlengh, texty, worddis, paint);
                                            } else {
                                                newLineBuilder.append(textFens[k]);
                                            }
                                        } else {//左对齐
                                            canvas.drawText(String.valueOf(textFens[k]), textx, texty, paint);
                                        }
                                        textx = (float) (textx + (getContentWhidth + worddis));
                                    } else {//不够放下  放不下进行换行
                                        // Overflow: the new line's width restarts at this
                                        // character's width, and the baseline moves down by font
                                        // size plus line spacing.
                                        mcolumnwhidth = mElement.getContentWhidth(paint, String.valueOf(textFens[k]));
                                        texty += fontSizeTemp + yhang;
                                        // If the new baseline is past the bottom, the pending line
                                        // is drawn at the previous baseline and layout for this
                                        // cell stops; the rest of the text is not drawn.
                                        if (texty > maxtablesy) {//已经到底表格底部
                                            if (autoIndex != 0) {//不是左对齐
                                                drawtext(mElement, newLineBuilder.toString(), autoIndex, tablew, canvas, columlengh, (texty - fontSizeTemp - mElement.textRowSpace), worddis, paint);
                                                newLineBuilder.setLength(0);
                                            }
                                            break;
                                        }
                                        // Otherwise the finished line is drawn one line up and the
                                        // buffer restarts with the overflowing character.
                                        if (autoIndex != 0) {//不是左对齐
                                            if (texty <= maxtablesy) {
                                                drawtext(mElement, newLineBuilder.toString(), autoIndex, tablew, canvas, columlengh, (texty - fontSizeTemp - mElement.textRowSpace), worddis, paint);
                                                newLineBuilder = newLineBuilder.replace(0, newLineBuilder.length(), String.valueOf(textFens[k]));
                                            }
                                        } else {//左对齐
                                            // Left alignment draws the overflowing character at
                                            // the start of the new line; textx is then placed just
                                            // after it.
                                            canvas.drawText(String.valueOf(textFens[k]), columlengh, texty, paint);
                                        }
                                        textx = (float) (columlengh + getContentWhidth + worddis);
                                    }
                                }
                            }
                            // The last partial line for non-left alignment is drawn at the current
                            // baseline.
                            if (autoIndex != 0 && newLineBuilder.toString().length() > 0) {
                                drawtext(mElement, newLineBuilder.toString(), autoIndex, tablew, canvas, columlengh, texty, worddis, paint);
                            }
                        } else {
                            // Arabic or Khmer text is collected into whole-line strings and drawn
                            // only through drawtext, which draws such text as one string rather
                            // than per character.
                            for (int k = 0; k < textFens.length; k++) {
                                if (textFens[k] == '\n') {//这个本身带有回车
                                    texty += fontSizeTemp + yhang;
                                    // An explicit break flushes the buffered line at the previous
                                    // baseline for any alignment, then checks the baseline limit.
                                    drawtext(mElement, newLineBuilder.toString(), autoIndex, tablew, canvas, columlengh, (texty - fontSizeTemp - yhang), worddis, paint);
                                    newLineBuilder.setLength(0);
                                    if (texty > maxtablesy) {//已经到底表格底部
                                        break;
                                    }
                                } else {
                                    float mlinewidth = mElement.getContentWhidth(paint, newLineBuilder.toString());
                                    // The line is full when its width would pass tablew after
                                    // adding the next character's width; it is drawn at the
                                    // current baseline and that character opens the next line.
                                    if (mlinewidth > tablew - mElement.getContentWhidth(paint, String.valueOf(textFens[k]))) {//当前行已经放不下了
                                        drawtext(mElement, newLineBuilder.toString(), autoIndex, tablew, canvas, columlengh, texty, worddis, paint);
                                        newLineBuilder.setLength(0);
                                        newLineBuilder.append(textFens[k]);

                                        texty += fontSizeTemp + yhang;
                                        if (texty > maxtablesy) {//已经到底表格底部
                                            break;
                                        }

                                    } else {//放得下
                                        newLineBuilder.append(textFens[k]);
                                    }

                                }
                            }
                            // Leftover text is drawn if its baseline is still inside the cell, or
                            // if only one line was counted, so single-line text is still drawn
                            // past the limit.
                            if (newLineBuilder.toString().length() > 0 && (texty <= maxtablesy || geterows <= 1)) {
                                drawtext(mElement, newLineBuilder.toString(), autoIndex, tablew, canvas, columlengh, texty, worddis, paint);
                                newLineBuilder.setLength(0);
                            }
                        }

                    } else {//不自动换行,逐字绘制
                        // No wrapping: characters run left to right from the left offset with
                        // letter spacing, on a baseline equal to the cell's top offset.
                        char textFens[] = content.toCharArray();
                        float textx = columlengh;
                        for (int k = 0; k < textFens.length; k++) {
                            canvas.drawText(String.valueOf(textFens[k]), textx, columhight, paint);
                            textx = (float) (textx + (mElement.getContentWhidth(paint, String.valueOf(textFens[k])) + worddis));

                        }
                    }
                }

                // The left offset advances by this column's width; the guard stops it growing if
                // columcount exceeds the widths list.
                if (j - 1 < columWidths.size()) {
                    columlengh = columlengh + (float) (columWidths.get(j - 1));
                }
                // After the first column the inset is halved: the first column starts at 8 x
                // stroke x scale, later ones at their width sum plus 4 x stroke x scale. Example:
                // stroke 1, scale 1, widths 50 and 60: column 1 starts at 8, column 2 at 8 + 50 -
                // 4 = 54.
                if (j == 1) {
                    columlengh = columlengh - (4 * mElement.strokeWidth * mElement.scale);
                }
            }

            // Rows follow the same rule: the top offset grows by each row's height, and after row
            // 1 it drops by 4 x stroke x scale.
            if (i - 1 < mRowHeight.size()) {
                columhight = columhight + (float) (mRowHeight.get(i - 1));
            }
            if (i == 1) {
                columhight = columhight - (4 * mElement.strokeWidth * mElement.scale);
            }
            // Each new row starts again at the left inset.
            columlengh = 8 * mElement.strokeWidth * mElement.scale;
        }
    }
    /*---------------------------绘制表格文本-----------------------------*/

    /*---------------------------计算点击位置所在的表格坐标-----------------------------*/
    public static String callcontext(float x, float y, float originy, float originx, int entryautofill, List<Float> mRowHeight, int manualfill, List<Float> columWidths, int changerotation) {
        // Maps a touch point to a cell token. originx and originy are the table's top-left corner;
        // the size lists are rotated by changerotation, the row and column bands containing the
        // point are found, and the resulting coordinate is mapped back through
        // coordinateTransformation.
        int xy_x = 0;
        int xy_y = 0;

        // Working copies keep the caller's lists from being reordered by the rotation below.
        List<Float> mRowHeightTemp = new ArrayList<>();
        List<Float> columWidthsTemp = new ArrayList<>();
        mRowHeightTemp.addAll(mRowHeight);
        columWidthsTemp.addAll(columWidths);

        //每旋转90度,两个尺寸集合互换,原行高集合反转后作为列宽
        int t = changerotation / 90;
        // Each quarter turn moves the column widths into the row-height list and the reversed row
        // heights into the width list. Example: heights [10,20] and widths [30,40,50] at 90 become
        // heights [30,40,50] and widths [20,10]; at 180 both lists come out simply reversed.
        for (int i = 0; i < t; i++) {
            List<Float> starHeight = new ArrayList<Float>();
            starHeight.addAll(mRowHeightTemp);
            mRowHeightTemp.clear();
            mRowHeightTemp.addAll(columWidthsTemp);

            columWidthsTemp.clear();
            Collections.reverse(starHeight);
            columWidthsTemp.addAll(starHeight);

        }
        // The point must lie strictly inside a band; on a boundary or outside every band the index
        // stays 0. Indices are 1-based.
        for (int i = 0; i < mRowHeightTemp.size(); i++) {
            if (i == 0 && originy < y && y < (mRowHeightTemp.get(i) + originy)) {
                xy_x = 1;
            } else if (i != 0 && originy < y && y < (mRowHeightTemp.get(i) + originy)) {
                xy_x = i + 1;
            }
            originy = originy + mRowHeightTemp.get(i);
        }
        for (int i = 0; i < columWidthsTemp.size(); i++) {
            if (i == 0 && originx < x && x < (columWidthsTemp.get(i) + originx)) {
                xy_y = 1;
            } else if (i != 0 && originx < x && x < (columWidthsTemp.get(i) + originx)) {
                xy_y = i + 1;
            }
            originx = originx + columWidthsTemp.get(i);
        }
        // The token is built in rotated coordinates, e.g. "|(2,1)", before being mapped back.
        String getinfo = "|(" + xy_x + "," + xy_y + ")";

        return coordinateTransformation(getinfo, changerotation, manualfill, entryautofill);
    }

    /**
     * 坐标计算
     */
    static String coordinateTransformation(String callarry, int changerotation, int manualfill, int entryautofill) {
        // Maps each token of a cell string from rotated coordinates to table coordinates, using
        // entryautofill in the row formulas and manualfill in the column formulas. Rotation 0 or
        // an empty input returns the input unchanged; a non-zero rotation other than 90, 180 or
        // 270 yields an empty string.
        if (!TextUtils.isEmpty(callarry) && changerotation != 0) {
            String callarryst[] = callarry.split("\\|");
            String nowkey = "";
            for (int k = 0; k < callarryst.length; k++) {
                if (callarryst[k].length() > 2) {
                    callarryst[k] = callarryst[k].replace("(", "");
                    callarryst[k] = callarryst[k].replace(")", "");
                    String xy[] = callarryst[k].split(",");
                    // Examples with entryautofill 4 and manualfill 3: at 90, (2,1) becomes (4,2);
                    // at 180, (2,1) becomes (3,3); at 270, (2,1) becomes (1,2).
                    switch (changerotation) {
                        case 90:
                            nowkey = nowkey + "|(" + (entryautofill - Integer.valueOf(xy[1]) + 1) + "," + xy[0] + ")";
                            break;
                        case 180:
                            nowkey = nowkey + "|(" + (entryautofill - Integer.valueOf(xy[0]) + 1) + "," + (manualfill - Integer.valueOf(xy[1]) + 1) + ")";
                            break;
                        case 270:
                            nowkey = nowkey + "|(" + xy[1] + "," + (manualfill - Integer.valueOf(xy[0]) + 1) + ")";
                            break;
                    }
                }
            }
            return nowkey;
        } else {
            return callarry;
        }
    }

    /**
     * description:获取到表格当前标签的合并对应()
     */
    public static String getmergecall(String currentcallarray, String callarrystrs, ArrayMap<String, String> rowmap, ArrayMap<String, String> columnmap, int typesvalue) {
        // Finds cells joined to the given cells through rowmap and columnmap by checking the four
        // neighbours of each token. Mode 1 (typesvalue 1) collects joined neighbours missing from
        // currentcallarray; mode 2 collects joined neighbours present in it. The result is the
        // input followed by the found cells, adjusted at the end per mode; a local copy of the
        // selection records each find so a neighbour reached twice is added once.
        String callarrystr = callarrystrs;
        String currentcallarrys = currentcallarray;
        boolean ishaohjmiss = false;
        // In mode 1, when the input is already in the selection, the input is stripped from the
        // result at the end, so an empty return means no new cells were found.
        if (currentcallarray.indexOf(callarrystrs) == -1 || typesvalue != 1) {
            ishaohjmiss = false;
        } else {
            ishaohjmiss = true;
        }


        if (callarrystrs != null && callarrystrs != "") {
            String callarryst[] = callarrystrs.split("\\|");
            for (int k = 0; k < callarryst.length; k++) {
                if (callarryst[k].length() > 2) {
                    callarryst[k] = callarryst[k].replace("(", "");
                    callarryst[k] = callarryst[k].replace(")", "");
                    String xy[] = callarryst[k].split(",");
                    if (xy.length >= 2) {

                        /*------------------------上下相邻行-----------------------*/
                        //获取上一行内容
                        String content = rowmap.get(String.valueOf((Integer.valueOf(xy[0]) - 1)));
                        // Above: rowmap for the previous row listing this column means the cell
                        // above is joined to this one.
                        if (content != null && content.length() > 0) {
                            String contentst[] = content.split("\\|");
                            if (contentst != null) {
                                for (int i = 0; i < contentst.length; i++) {
                                    if (!contentst[i].equals("")) {
                                        contentst[i] = contentst[i].replace("(", "");
                                        contentst[i] = contentst[i].replace(")", "");
                                        if (xy[1].equals(contentst[i])) {//如果上一行包含当前列
                                            //选中成功
                                            String leftup = "|(" + (Integer.valueOf(xy[0]) - 1) + "," + xy[1] + ")";
                                            // Mode 1 adds unseen cells and marks them seen; mode 2
                                            // adds selected cells and removes them from the
                                            // working copy so they are not added twice.
                                            if (typesvalue == 1) {
                                                if (currentcallarrys.indexOf(leftup) == -1) {
                                                    callarrystr = callarrystr + leftup;
                                                    currentcallarrys = currentcallarrys + leftup;
                                                }
                                            } else if (typesvalue == 2) {
                                                if (currentcallarrys.indexOf(leftup) != -1) {
                                                    callarrystr = callarrystr + leftup;
                                                    currentcallarrys = currentcallarrys.replace(leftup, "");
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        //获取当前行内容
                        content = rowmap.get(xy[0]);
                        // Below: this row's own rowmap entry listing the column joins the cell
                        // underneath.
                        if (content != null && content.length() > 0) {
                            String contentst[] = content.split("\\|");
                            if (contentst != null) {
                                for (int i = 0; i < contentst.length; i++) {
                                    if (!contentst[i].equals("")) {
                                        contentst[i] = contentst[i].replace("(", "");
                                        contentst[i] = contentst[i].replace(")", "");
                                        if (xy[1].equals(contentst[i])) {//如果当前行包含当前列
                                            //选中成功
                                            String lyrightup = "|(" + (Integer.valueOf(xy[0]) + 1) + "," + xy[1] + ")";
                                            if (typesvalue == 1) {
                                                if (currentcallarrys.indexOf(lyrightup) == -1) {
                                                    callarrystr = callarrystr + lyrightup;
                                                    currentcallarrys = currentcallarrys + lyrightup;
                                                }
                                            } else if (typesvalue == 2) {
                                                if (currentcallarrys.indexOf(lyrightup) != -1) {
                                                    callarrystr = callarrystr + lyrightup;
                                                    currentcallarrys = currentcallarrys.replace(lyrightup, "");
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        /*------------------------上下相邻行-----------------------------*/


                        /*--------------------------左右相邻列-----------------------------*/
                        content = columnmap.get(String.valueOf(Integer.valueOf(xy[1]) - 1));
                        // Left: colummap for the previous column listing this row joins the cell
                        // to the left.
                        if (content != null && content.length() > 0) {
                            String contentst[] = content.split("\\|");
                            if (contentst != null) {
                                for (int i = 0; i < contentst.length; i++) {
                                    if (!contentst[i].equals("")) {
                                        contentst[i] = contentst[i].replace("(", "");
                                        contentst[i] = contentst[i].replace(")", "");
                                        if (xy[0].equals(contentst[i])) {//如果前一列包含当前行
                                            //选中成功
                                            String leftup = "|(" + xy[0] + "," + (Integer.valueOf(xy[1]) - 1) + ")";
                                            if (typesvalue == 1) {
                                                if (currentcallarrys.indexOf(leftup) == -1) {
                                                    callarrystr = callarrystr + leftup;
                                                    currentcallarrys = currentcallarrys + leftup;
                                                }
                                            } else if (typesvalue == 2) {
                                                if (currentcallarrys.indexOf(leftup) != -1) {
                                                    callarrystr = callarrystr + leftup;
                                                    currentcallarrys = currentcallarrys.replace(leftup, "");
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        content = columnmap.get(xy[1]);
                        // Right: this column's own colummap entry listing the row joins the cell
                        // to the right.
                        if (content != null && content.length() > 0) {
                            String contentst[] = content.split("\\|");
                            if (contentst != null) {
                                for (int i = 0; i < contentst.length; i++) {
                                    if (!contentst[i].equals("")) {
                                        contentst[i] = contentst[i].replace("(", "");
                                        contentst[i] = contentst[i].replace(")", "");
                                        if (xy[0].equals(contentst[i])) {//如果当前列包含当前行
                                            //选中成功
                                            String lyrightup = "|(" + xy[0] + "," + (Integer.valueOf(xy[1]) + 1) + ")";
                                            if (typesvalue == 1) {
                                                if (currentcallarrys.indexOf(lyrightup) == -1) {
                                                    callarrystr = callarrystr + lyrightup;
                                                    currentcallarrys = currentcallarrys + lyrightup;
                                                }
                                            } else if (typesvalue == 2) {
                                                if (currentcallarrys.indexOf(lyrightup) != -1) {
                                                    callarrystr = callarrystr + lyrightup;
                                                    currentcallarrys = currentcallarrys.replace(lyrightup, "");
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        }
                        /*--------------------------左右相邻列-----------------------------*/

                    }
                }
            }
            // Removing the input text leaves only the new cells; the input is the start of
            // callarrystr because finds are only appended after it.
            if (ishaohjmiss) {
                callarrystr = callarrystr.replace(callarrystrs, "");
            }
            //对数据进行混合对比
            if (typesvalue == 2) {

                // Mode 2 drops each input token that the original selection does not contain, so
                // the result holds only selected cells.
                String callarryst1[] = callarrystrs.split("\\|");
                for (int k = 0; k < callarryst1.length; k++) {
                    if (callarryst1[k].length() > 2) {
                        String callarry = "|" + callarryst1[k];
                        if (currentcallarray.indexOf(callarry) == -1) {
                            callarrystr = callarrystr.replace(callarry, "");
                        }

                    }
                }
            }

        }

        return callarrystr;
    }


    /*---------------------------按对齐方式绘制一行文本-----------------------------*/
    private static void drawtext(TableTubeElement mElement, String newLineBuilder, int compare, float tablew, Canvas canvas, float columlengh, float columhight, double worddis, Paint paint) {
        // Draws one line of text at baseline columhight, starting from columlengh, inside a box
        // tablew wide, using alignment code compare. Arabic or Khmer text is drawn as a single
        // string; other text is placed character by character with letter spacing worddis. Codes
        // other than 0 to 3 draw nothing.
        char[] textLineCharArr = newLineBuilder.toCharArray();
        switch (compare) {
            // Left: characters follow each other from the left edge with worddis added after each.
            case 0://左对齐
                if (!mElement.isArab && !StringUtils.textContainsKhmer(newLineBuilder)) {
                    for (int m = 0; m < textLineCharArr.length; m++) {
                        LogUtils.e("        文本内容   "+String.valueOf(textLineCharArr[m])+   columlengh + columhight);
                        canvas.drawText(String.valueOf(textLineCharArr[m]), columlengh, columhight, paint);
                        columlengh = (float) (columlengh + (mElement.getContentWhidth(paint, String.valueOf(textLineCharArr[m])) + worddis));
                    }
                } else {
                    canvas.drawText(newLineBuilder, columlengh, columhight, paint);
                }
                break;
            case 1://中间对齐

                if (!mElement.isArab && !StringUtils.textContainsKhmer(newLineBuilder)) {
                    // Centre: the line width is the text width plus worddis between characters,
                    // and drawing starts half the spare width in. Example: tablew 100, text width
                    // 40, three characters, worddis 5: width 50, start 25 from the edge.
                    double textW = mElement.getContentWhidth(paint, newLineBuilder.toString());    //文字宽度
                    double cancha = textW + worddis * (textLineCharArr.length - 1);
                    columlengh = (float) (columlengh + ((tablew - cancha) / 2.0));
                    for (int m = 0; m < textLineCharArr.length; m++) {
                        canvas.drawText(String.valueOf(textLineCharArr[m]), columlengh, columhight, paint);
                        columlengh = (float) (columlengh + (mElement.getContentWhidth(paint, String.valueOf(textLineCharArr[m])) + worddis));
                    }
                } else {
                    // Centring Arabic or Khmer text uses the string width alone, without worddis.
                    float textW = mElement.getContentWhidth(paint, newLineBuilder.toString());   //文字宽度
                    canvas.drawText(newLineBuilder, columlengh + ((tablew - textW) / 2), columhight, paint);
                }
                break;
            case 2://右对齐
                if (!mElement.isArab && !StringUtils.textContainsKhmer(newLineBuilder)) {
                    double textW = mElement.getContentWhidth(paint, newLineBuilder.toString());    //文字宽度
                    // Right: the start is pushed in by the whole spare width, so with the numbers
                    // above the text starts 50 in and ends at the right edge.
                    double cancha = textW + worddis * (textLineCharArr.length - 1);
                    columlengh = (float) (columlengh + (tablew - cancha));
                    for (int m = 0; m < textLineCharArr.length; m++) {
                        canvas.drawText(String.valueOf(textLineCharArr[m]), columlengh, columhight, paint);
                        columlengh = (float) (columlengh + (mElement.getContentWhidth(paint, String.valueOf(textLineCharArr[m])) + worddis));
                    }
                } else {
                    float textW = mElement.getContentWhidth(paint, newLineBuilder.toString());   //文字宽度
                    columlengh = columlengh + (tablew - textW);
                    canvas.drawText(newLineBuilder, columlengh, columhight, paint);
                }
                break;
            case 3://左右对齐
                if (!mElement.isArab && !StringUtils.textContainsKhmer(newLineBuilder)) {
                    float textW = mElement.getContentWhidth(paint, newLineBuilder);    //文字宽度
                    // Justify: the spare width is shared equally between the gaps in place of
                    // worddis. Example: tablew 100, text width 40, four characters: each gap is
                    // 20. One character gives a zero float divisor, but that character is drawn at
                    // the left edge before the gap is used.
                    float worddises = (tablew - textW) / (textLineCharArr.length - 1);
                    for (int m = 0; m < textLineCharArr.length; m++) {
                        canvas.drawText(String.valueOf(textLineCharArr[m]), columlengh, columhight, paint);
                        columlengh += mElement.getContentWhidth(paint, String.valueOf(textLineCharArr[m])) + worddises;
                    }
                } else {
                    // Arabic or Khmer text is centred instead of justified.
                    float textW = mElement.getContentWhidth(paint, newLineBuilder.toString());    //文字宽度
                    canvas.drawText(newLineBuilder.toString(), columlengh + ((tablew - textW) / 2), columhight, paint);
                }
                break;
            default:
                break;
        }

    }

    /*---------------------------合并矩形-----------------------------*/
    private static void mergerectangle(TableTubeElement mElement) {
        // Joins every cell in the bounding rectangle of callarray: each cell not on the bottom row
        // gets a below-marker in rowmap, each not in the rightmost column gets a right-marker in
        // colummap, and missing cell tokens are appended to callarray. Example: (2,2) and (3,4)
        // give rows 2-3, columns 2-4; rowmap["2"] gains 2, 3, 4, colummap["2"] and ["3"] gain 2
        // and 3, and callarray gains (2,3), (2,4), (3,2), (3,3).
        String callarryst[] = mElement.callarray.split("\\|");

        /*---------------------------获取到矩形的边框----------------------------------*/
        int minrow = 0;//最小行
        int maxrow = 0;//最大行
        int minlist = 0;//最小列
        int maxlist = 0;//最大列
        for (int k = 0; k < callarryst.length; k++) {
            if (callarryst[k].length() > 2) {
                callarryst[k] = callarryst[k].replace("(", "");
                callarryst[k] = callarryst[k].replace(")", "");
                String xy[] = callarryst[k].split(",");
                int rowk = Integer.valueOf(xy[0]);
                int columk = Integer.valueOf(xy[1]);
                // 0 means unset, as valid coordinates start at 1; the first cell seeds all four
                // bounds.
                if (minrow == 0) {
                    minrow = rowk;
                }
                if (maxrow == 0) {
                    maxrow = rowk;
                }

                if (minlist == 0) {
                    minlist = columk;
                }
                if (maxlist == 0) {
                    maxlist = columk;
                }

                if (rowk < minrow) {
                    minrow = rowk;
                }
                if (rowk > maxrow) {
                    maxrow = rowk;
                }
                if (columk < minlist) {
                    minlist = columk;
                }
                if (columk > maxlist) {
                    maxlist = columk;
                }
            }
        }
        /*---------------------------获取到矩形的边框----------------------------------*/

        /*------------------------将获取到的横纵坐标进行填充到集合中---------------------------------*/
        for (int i = minrow; i <= maxrow; i++) {
            for (int z = minlist; z <= maxlist; z++) {
                // Interior rows only: the bottom row has nothing below it inside the rectangle.
                if (i != maxrow) {//改变横向集合
                    String content = mElement.rowmap.get(String.valueOf(i));
                    if (content == null) {
                        mElement.rowmap.put(String.valueOf(i), "|(" + z + ")");
                    } else {
                        if (content.indexOf("(" + z + ")") == -1) {
                            mElement.rowmap.put(String.valueOf(i), content + "|(" + z + ")");
                        }
                    }
                }
                // Interior columns only, for the same reason on the right side.
                if (z != maxlist) {//改变纵向集合
                    String content = mElement.colummap.get(String.valueOf(z));
                    if (content == null) {
                        mElement.colummap.put(String.valueOf(z), "|(" + i + ")");
                    } else {
                        if (content.indexOf("(" + i + ")") == -1) {
                            mElement.colummap.put(String.valueOf(z), content + "|(" + i + ")");
                        }
                    }
                }
                String xycallcontent = "|(" + i + "," + z + ")";
                // Adding the missing cells makes the selection match the merged block.
                if (mElement.callarray.indexOf(xycallcontent) == -1) {
                    mElement.callarray = mElement.callarray + xycallcontent;
                }
                LogUtils.i(TAG, "选中单个表格元素6666:" + mElement.callarray);
            }
        }
        /*------------------------将获取到的横纵坐标进行填充到集合中---------------------------------*/
    }
    /*---------------------------合并矩形-----------------------------*/

    /*---------------------------获取到表格当前标签在合并情况下的最小行和最小列-----------------------------*/
    public static String getminrowcolum(String callarry, TableTubeElement mElement) {
        // Takes a single cell token and walks up, then left, through join markers to the top-left
        // cell of its merged block, returning "row,col" without brackets or separator. Example:
        // "|(3,2)" with rowmap {"2":"|(2)","1":"|(2)"} walks to row 1 and returns "1,2".
        String textstr = callarry.replace("|", "").replace("(", "").replace(")", "");
        int rowmin = Integer.valueOf(textstr.split(",")[0]);
        int rowcolum = Integer.valueOf(textstr.split(",")[1]);
        while (true) {
            // The upward walk stops at the first row above that is not joined downward in this
            // column.
            if (mElement.rowmap.get(String.valueOf(rowmin - 1)) == null || mElement.rowmap.get(String.valueOf(rowmin - 1)).indexOf("|(" + textstr.split(",")[1] + ")") == -1) {
                break;
            }
            rowmin = rowmin - 1;
        }

        while (true) {
            // The left walk checks the original row, not the row reached by the upward walk.
            if (mElement.colummap.get(String.valueOf(rowcolum - 1)) == null || mElement.colummap.get(String.valueOf(rowcolum - 1)).indexOf("|(" + textstr.split(",")[0] + ")") == -1) {
                break;
            }
            rowcolum = rowcolum - 1;
        }
        return String.valueOf(rowmin) + "," + String.valueOf(rowcolum);
    }
    /*---------------------------获取到表格当前标签在合并情况下的最小行和最小列-----------------------------*/


    /*---------------------------获取到表格的宽度-----------------------------*/
    public static float gettableW(int startx, int starty, TableTubeElement mElement) {

        // Width of the cell at row startx, column starty, extended rightward while colummap says
        // the current column joins the next for this row, up to column cellcount. Example: widths
        // 30, 40, 50, cellcount 3, colummap {"1":"|(1)"}: cell (1,1) measures 70.
        float tablew = mElement.columWidths.get(starty - 1);
        while (mElement.colummap.get(String.valueOf(starty)) != null && mElement.colummap.get(String.valueOf(starty)).indexOf("|(" + String.valueOf(startx) + ")") != -1 && starty < mElement.cellcount) {
            starty++;
            tablew += mElement.columWidths.get(starty - 1);
        }
        // A span ending on column cellcount loses 8 x stroke x scale; a span ending earlier keeps
        // its full width.
        return starty == mElement.cellcount ? tablew - 8 * mElement.strokeWidth * mElement.scale : tablew;
    }
    /*---------------------------获取到表格的宽度-----------------------------*/

    /*---------------------------获取到表格的高度-----------------------------*/
    public static float gettableH(int startx, int starty, TableTubeElement mElement) {

        // Height of a cell, extended downward while rowmap says the current row joins the next in
        // this column, up to row rowcount.
        float tableh = mElement.rowHeights.get(startx - 1);
        while (mElement.rowmap.get(String.valueOf(startx)) != null && mElement.rowmap.get(String.valueOf(startx)).indexOf("|(" + starty + ")") != -1 && startx < mElement.rowcount) {
            startx++;
            tableh += mElement.rowHeights.get(startx - 1);
        }
        // A span reaching row rowcount loses 4 x stroke x scale; others are returned unchanged.
        return startx == mElement.rowcount ? tableh - 4 * mElement.strokeWidth * mElement.scale : tableh;
    }
    /*---------------------------获取到表格的高度-----------------------------*/

    /*---------------------------获取到表格的文本行数-----------------------------*/
    public static int gettext_rows(float maxwidth, char[] textchar, TableTubeElement mElement, Paint paint) {

        // Counts the lines the text needs at width maxwidth; empty text counts as one line.
        float textW = 0;
        int rows = 1;
        if (!mElement.isArab && !StringUtils.textContainsKhmer(String.valueOf(textchar))) {
            // Width starts at minus textCellSpace so n characters total their widths plus n-1
            // spacings, the same scheme as drawcontent's running width.
            textW = -mElement.textCellSpace;
            for (int i=0;i<textchar.length;i++){
                textW += mElement.textCellSpace + paint.measureText(String.valueOf(textchar[i]));
                if(textW<maxwidth || i == 0){
                    // A newline inside the limit starts a new line with width 0; the first
                    // character is always accepted even if wider than maxwidth.
                    if(textchar[i]=='\n'){
                        rows = rows+1;
                        textW = 0;
                    }
                }else{
                    // Overflow counts a new line whose width starts with the overflowing
                    // character.
                    textW = paint.measureText(String.valueOf(textchar[i]));
                    rows = rows+1;
                }
            }
        } else {
            // Arabic or Khmer: the whole buffer is re-measured after each character, and once it
            // is wider than maxwidth a line is counted and the buffer cleared, so measuring
            // resumes from the next character.
            StringBuffer arabicStr = new StringBuffer();
            for (int i = 0; i < textchar.length; i++) {
                arabicStr.append(textchar[i]);
                if (paint.measureText(arabicStr.toString()) > maxwidth) {
                    arabicStr.setLength(0);
                    rows++;
                }
            }

        }
        return rows;
    }
    /*---------------------------获取到表格的文本行数-----------------------------*/

}
