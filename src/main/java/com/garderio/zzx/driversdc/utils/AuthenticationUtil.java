/*
 * Supplies the app id, key and licence from one of two value sets, chosen by the isProduct flag.
 */
package com.garderio.zzx.driversdc.utils;

public class AuthenticationUtil {
    private static String product_Licence = "YOUR_PRODUCT_LICENCE";
    private static String check_Licence = "YOUR_CHECK_LICENCE";
    private static String check_appId = "YOUR_CHECK_APP_ID";
    private static String check_appKey = "YOUR_CHECK_APP_KEY";
    private static String product_appId = "YOUR_PRODUCT_APP_ID";
    private static String product_appKey = "YOUR_PRODUCT_APP_KEY";

    /**
     * While this is false, every getter returns the check_ values, and changing it switches all
     * three getters together.
     */
    private static boolean isProduct = false;

    public static String getAppId() {
        return isProduct ? product_appId : check_appId;
    }

    public static String getAppKey() {
        return isProduct ? product_appKey : check_appKey;
    }

    public static String getAppLicence() {
        return isProduct ? product_Licence : check_Licence;
    }
}
