/*
 * Exposes one shared Gson instance for parsing JSON, from a string or a streaming reader, into a
 * reflective Type; the Type keeps generic targets such as List<T> intact.
 */
package com.garderio.zzx.driversdc.http;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

/**
 * Gson 解析
 */
public class Convert {

    private static Gson gson = new Gson();

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static <T> T fromJson(JsonReader reader, Type type) {
        return gson.fromJson(reader, type);
    }
}
