/*
 * Holds app-wide request codes, lazily built lists of languages and printer models, and model
 * lookups. The lists of all models and of models per series come from the database. They are
 * cached in static fields and refilled from SqliteHelper only while empty, so Clear must run
 * before a reload. The language list and the built-in model list are hard-coded and built once, on
 * the first call. Each lookup scans its list in order and returns the first match, falling back to
 * the first element on a miss, so callers need a non-empty list.
 */
package com.telrovex.app.base;

import android.text.TextUtils;

import com.telrovex.app.R;
import com.telrovex.app.bean.MachineSeries;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.global.SqliteHelper;
import com.telrovex.app.module.my.bean.Language;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class StaticVariable {
    /**
     * Each request code has its own value, so the request a result or permission callback answers
     * can be told from the code it carries.
     */
    public static final int REQUEST_BLUETOOTH_OPEN__CODE = 1;//蓝牙请求码
    public static final int REQUEST_BLUETOOTH_OPEN_AND_TO_SCAN_CODE = 3332;//蓝牙请求码 打开蓝牙成功后去扫描页
    public static final int REQUEST_SELECT_SERIES = 3333;//选择系列
    public static final int GET_TARGETING_PERMISSIONS = 100;//请求定位权限
    public static final int GET_CAMERA_PERMISSIONS = 101;//请求相机权限
    public static final int SD_CARD_READ_AND_WRITE_PERMISSIONS = 102;//sd卡读和写权限
    public static final int POSITIONING_AND_SD_CARD_READ_AND_WRITE_PERMISSIONS = 103;//蓝牙连接、创建文件权限
    public static final int PERMISSION_REQUEST_AUDIO = 104;//获取麦克风权限
    public static int createLevel = 0;
    public static boolean FirstNetFlag = true;
    /**
     * Starts as an empty list, not null, so getMachineTypeList can test its size; an empty list
     * means nothing has been loaded yet.
     */
    private static ArrayList<ModelBase> mList = new ArrayList<>();//机型列表
    /**
     * Holds only series that have at least one model, in CConst.serialIds order; an empty list
     * means nothing has been loaded yet.
     */
    private static List<ArrayList<ModelBase>> seriesList = new ArrayList<>();
    public static List<ArrayList<ModelBase>> seriesWithoutMachines = new ArrayList<>();
    private static ArrayList<Language> languageList; //语言列表
    private static ArrayList<ModelBase> machineTypeList;//机型列表


    /**
     * Built on the first call, after which the same instance is returned; the second argument runs
     * 0 to 5 in list order, with the follow-system entry at 0.
     */
    public static ArrayList<Language> getLanguageList() {
        if (languageList == null) {
            languageList = new ArrayList<Language>();
            languageList.add(new Language(R.string.follow_system, 0));
            languageList.add(new Language(R.string.simplified_chinese, 1));
            languageList.add(new Language(R.string.english, 2));
            languageList.add(new Language(R.string.korean, 3));
            languageList.add(new Language(R.string.russian, 4));
            languageList.add(new Language(R.string.arab, 5));
        }
        return languageList;
    }


    /**
     * 内置机型列表
     */
    public static ArrayList<ModelBase> getMachineTypeList2() {
        // Built once from literal data, never from the database, and reused afterward; callers get
        // the shared list itself, so any change they make to it persists.
        if (machineTypeList == null) {
            machineTypeList = new ArrayList<ModelBase>();
            machineTypeList.add(new ModelBase(45, "20", 10, 999, 10, 999, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(46, "26", 10, 999, 10, 999, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(1, "50DC", 10, 999, 10, 999, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(2, "51DC", 10, 999, 10, 999, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(41, "52DC", 10, 999, 10, 999, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(3, "55DC", 10, 999, 10, 999, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(42, "56DC", 10, 999, 10, 999, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(11, "60DC", 10, 999, 10, 999, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(44, "63DC", 10, 999, 10, 999, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(47, "64DC", 10, 999, 10, 999, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(48, "65DC", 10, 999, 10, 999, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(4, "66DC", 10, 999, 10, 999, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(31, "67DC", 10, 999, 10, 999, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(12, "68DC", 10, 999, 10, 999, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(32, "69DC", 10, 999, 10, 999, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(5, "80DC", 10, 999, 10, 999, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(6, "82DC", 10, 999, 10, 999, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(7, "112DC", 10, 999, 10, 999, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(8, "T3200", 60, 2000, 60, 2000, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(9, "T3210", 60, 2000, 60, 2000, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(10, "T3220", 60, 2000, 60, 2000, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(13, "T3280", 60, 2000, 60, 2000, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(14, "T6000AC", 60, 2000, 60, 2000, 0, 10, 0, 10));
            machineTypeList.add(new ModelBase(33, "T320Plus", 60, 2000, 60, 2000, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(34, "T320Pro", 60, 2000, 60, 2000, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(30, "801BT", 10, 999, 10, 999, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(28, "210E", 24, 999, 6, 12, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(29, "Q1", 24, 999, 10, 16, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(39, "KR80", 10, 999, 10, 999, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(43, "SP60", 10, 999, 10, 999, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(49, "PUTY-HD61-H", 10, 999, 10, 999, 0, 15, 0, 5));
            machineTypeList.add(new ModelBase(50, "MHT-P5800", 10, 999, 10, 999, 0, 15, 0, 5));
        }
        return machineTypeList;
    }

    /**
     * 获取所有标签机型
     */
    public static ArrayList<ModelBase> getMachineTypeList() {
        // An empty cache triggers a query with -1; an empty result leaves the cache empty, so the
        // next call queries again.
        if (mList.size() == 0) {
            mList = SqliteHelper.GetMachineType(-1);
        }
        return mList;
    }

    /**
     * 按系列获取机型列表，跳过没有机型的系列
     */
    public static List<ArrayList<ModelBase>> getSeries() {
        // Each id in CConst.serialIds gets its own query and series with no models are dropped, so
        // list positions don't line up with the id array. Example: three ids where the second has
        // no models give a two-element result.
        if (seriesList.size() == 0) {
            for (int serialId :
                    CConst.serialIds) {
                ArrayList<ModelBase> list = SqliteHelper.GetMachineType(serialId);
                if (list.size() > 0) {
                    seriesList.add(list);
                }
            }
        }
        return seriesList;
    }

    /**
     * Goes to the database every time and ignores the mList cache, so it reflects the stored table
     * even after Clear or before the first load.
     */
    public static boolean MachineTypeDataIsNull() {
        ArrayList<ModelBase> list = SqliteHelper.GetMachineType(-1);
        return list == null || list.size() == 0;
    }


    /**
     * 根据机型id查询机型信息
     */
    public static ModelBase getModelBase(int index) {
        ArrayList<ModelBase> list = StaticVariable.getMachineTypeList();
        int i = 0;
        ModelBase item;
        // Linear scan comparing getIndex with the argument; the first match wins. On a miss it
        // logs and falls back to element 0, and get(0) throws IndexOutOfBoundsException when the
        // list is empty.
        while (i < list.size()) {
            item = list.get(i);
            if (index == item.getIndex()) {
                return list.get(i);
            }
            i++;
        }
        //没查到就查第一条数据
        LogUtils.e("根据机型id查询机型信息查询失败，默认返回第一条数据");
        return list.get(0);
    }

    /**
     * 根据机型名称查询机型信息
     */
    public static ModelBase getModelBase(String name) {
        ArrayList<ModelBase> list = StaticVariable.getMachineTypeList();
        // A null or empty name skips the scan and goes straight to the first model; matching is
        // exact and case-sensitive.
        if (!TextUtils.isEmpty(name)) {
            for (int i = 0; i < list.size(); i++) {
                ModelBase item = list.get(i);
                if (name.equals(item.getName())) {
                    return list.get(i);
                }
            }
        }
        //没查到就查第一条数据
        return list.get(0);
    }


    /**
     * 根据蓝牙名查对应的机型
     */
    public static ModelBase getModelByBluetoothName() {
        // Uses the Bluetooth name saved in SharePreUtil.
        return getModelByBluetoothName(SharePreUtil.getBluetoothName());
    }

    /**
     * 根据蓝牙名查对应的机型
     */
    public static ModelBase getModelByBluetoothName(String bluetoothname) {
        // Queries the database for the saved series instead of using the cached all-model list, so
        // only models of that series can match.
        ArrayList<ModelBase> list = SqliteHelper.GetMachineType(SharePreUtil.getSeriesId());
        //判断打印机蓝牙名称包含哪个机型，取符合的机型
        if (!TextUtils.isEmpty(bluetoothname)) {
            // Both sides are lowercased and trimmed, and the test is whether the model's name
            // occurs inside the device name, so the first model in list order whose name appears
            // anywhere wins. Example: " My-ABC-01 " becomes "my-abc-01" and matches an item whose
            // Bluetooth name is "ABC".
            bluetoothname = bluetoothname.toLowerCase().trim();
            for (int i = 0; i < list.size(); i++) {
                ModelBase item = list.get(i);
                String itemName = item.getBluetoothName().toLowerCase().trim();
                if (bluetoothname.contains(itemName)) {
                    return list.get(i);
                }
            }
        }
        //没查到就查第一条数据
        return list.get(0);
    }


    public static MachineSeries getMachine() {
        // Returns the first series the database lists; an empty result makes get(0) throw.
        List<MachineSeries> machineSeries = SqliteHelper.getSeriesIdListMachineSeries();
        return machineSeries.get(0);
    }

    /**
     * 根据当前系列id查询机型
     */
    public static ModelBase getModelBaseBySeriesId() {
        ArrayList<ModelBase> list = StaticVariable.getMachineTypeList();
        int seriesId = SharePreUtil.getSeriesId();
        // The first cached model whose series id equals the saved one wins; later models of the
        // same series are never returned.
        for (int i = 0; i < list.size(); i++) {
            ModelBase item = list.get(i);
            if (item.getSeriesId() == seriesId) {
                return list.get(i);
            }
        }
        //没查到就查第一条数据
        return list.get(0);
    }


    /**
     * 根据名称中包含的系列名查对应的机型
     */
    public static ModelBase getModelBaseBySName(String bluetoothname) {
        if (!TextUtils.isEmpty(bluetoothname)) {
            // Matches on each model's series name rather than its own name or Bluetooth name,
            // using the same lowercase, trim and contains rule; the input is normalized again on
            // every iteration.
            for (int i = 0; i < StaticVariable.getMachineTypeList().size(); i++) {
                String itemName = StaticVariable.getMachineTypeList().get(i).getSeriesName().toLowerCase().trim();
                if (bluetoothname.toLowerCase().trim().contains(itemName)) {
                    return StaticVariable.getMachineTypeList().get(i);
                }
            }
        }
        // Fallback when the name is empty or no series name occurs in it.
        return StaticVariable.getMachineTypeList().get(0);
    }


    /**
     * Only the two database-backed caches are cleared, so the next getters query again.
     * seriesWithoutMachines, languageList and machineTypeList are kept.
     */
    public static void Clear() {
        mList.clear();
        seriesList.clear();
    }


}
