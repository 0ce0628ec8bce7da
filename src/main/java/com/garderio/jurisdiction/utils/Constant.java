/*
 * Holds the preferences file name and the key for the consent flag. The Companion singleton's
 * getJurisdiction reads that flag and returns false when it was never written.
 */
package com.garderio.jurisdiction.utils;

import android.content.Context;

/**
 * 协议同意状态: 同意后由 JurisdictionDialog 记入 SharedPreferences
 */
public final class Constant {
    public static final String SP_NAME = "jurisdiction";
    public static final String KEY_AGREE = "jurisdiction_agree";
    public static final Companion Companion = new Companion();

    private Constant() {
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * 用户是否已同意用户协议及隐私政策
         */
        public boolean getJurisdiction(Context context) {
            return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean(KEY_AGREE, false);
        }
    }
}
