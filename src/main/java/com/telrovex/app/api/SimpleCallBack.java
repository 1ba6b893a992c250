/*
 * Turns OkHttpUtils responses into SimpleResponse objects: the body text is read, code, total and
 * desc are copied from the top-level JSON, and the data field is parsed into the Type given at
 * construction only when the response reports success. HttpUtil supplies that Type from
 * HttpCallBack.getBeanType and forwards the parsed result to the caller.
 */
package com.telrovex.app.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telrovex.app.bean.SimpleResponse;
import com.tencent.bugly.crashreport.BuglyLog;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * @classname: SimpleCallBack
 * @description: 网络请求的回调处理抽象类
 **/
public abstract class SimpleCallBack<T> extends Callback<SimpleResponse<T>> {
    /**
     * Target type for the data field, e.g. List<MachineTypeBean.DataBean> in getMechineInfo.
     */
    private Type className;


    public SimpleCallBack(Type mType) {
        this.className = mType;
    }


    @Override
    public SimpleResponse<T> parseNetworkResponse(Response response, int id) throws Exception {
        ResponseBody body = response.body();
        if (body != null) {
            String data = body.string();
            if (!TextUtils.isEmpty(data)) {
                return parseNetworkResponse(data);
            }
        }
        // A missing or empty body becomes a response with code -1000000 and a description meaning
        // the returned data is empty, so callers still get a non-null result.
        SimpleResponse<T> result = new SimpleResponse<>();
        result.setCode("-1000000");
        result.setDesc("返回数据为空");
        return result;
    }

    public SimpleResponse<T> parseNetworkResponse(String json) {
        // Malformed JSON is not caught here, so a parse exception reaches whoever called this
        // method.
        JSONObject jsonObject = JSON.parseObject(json);
        SimpleResponse response = new SimpleResponse();
        response.setCode(jsonObject.getString("code"));
        // getIntValue gives 0 when total is absent.
        response.setTotal(jsonObject.getIntValue("total"));
        response.setDesc(jsonObject.getString("desc"));

        // Data is parsed only for success replies; error replies carry just code, total and desc.
        if (response.isSuccess()) {
            String datas = jsonObject.getString("data");
            if (!TextUtils.isEmpty(datas)) {
                try {
                    // A data parse failure is logged to Bugly and leaves data unset while the
                    // success code remains.
                    Object obj = JSON.parseObject(datas, className);
                    response.setData(obj);
                } catch (Exception e) {
                    e.printStackTrace();
                    BuglyLog.e("http", "json解析异常:" + e.getMessage());
                }
            }
        }
        return response;
    }

    /**
     * Empty handlers: HttpUtil's offline branch creates one just to call
     * parseNetworkResponse(String) on cached JSON.
     */
    public static class SimpleCallBackImpl<T> extends SimpleCallBack<T> {
        public SimpleCallBackImpl(Type type) {
            super(type);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(SimpleResponse<T> response, int id) {
        }
    }
}
