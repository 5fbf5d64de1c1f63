package com.obrenia.jztuser.constant;

/**
 * The server of the legacy API, its H5 pages and its pictures (the system property "jzt.server"
 * points it elsewhere).
 */
public class Urls {
    public static final String BASE_URL = System.getProperty("jzt.server", "http://203.0.113.10:8080/");
    public static final String IMAGE_URL = BASE_URL;
}
