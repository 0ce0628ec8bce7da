/*
 * Checks for a newer app build: the Builder collects the context, request URL and appType, http
 * sends a GET with appType, and when the response's versionCode exceeds BuildConfig.VERSION_CODE,
 * showUpdate offers a dialog whose confirm button opens the download URL. Errors and empty bodies
 * end quietly. Create an instance with Builder.build after setting the context and url, then call
 * http.
 */
package com.garderio.zzx.driversdc.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.garderio.zzx.driversdc.BuildConfig;
import com.garderio.zzx.driversdc.http.HttpUtils;
import com.garderio.zzx.driversdc.http.JsonCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * 版本更新检查：服务器版本号高于当前版本时提示，确定后用浏览器打开下载地址
 * 返回 data：{"versionCode":41,"versionName":"2.2.7","url":"http://..."}
 */
public class UploadAppUtil {

    private Context context;
    private String url;
    private int appType;

    private UploadAppUtil(Builder builder) {
        this.context = builder.context;
        this.url = builder.url;
        this.appType = builder.appType;
    }

    public void http() {
        Map<String, Object> params = new HashMap<>();
        params.put("appType", appType);
        HttpUtils.requestGet(context, url, params, new JsonCallback<String>(context, "") {
            @Override
            public void onSuccess(Response<String> response) {
                // An empty body leaves nothing to compare, so no dialog appears.
                if (response.body() == null) {
                    return;
                }
                JSONObject data = JSONObject.parseObject(response.body());
                // getIntValue gives 0 for a missing versionCode, which never exceeds a positive
                // build number; e.g. server 41 against local 40 shows the dialog, 41 against 41
                // does not.
                if (data != null && data.getIntValue("versionCode") > BuildConfig.VERSION_CODE) {
                    showUpdate(data.getString("versionName"), data.getString("url"));
                }
            }

            @Override
            public void onError(Response<String> response) {
                //检查失败不提示
            }
        });
    }

    private void showUpdate(String versionName, final String downloadUrl) {
        // A dialog shown on a finishing activity can fail with a bad window token, so the prompt
        // is dropped instead.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // AlertDialog needs a window token, so the stored context must be an Activity for the
        // dialog to show.
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage("最新版本：" + versionName + "，是否更新？")
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_VIEW with the URL hands the download to whichever app handles
                        // that link, such as a browser.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
                    }
                })
                .show();
    }

    /**
     * Fluent builder; fields left unset stay null or 0 and are copied unchanged into the instance.
     */
    public static class Builder {
        private Context context;
        private String url;
        private int appType;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setAppType(int appType) {
            this.appType = appType;
            return this;
        }

        public UploadAppUtil build() {
            return new UploadAppUtil(this);
        }
    }
}
