/*
 * Stores table cell selections and merges as strings of "|(row,col)" pairs with 1-based numbers,
 * and uses them to hit-test taps, outline cells and draw cell text on a Canvas. Merge links live
 * on the TableIndustryElement. rowmap maps a row to "|(col)" entries, each joining (row,col) with
 * the cell below it. colummap maps a column to "|(row)" entries, each joining (row,col) with the
 * cell to its right. tablecall grows a tapped selection along those links through getmergecall;
 * mergetable and dataFormatConversion add links, splittable removes them, and the draw methods
 * skip linked borders and span merged cells.
 */
package com.telrovex.app.uitls;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.telrovex.app.bean.TableMergeBean;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv.core.TableIndustryElement;
import com.telrovex.app.view.stv.tool.Global;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * description：表格绘制帮助类
 **/
public class DrawtableUtil {
    /**
     * Log tag used by the sort logging in mergetable and by mergerectangle.
     */
    private static final String TAG = "DrawtableUtil";

    /**
     * 按下单元格选中操作
     */
    public static void tablecall(TableIndustryElement tableelement, float x, float y, NewActivity mydesign) {
        // aim is the current selection and lastaim the one kept in lastcallarray. Every test below
        // is a substring search on these strings, and the "|(" and ")" delimiters make it an exact
        // cell match: "|(1,1)" is not found inside "|(1,12)" or "|(11,1)".
        String aim = tableelement.callarray;
        String lastaim = tableelement.lastcallarray;
        // isMunSelect of 0 takes the first branch, which may grow the selection. Any other value
        // takes the second branch, which either records the pressed cell in downcallarray or swaps
        // callarray and lastcallarray.
        if (tableelement.isMunSelect == 0) {
            // With both strings non-empty, a tap inside the current selection keeps it and grows
            // it along merge links. A tap anywhere else is handed to selecting with the raw
            // coordinates.
            if (!aim.equals("") && !lastaim.equals("")) {
                // The value from tableelement.callcontext is used as the cell string that
                // getmergecall splits on '|' and reads as "(row,col)" pieces.
                if (aim.indexOf(tableelement.callcontext(x, y)) != -1) {
                    // lastcallarray is cleared here, so the earlier stored selection is dropped
                    // once the tap lands in the current one.
                    tableelement.lastcallarray = "";
                    String res = tableelement.callcontext(x, y);
                    // downcallarray is emptied and refilled, so it holds only the pressed cell and
                    // never an older one.
                    tableelement.downcallarray.delete(0, tableelement.downcallarray.length());
                    tableelement.downcallarray.append(res);
                    // Flood fill: each pass asks getmergecall for cells linked to those found in
                    // the previous pass that aim does not hold yet, appends them to aim and
                    // continues from them; an empty result ends the loop. Example: aim "|(1,1)"
                    // and rowmap {"1":"|(1)"}: pass one returns "|(2,1)", aim becomes
                    // "|(1,1)|(2,1)", and pass two returns "" because (1,1) is already held. The
                    // call is repeated in condition and body with the same arguments, so both see
                    // the same string.
                    while (getmergecall(aim,
                            res, tableelement.rowmap, tableelement.colummap, 1).length() > 0) {
                        res = getmergecall(aim,
                                res, tableelement.rowmap, tableelement.colummap, 1);
                        aim += res;

                    }
                    // The grown selection is stored before init() runs, and then the click
                    // listener of textContent fires through callOnClick.
                    tableelement.callarray = aim;
                    tableelement.init();
                    mydesign._viewAttributes.tableAttr.textContent.callOnClick();
                } else {
                    // A tap outside the current selection goes to selecting; no selection string
                    // is changed here.
                    tableelement.selecting(x, y);
                }
            } else {
                // Here at least one of the two strings is empty. A cell found in neither string
                // goes to selecting.
                if (aim.indexOf(tableelement.callcontext(x, y)) == -1
                        && lastaim.indexOf(tableelement.callcontext(x, y)) == -1) {
                    tableelement.selecting(x, y);
                } else {
                    // A cell found in either string starts the same flood fill as above. When the
                    // cell is only in lastaim, getmergecall keeps it at the front of its first
                    // result, so it is appended to aim together with its linked cells.
                    tableelement.lastcallarray = "";
                    String res = tableelement.callcontext(x, y);
                    tableelement.downcallarray.delete(0, tableelement.downcallarray.length());
                    tableelement.downcallarray.append(res);
                    while (getmergecall(aim,
                            res, tableelement.rowmap, tableelement.colummap, 1).length() > 0) {
                        res = getmergecall(aim,
                                res, tableelement.rowmap, tableelement.colummap, 1);
                        aim += res;

                    }
                    tableelement.callarray = aim;
                    tableelement.init();
                    mydesign._viewAttributes.tableAttr.textContent.callOnClick();
                }
            }
        } else {

            // When the current selection is longer, removing lastaim from aim as a substring
            // leaves the newer cells, and only those are searched for the tapped cell.
            if (aim.length() > lastaim.length()) {
                String res = tableelement.callcontext(x, y);

                // A hit records the pressed cell and fires the click listener. No selection string
                // changes, and init() is not called.
                if (aim.replace(lastaim, "").indexOf(res) != -1) {
                    tableelement.downcallarray.delete(0, tableelement.downcallarray.length());
                    tableelement.downcallarray.append(res);
                    mydesign._viewAttributes.tableAttr.textContent.callOnClick();

                } else {
                    tableelement.selecting(x, y);
                }

            } else {

                // Otherwise restaim is built from lastaim by deleting every "|(row,col)" piece
                // that aim also holds, leaving the cells that only lastaim has. Example: aim
                // "|(1,1)" and lastaim "|(1,1)|(1,2)" give restaim "|(1,2)".
                String[] array = aim.split("\\|");
                String restaim = lastaim;
                for (int i = 0; i < array.length; i++) {
                    // split leaves an empty first piece for the leading '|', and this length test
                    // skips it.
                    if (array[i].length() > 2) {
                        restaim = restaim.replace("|" + array[i], "");
                    }
                }
                String res = tableelement.callcontext(x, y);
                // A tap on a cell that only lastaim holds swaps the two stored selections, so
                // lastcallarray receives the current one. init() and the click listener then run
                // again.
                if (restaim.indexOf(res) != -1) {
                    tableelement.downcallarray.delete(0, tableelement.downcallarray.length());
                    tableelement.downcallarray.append(res);
                    tableelement.lastcallarray = aim;
                    tableelement.callarray = lastaim;
                    tableelement.init();
                    mydesign._viewAttributes.tableAttr.textContent.callOnClick();
                } else {
                    tableelement.selecting(x, y);
                }
            }

        }


    }

    /**
     * 将旧版表格合并格式数据进行转化
     */
    public static void dataFormatConversion(TableIndustryElement tabledata, String data) {
        // split on '|' gives an empty first piece, so a string with no '|' yields one piece and
        // returns early. A single cell such as "|(1,1)" gives two pieces and continues, but has no
        // pair to link.
        String[] array = data.split("\\|");
        if (array == null || array.length <= 1) {
            return;
        }
        // Every ordered pair of distinct cells is compared, so each adjacent pair is seen twice,
        // and the duplicate checks make the second visit a no-op. Pieces are stripped of
        // parentheses in place, so when the outer loop reaches a piece the inner loop already
        // stripped, the replace calls change nothing.
        for (int i = 0; i < array.length; i++) {
            if (array[i].length() > 2) {
                array[i] = array[i].replace("(", "");
                array[i] = array[i].replace(")", "");
                String[] child = array[i].split(",");
                //row,colum判断是否有合并项,有则赋予对应数据
                for (int k = 0; k < array.length; k++) {
                    if (i != k) {
                        if (array[k].length() > 2) {
                            array[k] = array[k].replace("(", "");
                            array[k] = array[k].replace(")", "");
                            String[] child2 = array[k].split(",");
                            //同行
                            if (child2[0].equals(child[0])) {
                                if (Math.abs(Integer.valueOf(child2[1]) - Integer.valueOf(child[1])) == 1) {
                                    boolean candata;
                                    if (Integer.valueOf(child2[1]) > Integer.valueOf(child[1])) {
                                        String aim = tabledata.colummap.get(child[1]);
                                        // An existing entry is split on '|', and each piece, with
                                        // its parentheses removed, is compared with the row. A
                                        // match means the link is already stored, so nothing is
                                        // appended.
                                        if (aim != null && aim.length() > 0) {
                                            candata = true;
                                            String[] aimlist = aim.split("\\|");
                                            for (String str : aimlist) {
                                                if (candata && (str.replace("(", "").replace(")", ""))
                                                        .equals(child[0])) {
                                                    candata = false;
                                                }
                                            }
                                        } else {
                                            candata = true;
                                        }
                                        if (candata) {
                                            // An absent key starts the entry as "|(row)";
                                            // otherwise the entry is appended to, so every piece
                                            // keeps its leading '|'.
                                            if (aim != null) {
                                                tabledata.colummap.put(child[1], aim + "|(" + child[0] + ")");
                                            } else {
                                                tabledata.colummap.put(child[1], "|(" + child[0] + ")");
                                            }
                                        }
                                    } else {

                                        // In this case the inner-loop cell is the left one, so its
                                        // column becomes the key; the row is the same for both
                                        // cells.
                                        String aim = tabledata.colummap.get(child2[1]);
                                        if (aim != null && aim.length() > 0) {
                                            candata = true;
                                            String[] aimlist = aim.split("\\|");
                                            for (String str : aimlist) {
                                                if (candata && (str.replace("(", "").replace(")", ""))
                                                        .equals(child[0])) {
                                                    candata = false;
                                                }
                                            }
                                        } else {
                                            candata = true;
                                        }
                                        if (candata) {
                                            if (aim != null) {
                                                tabledata.colummap.put(child2[1], aim + "|(" + child[0] + ")");
                                            } else {
                                                tabledata.colummap.put(child2[1], "|(" + child[0] + ")");
                                            }
                                        }
                                    }
                                }
                            } else if (child2[1].equals(child[1])) {
                                // Same column and rows one apart: the column goes into rowmap
                                // under the smaller row, joining the two cells across their shared
                                // horizontal border. Example: (2,3) and (3,3) add "|(3)" to
                                // rowmap["2"].
                                if (Math.abs(Integer.valueOf(child2[0])
                                        - Integer.valueOf(child[0])) == 1) {
                                    boolean canrow;
                                    if (Integer.valueOf(child2[0]) > Integer.valueOf(child[0])) {
                                        String aim = tabledata.rowmap.get(child[0]);
                                        if (aim != null && aim.length() > 0) {
                                            canrow = true;
                                            String[] aimlist = aim.split("\\|");
                                            for (String str : aimlist) {
                                                if (canrow && (str.replace("(", "").replace(")", ""))
                                                        .equals(child[1])) {
                                                    canrow = false;
                                                }
                                            }
                                        } else {
                                            canrow = true;
                                        }
                                        if (canrow) {
                                            if (aim != null) {
                                                tabledata.rowmap.put(child[0], aim + "|(" + child[1] + ")");
                                            } else {
                                                tabledata.rowmap.put(child[0], "|(" + child[1] + ")");
                                            }
                                        }
                                    } else {
                                        // In this case the inner-loop cell is the upper one, so
                                        // its row becomes the key, with the same duplicate check
                                        // on the column.
                                        String aim = tabledata.rowmap.get(child2[0]);
                                        if (aim != null && aim.length() > 0) {
                                            canrow = true;
                                            String[] aimlist = aim.split("\\|");
                                            for (String str : aimlist) {
                                                if (canrow && (str.replace("(", "").replace(")", ""))
                                                        .equals(child[1])) {
                                                    canrow = false;
                                                }
                                            }
                                        } else {
                                            canrow = true;
                                        }
                                        if (canrow) {
                                            if (aim != null) {
                                                tabledata.rowmap.put(child2[0], aim + "|(" + child[1] + ")");
                                            } else {
                                                tabledata.rowmap.put(child2[0], "|(" + child[1] + ")");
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

    /**
     * 表格合并操作
     *
     * @param element 当前选中的表格元素
     */
    public static void mergetable(Element element) {
        // The cells of callarray are linked pairwise here, their bounding rows and columns are
        // recorded in mergeList, and mergerectangle then links and selects every cell of that
        // rectangle.
        TableIndustryElement tableelement = (TableIndustryElement) element;
        // A selection string without a '|' splits into one piece and returns early. One selected
        // cell, "|(1,1)", splits into two pieces and still creates a one-cell merge.
        String[] array = tableelement.callarray.split("\\|");
        if (array == null || array.length <= 1) {
            return;
        }
        // rowlit and colummlit collect the row and the column of every selected cell, repeats
        // included, for the bounds taken after sorting.
        final List<String> rowlit = new ArrayList<String>();
        final List<String> colummlit = new ArrayList<String>();
        for (int i = 0; i < array.length; i++) {
            if (array[i].length() > 2) {
                array[i] = array[i].replace("(", "");
                array[i] = array[i].replace(")", "");
                String[] child = array[i].split(",");
                rowlit.add(child[0]);
                colummlit.add(child[1]);
                //row,colum判断是否有合并项,有则赋予对应数据
                for (int k = 0; k < array.length; k++) {
                    if (i != k) {

                        if (array[k].length() > 2) {
                            array[k] = array[k].replace("(", "");
                            array[k] = array[k].replace(")", "");
                            String[] child2 = array[k].split(",");
                            //同行
                            if (child2[0].equals(child[0])) {
                                if (Math.abs(Integer.valueOf(child2[1]) - Integer.valueOf(child[1])
                                ) == 1) {
                                    boolean candata;
                                    if (Integer.valueOf(child2[1]) > Integer.valueOf(child[1])) {
                                        String aim = tableelement.colummap.get(child[1]);
                                        if (aim != null && aim.length() > 0) {
                                            candata = true;
                                            String[] aimlist = aim.split("\\|");
                                            for (String str : aimlist) {
                                                if (candata && (str.replace("(", "").replace(")", ""))
                                                        .equals(child[0])
                                                ) {
                                                    candata = false;
                                                }
                                            }
                                        } else {
                                            candata = true;
                                        }
                                        if (candata) {
                                            if (aim != null) {
                                                tableelement.colummap.put(child[1], aim + "|(" + child[0] + ")");
                                            } else {
                                                tableelement.colummap.put(child[1], "|(" + child[0] + ")");
                                            }
                                        }
                                    } else {
                                        String aim = tableelement.colummap.get(child2[1]);
                                        if (aim != null && aim.length() > 0) {
                                            candata = true;
                                            String[] aimlist = aim.split("\\|");
                                            for (String str : aimlist) {
                                                if (candata && (str.replace("(", "").replace(")", ""))
                                                        .equals(child[0])) {
                                                    candata = false;
                                                }
                                            }
                                        } else {
                                            candata = true;
                                        }
                                        if (candata) {
                                            if (aim != null) {
                                                tableelement.colummap.put(child2[1], aim + "|(" + child[0] + ")");
                                            } else {
                                                tableelement.colummap.put(child2[1], "|(" + child[0] + ")");
                                            }
                                        }
                                    }
                                }
                            } else if (child2[1].equals(child[1])) {
                                if (Math.abs(Integer.valueOf(child2[0]) - Integer.valueOf(child[0])
                                ) == 1) {
                                    boolean canrow;
                                    if (Integer.valueOf(child2[0]) > Integer.valueOf(child[0])) {
                                        String aim = tableelement.rowmap.get(child[0]);
                                        if (aim != null && aim.length() > 0) {
                                            canrow = true;
                                            String[] aimlist = aim.split("\\|");
                                            for (String str : aimlist) {
                                                if (canrow && (str.replace("(", "").replace(")", ""))
                                                        .equals(child[1])) {
                                                    canrow = false;
                                                }
                                            }
                                        } else {
                                            canrow = true;
                                        }
                                        if (canrow) {
                                            if (aim != null) {
                                                tableelement.rowmap.put(child[0], aim + "|(" + child[1] + ")");
                                            } else {
                                                tableelement.rowmap.put(child[0], "|(" + child[1] + ")");
                                            }
                                        }
                                    } else {
                                        String aim = tableelement.rowmap.get(child2[0]);
                                        if (aim != null && aim.length() > 0) {
                                            canrow = true;
                                            String[] aimlist = aim.split("\\|");
                                            for (String str : aimlist) {
                                                if (canrow && (str.replace("(", "").replace(")", ""))
                                                        .equals(child[1])) {
                                                    canrow = false;
                                                }
                                            }
                                        } else {
                                            canrow = true;
                                        }
                                        if (canrow) {
                                            if (aim != null) {
                                                tableelement.rowmap.put(child2[0], aim + "|(" + child[1] + ")");
                                            } else {
                                                tableelement.rowmap.put(child2[0], "|(" + child[1] + ")");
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
        // This exchange sort orders the row numbers in descending order. Index 0 holds the largest
        // value and the last index the smallest, so maxrow and minrow below take their values in
        // that order.
        int i = 0;
        // Iterating rowlit with for-each while calling set raises no
        // ConcurrentModificationException, because set does not change the list's structure. The
        // loop variable row1 is not read; i tracks the position.
        for (String row1 : rowlit) {
            int j = i + 1;
            while (j < rowlit.size()) {
                if (!TextUtils.isEmpty(rowlit.get(i)) && !TextUtils.isEmpty(rowlit.get(j))) {
                    if (Integer.valueOf(rowlit.get(i)) < Integer.valueOf(rowlit.get(j))) {
                        String key = rowlit.get(j);
                        rowlit.set(j, rowlit.get(i));
                        rowlit.set(i, key);
                        LogUtils.i(TAG, "xxxxxxxxxxxxxxxx" + i + "--" + j);
                    }
                }
                j++;
            }
            i++;
        }
        i = 0;
        // The same descending exchange sort is applied to the column numbers.
        for (String row1 : colummlit) {
            int j = i + 1;
            while (j < colummlit.size()) {
                if (!TextUtils.isEmpty(colummlit.get(i)) && !TextUtils.isEmpty(colummlit.get(j))) {
                    if (Integer.valueOf(colummlit.get(i)) < Integer.valueOf(colummlit.get(j))) {
                        String key = colummlit.get(j);
                        colummlit.set(j, colummlit.get(i));
                        colummlit.set(i, key);
                        LogUtils.i(TAG, "yyyyyyyyyyyyyyy" + i + "--" + j);
                    }
                }
                j++;
            }
            i++;
        }
        // Subtracting 1 turns the 1-based cell numbers into zero-based bounds, and the clamps
        // below keep a row or column of 0 from going negative. Example: rows [2,2,3,3] and columns
        // [3,4,3,4] sort to [3,3,2,2] and [4,4,3,3], giving maxrow 2, minrow 1, maxcolumn 3 and
        // mincolumn 2.
        int maxrow = Integer.valueOf(rowlit.get(0)) - 1;
        int minrow = Integer.valueOf(rowlit.get(rowlit.size() - 1)) - 1;
        int maxcolumn = Integer.valueOf(colummlit.get(0)) - 1;
        int mincolumn = Integer.valueOf(colummlit.get(colummlit.size() - 1)) - 1;
        if (maxrow < 0) {
            maxrow = 0;
        }
        if (minrow < 0) {
            minrow = 0;
        }
        if (maxcolumn < 0) {
            maxcolumn = 0;
        }
        if (mincolumn < 0) {
            mincolumn = 0;
        }
        // The bean receives the bounds as max row, min row, max column, min column. splittable and
        // currentSelectAllMerged read them back through getxMin, getxMax, getyMin and getyMax,
        // comparing zero-based rows with the x pair and columns with the y pair.
        tableelement.mergeList.add(new TableMergeBean(maxrow, minrow, maxcolumn, mincolumn));
        // mergerectangle runs after the bounds are stored. It fills the gaps of a non-rectangular
        // selection, so callarray and both maps end up covering the full rectangle.
        mergerectangle(tableelement);
    }

    /**
     * 拆分合并项
     *
     * @param element 当前选中的表格元素
     */
    public static void splittable(Element element) {
        // For every selected cell, the mergeList rectangles that contain it are dropped, and the
        // rowmap or colummap link to each of its four neighbours is cut when that neighbour is
        // also selected. Links to unselected cells stay.
        TableIndustryElement tableelement = (TableIndustryElement) element;
        String[] array = tableelement.callarray.split("\\|");

        Set<String> spiltsets = new HashSet<>();

        for (int i = 0; i < array.length; i++) {
            if (array[i].length() > 2) {
                array[i] = array[i].replace("(", "");
                array[i] = array[i].replace(")", "");
                String[] child = array[i].split(",");
                //xmin xmax ymin ymax 通过row,colum移除合并项元素

                for (int j = 0; j < tableelement.mergeList.size(); j++) {
                    TableMergeBean mergeBean = tableelement.mergeList.get(j);
                    // The cell is made zero-based before the range test, matching the bounds that
                    // mergetable stored.
                    if (Integer.valueOf(child[0]) - 1 >= mergeBean.getxMin()
                            && Integer.valueOf(child[0]) - 1 <= mergeBean.getxMax()
                            && Integer.valueOf(child[1]) - 1 >= mergeBean.getyMin()
                            && Integer.valueOf(child[1]) - 1 <= mergeBean.getyMax()
                    ) {
                        tableelement.mergeList.remove(j);
                    }
                }
                // A link to the cell above is stored in rowmap under row-1, so "|(col)" is removed
                // there when (row-1,col) is also selected. Example: with (2,3) and (3,3) selected
                // and rowmap["2"] = "|(3)", the cell (3,3) finds "|(2,3)" in callarray and empties
                // rowmap["2"].
                String rowmapkey =
                        "|(" + String.valueOf(Integer.valueOf(child[0]) - 1) + "," + child[1] + ")";
                if (tableelement.callarray.indexOf(rowmapkey) != -1) {

                    String child2 = tableelement.rowmap.get(String.valueOf(Integer.valueOf(child[0]) - 1));
                    if (child2 != null) {
                        // The entry is rewritten rather than removed, so an emptied key stays in
                        // the map with an empty string. The readers in this class treat an empty
                        // entry like a missing one.
                        String childrow = child2.replace("|(" + child[1] + ")", "");
                        tableelement.rowmap.put(String.valueOf(
                                Integer.valueOf(child[0]) - 1), childrow);
                    }
                }
                // A link to the cell below is stored under the cell's own row, holding the column.
                rowmapkey = "|(" + String.valueOf(Integer.valueOf(child[0]) + 1) + "," + child[1] + ")";
                if (tableelement.callarray.indexOf(rowmapkey) != -1) {

                    String child2 = tableelement.rowmap.get(child[0]);
                    if (child2 != null) {
                        String childrow = child2.replace("|(" + child[1] + ")", "");
                        tableelement.rowmap.put(child[0], childrow);
                    }
                }
                // Links to the left are stored in colummap under col-1, with the row as the entry.
                String columkey =
                        "|(" + child[0] + "," + String.valueOf(Integer.valueOf(child[1]) - 1) + ")";
                if (tableelement.callarray.indexOf(columkey) != -1) {

                    String child3 =
                            tableelement.colummap.get(String.valueOf(Integer.valueOf(child[1]) - 1));
                    if (child3 != null) {
                        String childcolumb =
                                child3.replace("|(" + child[0] + ")", "");
                        tableelement.colummap.put(String.valueOf(
                                Integer.valueOf(child[1]) - 1), childcolumb);
                    }
                }
                // Links to the right are stored in colummap under the cell's own column.
                columkey = "|(" + child[0] + "," + String.valueOf(Integer.valueOf(child[1]) + 1) + ")";
                if (tableelement.callarray.indexOf(columkey) != -1) {

                    String child3 = tableelement.colummap.get(child[1]);
                    if (child3 != null) {
                        String childcolumb =
                                child3.replace("|(" + child[0] + ")", "");
                        tableelement.colummap.put(child[1], childcolumb);
                    }
                }
            }
        }
    }

    /**
     * 获取当前选择的单元格是否全部为合并项
     */
    public static boolean currentSelectAllMerged(TableIndustryElement tabledata) {
        // isall starts true, so a selection with no cells returns true. The first cell outside
        // every mergeList rectangle sets it to false and stops the scan.
        boolean isall = true;
        String[] array = tabledata.callarray.split("\\|");
        for (int i = 0; i < array.length; i++) {
            if (array[i].length() > 2) {
                array[i] = array[i].replace("(", "");
                array[i] = array[i].replace(")", "");
                String[] child = array[i].split(",");
                boolean ismerge = false;
                for (int j = 0; j < tabledata.mergeList.size(); j++) {
                    TableMergeBean mergeBean = tabledata.mergeList.get(j);
                    //合并项范围内不需要再次添加
                    if (Integer.valueOf(child[0]) - 1 >= mergeBean.getxMin()
                            && Integer.valueOf(child[0]) - 1 <= mergeBean.getxMax()
                            && Integer.valueOf(child[1]) - 1 >= mergeBean.getyMin()
                            && Integer.valueOf(child[1]) - 1 <= mergeBean.getyMax()
                    ) {
                        // One containing rectangle is enough for this cell, so the inner scan
                        // stops.
                        ismerge = true;
                        break;
                    }
                }
                if (!ismerge) {
                    isall = false;
                    break;
                }
            }
        }
        return isall;
    }

    /**
     * @param callarry 当前选中数组
     * @param rowlist  行坐标数据
     * @param collist  列坐标数据
     * @param canvas   画布
     */
    public static void drawselectcall(String callarry, List<Float> rowlist,
                                      List<Float> collist,
                                      Paint mPaint, Canvas canvas) {
        // Fills every selected cell with a yellow rectangle. rowlist supplies the x extents, one
        // entry per column, and collist the y extents, one entry per row.
        if (null != callarry && "" != callarry) {
            String[] selectcall = callarry.split("\\|");
            if (selectcall.length > 0) {
                for (int i = 0; i < selectcall.length; i++) {
                    if (selectcall[i].length() > 2) {
                        selectcall[i] = selectcall[i].replace("(", "");
                        selectcall[i] = selectcall[i].replace(")", "");
                        String[] selectcall2 = selectcall[i].split(",");
                        // xe and ye start as the first entries of rowlist and collist. A cell in
                        // column 1 or row 1 keeps these values, because the loops below skip k ==
                        // 0.
                        float xs = rowlist.get(0);
                        float ys = collist.get(0);
                        float xe = xs, ye = ys;
                        xs = 0;
                        ys = 0;
                        // For column c, ys ends as the sum of the first c-1 entries of rowlist and
                        // xe as that sum plus entry c-1; the row loop does the same with collist
                        // into xs and ye. Example: rowlist [10,20,30], collist [5,6] and cell
                        // (2,3) give RectF(30, 5, 60, 11).
                        for (int k = 0; k < Integer.valueOf(selectcall2[1]); k++) {
                            if (k != 0) {
                                ys += rowlist.get(k - 1);
                                xe = ys + rowlist.get(k);
                            }
                        }
                        for (int k = 0; k < Integer.valueOf(selectcall2[0]); k++) {
                            if (k != 0) {
                                xs += collist.get(k - 1);
                                ye = xs + collist.get(k);
                            }
                        }
                        // The rectangle is left ys, top xs, right xe, bottom ye, so ys and xe are
                        // horizontal values and xs and ye vertical ones.
                        RectF mRectF = new RectF(ys, xs, xe, ye);
                        // The caller's Paint is left set to FILL and yellow after this call.
                        mPaint.setStyle(Paint.Style.FILL);
                        mPaint.setColor(Color.YELLOW);
                        canvas.drawRect(mRectF, mPaint);
                    }
                }
            }
        }
    }


    /**
     * 绘制单元格行线
     *
     * @param index      绘制多少条
     * @param mapcolum   行合并数据
     * @param collist    行高
     * @param rows       每条线的单元格数
     * @param canvas     画布
     * @param rowlist    列宽
     * @param mPaint     画笔
     */
    public static void drawrow(int index, ArrayMap<String, String> mapcolum,
                               List<Float> collist,
                               int rows, Canvas canvas, List<Float> rowlist, Paint mPaint) {
        // Draws horizontal grid lines. Line i sits at the running total of the first i+1 entries
        // of collist and is drawn as rows segments whose lengths come from rowlist. mapcolum under
        // key i+1 lists "|(k)" segments to leave out, which is how a rowmap link hides the border
        // between a cell and the one below it.
        float ys = 0, xs = 0;
        for (int i = 0; i < index; i++) {
            String aim = mapcolum.get(String.valueOf(i + 1));
            String[] array = null;
            // A missing or empty entry leaves array null, so the whole line is drawn in the else
            // branch.
            if (!TextUtils.isEmpty(aim) && aim.length() > 0) {
                array = aim.split("\\|");
            }
            // Math.rint rounds each line position to a whole value. xs keeps the rounded total, so
            // the next line adds its height to an already rounded sum.
            xs = (float) Math.rint(xs + collist.get(i));
            ys = 0;
            for (int k = 0; k < rows; k++) {
                ys = (float) Math.rint(ys);
                if (array != null) {
                    // Each entry is stripped of its parentheses in place and compared with the
                    // 1-based segment number k+1, skipping the empty piece from the leading '|'. A
                    // match clears isrowadd, so the segment is not drawn, but ys still advances
                    // and keeps later segments aligned.
                    boolean isrowadd=true;
                    for (int x = 0; x < array.length; x++) {
                        if (isrowadd&&!array[x].equals("")) {
                            array[x] = array[x].replace("(", "");
                            array[x] = array[x].replace(")", "");
                            if (k + 1 == Integer.valueOf(array[x])) {
                                isrowadd=false;
                            }
                        }
                    }
                    if (isrowadd){
                        canvas.drawLine(ys, xs, ys + rowlist.get(k), xs, mPaint);
                    }
                    ys += rowlist.get(k);
                } else {
                    canvas.drawLine(ys, xs, ys + rowlist.get(k),
                            xs, mPaint);
                    ys += rowlist.get(k);
                }
            }
        }
    }

    /**
     * 绘制单元格列表线
     * @param index 绘制多少条
     * @param mapolumb 列合并数据
     * @param collist 列宽
     * @param rows 每条线的单元格数
     * @param canvas 画布
     * @param rowlist 行高
     * @param mPaint 画笔
     */
    public static void drawcolum(int index, ArrayMap<String, String> mapolumb,
                                 List<Float> collist,
                                 int rows, Canvas canvas, List<Float> rowlist, Paint mPaint) {
        // Mirror of drawrow for vertical lines. Line i sits at x equal to the running total of the
        // first i+1 entries of collist and is split into rows segments whose heights come from
        // rowlist. mapolumb under key i+1 lists rows to skip. Example: colummap {"3":"|(2)"} hides
        // the segment of the third line beside row 2.
        float ys = 0, xs = 0;

        for (int i = 0; i < index; i++) {
            String aim = mapolumb.get(String.valueOf(i + 1));
            String[] array = null;
            if (aim != null && aim.length() > 0) {
                array = aim.split("\\|");
            }
            xs = (float) Math.rint(xs + collist.get(i));
            ys = 0;
            for (int k = 0; k < rows; k++) {
                if (array != null) {
                    // Here ys is rounded only when a skip list exists; the plain branch adds the
                    // raw heights.
                    ys = (float) Math.rint(ys);
                    boolean iscoladd=true;
                    for (int x = 0; x < array.length; x++) {
                        if (iscoladd&&!array[x].equals("")) {
                            array[x] = array[x].replace("(", "");
                            array[x] = array[x].replace(")", "");
                            if (k + 1 == Integer.valueOf(array[x])) {
                               iscoladd=false;
                            }
                        }
                    }
                    if (iscoladd) {
                        canvas.drawLine(xs, ys, xs, rowlist.get(k) + ys, mPaint);
                    }
                    ys +=  rowlist.get(k);
                } else {
                    canvas.drawLine(xs, ys, xs, ys + rowlist.get(k), mPaint);
                    ys +=  rowlist.get(k);
                }
            }
        }
    }


    /**
     * Draws the text of every cell, walking rows i from 1 to dicount and columns k from 1 to
     * dicount2, with all per-cell settings read from maps keyed "i,k". textlist holds the text and
     * textlist2 the alignment code passed to drawtext. dilist gives the step added to ys after
     * each row and dilist2 the step added to xs after each column. With autoBreak of 1, text wraps
     * inside the cell area.
     */
    public static void drawcontent(
            TableIndustryElement tabledata,
            int dicount, int dicount2,
            ArrayMap<String, String> textlist,
            ArrayMap<String, String> textlist2,
            List<Float> dilist, List<Float> dilist2, Canvas mCanvas, Label mLabel) {

        float ys = 0, xs = 0, xe = 0, ye = 0;
        Paint mPaint = new Paint();
        // The table-level style flags are applied first. Any cell that has text sets all four
        // again from its own maps, where a missing entry means off.
        mPaint.setFakeBoldText(tabledata.fontBlod != 0);
        mPaint.setTextSkewX(tabledata.fontItalic == 0 ? 0 : -0.25f);
        mPaint.setUnderlineText(tabledata.fontUnderline != 0);
        mPaint.setStrikeThruText(tabledata.fontDelete != 0);
        // The inset strokeWidth * renderScale * 8 * scale keeps text off the border, and the first
        // row and first column start at this full inset. Example: strokeWidth 1, renderScale 1 and
        // scale 1 give 8.
        ys = tabledata.strokeWidth * tabledata.renderScale * 8 * tabledata.scale;
        for (int i = 1; i < dicount + 1; i++) {
            xs = tabledata.strokeWidth * 8 * tabledata.scale * tabledata.renderScale;
            for (int k = 1; k < dicount2 + 1; k++) {
                // textRowmap holds the cell's line spacing; a missing or empty value means 0.
                String space = tabledata.textRowmap.get(i + "," + k);
                float tempSpace = 0;
                if (!TextUtils.isEmpty(space)) {
                    tempSpace = Float.parseFloat(space);
                }
                Typeface typeface = null;
                // A font stored for the cell in textFont overrides the table typeface. The Paint
                // is shared across cells, so the font is set for every cell.
                typeface = tabledata.textFont.get(i + "," + k);

                if (typeface == null) {
                    typeface = tabledata.typeface;
                }
                mPaint.setTypeface(typeface);
                String align = textlist2.get(i + "," + k);
                // Alignment is 0 when textlist2 has no entry for the cell; drawtext handles codes
                // 0 to 3.
                int tempalign = 0;
                if (null != align) {
                    tempalign = Integer.parseInt(align);
                }

                /**
                 * 文字段间距
                 */
                String space1 = tabledata.textlinemap.get(i + "," + k);
                // tempSpace1 is the extra gap placed after each character, scaled by 8, the label
                // scale and renderScale.
                double tempSpace1 = 0;
                if (null != space1) {
                    tempSpace1 = Double.valueOf(space1) * 8 * mLabel.scale * tabledata.renderScale;
                }
                String text = textlist.get(i + "," + k);
                // 当前单元格的起始横坐标
                float cellxs = xs;
                if (null != text) {
                    // A textsizemap entry is an index into Global.fontSize, scaled by 8 and the
                    // label scale, or by 8 alone when isShow is false. Without an entry the table
                    // fontSize is used unchanged.
                    float textsize = tabledata.fontSize;
                    String p = tabledata.textsizemap.get(i + "," + k);
                    if (null != p) {
                        textsize = Global.fontSize[Integer.valueOf(p)] * 8f * mLabel.scale;

                        if (!tabledata.isShow) {
                            textsize = Global.fontSize[Integer.valueOf(p)] * 8f;
                        }

                    }
                    /**
                     * 文字行间距
                     */
                    tabledata.textRowSpace = tempSpace * 8 * mLabel.scale;

                    // Bold, italic, underline and strike-through each come from their own map.
                    // Italic is drawn as a text skew of -0.25.
                    String bold = tabledata.textBmap.get(i + "," + k);
                    int tempB = 0;
                    if (null != bold) {
                        tempB = Integer.valueOf(bold);
                    }
                    mPaint.setFakeBoldText(tempB != 0);

                    String fontItalic = tabledata.textImap.get(i + "," + k);
                    int tempI = 0;
                    if (null != fontItalic) {
                        tempI = Integer.valueOf(fontItalic);
                    }
                    mPaint.setTextSkewX(tempI == 0 ? 0 : -0.25f);

                    String fontUnderline = tabledata.textUmap.get(i + "," + k);
                    int tempU = 0;
                    if (null != fontUnderline) {
                        tempU = Integer.valueOf(fontUnderline);
                    }
                    mPaint.setUnderlineText(tempU != 0);

                    String fontDelete = tabledata.textDmap.get(i + "," + k);
                    int tempD = 0;
                    if (null != fontDelete) {
                        tempD = Integer.valueOf(fontDelete);
                    }
                    mPaint.setStrikeThruText(tempD != 0);

                    LogUtils.i("TextDebug",
                            "FontSize:"+textsize+"," +
                                    "CharSpace:"+tempSpace1+",scale:"+
                                    mLabel.scale +
                                    ",tableScale:"+tabledata.scale+",tableelement.strokeWidth:"
                                    +tabledata.strokeWidth);
                    // The size is set before getFontMetrics, so textHeight, descent minus ascent,
                    // matches the size used to draw.
                    mPaint.setTextSize(textsize);
                    Paint.FontMetrics fm = mPaint.getFontMetrics();
                    float textHeight = fm.descent - fm.ascent;

                    // textRowSpace was just written on the element from this cell's spacing. The
                    // wrap code reads it from that field, scaled by renderScale.
                    if (tabledata.autoBreak == 1) {
                        char[] array = text.toCharArray();
                        // gettableW and gettableH return the size of the cell plus any cells
                        // merged to its right or below, so wrapped text can use the whole merged
                        // area. The inset is then taken off both.
                        float cellwhidth = gettableW(i, k, tabledata);
                        float cellheight = gettableH(i, k, tabledata);
                        cellwhidth = cellwhidth - tabledata.strokeWidth * tabledata.renderScale * 8 * tabledata.scale;
                        cellheight = cellheight - tabledata.strokeWidth * tabledata.renderScale * 8 * tabledata.scale;
                        // gettext_rows predicts the line count. It is used to centre the block
                        // vertically and in the final check of the isArab or Khmer path.
                        int tempint = gettext_rows(cellwhidth, array, tabledata, mPaint);
                        // tempxe is the lowest baseline allowed; a line whose baseline would pass
                        // it is not drawn.
                        float tempxe = ys + cellheight - tabledata.strokeWidth * tabledata.renderScale * 8 * tabledata.scale;
                        // Block height is lines times (text height plus scaled spacing) minus one
                        // spacing, since the last line has no gap below it.
                        float originalTextHeight = tempint
                                * (textHeight + tabledata.textRowSpace * tabledata.renderScale) - tabledata.textRowSpace * tabledata.renderScale;
                        // 文本在单元格内垂直居中，首行基线不小于字号
                        float textoffset = (cellheight - originalTextHeight) / 2 + textsize;
                        // Example: cell height 100, textsize 20, textHeight 24 and scaled spacing
                        // 4 with two lines give a block of 52 and an offset of (100-52)/2+20 = 44.
                        // Five lines give a block of 136 and an offset of 2, which is raised to
                        // 20. The negated test also replaces a NaN offset.
                        if (!(textoffset > textsize)) {
                            textoffset = textsize;
                        }
                        float texty = textoffset + ys;
                        // contentWidth starts at minus one gap, so the first character on the line
                        // carries no leading gap.
                        double contentWidth = -tempSpace1;
                        StringBuilder tempBuffer = new StringBuilder();
                        // ye is reused here as the scaled line spacing, and each new line moves
                        // texty down by textsize plus ye.
                        ye = tabledata.textRowSpace * tabledata.renderScale;
                        // This path runs unless isArab is set or StringUtils.textContainsKhmer
                        // reports the text. Characters are placed one by one and measured with
                        // getContentWhidth.
                        if (!tabledata.isArab && !StringUtils.textContainsKhmer(text)) {
                            // xe is the x position of the next character when alignment is 0.
                            xe = xs;
                            //从地块种换行标识获取换行
                            for (int j = 0; j < array.length; j++) {
                                // An explicit newline moves to the next line and stops once past
                                // tempxe. With a non-zero alignment, the buffered line goes to
                                // drawtext at the previous baseline, found by undoing the step
                                // just made.
                                if (array[j] == '\n') {
                                    texty += textsize + ye;
                                    if (texty > tempxe) {
                                        break;
                                    }

                                    //绘制上一个单元的文本
                                    if (tempalign != 0) {
                                        drawtext(tabledata, tempBuffer.toString(), tempalign, cellwhidth, mCanvas, xs,
                                                texty - textsize - tabledata.textRowSpace * tabledata.renderScale, tempSpace1, mPaint);
                                        tempBuffer.setLength(0);
                                    }
                                    contentWidth = 0;
                                    xe = xs;
                                } else {
                                    // The width test includes the current character. The first
                                    // character of the whole text (j == 0) is always placed, even
                                    // if it alone is wider than the cell.
                                    contentWidth = contentWidth + tabledata.getContentWhidth(mPaint, array[j] + "") + tempSpace1;
                                    if (contentWidth < cellwhidth || j == 0) {

                                        // Aligned text is buffered so drawtext can position a
                                        // whole line. Alignment 0 draws each character at once at
                                        // xe.
                                        if (tempalign != 0) {
                                            // A lone first character wider than the cell is drawn
                                            // at once instead of being buffered.
                                            if (j == 0 && contentWidth > cellwhidth) {
                                                drawtext(tabledata, array[j] + "", tempalign, cellwhidth, mCanvas, xs, texty,
                                                        tempSpace1, mPaint);
                                            } else {
                                                tempBuffer.append(array[j]);
                                            }
                                        } else {
                                            mCanvas.drawText(array[j] + "", xe, texty, mPaint);
                                        }
                                        xe = (float) (xe + (tabledata.getContentWhidth(mPaint, array[j] + "") + tempSpace1));
                                    } else {
                                        // Overflow: this character starts a new line, so the
                                        // running width restarts at its own width without a gap.
                                        contentWidth = tabledata.getContentWhidth(mPaint, array[j] + "");
                                        //元素中单行文本内容宽度大于 地块宽度时强制换行
                                        texty += textsize + ye;
                                        if (tempalign != 0) {
                                            // With alignment, the previous line is flushed and the
                                            // buffer restarted with this character only while the
                                            // new baseline is within tempxe. Past it, nothing is
                                            // drawn and the loop goes on.
                                            if (texty <= tempxe) {
                                                //绘制上一个单元的文本
                                                drawtext(tabledata, tempBuffer.toString(), tempalign, cellwhidth, mCanvas, xs,
                                                        texty - textsize - tabledata.textRowSpace * tabledata.renderScale, tempSpace1, mPaint);
                                                tempBuffer = tempBuffer.replace(0, tempBuffer.length(), array[j] + "");
                                            }
                                        } else {
                                            // Alignment 0 stops the whole cell at the first line
                                            // past tempxe; otherwise it draws the character at the
                                            // start of the cell.
                                            if (texty > tempxe) {
                                                break;
                                            }
                                            mCanvas.drawText(array[j] + "", xs, texty, mPaint);

                                        }

                                        // xe moves past the character just placed at the start of
                                        // the line.
                                        xe = (float) (xs + tabledata.getContentWhidth(mPaint, array[j] + "") + tempSpace1);
                                    }
                                }
                            }

                            // Whatever is still buffered is drawn on the current baseline after
                            // the loop.
                            if (tempalign != 0 && tempBuffer.toString().length() > 0) {
                                drawtext(tabledata, tempBuffer.toString(), tempalign, cellwhidth, mCanvas, xs, texty, tempSpace1, mPaint);
                            }
                        } else {
                            //带有换行标识
                            for (int j = 0; j < array.length; j++) {
                                // This path serves text where isArab is set or
                                // StringUtils.textContainsKhmer reports it. Characters are always
                                // gathered into a buffer and drawn through drawtext, which draws
                                // each piece as one string here, so alignment 0 also goes through
                                // drawtext.
                                if ( array[j] == '\n') {
                                    // A newline advances texty, stops once past tempxe, and draws
                                    // the buffer on the baseline before the step. The newline
                                    // character itself is not buffered.
                                    texty += textsize + ye;
                                    if (texty > tempxe) {
                                        break;
                                    }

                                    //绘制上一个单元的文本
                                    drawtext(tabledata, tempBuffer.toString(), tempalign, cellwhidth, mCanvas, xs,
                                            texty - textsize - ye, tempSpace1, mPaint);
                                    tempBuffer.setLength(0);
                                    continue;
                                }
                                // The buffer is flushed on the current baseline when adding this
                                // character would make it wider than the cell. The character then
                                // starts the new buffer and texty moves down, ending the cell once
                                // past tempxe.
                                float maxwhidth = 0;
                                maxwhidth = tabledata.getContentWhidth(mPaint, tempBuffer.toString());
                                if (maxwhidth >
                                        cellwhidth - tabledata.getContentWhidth(mPaint,
                                                array[j] + "")) {
                                    //绘制上一个单元的文本
                                    drawtext(tabledata, tempBuffer.toString(), tempalign, cellwhidth, mCanvas, xs,
                                            texty, tempSpace1, mPaint);
                                    tempBuffer.setLength(0);
                                    tempBuffer.append(array[j]);
                                    texty += textsize + ye;
                                    if (texty > tempxe) {
                                        break;
                                    }
                                } else {
                                    tempBuffer.append(array[j]);
                                }
                            }

                            // The last buffered piece is drawn if its baseline fits, or whenever
                            // gettext_rows counted at most one line, so a single line still
                            // appears in a cell shorter than the text.
                            if (tempBuffer.toString().length() > 0) {
                                if (texty <= tempxe
                                        || tempint <= 1) {
                                    drawtext(tabledata, tempBuffer.toString(), tempalign, cellwhidth, mCanvas, xs, texty, tempSpace1, mPaint);
                                    tempBuffer.setLength(0);
                                }

                            }
                        }
                    } else {
                        // Without wrapping, characters are drawn on one line at baseline ys, each
                        // followed by its width and tempSpace1. xs is moved here and restored from
                        // cellxs afterwards.
                        char[] array = text.toCharArray();
                        for (int j = 0; j < array.length; j++) {
                            mCanvas.drawText(array[j] + "", xs, ys, mPaint);
                            xs = (float) (xs + tabledata.getContentWhidth(mPaint, array[j] + "") + tempSpace1);
                        }
                    }
                }
                // The next column starts from this cell's start plus dilist2[k-1]. When dilist2 is
                // too short, xs stays at this cell's start.
                int rowIndex = k - 1;
                if (rowIndex < dilist2.size()) {
                    xs = cellxs + dilist2.get(rowIndex);
                } else {
                    xs = cellxs;
                }
                // After the first column, half the inset is taken back, so later columns are
                // offset by half an inset instead of a full one. Example: inset 8 and a first step
                // of 50 give the second column xs = 8+50-4 = 54.
                if (k == 1) {
                    xs = xs - tabledata.strokeWidth * tabledata.renderScale * 4 * tabledata.scale;
                }
            }

            // Row advance works the same way, with dilist indexed by i-1 and the same half-inset
            // correction after the first row.
            int columnIndex = (i - 1);
            if (columnIndex < dilist.size()) {
                ys += dilist.get(columnIndex);
            }
            if (i == 1) {
                ys = ys - tabledata.strokeWidth * tabledata.renderScale * 4 * tabledata.scale;
            }

        }
    }

    /**
     * 根据触摸坐标获取所在单元格
     *
     * @param x           触摸横坐标
     * @param y           触摸纵坐标
     * @param top         表格起始纵坐标
     * @param left        表格起始横坐标
     * @param rowcount    行数
     * @param rowHeights  行高
     * @param cellcount   列数
     * @param columWidths 列宽
     * @param rotate      旋转角度
     * @return 单元格坐标
     */
    public static String callcontext(float x, float y, float top, float left, int rowcount, List<Float> rowHeights,
                                     int cellcount, List<Float> columWidths, int rotate) {
        // The two lists are copied, so the rotation swaps below leave the caller's lists
        // unchanged.
        List<Float> rowlist = new ArrayList<>();
        List<Float> collist = new ArrayList<>();
        rowlist.addAll(rowHeights);
        collist.addAll(columWidths);
        //按旋转角度交换行高与列宽
        for (int i = 0; i < rotate / 90; i++) {
            List<Float> templist = new ArrayList<>();
            templist.addAll(rowlist);
            rowlist.clear();
            rowlist.addAll(collist);
            collist.clear();
            Collections.reverse(templist);
            collist.addAll(templist);
        }
        // Bands are open intervals, so a point exactly on a line, or outside the table, leaves the
        // number at 0; otherwise row and colum are 1-based. top and left advance band by band.
        int row = 0;
        for (int i = 0; i < rowlist.size(); i++) {
            if (top < y && y < rowlist.get(i) + top) {
                row = i + 1;
            }
            top += rowlist.get(i);
        }
        int colum = 0;
        for (int i = 0; i < collist.size(); i++) {
            if (left < x && x < collist.get(i) + left) {
                colum = i + 1;
            }
            left += collist.get(i);
        }
        // The screen cell is mapped back to table numbers. Example: with the bands above, a tap in
        // the second row band and the first column band is (2,1), which coordinateTransformation
        // turns into (2,2) for rowcount 2.
        return coordinateTransformation("|(" + row + "," + colum + ")", rotate, cellcount, rowcount);
    }

    /**
     * 按旋转角度转换单元格坐标
     */
    static String coordinateTransformation(String str, int rotate, int cellcount, int rowcount) {
        // Empty input or rotate 0 returns the string unchanged. A rotate other than 90, 180 or 270
        // matches no branch and returns an empty string. The parameters come as cellcount and then
        // rowcount.
        if (TextUtils.isEmpty(str) || rotate == 0) {
            return str;
        }
        String[] array = str.split("\\|");
        String result = "";
        for (int i = 0; i < array.length; i++) {
            if (array[i].length() > 2) {
                array[i] = array[i].replace("(", "");
                array[i] = array[i].replace(")", "");
                String[] child = array[i].split(",");
                // rotate 90 maps (r,c) to (rowcount-c+1, r); 180 maps it to (rowcount-r+1,
                // cellcount-c+1); 270 maps it to (c, cellcount-r+1). Example: rowcount 3,
                // cellcount 4 and rotate 180 turn (1,1) into (3,4).
                if (rotate == 90) {
                    result = result + "|(" + (rowcount - Integer.valueOf(child[1]) + 1) + "," + child[0] + ")";
                } else if (rotate == 180) {
                    result = result + "|(" + (rowcount - Integer.valueOf(child[0]) + 1) + ","
                            + (cellcount - Integer.valueOf(child[1]) + 1) + ")";
                } else if (rotate == 270) {
                    result = result + "|(" + child[1] + "," + (cellcount - Integer.valueOf(child[0]) + 1) + ")";
                }
            }
        }
        return result;
    }

    /**
     * 获取与单元格合并相连的单元格
     *
     * @param aim      当前选中数组
     * @param res      单元格坐标
     * @param rowmap   行合并数据
     * @param colummap 列合并数据
     * @param type     1 添加相连单元格，2 移除相连单元格
     */
    public static String getmergecall(String aim, String res, ArrayMap<String, String> rowmap,
                                      ArrayMap<String, String> colummap, int type) {
        // Looks one step from each cell in res for cells joined by rowmap or colummap links. With
        // type 1 it adds neighbours that aim does not hold yet; with type 2 it collects neighbours
        // that aim does hold. result starts as res, and neighbours are appended as "|(row,col)"
        // keys. An empty res is returned unchanged.
        String result = res;
        // With type 1 and res already inside aim, res is cut from the result at the end, so only
        // new cells come back. This is what lets the flood fill in tablecall stop on an empty
        // string.
        boolean isremoveself = aim.indexOf(res) != -1 && type == 1;
        if (res != null && res != "") {
            String[] array = res.split("\\|");
            // tempaim tracks aim plus the cells added so far for type 1, or minus the cells taken
            // for type 2, so a neighbour reached from two cells of res is listed once.
            String tempaim = aim;
            for (int i = 0; i < array.length; i++) {
                if (array[i].length() > 2) {
                    array[i] = array[i].replace("(", "");
                    array[i] = array[i].replace(")", "");
                    String[] child = array[i].split(",");
                    // Pieces without a comma are skipped.
                    if (child.length >= 2) {
                        //上方单元格
                        String uprow = rowmap.get(String.valueOf(Integer.valueOf(child[0]) - 1));
                        if (uprow != null && uprow.length() > 0) {
                            String[] aimlist = uprow.split("\\|");
                            for (int k = 0; k < aimlist.length; k++) {
                                if (!aimlist[k].equals("")) {
                                    aimlist[k] = aimlist[k].replace("(", "");
                                    aimlist[k] = aimlist[k].replace(")", "");
                                    // Entries are stripped of parentheses in place and compared
                                    // with the column as strings, so "3" matches only an entry of
                                    // "(3)".
                                    if (child[1].equals(aimlist[k])) {
                                        String key = "|(" + String.valueOf(Integer.valueOf(child[0]) - 1) + ","
                                                + child[1] + ")";
                                        if (type == 1) {
                                            if (tempaim.indexOf(key) == -1) {
                                                result = result + key;
                                                tempaim = tempaim + key;
                                            }
                                        } else if (type == 2 && tempaim.indexOf(key) != -1) {
                                            result = result + key;
                                            tempaim = tempaim.replace(key, "");
                                        }
                                    }
                                }
                            }
                        }
                        //下方单元格
                        String downrow = rowmap.get(child[0]);
                        // The cell below is joined when rowmap under this row lists this column.
                        if (downrow != null && downrow.length() > 0) {
                            String[] aimlist = downrow.split("\\|");
                            for (int k = 0; k < aimlist.length; k++) {
                                if (!aimlist[k].equals("")) {
                                    aimlist[k] = aimlist[k].replace("(", "");
                                    aimlist[k] = aimlist[k].replace(")", "");
                                    if (child[1].equals(aimlist[k])) {
                                        String key = "|(" + String.valueOf(Integer.valueOf(child[0]) + 1) + ","
                                                + child[1] + ")";
                                        // Example: aim "|(1,1)", res "|(1,1)", rowmap {"1":"|(1)"}
                                        // and type 1: "|(2,1)" is missing from tempaim and is
                                        // appended, so the call returns "|(2,1)" once res is cut
                                        // off.
                                        if (type == 1) {
                                            if (tempaim.indexOf(key) == -1) {
                                                result = result + key;
                                                tempaim = tempaim + key;
                                            }
                                        } else if (type == 2 && tempaim.indexOf(key) != -1) {
                                            result = result + key;
                                            tempaim = tempaim.replace(key, "");
                                        }
                                    }
                                }
                            }
                        }
                        //左侧单元格
                        String leftcolum = colummap.get(String.valueOf(Integer.valueOf(child[1]) - 1));
                        // The cell to the left is joined when colummap under col-1 lists this row.
                        if (leftcolum != null && leftcolum.length() > 0) {
                            String[] aimlist = leftcolum.split("\\|");
                            for (int k = 0; k < aimlist.length; k++) {
                                if (!aimlist[k].equals("")) {
                                    aimlist[k] = aimlist[k].replace("(", "");
                                    aimlist[k] = aimlist[k].replace(")", "");
                                    if (child[0].equals(aimlist[k])) {
                                        String key = "|(" + child[0] + ","
                                                + String.valueOf(Integer.valueOf(child[1]) - 1) + ")";
                                        if (type == 1) {
                                            if (tempaim.indexOf(key) == -1) {
                                                result = result + key;
                                                tempaim = tempaim + key;
                                            }
                                        } else if (type == 2 && tempaim.indexOf(key) != -1) {
                                            result = result + key;
                                            tempaim = tempaim.replace(key, "");
                                        }
                                    }
                                }
                            }
                        }
                        //右侧单元格
                        String rightcolum = colummap.get(child[1]);
                        // The cell to the right is joined when colummap under this column lists
                        // this row.
                        if (rightcolum != null && rightcolum.length() > 0) {
                            String[] aimlist = rightcolum.split("\\|");
                            for (int k = 0; k < aimlist.length; k++) {
                                if (!aimlist[k].equals("")) {
                                    aimlist[k] = aimlist[k].replace("(", "");
                                    aimlist[k] = aimlist[k].replace(")", "");
                                    if (child[0].equals(aimlist[k])) {
                                        String key = "|(" + child[0] + ","
                                                + String.valueOf(Integer.valueOf(child[1]) + 1) + ")";
                                        if (type == 1) {
                                            if (tempaim.indexOf(key) == -1) {
                                                result = result + key;
                                                tempaim = tempaim + key;
                                            }
                                        } else if (type == 2 && tempaim.indexOf(key) != -1) {
                                            result = result + key;
                                            tempaim = tempaim.replace(key, "");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Applies the type 1 self-removal decided at the start; replace removes the whole res
            // string at once.
            if (isremoveself) {
                result = result.replace(res, "");
            }
            // For type 2, the cells of res that aim does not hold are removed from the result, so
            // it lists only selected cells and their selected neighbours.
            if (type == 2) {
                String[] cells = res.split("\\|");
                for (int i = 0; i < cells.length; i++) {
                    if (cells[i].length() > 2) {
                        String key = "|" + cells[i];
                        if (aim.indexOf(key) == -1) {
                            result = result.replace(key, "");
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Draws one line of text at baseline ys inside a cell of width cellwhidth that starts at xs.
     * Codes 0 to 3 select left, centre, right and spread placement; any other value draws nothing.
     * When isArab is set or StringUtils.textContainsKhmer reports the text, the string is drawn
     * whole. Otherwise it is drawn character by character, with tempSpace1 after each character
     * and widths from getContentWhidth.
     */
    private static void drawtext(TableIndustryElement tabledata, String text, int align, float cellwhidth, Canvas mCanvas, float xs, float ys, double tempSpace1, Paint mPaint) {
        char[] array = text.toCharArray();
        switch (align) {
            // Code 0 starts at xs with no offset; it is also what drawcontent uses when textlist2
            // has no entry.
            case 0:
                if (tabledata.isArab || StringUtils.textContainsKhmer(text)) {
                    // 左对齐
                    mCanvas.drawText(text, xs, ys, mPaint);
                } else {
                    for (int j = 0; j < array.length; j++) {
                        LogUtils.e("        文本内容   "+array[j]+xs+ys);
                        mCanvas.drawText(array[j] + "", xs, ys, mPaint);
                        xs = (float) (xs + tabledata.getContentWhidth(mPaint, array[j] + "") + tempSpace1);
                    }
                }

                break;
            case 1:
                if (tabledata.isArab || StringUtils.textContainsKhmer(text)) {
                    //阿拉伯语居中绘制
                    mCanvas.drawText(text,xs
                            + (cellwhidth - tabledata.getContentWhidth(mPaint
                            , text)) / 2, ys, mPaint);
                } else {
                    //非阿拉伯语居中绘制
                    float tempxs = (float) (xs + (cellwhidth - tabledata.getContentWhidth(mPaint
                            , text) - (array.length - 1) * tempSpace1) / 2);
                    // The start is shifted by half the free space, where the free space is the
                    // cell width minus the measured text and minus the n-1 gaps. Example: cell
                    // 100, text 40 wide, 3 characters and gap 5 start at xs + (100-40-10)/2 = xs +
                    // 25.
                    for (int j = 0; j < array.length; j++) {
                        mCanvas.drawText(array[j] + "", tempxs, ys, mPaint);
                        tempxs = (float) (tempxs + (tabledata.getContentWhidth(mPaint, array[j] + "") + tempSpace1));
                    }
                }
                break;
            case 2:
                if (tabledata.isArab || StringUtils.textContainsKhmer(text)) {
                    // 阿拉伯语右对齐
                    mCanvas.drawText(text, xs +
                            (cellwhidth - tabledata.getContentWhidth(mPaint, text)), ys, mPaint);
                } else {
                    //非阿拉伯右对齐
                    float tempxs = (float) (xs + (cellwhidth - tabledata.getContentWhidth(mPaint
                            , text) - (array.length - 1) * tempSpace1));
                    // Right placement uses the full free space instead of half; the same example
                    // starts at xs + 50.
                    for (int j = 0; j < array.length; j++) {
                        mCanvas.drawText(array[j] + "", tempxs, ys, mPaint);
                        tempxs = (float) (tempxs + (tabledata.getContentWhidth(mPaint, array[j] + "") + tempSpace1));
                    }
                }
                break;
            case 3:
                if (tabledata.isArab || StringUtils.textContainsKhmer(text)) {
                    // 阿拉伯语两端对齐处理方式等同于居中
                    mCanvas.drawText(text, xs
                            + (cellwhidth - tabledata.getContentWhidth(mPaint, text)) / 2, ys, mPaint);
                } else {
                    //非阿拉伯语两端对齐
                    float tempSpace = ((cellwhidth - tabledata.getContentWhidth(mPaint, text)) / (array.length - 1));
                    // Code 3 divides the free width, cell minus text, into n-1 equal gaps between
                    // characters. Example: cell 100, text 40 wide and 3 characters give gaps of
                    // 30. With one character the float division by zero throws nothing, and its
                    // result is never used because only that character is drawn at xs.
                    float tempxs = xs;
                    for (int j = 0; j < array.length; j++) {
                        mCanvas.drawText(array[j] + "", tempxs, ys, mPaint);
                        tempxs = tempxs + (tabledata.getContentWhidth(mPaint, array[j] + "") + tempSpace);
                    }
                }
                break;
        }
    }

    /**
     * Fills the bounding rectangle of the selection. Every cell in it is linked to the cell below
     * and the cell to its right, except on the last row or column, and every cell is appended to
     * callarray if missing.
     */
    private static void mergerectangle(TableIndustryElement tableelement) {
        String[] tabletable = tableelement.callarray.split("\\|");
        // 0 marks an unset bound. Selected cells are 1-based, so the first cell seeds all four
        // bounds.
        int rowmin = 0, rowmax = 0, columnmin = 0, columnmax = 0;
        for (int i = 0; i < tabletable.length; i++) {
            if (tabletable[i].length() > 2) {
                tabletable[i] = tabletable[i].replace("(", "");
                tabletable[i] = tabletable[i].replace(")", "");
                String[] tabletabletable = tabletable[i].split(",");
                int x = Integer.valueOf(tabletabletable[0]);
                int y = Integer.valueOf(tabletabletable[1]);
                if (rowmin == 0) {
                    rowmin = x;
                }
                if (rowmax == 0) {
                    rowmax = x;
                }
                if (columnmin == 0) {
                    columnmin = y;
                }
                if (columnmax == 0) {
                    columnmax = y;
                }
                if (x < rowmin) {
                    rowmin = x;
                }
                if (x > rowmax) {
                    rowmax = x;
                }
                if (y < columnmin) {
                    columnmin = y;
                }
                if (y > columnmax) {
                    columnmax = y;
                }
            }
        }
        // Example: a selection of (1,1) and (2,2) gives rows 1..2 and columns 1..2. rowmap["1"]
        // gets "|(1)|(2)", colummap["1"] gets "|(1)|(2)", and (1,2) and (2,1) are appended to
        // callarray.
        for (int i = rowmin; i <= rowmax; i++) {
            for (int j = columnmin; j <= columnmax; j++) {
                if (i != rowmax) {
                    String aim = tableelement.rowmap.get(String.valueOf(i));
                    if (aim == null) {
                        tableelement.rowmap.put(String.valueOf(i), "|(" + j + ")");
                    } else {
                        // The "(j)" search is exact because entries are wrapped in parentheses, so
                        // an existing link is not stored twice.
                        if (aim.indexOf("(" + j + ")") == -1) {
                            tableelement.rowmap.put(String.valueOf(i), aim + "|(" + j + ")");
                        }
                    }
                }
                if (j != columnmax) {
                    String aim = tableelement.colummap.get(String.valueOf(j));
                    if (aim == null) {
                        tableelement.colummap.put(String.valueOf(j), "|(" + i + ")");
                    } else {
                        if (aim.indexOf("(" + i + ")") == -1) {
                            tableelement.colummap.put(String.valueOf(j), aim + "|(" + i + ")");
                        }
                    }
                }
                String mere = "|(" + i + "," + j + ")";
                if (tableelement.callarray.indexOf(mere) == -1) {
                    tableelement.callarray = tableelement.callarray + mere;
                }
                LogUtils.i(TAG, "选中单个表格元素6666:" + tableelement.callarray);
            }
        }

    }

    // 获取表格最上边起点行、列数
    public static String getminrowcolum(String str, TableIndustryElement tableelement) {

        // Finds the top-left cell of the merged block that holds the given cell and returns it as
        // "row,column" without brackets. Example: rowmap {"1":"|(2)"} and input "|(2,2)" give
        // "1,2".
        str = str.replace("|", "").replace("(", "").replace(")", "");
        int x = Integer.valueOf(str.split(",")[0]), minx = 0, y = Integer.valueOf(str.split(",")[1]),
                miny = 0;
        //获取元素行最上单元格
        while (true) {
            // Walks up while rowmap under the row above lists the cell's column; a missing key
            // ends the walk.
            if (tableelement.rowmap.get(String.valueOf(x - 1)) == null
                    || tableelement.rowmap.get(String.valueOf(x - 1))
                    .indexOf("|(" + str.split(",")[1] + ")") == -1) {
                minx = x;
                break;
            } else {
                x = x - 1;
            }
        }

        //获取元素列最左单元格
        while (true) {
            // Walks left while colummap under the column to the left lists the cell's original
            // row, not the row reached by the upward walk.
            if (tableelement.colummap.get(String.valueOf(y - 1)) == null
                    || tableelement.colummap.get(String.valueOf(y - 1))
                    .indexOf("|(" + str.split(",")[0] + ")") == -1) {
                miny = y;
                break;
            } else {
                y = y - 1;
            }
        }

        return String.valueOf(minx) + "," + String.valueOf(miny);
    }

    public static float gettableW(int rown, int ymin, TableIndustryElement tableelement) {
        // Starts with the width of column ymin (1-based) and adds the next column while colummap
        // under the current column lists row rown. The ymin < cellcount test stops at the last
        // column. Example: widths [30,40,50] and colummap {"1":"|(2)"} give 70 for (2,1).
        float cellWidth = tableelement.columWidths.get(ymin - 1);
        while (true) {
            if (tableelement.colummap.get(String.valueOf(ymin)) != null
                    && tableelement.colummap.get(String.valueOf(ymin))
                    .indexOf("|(" + String.valueOf(rown) + ")") != -1
                    && ymin < tableelement.cellcount) {
                ymin++;
                cellWidth = cellWidth + tableelement.columWidths.get(ymin - 1);
            } else {
                break;
            }
        }
        // A span that reaches the last column loses strokeWidth * 8 * scale; renderScale is not
        // applied here.
        if (ymin == tableelement.cellcount) {
            cellWidth = cellWidth - tableelement.strokeWidth * 8 * tableelement.scale;
        }
        return cellWidth;
    }

    public static float gettableH(int xmin, int columwn, TableIndustryElement tableelement) {
        // Same walk downward through rowmap. Example: heights [20,20] and rowmap {"1":"|(3)"} give
        // (1,3) a height of 40. Because the span ends on row 2, equal to rowcount, strokeWidth * 4
        // * scale is then taken off.
        float cellHeight = tableelement.rowHeights.get(xmin - 1);
        while (true) {
            if (tableelement.rowmap.get(String.valueOf(xmin)) != null
                    && tableelement.rowmap.get(String.valueOf(xmin))
                    .indexOf("|(" + columwn + ")") != -1 && xmin < tableelement.rowcount) {
                xmin++;
                cellHeight = cellHeight + tableelement.rowHeights.get(xmin - 1);
            } else {
                break;
            }
        }
        if (xmin == tableelement.rowcount) {
            cellHeight = cellHeight - tableelement.strokeWidth * 4 * tableelement.scale;
        }
        return cellHeight;
    }

    /**
     * 计算文本单元行数
     *
     * @param m          当前文本宽度
     * @param array      文本字符数
     * @param tabledata  表格元素数据
     * @param mTextPaint 绘制文本画笔
     * @return 行数
     */
    public static int gettext_rows(float m, char[] array,
                                   TableIndustryElement tabledata
            , Paint mTextPaint) {
        // Counts the lines that wrapped text needs, starting at 1. The gap here is textCellSpace *
        // renderScale, not the per-cell tempSpace1 that drawcontent draws with.
        int rows = 1;
        if (!tabledata.isArab && !StringUtils.textContainsKhmer(String.valueOf(array))) {
            // The running width starts at minus one gap, so the first character has no leading
            // gap. A character that fits, or the very first one, counts a new line only when it is
            // '\n', which resets the width to 0.
            float whidth = -tabledata.textCellSpace * tabledata.renderScale;
            for (int i = 0; i < array.length; i++) {
                whidth = whidth + tabledata.textCellSpace * tabledata.renderScale
                        + mTextPaint.measureText(array[i] + "");
                if (whidth < m || i == 0) {
                    if (array[i] == '\n') {
                        rows = rows + 1;
                        whidth = 0;
                    }
                } else {
                    // A character that does not fit starts the next line with its own width.
                    // Example: m 50, characters 20 wide and no gap give widths 20, 40, 60, so the
                    // third character overflows and the result is 2 lines.
                    whidth = mTextPaint.measureText(array[i] + "");
                    rows = rows + 1;
                }
            }
        } else {
            // For isArab or Khmer text, characters are appended and the whole buffer is measured.
            // When it exceeds m, a line is counted and the buffer is emptied, including the
            // character that overflowed. Newlines get no special handling here.
            StringBuffer tempText = new StringBuffer();
            for (int i = 0; i < array.length; i++) {
                tempText.append(array[i]);
                float textWidth = mTextPaint.measureText(tempText.toString());
                if (textWidth > m) {
                    rows = rows + 1;
                    tempText.setLength(0);
                }
            }
        }
        return rows;
    }

}
