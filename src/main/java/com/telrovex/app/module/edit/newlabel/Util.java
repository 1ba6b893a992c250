/*
 * Converts label designs between three forms: the editor's Label with its Element list, the stored
 * LabelTemplateModel, and the TemplateGet.DataBean used when a template is opened. Saving runs
 * saveLabel → getLabelModel → convertElements2Json. Each element becomes a JSON object whose
 * geometry is converted by getMmByPix, and the model is handed as Gson text to TemplateCache on a
 * worker thread, with the result reported through a Handler. Loading runs through getLabel, or
 * through convertJson2Elements directly, which multiplies stored sizes by 8 × label.scale and
 * rebuilds typed elements. Font sizes are stored as real sizes from Global.fontRealArr and mapped
 * back to the nearest index. A pair of helpers converts lengths between stored and displayed
 * values.
 */
package com.telrovex.app.module.edit.newlabel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrovex.app.R;
import com.telrovex.app.bean.SaveChildsStrBean;
import com.telrovex.app.bean.TableMergeBean;
import com.telrovex.app.database.table.LabelTemplateModel;
import com.telrovex.app.module.edit2.newlabel.UtilYY;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.DrawtableUtil;
import com.telrovex.app.uitls.FontUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.uitls.TemplateCache;
import com.telrovex.app.view.stv.core.Barcode1DIndustryElement;
import com.telrovex.app.view.stv.core.Barcode2DIndustryElement;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.ImageIndustryElement;
import com.telrovex.app.view.stv.core.IndustryElement;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv.core.LineIndustryElement;
import com.telrovex.app.view.stv.core.LogoIndustryElement;
import com.telrovex.app.view.stv.core.RectIndustryElement;
import com.telrovex.app.view.stv.core.TableIndustryElement;
import com.telrovex.app.view.stv.core.TextIndustryElement;
import com.telrovex.app.view.stv.core.TimeIndustryElement;
import com.telrovex.app.view.stv.tool.Global;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Static helpers with no fields of their own. They read shared state from DrawArea.labelView,
 * SharePreUtil settings, Global.fontRealArr and AppUtil.TEMPLATE_VERSION.
 */
public class Util {

    /**
     * Returns at once: the model is built and written on a new thread, so the save is not finished
     * when this method returns. The outcome reaches the caller only through handler. Because
     * getLabelModel runs on that thread, the label is read there and its updateTime is written
     * there, so the caller should not edit the label at the same time.
     */
    public static void saveLabel(String bitmapBase64, Label label, String dataSourceColName, int storageLocation, Handler handler) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Holds only 1 for a successful save and 0 for a failed one. It is cast to int for
                // Message.arg1.
                long result = 0;
                // Also stamps label.updateTime as a side effect; see getLabelModel.
                LabelTemplateModel model = getLabelModel(label, bitmapBase64, dataSourceColName);
                // Locations 0 and 3 write through saveTemplate without first calling
                // deleteOldestTemplateHistory.
                if (storageLocation == 0) {
                    result = (TemplateCache.saveTemplate(new Gson().toJson(model), model.lid) ? 1 : 0);
                } else if (storageLocation == 1) {
                    // Location 1 calls deleteOldestTemplateHistory(30) before saving through
                    // saveTemplateHistory. Both stores key the JSON by model.lid.
                    TemplateCache.deleteOldestTemplateHistory(30);
                    result = (TemplateCache.saveTemplateHistory(new Gson().toJson(model), model.lid) ? 1 : 0);
                } else if (storageLocation == 2) {
                    // Location 2 also calls deleteOldestTemplateHistory(30), but then writes
                    // through saveTemplate, like locations 0 and 3.
                    TemplateCache.deleteOldestTemplateHistory(30);
                    result = TemplateCache.saveTemplate(new Gson().toJson(model), model.lid) ? 1 : 0;
                } else if (storageLocation == 3) {
                    result = TemplateCache.saveTemplate(new Gson().toJson(model), model.lid) ? 1 : 0;
                } else {
                    // Any value outside 0–3 behaves like 1. For example, storageLocation 7 calls
                    // deleteOldestTemplateHistory(30) and then saves through saveTemplateHistory.
                    TemplateCache.deleteOldestTemplateHistory(30);
                    result = (TemplateCache.saveTemplateHistory(new Gson().toJson(model), model.lid) ? 1 : 0);
                }
                // With a null handler the result is dropped and nothing else reports the outcome.
                if (handler != null) {

                    // what = 1 marks the message as a save result, and arg1 carries 1 or 0.
                    // sendMessage queues it on the handler's thread, so the receiver runs there,
                    // not on this worker thread.
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    message.arg1 = (int) result;
                    handler.sendMessage(message);
                }
            }
        }).start();
    }

    /**
     * Copies the label and its printInfo into a new LabelTemplateModel. It writes the current time
     * into label.updateTime as well as into the model. The Excel fields come from the editor's
     * static DrawArea.labelView, not from the label passed in.
     */
    public static LabelTemplateModel getLabelModel(Label label, String bitmapBase64, String dataSourceColName) {
        LabelTemplateModel model = new LabelTemplateModel();
        // A new SimpleDateFormat is created on every call. That format class is not thread-safe,
        // so a per-call instance is what lets saveLabel call this from its worker thread. It uses
        // the default locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        label.updateTime = simpleDateFormat.format(new Date());
        model.updateTime = label.updateTime;
        model.lid = label.LabelId;
        model.template_name = label.LabelName;
        // The whole element list becomes one JSON string; see convertElements2Json for the
        // per-type keys.
        model.content = convertElements2Json(label.elements);
        model.background_image = label.backGroundImageUrl;
        model.width = label.Width;
        model.height = label.Height;
        model.offsetX = label.offsetX;
        model.offsetY = label.offsetY;
        model.base64 = bitmapBase64;
        model.preview_image = label.preview_image;
        // Values above 5 are treated as degrees and reduced by integer division by 90: 90 → "1",
        // 180 → "2", 270 → "3". Values 0 through 5 are stored unchanged, for example 2 → "2".
        // Non-multiples truncate, so 135 → "1".
        if (label.printInfo.PrintDirect > 5) {
            model.print_direction = label.printInfo.PrintDirect / 90 + "";
        } else {
            model.print_direction = label.printInfo.PrintDirect + "";
        }
        model.paper_type = label.printInfo.PageType;
        model.arrayModel = label.printInfo.arrayModel;
        model.series = label.printInfo.series;
        model.cableLabel = label.isCableLabelInt;
        model.tailDirection = label.tailDirectionInt;
        model.tailLength = label.tailLengthDouble;
        model.printDestiny = label.printInfo.PrintDestiny;
        model.printSpeed = label.printInfo.PrintSpeed;
        model.mirrorLabelType = label.mirrorLabelType;
        model.rfidMode = label.rfidMode;
        model.rfidDataMode = label.rfidDataMode;
        model.rfidDataStep = label.rfidDataStep;
        model.rfidContent = label.rfidContent;
        model.rfidDataSourceColIndex = label.rfidDataSourceColIndex;
        model.rfidDataSourceColName = dataSourceColName;
        // The Excel block is filled only when the editor's labelView exists and its data source
        // has at least one row. Otherwise tExcelState, tExcelContent and tExcelName keep the
        // model's defaults.
        if (DrawArea.labelView != null && DrawArea.labelView.getLabel().excelDataSource != null && DrawArea.labelView.getLabel().excelDataSource.size() > 0) {
            model.tExcelState = 1;
            // The data source is stored as a Gson JSON string inside the model, which saveLabel
            // then serializes again as part of the whole model.
            model.tExcelContent = new Gson().toJson(DrawArea.labelView.getLabel().excelDataSource);
            model.tExcelName = DrawArea.labelView.excelFileName;
        }
        model.fixedLength = label.fixedLength;
        model.alignment = label.alignment;
        model.blankArea = label.printInfo.blankArea;
        // Stamps the app's current template version on every saved model, whatever version the
        // label was loaded from.
        model.templateVersion = AppUtil.TEMPLATE_VERSION;
        return model;
    }

    /**
     * Rebuilds a Label from a DataBean, parsing string fields with fixed fallbacks instead of
     * failing on bad text. When the bean has no arrayModel, the bean itself is modified.
     */
    public static Label getLabel(TemplateGet.DataBean temp, Context context) {
        // The empty name and the 100 × 100 size are placeholders. The name, width and height are
        // overwritten below.
        Label label = new Label("", 100, 100);
        label.LabelId = temp.getTemplate_id();
        label.LabelName = temp.getTemplate_name();
        // Elements are parsed by UtilYY.convertJson2Elements with an extra 0 argument, not by this
        // class's convertJson2Elements.
        label.elements = UtilYY.convertJson2Elements(context, label, temp.getContent(), 0);
        // An empty or null background is normalised to "" so later code sees a non-null string.
        if (!TextUtils.isEmpty(temp.getBackground_image())) {
            label.backGroundImageUrl = temp.getBackground_image();
        } else {
            label.backGroundImageUrl = "";
        }
        label.preview_image = temp.getPreview_image();
        String w = temp.getWidth();

        // Text that Float.valueOf rejects, for example "abc", gives a width of 0 instead of an
        // exception; the height below is handled the same way.
        try {
            label.Width = Float.valueOf(w);
        } catch (NumberFormatException e) {
            label.Width = 0;
        }
        String h = temp.getHeight();
        try {
            label.Height = Float.valueOf(h);
        } catch (NumberFormatException e) {
            label.Height = 0;
        }
        String printDirect = temp.getPrint_direction();//打印方向
        // Only text that StringUtils.isInteger accepts is parsed; anything else means direction 0.
        // Accepted text goes through Double and intValue, so it ends as a plain int.
        if (TextUtils.isEmpty(printDirect) || !StringUtils.isInteger(printDirect)) {
            label.printInfo.PrintDirect = 0;
        } else {
            label.printInfo.PrintDirect = Double.valueOf(printDirect).intValue();
        }

        String paper_type = temp.getPaper_type();//介质类型
        if (TextUtils.isEmpty(paper_type) || !StringUtils.isInteger(paper_type)) {
            // A missing or non-integer paper type falls back to 2.
            label.printInfo.PageType = 2;
        } else {
            label.printInfo.PageType = Double.valueOf(paper_type).intValue();
        }
        // The adaptation model is used only to backfill an absent arrayModel. Empty or non-integer
        // text becomes "0".
        String am = temp.getAdaptationModel();
        if (TextUtils.isEmpty(am) || !StringUtils.isInteger(am)) {
            am = "0";
        }
        // Backfills the caller's bean: a null or empty array with adaptation model "3" becomes
        // {3}. An existing non-empty array wins over the adaptation model.
        if (temp.getArrayModel() == null || temp.getArrayModel().length <= 0) {
            int[] arrayModel = new int[1];
            arrayModel[0] = Integer.valueOf(am);
            temp.setArrayModel(arrayModel);
        }

        label.printInfo.arrayModel = temp.getArrayModel();//适配机型
        label.printInfo.series = temp.getSeries();

        label.offsetX = temp.getOffset_x();//X轴偏移
        label.offsetY = temp.getOffset_y();//Y轴偏移

        // Non-integer concentration falls back to 6 and non-integer speed to 3. For example, a
        // speed of "fast" gives 3.
        label.printInfo.PrintDestiny = !StringUtils.isInteger(temp.getPrint_concentration()) ? 6 : Integer.valueOf(temp.getPrint_concentration());//打印浓度
        label.printInfo.PrintSpeed = !StringUtils.isInteger(temp.getPrint_speed()) ? 3 : Integer.valueOf(temp.getPrint_speed());//打印速度
        label.fixedLength = temp.getFixedLength();
        label.alignment = temp.getAlignment();
        label.printInfo.blankArea = temp.getBlankArea();
        // Copied as stored; getLabelModel replaces it with the current time on the next save.
        label.updateTime = temp.getUpdateTime();
        return label;
    }

    /**
     * Maps a stored LabelTemplateModel back to a DataBean so that getLabel can rebuild the label.
     * Numeric fields are turned into strings, which getLabel parses back.
     */
    public static TemplateGet.DataBean getDataBean(LabelTemplateModel temp) {
        TemplateGet.DataBean dataBean = new TemplateGet.DataBean();
        dataBean.setTemplate_id(temp.getLid());
        dataBean.setContent(temp.getContent());
        dataBean.setTemplate_name(temp.getTemplate_name());
        dataBean.setBackground_image(temp.getBackground_image());
        // String.valueOf on the width gives text such as "50.0", which getLabel reads back with
        // Float.valueOf; the height works the same way.
        dataBean.setWidth(String.valueOf(temp.getWidth()));
        dataBean.setHeight(String.valueOf(temp.getHeight()));
        dataBean.setOffset_x(temp.offsetX);//x轴偏移
        dataBean.setOffset_y(temp.offsetY);//y轴偏移
        dataBean.setPreview_image(temp.getPreview_image());
        // The direction string is passed through as getLabelModel stored it, already reduced to a
        // step value.
        dataBean.setPrint_direction(temp.getPrint_direction());//打印方向
        dataBean.setPrint_speed(String.valueOf(temp.getPrintSpeed()));//打印速度
        dataBean.setPrint_concentration(String.valueOf(temp.getPrintDestiny()));//打印浓度
        dataBean.setPaper_type(String.valueOf(temp.getPaper_type()));//介质类型
        dataBean.setTailDirection(String.valueOf(temp.getTailDirection()));
        dataBean.setTailLength(String.valueOf(temp.getTailLength()));
        dataBean.setCableLabel(temp.getCableLabel());
        // getLabel reads this only when the array model set on the next line is null or empty.
        dataBean.setAdaptationModel(String.valueOf(temp.getAdaptation_model()));//适配机型
        dataBean.setLocal(true);
        dataBean.setBase64(temp.getBase64());//图片缩略图
        dataBean.setArrayModel(temp.getArrayModel());
        dataBean.setSeries(temp.series);

        dataBean.setMirrorLabelType(temp.getMirrorLabelType());
        dataBean.setRfidMode(temp.getRfidMode());
        dataBean.setRfidDataMode(temp.getRfidDataMode());
        dataBean.setRfidContent(temp.getRfidContent());
        dataBean.setRfidDataStep(temp.getRfidDataStep());
        dataBean.setRfidDataSourceColName(temp.getRfidDataSourceColName());
        dataBean.settExcelState(temp.gettExcelState());
        dataBean.settExcelName(temp.gettExcelName());
        dataBean.settExcelContent(temp.gettExcelContent());
        dataBean.setRfidDataSourceColIndex(temp.getRfidDataSourceColIndex());
        dataBean.setAlignment(temp.alignment);
        dataBean.setBlankArea(temp.blankArea);
        dataBean.setFixedLength(temp.fixedLength);
        dataBean.setUpdateTime(temp.updateTime);
        return dataBean;
    }

    /**
     * Serialises elements in list order into a JSON array string. Every element gets the common
     * geometry, flags, rotation and mirror keys. Types 1, 9, 2, 3, 8, 4, 7, 6 and 5 then add their
     * own keys, and other types keep only the common ones. convertJson2Elements reads these keys
     * back.
     */
    public static String convertElements2Json(List<Element> elements) {
        JSONArray jsonElements = new JSONArray();
        for (Element element : elements) {
            JSONObject jsonElement = new JSONObject();
            jsonElement.put("type", element.type);
            jsonElement.put("orientation", element.orientation);
            // Geometry is converted from view pixels with getMmByPix. The loader reverses it by
            // multiplying by 8 × label.scale.
            float w = element.getMmByPix(element.width);
            float h = element.getMmByPix(element.height);
            float l = element.getMmByPix(element.left);
            float t = element.getMmByPix(element.top);
            jsonElement.put("width", w);
            jsonElement.put("height", h);
            jsonElement.put("left", l);
            jsonElement.put("top", t);
            jsonElement.put("rate", element.rate);
            jsonElement.put("isLock", element.isLock);
            // Booleans are written as 1 or 0 because the loader reads them with getIntValue and
            // compares with 1 or 0.
            jsonElement.put("hasElementMirror", element.isMirror ? 1 : 0);

            switch (element.type) {
                case 1:

                    jsonElement.put("_content", element._content);
                    jsonElement.put("datamode", element.inputMode);
                    jsonElement.put("textDirection", element.textDirection);
                    jsonElement.put("isAntiWhite", element.isAntiWhite ? 1 : 0);
                    jsonElement.put("familyName", element.familyName);
                    // The "fontIndex" key holds the real font size from Global.fontRealArr, not
                    // the array index. The loader maps it back with Threshold2Index, so the saved
                    // value survives changes to the index order.
                    jsonElement.put("fontIndex", Index2Threshold(element.fontIndex));
                    jsonElement.put("fontBlod", element.fontBlod);
                    jsonElement.put("fontItalic", element.fontItalic);
                    jsonElement.put("fontUnderline", element.fontUnderline);
                    jsonElement.put("fontDelete", element.fontDelete);
                    jsonElement.put("textMode", element.textMode);
                    jsonElement.put("textCellSpace", element.textCellSpace);
                    jsonElement.put("textRowSpace", element.textRowSpace);
                    jsonElement.put("ddStep", element.ddStep);
                    // A foreground flag of true is stored as "ffffffff" and false as "ff000000".
                    // The loader turns "ffffffff" back into true and anything else into false.
                    jsonElement.put("foreground", element.foreground ? "ffffffff" : "ff000000");
                    // Text, 1D barcodes and 2D barcodes also save their data-source column index,
                    // name and row index.
                    setJsonExcelByElement(jsonElement, element);
                    break;
                case 9:
                    jsonElement.put("date_format", element.date_format);
                    jsonElement.put("time_format", element.time_format);
                    jsonElement.put("datedeviation", element.datedeviation);
                    jsonElement.put("timedeviation", element.timedeviation);
                    jsonElement.put("_content", element._content);
                    jsonElement.put("familyName", element.familyName);
                    jsonElement.put("fontIndex", Index2Threshold(element.fontIndex));
                    jsonElement.put("fontBlod", element.fontBlod);
                    jsonElement.put("fontItalic", element.fontItalic);
                    jsonElement.put("fontUnderline", element.fontUnderline);
                    jsonElement.put("fontDelete", element.fontDelete);
                    jsonElement.put("textCellSpace", element.textCellSpace);
                    jsonElement.put("textRowSpace", element.textRowSpace);
                    jsonElement.put("textMode", element.textMode);
                    break;
                case 2:
                    jsonElement.put("datamode", element.inputMode);
                    jsonElement.put("_content", element._content);
                    jsonElement.put("encoding", element.bformat);
                    jsonElement.put("textPlace", element.textPlace);
                    jsonElement.put("familyName", element.familyName);
                    jsonElement.put("fontIndex", Index2Threshold(element.fontIndex));
                    jsonElement.put("fontBlod", element.fontBlod);
                    jsonElement.put("fontItalic", element.fontItalic);
                    jsonElement.put("fontUnderline", element.fontUnderline);
                    jsonElement.put("fontDelete", element.fontDelete);
                    jsonElement.put("textMode", element.textMode);
                    jsonElement.put("ddStep", element.ddStep);
                    setJsonExcelByElement(jsonElement, element);
                    break;
                case 3:
                    jsonElement.put("datamode", element.inputMode);
                    jsonElement.put("_content", element._content);
                    jsonElement.put("encoding", element.encoding);
                    jsonElement.put("ddStep", element.ddStep);
                    jsonElement.put("textPlace", element.textPlace);
                    jsonElement.put("familyName", element.familyName);
                    jsonElement.put("textMode", element.textMode);
                    jsonElement.put("isShowLogo", element.isShowLogo ? 1 : 0);
                    jsonElement.put("fontIndex", Index2Threshold(element.fontIndex));
                    setJsonExcelByElement(jsonElement, element);
                    break;
                case 8:
                    // The bitmap itself is embedded as base64, so a logo element adds its full
                    // image data to the template JSON.
                    jsonElement.put("tempBitmap", BitmapUtils.bitmapToBase64(element.tempBitmap));
                    // For logos, isblack is written under the "isAntiWhite" key, and
                    // convertJson2Elements reads "isAntiWhite" back into isblack for type 8.
                    jsonElement.put("isAntiWhite", element.isblack);
                    jsonElement.put("imageUrlString", element.imageUrlString);
                    break;
                case 4:
                    jsonElement.put("tempBitmap", BitmapUtils.bitmapToBase64(element.tempBitmap));
                    jsonElement.put("grayYZ", element.grayYZ);
                    jsonElement.put("isblack", element.isblack);
                    jsonElement.put("imageUrlString", element.imageUrlString);
                    break;
                case 7:
                    // Assumes every type 7 element is a RectIndustryElement; an element of another
                    // class with type 7 would throw ClassCastException here.
                    RectIndustryElement rectElement = (RectIndustryElement) (element);
                    jsonElement.put("lineType", rectElement.lineType);
                    jsonElement.put("rectRound", rectElement.rectRound);
                    jsonElement.put("numberEdges", rectElement.numberEdges);
                    jsonElement.put("fillRect", rectElement.fillRect);
                    jsonElement.put("lineStyle", rectElement.lineStyle);
                    jsonElement.put("lineWidth", rectElement.lineStrokeWidth);
                    break;
                case 6:
                    LineIndustryElement line = (LineIndustryElement) element;
                    jsonElement.put("lineType", line.lineType);

                    jsonElement.put("lineSpace", line.lineSpace);
                    jsonElement.put("height", h);
                    jsonElement.put("lineHeight", line.lineHeight);
                    break;
                case 5:
                    TableIndustryElement table = (TableIndustryElement) (element);
                    // Despite the local names, "rowsHeight" receives the row heights and
                    // "cellWidth" the column widths, both converted with the element's scale. The
                    // loader reads the same keys.
                    String columeWidthStr = table.getRowHeightMMList(element.scale);//高度
                    String rowHeightStr = table.getColumWidthMMList(element.scale);//宽度

                    jsonElement.put("lineWidth", table.strokeWidth);
                    jsonElement.put("rows", table.rowcount);
                    jsonElement.put("cols", table.cellcount);
                    jsonElement.put("rowsHeight", columeWidthStr);
                    jsonElement.put("cellWidth", rowHeightStr);
                    // The merge list is stored as a nested value; the loader reads "mergeArrStr"
                    // as a string and parses it with Gson into List<TableMergeBean>.
                    jsonElement.put("mergeArrStr", table.mergeList);
                    List<SaveChildsStrBean> list = new ArrayList<>();
                    // Writes one bean per cell in row-major order, with 1-based keys "r,c". For a
                    // 2 × 3 table the order is 1,1 1,2 1,3 2,1 2,2 2,3. The loader depends on this
                    // order to rebuild each key from the list index.
                    for (int r = 1; r < table.rowcount + 1; r++) {
                        for (int c = 1; c < table.cellcount + 1; c++) {
                            String key = r + "," + c;
                            SaveChildsStrBean bean = new SaveChildsStrBean();
                            list.add(bean);
                            // The per-cell maps hold strings. A missing or empty entry leaves the
                            // bean's default; a present one must parse with Integer.valueOf or
                            // Float.valueOf, or NumberFormatException ends the whole
                            // serialisation.
                            if (!TextUtils.isEmpty(table.textDdStep.get(key))) {
                                bean.setDdStep(Integer.valueOf(table.textDdStep.get(key)));
                            }
                            if (!TextUtils.isEmpty(table.textBmap.get(key))) {
                                bean.setFontBlod(Integer.valueOf(table.textBmap.get(key)));
                            }
                            if (!TextUtils.isEmpty(table.contentmap.get(key))) {
                                bean.set_content(table.contentmap.get(key));
                            } else {
                                bean.set_content("");
                            }
                            if (!TextUtils.isEmpty(table.textImap.get(key))) {
                                bean.setFontItalic(Integer.valueOf(table.textImap.get(key)));
                            }
                            if (!TextUtils.isEmpty(table.textUmap.get(key))) {
                                bean.setFontUnderline(Integer.valueOf(table.textUmap.get(key)));
                            }
                            if (!TextUtils.isEmpty(table.textsizemap.get(key))) {
                                // A cell without its own size takes the table's fontIndex. Either
                                // way the real size is stored, as for other elements.
                                bean.setFontIndex(Index2Threshold(Integer.valueOf(table.textsizemap.get(key))));
                            } else {
                                bean.setFontIndex(Index2Threshold(table.fontIndex));
                            }
                            if (!TextUtils.isEmpty(table.textExcelColIndex.get(key))) {
                                bean.setDataSourceColIndex(Integer.valueOf(table.textExcelColIndex.get(key)));
                            }
                            if (!TextUtils.isEmpty(table.textExcelSourceColName.get(key))) {
                                bean.setDataSourceColName(table.textExcelSourceColName.get(key));
                            } else {
                                bean.setDataSourceColName("");
                            }
                            if (!TextUtils.isEmpty(table.textDmap.get(key))) {
                                bean.setFontDelete(Integer.valueOf(table.textDmap.get(key)));
                            }
                            if (!TextUtils.isEmpty(table.textInputMode.get(key))) {
                                // The table writes "datamode" only when some cell has input mode
                                // "1". That also sets inputMode on the live element, so
                                // serialising changes the element. Without such a cell the key is
                                // absent and the loader reads 0.
                                bean.setDatamode(Integer.valueOf(table.textInputMode.get(key)));
                                if("1".equals(table.textInputMode.get(key))){//如果单个单元格的输入模式为1，设置table的inputMode为1
                                    element.inputMode = 1;
                                    jsonElement.put("datamode",element.inputMode);
                                }
                            }

                            if (!TextUtils.isEmpty(table.textModemap.get(key))) {
                                bean.setTextMode(Integer.valueOf(table.textModemap.get(key)));
                            }

                            if (!TextUtils.isEmpty(table.textFontName.get(key))) {
                                bean.setFamilyName((table.textFontName.get(key)));
                            } else {
                                bean.setFamilyName("");
                            }
                            if (!TextUtils.isEmpty(table.textRowmap.get(key))) {
                                bean.setTextRowSpace(Float.valueOf(table.textRowmap.get(key)));
                            }
                            if (!TextUtils.isEmpty(table.textlinemap.get(key))) {
                                bean.setTextCellSpace(Float.valueOf(table.textlinemap.get(key)));
                            }
                        }
                    }
                    // JSON.toJSON turns the bean list into a nested fastjson array rather than a
                    // string field. The loader reads it with getString and parses that text with
                    // Gson.
                    jsonElement.put("saveChildsStr", JSON.toJSON(list));

                    break;
            }
            jsonElements.add(jsonElement);
        }
        return jsonElements.toJSONString();
    }

    /**
     * Maps a font index to its real size. An index out of range, such as -1 or fontRealArr.length,
     * returns the first size instead of throwing.
     */
    public static float Index2Threshold(int index) {
        if (index < 0 || index > (Global.fontRealArr.length - 1)) {
            return Global.fontRealArr[0];
        }
        return Global.fontRealArr[index];
    }

    /**
     * Rebuilds elements from JSON written by convertElements2Json. Each object's size and position
     * are multiplied by 8 × label.scale, a typed element is built for its type, and unknown types
     * are skipped. Common fields are applied after the switch, and then setFontSize, init and rate
     * run in that order. The result is a CopyOnWriteArrayList, so iterating it while it is changed
     * does not throw ConcurrentModificationException.
     */
    public static List<Element> convertJson2Elements(Context context, Label label, String message) {
        List<Element> elements = new CopyOnWriteArrayList<>();
        JSONArray jsonElements = JSON.parseArray(message);
        int size = jsonElements.size();
        for (int i = 0; i < size; i++) {
            JSONObject eject = jsonElements.getJSONObject(i);
            IndustryElement element = null;
            Integer etype = eject.getInteger("type");
            // Stored units become pixels at 8 per unit times the label scale: width 10 at scale
            // 1.5 gives 10 × 8 × 1.5 = 120.
            float width = (float) eject.getDoubleValue("width") * 1f * 8 * label.scale;
            float height = (float) eject.getDoubleValue("height") * 1f * 8 * label.scale;
            float left = (eject.getFloatValue("left") * 1f * 8) * label.scale;
            float top = (eject.getFloatValue("top") * 1f * 8) * label.scale;
            // The rotation is kept raw here and reduced modulo 360 after the switch.
            int rate = eject.getIntValue("rate");
            switch (etype) {
                case 1:
                    String content = eject.getString("_content");
                    element = new TextIndustryElement(context, content, width, height, label);
                    // fastjson's getIntValue returns 0 for a missing key and getString returns
                    // null, so older JSON without data-source keys loads with column 0 and a null
                    // name.
                    element.dataSourceColIndex = eject.getIntValue("dataSourceColIndex");
                    element.dataSourceColName = eject.getString("dataSourceColName");
                    element.inputMode = eject.getIntValue("datamode");
                    // The stored family name goes through FontUtil.replaceDefaulFamily before the
                    // typeface is resolved from it.
                    element.familyName = FontUtil.replaceDefaulFamily(eject.getString("familyName"), context);
                    element.ddStep = eject.getIntValue("ddStep");
                    element.fontBlod = eject.getIntValue("fontBlod");
                    element.fontDelete = eject.getIntValue("fontDelete");
                    // The stored real size is mapped back to the nearest index in
                    // Global.fontRealArr.
                    element.fontIndex = Threshold2Index(eject.getDoubleValue("fontIndex"));
                    element.fontItalic = eject.getIntValue("fontItalic");
                    element.fontUnderline = eject.getIntValue("fontUnderline");
                    element.isAntiWhite = eject.getIntValue("isAntiWhite") != 0;
                    String foreground = eject.getString("foreground");
                    // A missing or empty foreground keeps the constructor's value. Any non-empty
                    // text other than "ffffffff" sets false.
                    if (!TextUtils.isEmpty(foreground)) {
                        if (foreground.equals("ffffffff")) {
                            ((TextIndustryElement) element).foreground = true;
                        } else if (foreground.equals("ff000000")) {
                            ((TextIndustryElement) element).foreground = false;
                        } else {
                            ((TextIndustryElement) element).foreground = false;
                        }
                    }
                    element.textCellSpace = (float) eject.getDoubleValue("textCellSpace");
                    element.textMode = eject.getIntValue("textMode");
                    element.textRowSpace = (float) eject.getDoubleValue("textRowSpace");
                    // Must come after familyName is set, because getFontByName builds the typeface
                    // from the name alone.
                    element.typeface = getFontByName(context, element.typeface, element.familyName);
                    break;
                case 9:
                    content = eject.getString("_content");
                    element = new TimeIndustryElement(context, content, width, height, label);
                    element.date_format = eject.getIntValue("date_format");
                    element.datedeviation = eject.getString("datedeviation");
                    element.familyName = FontUtil.replaceDefaulFamily(eject.getString("familyName"), context);
                    element.typeface = getFontByName(context, element.typeface, element.familyName);
                    element.fontBlod = eject.getIntValue("fontBlod");
                    element.fontDelete = eject.getIntValue("fontDelete");
                    element.fontIndex = Threshold2Index(eject.getDoubleValue("fontIndex"));
                    element.fontItalic = eject.getIntValue("fontItalic");
                    element.fontUnderline = eject.getIntValue("fontUnderline");
                    element.height = height;
                    element.textMode = eject.getIntValue("textMode");
                    element.textCellSpace = (float) eject.getDoubleValue("textCellSpace");
                    element.textRowSpace = (float) eject.getDoubleValue("textRowSpace");
                    element.time_format = eject.getIntValue("time_format");
                    element.timedeviation = eject.getString("timedeviation");
                    break;
                case 2:
                    content = eject.getString("_content");
                    // The 1D barcode constructor takes a fixed 1 in addition to content and size;
                    // the format comes from "encoding" below.
                    element = new Barcode1DIndustryElement(context, content, width, height, 1, label);
                    element.dataSourceColIndex = eject.getIntValue("dataSourceColIndex");
                    element.dataSourceColName = eject.getString("dataSourceColName");
                    element.inputMode = eject.getIntValue("datamode");
                    element.ddStep = eject.getIntValue("ddStep");
                    element.bformat = eject.getIntValue("encoding");
                    element.familyName = FontUtil.replaceDefaulFamily(eject.getString("familyName"), context);
                    element.fontBlod = eject.getIntValue("fontBlod");
                    element.fontDelete = eject.getIntValue("fontDelete");
                    element.fontIndex = Threshold2Index(eject.getDoubleValue("fontIndex"));
                    element.fontItalic = eject.getIntValue("fontItalic");
                    element.fontUnderline = eject.getIntValue("fontUnderline");
                    element.left = (float) eject.getDoubleValue("left") * 8 * label.scale;
                    element.textMode = eject.getIntValue("textMode");
                    element.textPlace = eject.getIntValue("textPlace");
                    element.typeface = getFontByName(context, element.typeface, element.familyName);
                    break;
                case 3:
                    content = eject.getString("_content");
                    element = new Barcode2DIndustryElement(context, content, width, height, label);
                    element.familyName = FontUtil.replaceDefaulFamily(eject.getString("familyName"), context);
                    // A 2D barcode whose family resolves to empty falls back to the app's
                    // default_font string.
                    if (TextUtils.isEmpty(element.familyName)) {
                        element.familyName = context.getString(R.string.default_font);
                    }
                    element.textPlace = eject.getIntValue("textPlace");
                    element.typeface = getFontByName(context, element.typeface, element.familyName);
                    element.fontIndex = Threshold2Index(eject.getDoubleValue("fontIndex"));
                    // Text mode is overwritten only when the key exists, so JSON without it keeps
                    // the constructor's value.
                    if (eject.containsKey("textMode")) {//文字格式
                        element.textMode = eject.getIntValue("textMode");
                    }

                    element.dataSourceColIndex = eject.getIntValue("dataSourceColIndex");
                    element.dataSourceColName = eject.getString("dataSourceColName");


                    element.inputMode = eject.getIntValue("datamode");
                    element.ddStep = eject.getIntValue("ddStep");
                    element.encoding = eject.getIntValue("encoding");

                    element.left = (float) eject.getDoubleValue("left") * 1f * 8 * label.scale;
                    element.isShowLogo = eject.getIntValue("isShowLogo") == 1;
                    // Encoding 6 is forced to a 4:1 shape using element.rate as it stands here.
                    // When that rate is a multiple of 180, height becomes width / 4, so width 160
                    // gives height 40. Otherwise width becomes height / 4.
                    if (element.encoding == 6) {//编码6按4:1调整宽高
                        if (element.rate % 180 == 0) {
                            element.height = element.width / 4;
                        } else {
                            element.width = element.height / 4;
                        }
                    }
                    break;
                case 4:
                    String tempBitmap = eject.getString("tempBitmap");
                    // The image is rebuilt from the base64 written by convertElements2Json; its
                    // grayYZ and isblack settings are restored after.
                    Bitmap bitmap = BitmapUtils.base64ToBitmap(tempBitmap);
                    element = new ImageIndustryElement(context, bitmap, width, height, label);
                    element.grayYZ = eject.getIntValue("grayYZ");
                    element.imageUrlString = eject.getString("imageUrlString");
                    element.isblack = eject.getIntValue("isblack");
                    break;
                case 8:
                    String logoBitmap = eject.getString("tempBitmap");
                    Bitmap bitmap1 = BitmapUtils.base64ToBitmap(logoBitmap);
                    // The logo constructor takes no size, so width and height are assigned after
                    // it.
                    element = new LogoIndustryElement(context, bitmap1, label);
                    element.height = height;
                    element.width = width;
                    element.imageUrlString = eject.getString("imageUrlString");
                    element.isblack = eject.getIntValue("isAntiWhite");
                    break;
                case 6:
                    element = new LineIndustryElement(context, width, height, label);
                    LineIndustryElement lineElement = (LineIndustryElement) element;
                    lineElement.lineSpace = (float) eject.getDoubleValue("lineSpace");
                    lineElement.lineType = eject.getIntValue("lineType");
                    lineElement.lineHeight = eject.getFloatValue("lineHeight");
                    // A missing or zero lineHeight is derived from the stored height. The height
                    // is doubled and passed to BigDecimalUtils.round with 1, so a height of 0.35
                    // gives 0.7.
                    if (element.lineHeight == 0) {
                        element.lineHeight = (float) BigDecimalUtils.round(eject.getFloatValue("height") * 2, 1);
                    }

                    break;
                case 7:
                    element = new RectIndustryElement(context, width, height, label);
                    RectIndustryElement rectIndustryElement = (RectIndustryElement) element;
                    rectIndustryElement.fillRect = eject.getIntValue("fillRect");
                    rectIndustryElement.lineType = eject.getIntValue("lineType");
                    rectIndustryElement.lineStrokeWidth = (float) eject.getDoubleValue("lineWidth");
                    // Corner rounding, line style and edge count are overwritten only when
                    // present; older JSON keeps the constructor's values.
                    if (eject.containsKey("rectRound")) {
                        rectIndustryElement.rectRound = (float) eject.getDoubleValue("rectRound");
                    }
                    if (eject.containsKey("lineStyle")) {
                        rectIndustryElement.lineStyle = eject.getIntValue("lineStyle");
                    }
                    if (eject.containsKey("numberEdges")) {
                        rectIndustryElement.numberEdges = eject.getIntValue("numberEdges");
                    }
                    break;
                case 5:
                    element = new TableIndustryElement(context, width, height, label);
                    element.inputMode = eject.getIntValue("datamode");
                    Gson gson1 = new Gson();
                    String cellWidth = eject.getString("cellWidth");
                    // A bare list such as "5.0,6.0" is wrapped as "[5.0,6.0]" so Gson can parse it
                    // as List<Float>.
                    if (cellWidth == null || !cellWidth.startsWith("[")) {
                        cellWidth = "[" + cellWidth + "]";
                    }
                    TableIndustryElement table = (TableIndustryElement) element;
                    table.columWidths = gson1.fromJson(cellWidth, new TypeToken<List<Float>>() {
                    }.getType());

                    // Column widths are scaled to pixels like the element's geometry, so 12 at
                    // scale 1 becomes 96.
                    if (table.columWidths != null) {
                        for (int i1 = 0; i1 < table.columWidths.size(); i1++) {
                            table.columWidths.set(i1, table.columWidths.get(i1) * 1f * 8 * label.scale);
                        }
                    }

                    table.strokeWidth = (float) eject.getDoubleValue("lineWidth");
                    String mergermap = eject.getString("mergeArrStr");
                    table.mergeList = gson1.fromJson(mergermap, new TypeToken<List<TableMergeBean>>() {
                    }.getType());
                    if (table.mergeList != null && table.mergeList.size() > 0) {
                        for (int i1 = 0; i1 < table.mergeList.size(); i1++) {
                            String testStr = "";
                            TableMergeBean block = table.mergeList.get(i1);
                            // Each merge block holds 0-based x and y ranges and is turned into a
                            // 1-based cell list for DrawtableUtil.dataFormatConversion. For
                            // example, xMin 0, xMax 1, yMin 0, yMax 0 gives "|(1,1)|(2,1)". Each
                            // block is converted on its own.
                            for (int x = block.getxMin() + 1; x <= block.getxMax() + 1; x++) {
                                for (int y = block.getyMin() + 1; y <= block.getyMax() + 1; y++) {
                                    testStr += "|(" + x + "," + y + ")";
                                }
                            }
                            Log.i("Tag3", testStr);
                            DrawtableUtil.dataFormatConversion(table, testStr);
                        }
                    }
                    // Row heights use the same bracket wrapping and pixel scaling as column
                    // widths.
                    String rows = eject.getString("rowsHeight");
                    if (rows == null || !rows.startsWith("[")) {
                        rows = "[" + rows + "]";
                    }
                    table.rowHeights = gson1.fromJson(rows, new TypeToken<List<Float>>() {
                    }.getType());

                    if (table.rowHeights != null) {
                        for (int i1 = 0; i1 < table.rowHeights.size(); i1++) {
                            table.rowHeights.set(i1, table.rowHeights.get(i1) * 1f * 8 * label.scale);
                        }
                    }

                    // Row and column counts must be set before the cell loop, because cellcount
                    // turns a list index into a key. A cellcount of 0 with a non-empty cell list
                    // would divide by zero.
                    table.rowcount = eject.getIntValue("rows");
                    table.cellcount = eject.getIntValue("cols");
                    String saveStr = eject.getString("saveChildsStr");
                    if (!TextUtils.isEmpty(saveStr)) {
                        ArrayList<SaveChildsStrBean> saveChildsStr = gson1.fromJson(saveStr, new TypeToken<ArrayList<SaveChildsStrBean>>() {
                        }.getType());

                        for (int i1 = 0; i1 < saveChildsStr.size(); i1++) {
                            // This is the inverse of the writer's row-major order: with cellcount
                            // 3, index 4 gives row 4 / 3 + 1 = 2 and column 4 % 3 + 1 = 2, so the
                            // key is "2,2".
                            String key = (i1 / table.cellcount + 1) + "," + (i1 % table.cellcount + 1);
                            SaveChildsStrBean bean = saveChildsStr.get(i1);
                            // Only positive values are put into the maps; 0 means default and
                            // leaves the key absent, just as the writer skips empty map entries.
                            if (bean.getDdStep() > 0) {
                                table.textDdStep.put(key, String.valueOf(bean.getDdStep()));
                            }
                            if (bean.getFontBlod() > 0) {
                                table.textBmap.put(key, String.valueOf(bean.getFontBlod()));
                            }
                            // Row spacing prefers textRowSpace and falls back to textRow only when
                            // the former is 0. Cell spacing does the same with textCellSpace and
                            // textline.
                            if (bean.getTextRow() >0 || bean.getTextRowSpace() > 0) {
                                table.textRowmap.put(key, (bean.getTextRowSpace() > 0 ? bean.getTextRowSpace() : bean.getTextRow()) + "");
                            }
                            if (bean.getTextline() > 0 || bean.getTextCellSpace() > 0) {
                                table.textlinemap.put(key, (bean.getTextCellSpace() > 0 ? bean.getTextCellSpace() : bean.getTextline()) + "");
                            }
                            if (!TextUtils.isEmpty(bean.get_content())) {
                                table.contentmap.put(key, bean.get_content());
                            }
                            if (bean.getFontItalic() > 0) {
                                table.textImap.put(key, String.valueOf(bean.getFontItalic()));
                            }
                            if (bean.getFontUnderline() > 0) {
                                table.textUmap.put(key, String.valueOf(bean.getFontUnderline()));
                            }
                            if (bean.getFontIndex() > 0) {
                                // The stored real size is turned back into an index string,
                                // matching what the writer read from textsizemap.
                                table.textsizemap.put(key, String.valueOf(Threshold2Index(bean.getFontIndex())));
                            }
                            if (bean.getDataSourceColIndex() > 0) {
                                table.textExcelColIndex.put(key, String.valueOf(bean.getDataSourceColIndex()));
                            }
                            if (!TextUtils.isEmpty(bean.getDataSourceColName())) {
                                table.textExcelSourceColName.put(key, bean.getDataSourceColName());
                            }
                            if (bean.getFontDelete() > 0) {
                                table.textDmap.put(key, String.valueOf(bean.getFontDelete()));
                            }
                            // Input mode and text mode are stored for every cell, even when 0,
                            // unlike the optional maps above.
                            table.textInputMode.put(key, String.valueOf(bean.getDatamode()));
                            table.textModemap.put(key, String.valueOf(bean.getTextMode()));
                            if (!TextUtils.isEmpty(bean.getFamilyName())) {
                                table.textFontName.put(key, bean.getFamilyName());
                                // Each cell with its own family also gets its typeface resolved
                                // now, kept in textFont under the same key.
                                table.textFont.put(key, getFontByName(context, element.typeface, bean.getFamilyName()));
                            }
                        }
                    }
                    // The table's own family comes from the saved font preference, not from the
                    // JSON.
                    element.familyName = SharePreUtil.getFontUsedName();
                    element.typeface = getFontByName(context, element.typeface, element.familyName);
                    break;
                default:
                    // Unknown types are skipped before the shared block below, which would
                    // otherwise use a null element.
                    continue;
            }
            // The shared fields are applied after the switch, so they overwrite any left value set
            // inside a case.
            element.orientation = eject.getIntValue("orientation");
            element.isLock = eject.getIntValue("isLock");
            element.left = left;
            element.top = top;
            // The rotation is reduced modulo 360: 450 becomes 90 and 720 becomes 0. Negative input
            // stays negative, so -90 stays -90.
            element.rate = rate % 360;
            element.isMirror = eject.getIntValue("hasElementMirror") == 1;
            element.scale = label.scale;
            // Runs after every field is set: font size first, then init, then applying the
            // rotation.
            element.setFontSize();
            element.init();
            element.rate(element.rate);
            elements.add(element);
        }
        return elements;
    }

    /**
     * Maps a real font size to the nearest index in Global.fontRealArr. Values below the first
     * size give 0, and values above the last size give the last index. Otherwise the loop keeps
     * the smallest absolute difference, and the strict < means a tie keeps the lower index. With
     * sizes {8, 10, 12}, 9.5 gives 1, while 9 ties and gives 0.
     */
    public static int Threshold2Index(double threshold) {
        int index = 0;
        if (threshold < Global.fontRealArr[0]) {
            index = 0;
        } else if (threshold > Global.fontRealArr[Global.fontRealArr.length - 1]) {
            index = Global.fontRealArr.length - 1;
        } else {
            float minAbs = Float.MAX_VALUE;
            for (int i = index; i < Global.fontRealArr.length; i++) {
                float abs1 = (float) Math.abs(threshold - Global.fontRealArr[i]);
                if (abs1 < minAbs) {
                    minAbs = abs1;
                    index = i;
                }
            }
        }
        return index;
    }

    /**
     * The typeface is built by FontUtil.createTypeface from fontName alone.
     */
    public static Typeface getFontByName(Context context, Typeface oldTypeface, String fontName) {
        return FontUtil.createTypeface(fontName);
    }

    /**
     * Converts a stored length to the length shown. Unit 1 is returned unchanged. Otherwise 2 is
     * subtracted, and under the YY theme the rest is scaled by font size: below 9 by 6/9 × 54/48 =
     * 0.75, above 9 by 9/7, and exactly 9 unchanged. Finally the blank area is added on both
     * sides. For example, 42 with size 8 and blankArea 1 gives (42 − 2) × 0.75 + 4 × 2 = 38.
     */
    public static float getDisplayLength(float sourceLength, float fontSize, int blankArea, int unit) {
        if (unit == 1) {
            return sourceLength;
        }
        float b = sourceLength - 2;
        if (SharePreUtil.getTheme() == R.style.YYTheme) {
            if (fontSize < 9) {
                b = b * 6 / 9f / 48f * 54f;
            } else if (fontSize > 9) {
                b = b * 9 / 7f;
            }
        }
        return b + (getBlankAreaF(blankArea) * 2);
    }

    /**
     * Writes the data-source column index, column name and row index; used for text, 1D barcodes
     * and 2D barcodes.
     */
    private static void setJsonExcelByElement(JSONObject jsonElement, Element element) {
        jsonElement.put("dataSourceColIndex", element.dataSourceColIndex);
        jsonElement.put("dataSourceColName", element.dataSourceColName);
        jsonElement.put("dataSourceRowIndex", element.dataSourceRowIndex);
    }

    /**
     * The inverse of getDisplayLength, undoing its steps in reverse order. For example, 38 with
     * size 8 and blankArea 1 gives (38 − 8) × 9/6 × 48/54 + 2 = 30 × 4/3 + 2 = 42, the value that
     * getDisplayLength turned into 38.
     */
    public static float getViewLength(float increaseLength, float fontSize, int blankArea, int unit) {
        if (unit == 1) {
            return increaseLength;
        }
        // The blank area is removed before the theme scaling, reversing getDisplayLength, which
        // scales first and adds the blank area last.
        float l = increaseLength - (getBlankAreaF(blankArea) * 2);
        if (SharePreUtil.getTheme() == R.style.YYTheme) {
            if (fontSize < 9) {
                l = l * 9 / 6f * 48f / 54f;
            } else if (fontSize > 9) {
                l = l * 7 / 9f;
            }
        }
        return l + 2;
    }

    /**
     * Maps the blank-area setting to a length: 0 → 0, 1 → 4, 2 → 10, and any other value,
     * negatives included, → 20.
     */
    public static float getBlankAreaF(int blankArea) {
        return (blankArea == 0) ? 0 : (blankArea == 1 ? 4 : (blankArea == 2 ? 10 : 20));
    }
}
