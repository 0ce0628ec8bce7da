/*
 * Receives WeChat's payment result, lets the SDK parse it, and finishes at once. Only pay
 * responses are acted on. Success posts a "wxpaysuccess" event on the default EventBus, while any
 * other error code, a user cancel included, shows a short failure toast.
 */
package com.garderio.zzx.driversdc.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.garderio.zzx.driversdc.model.CommonEnity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调:成功发"wxpaysuccess",否则提示失败
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, WeChatPayService.APP_ID, false);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Response types other than payment are dropped silently.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new CommonEnity<>("wxpaysuccess"));
            } else {
                Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
