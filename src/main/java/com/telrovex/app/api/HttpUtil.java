/*
 * Sends the app's HTTP requests through OkHttpUtils and hands results to HttpCallBack
 * implementations. get, post and postBody pass their parameters through addCommonParams, which
 * adds session, timestamp, language and tenant fields, while postFile adds only the tenant.
 * Responses are parsed by SimpleCallBack using the callback's getBeanType. The full post overload
 * can also store replies in NetworkCache under a caller key and, when offline, replay that stored
 * JSON as if it were fresh. getMechineInfo uses get to refresh the stored machine types and the
 * shared series data in CConst and StaticVariable.
 */
package com.telrovex.app.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.telrovex.app.BuildConfig;
import com.telrovex.app.R;
import com.telrovex.app.base.CConst;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.bean.MachineTypeBean;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.global.SqliteHelper;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.NetUtils;
import com.telrovex.app.uitls.NetworkCache;
import com.telrovex.app.uitls.NumberUtil;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.BitmapCallback;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.MediaType;

public final class HttpUtil {
    /**
     * The JVM system property label.service.url, when set, replaces the built-in base URL; it is
     * read once when the class loads.
     */
    public static String domainName = System.getProperty("label.service.url", BuildConfig.BaseUrl);

    /**
     * Built once from domainName at class load, so reassigning domainName later leaves urlHead,
     * fileUrl and httpsUrlPhoto unchanged.
     */
    public static String urlHead = domainName + "router";

    /**
     * Formats the timestamp common parameter in the device's default time zone.
     */
    public static SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    public static String fileUrl = domainName + "statics";

    /**
     * Sent as the tenant parameter by addCommonParams and by postFile.
     */
    public static String servicePlatform = "bearcat";

    public static String httpsUrlPhoto = domainName + "statics";

    public static final String SUCCESS_CODE = "0";
    public static final String METHOD_UPLOAD_CHANGE = "/fileuploadnochange";
    public static final String METHOD_EXCEL = "/excel";

    /**
     * 用get方式从服务端拉取数据
     * @param context 上下文
     * @param params 参数
     * @param callBackHP 回调
     * @param <T> 回调中需要处理的内容的数据类型
     */
    public static <T> void get(final Context context, HashMap<String, String> params,
                               final HttpCallBack<T> callBackHP) {
        // Offline is reported at once through callBackWhenFail and no request is made; callBackHP
        // must not be null here.
        if (!NetUtils.isNetworkConnected(context)) {
            callBackHP.callBackWhenFail(context.getString(R.string.please_check_the_network_and_try_again));
            return;
        }
        // Always targets urlHead; the server operation is chosen by the method entry in params, as
        // getMechineInfo does with machine.get.
        GetBuilder builder = OkHttpUtils.get().url(urlHead);
        // addCommonParams writes into the caller's map, so after the call that map also holds the
        // common fields.
        builder.params(addCommonParams(params))
                .build()
                .execute(new SimpleCallBack<T>(callBackHP.getBeanType()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Every transport error, whatever its cause, reaches the caller as the
                        // request-overtime message.
                        callBackHP.callBackWhenFail(context.getString(R.string.request_overtime));
                    }

                    @Override
                    public void onResponse(SimpleResponse<T> response, int id) {
                        callBackHP.callBackWhenSuccess(response);
                    }
                });
    }

    /**
     * 用post方式提交数据给服务端
     * @param context 上下文
     * @param params 参数
     * @param callBackHP 回调
     * @param <T> 回调中需要处理的内容的数据类型
     */
    public static <T> void post(final Context context, HashMap<String, String> params, HttpCallBack<T> callBackHP) {
        // An empty URL makes the full overload send to urlHead itself.
        post(context, params, "", callBackHP);
    }
    public static <T> void post(final Context context, final String tag, HashMap<String, String> params, String URL, HttpCallBack<T> callBackHP) {
        // Like the other short overloads, this only fills defaults: no caching, no login check, an
        // empty cache key and no extra headers.
        post(context, tag, false, false, "", params, new HashMap<String, String>(), URL, callBackHP);
    }

    public static <T> void post(final Context context, HashMap<String, String> params, String URL, HttpCallBack<T> callBackHP) {
        post(context, false, false, "", params, URL, callBackHP);
    }

    public static <T> void post(final Context context, final boolean isCache, final boolean isLogin, final String key, HashMap<String, String> params, String URL, HttpCallBack<T> callBackHP) {
        post(context, "", isCache, isLogin, key, params, new HashMap<String, String>(), URL, callBackHP);
    }

    public static <T> void post(final Context context, final String tag, final boolean isCache, final boolean isLogin, final String key, HashMap<String, String> params, String URL, HttpCallBack<T> callBackHP) {
        post(context, tag, isCache, isLogin, key, params, new HashMap<String, String>(), URL, callBackHP);
    }

    /**
     * isCache enables both writing the reply to NetworkCache under key and reading it back when
     * offline; isLogin makes both depend on a non-empty session id.
     */
    public static <T> void post(final Context context, final String tag, final boolean isCache, final boolean isLogin, final String key, HashMap<String, String> params, HashMap<String, String> headMaps, String URL, final HttpCallBack<T> callBackHP) {
        // The offline branch runs only when a callback is given; a cached reply goes to
        // callBackWhenSuccess, so the caller cannot tell it from a fresh one.
        if (!NetUtils.isNetworkConnected(context) && callBackHP != null) {
            if (isCache) {
                // This instance is never executed; it only parses the cached JSON with the
                // callback's data type.
                SimpleCallBack.SimpleCallBackImpl<T> simpleCallBackImpl = new SimpleCallBack.SimpleCallBackImpl<>(callBackHP.getBeanType());
                if (isLogin) {
                    String sessionId = SharePreUtil.getSessionId();
                    if (!TextUtils.isEmpty(sessionId)) {
                        String templateData = NetworkCache.getTemplateData(key);
                        if (!TextUtils.isEmpty(templateData)) {
                            SimpleResponse<T> simpleResponse = simpleCallBackImpl.parseNetworkResponse(templateData);
                            callBackHP.callBackWhenSuccess(simpleResponse);
                        } else {
                            // A logged-in cached read with nothing stored fails with the network
                            // message, as does a missing session below.
                            callBackHP.callBackWhenFail(context.getString(R.string.please_check_the_network_and_try_again));
                        }
                    } else {
                        callBackHP.callBackWhenFail(context.getString(R.string.please_check_the_network_and_try_again));
                    }
                } else {
                    String templateData = NetworkCache.getTemplateData(key);
                    if (!TextUtils.isEmpty(templateData)) {
                        SimpleResponse<T> simpleResponse = simpleCallBackImpl.parseNetworkResponse(templateData);
                        callBackHP.callBackWhenSuccess(simpleResponse);
                    } else {
                        callBackHP.callBackWhenFail(context.getString(R.string.please_check_the_network_and_try_again));
                    }
                }
            } else {
                callBackHP.callBackWhenFail(context.getString(R.string.please_check_the_network_and_try_again));
            }
            // Returning here keeps the request from being sent while offline.
            return;
        }

        // A relative URL is appended to urlHead, e.g. METHOD_EXCEL "/excel" gives urlHead +
        // "/excel"; an absolute http or https URL is used exactly as given.
        String tempUrl = urlHead + URL;
        if (!TextUtils.isEmpty(URL) && (URL.startsWith("http://") || URL.startsWith("https://"))) {
            tempUrl = URL;
        }
        // The tag is attached to the call, headMaps is sent as headers, and params go as form
        // fields after addCommonParams.
        OkHttpUtils
                .post()
                .url(tempUrl)
                .tag(tag)
                .headers(headMaps)
                .params(addCommonParams(params))
                .build()
                .execute(new SimpleCallBack<T>(callBackHP.getBeanType()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors whose text contains "closed" produce no callback at all, so the
                        // caller receives neither success nor failure; a null exception still
                        // reports failure.
                        if (e == null || !e.toString().contains("closed")) {
                            callBackHP.callBackWhenFail(context.getString(R.string.request_overtime));
                        }
                    }

                    @Override
                    public void onResponse(SimpleResponse<T> response, int id) {
                        // The reply is cached before the caller sees it, so a later offline call
                        // with the same key replays exactly this response.
                        cacheData(isCache, isLogin, response, key);
                        callBackHP.callBackWhenSuccess(response);
                    }
                });

    }

    /**
     * Applies the same session rule as the offline read: with isLogin, nothing is stored unless a
     * session id exists.
     */
    static <T> void cacheData(boolean isCache, boolean isLogin, SimpleResponse<T> response, String key) {
        if (isCache) {
            if (isLogin) {
                String sessionId = SharePreUtil.getSessionId();
                if (!TextUtils.isEmpty(sessionId)) {
                    storingData(JSON.toJSONString(response), key);
                }
            } else {
                // Without isLogin the reply is stored whether or not a session exists.
                storingData(JSON.toJSONString(response), key);
            }
        }
    }

    static void storingData(String json, String key) {
        if (!TextUtils.isEmpty(json)) {
            // The test is a substring match on the whole serialized text, so any key or value
            // containing "data" passes.
            if (json.contains("data")) {
                NetworkCache.saveTemplate(json, key);
            }
        }
    }

    /**
     * 用post方式提交数据给服务端
     * @param context 上下文
     * @param params 参数
     * @param callBackHP 回调
     * @param <T> 回调中需要处理的内容的数据类型
     */
    public static <T> void postBody(final Context context, Map<String, String> params, final HttpCallBack<T> callBackHP) {
        // Sends the merged parameters as one JSON body to urlHead instead of form fields; there is
        // no caching and no URL override.
        if (!NetUtils.isNetworkConnected(context) && callBackHP != null) {
            callBackHP.callBackWhenFail(context.getString(R.string.please_check_the_network_and_try_again));
            return;
        }
        PostStringBuilder builder = OkHttpUtils.postString()
                .content(JSON.toJSONString(addCommonParams(params)))
                .url(urlHead)
                .mediaType(MediaType.parse("application/json; charset=utf-8"));
        builder.build()
                .execute(new SimpleCallBack<T>(callBackHP.getBeanType()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e == null || !e.toString().contains("closed")) {
                            callBackHP.callBackWhenFail(context.getString(R.string.request_overtime));
                        }
                    }

                    @Override
                    public void onResponse(SimpleResponse<T> response, int id) {
                        callBackHP.callBackWhenSuccess(response);
                    }
                });
    }

    /**
     * 向服务器发送文件
     * @param context 上下文
     * @param params 其他参数
     * @param fileName 文件名
     * @param file 待发送的文件
     * @param callBackHP 回调
     * @param <T> 回调中需要处理的内容的数据类型
     */
    public static <T> void postFile(final Context context, HashMap<String, String> params, String mURL, String fileName, File file,
                                    final HttpCallBack<T> callBackHP) {
        // Offline is reported synchronously and nothing is uploaded.
        if (!NetUtils.isNetworkConnected(context)) {
            callBackHP.callBackWhenFail(context.getString(R.string.please_check_the_network_and_try_again));
            return;
        }
        PostFormBuilder postFormBuilder = OkHttpUtils.post();

        // Same URL rule as post: relative paths such as METHOD_UPLOAD_CHANGE are appended to
        // urlHead, absolute ones replace it.
        String url = urlHead + mURL;
        if (!TextUtils.isEmpty(mURL) && (mURL.startsWith("http://") || mURL.startsWith("https://"))) {
            url = mURL;
        }
        try {
            // URLEncoder uses form encoding, so "my label.xlsx" becomes "my+label.xlsx"; if
            // encoding throws, the name is sent unchanged.
            fileName = URLEncoder.encode(fileName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Uploads get only the tenant field, not the session, timestamp or language fields; params
        // must not be null and is changed in place.
        params.put("tenant", servicePlatform);

        postFormBuilder.addFile("file", fileName, file)
                .url(url)
                .params(params)
                .build()
                .execute(new SimpleCallBack<T>(callBackHP.getBeanType()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e == null || !e.toString().contains("closed")) {
                            callBackHP.callBackWhenFail(context.getString(R.string.request_overtime));
                        }
                    }

                    @Override
                    public void onResponse(SimpleResponse<T> response, int id) {
                        callBackHP.callBackWhenSuccess(response);
                    }
                });
    }

    /**
     * 向服务器请求图片
     * @param mURL 图片链接
     * @param callBackHP 回调
     */
    public static void downloadBitmap(final String mURL, final BitmapCallback callBackHP) {
        // No connectivity check and no common parameters; the BitmapCallback receives the result
        // or error directly.
        OkHttpUtils.get()
                .url(mURL)
                .build()
                .execute(callBackHP);
    }

    /**
     * Maps the stored SP_MultiLanguage choice: 0 follows the first system locale, 1 to 5 pick
     * fixed locales, and any other value falls back to English.
     */
    public static Locale getLanguageLocale() {
        int type = SharePreUtil.getInt("SP_MultiLanguage", 0);
        if (type == 0) {
            return MultiLanguageUtils.getSystemLanguage().get(0);
        } else if (type == 1) {
            return Locale.SIMPLIFIED_CHINESE;
        } else if (type == 2) {
            return Locale.ENGLISH;
        } else if (type == 3) {
            return Locale.KOREA;
        } else if (type == 4) {
            return new Locale("ru", "RU");
        } else if (type == 5) {
            return new Locale("ar", "SA");
        } else {
            return Locale.ENGLISH;
        }
    }

    /**
     * 获取当前语言
     * @return 返回当前语言，中文返回cn,其他返回en
     */
    public static String getLanguage() {
        Locale locale = getLanguageLocale();
        // Joins language code, country code and localized display name, e.g.
        // Locale.SIMPLIFIED_CHINESE gives text starting "zhCN", which maps to "cn".
        String language = locale.getLanguage() + locale.getCountry() + locale.getDisplayLanguage();
        if (TextUtils.isEmpty(language)) {
            return "cn";
        } else {
            // Matching is by substring, so ko_KR under an English default locale gives
            // "kokrkorean", which contains none of zh, cn or en and falls to the stored
            // SP_LANGUAGE value, "en" if unset.
            if (language.toLowerCase().contains("zh")) {
                return "cn";
            }else if (language.toLowerCase().contains("cn")) {
                return "cn";
            }
            if (language.toLowerCase().contains("en")) {
                return "en";
            } else {
                return SharePreUtil.getString("SP_LANGUAGE", "en");
            }
        }
    }

    /**
     * 加密验证规则
     * @param params 参数
     * @return 返回签名结果
     */
    public static String signTopRequest(Map<String, String> params) {
        // Keys are sorted in natural String order and each pair with non-empty key and value is
        // appended as key then value, e.g. {b=2, a=1, c=} gives "a1b2", which is then hashed.
        Set keySet = params.keySet();
        String[] keys = (String[]) keySet.toArray(new String[0]);
        Arrays.sort(keys);
        StringBuilder query = new StringBuilder();
        for (String key : keys) {
            String value = params.get(key);
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty((value))) {
                query.append(key).append(value);
            }
        }
        byte[] encrypt = null;
        try {
            encrypt = HttpUtil.encryptMD5(query.toString());
        } catch (IOException e) {
            e.printStackTrace();
            // A digest failure yields an empty array, so the method returns an empty signature
            // instead of throwing.
            encrypt = new byte[0];
        }
        return byte2hex(encrypt);
    }

    /**
     * 加密
     * @param data 待加密内容
     * @return 返回加密后内容
     */
    public static byte[] encryptMD5(String data) throws IOException {
        // Declared to throw IOException because getBytes with a charset name can throw
        // UnsupportedEncodingException, a subclass; a missing MD5 algorithm is wrapped the same
        // way.
        try {
            return MessageDigest.getInstance("MD5").digest(data.getBytes("utf-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    /**
     * 字节数组转十六进制字符串
     * @param b 待转化内容
     * @return 返回转化后内容
     */
    public static String byte2hex(byte[] b) // 二行制转字符串
    {
        StringBuilder hs = new StringBuilder();
        String stmp;
        for (int n = 0; n < b.length; n++) {
            // Masking with 0xFF turns a negative byte into 0 to 255, e.g. (byte)-1 gives "ff"
            // rather than "ffffffff".
            stmp = (Integer.toHexString(b[n] & 0XFF));
            // Single digits get a leading zero, e.g. 0x0A becomes "0A", so the result has two
            // characters per byte.
            if (stmp.length() == 1) {
                hs.append("0");
            }
            hs.append(stmp.toUpperCase());
        }
        return hs.toString();
    }

    /**
     * 网络连接获取
     * @return 返回
     */
    public static boolean isNetworkConnected(Context context) {
        // Delegates to NetUtils, the same check the request methods use.
        return NetUtils.isNetworkConnected(context);
    }

    /**
     * 网络连接获取
     * @return 返回
     */
    public static boolean GetWifiState(Context activity) {
        boolean ok = false;
        ConnectivityManager connManager = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // CONNECTING counts as connected, so this can return true before Wi-Fi traffic is
        // possible.
        if (networkInfo != null && (networkInfo.getState() == NetworkInfo.State.CONNECTED || networkInfo.getState() == NetworkInfo.State.CONNECTING)) {
            ok = true;
        }
        return ok;
    }

    /**
     * 添加服务器验证规则的公共参数
     * @param params 参数
     * @return 返回合并参数
     */
    private static Map<String, String> addCommonParams(Map<String, String> params) {
        // A null map is replaced; otherwise the caller's map is changed in place and returned, and
        // any caller value under these keys is overwritten.
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("session", SharePreUtil.getSessionId());
        // Taken per call, so each request carries its own send time.
        params.put("timestamp", simpleDateFormat.format(new Date(System.currentTimeMillis())));
        params.put("format", "json");
        params.put("v", "1.0");
        params.put("sign_method", "md5");
        // Language is "cn", "en" or the stored SP_LANGUAGE value, as chosen by getLanguage.
        params.put("language", getLanguage());
        params.put("sign", "xxxxxxxxxx");
        params.put("tenant", servicePlatform);
        params.put("t_client_type", "1");

        return params;
    }


    /**
     * Returns true as soon as any series lists at least one machine; an empty input gives false.
     */
    private static boolean hasMachines(List<MachineTypeBean.DataBean> dataBeans) {
        for (MachineTypeBean.DataBean dataBean : dataBeans) {
            if (dataBean.getMachineList() != null && dataBean.getMachineList().size() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Requests machine.get for client type 1 and rebuilds the stored machine types,
     * CConst.serialIds and StaticVariable.seriesWithoutMachines from the reply; the work happens
     * in the callback, after this method returns.
     */
    public static void getMechineInfo(final Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "machine.get");
        params.put("client_type", "1");
        HttpUtil.get(context, params, new HttpCallBack<List<MachineTypeBean.DataBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<MachineTypeBean.DataBean>> simpleResponse) {
                try {
                    if (simpleResponse.isSuccess()) {
                        if (simpleResponse.getData() != null) {
                            List<MachineTypeBean.DataBean> dataBeans = simpleResponse.getData();
                            // An empty series list changes nothing: the table, serialIds and
                            // seriesWithoutMachines keep their old contents.
                            if (dataBeans.size() > 0) {
                                if(hasMachines(dataBeans)){
                                    // Stored machine types are deleted only when some series
                                    // has machines, so an empty result leaves the old table in
                                    // place.
                                    SqliteHelper.DelMachineType();
                                }
                                // Cleared on every non-empty reply, even when the machine table
                                // was not deleted above.
                                StaticVariable.seriesWithoutMachines.clear();
                                // Sized to the number of series, e.g. three series give int[3];
                                // every slot is filled in reply order, including series with an
                                // empty id, because the id is converted before the empty-id check.
                                CConst.serialIds = new int[dataBeans.size()];

                                for (int i = 0; i < dataBeans.size(); i++) {
                                    MachineTypeBean.DataBean dataBean = dataBeans.get(i);
                                    String id = dataBean.getId();
                                    CConst.serialIds[i] = NumberUtil.convertInt(dataBean.getId());
                                    String seriesName = dataBean.getSeriesName();
                                    int orderNum = dataBean.getOrderNum();
                                    int clientType = dataBean.getClientType();
                                    String seriesImgUrl = dataBean.getSeriesImgUrl();
                                    int colourType = dataBean.getColourType();
                                    // Series with an empty id add nothing to the table or to
                                    // seriesWithoutMachines.
                                    if (!TextUtils.isEmpty(id)) {
                                        List<MachineTypeBean.DataBean.MachineListBean>
                                                machineList = dataBean.getMachineList();
                                        if (machineList != null && machineList.size() > 0) {
                                            for (int j = 0; j < machineList.size(); j++) {
                                                // Each machine is stored once, unless its series id
                                                // appears in filterList.
                                                boolean filtered = TextUtils.isEmpty(id) || id.trim().equals("null");
                                                for (int i1 = 0; i1 < CConst.filterList.length; i1++) {
                                                    // The comparison is exact text, so a filterList
                                                    // entry 5 matches id "5" but not "05" or " 5".
                                                    if (id.equals("" + CConst.filterList[i1])) {
                                                        filtered = true;
                                                    }
                                                }
                                                if (!filtered) {
                                                    // Each machine becomes its own row carrying the full
                                                    // series fields plus that machine's bean.
                                                    SqliteHelper.SetMachineType(id, seriesName, orderNum, "" + clientType, seriesImgUrl,
                                                            "" + colourType, machineList.get(j));
                                                }
                                            }
                                        } else {
                                            int seriesId = StringUtils.getS2I(id);
                                            int clientTypeValue = StringUtils.getS2I("" + clientType);
                                            int colourTypeValue = StringUtils.getS2I("" + colourType);
                                            // Only client type 1 series without machines are kept,
                                            // each as a one-element list whose ModelBase carries
                                            // just the series id, name, order, client type, image
                                            // URL and colour type; other fields are zero or empty.
                                            if (clientTypeValue == 1) {
                                                ArrayList<ModelBase> sList = new ArrayList<>();
                                                sList.add(new ModelBase(
                                                        0, "", 0, 0, 0, 0,
                                                        0, 0, 0, 0,
                                                        seriesId, seriesName, orderNum, clientTypeValue, seriesImgUrl, colourTypeValue,
                                                        0, "", "",
                                                        0f, 0f, 0,
                                                        0f, 0f, "",
                                                        0, 0, "", 0, ""));
                                                StaticVariable.seriesWithoutMachines.add(sList);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // A non-success code is shown to the user through ReturnCodeUtils with the
                        // server's code and description.
                        ReturnCodeUtils.show(context, simpleResponse.getCode(), simpleResponse.getDesc());
                    }

                } catch (Exception e) {
                    // Any exception is only printed, so a failure midway can leave the table
                    // deleted and the series data partly rebuilt.
                    e.printStackTrace();
                }
            }

            @Override
            public void callBackWhenFail(String errorMsg) {
                // Offline and timeout messages from get are shown as a toast.
                TubeToast.show(errorMsg);
            }
        });
    }
}
