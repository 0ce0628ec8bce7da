// Stand-in for Tencent XG push's XGPushManager: no push service here; it records the bound account.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {

    // 当前绑定的账号（试用时可读）
    public static String account;

    public static void bindAccount(Context context, String account) {
        XGPushManager.account = account;
    }

    public static void delAccount(Context context, String account) {
        if (account != null && account.equals(XGPushManager.account)) {
            XGPushManager.account = null;
        }
    }
}
