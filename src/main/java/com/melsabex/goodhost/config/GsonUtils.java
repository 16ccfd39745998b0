/*
 * Holds one shared Gson instance plus a thin generic wrapper around its fromJson, so callers can
 * reuse it.
 */
package com.melsabex.goodhost.config;

import com.google.gson.Gson;

/**
 * 共用的Gson实例及json解析方法
 */
public class GsonUtils {
    public static Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
