/*
 * Every call returns the same fixed file in private app storage, so each save replaces the last.
 */
package com.garderio.zzx.driversdc.utils;

import android.content.Context;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 识别图片的保存文件
     */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
