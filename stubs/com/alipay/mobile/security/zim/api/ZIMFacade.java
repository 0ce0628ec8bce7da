// Stand-in for Alipay ZIM's ZIMFacade (face check): no face service here; verify answers what a try hands in, else cancelled.
package com.alipay.mobile.security.zim.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class ZIMFacade {

    private static ZIMResponse nextResult;

    ZIMFacade() {
    }

    // 试用时交给下一次核验的结果
    public static void setNextResult(ZIMResponse response) {
        nextResult = response;
    }

    // 设备信息
    public static String getMetaInfos(Context context) {
        return "{\"deviceType\":\"android\",\"model\":\"" + Build.MODEL + "\",\"osVersion\":\"" + Build.VERSION.RELEASE + "\"}";
    }

    public void verify(String zimId, Map<String, String> extParams, final ZIMCallback callback) {
        final ZIMResponse response = nextResult != null ? nextResult : new ZIMResponse(1003, "刷脸服务在此不可用，已取消");
        nextResult = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.response(response);
            }
        });
    }
}
