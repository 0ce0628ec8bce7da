/*
 * Receives WeChat's answer to an authorisation request, lets the SDK parse it, and finishes
 * without showing anything. A successful authorisation's code is posted on the default EventBus,
 * tagged "wxLogin" or "wxBind" according to the state string the request carried. Failures and any
 * other state post nothing.
 */
package com.garderio.zzx.driversdc.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.garderio.zzx.driversdc.model.CommonEnity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录/绑定回调:按state把code发给登录页或个人信息页
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, WeChatPayService.APP_ID, false);
        // handleIntent同步回调onResp
        api.handleIntent(getIntent(), this);
        // Nothing is displayed, so the screen closes straight after handling the intent.
        finish();
    }

    /**
     * Requests that WeChat sends to the app are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            if ("sudacheDriver_login".equals(resp.state)) {
                EventBus.getDefault().post(new CommonEnity<>("wxLogin", resp.code));
            } else if ("sudacheDriver_bind".equals(resp.state)) {
                EventBus.getDefault().post(new CommonEnity<>("wxBind", resp.code));
            }
        }
    }
}
