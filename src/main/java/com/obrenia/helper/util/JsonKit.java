/*
 * Shares one Gson instance, so every parse and serialisation uses the same default settings.
 */
package com.obrenia.helper.util;

import com.google.gson.Gson;

/**
 * JSON to and from objects.
 */
public class JsonKit {
    private static final Gson GSON = new Gson();

    public static <T> T parse(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
