/*
 * Callback contract through which an HTTP call reports either a result object or an error message,
 * each paired with an int type.
 */
package com.zallalio.rxhttp.listener;

public interface IHttpCallBack {
    void httpSuccess(Object t,int type);
    void httpError(String message,int type);
}
