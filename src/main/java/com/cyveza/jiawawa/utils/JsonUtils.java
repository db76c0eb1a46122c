package com.cyveza.jiawawa.utils;

import com.google.gson.Gson;

/**
 * Gson in and out; empty input reads as null.
 */
public class JsonUtils {

    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
