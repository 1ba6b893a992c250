/*
 * OkHttp interceptor that writes a debug log of each call through Logger. intercept logs the
 * outgoing request, passes it down the chain, then hands the response to logForResponse and
 * returns whatever that gives back. Bodies are printed only when isText accepts their media type,
 * and response bodies only when showResponse is set. Reading a body consumes it, so that path
 * returns a rebuilt response holding the same text. Both logging methods catch their own
 * exceptions, so a logging error does not stop the call.
 */
package com.telrovex.app.intercepter;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class PutyLoggerInterceptor implements Interceptor {

    public static final String TAG = "PutyLog";
    private boolean showResponse;//是否显示响应
    private String tag;

    /**
     * 初始化日志拦截器
     *
     * @param tag          日志标签，为空时使用默认标签
     * @param showResponse 是否显示响应
     */
    public PutyLoggerInterceptor(String tag, boolean showResponse) {
        // A null or empty tag falls back to TAG.
        if (TextUtils.isEmpty(tag))
            tag = TAG;
        this.showResponse = showResponse;
        this.tag = tag;
    }

    /**
     * 初始化日志拦截器
     *
     * @param tag 日志标签，为空时使用默认标签
     */
    public PutyLoggerInterceptor(String tag) {
        // Response bodies are not printed with this constructor; only the response's url, code,
        // protocol and message are.
        this(tag, false);
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        logForRequest(request);
        Response response = chain.proceed(request);
        return logForResponse(response);
    }

    /**
     * 打印响应的结果
     *
     * @param response Response
     * @return Response
     */
    private Response logForResponse(Response response) {
        try {
            //===>response log============================
            StringBuilder builder = new StringBuilder();
            builder.append("\n========response'log=======");
            // The copy shares its body object with response, so reading it below consumes the
            // original body too.
            Response clone = response.newBuilder().build();
            builder.append("\nurl : ").append(clone.request().url());
            builder.append("\ncode : ").append(clone.code());
            builder.append("\nprotocol : ").append(clone.protocol());
            if (!TextUtils.isEmpty(clone.message()))
                builder.append("\nmessage : ").append(clone.message());

            if (showResponse) {
                ResponseBody body = clone.body();
                if (body != null) {
                    MediaType mediaType = body.contentType();
                    if (mediaType != null) {
                        builder.append("\nresponseBody's contentType : ").append(mediaType.toString());
                        if (isText(mediaType)) {
                            // string() reads the whole body into memory and closes it, which is
                            // why a new body is built from resp afterwards.
                            String resp = body.string();
                            try {
                                // Logger.json prints the text as JSON; if it throws, the raw text
                                // is appended to the summary instead.
                                Logger.json(resp);
                            } catch (Exception e) {
                                builder.append("\nresponseBody's content : ").append(resp);
                            }
                            body = ResponseBody.create(mediaType, resp);
                            // This branch returns before the summary, including any raw text
                            // appended above, is passed to Logger.d, so for text responses only
                            // the Logger.json output is written.
                            return response.newBuilder().body(body).build();
                        } else {
                            builder.append("\nresponseBody's content :  maybe [file part] , too large too print , ignored!");
                        }
                    }
                }
            }
            builder.append("\n========response'log=======end");
            Logger.d(builder.toString());
        } catch (Exception e) {

        }
        // Reached for non-text, bodiless or untyped responses and after any caught exception; the
        // response is returned unchanged.
        return response;

    }

    /**
     * 打印请求的具体信息
     *
     * @param request Request
     */
    private void logForRequest(Request request) {
        try {
            String url = request.url().toString();
            Headers headers = request.headers();
            StringBuilder builder = new StringBuilder();
            //===>request log=============================
            builder.append("\n========request'log=======");
            builder.append("\nmethod : ").append(request.method());
            builder.append("\nurl : ").append(url);

            // OkHttp's Headers.toString prints one header per line as name: value.
            if (headers != null && headers.size() > 0)
                builder.append("\n").append("headers : ").append(headers.toString());


            RequestBody requestBody = request.body();
            if (requestBody != null) {
                MediaType mediaType = requestBody.contentType();
                if (mediaType != null) {
                    builder.append("\nrequestBody's contentType : ").append(mediaType.toString());
                    if (isText(mediaType)) {
                        builder.append("\nrequestBody's content : ").append(bodyToString(request));
                    } else {
                        builder.append("\nrequestBody's content : maybe [file part] , too large too print , ignored!");
                    }
                }
            }
            builder.append("\n========request'log=======end");


            Logger.d(builder.toString());

        } catch (Exception e) {

        }

    }

    /**
     * 通过ContentType属性判断是否是文本
     */
    private boolean isText(MediaType mediaType) {
        // Example: application/json; charset=utf-8 passes the subtype check, while image/png and
        // multipart/form-data fail both checks, so their bodies are not printed.
        if (mediaType.type() != null && mediaType.type().equals("text")) {
            return true;
        }
        if (mediaType.subtype() != null) {
            if (mediaType.subtype().equals("json") ||
                    mediaType.subtype().equals("xml") ||
                    mediaType.subtype().equals("html") ||
                    mediaType.subtype().equals("webviewhtml") ||
                    mediaType.subtype().equals("x-www-form-urlencoded")
            )
                return true;
        }
        return false;
    }

    /**
     * 将request Body 转成字符串
     */
    private String bodyToString(final Request request) {
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            // newBuilder shares the body object, so this writes the original request body into the
            // buffer; readUtf8 then decodes it as UTF-8 whatever charset the media type names.
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            Logger.e(e.getMessage());
            // On a write failure the message is logged and this placeholder text stands in for the
            // body in the request log.
            return "something error when show requestBody.";
        }
    }

}
