/*
 * One shared default Gson, used by ViseHttp's Retrofit converter and by HttpRequest.
 */
package com.zallalio.rxhttp.utils;

import com.google.gson.Gson;

public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static Gson gson() {
        return GSON;
    }
}
