/*
 * Signs a driver in, either with phone and password or with a code delivered by a "wxLogin" event.
 * The screen is skipped when both the saved login and the user info already exist. Password login
 * validates the input, posts the credentials, registers push aliases and saves the login result.
 * It then either loads user info and opens the main screen, or continues registration when the
 * existence flag is not "1". The event path sends the code and stores the login data and driver
 * info returned together. Remember-me values are read from preferences in initView and written
 * only after user info loads.
 */
package com.garderio.zzx.driversdc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.app.AppContext;
import com.garderio.zzx.driversdc.app.LoginCallback;
import com.garderio.zzx.driversdc.app.UserModel;
import com.garderio.zzx.driversdc.http.HttpUtils;
import com.garderio.zzx.driversdc.http.JsonCallback;
import com.garderio.zzx.driversdc.http.Urls;
import com.garderio.zzx.driversdc.model.CommonEnity;
import com.garderio.zzx.driversdc.model.WxLoginModel;
import com.garderio.zzx.driversdc.myinterface.EventInterface;
import com.garderio.zzx.driversdc.storage.Preference;
import com.garderio.zzx.driversdc.utils.PermissionsMUtil;
import com.garderio.zzx.driversdc.wxapi.WeChatPayService;
import com.lzy.okgo.model.Response;
import com.tencent.android.tpush.XGPushManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import self.androidbase.utils.UIStatusBarHelper;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.edLogPhone)
    EditText edLogPhone;
    @Bind(R.id.edLogPwd)
    EditText edLogPwd;
    @Bind(R.id.checkboxL)
    CheckBox checkbox;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        // Both checks must pass, or the login form is shown. Calling finish after startActivity
        // closes this screen, so back does not return to it.
        if (AppContext.getInstance().checkCallBackUser() && AppContext.getInstance().checkUser()) {
            startActivity(MainActivity.class);
            finish();
        }
        // Permissions are requested only when not already granted; the result comes back under
        // request code 123.
        if (!PermissionsMUtil.isWhetherTherePermission(this)) {
            PermissionsMUtil.applyPermission(this, 123);
        }
    }

    @Override
    protected void initView() {
        UIStatusBarHelper.translucent(this);
        // The phone is always restored; the password only when "remember" was saved as true,
        // otherwise the field stays blank.
        edLogPhone.setText(Preference.getStringPreferences(mContext, "phone", ""));
        checkbox.setChecked(Preference.getBoolPreferences(mContext, "remember", false));
        if (checkbox.isChecked()) {
            edLogPwd.setText(Preference.getStringPreferences(mContext, "pwd", ""));
        }
    }

    @Override
    protected void initLogic() {
        setEventInterface(new EventInterface() {
            @Override
            public void setEvent(CommonEnity event) {
                // "logInSuccess" from another screen closes this one; "wxLogin" carries its code
                // as data, cast to String.
                if (event.getType().equals("logInSuccess")){
                    finish();
                }else if (event.getType().equals("wxLogin")){
                    String code = (String) event.getData();
                    requestWxLogin(code);
                }
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
    }

    @OnClick({R.id.rlLogFinish, R.id.tvLogForPwd, R.id.tvLogLogin, R.id.tvLogRegister, R.id.ivWxLogin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlLogFinish:
                finish();
                break;
            case R.id.tvLogForPwd:
                // One registration screen serves both flows, told apart by flag: 2 here, 1 for
                // register.
                startActivity(new Intent(mContext, RegisterActivity.class).putExtra("flag", 2));
                break;
            case R.id.tvLogLogin:
                if (checkLogin()) {
                    requestLogin();
                }
                break;
            case R.id.tvLogRegister:
                startActivity(new Intent(mContext, RegisterActivity.class).putExtra("flag", 1));
                    break;
            case R.id.ivWxLogin:
                new WeChatPayService(mContext).sendThridLogin("sudacheDriver_login");
                break;
        }
    }

    private void requestWxLogin(String code){
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        HttpUtils.requestGet(mContext, Urls.request_WxLogin, params, new JsonCallback<WxLoginModel>(mContext, "登录中...") {
            @Override
            public void onSuccess(Response<WxLoginModel> response) {
                // All four must be non-null; otherwise nothing is saved and the screen stays open.
                if (response != null && response.body() !=null && response.body().getDto() !=null && response.body().getDriverInfo() !=null){
                    JPushInterface.setAlias(mContext, response.body().getDto().getLoginId(), new TagAliasCallback() {
                        @Override
                        public void gotResult(int responseCode, String alias, Set<String> tags) {

                        }
                    });
                    AppContext.getInstance().saveCallBack(response.body().getDto());
                    JPushInterface.resumePush(mContext);
                    // The saved phone is overwritten only when the returned driver info has one.
                    if (response.body().getDriverInfo().getPhone() != null) {
                        Preference.saveStringPreferences(mContext, "phone", response.body().getDriverInfo().getPhone());
                    }
                    AppContext.getInstance().saveUserInfo(response.body().getDriverInfo());
                    showToast("登录成功!");
                    startActivity(MainActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * Stops at the first failure with a single toast, checking empty phone, then empty password,
     * then length outside 6 to 16. A 5-character password fails; 16 characters pass.
     */
    private boolean checkLogin() {
        if (checkEmpty(edLogPhone)) {
            showToast("请输入手机号!");
            return false;
        }
        if (checkEmpty(edLogPwd)) {
            showToast("请输入密码!");
            return false;
        }
        if (edLogPwd.getText().toString().length() < 6 || edLogPwd.getText().toString().length() > 16){
            showToast("请输入6~16位密码");
            return false;
        }
        return true;
    }

    private void requestLogin() {
        Map<String, Object> params = new HashMap<>();
        params.put("username", edLogPhone.getText().toString());
        params.put("password", edLogPwd.getText().toString());
        HttpUtils.requestPosts(mContext, Urls.request_Login, params, new JsonCallback<LoginCallback>(mContext, "登录中...") {
            @Override
            public void onSuccess(Response<LoginCallback> response) {
                JPushInterface.setAlias(getApplicationContext(), response.body().getLoginId(), new TagAliasCallback() {
                    @Override
                    public void gotResult(int responseCode, String alias, Set<String> tags) {

                    }
                });
                // The same login id is also bound to a second push service; the alias callback
                // above ignores its result.
                XGPushManager.bindAccount(getApplicationContext(),response.body().getLoginId());
                AppContext.getInstance().saveCallBack(response.body());
                // Only "1" leads to loading user info. Any other value opens RegisterNextActivity
                // with flag 2 and the typed phone. getIsExist must not be null here.
                if (response.body().getIsExist().equals("1")) {
                    JPushInterface.resumePush(getApplicationContext());
                    requestUserInfo();
                } else {
                    startActivity(new Intent(mContext, RegisterNextActivity.class).putExtra("flag", 2).putExtra("phone", edLogPhone.getText().toString()));
                }
            }

            @Override
            public void onError(Response<LoginCallback> response) {
                // Only hands off to the base callback's error handling.
                super.onError(response);
            }
        });
    }

    private void requestUserInfo() {
        HttpUtils.requestGet(mContext, Urls.request_Userinfo, null, new JsonCallback<UserModel>(mContext, "获取信息中...") {
            @Override
            public void onSuccess(Response<UserModel> response) {
                // Preferences are written only here, after user info loads, so a failed login
                // leaves the remembered values unchanged. The password is saved only when remember
                // is ticked, otherwise as an empty string.
                Preference.saveStringPreferences(mContext, "phone", edLogPhone.getText().toString());
                Preference.saveStringPreferences(mContext, "pwd", checkbox.isChecked() ? edLogPwd.getText().toString() : "");
                if (checkbox.isChecked()) {
                    Preference.saveBoolPreferences(mContext, "remember", true);
                } else {
                    Preference.saveBoolPreferences(mContext, "remember", false);
                }
                AppContext.getInstance().saveUserInfo(response.body());
                showToast("登录成功!");
                startActivity(MainActivity.class);
                finish();
            }
        });
    }
}
