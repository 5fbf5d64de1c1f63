/*
 * H5 page address: the jzt.server property or the default host, plus ehaoyao.
 */
package com.zallalio.rxhttp.http.urls;

public class BaseUrls {

    /**
     * e购药 H5 页面
     */
    public static final String EHAOYAO_BASE_URL = System.getProperty("jzt.server", "http://203.0.113.10:8080/") + "ehaoyao";
}
