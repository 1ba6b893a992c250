/*
 * Stores app settings, the selected printer, login data, font download state and search history in
 * Android SharedPreferences, through static getters and setters. All keys live in one private
 * preferences file that is opened when the class loads, except the search history, which goes to a
 * separate file opened from the Context the caller passes. Theme, series, machine name, machine id
 * and NetBT name are also cached in static fields. Their setters write both the field and the
 * preference. Their getters read the preference only while the field still holds its empty value
 * (0 or an empty string). The clear methods reset groups of keys by writing empty or zero values
 * rather than removing the keys.
 */
package com.telrovex.app.uitls;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.telrovex.app.R;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SharePreUtil {
    /**
     * Name of the preferences file behind every key in this class except the search history.
     */
    public static final String FILE_NAME = "defaultprinterinfo";

    /**
     * Printer series ids saved through setSeries; getSeriesId treats 0 as no series chosen, and
     * none of these ids is 0.
     */
    public static final int pt_50_series = 1;

    public static final int pt_66_series = 2;

    public static final int pt_80_series = 3;

    public static final int rfid_series = 4;

    public static final int wide_series = 5;

    public static final int pt_210e_series = 6;

    public static final int q1_series = 7;

    public static final int pt801_series = 8;

    public static final int tube_series = 15;

    public static final int q20_series = 9;

    /**
     * Lists the series ids whose values run from 1 through 9, in ascending order.
     */
    public static final int[] seires_all = {pt_50_series, pt_66_series, pt_80_series, rfid_series, wide_series, pt_210e_series, q1_series, pt801_series, q20_series};

    /**
     * Kept only in memory; nothing here writes it to preferences, so it starts at 0 in each new
     * process.
     */
    public static int scaleAlgo = 0;

    /**
     * Opened in the static block below and backs every key except the search history.
     */
    private static SharedPreferences sp;

    /**
     * This field and the two below are caches for their getters; an empty string means not loaded
     * yet, so the getter falls back to the stored preference.
     */
    private static String machineName = "";

    private static String machineId = "";

    private static String NetBTName = "";

    /**
     * In-memory copies of the theme and series; 0 means not yet read from preferences.
     */
    private static int theme, series;

    static {
        // Runs when the class is first used, so PrintApplication.getInstance() must already return
        // the application; MODE_PRIVATE keeps the file to this app.
        sp = PrintApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 设置 SP 的字符串值
     */
    public static void setString(String k, String v) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // getString right after sees the new value.
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(k, v);
        editor.apply();
    }

    /**
     * 获取 SP 的字符串值
     *
     * @param k    key
     * @param dVal 默认值
     */
    public static String getString(String k, String dVal) {
        // dVal is returned only when the key is absent; a stored empty string is returned as is.
        return sp.getString(k, dVal);
    }

    /**
     * 设置 SP 的整数值
     */
    public static void setInt(String k, int v) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(k, v);
        editor.apply();
    }

    /**
     * 获取 SP 的整数值
     *
     * @param k key
     * @param v 默认值
     */
    public static int getInt(String k, int v) {
        return sp.getInt(k, v);
    }

    /**
     * 设置主题一样的TAG
     */
    public static void setTheme(int theme) {
        switch (theme) {
            case R.style.AppTheme:
                setInt("theme", 101);
                break;
            case R.style.Q1Theme:
                setInt("theme", 102);
                break;
            case R.style.YYTheme:
                setInt("theme", 103);
                break;
            case R.style.WireMarkMachineTheme:
                setInt("theme", 104);
                break;
            default:
                break;
        }
        SharePreUtil.theme = theme;
    }

    /**
     * 获取主题一样的TAG
     */
    public static int getTheme() {
        // The stored code is read only while the cache is 0; with nothing stored, the default 101
        // gives AppTheme.
        if (theme == 0) {
            // For example, a stored 103 gives YYTheme, and a stored 2131755228 gives Q1Theme, the
            // same as code 102.
            switch (getInt("theme", 101)) {
                case 101:
                    theme = R.style.AppTheme;
                    break;
                case 102:
                    theme = R.style.Q1Theme;
                    break;
                case 103:
                    theme = R.style.YYTheme;
                    break;
                case 104:
                    theme = R.style.WireMarkMachineTheme;
                    break;
                // old value compatible
                case 2131755014:
                    theme = R.style.AppTheme;
                    break;
                case 2131755228:
                    theme = R.style.Q1Theme;
                    break;
                case 2131755520:
                    theme = R.style.YYTheme;
                    break;
                default:
                    // Any other stored value is used directly as the theme, without mapping.
                    theme = getInt("theme", 101);
                    break;
            }
        }
        return theme;
    }

    /**
     * 设置打印机样式
     */
    public static void setSeries(int series) {
        // Unlike setTheme, every value is cached and saved as given, including 0.
        SharePreUtil.series = series;
        setInt("series", series);
    }

    /**
     * 获取打印机样式
     */
    public static int getSeriesId() {
        // With nothing stored, the getter returns 0, and the next call reads preferences again
        // because the cache is still 0.
        if (series == 0) {
            series = getInt("series", 0);
        }
        return series;
    }

    /**
     * 设置当前选中打印机的型号
     */
    public static void setMachineName(String machineName) {
        SharePreUtil.machineName = machineName;
        setString("machine_Name", machineName);
    }

    /**
     * 获取当前选中打印机的型号
     */
    public static String getMachineName() {
        // An empty cache, whether never loaded or set to an empty string, triggers a read of
        // machine_Name, which also defaults to an empty string.
        if (TextUtils.isEmpty(machineName)) {
            machineName = getString("machine_Name", "");
        }
        return machineName;
    }

    /**
     * 设置当前打印机的id
     */
    public static void setMachineId(String machineid) {
        SharePreUtil.machineId = machineid;
        setString("machine_id", machineid);
    }

    /**
     * 获取当前打印机的id
     */
    public static String getMachineId() {
        if (TextUtils.isEmpty(machineId)) {
            machineId = getString("machine_id", "");
        }
        return machineId;
    }

    public static void setNetBTName(String nbtName) {
        NetBTName = nbtName;
        setString("nbtname", nbtName);
    }

    public static String getNetBTName() {
        if (TextUtils.isEmpty(NetBTName)) {
            NetBTName = getString("nbtname", "");
        }
        return NetBTName;
    }

    /**
     * 获取当前系统的语言
     */
    public static String getCurrentSystemLanguage(Context context) {
        // Returns the code "1" when MultiLanguageUtils.isChinese reports Chinese for the context,
        // otherwise "2".
        return MultiLanguageUtils.isChinese(context) ? "1" : "2";
    }

    /**
     * 设置语言描述
     */
    public static void setLanguageId(String languageId) {
        setString("language_id", languageId);
    }

    /**
     * 获取语言描述
     */
    public static String getLanguageId() {
        // A stored, non-empty id is returned. Otherwise the current system language code is
        // returned, but it is not saved.
        String language = getString("language_id", "");
        if (TextUtils.isEmpty(language)) {
            language = SharePreUtil.getCurrentSystemLanguage(PrintApplication.getInstance());
        }
        return language;
    }

    /**
     * 设置标签语言
     */
    public static void setLanguage(String language) {
        setString("language", language);
    }

    /**
     * 获取标签语言
     */
    public static String getLanguage() {
        return getString("language", "");
    }

    /**
     * 设置地区代码
     */
    public static void setAreaCode(int code) {
        setInt("area_code", code);
    }

    /**
     * 获取地区代码
     */
    public static int getAreaCode() {
        // Returns 0 when no area code is stored, which is also the value clear() writes.
        return getInt("area_code", 0);
    }

    /**
     * 设置excel路径
     */
    public static void setExcelpath(String path) {
        setString("excelpath", path);
    }

    /**
     * 获取excel路径
     */
    public static String getExcelpath() {
      return getString("excelpath", "");
    }

    /**
     * 设置蓝牙名子
     */
    public static void setBluetoothName(String name) {
        setString("name", name);
    }

    /**
     * 获取蓝牙名子
     */
    public static String getBluetoothName() {
        return getString("name", "");
    }

    public static int getLocationAuthAgree() {
        // Reads sp directly; the result stays 0 until setLocationAuthAgree stores another value.
        return sp.getInt("LocationAuthAgree", 0);
    }

    public static void setLocationAuthAgree(int value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("LocationAuthAgree", value);
        editor.apply();
    }

    public static int getUserAgree() {
        // Returns 0 until setUserAgree stores another value.
        return sp.getInt("Agree", 0);
    }

    public static void setUserAgree(int agree) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("Agree", agree);
        editor.apply();
    }


    /**
     * 设置蓝牙地址
     */
    public static void setBluetoothAdress(String adress) {
        setString("adress", adress);
    }

    /**
     * 获取蓝牙地址
     */
    public static String getBluetoothAdress() {
        return getString("adress", "");
    }

    /**
     * 设置使用字体的路径
     */
    public static void setFontUsedPuth(String puth) {
        setString("font_used_puth", puth);
    }

    /**
     * 获取使用字体的路径
     */
    public static String getFontUsedPuth() {
        return getString("font_used_puth", "");
    }

    /**
     * 设置使用字体名字
     */
    public static void setFontUsedName(String name) {
        setString("font_used_name", name);
    }

    /**
     * 获取使用字体的名字
     */
    public static String getFontUsedName() {
      return getString("font_used_name", "");
    }

    /**
     * 设置会话ID
     */
    public static void setSessionId(String seesionId) {
        setString("session_id", seesionId);
    }

    /**
     * 获取会话ID
     */
    public static String getSessionId() {
        return getString("session_id", "");
    }

    /**
     * 设置用户ID
     */
    public static void setUserId(String userId) {
        setString("user_id", userId);
    }

    /**
     * 获取用户ID
     */
    public static String getUserId() {
        return getString("user_id", "");
    }

    /**
     * 设置登录用户名
     */
    public static void setUserName(String userName) {
        setString("user_name", userName);
    }

    /**
     * 获取用户登录用户名
     */
    public static String getUserName() {
        return getString("user_name", "");
    }

    /**
     * 设置用户登录昵称
     */
    public static void setNickname(String nickname) {
        setString("nick_name", nickname);
    }

    /**
     * 返回用户登录昵称
     */
    public static String getNickname() {
      return getString("nick_name", "");
    }

    /**
     * 设置用户头像url
     */
    public static void setHeadImgUrl(String headImgUrl) {
        setString("head_img_url", headImgUrl);
    }

    /**
     * 返回头像url
     */
    public static String getHeadImgUrl() {
      return getString("head_img_url", "");
    }

    /**
     * 文件资源转换是否完成
     */
    public static void setDataConversion(int status) {
        setInt("data_conversion", status);
    }

    /**
     * 返回文件资源的转换状态
     */
    public static int getDataConversion() {
        // Returns -1 while no status has been stored, so an unset state differs from a stored 0.
        return getInt("data_conversion", -1);
    }

    /**
     * 功能: 版本更新的标记
     */
    public static void setUpdateTips(boolean value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("UpdateTips", value);
        editor.apply();
    }

    public static boolean getUpdateTips() {
        // Returns false until setUpdateTips stores true.
        return sp.getBoolean("UpdateTips", false);
    }

    /**
     * 设置用户分类
     */
    public static void setPersonalClassification(Set<String> personalClassification) {
        SharedPreferences.Editor editor = sp.edit();
        // Saved as a string set, so the order of the entries is not kept.
        editor.putStringSet("PersonalClassification", personalClassification);
        editor.apply();
    }

    /**
     * 获取用户分类
     */
    public static Set<String> getPersonalClassification() {
        // A new empty HashSet is the default. A set returned for a stored value belongs to
        // SharedPreferences and must not be changed in place.
        return sp.getStringSet("PersonalClassification", new HashSet<>());
    }

    /**
     * 功能: 当前拒绝的版本名
     */
    public static String getRefuseVersionName() {
        return sp.getString("RefuseVersionName", "");
    }

    public static void setRefuseVersionName(String versionName) {
        // commit() writes to disk synchronously on the calling thread, unlike the apply() calls
        // elsewhere in this class.
        sp.edit().putString("RefuseVersionName", versionName).commit();
    }

    /**
     * 添加搜索关键词到搜索历史记录
     *
     * @param context Context
     * @param query   搜索关键词
     */
    public static void addSearchQuery(Context context, String query) {
        // A null or empty query leaves the history unchanged.
        if (TextUtils.isEmpty(query)) {
            return;
        }

        // This is a fresh list parsed from the stored string, so changes persist only through
        // saveSearchHistory below.
        List<String> searchHistoryList = getSearchHistory(context);
        // 如果搜索历史列表中已经存在该关键词，则先从列表中移除
        if (searchHistoryList.contains(query)) {
            // For stored history [b, a], adding a removes it here and reinserts it at the front,
            // giving [a, b]. When the list then holds 11 items, only the first 10 are saved and
            // the oldest is dropped.
            searchHistoryList.remove(query);
        }

        // 将关键词添加到搜索历史列表的开头
        searchHistoryList.add(0, query);

        // 保存搜索历史列表到持久化存储中
        saveSearchHistory(context, searchHistoryList.size() > 10 ? searchHistoryList.subList(0, 10) : searchHistoryList);
    }

    /**
     * 获取搜索历史记录
     *
     * @param context Context
     * @return List<String> 搜索历史列表
     */
    public static List<String> getSearchHistory(Context context) {
        // History is one comma-joined string under search_history, in a separate SearchHistory
        // file opened from the given context.
        SharedPreferences sharedPreferences = context.getSharedPreferences("SearchHistory", Context.MODE_PRIVATE);
        String searchHistoryString = sharedPreferences.getString("search_history", "");
        // Splitting an empty string gives one empty element, which the loop skips, so an empty
        // history returns an empty list.
        String[] searchHistoryArray = searchHistoryString.split(",");
        List<String> searchHistoryList = new ArrayList<>();
        for (String key : searchHistoryArray) {
            if (!TextUtils.isEmpty(key)) {
                searchHistoryList.add(key);
            }
        }
        return searchHistoryList;
    }

    /**
     * 保存搜索历史列表到持久化存储中
     *
     * @param context           Context
     * @param searchHistoryList 搜索历史列表
     */
    public static void saveSearchHistory(Context context, List<String> searchHistoryList) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("SearchHistory", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The comma used here must match the separator that getSearchHistory splits on.
        String searchHistoryString = TextUtils.join(",", searchHistoryList);
        editor.putString("search_history", searchHistoryString);
        editor.apply();
    }

    public static void setCancelVersion(String version) {
        long currentTime = System.currentTimeMillis(); // 获取当前时间戳
        // A null or empty version stores an empty string. Otherwise the current time in
        // milliseconds is appended after a comma, so version 3.2 saved at time t becomes "3.2,t".
        if (TextUtils.isEmpty(version)) {
            setString("cancel_version_update", "");
        } else {
            // 将 "version,timestamp" 保存到 SharedPreferences 中
            setString("cancel_version_update", version + "," + currentTime);
        }
    }

    public static String getCancelVersion() {
        return getString("cancel_version_update", "");
    }

    public static void clear() {
        // Writes empty or zero values instead of removing keys. Theme, series, machine, language,
        // nickname and the static caches stay as they are.
        setAreaCode(0);
        setBluetoothName("");
        setBluetoothAdress("");
        setFontUsedPuth("");
        setFontUsedName("");
        setSessionId("");
        setUserId("");
        setUserName("");
    }

    /**
     * 清除登录状态
     */
    public static void clearLoginStatus() {
        // Resets the session, user id, user name and classification, but not the nickname or head
        // image, which clearNickname resets.
        setSessionId("");
        setUserId("");
        setUserName("");
        setPersonalClassification(new HashSet<>());
    }

    /**
     * 清除用户昵称及头像url
     */
    public static void clearNickname() {
        setNickname("");
        setHeadImgUrl("");
    }

    /**
     * 读取字体下载状态：返回 "下载状态,已下载, 总大小"
     * @param cacheKey 缓存 KEY
     */
    public static String getFontDownloadStatus(String cacheKey) {
        // Returns null when no status is stored, including after a download has reached its total
        // size.
        return sp.getString("download_status_font_" + cacheKey, null);
    }

    /**
     * 记录字体下载状态: 当已下载值大于等于总大小时清除对应值
     *
     * @param cacheKey 缓存 KEY
     * @param status   下载状态
     * @param downloadedSize 已下载值
     * @param totalSize 总大小
     */
    public static void setFontDownloadStatus(String cacheKey, int status,
                                             long downloadedSize, long totalSize) {
        String key = "download_status_font_" + cacheKey;
        // A finished download deletes the key instead of storing it. For status 1 with 500 of 2000
        // downloaded, the stored value is "1,500,2000", while 2000 of 2000 removes it. With
        // totalSize 0, any non-negative downloaded size counts as finished.
        if (downloadedSize >= totalSize) {
            sp.edit().remove(key).apply();
        } else {
            String value = status + "," + downloadedSize + "," + totalSize;
            sp.edit().putString(key, value).apply();
        }
    }
}
