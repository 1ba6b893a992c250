/*
 * Static helpers used across the app: phone-number checks, reconnecting or closing the Bluetooth
 * link, screen and resource lookups, series-name localisation and a cut-paper setting for one
 * series. The Bluetooth path starts at connectDeviceFromSharedPreferences. It reads the saved
 * device from SharePreUtil and checks it against machine types from the database, then calls
 * either connectBluetooth or closeBluetoothConnect. The static disconnectFromUser flag, set
 * through setDisconnectFromUser, stops that path. Phone checks send code 86 to a local pattern and
 * any other code to libphonenumber.
 */
package com.telrovex.app.uitls;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.telrovex.app.R;
import com.telrovex.app.base.CConst;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.global.SqliteHelper;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.sdk.BluetoothUtil;
import com.telrovex.sdk.utils.LogUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 整个应用的工具类
 */
public class AppUtil {
    /**
     * When true, connectDeviceFromSharedPreferences returns at once and does not reconnect.
     */
    private static boolean disconnectFromUser;
    public static int scaleYY = 8;
    public static String TEMPLATE_VERSION = "1";
    public static String fontName = "";
    public static Typeface globalFont = null;


    /**
     * @param number 电话号码
     * @return 是否是手机号
     * @Description: 判断是否是电话号码
     */
    public static boolean isMobile(String number) {
        // Matches exactly 11 digits: a 1, then 3 to 9, then nine more. "13812345678" passes, while
        // "12812345678" and "1381234567" fail.
        Pattern p = Pattern.compile("^((13[0-9])|(14[0-9])|(15([0-9]))|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(number);
        return m.matches();
    }

    public static void setDisconnectFromUser(boolean disconnectFromUser) {
        AppUtil.disconnectFromUser = disconnectFromUser;
    }

    public static boolean isDisconnectFromUser() {
        return disconnectFromUser;
    }

    /**
     * 电话号码是否合法
     *
     * @param context
     * @param areaCode    区号
     * @param phoneNumber 电话
     * @return 是否合法
     */
    public static boolean isPhoneNumberValid(Context context, String areaCode, String phoneNumber) {
        // areaCode must not be null, since equals is called on it. Code "86" uses isMobile with a
        // fixed Chinese message, and other codes use phoneNumberValid with a localized one; each
        // failure shows a toast.
        if (areaCode.equals("86")) {
            if (!AppUtil.isMobile(phoneNumber)) {
                TubeToast.show("请输入正确的手机号码");
                return false;
            }
        } else {
            if (!AppUtil.phoneNumberValid(phoneNumber, areaCode)) {
                TubeToast.show(context.getString(R.string.please_enter_a_valid_phone_phone));
                return false;
            }
        }
        return true;
    }

    /**
     * 电话号码是否合法
     *
     * @param phoneNum    电话
     * @param countryCode 区号
     * @return 是否合法
     */
    public static boolean phoneNumberValid(String phoneNum, String countryCode) {
        boolean isValid = false;
        try {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            // The leading "+" makes the parser read the calling code from the string: "44" and
            // "7911123456" give "+447911123456". A parse failure is caught, and the method returns
            // false.
            Phonenumber.PhoneNumber numberProto = phoneUtil.parse("+" + countryCode + phoneNum, countryCode);
            isValid = phoneUtil.isValidNumber(numberProto);// 检测是否为合法号码
            LogUtils.e("电话号码是否合法  " + isValid + "  " + numberProto);
        } catch (NumberParseException e) {
            e.printStackTrace();
        }
        return isValid;
    }

    /**
     * 连接上一次成功连接的蓝牙设备
     */
    public static void connectDeviceFromSharedPreferences() {
        if (isDisconnectFromUser()) {
            LogUtils.i("user close connection");
            return;
        }
        String address = SharePreUtil.getBluetoothAdress();
        if (TextUtils.isEmpty(address)) {
            return;
        }
        String bluetoothName = SharePreUtil.getBluetoothName();
        // Starts true, so the link is closed unless some model's Bluetooth name matches.
        boolean closeConnect = true;
        List<ModelBase> list = SqliteHelper.GetMachineType(SharePreUtil.getSeriesId());
        // With no machine types for the saved series, nothing is done: no connect and no close.
        if (list.isEmpty()) {
            return;
        }
        for (ModelBase modelBase : list) {
            // Substring test: a saved name "XX-200A" matches a model name "XX-200".
            if (bluetoothName.contains(modelBase.getBluetoothName())) {
                closeConnect = false;
                break;
            }
        }
        LogUtils.i("closeConnect:" + closeConnect + ",bluetoothName:" + bluetoothName);
        if (closeConnect) {
            closeBluetoothConnect();
        } else {
            // Name and address are the saved values here, so connectBluetooth only connects when
            // nothing is currently connected.
            connectBluetooth(bluetoothName, address);
        }
    }

    /**
     * 连接蓝牙
     *
     * @param deviceName 蓝牙设备名字
     * @param address    蓝牙设备mac地址
     */
    public static void connectBluetooth(String deviceName, String address) {
        if (deviceName == null)
            deviceName = "";
        if (address == null)
            address = "";
        if (!TextUtils.isEmpty(address)) {
            // Connects when the name (ignoring case) or the address differs from the saved one, or
            // when no device is connected. The name is saved upper-cased, which the
            // case-insensitive compare still matches.
            if (!deviceName.equalsIgnoreCase(SharePreUtil.getBluetoothName()) || !address.equals(SharePreUtil.getBluetoothAdress()) || !BluetoothUtil.getInstance().isConnected()) {
                LogUtils.i("connect :" + deviceName + "," + address);
                SharePreUtil.setBluetoothName(deviceName.toUpperCase());
                SharePreUtil.setBluetoothAdress(address);
                BluetoothUtil.getInstance().connect(address, true);
            }
        }
    }

    public static void closeBluetoothConnect() {
        BluetoothUtil.getInstance().closeConnection();
    }

    /**
     * @return displayMetrics
     * @Description: 获取屏幕
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        // Reads the default display through WindowManager, while getScreenWidth and
        // getScreenHeight use the resources' metrics.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取图片资源id
     *
     * @param name 资源名字
     * @return
     */
    public static int getResourceDrawableId(Context context, String name) {
        // Returns 0 when no drawable of that name exists.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static String GetSeries(Context context, String series) {
        if (context == null) {
            return series;
        }
        // The last entry is skipped here and handled below. Each match replaces the whole string
        // with the localized text at the same index of sid, and later entries are tested against
        // that replaced text.
        for (int i = 0; i < CConst.series.length - 1; i++) {
            if (series.contains(CConst.series[i])) {
                series = context.getString(CConst.sid[i]);
            }

        }
        // In a Chinese locale the last entry is kept; otherwise only that substring is replaced.
        if (!MultiLanguageUtils.isChinese(context) && series.contains(CConst.series[CConst.series.length - 1])) {
            series = series.replace(CConst.series[CConst.series.length - 1], context.getString(R.string.series_list_series));
        }
        return series;
    }

    public static boolean Is200LineSeries() {
        ModelBase modelBase = StaticVariable.getModelBaseBySeriesId();
        // False when the series name is null; otherwise the trimmed name must contain this
        // literal.
        boolean is200LineSeries = modelBase.getSeriesName() != null && modelBase.getSeriesName().trim().contains("200线缆系列");
        return is200LineSeries;
    }

    public static void SetCutPaper(Label label) {
        if (Is200LineSeries()) {
            ModelBase modelBase = StaticVariable.getModelBaseBySeriesId();
            // Other series leave cutPaper unchanged.
            label.printInfo.cutPaper = modelBase.getCutMode();
        }
    }

    /**
     * 蓝牙是否已连接
     */
    public static boolean isBluetoothConnected() {
        return BluetoothUtil.getInstance().isConnected();
    }
}
