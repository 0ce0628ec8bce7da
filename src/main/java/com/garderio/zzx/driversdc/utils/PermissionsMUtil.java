/*
 * Checks and requests fine location and phone state together: isWhetherTherePermission is true
 * only when both are granted, applyPermission asks for both with the caller's request code, and
 * onRequestPermissionsResult runs the callback only for that code when every result is granted.
 */
package com.garderio.zzx.driversdc.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限：定位和电话状态（网络请求需要设备号）
 */
public class PermissionsMUtil {

    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE};

    /**
     * 所需权限是否都已授予
     */
    public static boolean isWhetherTherePermission(Activity activity) {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void applyPermission(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, PERMISSIONS, requestCode);
    }

    /**
     * 请求码一致且全部授予时回调 result
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults, int code, LocationResult result) {
        // An empty result array means the request was interrupted and counts as not granted;
        // another request code belongs to a different request and is ignored.
        if (requestCode != code || grantResults.length == 0) {
            return;
        }
        // One denial of either permission drops the callback, and nothing reports the denial back.
        for (int grant : grantResults) {
            if (grant != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        result.result();
    }

    public interface LocationResult {
        void result();
    }
}
