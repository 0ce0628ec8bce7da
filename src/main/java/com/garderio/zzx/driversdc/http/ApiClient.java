/*
 * Wraps HttpUtils.requestGet for callers that want the plain response envelope. The body is parsed
 * as a JSONObject, and its status chooses between ResultListener.onSuccess with data as text and
 * onFailure with msg. Transport errors also go to onFailure, and onFinish is passed on after
 * either outcome.
 */
package com.garderio.zzx.driversdc.http;

import android.content.Context;

import com.lzy.okgo.model.Response;

import org.json.JSONObject;

import java.util.Map;

/**
 * GET 请求，按 {status,msg,data} 回调 ResultListener
 */
public class ApiClient {

    public static void requestNetHandleByGet(Context context, String url, String loadingText,
                                             Map<String, Object> params, final ResultListener listener) {
        // JSONObject 类型时 JsonConvert 返回整个响应体，这里自己判断 status
        HttpUtils.requestGet(context, url, params, new JsonCallback<JSONObject>(context, loadingText) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                String msg = body.optString("msg");
                if ("OK".equals(body.optString("status"))) {
                    // data is passed on as its JSON text, and a missing or JSON-null data gives
                    // null. For example, {"status":"OK","msg":"","data":{"a":1}} passes
                    // "{\"a\":1}" along with an empty msg.
                    listener.onSuccess(body.isNull("data") ? null : body.opt("data").toString(), msg);
                } else {
                    listener.onFailure(msg);
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                Throwable exception = response.getException();
                // The parent onError is not called, so JsonCallback's toast is not shown here. The
                // listener gets the message instead, or an empty string when there is no
                // exception.
                listener.onFailure(exception == null ? "" : exception.getMessage());
            }

            @Override
            public void onFinish() {
                // The parent runs first, so the loading dialog is closed before the listener's
                // onFinish.
                super.onFinish();
                listener.onFinish();
            }
        });
    }
}
