/*
 * Saves printer machine models through LitePal's MachineSeries table and reads saved labels from a
 * LabelInfo table through a raw SQLite handle. init must run before the label methods can return
 * data, because it opens the database held in the static DB field; the LitePal calls do not use
 * that field. SetMachineType copies one series' fields and one machine record into a new row, and
 * GetMachineType reads rows back, turning their string columns into numbers for one ModelBase per
 * row. The remaining helpers find rows by the stored series id or by a machine id, or delete every
 * machine row.
 */
package com.telrovex.app.global;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telrovex.app.bean.MachineSeries;
import com.telrovex.app.bean.MachineTypeBean;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.view.stv.core.LabelModel;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class SqliteHelper {
    /**
     * Shared by all static methods and null until init runs. While it is null, tabbleIsExist
     * returns false, so GetLabelInfos returns an empty list.
     */
    private static SQLiteDatabase DB;

    public static void init(Context context) {
        // Opened for reading through the Database helper and held for later raw queries.
        DB =new Database(context).getReadableDatabase();
    }

    /**
     * machine must not be null, since its getters are called without a check. Each call builds a
     * fresh MachineSeries, so save() inserts a new row rather than updating an existing one.
     * oldorderNum is stored as the row's orderNum.
     */
    public static void SetMachineType(String seriesId, String seriesName, int oldorderNum, String clientType, String seriesImgUrl, String colorType, MachineTypeBean.DataBean.MachineListBean machine){

        MachineSeries machineSeries = new MachineSeries();
        machineSeries.setSeriesId(seriesId);
        machineSeries.setSeriesName(seriesName);
        machineSeries.setOrderNum(oldorderNum);
        machineSeries.setClientType(clientType);
        machineSeries.setSeriesImgUrl(seriesImgUrl);
        machineSeries.setColorType(colorType);
        machineSeries.setBluetoothName(machine.getBluetoothName());
        machineSeries.setMachineId(machine.getId());
        machineSeries.setmModel(machine.getMModel());
        machineSeries.setSeries(machine.getSeries());
        machineSeries.setTenant(machine.getTenant());
        machineSeries.setMaxWidth(machine.getMaxWidth());
        machineSeries.setMinWidth(machine.getMinWidth());
        machineSeries.setMaxHeight(machine.getMaxHeight());
        machineSeries.setMinHeight(machine.getMinHeight());
        machineSeries.setMaxConcentration(machine.getMaxConcentration());
        machineSeries.setMinConcentration(machine.getMinConcentration());
        machineSeries.setMaxSpeed(machine.getMaxSpeed());
        machineSeries.setMinSpeed(machine.getMinSpeed());
        machineSeries.setImgUrl(machine.getImgUrl());
        machineSeries.setIsShow(machine.getIsShow());
        // The machine's X and Y shewing values are stored as sideLineX and sideLineY, and
        // GetMachineType reads them back under those names.
        machineSeries.setSideLineX(machine.getXShewing());
        machineSeries.setSideLineY(machine.getYShewing());
        machineSeries.setPrintWidth(machine.getPrintWidth());
        machineSeries.setPrintHeadX(machine.getPrintHeadX());
        machineSeries.setPrintHeadY(machine.getPrintHeadY());
        machineSeries.setPaperType(machine.getPaperType());
        machineSeries.setDefaultWidth(machine.getDefaultWidth());
        machineSeries.setDefaultHeight(machine.getDefaultHeight());
        machineSeries.setAgreementType(machine.getAgreementType());
        machineSeries.setmRibbonWidth(machine.getMRibbonWidth());
        machineSeries.setmPrintAccuracy(machine.getMPrintAccuracy());
        machineSeries.setmPrintWidth(machine.getMPrintWidth());
        machineSeries.setmPrintMode(machine.getMPrintMode());
        machineSeries.setmSupportPaperSize(machine.getMSupportPaperSize());
        machineSeries.setmType(machine.getMType());
        //描述
        machineSeries.setmDescribe(machine.getMDescribe());
        machineSeries.setmIndex(machine.getIndex());
        machineSeries.setCutMode(machine.getCutMode());
        machineSeries.setTemplateHeight(machine.getTemplateHeight());
        machineSeries.setCreateDate(machine.getCreateTime());
        machineSeries.save();

    }

    public static ArrayList<ModelBase> GetMachineType(int seriesId) {
        ArrayList<ModelBase> modelBases = new ArrayList<ModelBase>();
        List<MachineSeries> machineSeriesList = new ArrayList<>();
        // -1 selects every row whatever its series. Any other id is compared as text with the
        // seriesId column, so 7 becomes the argument "7".
        if (seriesId == -1) {
            machineSeriesList = LitePal.findAll(MachineSeries.class);
        } else {
            machineSeriesList = LitePal.where("seriesId = ?", seriesId + "")
                    .find(MachineSeries.class);
        }

        for (int i = 0; i < machineSeriesList.size(); i++) {

            MachineSeries machineSeries = machineSeriesList.get(i);

            int mid = machineSeries.getMachineId();
            String mModel = machineSeries.getmModel();
            // Most numeric columns are stored as strings and are converted here one by one; the
            // result of empty or non-numeric text depends on StringUtils.
            int minWidth = StringUtils.getS2I(machineSeries.getMinWidth());
            int maxWidth = StringUtils.getS2I(machineSeries.getMaxWidth());
            int minHeight = StringUtils.getS2I(machineSeries.getMinHeight());
            int maxHeight = StringUtils.getS2I(machineSeries.getMaxHeight());
            int minConcentration = StringUtils.getS2I(machineSeries.getMinConcentration());
            int maxConcentration = StringUtils.getS2I(machineSeries.getMaxConcentration());
            int minSpeed = StringUtils.getS2I(machineSeries.getMinSpeed());
            int maxSpeed = StringUtils.getS2I(machineSeries.getMaxSpeed());

            int serieId = StringUtils.getS2I(machineSeries.getSeriesId());
            String seriesName = machineSeries.getSeriesName();
            int orderNum = machineSeries.getOrderNum();

            int clientType = StringUtils.getS2I(machineSeries.getClientType());
            String seriesImgUrl = machineSeries.getSeriesImgUrl();
            int colorType = StringUtils.getS2I(machineSeries.getColorType());

            // isShow uses getS2I2 rather than getS2I. The print head offsets call getS2F with true
            // while the side lines pass false. Keep each column's converter when adding fields.
            int isShow = StringUtils.getS2I2(machineSeries.getIsShow());
            String bluetoothName = machineSeries.getBluetoothName();
            String imgUrl = machineSeries.getImgUrl();
            // 机型信息
            float sideLineX = StringUtils.getS2F(machineSeries.getSideLineX(), false);
            float sideLineY = StringUtils.getS2F(machineSeries.getSideLineY(), false);
            int printWidth = StringUtils.getS2I(machineSeries.getPrintWidth());
            float printHeadX = StringUtils.getS2F(machineSeries.getPrintHeadX(), true);
            float printHeadY = StringUtils.getS2F(machineSeries.getPrintHeadY(), true);
            String paperType = machineSeries.getPaperType();
            int defaultWidth = StringUtils.getS2I(machineSeries.getDefaultWidth());
            int defaultHeight = StringUtils.getS2I(machineSeries.getDefaultHeight());
            String agreementType = machineSeries.getAgreementType();
            int cutMode = StringUtils.getS2I(machineSeries.getCutMode());
            String templateHeight = machineSeries.getTemplateHeight();

            // Arguments are positional and must follow the ModelBase constructor order. This is
            // not the order of the reads above: imgUrl comes before colorType, and seriesImgUrl
            // comes after bluetoothName.
            modelBases.add(new ModelBase(mid, mModel, minWidth,
                    maxWidth, minHeight, maxHeight, minConcentration, maxConcentration,
                    minSpeed, maxSpeed, serieId, seriesName, orderNum,
                    clientType, imgUrl, colorType, isShow, bluetoothName, seriesImgUrl,
                    sideLineX, sideLineY, printWidth, printHeadX, printHeadY, paperType, defaultWidth, defaultHeight,
                    agreementType, cutMode, templateHeight));
        }
        return modelBases;
    }


    /**
     * Filters by the series id currently stored in preferences, converted to text for the seriesId
     * column.
     */
    public static List<MachineSeries> getSeriesIdListMachineSeries() {
        List<MachineSeries> machineSeriesList = new ArrayList<>();
        machineSeriesList = LitePal.where("seriesId = ?", SharePreUtil.getSeriesId() + "")
                .find(MachineSeries.class);

        return machineSeriesList;
    }

    public static MachineSeries getMachineById(int machineid){
        // findFirst yields null when no row has this machine id, so callers must handle null.
        return LitePal.where("machineId = ?",machineid + "").findFirst(MachineSeries.class);
    }

    public static void DelMachineType() {

        // Removes every MachineSeries row with no filter, so all series are cleared together.
        LitePal.deleteAll(MachineSeries.class);
    }


    public static List<LabelModel> GetLabelInfos(){
        List<LabelModel> labels = new ArrayList<>();
        // Returns the empty list without querying when the table is missing or DB has not been
        // opened.
        if(!tabbleIsExist("LabelInfo"))
            return labels;
        // Newest labels come first. Columns are read by position, so 0 to 3, 5 and 6 must keep
        // their order in the table, and column 4 is skipped. The cursor is closed after reading.
        Cursor cursor = DB.rawQuery("select * from LabelInfo order by createdate desc  ", null);
        while (cursor.moveToNext()) {
            LabelModel labelModel = new LabelModel();
            labelModel.lid = cursor.getString(0);
            labelModel.template_name = cursor.getString(1);
            labelModel.width = cursor.getFloat(2);
            labelModel.height = cursor.getFloat(3);
            labelModel.content = cursor.getString(5);
            labelModel.base64 = cursor.getString(6);
            labels.add(labelModel);
        }
        cursor.close();
        return labels;
    }
    /**
     * Counts sqlite_master entries of type table whose name equals the trimmed argument, which is
     * bound as a parameter. Any count above zero means the table exists.
     */
    private static boolean tabbleIsExist(String tableName) {
        boolean result = false;
        if (tableName == null || DB == null) {
            return false;
        }
        Cursor cursor = null;
        try {
            String sql = "select count(*) as c from sqlite_master where type ='table' and name = ? ";
            cursor = DB.rawQuery(sql, new String[]{tableName.trim()});
            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    result = true;
                }
            }
        } catch (Exception e) {
        }
        // The cursor is closed here, outside the try, whether or not the query succeeded.
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

}
