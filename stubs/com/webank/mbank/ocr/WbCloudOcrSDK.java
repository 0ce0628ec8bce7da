// Stand-in for WeBank's WbCloudOcrSDK (ID card OCR): no camera or OCR service here.
package com.webank.mbank.ocr;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.webank.mbank.ocr.net.EXIDCardResult;

import java.io.Serializable;

/**
 * 结果只来自试用交来的 setNextResult(...)：交了结果则登录成功、识别返回 "0" 和该结果；
 * 什么都没交则登录失败并说明原因。
 */
public class WbCloudOcrSDK {

    private static WbCloudOcrSDK instance;
    private static EXIDCardResult nextResult;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private WBOCRTYPEMODE modeType;
    private EXIDCardResult resultReturn;

    private WbCloudOcrSDK() {
    }

    public static synchronized WbCloudOcrSDK getInstance() {
        if (instance == null) {
            instance = new WbCloudOcrSDK();
        }
        return instance;
    }

    // 试用时交给下一次识别的结果
    public static void setNextResult(EXIDCardResult result) {
        nextResult = result;
    }

    /**
     * Context and data are ignored here, so the Bundle's InputData is never checked, as the WeBank
     * OCR SDK does at login; success depends only on a pending result.
     */
    public void init(Context context, Bundle data, final OcrLoginListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (nextResult != null) {
                    listener.onLoginSuccess();
                } else {
                    listener.onLoginFailed("-1", "身份证识别服务在此不可用");
                }
            }
        });
    }

    /**
     * No scan screen opens; the pending result is used up, and a start without one leaves
     * getResultReturn at the earlier result.
     */
    public void startActivityForOcr(Activity activity, final IDCardScanResultListener listener, WBOCRTYPEMODE mode) {
        modeType = mode;
        final EXIDCardResult result = nextResult;
        nextResult = null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (result != null) {
                    resultReturn = result;
                    listener.onFinish("0", "识别成功");
                } else {
                    listener.onFinish("-1", "已取消：此处没有相机");
                }
            }
        });
    }

    public WBOCRTYPEMODE getModeType() {
        return modeType;
    }

    public EXIDCardResult getResultReturn() {
        return resultReturn;
    }

    public enum WBOCRTYPEMODE {
        WBOCRSDKTypeNormal, WBOCRSDKTypeFrontSide, WBOCRSDKTypeBackSide
    }

    public interface OcrLoginListener {
        void onLoginSuccess();

        void onLoginFailed(String errorCode, String errorMsg);
    }

    public interface IDCardScanResultListener {
        void onFinish(String resultCode, String resultMsg);
    }

    public static class InputData implements Serializable {

        private final String orderNo;
        private final String appId;
        private final String version;
        private final String nonce;
        private final String userId;
        private final String sign;
        private final String ip;
        private final String gps;

        public InputData(String orderNo, String appId, String version, String nonce, String userId,
                         String sign, String ip, String gps) {
            this.orderNo = orderNo;
            this.appId = appId;
            this.version = version;
            this.nonce = nonce;
            this.userId = userId;
            this.sign = sign;
            this.ip = ip;
            this.gps = gps;
        }
    }
}
