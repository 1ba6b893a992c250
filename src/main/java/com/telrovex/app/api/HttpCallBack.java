/*
 * Callback contract for HttpUtil requests: success gets the parsed SimpleResponse, failure gets a
 * message, and getBeanType supplies the data type for parsing.
 */
package com.telrovex.app.api;

import com.telrovex.app.bean.SimpleResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class HttpCallBack<T> {
    public abstract void callBackWhenSuccess(SimpleResponse<T> simpleResponse);

    public void callBackWhenFail(String errorMsg) {

    }

    /**
     * Works only for a subclass that fixes T, e.g. new HttpCallBack<List<X>>(){} yields List<X>;
     * otherwise the ParameterizedType cast fails.
     */
    public Type getBeanType() {
        Type genType = getClass().getGenericSuperclass();
        ParameterizedType params = (ParameterizedType) genType;
        return params.getActualTypeArguments()[0];
    }
}
