/*
 * Static helpers that read and write strings and booleans in one private SharedPreferences file;
 * every call opens the file by the same name, so a value saved by one call is seen by the others.
 * Saves use apply, which updates memory at once and writes to disk in the background.
 */
package com.garderio.zzx.driversdc.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 简单存取
 */
public class Preference {

    private static final String NAME = "app_preference";

    private static SharedPreferences getPref(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getStringPreferences(Context context, String key, String def) {
        return getPref(context).getString(key, def);
    }

    public static void saveStringPreferences(Context context, String key, String value) {
        getPref(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolPreferences(Context context, String key, boolean def) {
        return getPref(context).getBoolean(key, def);
    }

    public static void saveBoolPreferences(Context context, String key, boolean value) {
        getPref(context).edit().putBoolean(key, value).apply();
    }
}
