/*
 * Static helpers that send the app's form POST, file upload and GET requests through OkGo, each
 * taking a parameter map and an OkGo Callback. Each helper checks READ_PHONE_STATE first. When it
 * is granted, the helper adds device and app-type headers, plus secret and token from AppContext,
 * then executes asynchronously tagged by the Context. When it is not, the callback's onError fires
 * at once and a blocking settings dialog opens, guarded by the shared isShow flag so repeated
 * failures open only one dialog. The plain POST and GET first fail through onError when AppContext
 * reports no network.
 */
package com.garderio.zzx.driversdc.http;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.garderio.zzx.driversdc.app.AppContext;
import com.garderio.zzx.driversdc.utils.L;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HttpUtils {

    /**
     * Set once the permission dialog is shown and cleared by either of its buttons; while it is
     * true, further permission failures only report onError and skip the dialog. Being static, it
     * is shared by every caller and every context.
     */
    private static boolean isShow = false;

    /**
     * 公共post上传
     */
    public static <T> void requestPosts(Context context, String url, Map<String, Object> params,
                                        Callback<T> callback) {
        // The offline check runs before any parameters are built. onError then runs synchronously
        // on the calling thread with a message-only Response, and neither a request nor the dialog
        // follows.
        if (!AppContext.getInstance().isNetworkConnected()) {
            Response<T> response = new Response<>();
            response.setException(new Throwable("网络连接异常,请检查您的网络设置"));
            callback.onError(response);
            return;
        }
        HttpParams httpParams = new HttpParams();
        if (params != null) {
            L.d("TAG", "上传的参数:" + params.toString() + "请求地址:" + url);
            for (String key : params.keySet()) {
                // Null values become empty strings and every other value is sent as its
                // toString(), so a map with page 2 and a null city posts page=2 and an empty city
                // field.
                httpParams.put(key, params.get(key) == null ? "" : params.get(key).toString());
            }
        }
        HttpHeaders httpHeaders = new HttpHeaders();

        // The permission is checked for this app's package on every call, so granting it in
        // settings takes effect on the next request without a restart.
        int permission = context.getPackageManager().checkPermission(
                Manifest.permission.READ_PHONE_STATE, context.getPackageName());
        //检测是否有电话权限，没有则提示去设置中打开
        if (permission == PackageManager.PERMISSION_GRANTED) {

            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            // The device id is read from TelephonyManager on each call, which is why the whole
            // request depends on READ_PHONE_STATE.
            httpHeaders.put("deviceno", telephonyManager.getDeviceId());
            httpHeaders.put("appType", "1");
            httpHeaders.put("devicetype", "1");

            // secret and token are attached only when AppContext.checkCallBackUser() passes;
            // otherwise the request goes out with just the device headers.
            if (AppContext.getInstance().checkCallBackUser()) {
                httpHeaders.put("secret", AppContext.getInstance().getLoginCallback().getSecret());
                httpHeaders.put("token", AppContext.getInstance().getLoginCallback().getToken());
            }
            // Tagging with the context lets OkGo cancel every pending request of that screen by
            // tag, and the multipart flag sends the fields as multipart form parts.
            OkGo.<T>post(url).isMultipart(true).tag(context).params(httpParams).headers(httpHeaders).execute(callback);
        } else {
            Response<T> response = new Response<>();
            // The error Response carries an empty message, so a caller that displays the exception
            // text shows nothing; the dialog is what informs the user.
            response.setException(new Throwable(""));
            callback.onError(response);
            if (isShow == true) return;
            // The dialog needs a Context that can host a window, and its cancel button casts it to
            // Activity, so on this path the caller must pass an Activity.
            showMissingPermissionDialog(context);
        }

    }

    /**
     * 公共上传单张图片
     */
    public static <T> void requestPosts(Context context, String url, Map<String, Object> params, String fileKey,
                                        Callback<T> callback) {
        HttpParams httpParams = new HttpParams();
        List<HttpParams.FileWrapper> fileWrappers = new ArrayList<>();
        // params must be non-null here because its keys are iterated without a check. This variant
        // also has no offline pre-check, so network failures come back only through OkGo.
        for (String key : params.keySet()) {
            if (params.get(key) instanceof File) {
                // Each File value is wrapped with its own file name and the plain-text media type,
                // and all wrappers are later sent under the single fileKey. Every other value is
                // posted as a string field, as in the plain POST.
                fileWrappers.add(new HttpParams.FileWrapper((File) params.get(key), ((File) params.get(key)).getName(), HttpParams.MEDIA_TYPE_PLAIN));
            } else {
                httpParams.put(key, params.get(key) == null ? "" : params.get(key).toString());
            }
        }

        HttpHeaders httpHeaders = new HttpHeaders();
        int permission = context.getPackageManager().checkPermission(
                Manifest.permission.READ_PHONE_STATE, context.getPackageName());
        //检测是否有电话权限，没有则提示去设置中打开
        if (permission == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            httpHeaders.put("deviceno", telephonyManager.getDeviceId());
            // This upload reports appType 2, where the other two helpers send 1.
            httpHeaders.put("appType", "2");
            httpHeaders.put("devicetype", "1");

            if (AppContext.getInstance().checkCallBackUser()) {
                httpHeaders.put("secret", AppContext.getInstance().getLoginCallback().getSecret());
                httpHeaders.put("token", AppContext.getInstance().getLoginCallback().getToken());
            }
            OkGo.<T>post(url).isMultipart(true).addFileWrapperParams(fileKey, fileWrappers).tag(context).params(httpParams).headers(httpHeaders).execute(callback);
        } else {
            Response<T> response = new Response<>();
            response.setException(new Throwable(""));
            callback.onError(response);
            if (isShow == true) return;
            showMissingPermissionDialog(context);
        }

    }

    /**
     * 公共get上传
     */
    public static <T> void requestGet(Context context, String url, Map<String, Object> params,
                                        Callback<T> callback) {
        if (!AppContext.getInstance().isNetworkConnected()) {
            Response<T> response = new Response<>();
            response.setException(new Throwable("网络连接异常,请检查您的网络设置"));
            callback.onError(response);
            return;
        }
        HttpParams httpParams = new HttpParams();
        if (params != null) {
            L.d("TAG", "上传的参数:" + params.toString() + "请求地址:" + url);
            for (String key : params.keySet()) {
                httpParams.put(key, params.get(key) == null ? "" : params.get(key).toString());
            }
        }
        HttpHeaders httpHeaders = new HttpHeaders();

        int permission = context.getPackageManager().checkPermission(
                Manifest.permission.READ_PHONE_STATE, context.getPackageName());
        //检测是否有电话权限，没有则提示去设置中打开
        if (permission == PackageManager.PERMISSION_GRANTED) {

            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            httpHeaders.put("deviceno", telephonyManager.getDeviceId());
            httpHeaders.put("appType", "1");
            httpHeaders.put("deviceType", "1");

            if (AppContext.getInstance().checkCallBackUser()) {
                httpHeaders.put("secret", AppContext.getInstance().getLoginCallback().getSecret());
                httpHeaders.put("token", AppContext.getInstance().getLoginCallback().getToken());
            }
            // GET sends the params as query parameters, with no multipart flag.
            OkGo.<T>get(url).tag(context).params(httpParams).headers(httpHeaders).execute(callback);

        } else {
            Response<T> response = new Response<>();
            // Unlike the POST helpers, this error carries the same missing-permission text that
            // the dialog shows.
            response.setException(new Throwable("当前应用缺少必要权限。"));
            callback.onError(response);
            if (isShow == true) return;
            showMissingPermissionDialog(context);
        }

    }

    /**
     * 缺失权限提示
     */
    private static void showMissingPermissionDialog(final Context mContext) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        builder.setTitle("提示");

        builder.setMessage("当前应用缺少必要权限。\n请点击\"设置\"---\"权限\"-打开所需权限。");

        // 拒绝, 退出应用
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {

                    // Cancel finishes the hosting Activity, then clears isShow so a later failure
                    // can show the dialog again.
                    public void onClick(DialogInterface dialog, int which) {

                        ((Activity) mContext).finish();
                        isShow = false;
                    }
                });
        builder.setPositiveButton("设置",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        // Opens this app's details page. Clearing isShow afterwards lets the
                        // dialog reappear if the permission is still missing on the next request.
                        startAppSettings(mContext);
                        isShow = false;
                    }
                });
        // Non-cancelable, so the back key and outside taps cannot dismiss it; isShow resets only
        // through one of its two buttons.
        builder.setCancelable(false);
        builder.show();
        // isShow is raised only after show() returns.
        isShow = true;
    }

    /**
     * 启动应用的设置
     */
    private static void startAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI targets this app's own details screen, where the user can grant the
        // permission.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        // The intent sets no NEW_TASK flag, so the context must be an Activity, which the dialog's
        // host already is.
        context.startActivity(intent);
    }

}
