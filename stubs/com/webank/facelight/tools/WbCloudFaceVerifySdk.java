// Stand-in for WeBank's WbCloudFaceVerifySdk (face check): no camera or face service here.
package com.webank.facelight.tools;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.ui.FaceVerifyStatus;

import java.io.Serializable;

/**
 * 结果只来自试用交来的 setNextResult(...)：交了结果则登录成功、刷脸返回该结果；
 * 什么都没交则登录失败（设备域）并说明原因。
 */
public class WbCloudFaceVerifySdk {

    private static WbCloudFaceVerifySdk instance;
    private static WbFaceVerifyResult nextResult;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private WbCloudFaceVerifySdk() {
    }

    public static synchronized WbCloudFaceVerifySdk getInstance() {
        if (instance == null) {
            instance = new WbCloudFaceVerifySdk();
        }
        return instance;
    }

    // 试用时交给下一次刷脸的结果
    public static void setNextResult(WbFaceVerifyResult result) {
        nextResult = result;
    }

    /**
     * Context and data are ignored here, so the InputData in the Bundle is never checked, while
     * the WeBank SDK logs in with it; success depends only on a pending result.
     */
    public void init(Context context, Bundle data, final WbCloudFaceVeirfyLoginListner listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (nextResult != null) {
                    listener.onLoginSuccess();
                } else {
                    listener.onLoginFailed(new WbFaceError("WBFaceErrorDomainDevices", "-1",
                            "刷脸服务在此不可用", "此处没有相机和刷脸服务"));
                }
            }
        });
    }

    public void startWbFaceVeirifySdk(Context context, final WbCloudFaceVeirfyResultListener listener) {
        // Each start uses up the pending result, so without a new setNextResult the next start
        // reports the cancel error.
        final WbFaceVerifyResult result = nextResult;
        nextResult = null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish(result != null ? result : new WbFaceVerifyResult(false, null, null, null, null,
                        new WbFaceError("WBFaceErrorDomainDevices", "-1", "刷脸已取消", "此处没有相机")));
            }
        });
    }

    public static class InputData implements Serializable {

        private final String name;
        private final String idType;
        private final String idNo;
        private final String orderNo;
        private final String appId;
        private final String version;
        private final String nonce;
        private final String userId;
        private final String sign;
        private final FaceVerifyStatus.Mode mode;
        private final String keyLicence;

        public InputData(String name, String idType, String idNo, String orderNo, String appId, String version,
                         String nonce, String userId, String sign, FaceVerifyStatus.Mode mode, String keyLicence) {
            this.name = name;
            this.idType = idType;
            this.idNo = idNo;
            this.orderNo = orderNo;
            this.appId = appId;
            this.version = version;
            this.nonce = nonce;
            this.userId = userId;
            this.sign = sign;
            this.mode = mode;
            this.keyLicence = keyLicence;
        }
    }
}
