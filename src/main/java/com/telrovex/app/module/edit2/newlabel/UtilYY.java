/*
 * Converts label templates between three forms: the editor's Label with its pixel-based Element
 * list, the LabelTemplateModel written through TemplateCache, and the TemplateGet.DataBean read
 * back from storage. Saving runs saveLabel → getLabelModel → convertElements2Json, which writes
 * each element's geometry in millimetres and its font size as a value taken from
 * GlobalYY.fontRealArr. Loading runs getDataBean → getLabel → filterLable → convertJson2Elements,
 * which turns millimetres back into pixels using AppUtil.scaleYY, label.scale and
 * BaseDragYY.OUTER_MARGIN. Templates whose label has an empty templateVersion get a separate
 * layout path. The code also reads and writes the static StaticVariable.createLevel and reads
 * DrawAreaYY.dragView.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.telrovex.app.R;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.bean.SaveChildsStrBean;
import com.telrovex.app.bean.TableMergeBean;
import com.telrovex.app.database.table.LabelTemplateModel;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.FontUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.uitls.TemplateCache;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv2.BaseDragYY;
import com.telrovex.app.view.stv2.core2.BarCodeFamilyElement;
import com.telrovex.app.view.stv2.core2.FamilyElement;
import com.telrovex.app.view.stv2.core2.ImageFamilyElement;
import com.telrovex.app.view.stv2.core2.ImageFrameFamily;
import com.telrovex.app.view.stv2.core2.LineFamilyElement;
import com.telrovex.app.view.stv2.core2.LogoFamilyElement;
import com.telrovex.app.view.stv2.core2.QrCodeFamilyElement;
import com.telrovex.app.view.stv2.core2.RectFamilyElement;
import com.telrovex.app.view.stv2.core2.TableFamilyElement;
import com.telrovex.app.view.stv2.core2.TextFamilyElement;
import com.telrovex.app.view.stv2.core2.TimeFamilyElement;
import com.telrovex.app.view.stv2.tool2.GlobalYY;
import com.telrovex.sdk.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UtilYY {
    /**
     * Log tag used only by the error log in getLabel.
     */
    private static final String TAG = "UtilYY";
    /**
     * Builds the model and writes it on a background thread, then reports through the handler with
     * what = 1 and arg1 = 1 on success or 0 on failure. A storageLocation of 0 or 3 writes a
     * template only. A value of 2 trims the history and then writes a template. A value of 1, or
     * any other value, trims the history and writes to the history store. A null handler means the
     * caller gets no notification.
     */
    public static void saveLabel(final String base64,
                                 final Label label,
                                 final String rfidDataSourceColName,
                                 final int storageLocation,
                                 final Handler handler) {
        // Each call starts its own thread, so two saves with the same lid finish in no defined
        // order. getLabelModel also writes label.updateTime from this thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Holds only 0 or 1, mapped from TemplateCache's boolean results, so the int cast
                // for arg1 loses nothing.
                long result;
                // The label's own Width is passed as the width, so the stored width always matches
                // the label being saved here.
                LabelTemplateModel model = getLabelModel(label, base64, rfidDataSourceColName, label.Width);
                final Gson gson = new Gson();
                switch (storageLocation) {
                    case 0:
                        result = TemplateCache.saveTemplate(gson.toJson(model), model.lid) ? 1 : 0;
                        break;
                    case 1:
                        // The trim is called with 30 before every history write and also before
                        // the template write in case 2. Cases 0 and 3 never trim.
                        TemplateCache.deleteOldestTemplateHistory(30);
                        result = TemplateCache.saveTemplateHistory(gson.toJson(model), model.lid) ? 1 : 0;
                        break;
                    case 2:
                        TemplateCache.deleteOldestTemplateHistory(30);
                        result = TemplateCache.saveTemplate(gson.toJson(model), model.lid) ? 1 : 0;
                        break;
                    case 3:
                        result = TemplateCache.saveTemplate(gson.toJson(model), model.lid) ? 1 : 0;
                        break;
                    default:
                        TemplateCache.deleteOldestTemplateHistory(30);
                        result = TemplateCache.saveTemplateHistory(gson.toJson(model), model.lid) ? 1 : 0;
                        break;
                }
                // The message goes to whatever thread the handler is bound to, which lets a UI
                // handler update views after the worker finishes.
                if (handler != null) {
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    message.arg1 = (int) result;
                    handler.sendMessage(message);
                }
            }
        }).start();
    }

    /**
     * Copies the label's layout, print, cable, mirror and RFID settings into a new model. The
     * element list is serialized through the single-argument convertElements2Json, which embeds
     * image bitmaps as Base64. As a side effect it stamps label.updateTime with the current time
     * in the "yyyy-MM-dd HH:mm:ss" pattern, using the default locale and time zone. The model
     * receives the same string, so the label and the model carry identical timestamps.
     */
    public static LabelTemplateModel getLabelModel(Label label,String base64,String rfidDataSourceColName,float width) {
        LabelTemplateModel model = new LabelTemplateModel();
        label.updateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        model.updateTime = label.updateTime;
        model.lid = label.LabelId;
        model.template_name = label.LabelName;
        model.content = UtilYY.convertElements2Json(label.elements);
        model.background_image = label.backGroundImageUrl2;
        model.width = width;
        model.height = label.Height;
        model.offsetX = label.offsetX;
        model.offsetY = label.offsetY;
        model.base64 = base64;
        model.preview_image = label.preview_image;
        // Values above 5 are treated as degrees and turned into quarter turns by integer division:
        // 90 becomes "1", 180 becomes "2" and 270 becomes "3". Values from 0 to 5 are stored as
        // they are.
        if (label.printInfo.PrintDirect > 5) { //由角度转成方向
            model.print_direction = String.valueOf(label.printInfo.PrintDirect / 90);
        } else {
            model.print_direction = String.valueOf(label.printInfo.PrintDirect);
        }
        model.paper_type = label.printInfo.PageType;
        model.arrayModel = label.printInfo.arrayModel;
        // The series recorded is the one in preferences at save time, not label.printInfo.series.
        model.series = SharePreUtil.getSeriesId() + "";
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
        model.rfidDataSourceColName = rfidDataSourceColName;
        // Excel data comes from the editor's current drag view, not from the label argument. The
        // tExcel fields are set only when that view exists and its data source is non-empty;
        // otherwise they keep the model's defaults.
        if (DrawAreaYY.dragView != null && DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
            model.tExcelState = 1;
            model.tExcelContent = JSON.toJSONString(DrawAreaYY.dragView.lb.excelDataSource);
            model.tExcelName = DrawAreaYY.dragView.excelFileName;
        }
        model.fixedLength = label.fixedLength;
        model.alignment = label.alignment;
        model.blankArea = label.printInfo.blankArea;
        // Stamps the model with the app's template version. On load, an empty
        // label.templateVersion is what selects the older-template layout in convertJson2Elements.
        model.templateVersion = AppUtil.TEMPLATE_VERSION;
        return model;
    }

    /**
     * Builds a Label from a DataBean, starting from a fresh Label("", 100, 100). Every step sits
     * in one try block. If any step throws, the error is logged and the partly filled label is
     * returned, so fields after the failing step keep the values the new Label had.
     */
    public static Label getLabel(TemplateGet.DataBean dataBean, Context context) {
        Label label = new Label("", 100, 100);
        try {
            label.LabelId = dataBean.getTemplate_id();
            label.LabelName = dataBean.getTemplate_name();
            String paperType = dataBean.getPaper_type();
            // An empty or non-integer paper type falls back to 1. PageType is set before the
            // elements are parsed, so changePaperType in convertJson2Elements sees this value.
            if (!TextUtils.isEmpty(paperType) && StringUtils.isInteger(paperType)) {
                label.printInfo.PageType = Integer.valueOf(paperType);
            } else {
                label.printInfo.PageType = 1;
            }
            int actionType = dataBean.getAction_type();
            // A null or empty background image becomes "" rather than null.
            label.backGroundImageUrl = !TextUtils.isEmpty(dataBean.getBackground_image()) ? dataBean.getBackground_image() : "";

            label.preview_image = dataBean.getPreview_image();
            String dataBeanWidth = dataBean.getWidth();
            try {
                // A non-numeric width becomes 0, which filterLable may then raise to the series
                // minimum. A null width makes Float.valueOf throw NullPointerException instead,
                // and the outer catch stops the method at this step.
                label.Width = Float.valueOf(dataBeanWidth);
            } catch (NumberFormatException e) {
                label.Width = 0;
            }
            String dataBeanHeight = dataBean.getHeight();
            try {
                label.Height = Float.valueOf(dataBeanHeight);
            } catch (NumberFormatException e) {
                label.Height = 0;
            }
            // Clamps Height and Width to the current series model's limits before parsing, so the
            // older-template stretching and centring inside convertJson2Elements work from the
            // clamped height.
            filterLable(label);
            // Elements are parsed after Width and Height are read from the bean, so old-template
            // layout in convertJson2Elements sees the label's real size.
            label.elements = convertJson2Elements(context, label, dataBean.getContent(), actionType);
            // Runs after parsing, so it replaces the 0 or 2 that convertJson2Elements set. When
            // the content is "[]", that method leaves createLevel alone, and it still ends at 4
            // here.
            StaticVariable.createLevel = 4;

            // PrintDirect is read after the elements are built. Any layout in convertJson2Elements
            // that checks PrintDirect therefore sees the new Label's value, not this one. A
            // missing or non-integer direction becomes 0.
            String printDir = dataBean.getPrint_direction();
            if (!TextUtils.isEmpty(printDir) && StringUtils.isInteger(printDir)) {
                label.printInfo.PrintDirect = Integer.valueOf(printDir);
            } else {
                label.printInfo.PrintDirect = 0;
            }

            // adaptationModel is used only when the bean has no arrayModel; it then becomes a
            // one-entry array. For example, a null arrayModel with adaptationModel "2" gives {2},
            // and "abc" gives {0}. The bean itself is modified here.
            String adaptModel = dataBean.getAdaptationModel();
            if (TextUtils.isEmpty(adaptModel) || !StringUtils.isInteger(adaptModel)) {
                adaptModel = "0";
            }
            if (dataBean.getArrayModel() == null || dataBean.getArrayModel().length <= 0) {
                dataBean.setArrayModel(new int[]{Integer.valueOf(adaptModel)});
            }
            label.printInfo.arrayModel = dataBean.getArrayModel();
            label.printInfo.series = dataBean.getSeries();

            label.offsetX = dataBean.getOffset_x();
            label.offsetY = dataBean.getOffset_y();
            // Concentration defaults to 6 and speed defaults to 3 whenever the stored string is
            // not an integer.
            label.printInfo.PrintDestiny = !StringUtils.isInteger(dataBean.getPrint_concentration()) ? 6 : Integer.valueOf(dataBean.getPrint_concentration());
            label.printInfo.PrintSpeed = !StringUtils.isInteger(dataBean.getPrint_speed()) ? 3 : Integer.valueOf(dataBean.getPrint_speed());
            label.fixedLength = dataBean.getFixedLength();
            label.alignment = dataBean.getAlignment();
            LogUtils.i("rev alignment:" + dataBean.getAlignment());
            label.printInfo.blankArea = dataBean.getBlankArea();
            // The update time is copied as the stored string, with no parsing.
            label.updateTime = dataBean.getUpdateTime();
        } catch (Exception e) {
            LogUtils.e(TAG, " getLabel e:" + e);
        }
        return label;
    }
    /**
     * Maps a stored model back into a DataBean in the string-based shape that getLabel parses.
     * Numbers become strings through String.valueOf, and the bean is flagged local.
     * templateVersion is not among the fields set here.
     */
    public static TemplateGet.DataBean getDataBean(LabelTemplateModel model) {
        TemplateGet.DataBean dataBean = new TemplateGet.DataBean();
        dataBean.setTemplate_id(model.getLid());
        dataBean.setContent(model.getContent());
        dataBean.setTemplate_name(model.getTemplate_name());
        dataBean.setBackground_image(model.getBackground_image());
        // A float width such as 40 is written as "40.0", which Float.valueOf in getLabel reads
        // back to the same value.
        dataBean.setWidth(String.valueOf(model.getWidth()));
        dataBean.setHeight(String.valueOf(model.getHeight()));
        dataBean.setOffset_x(model.offsetX);
        dataBean.setOffset_y(model.offsetY);
        dataBean.setPreview_image(model.getPreview_image());
        dataBean.setPrint_direction(model.getPrint_direction());
        // Speed and concentration become strings such as "3". getLabel substitutes its defaults
        // only when the string is not an integer.
        dataBean.setPrint_speed(String.valueOf(model.getPrintSpeed()));
        dataBean.setPrint_concentration(String.valueOf(model.getPrintDestiny()));
        dataBean.setPaper_type(String.valueOf(model.getPaper_type()));

        dataBean.setTailDirection(String.valueOf(model.getTailDirection()));
        dataBean.setTailLength(String.valueOf(model.getTailLength()));
        dataBean.setCableLabel(model.getCableLabel());

        // Written as a string so getLabel can fall back to it when arrayModel is empty.
        dataBean.setAdaptationModel(String.valueOf(model.getAdaptation_model()));
        dataBean.setLocal(true);
        dataBean.setBase64(model.getBase64());
        dataBean.setArrayModel(model.getArrayModel());
        dataBean.setSeries(model.series);
        dataBean.setMirrorLabelType(model.getMirrorLabelType());
        dataBean.setRfidMode(model.getRfidMode());
        dataBean.setRfidDataMode(model.getRfidDataMode());
        dataBean.setRfidContent(model.getRfidContent());
        dataBean.setRfidDataStep(model.getRfidDataStep());
        dataBean.setRfidDataSourceColName(model.getRfidDataSourceColName());

        dataBean.settExcelState(model.gettExcelState());
        dataBean.settExcelName(model.gettExcelName());
        dataBean.settExcelContent(model.gettExcelContent());

        dataBean.setRfidDataSourceColIndex(model.getRfidDataSourceColIndex());
        dataBean.setAlignment(model.alignment);
        dataBean.setBlankArea(model.blankArea);
        dataBean.setFixedLength(model.fixedLength);
        dataBean.setUpdateTime(model.updateTime);
        return dataBean;
    }
    /**
     * Embeds image bitmaps as Base64 text rather than saving them to files.
     */
    public static String convertElements2Json(List<Element> elements) {
        return convertElements2Json(elements, true);
    }
    /**
     * Produces one JSON object per element, in list order. Each object holds the shared fields
     * (type, orientation, size, position, rate, lock), followed by fields chosen by type. Size
     * comes from getMmByPix. Position removes OUTER_MARGIN and divides by scaleYY times the
     * element's scale. For example, if that product is 8, a left of OUTER_MARGIN + 80 px is stored
     * as 10. Types without a case still get the shared fields. Errors are not caught here, so a
     * non-numeric table map entry throws to the caller.
     */
    public static String convertElements2Json(List<Element> elements, boolean spaceImg){
        JSONArray jsonArray = new JSONArray();
        for (Element element : elements) {
            JSONObject object = new JSONObject();
            object.put("type", element.type);
            object.put("orientation",element.orientation);
            float widthMm = element.getMmByPix(element.width);
            float heightMm = element.getMmByPix(element.height);
            float leftMm = (element.left - BaseDragYY.OUTER_MARGIN) / AppUtil.scaleYY /element.scale ;
            float topMm = (element.top - BaseDragYY.OUTER_MARGIN) / AppUtil.scaleYY /element.scale;
            object.put("width", widthMm);
            object.put("height", heightMm);
            object.put("left", leftMm);
            object.put("top", topMm);
            object.put("rate", element.rate);
            object.put("isLock",element.isLock);
            // The type numbers match the classes convertJson2Elements builds: 1 text, 2 barcode, 3
            // QR code, 4 image, 5 table, 6 line, 7 rectangle, 8 logo, 9 date/time and 16 image
            // frame.
            switch (element.type) {
                case 1:
                    object.put("_content", element._content);
                    //Excel属性
                    object.put("dataSourceColIndex",element.dataSourceColIndex);
                    object.put("dataSourceColName", element.dataSourceColName);
                    object.put("dataSourceRowIndex",element.dataSourceRowIndex);
                    object.put("datamode", element.inputMode);

                    object.put("textDirection", element.textDirection);
                    object.put("isAntiWhite", element.isAntiWhite ? 1 : 0);
                    //FontE属性
                    object.put("familyName", element.familyName);
                    // The font is stored as its real size from fontRealArr, not as an index. On
                    // load, Threshold2Index turns it back into an index.
                    object.put("fontIndex", Index2Threshold(element.fontIndex));
                    object.put("fontBlod", element.fontBlod);
                    object.put("fontItalic", element.fontItalic);
                    object.put("fontUnderline",element.fontUnderline);
                    object.put("fontDelete",element.fontDelete);
                    object.put("textMode",element.textMode);
                    object.put("textCellSpace",element.textCellSpace);
                    object.put("textRowSpace",element.textRowSpace);
                    //通用属性
                    object.put("ddStep", element.ddStep);

                    break;
                case 2:
                    object.put("datamode", element.inputMode);
                    object.put("_content", element._content);
                    object.put("dataSourceColIndex", element.dataSourceColIndex);
                    object.put("dataSourceColName", element.dataSourceColName);
                    object.put("dataSourceRowIndex",element.dataSourceRowIndex);
                    // The barcode format is saved under the "encoding" key. On load, type 2 reads
                    // that key into bformat, while type 3 reads it into encoding.
                    object.put("encoding",element.bformat);
                    object.put("textPlace", element.textPlace);
                    //FontE属性
                    object.put("familyName", element.familyName);
                    object.put("fontIndex", Index2Threshold(element.fontIndex));
                    object.put("fontBlod", element.fontBlod);
                    object.put("fontItalic", element.fontItalic);
                    object.put("fontUnderline",element.fontUnderline);
                    object.put("fontDelete",element.fontDelete);
                    object.put("textMode",element.textMode);
                    //通用属性
                    object.put("ddStep", element.ddStep);
                    break;
                case 3:
                    object.put("dataSourceColIndex", element.dataSourceColIndex);
                    object.put("dataSourceColName",element.dataSourceColName);
                    object.put("dataSourceRowIndex", element.dataSourceRowIndex);
                    object.put("datamode", element.inputMode);
                    object.put("_content", element._content);
                    object.put("encoding",element.encoding);
                    object.put("ddStep", element.ddStep);
                    // Type 3 elements must be QrCodeFamilyElement instances, or this cast throws.
                    object.put("isShowLogo", ((QrCodeFamilyElement) element).isShowLogo ? 1 : 0);
                    break;
                case 4:
                    object.put("imageUrlString", element.imageUrlString);
                    object.put("grayYZ", element.grayYZ);
                    object.put("isblack", element.isblack);
                    // When spaceImg is true the bitmap is embedded as Base64. When it is false,
                    // the key holds the result of saving the bitmap to a file named with the
                    // current millisecond time and "element.png".
                    if(spaceImg){
                        object.put("tempBitmap", BitmapUtils.bitmapToBase64(element.tempBitmap));
                    }else{
                        object.put("tempBitmap", BitmapUtils.saveBitmapFile(element.tempBitmap, System.currentTimeMillis() + "element.png"));
                    }
                    break;

                case 5:
                    // Column widths become a comma-separated list in the same units as left and
                    // top, with no trailing comma. For example, widths of 80 and 160 px with
                    // scaleYY times scale equal to 8 give "10.0,20.0".
                    TableFamilyElement table=(TableFamilyElement)element;
                    String cellWidth = "";
                    for (int i = 0; i < table.columWidths.size(); i++) {
                        if (i != table.columWidths.size() -1) {
                            cellWidth = cellWidth + table.columWidths.get(i)/AppUtil.scaleYY/element.scale + ",";
                        } else {
                            cellWidth = cellWidth + table.columWidths.get(i)/AppUtil.scaleYY/element.scale;
                        }
                    }
                    object.put("cellWidth", cellWidth);
                    object.put("lineWidth", table.strokeWidth);

                    // The merge list is stored as the object itself. On load it is read back as a
                    // string and parsed into TableMergeBean items.
                    object.put("mergeArrStr", table.mergeList);
                    String rowsHeight = "";
                    for (int i = 0; i < table.rowHeights.size(); i++) {
                        if (i != table.rowHeights.size() - 1) {
                            rowsHeight = rowsHeight +  table.rowHeights.get(i)/AppUtil.scaleYY/element.scale + ",";
                        }else {
                            rowsHeight = rowsHeight + table.rowHeights.get(i)/AppUtil.scaleYY/element.scale;
                        }
                    }
                    object.put("rowsHeight", rowsHeight);
                    object.put("rows", table.rowcount);
                    object.put("cols", table.cellcount);

                    //保存table的子对象
                    ArrayList<SaveChildsStrBean> list = new ArrayList();
                    for(int i=1;i<table.rowcount+1;i+=1){
                        for(int j=1;j<table.cellcount+1;j+=1){
                            String key = i+","+j;
                            SaveChildsStrBean bean = new SaveChildsStrBean();
                            list.add(bean);
                            // A cell with no entry in a map leaves that bean field at its default.
                            // Only content, column name and family name are forced to "" when
                            // missing.
                            String textDdStep =  table.textDdStep.get(key);
                            if(!TextUtils.isEmpty(textDdStep)){
                                // Integer.valueOf throws on a non-numeric map value. Nothing here
                                // catches it, so the exception leaves convertElements2Json.
                                bean.setDdStep(Integer.valueOf(textDdStep));
                            }
                            String textBmap =  table.textBmap.get(key);
                            if(!TextUtils.isEmpty(textBmap)){
                                bean.setFontBlod(Integer.valueOf(textBmap));
                            }
                            String contentmap =  table.contentmap.get(key);
                            if(!TextUtils.isEmpty(contentmap)){
                                bean.set_content(contentmap);
                            }else{
                                bean.set_content("");
                            }
                            String textImap =  table.textImap.get(key);
                            if(!TextUtils.isEmpty(textImap)){
                                bean.setFontItalic(Integer.valueOf(textImap));
                            }
                            String textUmap =  table.textUmap.get(key);
                            if(!TextUtils.isEmpty(textUmap)){
                                bean.setFontUnderline(Integer.valueOf(textUmap));
                            }
                            String textSizemap =  table.textsizemap.get(key);
                            if(!TextUtils.isEmpty(textSizemap)){
                                // A cell without its own size uses the table's fontIndex. Either
                                // way the value is stored as a real size, not an index.
                                bean.setFontIndex(Index2Threshold(Integer.valueOf(textSizemap)));
                            }else{
                                bean.setFontIndex(Index2Threshold(table.fontIndex));
                            }
                            String textExcelColIndex =  table.textExcelColIndex.get(key);
                            if(!TextUtils.isEmpty(textExcelColIndex)){
                                bean.setDataSourceColIndex(Integer.valueOf(textExcelColIndex));
                            }
                            String textExcelSourceColName =  table.textExcelSourceColName.get(key);
                            if(!TextUtils.isEmpty(textExcelSourceColName)){
                                bean.setDataSourceColName(textExcelSourceColName);
                            }else{
                                bean.setDataSourceColName("");
                            }
                            String textDmap =  table.textDmap.get(key);
                            if(!TextUtils.isEmpty(textDmap)){
                                bean.setFontDelete(Integer.valueOf(textDmap));
                            }
                            String textInputMode =  table.textInputMode.get(key);
                            if(!TextUtils.isEmpty(textInputMode)){
                                bean.setDatamode(Integer.valueOf(textInputMode));
                            }
                            String textModemap =  table.textModemap.get(key);
                            if(!TextUtils.isEmpty(textModemap)){
                                bean.setTextMode(Integer.valueOf(textModemap));
                            }
                            String textFontName =  table.textFontName.get(key);
                            if(!TextUtils.isEmpty(textFontName)){
                                bean.setFamilyName(textFontName);
                            }else{
                                bean.setFamilyName("");
                            }
                            String textRowmap =  table.textRowmap.get(key);
                            if(!TextUtils.isEmpty(textRowmap)){
                                bean.setTextRowSpace(Float.valueOf(textRowmap));
                            }
                            String textlinemap =  table.textlinemap.get(key);
                            if(!TextUtils.isEmpty(textlinemap)){
                                bean.setTextCellSpace(Float.valueOf(textlinemap));
                            }
                        }
                    }
                    object.put("saveChildsStr",JSON.toJSONString(list));
                    break;

                case 6:
                    // Line elements keep only their style, spacing and thickness beyond the shared
                    // geometry.
                    LineFamilyElement line=(LineFamilyElement)element;
                    object.put("lineType",line.lineType);
                    object.put("lineSpace",line.lineSpace);
                    object.put("lineHeight",line.lineHeight);
                    break;

                case 7:
                    RectFamilyElement rect=(RectFamilyElement)element;
                    object.put("lineType",rect.lineType);
                    object.put("rectRound",rect.rectRound);
                    object.put("numberEdges",rect.numberEdges);
                    object.put("fillRect",rect.fillRect);
                    object.put("lineStyle",rect.lineStyle);
                    // The rectangle's lineStrokeWidth is saved under "lineWidth", the same key the
                    // table uses for its strokeWidth.
                    object.put("lineWidth",rect.lineStrokeWidth);
                    break;

                case 8:
                    object.put("grayYZ", element.grayYZ);
                    object.put("imageUrlString", element.imageUrlString);
                    // Logo bitmaps are always embedded as Base64, whatever spaceImg says.
                    object.put("tempBitmap", BitmapUtils.bitmapToBase64(element.tempBitmap));
                    object.put("isAntiWhite", element.isAntiWhite ? 1 : 0);
                    break;


                case 9:
                    //FontE属性
                    object.put("date_format", element.date_format);
                    object.put("time_format", element.time_format);
                    //设为系统时间
                    if(((TimeFamilyElement)element).isActualTime) {
                        element.datedeviation = "0";
                        element.timedeviation = "0";
                    }
                    object.put("datedeviation", element.datedeviation);
                    object.put("timedeviation", element.timedeviation);
                    object.put("_content", element._content);
                    object.put("familyName", element.familyName);
                    object.put("fontIndex", Index2Threshold(element.fontIndex));
                    object.put("fontBlod", element.fontBlod);
                    object.put("fontItalic", element.fontItalic);
                    object.put("fontUnderline",element.fontUnderline);
                    object.put("fontDelete",element.fontDelete);
                    object.put("textCellSpace",element.textCellSpace);
                    object.put("textRowSpace",element.textRowSpace);
                    object.put("textMode",element.textMode);
                    //通用属性
                    object.put("textDirection", element.textDirection);
                    break;
                // Image frames save only their URL string. The loader also accepts an "imageName"
                // key.
                case 16:
                    object.put("imageUrlString", element.imageUrlString);
                    break;

            }

            // Every element is appended, including types that have no case above.
            jsonArray.add(object);


        }
        return jsonArray.toJSONString();
    }

    /**
     * Turns a font index into the real size stored in templates. An index outside 0 to length-1,
     * such as -1, falls back to the first entry.
     */
    public static float Index2Threshold(int fontindex){
        if(fontindex>=0&&fontindex<=GlobalYY.fontRealArr.length-1)return GlobalYY.fontRealArr[fontindex];
        return GlobalYY.fontRealArr[0];
    }
    /**
     * Inverse of Index2Threshold. Values below the first entry give 0 and values above the last
     * give the last index. Otherwise it returns the first index whose entry lies within 0.1 of the
     * value. A value more than 0.1 away from every entry gives 0, not the nearest index.
     */
    public static int Threshold2Index(double threshold){
        if(threshold<GlobalYY.fontRealArr[0])return 0;
        if(threshold>GlobalYY.fontRealArr[GlobalYY.fontRealArr.length-1])return GlobalYY.fontRealArr.length-1;
        for(int i=0;i<GlobalYY.fontRealArr.length;i++){
            if(Math.abs(threshold-GlobalYY.fontRealArr[i])<0.1) return i;
        }
        return 0;
    }
    /**
     * Parses the element JSON into FamilyElements, held in a CopyOnWriteArrayList. Each object is
     * scaled from millimetres to pixels, built by type, given the shared geometry and rotation,
     * and then initialised. When label.templateVersion is empty, elements are stretched and then
     * chained along one axis. A failure inside one element's case keeps the partly built element,
     * but a failure before one exists ends parsing with the elements gathered so far. A null
     * jsonString throws at equals, is caught by the outer catch, and returns an empty list.
     */
    public static List<Element> convertJson2Elements(Context context,Label label, String jsonString, int actionType) {
        List<Element> elements = new CopyOnWriteArrayList<>();

        // Track the previous element's right edge and bottom. Only the older-template layout uses
        // them, to place each element right after or below the one before it.
        float startLeft = 0;
        float wrapHeightBottom = 0;
        try {
            if (jsonString.equals("[]")) {
                return elements;
            } else {
                // createLevel is set only for non-empty content: 2 when actionType is 4, otherwise
                // 0.
                StaticVariable.createLevel = 0;
                if (actionType == 4) {
                    StaticVariable.createLevel = 2;
                }
            }
            JSONArray jsonArray = JSON.parseArray(jsonString);
            for (int i = 0, size = jsonArray.size(); i < size; i++) {
                JSONObject object = (JSONObject) jsonArray.get(i);
                int type = object.getIntValue("type");
                float width = (float) object.getDoubleValue("width");
                float height = (float) object.getDoubleValue("height");

                float topValue = (float) object.getDoubleValue("top");
                float leftValue = (float) object.getDoubleValue("left");

                // Older templates stretch every element except type 16 so it fills the label
                // height minus twice its offset, keeping its aspect ratio. With Height 12, top 1,
                // height 5 and width 20 (PrintDirect not 1), the target is 10, so width becomes 10
                // / 5 * 20 = 40 and height becomes 10. Elements are only enlarged here, never
                // shrunk.
                if (TextUtils.isEmpty(label.templateVersion)) {
                    if (type != 16) {
                        if (label.printInfo.PrintDirect == 1) {
                            if (width < label.Height - leftValue * 2) {
                                height = (label.Height - leftValue * 2) / width * height;
                                width = label.Height - leftValue * 2;
                            }
                        } else {
                            if (height < label.Height - topValue * 2) {
                                width = (label.Height - topValue * 2) / height * width;
                                height = label.Height - topValue * 2;
                            }
                        }
                    }
                    // Older templates map type 4 to type 8, so those images are built as
                    // LogoFamilyElement.
                    if (type == 4)//兼容老版IMG类型
                        type = 8;
                }
                // Millimetres become pixels by multiplying by scaleYY and label.scale. Positions
                // also gain OUTER_MARGIN, the reverse of what convertElements2Json subtracts. left
                // and top are read again from the JSON, so the stretching above does not change
                // them.
                width = width * 1 * AppUtil.scaleYY * label.scale;
                height = height * 1 * AppUtil.scaleYY * label.scale ;
                float left = (float) object.getDoubleValue("left") * 1 * AppUtil.scaleYY * label.scale + BaseDragYY.OUTER_MARGIN;
                float top = (float) object.getDoubleValue("top") * 1 * AppUtil.scaleYY * label.scale + BaseDragYY.OUTER_MARGIN;


                // Stays null for unknown types, which are then skipped and never added.
                FamilyElement ele = null;
                // 单个元素读取出错时记录日志，已创建的元素仍继续处理
                try {
                    switch (type) {
                        case 1:
                            String _content = object.getString("_content");
                            ele = new TextFamilyElement(context, _content, width, height, label);
                            ele.dataSourceColIndex = object.getIntValue("dataSourceColIndex");
                            ele.dataSourceColName = object.getString("dataSourceColName");
                            ele.dataSourceRowIndex = object.getIntValue("dataSourceRowIndex");

                            ele.inputMode = object.getIntValue("datamode");
                            ele.ddStep = object.getIntValue("ddStep");

                            //FontE属性
                            ele.familyName = FontUtil.replaceDefaulFamily(object.getString("familyName"), context);
                            ele.fontBlod = object.getIntValue("fontBlod");
                            ele.fontDelete = object.getIntValue("fontDelete");
                            LogUtils.i("UtilYY convertJson2Elements fontIndex:" + ele.fontIndex);

                            ele.fontItalic = object.getIntValue("fontItalic");
                            ele.fontUnderline = object.getIntValue("fontUnderline");
                            ((TextFamilyElement) ele).isAntiWhite = object.getIntValue("isAntiWhite") != 0;
                            //通用属性
                            ele.isLock = object.getIntValue("isLock");
                            ele.left = left;
                            ele.top = top;
                            ele.rate = object.getIntValue("rate");
                            ele.textCellSpace = (float) object.getDoubleValue("textCellSpace");
                            ele.textRowSpace = (float) object.getDoubleValue("textRowSpace");
                            // The typeface is built from the familyName read just above, so the
                            // name must be set first.
                            ele.typeface = getFontByName(context, ele.typeface, ele.familyName);
                            ele.orientation = object.getIntValue("orientation");
                            ele.textDirection = object.getIntValue("textDirection");
                            //水平居中
                            if (TextUtils.isEmpty(label.templateVersion)) {
                                ele.textMode = 3;
                                ((TextFamilyElement) ele).autoBreak = 0;//屏蔽自动换行
                            } else {
                                // Only newer templates keep their stored text mode and apply the
                                // label's paper type.
                                ele.textMode = object.getIntValue("textMode");
                                ((TextFamilyElement) ele).changePaperType(label.printInfo.PageType);
                            }
                            // For older templates, a stored size above index 12 under Q1Theme, or
                            // above 10 under YYTheme, is replaced by the index
                            // refitTextHorizontalHeight returns for the element's content and
                            // height.
                            int fontIndex = Threshold2Index(object.getDoubleValue("fontIndex"));
                            if (TextUtils.isEmpty(label.templateVersion)) {
                                if (SharePreUtil.getTheme() == R.style.Q1Theme) {
                                    if (fontIndex > 12) {
                                        fontIndex = ((TextFamilyElement) ele).refitTextHorizontalHeight(ele._content, ele.height);
                                    }
                                } else if (SharePreUtil.getTheme() == R.style.YYTheme) {
                                    if (fontIndex > 10) {
                                        fontIndex = ((TextFamilyElement) ele).refitTextHorizontalHeight(ele._content, ele.height);
                                    }
                                }
                            }
                            //通用属性
                            ele.fontIndex = fontIndex;
                            break;
                        case 2:
                            String _content_bar = object.getString("_content");
                            ele = new BarCodeFamilyElement(context, _content_bar, width, height, 1, label);

                            //Excel
                            ele.dataSourceColIndex = object.getIntValue("dataSourceColIndex");
                            ele.dataSourceColName = object.getString("dataSourceColName");
                            ele.dataSourceRowIndex = object.getIntValue("dataSourceRowIndex");
                            ele.inputMode = object.getIntValue("datamode");

                            ele.ddStep = object.getIntValue("ddStep");

                            //条码内配
                            ele.bformat = object.getIntValue("encoding");
                            ele.familyName = FontUtil.replaceDefaulFamily(object.getString("familyName"), context);
                            ele.fontBlod = object.getIntValue("fontBlod");
                            ele.fontDelete = object.getIntValue("fontDelete");
                            ele.fontIndex = Threshold2Index(object.getDoubleValue("fontIndex"));
                            ele.fontItalic = object.getIntValue("fontItalic");
                            ele.fontUnderline = object.getIntValue("fontUnderline");

                            ele.textMode = object.getIntValue("textMode");
                            ele.textPlace = object.getIntValue("textPlace");

                            ele.typeface = getFontByName(context, ele.typeface, ele.familyName);
                            break;
                        case 3:
                            String content_qr = object.getString("_content");
                            // The QR element is created at 0,0; the shared block below sets its
                            // real position.
                            ele = new QrCodeFamilyElement(context, content_qr, 0f, 0f, width, height, label);

                            ele.dataSourceColIndex = object.getIntValue("dataSourceColIndex");
                            ele.dataSourceColName = object.getString("dataSourceColName");
                            ele.dataSourceRowIndex = object.getIntValue("dataSourceRowIndex");
                            ele.inputMode = object.getIntValue("datamode");

                            ele.ddStep = object.getIntValue("ddStep");
                            ele.rate = object.getIntValue("rate");
                            ele.encoding = object.getIntValue("encoding");
                            ele.isShowLogo = object.getIntValue("isShowLogo") == 1;
                            // Encoding 5 forces a 4:1 shape on the local sizes that the shared
                            // block applies later. With rate 0 or 180, a width of 80 gives height
                            // 20. With rate 90, a height of 80 gives width 20.
                            if (ele.encoding == 5) {
                                if (ele.rate % 180 == 0) {
                                    height = width / 4;
                                } else {
                                    width = height / 4;
                                }

                            }
                            break;
                        case 4:
                            String imageUrlString = "";
                            imageUrlString = object.getString("imageUrlString");
                            // The literal string "(null)" is treated as having no URL.
                            imageUrlString = !"(null)".equals(imageUrlString) ? imageUrlString : "";


                            Bitmap temp = BitmapUtils.base64ToBitmap(object.getString("tempBitmap"));
                            ele = new ImageFamilyElement(context, temp, width, height, label);
                            ele.grayYZ = object.getIntValue("grayYZ");
                            ele.imageUrlString = imageUrlString;
                            ((ImageFamilyElement) ele).downloadImage(context, imageUrlString);
                            ele.isblack = object.getIntValue("isblack");
                            break;
                        case 5:

                            // Column widths and row heights are rebuilt from their strings with
                            // getColumWidths and getRowHeights, then each entry is multiplied by 8
                            // and by label.scale.
                            ele = new TableFamilyElement(context, width, height, label, false);
                            ((TableFamilyElement) ele).columWidths = ((TableFamilyElement) ele).getColumWidths(object.getString("cellWidth"), label.scale);
                            if (((TableFamilyElement) ele).columWidths != null) {
                                for (int i4 = 0; i4 < ((TableFamilyElement) ele).columWidths.size(); i4++) {
                                    ((TableFamilyElement) ele).columWidths.set(i4, ((TableFamilyElement) ele).columWidths.get(i4) * 8 * label.scale);
                                }
                            }
                            ((TableFamilyElement) ele).strokeWidth = (float) object.getDoubleValue("lineWidth");
                            // For each merged range, lists every covered cell as "|(x,y)" with
                            // 1-based indices and passes the list to
                            // DrawtableYYUtil.dataFormatConversion. A range with xMin 0, xMax 1,
                            // yMin 0 and yMax 0 produces "|(1,1)|(2,1)".
                            String mergeArrStr = object.getString("mergeArrStr");
                            ((TableFamilyElement) ele).mergeList = new ArrayList(JSON.parseArray(mergeArrStr,TableMergeBean.class));
                            if(((TableFamilyElement) ele).mergeList !=null && ((TableFamilyElement) ele).mergeList.size() >0) {
                                for(int i4=0;i4<((TableFamilyElement) ele).mergeList.size();i4+=1){
                                    TableMergeBean bean = ((TableFamilyElement) ele).mergeList.get(i4);
                                    int index_x = bean.getxMin() + 1;
                                    String contentTemp = "";
                                    while(index_x<= bean.getxMax()+1){
                                        int index_y = bean.getyMin() + 1;
                                        while(index_y<=bean.getyMax()+1){
                                            contentTemp += "|(" + index_x+","+index_y+")";
                                            index_y++;
                                        }
                                        index_x++;
                                    }
                                    DrawtableYYUtil.dataFormatConversion((TableFamilyElement)ele, contentTemp);
                                }
                            }

                            String ss = object.getString("rowsHeight");
                            ((TableFamilyElement) ele).rowHeights = ((TableFamilyElement) ele).getRowHeights(ss, label.scale);
                            if (((TableFamilyElement) ele).rowHeights != null) {
                                for (int i4 = 0; i4 < ((TableFamilyElement) ele).rowHeights.size(); i4++) {
                                    ((TableFamilyElement) ele).rowHeights.set(i4, ((TableFamilyElement) ele).rowHeights.get(i4) * 8 * label.scale);
                                }
                            }
                            ((TableFamilyElement) ele).rowcount = object.getIntValue("rows");
                            ((TableFamilyElement) ele).cellcount = object.getIntValue("cols");
                            //动态读取table的子对象
                            String saveChildsStr = object.getString("saveChildsStr");
                            if(!TextUtils.isEmpty(saveChildsStr)) {
                                List<SaveChildsStrBean> ss2 = JSON.parseArray(saveChildsStr, SaveChildsStrBean.class);
                                for (int p = 0; p < ss2.size(); p += 1) {
                                    // Rebuilds the writer's row-major key from the list position.
                                    // With 3 columns, position 4 gives row 4 / 3 + 1 = 2 and
                                    // column 4 % 3 + 1 = 2, so the key is "2,2".
                                    String key = ((p / ((TableFamilyElement) ele).cellcount) + 1) + "," + ((p % ((TableFamilyElement) ele).cellcount) + 1);
                                    SaveChildsStrBean bean = ss2.get(p);
                                    // Only positive or non-empty values are put into the maps. A
                                    // zero flag stays absent, which the writer treats as unset.
                                    if(bean.getDdStep() >0) {
                                        ((TableFamilyElement) ele).textDdStep.put(key, String.valueOf(bean.getDdStep()));
                                    }
                                    if (bean.getFontBlod() > 0) {
                                        ((TableFamilyElement) ele).textBmap.put(key, String.valueOf(bean.getFontBlod()));
                                    }
                                    // Prefers textRowSpace and otherwise uses textRow. The
                                    // cell-space entry below picks textCellSpace or textline in
                                    // the same way.
                                    if (bean.getTextRow() > 0 || bean.getTextRowSpace() > 0) {
                                        ((TableFamilyElement) ele).textRowmap.put(key, (bean.getTextRowSpace() > 0 ? (bean.getTextRowSpace() + "") : (bean.getTextRow() + "")));
                                    }
                                    if (bean.getTextline() > 0 || bean.getTextCellSpace() > 0) {
                                        ((TableFamilyElement) ele).textlinemap.put(key, (bean.getTextCellSpace() > 0 ? (bean.getTextCellSpace() + "") : (bean.getTextline() + "")));
                                    }
                                    if (!TextUtils.isEmpty(bean.get_content())) {
                                        ((TableFamilyElement) ele).contentmap.put(key, bean.get_content());
                                    }
                                    if (bean.getFontItalic() > 0) {
                                        ((TableFamilyElement) ele).textImap.put(key, String.valueOf(bean.getFontItalic()));
                                    }
                                    if (bean.getFontUnderline() > 0) {
                                        ((TableFamilyElement) ele).textUmap.put(key, String.valueOf(bean.getFontUnderline()));
                                    }
                                    // Cell sizes are stored as real sizes, so they are converted
                                    // back to indexes before going into textsizemap.
                                    if (bean.getFontIndex() > 0) {
                                        ((TableFamilyElement) ele).textsizemap.put(key, String.valueOf(Threshold2Index(bean.getFontIndex())));
                                    }
                                    if (bean.getDataSourceColIndex() > 0) {
                                        ((TableFamilyElement) ele).textExcelColIndex.put(key, String.valueOf(bean.getDataSourceColIndex()));
                                    }
                                    if (!TextUtils.isEmpty(bean.getDataSourceColName())) {
                                        ((TableFamilyElement) ele).textExcelSourceColName.put(key, bean.getDataSourceColName());
                                    }
                                    if (bean.getFontDelete() > 0) {
                                        ((TableFamilyElement) ele).textDmap.put(key, String.valueOf(bean.getFontDelete()));
                                    }
                                    ((TableFamilyElement) ele).textInputMode.put(key, String.valueOf(bean.getDatamode()));

                                    ((TableFamilyElement) ele).textModemap.put(key, String.valueOf(bean.getTextMode()));
                                    // A cell with its own family name also gets its own typeface,
                                    // built by name.
                                    if (!TextUtils.isEmpty(bean.getFamilyName())) {
                                        ((TableFamilyElement) ele).textFontName.put(key, bean.getFamilyName());
                                        ((TableFamilyElement) ele).textFont.put(key, getFontByName(context, ele.typeface, bean.getFamilyName()));
                                    }
                                }
                            }
                            break;
                        case 6:
                            ele = new LineFamilyElement(context, width, height, label);
                            ((LineFamilyElement) ele).lineSpace = (float) object.getDoubleValue("lineSpace");
                            ((LineFamilyElement) ele).lineType = object.getIntValue("lineType");
                            ((LineFamilyElement) ele).lineHeight = (float) object.getDoubleValue("lineHeight");
                            break;
                        case 7:
                            ele = new RectFamilyElement(context, width, height, label);
                            ((RectFamilyElement) ele).fillRect = object.getIntValue("fillRect");
                            ((RectFamilyElement) ele).lineType = object.getIntValue("lineType");
                            ((RectFamilyElement) ele).lineStrokeWidth = (float) object.getDoubleValue("lineWidth");
                            ((RectFamilyElement) ele).rectRound = (float) object.getDoubleValue("rectRound");
                            ((RectFamilyElement) ele).lineStyle = object.getIntValue("lineStyle");
                            // Without a "numberEdges" key, the rectangle keeps its constructor's
                            // value.
                            if (object.containsKey("numberEdges"))
                                ((RectFamilyElement) ele).numberEdges = object.getIntValue("numberEdges");
                            break;
                        case 8:
                            Bitmap logoBitmap = BitmapUtils.base64ToBitmap(object.getString("tempBitmap"));
                            ele = new LogoFamilyElement(context, logoBitmap, width, height, label);
                            ele.isAntiWhite = object.getIntValue("isAntiWhite") == 1;
                            break;

                        case 9:
                            String _content_txt = object.getString("_content");
                            ele = new TimeFamilyElement(context, _content_txt, width, height, label);
                            ele.date_format = object.getIntValue("date_format");
                            ele.datedeviation = object.getString("datedeviation");
                            //FontE属性
                            ele.familyName = FontUtil.replaceDefaulFamily(object.getString("familyName"), context);
                            ele.typeface = getFontByName(context, ele.typeface, ele.familyName);
                            ele.fontBlod = object.getIntValue("fontBlod");
                            ele.fontDelete = object.getIntValue("fontDelete");
                            // Reuses the fontIndex variable declared in the text case. The
                            // older-template refit here uses the same thresholds as for text.
                            fontIndex = Threshold2Index(object.getDoubleValue("fontIndex"));
                            if (TextUtils.isEmpty(label.templateVersion)) {
                                if (SharePreUtil.getTheme() == R.style.Q1Theme) {
                                    if (fontIndex > 12) {
                                        fontIndex = ((TimeFamilyElement) ele).refitTextHorizontalHeight(ele._content, ele.height);
                                    }
                                } else if (SharePreUtil.getTheme() == R.style.YYTheme) {
                                    if (fontIndex > 10) {
                                        fontIndex = ((TimeFamilyElement) ele).refitTextHorizontalHeight(ele._content, ele.height);
                                    }
                                }
                            }
                            ele.fontIndex = fontIndex;
                            ele.fontItalic = object.getIntValue("fontItalic");
                            ele.fontUnderline = object.getIntValue("fontUnderline");
                            ele.time_format = object.getIntValue("time_format");

                            ele.timedeviation = object.getString("timedeviation");
                            //通用属性textDirection
                            ele.textDirection = object.getIntValue("textDirection");
                            //水平居中
                            if (TextUtils.isEmpty(label.templateVersion)) {
                                ele.textMode = 3;
                                ((TimeFamilyElement) ele).autoBreak = 1;
                            } else {
                                ele.textMode = object.getIntValue("textMode");
                                ((TimeFamilyElement) ele).changePaperType(label.printInfo.PageType);
                            }

                            ele.textCellSpace = (float) object.getDoubleValue("textCellSpace");
                            ele.textRowSpace = (float) object.getDoubleValue("textRowSpace");

                            ((TimeFamilyElement) ele).changeDateTimeContent();

                            break;
                        case 16:
                            String imageName = "";
                            // The name comes from "imageName", then from "imageUrlString", and is
                            // otherwise "".
                            if (object.containsKey("imageName")) {
                                imageName = object.getString("imageName");
                            } else if (object.containsKey("imageUrlString")) {
                                imageName = object.getString("imageUrlString");
                            }

                            ele = new ImageFrameFamily(context, null, imageName, label);
                            ele.height = 0;

                            ele.imageUrlString = imageName;
                            ele.top = (float) object.getDoubleValue("top") * 1 * 8 * label.scale + BaseDragYY.OUTER_MARGIN;
                            break;


                        default:
                            LogUtils.i("其他未知类型：" + type);
                            break;
                    }
                } catch (Exception e) {
                    LogUtils.e("error", e);
                    if (ele == null) {
                        return elements;
                    }
                }
                // Shared geometry replaces any position or size a case set, including the QR
                // code's adjusted width and height. rate is kept within one turn by %, so 450
                // becomes 90 and -90 stays -90.
                if (ele != null) {
                    ele.left = left;
                    ele.top = top;
                    ele.rate = object.getIntValue("rate") % 360;
                    ele.orientation = object.getIntValue("orientation");
                    ele.width = width;
                    ele.height = height;
                    ele.rate %= 360;
                    ele.scale = label.scale;
                    // Called after scale is assigned, so the font size takes the label scale into
                    // account.
                    ele.setFontSize();

                    // Text elements refresh their style and re-split their content; every other
                    // type runs init and is then rotated by its rate.
                    if (ele instanceof TextFamilyElement) {
                        ((TextFamilyElement) ele).reflashTextStyle();
                        String newContent = ((TextFamilyElement) ele).spliteText();
                        if (!TextUtils.equals(newContent, ((TextFamilyElement) ele).splitedContent))
                            ((TextFamilyElement) ele).splitedContent = newContent;
                    } else {
                        ele.init();
                        ele.rate(ele.rate);
                    }

                    //兼容旧模板
                    if (TextUtils.isEmpty(label.templateVersion)) {
                        if (ele instanceof TextFamilyElement) {
                            ((TextFamilyElement) ele).resetSize();
                        }

                        float scaleWidth = label.Height * 1 * AppUtil.scaleYY * label.scale;
                        if (label.printInfo.PrintDirect == 1) {
                            ele.left = (scaleWidth - ele.width) / 2 + BaseDragYY.OUTER_MARGIN;
                            if (wrapHeightBottom > 0) {
                                ele.top = wrapHeightBottom;
                            }
                        } else {
                            ele.top = (scaleWidth - ele.height) / 2 + BaseDragYY.OUTER_MARGIN;
                            if (startLeft > 0) {
                                ele.left = startLeft;
                            }
                        }
                    }
                    elements.add(ele);
                    // The trackers are updated after every added element, including those from
                    // newer templates.
                    startLeft = ele.left + ele.width;
                    wrapHeightBottom = ele.top + ele.height;
                }
            }
        } catch (Exception e) {
            // A failure outside the per-element try, such as invalid JSON, returns whatever
            // elements were gathered before it.
            LogUtils.e("error", e);
        }
        return elements;
    }


    /**
     * The typeface argument is replaced, not used. The result is whatever FontUtil.createTypeface
     * returns for the name.
     */
    public static Typeface getFontByName(Context context,Typeface typeface, String Name){
        typeface = FontUtil.createTypeface(Name);
        return typeface;
    }

    /**
     * Returns fontLen unchanged, whatever the other arguments are.
     */
    public static float getDisplayLength(float fontLen,float tempLnei,int empDirect,int pageTypeSwitch,int ele_pageType,boolean isNewLable){
        return fontLen;
    }

    /**
     * When length lies strictly between max and max / 1.5, the fitted index is replaced by 10
     * under YYTheme if it was above 6, or by 12 under other themes if it was above 8. Otherwise it
     * is returned as given. A lb_height of 0 makes max eight times the drag view's labelHeight,
     * which requires DrawAreaYY.dragView to be set. For example, lb_height 96 gives min 64, so a
     * length of 80 under YYTheme turns an index of 7 into 10.
     */
    public static   int getBGIMGFontIndex(float length,int lb_height,int fitFontIndex){
        float max = lb_height==0?  8f*DrawAreaYY.dragView.lb.labelHeight:lb_height;
        LogUtils.i("text","max:"+max);
        double min =max/1.5;
        LogUtils.i("text","min:"+min);
        LogUtils.i("text","availableLen:"+length);
        if(length<max&&length>min) {
            if (SharePreUtil.getTheme() == R.style.YYTheme) {
                if(fitFontIndex>6){
                    fitFontIndex =10;
                }
            } else {
                if(fitFontIndex>8){
                    fitFontIndex =12;
                }
            }
            LogUtils.i("text","-->bgimg fitFontIndex:"+fitFontIndex);
        }
        LogUtils.i("fitFontIndex:"+fitFontIndex);
        return fitFontIndex;
    }

    /**
     * 12 under YYTheme and 15 under every other theme.
     */
    public static int GetMaxIndex() {
        if (SharePreUtil.getTheme() == R.style.YYTheme) return 12;
        else return 15;
    }
    /**
     * 对标签高、宽的限制进行检查
     * */
    public static void filterLable( Label label) {
        // Leaves the label unchanged when no model is found for the current series. Height is
        // first capped at the maximum. Below the minimum it becomes that minimum under YYTheme and
        // 14 under other themes, so a height of 5 with a minimum of 10 ends as 14 outside YYTheme.
        // Width is only raised to its minimum and has no upper limit here.
        ModelBase modelBase = StaticVariable.getModelBaseBySeriesId();
        if(modelBase!= null){
            if (label.Height > modelBase.getMaxHeight()) label.Height = modelBase.getMaxHeight();
            if (label.Height < modelBase.getMinHeight()) {
                if(SharePreUtil.getTheme() == R.style.YYTheme)
                    label.Height = modelBase.getMinHeight();
                else {
                    label.Height=14f;
                }

            }
            if (label.Width < modelBase.getMinWidth()) {
                label.Width = modelBase.getMinWidth();
            }


        }
    }

    /**
     * Maps 0 to 0, 1 to 4, 2 to 10, and every other value, including negatives, to 20.
     */
    public static float  getBlankAreaF(int blankArea){
        return blankArea==0?0:(blankArea==1?4:(blankArea==2?10:20));
    }

    /**
     * Returns id unchanged, whatever the other arguments are.
     */
    public static float getViewLength(float id,float val,int orientationOld,int pageTypeOld,int PrintDirect){
        return id;
    }
}
