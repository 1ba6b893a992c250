/*
 * Turns taps on a table element into cell selections, records and undoes cell merges, and paints
 * selection fills, grid lines and cell text onto a Canvas. Cells are numbered from 1, and a set of
 * cells is one string of "|(row,col)" pieces, held in callarray, lastcallarray and downcallarray
 * on the TableFamilyElement passed in. A merge is stored as erased line segments: rowmap maps a
 * row to "|(col)" pieces whose line below that row is not drawn, colummap maps a column to
 * "|(row)" pieces whose line to its right is not drawn, and mergeList keeps 0-based bounding
 * boxes. tablecall, dataFormatConversion, mergetable and splittable write that shared state, and
 * drawrow, drawcolum, drawselectcall and drawcontent read it back. callcontext maps a touch point
 * to a cell, passing through coordinateTransformation when the table is turned.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.telrovex.app.R;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.bean.TableMergeBean;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv2.core2.TableFamilyElement;
import com.telrovex.app.view.stv2.tool2.GlobalYY;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Static helpers only; every piece of selection and merge state lives on the TableFamilyElement
 * each call receives, so the edit and draw methods see each other's changes only through that
 * element.
 */
public class DrawtableYYUtil {

    /**
     * Log tag for the debug lines written while mergetable sorts its indices and while
     * mergerectangle grows the selection.
     */
    private static final String TAG = "DrawtableYYUtil";

    // 表格元素的点击事件
    public static void tablecall(TableFamilyElement e, float x, float y, NewActivityYY activityYY) {
        // The current and previous selection strings are read once here. Each branch below
        // compares the tapped cell from e.callcontext against them and either hands the tap to
        // e.selecting or re-opens the tapped cell for text editing.
        String array = e.callarray;
        String lastarray = e.lastcallarray;
        // isMunSelect 0 takes the single-select path; any other value takes the multi-select path.
        if (e.isMunSelect == 0) {
            // 单选
            if (!array.equals("") && !lastarray.equals("")) {
                // 再次点击的判断
                if (array.indexOf(e.callcontext(x, y)) != -1) {
                    // A tap inside the current selection while both strings are filled:
                    // lastcallarray is cleared, downcallarray becomes just the tapped cell, and
                    // the loop below grows the selection to the whole merged block.
                    e.lastcallarray = "";
                    String call = e.callcontext(x, y);
                    e.downcallarray.delete(0, e.downcallarray.length());
                    e.downcallarray.append(call);
                    String mergecontext = "";
                    // Flood fill across erased lines: getmergecall with numm 1 returns neighbours
                    // of call that are linked through rowmap or colummap and are not yet in array,
                    // leaving call itself out once it is in array. Each round appends them and
                    // asks again about only those new cells, so the loop stops after a round that
                    // adds nothing. Example: tapped cell "|(1,1)" with "|(1)" under rowmap "1" and
                    // under colummap "1" adds "|(2,1)|(1,2)" in round one and an empty string in
                    // round two.
                    while (getmergecall(array, call, e.rowmap, e.colummap, 1).length() > 0) {
                        mergecontext =
                                getmergecall(array, call, e.rowmap, e.colummap, 1);
                        call = mergecontext;
                        array = array + call;
                    }
                    // The grown string is stored before e.init() and the text-content click, so
                    // both run with the full merged block selected.
                    e.callarray = array;
                    e.init();
                    activityYY.tableAttrYY.textContent.callOnClick();
                } else {
                    // A tap outside the selection while both strings are filled starts a new
                    // selection through e.selecting.
                    e.selecting(x, y);
                }
            } else if (array.indexOf(e.callcontext(x, y)) == -1 && lastarray.indexOf(e.callcontext(x, y)) == -1) {
                // Reached when at least one of the two strings is empty; a cell found in neither
                // of them starts a new selection.
                e.selecting(x, y);
            } else {
                // Reached when one string is empty and the tapped cell is held in the other; it
                // re-opens the cell and floods the merged block exactly like the branch above.
                e.lastcallarray = "";
                String call = e.callcontext(x, y);
                e.downcallarray.delete(0, e.downcallarray.length());
                e.downcallarray.append(call);
                String mergecontext = "";
                while (getmergecall(array, call, e.rowmap, e.colummap, 1).length() > 0) {
                    mergecontext =
                            getmergecall(array, call, e.rowmap, e.colummap, 1);
                    call = mergecontext;
                    array = array + call;
                }
                e.callarray = array;
                e.init();
                activityYY.tableAttrYY.textContent.callOnClick();
            }
        } else {
            // 多选
            if (array.length() > lastarray.length()) {
                // part1多选,点击是否为合并
                String call = e.callcontext(x, y);
                // While callarray is longer than lastcallarray, the cells added on top of it are
                // what remains after removing that substring, e.g. "|(1,1)|(1,2)" less "|(1,1)"
                // leaves "|(1,2)"; an empty lastcallarray leaves the whole string.
                String call_remove = array.replace(lastarray, "");
                // A tap on one of those added cells only retargets downcallarray and opens text
                // editing; neither selection string changes.
                if (call_remove.indexOf(call) != -1) {
                    e.downcallarray.delete(0, e.downcallarray.length());
                    e.downcallarray.append(call);
                    activityYY.tableAttrYY.textContent.callOnClick();
                } else {
                    e.selecting(x, y);
                }
            } else {
                // Otherwise callarray is no longer than lastcallarray, and the cells to test are
                // those of lastcallarray that are not in callarray.
                String call = "";
                // part2多选,点击是否为除去合并外的元素
                String[] array_call = array.split("\\|");
                String lastarray_remove = lastarray;
                // Each piece of callarray, with its leading bar put back, is stripped out of
                // lastarray_remove; pieces of two chars or fewer, such as the empty one before the
                // first bar, are skipped.
                for (int i = 0; i < array_call.length; i++) {
                    if (array_call[i].length() > 2) {
                        lastarray_remove = lastarray_remove.replace("|" + array_call[i], "");
                    }
                }
                call = e.callcontext(x, y);
                // A tap on such a cell swaps the two strings, so the earlier larger selection
                // becomes callarray again and the current one is kept in lastcallarray.
                if (lastarray_remove.indexOf(call) != -1) {
                    e.downcallarray.delete(0, e.downcallarray.length());
                    e.downcallarray.append(call);
                    e.lastcallarray = array;
                    e.callarray = lastarray;
                    e.init();
                    activityYY.tableAttrYY.textContent.callOnClick();
                } else {
                    e.selecting(x, y);
                }
            }
        }

    }

    // 处理数据格式
    public static void dataFormatConversion(TableFamilyElement tableFamilyElement, String callarray) {
        // Marks, for every pair of selected cells that touch along a side, the shared grid line as
        // erased: left-right neighbours put their row into colummap under the smaller column,
        // up-down neighbours put their column into rowmap under the smaller row. Example:
        // "|(2,3)|(2,4)" adds "|(2)" under colummap key "3". Each pair is met twice, once from
        // each side, and the duplicate check below keeps the entry single.
        String[] array_call = callarray.split("\\|");
        // Fewer than two pieces, as for an empty string, ends here; a single cell still passes but
        // finds no neighbour to link.
        if (array_call == null || array_call.length <= 1) {
            return;
        }
        for (int i = 0; i < array_call.length; i++) {
            // Pieces of two chars or fewer are not cells. Parentheses are stripped in place, so a
            // piece already stripped as a neighbour stays stripped when the outer loop reaches it.
            if (array_call[i].length() > 2) {
                // 过滤掉（,）
                array_call[i] = array_call[i].replace("(", "");
                array_call[i] = array_call[i].replace(")", "");
                String[] call = array_call[i].split(",");
                for (int k = 0; k < array_call.length; k++) {
                    if (i != k && array_call[k].length() > 2) {
                        // 过滤掉（,）
                        array_call[k] = array_call[k].replace("(", "");
                        array_call[k] = array_call[k].replace(")", "");
                        String[] calllast = array_call[k].split(",");
                        if (calllast[0].equals(call[0])) {
                            // Same row, columns one apart: the line between them is the right edge
                            // of the smaller column.
                            if (Math.abs((Integer.valueOf(calllast[1]) - Integer.valueOf(call[1]))) == 1) {
                                if (Integer.valueOf(calllast[1]) > Integer.valueOf(call[1])) {
                                    String string = tableFamilyElement.colummap.get(call[1]);
                                    // bool stays true unless the row is already listed under that
                                    // column key, so each row appears once per key; a missing key
                                    // starts a fresh "|(row)" list.
                                    boolean bool = true;
                                    if (string != null && string.length() > 0) {
                                        String[] array_string = string.split("\\|");
                                        for (String v : array_string) {
                                            if (bool && v.replace("(", "").replace(")", "").equals(call[0])) {
                                                bool = false;
                                            }
                                        }
                                    }
                                    if (bool) {
                                        if (string != null) {
                                            tableFamilyElement.colummap.put(call[1], string + "|(" + call[0] + ")");
                                        } else {
                                            tableFamilyElement.colummap.put(call[1], "|(" + call[0] + ")");
                                        }
                                    }
                                } else {
                                    String string = tableFamilyElement.colummap.get(calllast[1]);
                                    boolean bool = true;
                                    if (string != null && string.length() > 0) {
                                        String[] array_string = string.split("\\|");
                                        for (String v : array_string) {
                                            if (bool && v.replace("(", "").replace(")", "").equals(call[0])) {
                                                bool = false;
                                            }
                                        }
                                    }
                                    if (bool) {
                                        if (string != null) {
                                            tableFamilyElement.colummap.put(calllast[1], string + "|(" + call[0] + ")");
                                        } else {
                                            tableFamilyElement.colummap.put(calllast[1], "|(" + call[0] + ")");
                                        }
                                    }
                                }
                            }
                        } else {
                            // Same column, rows one apart: the line between them is the bottom
                            // edge of the smaller row, so the column is listed in rowmap under
                            // that row.
                            if (calllast[1].equals(call[1])) {
                                // 同一列上下相邻的单元格
                                if (Math.abs((Integer.valueOf(calllast[0]) - Integer.valueOf(call[0]))) == 1) {
                                    if (Integer.valueOf(calllast[0]) > Integer.valueOf(call[0])) {
                                        String string = tableFamilyElement.rowmap.get(call[0]);
                                        boolean bool = true;
                                        if (string != null && string.length() > 0) {
                                            String[] array_string = string.split("\\|");
                                            for (String v : array_string) {
                                                if (bool && v.replace("(", "").replace(")", "").equals(call[1])) {
                                                    bool = false;
                                                }
                                            }
                                        }
                                        //若没有被合并
                                        if (bool) {
                                            if (string != null) {
                                                tableFamilyElement.rowmap.put(call[0], string + "|(" + call[1] + ")");
                                            } else {
                                                tableFamilyElement.rowmap.put(call[0], "|(" + call[1] + ")");
                                            }
                                        }
                                    } else {
                                        String string = tableFamilyElement.rowmap.get(calllast[0]);
                                        boolean bool = true;
                                        if (string != null && string.length() > 0) {
                                            String[] array_string = string.split("\\|");
                                            for (String v : array_string) {
                                                if (bool && v.replace("(", "").replace(")", "").equals(call[1])) {
                                                    bool = false;
                                                }
                                            }
                                        }
                                        if (bool) {
                                            if (string != null) {
                                                tableFamilyElement.rowmap.put(calllast[0], string + "|(" + call[1] + ")");
                                            } else {
                                                tableFamilyElement.rowmap.put(calllast[0], "|(" + call[1] + ")");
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

    //合并
    public static void mergetable(Element element) {
        // Merges the selected cells: it links adjacent selected cells the same way
        // dataFormatConversion does while collecting every row and column index, adds a 0-based
        // bounding box to mergeList, and lets mergerectangle fill in the rest of the rectangle.
        // The element is cast to TableFamilyElement, so any other Element type throws
        // ClassCastException.
        TableFamilyElement e = (TableFamilyElement) element;
        String[] array_call = e.callarray.split("\\|");
        if (array_call == null || array_call.length <= 1) {
            return;
        }
        // Row and column indices of every selected cell, duplicates included, kept as strings for
        // the sorts below.
        List<String> rowlist = new ArrayList<>();
        List<String> columlist = new ArrayList<>();
        for (int i = 0; i < array_call.length; i++) {
            if (array_call[i].length() > 2) {
                // 过滤掉（,）
                array_call[i] = array_call[i].replace("(", "");
                array_call[i] = array_call[i].replace(")", "");
                String[] call = array_call[i].split(",");
                rowlist.add(call[0]);
                columlist.add(call[1]);
                for (int k = 0; k < array_call.length; k++) {
                    if (i != k && array_call[k].length() > 2) {
                        // 过滤掉（,）
                        array_call[k] = array_call[k].replace("(", "");
                        array_call[k] = array_call[k].replace(")", "");
                        String[] calllast = array_call[k].split(",");
                        if (calllast[0].equals(call[0])) {
                            if (Math.abs((Integer.valueOf(calllast[1]) - Integer.valueOf(call[1]))) == 1) {
                                if (Integer.valueOf(calllast[1]) > Integer.valueOf(call[1])) {
                                    String string = e.colummap.get(call[1]);
                                    boolean bool = true;
                                    if (string != null && string.length() > 0) {
                                        String[] array_string = string.split("\\|");
                                        for (String v : array_string) {
                                            if (bool && v.replace("(", "").replace(")", "").equals(call[0])) {
                                                bool = false;
                                            }
                                        }
                                    }
                                    if (bool) {
                                        if (string != null) {
                                            e.colummap.put(call[1], string + "|(" + call[0] + ")");
                                        } else {
                                            e.colummap.put(call[1], "|(" + call[0] + ")");
                                        }
                                    }
                                } else {
                                    String string = e.colummap.get(calllast[1]);
                                    boolean bool = true;
                                    if (string != null && string.length() > 0) {
                                        String[] array_string = string.split("\\|");
                                        for (String v : array_string) {
                                            if (bool && v.replace("(", "").replace(")", "").equals(call[0])) {
                                                bool = false;
                                            }
                                        }
                                    }
                                    if (bool) {
                                        if (string != null) {
                                            e.colummap.put(calllast[1], string + "|(" + call[0] + ")");
                                        } else {
                                            e.colummap.put(calllast[1], "|(" + call[0] + ")");
                                        }
                                    }
                                }
                            }
                        } else {
                            if (calllast[1].equals(call[1])) {
                                // 同一列上下相邻的单元格
                                if (Math.abs((Integer.valueOf(calllast[0]) - Integer.valueOf(call[0]))) == 1) {
                                    if (Integer.valueOf(calllast[0]) > Integer.valueOf(call[0])) {
                                        String string = e.rowmap.get(call[0]);
                                        boolean bool = true;
                                        if (string != null && string.length() > 0) {
                                            String[] array_string = string.split("\\|");
                                            for (String v : array_string) {
                                                if (bool && v.replace("(", "").replace(")", "").equals(call[1])) {
                                                    bool = false;
                                                }
                                            }
                                        }
                                        if (bool) {
                                            if (string != null) {
                                                e.rowmap.put(call[0], string + "|(" + call[1] + ")");
                                            } else {
                                                e.rowmap.put(call[0], "|(" + call[1] + ")");
                                            }
                                        }
                                    } else {
                                        String string = e.rowmap.get(calllast[0]);
                                        boolean bool = true;
                                        if (string != null && string.length() > 0) {
                                            String[] array_string = string.split("\\|");
                                            for (String v : array_string) {
                                                if (bool && v.replace("(", "").replace(")", "").equals(call[1])) {
                                                    bool = false;
                                                }
                                            }
                                        }
                                        if (bool) {
                                            if (string != null) {
                                                e.rowmap.put(calllast[0], string + "|(" + call[1] + ")");
                                            } else {
                                                e.rowmap.put(calllast[0], "|(" + call[1] + ")");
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

        //排序
        for (int s = 0; s < rowlist.size(); s++) {
            for (int m = s + 1; m < rowlist.size(); m++) {
                if (!TextUtils.isEmpty(rowlist.get(s)) && !TextUtils.isEmpty(rowlist.get(m))) {
                    // Swapping whenever an earlier entry is smaller sorts the list largest first,
                    // so index 0 holds the highest row and the last index the lowest; e.g. [2, 3,
                    // 1] becomes [3, 2, 1].
                    if (Integer.valueOf(rowlist.get(s)) < Integer.valueOf(rowlist.get(m))) {
                        String str = rowlist.get(m);
                        rowlist.set(m, rowlist.get(s));
                        rowlist.set(s, str);
                        LogUtils.i(TAG,"xxxxxxxxxxxxxxxx"+s+"--"+m);
                    }
                }
            }
        }
        for (int s = 0; s < columlist.size(); s++) {
            for (int m = s + 1; m < columlist.size(); m++) {
                if (!TextUtils.isEmpty(columlist.get(s)) && !TextUtils.isEmpty(columlist.get(m))) {
                    // Columns are sorted the same way, largest first.
                    if (Integer.valueOf(columlist.get(s)) < Integer.valueOf(columlist.get(m))) {
                        String str = columlist.get(m);
                        columlist.set(m, columlist.get(s));
                        columlist.set(s, str);
                        LogUtils.i(TAG,"yyyyyyyyyyyyyyy"+s+"--"+m);
                    }
                }
            }
        }


        // Bounds become 0-based by subtracting one, and the clamps below keep an unhit index 0
        // from turning into -1. Example: rows 3 and 2 with columns 4 and 2 give xMax 2, xMin 1,
        // yMax 3, yMin 1.
        int xMax = Integer.valueOf(rowlist.get(0)) - 1;
        int xMin = Integer.valueOf(rowlist.get(rowlist.size() - 1)) - 1;
        int yMax = Integer.valueOf(columlist.get(0)) - 1;
        int yMin = Integer.valueOf(columlist.get(columlist.size() - 1)) - 1;
        if (xMax < 0) {
            xMax = 0;
        }
        if (xMin < 0) {
            xMin = 0;
        }
        if (yMax < 0) {
            yMax = 0;
        }
        if (yMin < 0) {
            yMin = 0;
        }
        // The bean takes row bounds as x and column bounds as y, largest first;
        // currentSelectAllMerged and splittable test cells against these same 0-based bounds.
        TableMergeBean tableMergeBean = new TableMergeBean(xMax, xMin, yMax, yMin);
        e.mergeList.add(tableMergeBean);
        // mergerectangle runs last so that cells inside the bounding box that were never selected
        // are also joined and added to callarray.
        mergerectangle(e);
    }

    // 选中元素是否全部处于合并区域内
    public static boolean currentSelectAllMerged(TableFamilyElement e) {
        // Returns false at the first selected cell that lies in no box of mergeList, and true
        // otherwise, including when callarray holds no cells. Each cell is made 0-based before the
        // compare, e.g. "|(3,2)" is tested as row 2, column 1.
        String[] array_call = e.callarray.split("\\|");
        for (int i = 0; i < array_call.length; i++) {
            if (array_call[i].length() > 2) {
                // 过滤掉（,）
                array_call[i] = array_call[i].replace("(", "");
                array_call[i] = array_call[i].replace(")", "");
                String[] call = array_call[i].split(",");

                boolean inMerge = false;
                for (int k = 0; k < e.mergeList.size(); k++) {
                    TableMergeBean bean = e.mergeList.get(k);
                    // A cell is inside a box when its row lies in [xMin, xMax] and its column in
                    // [yMin, yMax], both ends included.
                    if (Integer.valueOf(call[0]) - 1 < bean.getxMin()
                            || Integer.valueOf(call[0]) - 1 > bean.getxMax()
                            || Integer.valueOf(call[1]) - 1 < bean.getyMin()
                            || Integer.valueOf(call[1]) - 1 > bean.getyMax()) {
                        continue;
                    } else {
                        inMerge = true;
                        break;
                    }
                }

                if (!inMerge) {
                    return inMerge;
                }
            }
        }
        return true;
    }

    // 拆分单元格，恢复被合并的表格线
    public static void splittable(Element element) {
        // Undoes merges around the selected cells: merge boxes that hold a selected cell are
        // dropped from mergeList, and for each pair of selected neighbours the erased line between
        // them is taken out of rowmap or colummap so the grid draws it again. Lines from a
        // selected cell to an unselected one stay erased.
        TableFamilyElement e = (TableFamilyElement) element;
        String[] array_call = e.callarray.split("\\|");
        Set<String> lineList = new HashSet<>();
        for (int i = 0; i < array_call.length; i++) {
            if (array_call[i].length() > 2) {
                array_call[i] = array_call[i].replace("(", "");
                array_call[i] = array_call[i].replace(")", "");
                String[] call = array_call[i].split(",");

                // 移除包含该单元格的合并记录
                for (int k = 0; k < e.mergeList.size(); k++) {
                    TableMergeBean bean = e.mergeList.get(k);
                    if (Integer.valueOf(call[0]) - 1 < bean.getxMin()
                            || Integer.valueOf(call[0]) - 1 > bean.getxMax()
                            || Integer.valueOf(call[1]) - 1 < bean.getyMin()
                            || Integer.valueOf(call[1]) - 1 > bean.getyMax()) {
                        continue;
                    } else {
                        e.mergeList.remove(k);
                    }
                }


                // 以下为恢复相邻选中单元格之间表格线的操作
                String call_up = "|(" + (String.valueOf(Integer.valueOf(call[0]) - 1) + "," + call[1]) + ")";
                // If the cell above is also selected, their shared line is the bottom of row-1, so
                // this column is removed under that key; e.g. (3,2) with (2,2) selected removes
                // "|(2)" from rowmap "2".
                if (e.callarray.indexOf(call_up) != -1) {
                    String string = e.rowmap.get(String.valueOf(Integer.valueOf(call[0]) - 1));
                    if (string != null) {
                        String newstring = string.replace("|(" + call[1] + ")", "");
                        e.rowmap.put(String.valueOf(Integer.valueOf(call[0]) - 1), newstring);
                    }
                }
                String call_down = "|(" + (String.valueOf(Integer.valueOf(call[0]) + 1) + "," + call[1]) + ")";
                // The cell below shares this row's bottom line, keyed by the cell's own row.
                if (e.callarray.indexOf(call_down) != -1) {
                    String string = e.rowmap.get(String.valueOf(call[0]));
                    if (string != null) {
                        String newstring = string.replace("|(" + call[1] + ")", "");
                        e.rowmap.put(String.valueOf(call[0]), newstring);
                    }
                }
                String call_left = "|(" + (call[0] + "," + String.valueOf(Integer.valueOf(call[1]) - 1)) + ")";
                // The left neighbour shares the right edge of column-1, so the row is removed from
                // colummap under that column.
                if (e.callarray.indexOf(call_left) != -1) {
                    String string = e.colummap.get(String.valueOf(Integer.valueOf(call[1]) - 1));
                    if (string != null) {
                        String newstring = string.replace("|(" + call[0] + ")", "");
                        e.colummap.put(String.valueOf(Integer.valueOf(call[1]) - 1), newstring);
                    }
                }
                String call_right = "|(" + (call[0] + "," + String.valueOf(Integer.valueOf(call[1]) + 1)) + ")";
                // The right neighbour shares this column's right edge, keyed by the cell's own
                // column.
                if (e.callarray.indexOf(call_right) != -1) {
                    String string = e.colummap.get(call[1]);
                    if (string != null) {
                        String newstring = string.replace("|(" + call[0] + ")", "");
                        e.colummap.put(call[1], newstring);
                    }
                }
            }
        }
    }

    /**
     * 绘制选中单元格的背景
     */
    public static void drawselectcall(String array_call, List<Float> l, List<Float> h, Paint linePaint, Canvas canvas) {
        // Fills each selected cell's rectangle in the theme colour; l holds column widths and h
        // row heights, both 1-based by position, measured from the canvas origin. linePaint is
        // left in FILL style with the theme colour after this returns.
        if (array_call == null || array_call == "") {
            return;
        }
        String[] call = array_call.split("\\|");
        if (call.length > 0) {
            for (int k = 0; k < call.length; k++) {
                if (call[k].length() > 2) {
                    call[k] = call[k].replace("(", "");
                    call[k] = call[k].replace(")", "");
                    String[] scall = call[k].split(",");

                    float left = 0;
                    float top = 0;
                    float right = 0;
                    float bottom = 0;

                    // Seeding right and bottom with the first width and height covers column 1 and
                    // row 1, where the loops below change nothing.
                    right = right + l.get(0);
                    bottom = bottom + h.get(0);

                    // For column c the loop ends with left as the sum of the first c-1 widths and
                    // right as left plus the c-th; e.g. widths [10, 20, 30] and column 3 give left
                    // 30 and right 60.
                    for (int k1 = 0; k1 < Integer.valueOf(scall[1]); k1++) {
                        if (k1 != 0) {
                            left = left + l.get(k1 - 1);
                            right = left + l.get(k1);
                        }
                    }
                    // Rows use the same sums over h, giving top and bottom.
                    for (int k1 = 0; k1 < Integer.valueOf(scall[0]); k1++) {
                        if (k1 != 0) {
                            top = top + h.get(k1 - 1);
                            bottom = top + h.get(k1);
                        }
                    }

                    linePaint.setStyle(Paint.Style.FILL);//填充
                    linePaint.setColor(PrintApplication.getContext().getResources().getColor(R.color.theme_yy));

                    RectF rectF = new RectF(left, top, right, bottom);
                    canvas.drawRect(rectF, linePaint);
                }
            }
        }

    }

    /**
     * 绘制水平线
     */
    public static void drawrow(int rowcount, ArrayMap<String, String> rowmap, List<Float> rowcell, int colunmcount, Canvas canvas, List<Float> widths, Paint linePaint) {
        // Draws the bottom line of every row, one segment per column, leaving out segments whose
        // column is listed under that row in rowmap. The table's top border is not drawn here.
        int k;
        float y = 0;
        float x = 0;
        for (int i = 0; i < rowcount; i++) {
            k = i + 1;
            String map_call = null;
            // Keys are 1-based row numbers as strings, so loop index i is looked up as i+1.
            map_call = rowmap.get(String.valueOf(k));
            String[] array_call = null;
            if (!TextUtils.isEmpty(map_call)) {
                if (map_call.length() > 0) {
                    array_call = map_call.split("\\|");
                }
            }
            // y is the running sum of row heights, rounded with Math.rint at each step so lines
            // land on whole pixels; e.g. heights 10.4 and 10.4 give y 10, then 20.
            y = (float) Math.rint(y + rowcell.get(i));
            x = 0;
            for (int j = 0; j < colunmcount; j++) {
                // Each segment starts at the rounded x and spans exactly that column's width.
                float x2 = (float) Math.rint(x);
                x = x2 + widths.get(j);
                boolean canDraw = true;
                if (array_call != null) {
                    for (int n = 0; n < array_call.length; n++) {
                        // Parentheses are stripped from the local split array, not from rowmap,
                        // and a match on j+1 drops only this column's segment.
                        if (canDraw && !array_call[n].equals("")) {

                            array_call[n] = array_call[n].replace("(", "");
                            array_call[n] = array_call[n].replace(")", "");

                            if (j + 1 == Integer.valueOf(array_call[n]))
                                canDraw = false;
                        }
                    }
                    if (canDraw) {
                        //绘制表格水平线
                        canvas.drawLine(x2, y, x2 + widths.get(j), y, linePaint);
                    }
                } else {
                    canvas.drawLine(x2, y, x2 + widths.get(j), y, linePaint);
                }
            }

        }
    }


    /**
     * 绘制垂直线
     */
    public static void drawcolum(int colunmcount, ArrayMap<String, String> colummap, List<Float> widths, int rowcont, Canvas canvas, List<Float> rowCell, Paint linePaint) {
        // Mirror of drawrow for vertical lines: for each column it draws the right edge row by
        // row, skipping rows listed under that column in colummap. The left border is not drawn
        // here.
        int k;
        float x = 0;

        for (int i = 0; i < colunmcount; i++) {
            // 获取列处被合并的行
            k = i + 1;
            String map_call = null;
            map_call = colummap.get(String.valueOf(k));

            String[] array_call = null;
            if (map_call != null) {
                if (map_call.length() > 0) {
                    array_call = map_call.split("\\|");
                }
            }

            // x is the rounded right edge of column k; y restarts at 0 for each column.
            x = (float) Math.rint(x + widths.get(i));
            float y = 0;
            for (int j = 0; j < rowcont; j++) {
                // 处理被合并的行
                boolean canDraw = true;
                if (array_call != null) {
                    // Only on this path is y rounded before each segment; a column with no
                    // colummap entry uses the unrounded running sum.
                    y = (float) Math.rint(y);
                    for (int n = 0; n < array_call.length; n++) {
                        if (canDraw && !array_call[n].equals("")) {
                            array_call[n] = array_call[n].replace("(", "");
                            array_call[n] = array_call[n].replace(")", "");
                            if (j + 1 == Integer.valueOf(array_call[n]))
                                canDraw = false;
                        }
                    }
                    if (canDraw) {
                        float xx1 = x; //起点x
                        float yy1 = y;
                        float xx2 = x; //终点x
                        float yy2 = y + rowCell.get(j);
                        //绘制表格垂直线
                        canvas.drawLine(xx1, yy1, xx2, yy2, linePaint);
                    }
                    // y advances whether or not the segment is drawn, so segments for later rows
                    // stay in place.
                    y += rowCell.get(j);
                } else {
                    canvas.drawLine(x, y, x, y + rowCell.get(j), linePaint);
                    y += rowCell.get(j);
                }

            }

        }


    }

    /**
     * 画文本
     *
     * @param row 行
     * @param col 列
     */
    public static void drawcontent(TableFamilyElement e, int row, int col, ArrayMap<String, String> textmap,
                                   ArrayMap<String, String> linemap, List<Float> rowcell, List<Float> colwidths, Canvas canvas, Label label) {
        // Draws the text of every cell, rows 1..row by columns 1..col, reading per-cell settings
        // keyed "row,col": textRowmap line spacing, textFont typeface, linemap alignment,
        // textlinemap character spacing, textsizemap size index, and textBmap, textImap, textUmap,
        // textDmap style flags. Cells with no entry in textmap draw nothing but still advance the
        // position.
        Paint textpain = new Paint();
        boolean mFontBold = e.fontBlod == 0 ? false : true;
        textpain.setFakeBoldText(mFontBold);// 设置加粗

        // 斜体
        float effectX = e.fontItalic == 0 ? 0.0F : -0.25F;//-0.25F为倾斜角度
        textpain.setTextSkewX(effectX);

        // 加下划线
        boolean mFontUnderLine = e.fontUnderline == 0 ? false : true;
        textpain.setUnderlineText(mFontUnderLine);

        // 加删除线
        boolean mFontDeleteLine = e.fontDelete == 0 ? false : true;
        textpain.setStrikeThruText(mFontDeleteLine);

        // The first cell starts one inset of strokeWidth*8*scale in from the left and top; the
        // inset is trimmed by half a stroke after column 1 and after row 1 below.
        float top = e.strokeWidth * 8 * e.scale;
        float left = e.strokeWidth * 8 * e.scale;

        // 绘制文本内容
        float dy_content = top;
        // dy_content is the top of row i plus the inset and is the only vertical origin each
        // cell's text uses.
        for (int i = 1; i < row + 1; i++) {
            float dx_content = left;
            for (int j = 1; j < col + 1; j++) {
                // 单元格起点x，不自动换行时dx_content会被移动
                float cellX = dx_content;

                // 行距
                String abc = e.textRowmap.get(i + "," + j);
                // The line spacing is a number string; a missing or empty entry means 0.
                float columnSpace = 0;
                if (!TextUtils.isEmpty(abc)) {
                    columnSpace = Float.parseFloat(abc);
                }

                //字体
                textpain.setTypeface(e.textFont.get(i + "," + j));

                //对齐方式
                int align = 0;
                // The alignment goes to drawtext: 0 left, 1 centred, 2 right, 3 spread to full
                // width; a missing entry means 0.
                String alignNum = linemap.get(i + "," + j);
                if (alignNum != null) {
                    align = Integer.parseInt(alignNum);
                }


                //字符间距
                double textCellSpace = 0;
                String abv = e.textlinemap.get(i + "," + j);
                if (abv != null) {
                    // Character spacing is scaled by 8 and label.scale, e.g. 0.5 at scale 2 gives
                    // 8.
                    textCellSpace = Double.valueOf(abv) * 8 * label.scale;
                }

                String string = textmap.get(i + "," + j);
                if (string != null) {
                    // 字体大小
                    float fontsize = e.fontSize;
                    //判断字体
                    String sizeIndex = e.textsizemap.get(i + "," + j);
                    if (sizeIndex != null) {
                        // A size index picks from GlobalYY.FONT_FAMILY_SIZE and is scaled by 8 and
                        // label.scale; when e.isShow is false the label scale is left out. Without
                        // an index the element's fontSize is used as it stands.
                        fontsize = GlobalYY.FONT_FAMILY_SIZE[Integer.valueOf(sizeIndex)] * 8 * label.scale;
                        if (!e.isShow) {
                            fontsize = GlobalYY.FONT_FAMILY_SIZE[Integer.valueOf(sizeIndex)] * 8;
                        }

                    }

                    // The element's textRowSpace is overwritten for each cell with text, so after
                    // the loop it holds the last such cell's spacing.
                    e.textRowSpace = columnSpace * 8 * label.scale;
                    // Each style flag defaults to 0 when its map has no entry, and the paint is
                    // set from these per-cell flags for every cell with text.
                    int boldFlag = e.textBmap.get(i + "," + j) != null ? Integer.valueOf(e.textBmap.get(i + "," + j)) : 0;
                    boolean boldTag = false;
                    if (boldFlag != 0) {
                        boldTag = true;
                    }
                    textpain.setFakeBoldText(boldTag);// 设置加粗

                    int italicFlag = e.textImap.get(i + "," + j) != null ? Integer.valueOf(e.textImap.get(i + "," + j)) : 0;
                    effectX = italicFlag == 0 ? 0.0F : -0.25F;//-0.25F为倾斜角度
                    textpain.setTextSkewX(effectX);

                    int underlineFlag = e.textUmap.get(i + "," + j) != null ? Integer.valueOf(e.textUmap.get(i + "," + j)) : 0;
                    mFontUnderLine = underlineFlag == 0 ? false : true;
                    textpain.setUnderlineText(mFontUnderLine);

                    int deleteLineFlag = e.textDmap.get(i + "," + j) != null ? Integer.valueOf(e.textDmap.get(i + "," + j)) : 0;
                    mFontDeleteLine = deleteLineFlag == 0 ? false : true;
                    textpain.setStrikeThruText(mFontDeleteLine);

                    textpain.setTextSize(fontsize);

                    Paint.FontMetrics metrics = textpain.getFontMetrics();
                    float mTxtHeight = 0;
                    // mTxtHeight, ascent to descent, is used only for vertical centring; line
                    // advances below use fontsize plus the row spacing instead.
                    mTxtHeight = metrics.descent - metrics.ascent;
                    // 判断是否自动换行
                    if (e.autoBreak == 1) {

                        char[] content = string.toCharArray();
                        // A merged cell spans further: gettableW and gettableH add the widths and
                        // heights of cells joined through colummap and rowmap.
                        float cellWidth = gettableW(i, j, e);
                        float cellHeight = gettableH(i, j, e);
                        // The usable width loses one inset and the usable height two; textbottom,
                        // the lowest allowed baseline, sits one more inset above the box bottom.
                        float textboxWidth = cellWidth - (e.strokeWidth * 8 * e.scale);
                        //文本区域可书写高度
                        float textboxHeight = cellHeight - (e.strokeWidth * 8 * e.scale * 2);
                        //文本换行个数
                        int textRow = gettext_rows(textboxWidth, content, e, textpain);
                        //文本绘制y的下限
                        float textbottom = dy_content + textboxHeight - (e.strokeWidth * 8 * e.scale);
                        //文本绘制基准y
                        float textHeight = Math.max((textboxHeight - (textRow * (e.textRowSpace + mTxtHeight) - e.textRowSpace)) / 2, 0) + mTxtHeight * 0.8f + dy_content;

                        // textHeight, the first baseline, centres a block of textRow lines: box
                        // height 100, 2 lines, spacing 4 and glyph height 30 make a block of
                        // 2*(4+30)-4 = 64, an offset of (100-64)/2 = 18 and a baseline 18 + 0.8*30
                        // = 42 below dy_content. A block taller than the box gets offset 0.
                        float currX = dx_content;
                        StringBuilder builder = new StringBuilder();
                        // temp holds this cell's row spacing for every line advance.
                        float temp = e.textRowSpace;
                        //文本是否过长需要换行
                        if (!e.isArab && !StringUtils.textContainsKhmer(string)) {
                            //非阿拉伯文及高棉文
                            double usedX = -textCellSpace;
                            // Left-aligned text (align 0) is drawn char by char as it fits; other
                            // alignments gather each line in builder and pass it to drawtext when
                            // the line ends. usedX starts at minus the spacing so the first char
                            // adds no gap.
                            for (int mm = 0; mm < content.length; mm++) {
                                // 在单元格中绘制内容
                                if (content[mm] == '\n') {
                                    //遇到换行符需要直接转到下一行绘制
                                    textHeight = textHeight + (fontsize + temp);
                                    // A newline whose next baseline is past textbottom ends the
                                    // cell; otherwise the finished line is drawn at the baseline
                                    // before this advance.
                                    if (textHeight > textbottom) {
                                        break;
                                    }
                                    if (align != 0) {
                                        drawtext(e, builder.toString(), align, textboxWidth, canvas, dx_content, textHeight - fontsize - e.textRowSpace, textCellSpace, textpain);
                                        builder.setLength(0);
                                    }
                                    currX = dx_content;
                                    usedX = 0.0;

                                } else {
                                    // usedX is the line width so far, each char adding its width
                                    // plus the spacing.
                                    usedX = usedX + (e.getContentWhidth(textpain, String.valueOf(content[mm])) + textCellSpace);
                                    // The first char of the text is placed even when it alone is
                                    // wider than the box; for aligned text it then goes straight
                                    // to drawtext.
                                    if ((usedX < textboxWidth) || mm == 0) {

                                        if (align == 0) {
                                            canvas.drawText(String.valueOf(content[mm]), currX, textHeight, textpain);
                                        } else if (mm == 0 && usedX > textboxWidth) {
                                            // 单元格内绘制方式
                                            drawtext(e, String.valueOf(content[mm]), align, textboxWidth, canvas, dx_content, textHeight, textCellSpace, textpain);
                                        } else {
                                            builder.append(content[mm]);
                                        }

                                        currX = (float) (currX + (e.getContentWhidth(textpain, String.valueOf(content[mm])) + textCellSpace));

                                    } else {
                                        // Overflow: this char opens the next line, so usedX
                                        // restarts at its width and the baseline moves down by
                                        // fontsize plus the spacing.
                                        usedX = e.getContentWhidth(textpain, String.valueOf(content[mm]));
                                        //新行绘制，y轴应增加字体大小与间距总和
                                        textHeight = textHeight + (fontsize + temp);
                                        // Aligned text flushes the finished line at the previous
                                        // baseline only while the new baseline is within
                                        // textbottom; past it, builder is left unchanged.
                                        if (align != 0) {
                                            // 超过单元格可绘制区域，需要超出部分不可见
                                            if (textHeight <= textbottom) {
                                                drawtext(e, builder.toString(), align, textboxWidth, canvas, dx_content, textHeight - fontsize - e.textRowSpace, textCellSpace, textpain);
                                                builder = builder.replace(0, builder.length(), String.valueOf(content[mm]));
                                            }
                                        } else {
                                            // Wrapped left-aligned chars restart at the cell's
                                            // left edge on the new baseline.
                                            canvas.drawText(String.valueOf(content[mm]), dx_content, textHeight, textpain);
                                        }
                                        currX = (float) (e.getContentWhidth(textpain, String.valueOf(content[mm])) + dx_content + textCellSpace);
                                    }
                                }
                            }
                            // Aligned text still held in builder is drawn at the current baseline.
                            if (align != 0) {
                                if (builder.toString().length() > 0) {
                                    drawtext(e, builder.toString(), align, textboxWidth, canvas, dx_content, textHeight, textCellSpace, textpain);

                                }
                            }

                        } else {
                            //阿拉伯文或高棉文
                            char[] msg = string.toCharArray();
                            // Arabic or Khmer text is measured and drawn as whole strings per line
                            // rather than char by char.
                            for (int mm = 0; mm < msg.length; mm++) {

                                if (msg[mm] == '\n') {
                                    //遇到换行符需要直接转到下一行绘制
                                    textHeight = textHeight + (fontsize + temp);

                                    if (textHeight > textbottom) {
                                        break;
                                    }
                                    // The finished line is drawn one step up, at the baseline
                                    // before the newline advance.
                                    drawtext(e, builder.toString(), align, textboxWidth, canvas, dx_content, textHeight - fontsize - temp, textCellSpace, textpain);

                                    builder.setLength(0);

                                } else {
                                    // Break test: the current line plus this char would be wider
                                    // than the box, so the line is drawn at the current baseline
                                    // and this char starts the next one.
                                    if ((double) e.getContentWhidth(textpain, builder.toString()) > textboxWidth - e.getContentWhidth(textpain, String.valueOf(msg[mm]))) {
                                        drawtext(e, builder.toString(), align, textboxWidth, canvas, dx_content, textHeight, textCellSpace, textpain);
                                        builder.setLength(0);
                                        builder.append(msg[mm]);
                                        //新行绘制，y轴应增加字体大小与间距总和
                                        textHeight = textHeight + (fontsize + temp);

                                        if (textHeight > textbottom) {
                                            break;
                                        }

                                    } else {
                                        builder.append(msg[mm]);
                                    }

                                }
                            }
                            // The last line is drawn when it is within textbottom, or when
                            // gettext_rows counted one line, so a single-line cell still shows its
                            // text.
                            if (builder.toString().length() > 0 && (textHeight <= textbottom || textRow <= 1)) {
                                drawtext(e, builder.toString(), align, textboxWidth, canvas, dx_content, textHeight, textCellSpace, textpain);

                                builder.setLength(0);
                            }
                        }
                    } else {
                        // 不自动换行
                        char[] content = string.toCharArray();
                        // Without auto-break, chars run along one line from the cell start with no
                        // width check, the baseline being dy_content itself, each char advancing
                        // by its width plus the spacing.
                        for (int mm = 0; mm < content.length; mm++) {
                            canvas.drawText(content[mm] + "", dx_content, dy_content, textpain);
                            dx_content = (float) (dx_content + (e.getContentWhidth(textpain, String.valueOf(content[mm])) + textCellSpace));
                        }
                    }
                }
                // dx_content moved while drawing, so the next cell starts from the saved cellX
                // plus this column's width; a column beyond colwidths keeps the same x.
                if (j - 1 < colwidths.size()) {
                    dx_content = cellX + colwidths.get(j - 1);
                } else {
                    dx_content = cellX;
                }

                //第1列X轴减去线宽一半
                if (j == 1)
                    dx_content -= e.strokeWidth * 4 * e.scale;
            }

            // Rows beyond rowcell leave dy_content where it is.
            if (i - 1 < rowcell.size()) {
                dy_content = dy_content + rowcell.get(i - 1);
            }
            // 第1行Y轴减去线宽一半
            if (i == 1) {
                dy_content -= e.strokeWidth * 4 * e.scale;
            }
        }
    }

    /**
     * 根据点击坐标计算所在单元格，返回旋转换算后的"|(行,列)"
     */
    public static String callcontext(float x, float y, float startY, float startX, int colunmcount, List<Float> rowCell, int rowcont, List<Float> widths, int rotation) {

        // Finds the 1-based cell under a touch point and returns it as "|(row,col)" in the table's
        // unturned numbering. startY and startX are the table's top-left in touch coordinates; the
        // lists are copied, so turning them leaves the caller's rowCell and widths untouched.
        List<Float> lowCell = new ArrayList<>();
        List<Float> lerfList = new ArrayList<>();
        lowCell.addAll(rowCell);
        lerfList.addAll(widths);
        // Each 90-degree step turns the column widths into row heights and the reversed row
        // heights into column widths, matching the turned table. Two steps (180) reverse both
        // lists.
        for (int k = 0; k < rotation / 90; k++) {

            // Example at 90: heights [10, 20] and widths [30, 40, 50] become heights [30, 40, 50]
            // and widths [20, 10].
            List<Float> list = new ArrayList<>();
            list.addAll(lowCell);

            lowCell.clear();
            lowCell.addAll(lerfList);

            lerfList.clear();
            Collections.reverse(list);
            lerfList.addAll(list);
        }

        int row = 0;     // 默认未点中下标
        // Each band is an open interval (startY, startY+h), so a y exactly on a line or outside
        // the table matches no row and row stays 0; both branches set row to k+1.
        for (int k = 0; k < lowCell.size(); k++) {
            if (k == 0 && startY < y && y < startY + lowCell.get(k)) {
                row = 1;
            } else if (k != 0 && startY < y && y < startY + lowCell.get(k)) {
                row = k + 1;
            }
            startY += lowCell.get(k);
        }
        int column = 0;// 默认未点中下标
        for (int k = 0; k < lerfList.size(); k++) {
            if (k == 0 && startX < x && x < startX + lerfList.get(k)) {
                column = 1;
            } else if (k != 0 && startX < x && x < startX + lerfList.get(k)) {
                column = k + 1;
            }
            startX += lerfList.get(k);
        }


        // An unhit axis stays 0, e.g. a tap left of the table in the second row gives "|(2,0)"
        // before transformation.
        String call = "|(" + row + "," + column + ")";
        // row，column对应的坐标
        String newCall = coordinateTransformation(call, rotation, rowcont, colunmcount);
        return newCall;
    }

    /**
     * 表格旋转时，将点中的坐标换算为表格原坐标
     *
     * @param call
     * @param currentangle 旋转角度
     * @param rowcount
     * @param columncount
     * @return
     */
    static String coordinateTransformation(String call, int currentangle, int rowcount, int columncount) {
        // Maps each "|(r,c)" piece by the angle: 90 gives (columncount-c+1, r), 180 gives
        // (columncount-r+1, rowcount-c+1), 270 gives (c, rowcount-r+1). Angle 0 or an empty call
        // returns call unchanged, and any other angle returns an empty string because no case
        // appends. Example at 90 with columncount 3: "|(2,1)" becomes "|(3,2)".
        if (TextUtils.isEmpty(call) || currentangle == 0) {
            return call;
        }

        String[] mcall = call.split("\\|");
        String newCall = "";
        for (int i = 0; i < mcall.length; i++) {
            if (mcall[i].length() > 2) {
                // 过滤掉（,）
                mcall[i] = mcall[i].replace("(", "");
                mcall[i] = mcall[i].replace(")", "");
                String[] call2 = mcall[i].split(",");
                switch (currentangle) {
                    case 90:
                        newCall = newCall + "|(" + (columncount - Integer.valueOf(call2[1]) + 1) + "," + (call2[0]) + ")";
                        break;
                    case 180:
                        newCall = newCall + "|(" + (columncount - Integer.valueOf(call2[0]) + 1) + "," + (rowcount - Integer.valueOf(call2[1]) + 1) + ")";
                        break;
                    case 270:
                        newCall = newCall + "|(" + (call2[1]) + "," + (rowcount - Integer.valueOf(call2[0]) + 1) + ")";
                        break;
                }
            }
        }
        return newCall;

    }

    public static String getmergecall(String table, String call, ArrayMap<String, String> rowmap, ArrayMap<String, String> colummap, int numm) {
        // call中的单元格若与相邻单元格合并，则相邻单元格也属于要选中的单元格
        // numm为1时补充table中没有的合并单元格，numm为2时取出table中已有的合并单元格
        String message = "";
        // Returns the cells of call plus neighbours that share an erased line with them, as one
        // "|(row,col)" string. With numm 1 a neighbour is added only if neither table nor the
        // result so far holds it; with numm 2 only if it is still in the working copy of table,
        // from which it is then removed. Any other numm adds no neighbours and returns call.
        message = call;
        boolean merges = false;
        // merges is fixed up front: with numm 1 and call already in table, call itself is stripped
        // from the result at the end so only new cells come back.
        if (table.indexOf(message) != -1 && numm == 1) {
            merges = true;
        }
        if (call == null || call == "") {
            return message;
        }
        String[] array_call = call.split("\\|");
        // table_all is a working copy: numm 1 appends each found cell so a cell reached from two
        // sides is added once, numm 2 removes it.
        String table_all = table;
        for (int i = 0; i < array_call.length; i++) {
            if (array_call[i].length() > 2) {
                array_call[i] = array_call[i].replace("(", "");
                array_call[i] = array_call[i].replace(")", "");
                String[] callrowlie = array_call[i].split(",");
                // A piece without a comma is skipped.
                if (callrowlie.length < 2) {
                    continue;
                }
                // 对选中td的坐标进行遍历，若有合并的单元格，则将合并的单元格添加到选中的单元格坐标数组中
                String string = rowmap.get(String.valueOf(Integer.valueOf(callrowlie[0]) - 1));
                // rowmap under row-1 lists the columns whose line below row-1 is erased, that is,
                // cells joined to the row above.
                String[] array_string = null;
                if (string != null && string.length() > 0) {
                    array_string = string.split("\\|");
                }
                // 与上一行存在合并
                if (array_string != null) {

                    for (int k = 0; k < array_string.length; k++) {
                        if (!array_string[k].equals("")) {
                            array_string[k] = array_string[k].replace("(", "");
                            array_string[k] = array_string[k].replace(")", "");

                            // Entries are compared whole after stripping parentheses, so column 1
                            // does not match an entry for column 11.
                            if (callrowlie[1].equals(array_string[k])) {
                                String call_up = "|(" + (String.valueOf(Integer.valueOf(callrowlie[0]) - 1) + "," + callrowlie[1]) + ")";

                                if (numm == 1) {
                                    if (table_all.indexOf(call_up) == -1) {
                                        message = message + call_up;
                                        table_all = table_all + call_up;

                                    }
                                } else if (numm == 2) {
                                    if (table_all.indexOf(call_up) != -1) {
                                        message = message + call_up;
                                        table_all = table_all.replace(call_up, "");

                                    }
                                }
                            }
                        }
                    }
                }

                // rowmap under the cell's own row gives joins to the row below.
                String string2 = rowmap.get(String.valueOf(callrowlie[0]));
                String[] array_string2 = null;
                if (string2 != null && string2.length() > 0) {
                    array_string2 = string2.split("\\|");
                }

                if (array_string2 != null) {

                    for (int k = 0; k < array_string2.length; k++) {
                        if (!array_string2[k].equals("")) {
                            array_string2[k] = array_string2[k].replace("(", "");
                            array_string2[k] = array_string2[k].replace(")", "");
                            if (callrowlie[1].equals(array_string2[k])) {
                                String call_down = "|(" + (String.valueOf(Integer.valueOf(callrowlie[0]) + 1) + "," + callrowlie[1]) + ")";
                                if (numm == 1) {
                                    if (table_all.indexOf(call_down) == -1) {
                                        message = message + call_down;
                                        table_all = table_all + call_down;
                                    }
                                } else if (numm == 2) {
                                    if (table_all.indexOf(call_down) != -1) {
                                        message = message + call_down;
                                        table_all = table_all.replace(call_down, "");
                                    }
                                }
                            }
                        }
                    }
                }

                // colummap under col-1 lists the rows joined to the column on the left.
                String string3 = colummap.get(String.valueOf(Integer.valueOf(callrowlie[1]) - 1));
                String[] array_string3 = null;
                if (string3 != null && string3.length() > 0) {
                    array_string3 = string3.split("\\|");
                }

                if (array_string3 != null) {

                    for (int k = 0; k < array_string3.length; k++) {
                        if (!array_string3[k].equals("")) {
                            array_string3[k] = array_string3[k].replace("(", "");
                            array_string3[k] = array_string3[k].replace(")", "");
                            if (callrowlie[0].equals(array_string3[k])) {
                                String call_left = "|(" + (callrowlie[0] + "," + String.valueOf(Integer.valueOf(callrowlie[1]) - 1)) + ")";
                                if (numm == 1) {
                                    if (table_all.indexOf(call_left) == -1) {
                                        message = message + call_left;
                                        table_all = table_all + call_left;
                                    }
                                } else if (numm == 2) {
                                    if (table_all.indexOf(call_left) != -1) {
                                        message = message + call_left;
                                        table_all = table_all.replace(call_left, "");
                                    }
                                }
                            }
                        }
                    }
                }

                // colummap under the cell's own column gives joins to the column on the right.
                String string4 = colummap.get(String.valueOf(callrowlie[1]));
                String[] array_string4 = null;
                if (string4 != null && string4.length() > 0) {
                    array_string4 = string4.split("\\|");
                }

                if (array_string4 != null) {

                    for (int k = 0; k < array_string4.length; k++) {
                        if (!array_string4[k].equals("")) {
                            array_string4[k] = array_string4[k].replace("(", "");
                            array_string4[k] = array_string4[k].replace(")", "");
                            if (callrowlie[0].equals(array_string4[k])) {
                                String call_right = "|(" + (callrowlie[0] + "," + String.valueOf(Integer.valueOf(callrowlie[1]) + 1)) + ")";
                                if (numm == 1) {
                                    if (table_all.indexOf(call_right) == -1) {
                                        message = message + call_right;
                                        table_all = table_all + call_right;
                                    }
                                } else if (numm == 2) {
                                    if (table_all.indexOf(call_right) != -1) {
                                        message = message + call_right;
                                        table_all = table_all.replace(call_right, "");
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
        // Example with numm 1: table "|(1,1)", call "|(1,1)" and "|(1)" under rowmap "1" give
        // "|(1,1)|(2,1)" before this step and "|(2,1)" after it.
        if (merges) {
            // call已在table中时，结果中去掉call本身
            message = message.replace(call, "");

        }

        // With numm 2, pieces of call that are not in table are removed from the result, leaving
        // only cells of table.
        if (numm == 2) {
            // 去掉不在table中的call节点
            String callcel[] = call.split("\\|");
            for (int i = 0; i < callcel.length; i++) {
                if (callcel[i].length() > 2) {
                    String callcel1 = "|" + callcel[i];
                    if (table.indexOf(callcel1) == -1) {
                        message = message.replace(callcel1, "");
                    }
                }
            }
        }
        return message;
    }

    /**
     * @param type 对齐方式
     * @param mmp  画笔
     */
    private static void drawtext(TableFamilyElement e, String content, int type, float width, Canvas canvas, float x, float y, double textCellSpace, Paint mmp) {

        // Draws one line at baseline y in a box from x of the given width: type 0 starts at x, 1
        // centres, 2 right-aligns, 3 spreads the line over the full width, and any other type
        // draws nothing. Text that is not Arabic or Khmer is drawn char by char with textCellSpace
        // between chars, except type 3, which uses its own gap; Arabic or Khmer text is one
        // drawText call with no added spacing, and type 3 then centres it.
        char[] msg = content.toCharArray();
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    if (type == 3) {
                        if (!e.isArab && !StringUtils.textContainsKhmer(content)) {
                            // Justify gap: the free width shared over n-1 gaps, e.g. width 100,
                            // text 70 and 4 chars give a gap of 10.
                            float sp = (width - e.getContentWhidth(mmp, content)) / (msg.length - 1);
                            for (int iso = 0; iso < msg.length; iso++) {
                                canvas.drawText(String.valueOf(msg[iso]), x, y, mmp);
                                x = x + (e.getContentWhidth(mmp, String.valueOf(msg[iso])) + sp);
                            }
                        } else {
                            // Arabic or Khmer text under type 3 is centred, not spread.
                            x = x + ((width - e.getContentWhidth(mmp, content)) / 2);
                            canvas.drawText(content, x, y, mmp);
                        }
                    }
                } else if (!e.isArab && !StringUtils.textContainsKhmer(content)) {
                    // Right-align: the start moves by the free width less the n-1 spacing gaps,
                    // e.g. width 100, text 40, 3 chars and spacing 5 start at x+50, so the line
                    // ends at x+100.
                    x = (float) (x + ((width - e.getContentWhidth(mmp, content)) - ((msg.length - 1) * textCellSpace)));
                    for (int iso = 0; iso < msg.length; iso++) {
                        canvas.drawText(String.valueOf(msg[iso]), x, y, mmp);
                        x = (float) (x + (e.getContentWhidth(mmp, String.valueOf(msg[iso])) + textCellSpace));
                    }
                } else {
                    x = x + (width - e.getContentWhidth(mmp, content));
                    canvas.drawText(content, x, y, mmp);
                }
            } else if (!e.isArab && !StringUtils.textContainsKhmer(content)) {
                // Centring splits that same free width evenly; the same numbers start at x+25.
                x = (float) (x + (((width - e.getContentWhidth(mmp, content)) - ((msg.length - 1) * textCellSpace)) / 2));

                for (int iso = 0; iso < msg.length; iso++) {
                    canvas.drawText(String.valueOf(msg[iso]), x, y, mmp);
                    x = (float) (x + (e.getContentWhidth(mmp, String.valueOf(msg[iso])) + textCellSpace));
                }
            } else {
                x = x + ((width - e.getContentWhidth(mmp, content)) / 2);
                canvas.drawText(content, x, y, mmp);
            }
        } else if (!e.isArab && !StringUtils.textContainsKhmer(content)) {

            // Left alignment starts at x with the spacing added after each char.
            for (int iso = 0; iso < msg.length; iso++) {
                LogUtils.e("        文本内容   " + String.valueOf(msg[iso]) + x + y);
                canvas.drawText(String.valueOf(msg[iso]), x, y, mmp);
                x = (float) (x + (e.getContentWhidth(mmp, String.valueOf(msg[iso])) + textCellSpace));
            }
        } else {
            canvas.drawText(content, x, y, mmp);
        }

    }

    /**
     * 按选中单元格的行列范围补全合并矩形
     */
    private static void mergerectangle(TableFamilyElement e) {
        // Grows a merge to the full rectangle spanned by the selected cells: every cell in rows
        // min..max and columns min..max joins callarray, and every inner line is marked erased,
        // the bottom line in rowmap for all but the last row and the right line in colummap for
        // all but the last column. Example: "|(1,1)|(2,2)" adds "|(1,2)|(2,1)" to callarray and
        // lists columns 1 and 2 under row 1 and rows 1 and 2 under column 1.
        String call = e.callarray;
        String call_call[] = call.split("\\|");
        int min_row = 0;
        int max_row = 0;
        int min_column = 0;
        int max_column = 0;
        for (int k = 0; k < call_call.length; k++) {
            if (call_call[k].length() > 2) {
                call_call[k] = call_call[k].replace("(", "");
                call_call[k] = call_call[k].replace(")", "");
                String call_call_num[] = call_call[k].split(",");
                int if_row = Integer.valueOf(call_call_num[0]);
                int if_column = Integer.valueOf(call_call_num[1]);
                // 创建合并数据下标
                if (min_row == 0) {
                    min_row = if_row;
                }
                if (max_row == 0) {
                    max_row = if_row;
                }
                if (min_column == 0) {
                    min_column = if_column;
                }
                if (max_column == 0) {
                    max_column = if_column;
                }
                // 更新合并数据的下标
                if (if_row < min_row) {
                    min_row = if_row;
                }
                if (if_row > max_row) {
                    max_row = if_row;
                }
                if (if_column < min_column) {
                    min_column = if_column;
                }
                if (if_column > max_column) {
                    max_column = if_column;
                }
            }
        }
        for (int xxx = min_row; xxx <= max_row; xxx++) {
            for (int yyy = min_column; yyy <= max_column; yyy++) {
                // 分别更新对于行、列的数据线数据
                if (xxx != max_row) {
                    String str_map_row = e.rowmap.get(String.valueOf(xxx));
                    if (str_map_row == null) {
                        e.rowmap.put(String.valueOf(xxx), "|(" + yyy + ")");
                    } else if (str_map_row.indexOf("(" + yyy + ")") == -1) {
                        e.rowmap.put(String.valueOf(xxx), str_map_row + "|(" + yyy + ")");
                    }
                }
                if (yyy != max_column) {
                    String str_map_column = e.colummap.get(String.valueOf(yyy));
                    if (str_map_column == null) {
                        e.colummap.put(String.valueOf(yyy), "|(" + xxx + ")");
                    } else if (str_map_column.indexOf("(" + xxx + ")") == -1) {
                        e.colummap.put(String.valueOf(yyy), str_map_column + "|(" + xxx + ")");
                    }
                }
                String selectdata = "|(" + (xxx + "," + yyy) + ")";

                // Cells already in callarray are not appended again.
                if (e.callarray.indexOf(selectdata) == -1) {
                    e.callarray = e.callarray + selectdata;
                }
                LogUtils.i(TAG,"选中单个表格元素6666:"+e.callarray);

            }
        }

    }

    /**
     * 确定拖拽的单元格的最小行列坐标
     *
     * @param call
     * @return
     */
    public static String getminrowcolum(String call, TableFamilyElement e) {
        // Finds the top-left cell of the merged block holding call: it walks up while the line
        // above is erased for the cell's column and left while the line to the left is erased for
        // the cell's row, then returns "row,col" without bar or parentheses. The walks test the
        // starting column and row, not the moving ones. Example: "|(3,2)" with column 2 listed
        // under rows 1 and 2 in rowmap and nothing in colummap gives "1,2".
        String call_ = call.replace("|", "").replace("(", "").replace(")", "");
        int row = Integer.valueOf(call_.split(",")[0]);
        int column = Integer.valueOf(call_.split(",")[1]);

        while (e.rowmap.get(String.valueOf(row - 1)) != null && e.rowmap.get(String.valueOf(row - 1)).indexOf("|(" + call_.split(",")[1] + ")") != -1) {
            row = row - 1;
        }
        while (e.colummap.get(String.valueOf(column - 1)) != null && e.colummap.get(String.valueOf(column - 1)).indexOf("|(" + call_.split(",")[0] + ")") != -1) {
            column = column - 1;
        }

        return String.valueOf(row) + "," + String.valueOf(column);
    }

    public static float gettableW(int row, int column, TableFamilyElement e) {

        // Width of the cell at (row, column) plus each column to its right it is joined with,
        // following colummap while this row is listed under the current column and cellcount is
        // not reached. A span ending on the last column loses one inset of strokeWidth*8*scale.
        // Example: widths [40, 30, 20], cellcount 3 and row 1 listed under column 1 give 70 for
        // (1,1).
        float length = 0;

        length = length + e.columWidths.get(column - 1);

        while (e.colummap.get(String.valueOf(column)) != null && e.colummap.get(String.valueOf(column)).indexOf("|(" + String.valueOf(row) + ")") != -1) {
            if (column < e.cellcount) {
                column = column + 1;
                length = length + e.columWidths.get(column - 1);
            } else {
                break;
            }
        }
        if (column == e.cellcount) {
            length = length - (e.strokeWidth * 8 * e.scale);
        }

        return length;

    }

    public static float gettableH(int row, int column, TableFamilyElement e) {

        // Height of the cell plus each row below it is joined with, following rowmap while this
        // column is listed under the current row, up to rowcount. A span ending on the last row
        // loses half an inset, strokeWidth*4*scale, not the full inset used for width. Example:
        // heights [20, 25], rowcount 2 and column 1 listed under row 1 give 45 less that half
        // inset for (1,1).
        float length = 0;

        length = length + e.rowHeights.get(row - 1);

        while (e.rowmap.get(String.valueOf(row)) != null && e.rowmap.get(String.valueOf(row)).indexOf("|(" + String.valueOf(column) + ")") != -1) {
            if (row < e.rowcount) {
                row = row + 1;
                length = length + e.rowHeights.get(row - 1);
            } else {
                break;
            }
        }
        if (row == e.rowcount) {
            length = length - (e.strokeWidth * 4 * e.scale);
        }
        return length;
    }


    /**
     * 获取文本绘制行数
     *
     * @param maxWidth       最大宽度
     * @param content        内容
     * @param textpaint      画笔
     * @return
     */
    public static int gettext_rows(float maxWidth, char[] content, TableFamilyElement e, Paint textpaint) {
        // Counts the lines drawcontent's auto-break will draw, starting at 1. For text that is not
        // Arabic or Khmer it adds each char's measured width plus e.textCellSpace and counts a new
        // line when the sum reaches maxWidth, or at a newline that still fits. Example: maxWidth
        // 50, chars 20 wide, no spacing: "abcd" reaches 60 at 'c', giving 2 lines.
        float usedX = -e.textCellSpace;
        int line = 1;
        if (!e.isArab && !StringUtils.textContainsKhmer(String.valueOf(content))) {
            for (int mm = 0; mm < content.length; mm++) {
                usedX += e.textCellSpace + textpaint.measureText(String.valueOf(content[mm]));
                if ((usedX < maxWidth) || mm == 0) {
                    // A newline that would overflow is counted by the wrap branch instead, so it
                    // adds one line, not two.
                    if (content[mm] == '\n') {
                        line = line + 1;
                        //遇到换行符需要直接转到下一行绘制
                        usedX = 0;
                    }
                } else {
                    usedX = textpaint.measureText(String.valueOf(content[mm]));
                    line = line + 1;
                }
            }

        } else {
            // Arabic or Khmer text grows a string and counts a line each time its measured width
            // passes maxWidth, then starts again from an empty string.
            StringBuffer builder = new StringBuffer();
            for (int k = 0; k < content.length; k++) {
                builder.append(content[k]);
                if (textpaint.measureText(builder.toString()) > maxWidth) {
                    line = line + 1;
                    builder.setLength(0);
                }
            }

        }
        return line;
    }


}
