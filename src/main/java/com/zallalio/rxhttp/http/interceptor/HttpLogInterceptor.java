/*
 * When the level is BODY, logs each request and response through Android's log under the HttpLog
 * tag; when it is NONE, passes requests through untouched.
 */
package com.zallalio.rxhttp.http.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * 请求日志：BODY 时打印请求行、请求体、回复码和回复体
 */
public class HttpLogInterceptor implements Interceptor {

    private static final String TAG = "HttpLog";

    public enum Level {
        NONE, BODY
    }

    private Level level = Level.NONE;

    public HttpLogInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        Log.d(TAG, "--> " + request.method() + " " + request.url());
        RequestBody body = request.body();
        // Multipart bodies are skipped, so file parts are not read an extra time just for logging;
        // bodies without a content type are skipped too.
        if (body != null && body.contentType() != null && !"multipart".equals(body.contentType().type())) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            Log.d(TAG, buffer.readUtf8());
        }
        Response response = chain.proceed(request);
        Log.d(TAG, "<-- " + response.code() + " " + request.url());
        // peekBody copies at most 1024 * 1024 bytes without consuming the response, so the caller
        // can still read it.
        Log.d(TAG, response.peekBody(1024 * 1024).string());
        return response;
    }
}
