/*
 * Debug logging wrappers over Log.d; the one-argument form always uses the app's fixed tag.
 */
package com.garderio.zzx.driversdc.utils;

import android.util.Log;

/**
 * 日志
 */
public class L {

    private static final String TAG = "driversdc";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
