package com.zallalio.rxhttp.http.callback;

/**
 * 请求结果回调，在主线程调用。T 为 String 或 Object 时得到原始回复文本，否则得到 json 解析后的对象
 */
public abstract class ACallback<T> {

    public abstract void onSuccess(T data);

    public abstract void onFail(int errCode, String errMsg);
}
