/*
 * Uses the default locale; a null date or an invalid pattern is not caught and throws, and a 0
 * result cannot be told apart from a real epoch-zero date.
 */
package com.garderio.zzx.driversdc.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 时间格式转换
 */
public class TimeFormatUtil {

    /**
     * 按格式把日期字符串转成毫秒时间戳，解析失败返回 0
     */
    public static long dateTimeStamp(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
