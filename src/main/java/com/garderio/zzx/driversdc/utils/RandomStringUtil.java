/*
 * Builds a string of the requested length from 62 letters and digits, each picked independently; a
 * length of 0 or less gives an empty string.
 */
package com.garderio.zzx.driversdc.utils;

import java.util.Random;

/**
 * 随机字符串
 */
public class RandomStringUtil {

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    public static String getRandomString(int length) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
