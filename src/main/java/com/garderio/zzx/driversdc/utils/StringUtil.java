/*
 * True for null or zero length; a string of spaces counts as not empty.
 */
package com.garderio.zzx.driversdc.utils;

/**
 * 字符串工具
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
