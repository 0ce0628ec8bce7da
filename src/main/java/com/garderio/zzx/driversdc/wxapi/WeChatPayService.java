/*
 * Starts WeChat authorisations (login or binding) and app payments through the SDK. The answers
 * arrive at the wxapi callback activities, not at this object. The constructor registers APP_ID
 * with WeChat. pay reads every parameter from the stored WXPay, so it relies on the two-argument
 * constructor. Both requests first check that WeChat is installed; if it is not, they only show a
 * toast.
 */
package com.garderio.zzx.driversdc.wxapi;

import android.content.Context;

import com.garderio.zzx.driversdc.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录/绑定授权和微信支付; 结果由微信回调 wxapi 下的回调页面
 */
public class WeChatPayService {
    // 微信开放平台的 AppID: 代码中没有, 这里是占位值
    public static final String APP_ID = "wx_app_id";
    private Context mContext;
    private IWXAPI api;
    private WXPay wxPay;

    public WeChatPayService(Context context) {
        this.mContext = context;
        api = WXAPIFactory.createWXAPI(context, APP_ID);
        api.registerApp(APP_ID);
    }

    public WeChatPayService(Context context, WXPay wxPay) {
        this(context);
        this.wxPay = wxPay;
    }

    /**
     * 微信授权登录, state 原样带回回调, 用来区分登录和绑定
     */
    public void sendThridLogin(String state) {
        if (!checkInstalled()) return;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WXEntryActivity compares this state with fixed strings to choose between the login and
        // bind events; any other value produces no event.
        req.state = state;
        api.sendReq(req);
    }

    public void pay() {
        if (!checkInstalled()) return;
        PayReq req = new PayReq();
        req.appId = wxPay.getAppid();
        req.partnerId = wxPay.getPartnerid();
        req.prepayId = wxPay.getPrepayid();
        req.packageValue = wxPay.getPackage();
        req.nonceStr = wxPay.getNoncestr();
        req.timeStamp = wxPay.getTimestamp();
        req.sign = wxPay.getSign();
        api.sendReq(req);
    }

    private boolean checkInstalled() {
        if (!api.isWXAppInstalled()) {
            ToastUtils.showTextToast(mContext, "您还没有安装微信客户端");
            return false;
        }
        return true;
    }
}
