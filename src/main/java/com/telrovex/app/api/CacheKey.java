/*
 * Names the string keys under which network responses are stored in NetworkCache, plus a few
 * preference keys and a URL pattern, and clears a logged-in user's cached data. logoutClearCache
 * reads the cached Excel list to learn which per-item entries exist, so it has to run while that
 * list entry is still stored. The fields are public static and not final, so any code can reassign
 * them.
 */
package com.telrovex.app.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.telrovex.app.module.edit.bean.GetExcelList;
import com.telrovex.app.uitls.NetworkCache;

public class CacheKey {
    /** 后台logo */
    public static String LOGO_GET_LIST = "logo.get.list";
    /** 后台logo分类*/
    public static String LOGO_CLASSIFICATION_GET = "logo.classification.get";
    /** 海报 */
    public static String POSTER_GET = "poster.get";
    /** 我上传的模板 */
    public static String TEMPLATE_GET_PRIVATE_LIST = "template.get.private.list";
    /** 模板(海纳百川) */
    public static String TEMPLATE_GET_PUBLIC_LIST = "template.get.public.list";
    /** 模板分类 */
    public static String TEMPLATE_CLASSIFICATION_GET = "template.classification.get";
    /** 模板详情 */
    public static String TEMPLATE_GET_DETAILS = "template.hot.get";
    /** 热门模板 */
    public static String TEMPLATE_HOT_GET = "template.hot.get";
    /** excel */
    public static String EXCEL_GET_LIST = "excel.get.list";
    /** excel导入导出查询单个"excel.get.item" */
    public static String EXCEL_GET_ITEM= "excel.get.item";

    /** 私有Logo列表id */
    public static String PRIVATE_LOGO_LIST_ID = "private.logo.list.id";

    /** 后台背景颜色 */
    public static String BACKGROUND_YY_GET_LISTYY =
            "private.backgroundyy.list.get";

    /** 我的后台的 LOGO 图片列表id */
    public static String LOGO_YY_GET_LISTYY = "private.logoyy.list.get";

    public static String TEMPLATE_BY_CONSUMABLES_ID =
            "template.byconsumables.id";

    /** 工控机类型key */
    public static String INDUSTRIAL_SERIES_TYPE = "INDUSTRIAL_SERIES_TYPE";

    /**工控机类型来源 */
    public static String INDUSTRIAL_OR_FAMILY_SERIES_TYPE = "INDUSTRIAL_SERIES_TYPE";

    /**打印历史筛选key */
    public static String PRINT_HISTORY_TYPE = "PRINT_HISTORY_TYPE";

    //工程保存页面和打印历史页面用于区分是哪个页面
    public static String PRINT_SAVE_OR_HISTORY="PRINT_SAVE_TYPE";

    /**
     * Holds the same text as PRINT_SAVE_OR_HISTORY, so both names read and write one key.
     */
    public static String PRINT_SAVE_TYPE = "PRINT_SAVE_TYPE";

    /**是url正则 */
    public static String ISURL_REAGE = "(((https|http)?://)?([a-z0-9]+[.])|(www.))" +
            "\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4E00-\u9FA5]]+)+)?([.][a-z0-9]{0,}+|/?)";

    /**
     * The private logo entry's key is LOGO_GET_LIST and PRIVATE_LOGO_LIST_ID joined, giving
     * "logo.get.listprivate.logo.list.id".
     */
    public static void logoutClearCache(){
        NetworkCache.deleteTemplateData(CacheKey.TEMPLATE_GET_PRIVATE_LIST);
        NetworkCache.deleteTemplateData(CacheKey.LOGO_GET_LIST + CacheKey.PRIVATE_LOGO_LIST_ID);
        // The Excel list entry itself stays cached; it is read only to find which item keys to
        // delete.
        String templateData = NetworkCache.getTemplateData(EXCEL_GET_LIST);
        if (!TextUtils.isEmpty(templateData)){
            Gson gson = new Gson();
            GetExcelList getExcelList = gson.fromJson(templateData, GetExcelList.class);
            // When parsing yields null or an empty data list there are no item keys, so nothing
            // more is deleted.
            if (getExcelList==null||getExcelList.getData()==null||getExcelList.getData().size()<=0){
                return;
            }
            for (int i = 0; i < getExcelList.getData().size() ; i++) {
                // Each item key is EXCEL_GET_ITEM followed by the id, e.g. id 12 gives
                // "excel.get.item12".
                NetworkCache.deleteTemplateData(CacheKey.EXCEL_GET_ITEM + getExcelList.getData().get(i).getExcel_id());
            }
        }
    }

}
