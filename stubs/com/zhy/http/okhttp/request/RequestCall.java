/*
 * Stand-in for the okhttputils library (com.zhy.http.okhttp.request.RequestCall): runs a built
 * request on the shared okhttp3 client. The response is parsed by the callback on okhttp's thread;
 * onBefore, onResponse/onError and onAfter run on the Android main thread.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final OkHttpRequestBuilder<?> builder;
    /**
     * Every callback gets id 0: this stub's builders take no id, while okhttputils passes on the
     * one set with the builder's id().
     */
    private final int id = 0;
    private Call call;

    public RequestCall(OkHttpRequestBuilder<?> builder) {
        this.builder = builder;
    }

    public <T> void execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        final Request request;
        try {
            request = builder.buildRequest();
        } catch (RuntimeException e) {
            utils.runOnMain(() -> {
                callback.onError(null, e, id);
                callback.onAfter(id);
            });
            return;
        }
        call = utils.getOkHttpClient().newCall(request);
        // Posted to the main looper, so onBefore runs after execute returns, where okhttputils
        // calls it directly on the calling thread before enqueuing.
        utils.runOnMain(() -> callback.onBefore(request, id));
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                sendFail(utils, callback, c, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (c.isCanceled()) {
                        sendFail(utils, callback, c, new IOException("Canceled!"));
                        return;
                    }
                    if (!response.isSuccessful()) {
                        sendFail(utils, callback, c,
                                new IOException("request failed , reponse's code is : " + response.code()));
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response, id);
                    utils.runOnMain(() -> {
                        callback.onResponse(result, id);
                        callback.onAfter(id);
                    });
                } catch (Exception e) {
                    sendFail(utils, callback, c, e);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private <T> void sendFail(OkHttpUtils utils, Callback<T> callback, Call c, Exception e) {
        utils.runOnMain(() -> {
            callback.onError(c, e, id);
            callback.onAfter(id);
        });
    }

    public Call getCall() {
        return call;
    }
}
