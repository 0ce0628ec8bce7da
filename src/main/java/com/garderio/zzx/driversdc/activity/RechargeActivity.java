/*
 * Lets the user top up an amount by Alipay or WeChat Pay. onClick checks that an amount is entered
 * and a payment button is checked. requestRecharge then sends the amount and type to
 * Urls.request_reCharge and hands the response body to one of two paths. payALi runs Alipay's
 * PayTask on a worker thread and posts the result to mHandler. payWX parses the body as WXPay for
 * WeChatPayService, and its success arrives later as a "wxpaysuccess" event to the interface set
 * in initLogic.
 */
package com.garderio.zzx.driversdc.activity;

import ali.PayResult;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.http.HttpUtils;
import com.garderio.zzx.driversdc.http.JsonCallback;
import com.garderio.zzx.driversdc.http.Urls;
import com.garderio.zzx.driversdc.model.CommonEnity;
import com.garderio.zzx.driversdc.myinterface.EventInterface;
import com.garderio.zzx.driversdc.wxapi.WXPay;
import com.garderio.zzx.driversdc.wxapi.WeChatPayService;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：充值
 */

public class RechargeActivity extends BaseActivity {
    /**
     * Message id that mHandler's switch matches to recognise the Alipay result posted by payALi.
     */
    private static final int PAYFLAG = 310;
    @Bind(R.id.edRechargeNum)
    EditText edRechargeNum;
    @Bind(R.id.rb_01Recharge)
    RadioButton rb01Recharge;
    @Bind(R.id.rb_02Recharge)
    RadioButton rb02Recharge;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_recharge);
    }

    @Override
    protected void initView() {
        setTitle("充值");
        edRechargeNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        edRechargeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString() == null) {
                    return;
                }
                // A leading "00" empties the field: "00" or "005" is cleared, while "0.5" is kept.
                if (s.toString().startsWith("00")) {
                    edRechargeNum.setText("");
                } else {
                    // Splitting on the literal dot caps the decimals at two: "12.345" gives
                    // ["12","345"] and is reset to "12.34". That setText runs this watcher again,
                    // and the second pass finds two decimals and stops. A lone "." splits into no
                    // parts and returns early, while "12." yields only ["12"] and is left alone.
                    String[] parts = s.toString().split("\\.");
                    if (parts.length == 0)
                        return;
                    if (parts.length > 1) {
                        if (parts[1].length() > 2) {
                            edRechargeNum.setText(parts[0] + "." + parts[1].substring(0, 2));
                            return;
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initLogic() {
        setEventInterface(new EventInterface() {
            @Override
            public void setEvent(CommonEnity entity) {
                // Only the "wxpaysuccess" type is acted on; other event types are ignored.
                if (entity.getType().equals("wxpaysuccess")) {
                    showToast("充值成功!");
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.tvRechargeSubmit)
    public void onClick() {
        if (checkEmpty(edRechargeNum)) {
            showToast("请输入您要充值的金额！");
            return;
        }
        // One payment method must be chosen. requestRecharge sends rb01 as type 1 and rb02 as type
        // 2.
        if (!rb01Recharge.isChecked() && !rb02Recharge.isChecked()) {
            showToast("请选择充值方式！");
            return;
        }
        requestRecharge();
    }

    /**
     * The handler is created while the activity is built on the main thread, so handleMessage runs
     * there and can show toasts for results posted from payALi's worker thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAYFLAG:
                    String data = (String) msg.obj;
                    PayResult payResult = new PayResult(data);
                    String resultStatus = payResult.getResultStatus();
                    // The status is compared as text. "9000" is shown as paid and closes the
                    // screen, "8000" shows a still-being-confirmed toast and keeps the screen
                    // open, and any other status reports failure.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功!");
                        finish();
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(mContext, "支付结果确认中!", Toast.LENGTH_LONG)
                                    .show();
                        } else {
                            showToast("支付失败!");
                        }
                    }
                    break;
            }
        }
    };

    /**
     * PayTask.pay blocks until the Alipay flow returns, so it runs on a new thread and its result
     * string comes back through mHandler as a PAYFLAG message.
     */
    private void payALi(final String msg) {
        Thread payThread = new Thread() {
            @Override
            public void run() {
                PayTask aliPay = new PayTask(RechargeActivity.this);
                String result = aliPay.pay(msg, true);
                Message message = new Message();
                message.what = PAYFLAG;
                message.obj = result;
                mHandler.sendMessage(message);
            }
        };

        payThread.start();
    }

    private void payWX(String body) {
        // If parsing the server body yields null, no payment is started.
        WXPay wxPay = JSON.parseObject(body, WXPay.class);
        if (wxPay != null) {
            new WeChatPayService(mContext, wxPay).pay();
        }
    }

    private void requestRecharge() {
        Map<String, Object> paramsMap = new HashMap<>();
        // The amount is sent as typed, for example "12.34", which the watcher has already limited
        // to two decimals.
        paramsMap.put("amount", edRechargeNum.getText().toString());
        // onClick only calls this method once a button is checked, so "type" is always set.
        if (rb01Recharge.isChecked()) {
            paramsMap.put("type", 1);
        } else if (rb02Recharge.isChecked()) {
            paramsMap.put("type", 2);
        }
        HttpUtils.requestGet(mContext, Urls.request_reCharge, paramsMap,
                new JsonCallback<String>() {
                    // The body is routed by whichever button is checked when the response arrives,
                    // not when the request was sent.
                    @Override
                    public void onSuccess(Response<String> response) {
                        //请求成功
                        if (rb01Recharge.isChecked()) {
                            //支付宝
                            payALi(response.body());
                        } else if (rb02Recharge.isChecked()) {
                            //微信支付
                            payWX(response.body());
                        }
                    }
                });
    }

}
