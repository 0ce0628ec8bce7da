/*
 * Keeps one Toast built from the application context, so later calls reuse it, replace its text
 * and show it again instead of queuing new toasts.
 */
package com.garderio.zzx.driversdc.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 单例 Toast，连续提示时只更新文字
 */
public class ToastUtils {

    private static Toast toast;

    public static void showTextToast(Context context, String msg) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }
}
