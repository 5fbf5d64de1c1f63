/*
 * Progress and failure callbacks that HttpRequest feeds during a file upload.
 */
package com.zallalio.rxhttp.http.callback;

/**
 * 上传进度回调
 */
public interface UCallback {

    /**
     * @param intervalTime 距上次回调的秒数
     */
    void onProgress(long currentLength, long totalLength, float intervalTime);

    void onFail(int errCode, String errMsg);
}
