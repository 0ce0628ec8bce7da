/*
 * Lets the user change their password: a tap on submit runs checkSubmit, and only when every rule
 * passes does uploadPwd POST the current and new password and close the screen on success.
 * Validation stops at the first failing rule and shows a toast naming it.
 */
package com.garderio.zzx.driversdc.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.http.HttpUtils;
import com.garderio.zzx.driversdc.http.JsonCallback;
import com.garderio.zzx.driversdc.http.Urls;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * 上传新密码
 */

public class UploadPwdActivity extends BaseActivity {

    /**
     * Package-private so the view binder in this package can assign them.
     */
    @Bind(R.id.edPwdNow)
    EditText edPwdNow;
    @Bind(R.id.edPwdNew)
    EditText edPwdNew;
    @Bind(R.id.edPwdConfirmPwd)
    EditText edPwdConfirmPwd;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_upload_pwd);
    }

    @Override
    protected void initView() {
        setTitle("修改密码");
    }

    @OnClick(R.id.tvPwdSubmit)
    public void onClick() {

        if (checkSubmit()) {
            uploadPwd();
        }
    }

    /**
     * 提交验证
     */

    private boolean checkSubmit() {
        // Length is counted in characters with inclusive bounds, so 5 characters are rejected and
        // both 6 and 16 are accepted.
        if (checkEmpty(edPwdNow) || edPwdNow.getText().toString().length() < 6 || edPwdNow.getText().toString().length() > 16) {
            showToast("请输入6~16位原密码!");
            return false;
        }
        if (checkEmpty(edPwdNew) || edPwdNew.getText().toString().length() < 6 || edPwdNew.getText().toString().length() > 16) {
            showToast("请输入6~16位新密码!");
            return false;
        }
        if (checkEmpty(edPwdConfirmPwd) || edPwdConfirmPwd.getText().toString().length() < 6 || edPwdConfirmPwd.getText().toString().length() > 16) {
            showToast("请输入6~16位确认密码!");
            return false;
        }
        // The old and new passwords are compared only after all three lengths are valid.
        if (edPwdNow.getText().toString().equals(edPwdNew.getText().toString())) {
            showToast("原密码与新密码不能一致,请重新输入!");
            return false;
        }
        // Passing this check makes the confirmation identical to the new password.
        if (!edPwdConfirmPwd.getText().toString().equals(edPwdNew.getText().toString())) {
            showToast("新密码与确认密码不一致,请重新输入!");
            return false;
        }
        return true;
    }

    /**
     * 修改密码
     */

    private void uploadPwd() {
        Map<String, Object> params = new HashMap<>();
        params.put("password", edPwdNow.getText().toString());
        params.put("newPassword", edPwdNew.getText().toString());
        // rePassword takes the new password's text, which checkSubmit has already proved equal to
        // the confirmation field.
        params.put("rePassword", edPwdNew.getText().toString());
        HttpUtils.requestPosts(mContext, Urls.request_UpdatePwd, params, new JsonCallback<String>(mContext, "修改密码中...") {
            @Override
            public void onSuccess(Response<String> response) {
                // The screen closes only after a successful response; otherwise the entered text
                // stays for another try.
                showToast("修改成功!");
                finish();
            }
        });
    }


    @Override
    protected void initLogic() {

    }
}
