/*
 * Application subclass that starts OkGo, Universal Image Loader and Tiny at launch and keeps a
 * static reference for global access. The login session and the user profile are stored as
 * fastjson strings in one private SharedPreferences file under separate keys. Whether each entry
 * is present is what the login and user checks test. It also holds small helpers for network
 * state, opening the dialer, and checking names and ID numbers.
 */
package com.garderio.zzx.driversdc.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.garderio.zzx.driversdc.BuildConfig;
import com.lzy.okgo.OkGo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zxy.tiny.Tiny;

/**
 * 应用入口：初始化第三方库，保存登录会话和用户信息
 */
public class AppContext extends Application {

    /**
     * Set in onCreate, so getInstance returns null until the application has been created.
     */
    private static AppContext instance;

    //客服电话（与服务器的 servicePhone 一致）
    public static final String KEFU = "400-000-1234";

    private static final String PREF_NAME = "app_user";
    private static final String KEY_CALLBACK = "loginCallback";
    private static final String KEY_USER = "userInfo";

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Libraries are set up here, before any activity starts, so later OkGo and ImageLoader
        // calls find them ready.
        OkGo.getInstance().init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        Tiny.getInstance().init(this);
    }

    private SharedPreferences getPref() {
        return getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存登录会话
     */
    public void saveCallBack(LoginCallback callback) {
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // a following getLoginCallback already sees the new session.
        getPref().edit().putString(KEY_CALLBACK, JSON.toJSONString(callback)).apply();
    }

    public LoginCallback getLoginCallback() {
        String json = getPref().getString(KEY_CALLBACK, null);
        // Returns null when nothing was saved or after cleanLoginCallback has removed the entry.
        return json == null ? null : JSON.parseObject(json, LoginCallback.class);
    }

    /**
     * 是否已登录
     */
    public boolean checkCallBackUser() {
        // Only tests that a session was stored, not that its token is still accepted by the
        // server.
        return getLoginCallback() != null;
    }

    /**
     * 退出登录，清除会话
     */
    public void cleanLoginCallback() {
        // Only the session key is removed; the user info under KEY_USER stays stored.
        getPref().edit().remove(KEY_CALLBACK).apply();
    }

    /**
     * 保存用户信息
     */
    public void saveUserInfo(UserModel userModel) {
        getPref().edit().putString(KEY_USER, JSON.toJSONString(userModel)).apply();
    }

    public UserModel getUserInfo() {
        String json = getPref().getString(KEY_USER, null);
        return json == null ? null : JSON.parseObject(json, UserModel.class);
    }

    public boolean checkUser() {
        return getUserInfo() != null;
    }

    /**
     * 网络是否可用
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    /**
     * 拨打电话（打开拨号界面）
     */
    public void callUser(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Starting an activity from a non-activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 校验中文姓名
     */
    public boolean isName(String name) {
        // Accepts 2 to 15 characters, each from the CJK range U+4E00 to U+9FA5 or the middle dot.
        // A null name throws NullPointerException.
        return name.matches("^[\\u4e00-\\u9fa5·]{2,15}$");
    }

    /**
     * 校验身份证号（15位或18位）
     */
    public boolean personIdValidation(String id) {
        // Accepts 15 digits, or 17 digits followed by a digit or X/x. Only the shape is checked,
        // not the checksum or the birth date.
        return id.matches("^(\\d{15}|\\d{17}[0-9Xx])$");
    }
}
