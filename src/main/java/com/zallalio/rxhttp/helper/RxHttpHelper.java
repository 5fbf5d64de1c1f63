/*
 * Wraps the ViseHttp client in a one-time setup step and static helpers for GET, POST, PUT and
 * single-file upload. init chooses the server base address and sets up the utility library. When
 * asked, it also configures ViseHttp with cookies, no HTTP cache and logging of request bodies in
 * debug builds only. Each request helper builds a ViseHttp request tagged with the caller's
 * integer and uses the remote-only cache mode. It then forwards either the response data or the
 * error message to an IHttpCallBack along with that same tag, so one callback can serve several
 * requests.
 */
package com.zallalio.rxhttp.helper;

import android.app.Application;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.zallalio.rxhttp.URLs;
import com.zallalio.rxhttp.http.ViseHttp;
import com.zallalio.rxhttp.http.callback.ACallback;
import com.zallalio.rxhttp.http.callback.UCallback;
import com.zallalio.rxhttp.http.interceptor.HttpLogInterceptor;
import com.zallalio.rxhttp.http.mode.CacheMode;
import com.zallalio.rxhttp.http.request.GetRequest;
import com.zallalio.rxhttp.listener.IHttpCallBack;
import com.zallalio.rxhttp.utils.GsonUtil;

import java.io.File;
import java.util.Map;

public class RxHttpHelper {
    /**
     * Log tag for every debug line written by the request callbacks below.
     */
    private static String TAG = "EasyHttp";
    /**
     * Set once init has finished; later init calls, even with different arguments, change nothing.
     */
    private static boolean isInit = false;


    /**
     * 初始化
     * 传入debug标识，供该包内部日志使用，业务方应该用自己业务的log
     * 默认使用ViseHttp，不使用则设置为false
     */
    public static void init(Application application, Boolean isBuglog, String collectCode, boolean isViseHttp) {
        if (!isInit) {
            //开发版
            if (isBuglog) {
                //测试版的域名
                URLs.BASE_URL = System.getProperty("jzt.server", "http://203.0.113.10:8080/");
            } else {
                //正式版的域名
                URLs.BASE_URL = System.getProperty("jzt.server", "https://api.clinic.example/");
            }
            // The "jzt.server" system property, when set, overrides the address picked above in
            // either branch, so the branch values act only as defaults.
            URLs.BASE_URL = System.getProperty("jzt.server", URLs.BASE_URL);
            Utils.init(application);
            // Limits LogUtils output to one stack frame per log line.
            LogUtils.getConfig().setStackDeep(1);
            if (isViseHttp) {
                // The same debug flag drives both ViseHttp's own setup and the log level chosen
                // below, so they always follow the same build mode.
                ViseHttp.init(application, isBuglog);
                ViseHttp.CONFIG()
                        //设置cookie 自动管理
                        .setCookie(true)
                        //关闭缓存
                        .setHttpCache(false)
                        // 请求日志拦截，debug 时打印 BODY
                        .interceptor(new HttpLogInterceptor()
                                .setLevel(isBuglog ? HttpLogInterceptor.Level.BODY : HttpLogInterceptor.Level.NONE));
                // This step is skipped when isViseHttp is false, so the platform code is then
                // never set.
                ViseHttp.setPlatformCode(collectCode);
            }
            // The flag is set only after every setup step, so an exception thrown above leaves
            // init open to being called again.
            isInit = true;
        }

    }


    /**
     * GET请求
     *
     * @param url
     * @param tag
     * @param callBack
     */
    public static void getHttp(String url, int tag, final IHttpCallBack callBack) {
        GetRequest get = ViseHttp.GET(url);
        // The tag is stored on the request and also captured by the callbacks, which hand it back
        // unchanged.
        get.tag(tag).setLocalCache(true)
                .cacheMode(CacheMode.ONLY_REMOTE)
                .request(new ACallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        Log.d(TAG, data.toString());
                        // Without a callback, the result is only logged and then dropped.
                        if (null != callBack) {
                            callBack.httpSuccess(data, tag);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        Log.d(TAG, errMsg);
                        if (null != callBack) {
                            // errCode is not passed on; the caller sees only the message and the
                            // tag.
                            callBack.httpError(errMsg, tag);
                        }
                    }
                });
    }

    /**
     * POST请求
     */
    public static void postHttp(String url, Map<String, String> params, final int tag, final IHttpCallBack callBack) {
        // Unlike putHttp, the map is added as individual request parameters rather than a JSON
        // body, and local caching is off.
        ViseHttp.POST(url).tag(tag)
                .addParams(params)
                .setLocalCache(false)
                .cacheMode(CacheMode.ONLY_REMOTE)
                .request(new ACallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        Log.d(TAG, data.toString());
                        if (null != callBack) {
                            callBack.httpSuccess(data, tag);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        Log.d(TAG, errMsg);
                        if (null != callBack) {
                            callBack.httpError(errMsg, tag);
                        }
                    }
                });
    }


    /**
     * put请求，参数以JSON提交
     *
     * @param url
     * @param params
     * @param tag
     * @param callBack
     */
    public static void putHttp(String url, Map<String, String> params, final int tag, final IHttpCallBack callBack) {
        // Gson turns the whole map into one JSON string, e.g. a map holding id→7 becomes
        // {"id":"7"}, which is sent as the request body.
        ViseHttp.PUT(url).tag(tag).setJson(GsonUtil.gson().toJson(params)).setLocalCache(false)
                .cacheMode(CacheMode.ONLY_REMOTE)
                .request(new ACallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        Log.d(TAG, data.toString());
                        if (null != callBack) {
                            callBack.httpSuccess(data, tag);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        Log.d(TAG, errMsg);
                        if (null != callBack) {
                            callBack.httpError(errMsg, tag);
                        }
                    }
                });
    }


    /**
     * 单文件上传
     * <p>
     * UCallback 单个文件进度
     *
     * @param url      请求的url
     * @param params   上传的参数
     * @param filePath 上传的文件路径 字符串
     * @param tag      请求标识，回调时原样返回
     * @param callBack
     */
    public static void uploadFile(String url, Map<String, String> params, String filePath, final int tag, final IHttpCallBack callBack) {
        // This UCallback ignores progress and only logs failures, so the caller learns the outcome
        // only through the ACallback below; the file goes under the field name "file".
        ViseHttp.UPLOAD(url, new UCallback() {
            @Override
            public void onProgress(long currentLength, long totalLength, float intervalTime) {
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                Log.d(TAG, errMsg);
            }
        })
                .addParams(params)
                .addFile("file", getUploadFile(filePath)) //单个文件上传到服务器
                .request(new ACallback<Object>() {
                    // Success or failure of the whole upload reaches the caller here, with its
                    // tag.
                    @Override
                    public void onSuccess(Object data) {
                        Log.d(TAG, "onSuccess:" + data.toString());
                        if (null != callBack) {
                            callBack.httpSuccess(data, tag);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        Log.d(TAG, errMsg);
                        if (null != callBack) {
                            callBack.httpError(errMsg, tag);
                        }
                    }
                });
    }


    /**
     * 根据路径获得文件对象，路径为空或文件不存在时返回null
     *
     * @param filePath
     * @return
     */
    private static File getUploadFile(String filePath) {
        // A null path, an empty path and a path to a missing file all lead to null.
        if (!StringUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                return file;
            }
        }
        // No exception is thrown here, so uploadFile passes null straight on to addFile when no
        // file is found.
        return null;
    }


}
