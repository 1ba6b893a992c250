/*
 * Builds the label to print for one data row. getPrintLabel clones the template TubeLabel, fills
 * each element's content for this row through updateElementContent, then adjusts the copy. When
 * the label's length follows its content (fixedLength 0), spreadsheet elements left empty are
 * dropped and the width is remeasured; with a fixed length, text and numbering elements shrink
 * their font step by step to fit the size of the matching element in the template. Spreadsheet
 * values come from the edit activity's static data source, read at row index.
 */
package com.telrovex.app.module.tubeprinter.bean;

import android.text.TextUtils;

import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.element.NumberTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.TableTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.TextTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.sdk.utils.LogUtils;

import java.util.List;
import java.util.Map;

public class PrintDataBean {
    /**
     * Codes compared against dataSourceType; with DATA_SOURCE_NORMAL or any unlisted value, only
     * numbering elements (type 15) are updated, and the width is not remeasured.
     */
    public static int DATA_SOURCE_NORMAL = 0;
    public static int DATA_SOURCE_EXCEL = 1;
    public static int DATA_SOURCE_SERIAL_NUMBER = 2;

    public PrintDataBean(int index, int dataSourceType, TubeLabel label) {
        this.index = index;
        this.dataSourceType = dataSourceType;
        this.label = label;
    }

    private TubeLabel label;
    /**
     * Row in the spreadsheet source for spreadsheet printing; for the other sources it is the
     * position handed to numbering elements.
     */
    public int index;
    public int dataSourceType;//#define DATA_SOURCE_NORMAL 0 #define DATA_SOURCE_EXCEL 1 #define DATA_SOURCE_SERIAL_NUMBER 2


    public TubeLabel getPrintLabel() {
        TubeLabel tubeLabel = null;
        try {
            // The edits below go to this copy; the fixed-length branch reads original sizes from
            // label at the same positions, which needs the clone to keep the element count and
            // order.
            tubeLabel = label.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // Content is filled before any size check, because both dropping empty elements and
        // shrinking fonts depend on the new text.
        for (Element element : tubeLabel.elements) {
            updateElementContent(element);
        }
        if (tubeLabel.fixedLength == 0) {
            if (dataSourceType == DATA_SOURCE_EXCEL) {//excel数据源，把没数据的元素去掉
                if (tubeLabel.elements.size() > 0) {
                    for (int i = tubeLabel.elements.size() - 1; i >= 0; i--) {//循环删除，必须逆向，否则后面的索引会往前调整，导致可能删错元素。或者按克隆的元素匹配原始元素的id来删除
                        TubeElement element = (TubeElement) tubeLabel.elements.get(i);
                        // 输入方式 1 为 excel 数据源，类型 5 和 14 的元素不参与删除
                        if (element.inputMode == 1 && element.type != 5 && element.type != 14) {
                            // Empty means null or ""; e.g. if this row's cell at
                            // dataSourceColIndex is "", the element is removed and the width below
                            // is measured without it.
                            String dataContent = TubePrinterLabelEditActivity.getExcelDataSource().get(index).get(element.dataSourceColIndex);
                            if (TextUtils.isEmpty(dataContent))
                                tubeLabel.elements.remove(element);
                        }
                    }
                    // Runs after removal so the width covers only the elements that remain, and
                    // only when the label had at least one element.
                    updateLabelWidth(tubeLabel);
                }
            } else if (dataSourceType == DATA_SOURCE_SERIAL_NUMBER) {//序号数据源
                // Numbering content can change length from row to row, so the width is remeasured
                // for every row.
                updateLabelWidth(tubeLabel);
            }
        } else {//如果指定长度打印，需要检查元素，重新设置是否能放下所有字符,否则只支持居中显示，不要在左上角等。

            // The same i indexes both the clone and label; this holds because no element is
            // removed in the fixed-length branch.
            for (int i = 0; i < tubeLabel.elements.size(); i++) {
                float originalWidth = label.elements.get(i).width;
                float originalHeight = label.elements.get(i).height;
                Element element = tubeLabel.elements.get(i);
                int type = element.type;
                if (type == 1 || type == 9) {//text
                    TextTubeElement textTubeElement = (TextTubeElement) element;
                    // rate is used as an angle in degrees: a multiple of 180 means the text lies
                    // horizontally, so only width is compared; any other value compares only
                    // height.
                    if (element.rate % 180 == 0)//判断只判断宽度
                        while (textTubeElement.width > originalWidth && textTubeElement.fontIndex > 0) {

                            //太大了，减小字体
                            textTubeElement.fontIndex--;
                            // Each pass lowers fontIndex by one, reapplies the size and
                            // remeasures; the loop stops on a fit or at fontIndex 0, so at 0 the
                            // text may still exceed the original size.
                            textTubeElement.setFontSize();
                            textTubeElement.tryResetWidth();

                        }
                    else {//判断只判断高度
                        while (textTubeElement.height > originalHeight && textTubeElement.fontIndex > 0) {

                            //太大了，减小字体
                            textTubeElement.fontIndex--;
                            textTubeElement.setFontSize();
                            textTubeElement.tryResetWidth();

                        }
                    }
                } else if (type == 15) {//序号元素

                    NumberTubeElement numberTubeElement = (NumberTubeElement) element;
                    // A rate that is not a multiple of 90 matches no case, e.g. 45, or -90 because
                    // Java's % keeps the sign, so no shrinking happens, though centering below
                    // still runs.
                    switch (element.rate % 360) {
                        case 0, 180 -> {
                            while (numberTubeElement.width > originalWidth && numberTubeElement.fontIndex > 0) {

                                //太大了，减小字体
                                numberTubeElement.fontIndex--;
                                numberTubeElement.setFontSize();
                                numberTubeElement.initContentAndSize();

                            }
                        }
                        case 90, 270 -> {
                            while (numberTubeElement.height > originalHeight && numberTubeElement.fontIndex > 0) {

                                //太大了，减小字体
                                numberTubeElement.fontIndex--;
                                numberTubeElement.setFontSize();
                                numberTubeElement.initContentAndSize();

                            }
                        }
                    }
                    // Centers inside the original box whether or not the shrinking loop reached a
                    // fit.
                    numberTubeElement.setCenterPrint(true, originalWidth, originalHeight);//居中显示
                }
            }
        }

        return tubeLabel;
    }

    /**
     * 对于动态变化的启用标签长度，在动态更新内容后，需要重新计算标签的宽度
     */
    private void updateLabelWidth(TubeLabel tubeLabel) {
        // The border image is loaded first because it is passed into the measurement; getMM
        // converts the measured width with the label scale, so Width holds millimetres.
        tubeLabel.Width= LabelViewConfig.getMM(tubeLabel.measureLabelWidthByContent(true,tubeLabel.loadBorderImageOnChildThread()),tubeLabel.scale);//按mm计算
    }

    /**
     * For spreadsheet data, a table element (type 5) fills each key marked "1" in textInputMode
     * from the column stored under the same key in textExcelColIndex, and any other element with
     * inputMode 1 takes its whole content from dataSourceColIndex. Only for the other sources do
     * numbering elements receive index.
     */
    public void  updateElementContent(Element element){
        if (dataSourceType == DATA_SOURCE_EXCEL) {

            if (element.type == 5) {
                TableTubeElement tableTubeElement = (TableTubeElement) element;
                for (Map.Entry<String, String> map : tableTubeElement.textInputMode.entrySet()) {
                    if ("1".equals(map.getValue())) {//如果是excel数据源
                        // parseInt throws NumberFormatException when the stored column is null or
                        // not a number, e.g. when the key has no entry in textExcelColIndex.
                        int colindex = Integer.parseInt(tableTubeElement.textExcelColIndex.get(map.getKey()));
                        String dataContent = TubePrinterLabelEditActivity.getExcelDataSource().get(index).get(colindex);
                        tableTubeElement.contentmap.put(map.getKey(), dataContent);

                    }
                }
                //todo 暂不处理列不足的情况
            }
            else if (element.inputMode == 1) {
                element._content = TubePrinterLabelEditActivity.getExcelDataSource().get(index).get(element.dataSourceColIndex);
                if (element instanceof TextTubeElement) {
                    TextTubeElement tt = (TextTubeElement) element;
                    // Steps run in a set order: the row is recorded, the style is refreshed,
                    // splitedContent is reset to the raw content, and only then does
                    // tryResetWidth(false) remeasure from it.
                    tt.dataSourceRowIndex = index;
                    tt.reflashTextStyle();
                    tt.splitedContent = element._content;
                    tt.tryResetWidth(false);
                }
            }
        } else if (element.type == 15) {//序号元素
            NumberTubeElement tubeElement = (NumberTubeElement) element;
            // The position must be set first, because initContentAndSize regenerates the number
            // text and its size from it.
            tubeElement.index = index;//记录实际索引值
            tubeElement.initContentAndSize();
            LogUtils.i("序号更新后：" + index + "," + tubeElement._content);
        }
    }
}
