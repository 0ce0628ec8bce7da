/*
 * Same check as StringUtil: null or zero length is empty, whitespace is not.
 */
package com.garderio.zzx.driversdc.utils;

/**
 * 字符串判空
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
