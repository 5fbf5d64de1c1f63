/*
 * Collects a request's method, URL, parameters, files or JSON through chained setters; request()
 * then builds the OkHttp request and queues it on ViseHttp's shared client. The body is chosen at
 * build time: files win over JSON, JSON wins over form fields, and GET uses only query parameters.
 * Replies are parsed off the main thread but delivered on it through one Handler. HTTP errors
 * report their status code, while build, network and parse errors report -1.
 */
package com.zallalio.rxhttp.http.request;

import android.os.Handler;
import android.os.Looper;

import com.zallalio.rxhttp.http.ViseHttp;
import com.zallalio.rxhttp.http.callback.ACallback;
import com.zallalio.rxhttp.http.callback.UCallback;
import com.zallalio.rxhttp.http.mode.CacheMode;
import com.zallalio.rxhttp.utils.GsonUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 一个请求：GET 的参数放在地址上，POST/PUT 以表单或 setJson 的 json 发出，带文件时以 multipart 上传。
 * 结果在主线程回调
 */
public class HttpRequest {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String method;
    protected final String url;
    /**
     * Insertion order is kept, so parameters and files go out in the order added; a repeated key
     * replaces the value but keeps its first position.
     */
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected final Map<String, File> files = new LinkedHashMap<>();
    protected Object tag;
    protected String json;
    protected boolean localCache;
    protected CacheMode cacheMode = CacheMode.ONLY_REMOTE;
    protected UCallback uCallback;

    public HttpRequest(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public HttpRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public HttpRequest addParams(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public HttpRequest setJson(String json) {
        this.json = json;
        return this;
    }

    /** 文件为 null 时不上传 */
    public HttpRequest addFile(String key, File file) {
        if (file != null) {
            files.put(key, file);
        }
        return this;
    }

    public HttpRequest setLocalCache(boolean localCache) {
        this.localCache = localCache;
        return this;
    }

    public HttpRequest cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public HttpRequest uploadCallback(UCallback uCallback) {
        this.uCallback = uCallback;
        return this;
    }

    public <T> void request(final ACallback<T> callback) {
        final Request request;
        try {
            // Building can throw, for example on a URL HttpUrl cannot parse; that is reported as a
            // -1 failure instead of escaping to the caller.
            request = build().tag(tag).build();
        } catch (Exception e) {
            fail(callback, -1, String.valueOf(e.getMessage()));
            return;
        }
        ViseHttp.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, -1, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read on OkHttp's background thread; string() consumes and closes the body, so it
                // can be read only once.
                String body = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    // Non-2xx replies fail with the HTTP status code and reason phrase; the body
                    // read above is dropped.
                    fail(callback, response.code(), response.message());
                    return;
                }
                try {
                    T data = parse(callback, body);
                    // Parsing happens before the post, so a parse error becomes a failure and
                    // onSuccess never runs for it.
                    MAIN.post(() -> callback.onSuccess(data));
                } catch (Exception e) {
                    fail(callback, -1, String.valueOf(e.getMessage()));
                }
            }
        });
    }

    private Request.Builder build() {
        HttpUrl httpUrl = ViseHttp.url(url);
        // For GET, files and JSON are ignored, and every parameter becomes a query parameter.
        if ("GET".equals(method)) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            return new Request.Builder().url(urlBuilder.build()).get();
        }
        RequestBody body;
        if (!files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // String.valueOf turns a null value into the text "null" rather than dropping the
                // field.
                multipart.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
            }
            for (Map.Entry<String, File> entry : files.entrySet()) {
                multipart.addFormDataPart(entry.getKey(), entry.getValue().getName(), fileBody(entry.getValue()));
            }
            body = multipart.build();
        } else if (json != null) {
            body = RequestBody.create(JSON, json);
        } else {
            // With no files and no JSON this still sends a form body, which is empty when no
            // params were added.
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
            body = form.build();
        }
        return new Request.Builder().url(httpUrl).method(method, body);
    }

    /**
     * 文件分段写出，每段后报告上传进度
     */
    private RequestBody fileBody(final File file) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.get("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                try (Source source = Okio.source(file)) {
                    long done = 0;
                    long last = System.currentTimeMillis();
                    // Reads up to 8192 bytes at a time straight into the sink's buffer and flushes
                    // after each read, so progress tracks bytes handed to the network.
                    for (long read; (read = source.read(sink.buffer(), 8192)) != -1; ) {
                        sink.flush();
                        done += read;
                        long now = System.currentTimeMillis();
                        if (uCallback != null) {
                            // Runs on the network thread, not the main thread. The third value is
                            // seconds since the previous chunk, e.g. 250 ms gives 0.25; for the
                            // first chunk it is measured from the start of writeTo.
                            uCallback.onProgress(done, file.length(), (now - last) / 1000f);
                        }
                        last = now;
                    }
                }
            }
        };
    }

    /**
     * T 为 String 或 Object 时返回原始文本，否则按 T 解析 json
     */
    @SuppressWarnings("unchecked")
    private static <T> T parse(ACallback<T> callback, String body) {
        // The type argument is read from the callback's own class. Only a subclass with a concrete
        // argument, as in new ACallback<UserBean>(){}, is parsed by Gson; a raw callback falls
        // back to Object and gets the text.
        Type type = Object.class;
        if (callback.getClass().getGenericSuperclass() instanceof ParameterizedType) {
            type = ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        }
        if (type == Object.class || type == String.class) {
            return (T) body;
        }
        return GsonUtil.gson().fromJson(body, type);
    }

    private void fail(final ACallback<?> callback, final int code, final String msg) {
        MAIN.post(() -> {
            // Both run on the main thread, the upload callback first and then the result callback.
            if (uCallback != null) {
                uCallback.onFail(code, msg);
            }
            callback.onFail(code, msg);
        });
    }
}
