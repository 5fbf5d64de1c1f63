package com.zallalio.rxhttp.http.urls;

public class MDSUrls {

    /**
     * 接口地址，由 BaseApplication 按 debug 设定；系统属性 jzt.server 指向本机服务时取它
     */
    public static String BASE_URL = System.getProperty("jzt.server", "http://203.0.113.10:8080/");
}
