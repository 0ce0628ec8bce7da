/*
 * Screen that collects a phone number, a verification code, a password with its confirmation and
 * an optional invite code, in one of three modes chosen by the int "flag" extra. With flag 1 or 3,
 * a valid submit packs the inputs into a Bundle and opens RegisterNextActivity for a result, and
 * the returned extras replace that Bundle. Any other flag posts a password reset from this screen.
 * Requesting a code calls a GET endpoint and then locks the code button behind a 60-second
 * countdown.
 */
package com.garderio.zzx.driversdc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.http.HttpUtils;
import com.garderio.zzx.driversdc.http.JsonCallback;
import com.garderio.zzx.driversdc.http.Urls;
import com.garderio.zzx.driversdc.model.CommonEnity;
import com.garderio.zzx.driversdc.myinterface.EventInterface;
import com.garderio.zzx.driversdc.storage.Preference;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import self.androidbase.utils.UIStatusBarHelper;

public class RegisterActivity extends BaseActivity {

    @Bind(R.id.edRegPhone)//手机号码
    EditText edRegPhone;
    @Bind(R.id.edRegCode)//手机验证码
    EditText edRegCode;
    @Bind(R.id.tvRegCode)//获取验证码
    TextView tvRegCode;
    @Bind(R.id.edRegPwd)//密码
    EditText edRegPwd;
    @Bind(R.id.edRegFrmPwd)//确认密码
    EditText edRegFrmPwd;
    @Bind(R.id.edRegInvite)//邀请码
    EditText edRegInvite;
    @Bind(R.id.tvRegSubmit)//提交
    TextView tvRegSubmit;
    @Bind(R.id.checkboxR)//用户协议
    CheckBox checkboxR;
    /**
     * Created empty in getBundleExtras and replaced by RegisterNextActivity's result, so keys
     * returned from there are carried into later submits.
     */
    private Bundle bundle;
    /**
     * Mode from the launching extras: 1 and 3 continue to RegisterNextActivity, and 2 hides the
     * invite field. It also picks the submit label and the code request type.
     */
    private int flag;
    private CountDownTimer timer;
    private static final int REQUEST_REG = 310;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void initView() {
        UIStatusBarHelper.translucent(this);
        // flag is read here, so it only takes effect if getBundleExtras has already stored it; at
        // 0, no branch matches and the label is left unchanged.
        if (flag == 1) {
            tvRegSubmit.setText("注    册");
        } else if (flag == 2) {
            tvRegSubmit.setText("确    定");
            edRegInvite.setVisibility(View.GONE);
        } else if (flag == 3) {
            tvRegSubmit.setText("绑定手机号");
        }

        // Prefills the number last saved under "phone", for example by requestResetPwd, or an
        // empty string when none is stored.
        edRegPhone.setText(Preference.getStringPreferences(mContext, "phone", ""));
    }

    @Override
    protected void initLogic() {
        setEventInterface(new EventInterface() {
            @Override
            public void setEvent(CommonEnity event) {
                // Either of these event types ends this screen; any other type is ignored.
                if (event.getType().equals("wxBindPhone") || event.getType().equals("registerSuccess")) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        flag = extras.getInt("flag");
        bundle = new Bundle();
    }

    @OnClick({R.id.tvRegCode, R.id.tvRegSubmit, R.id.tvRegAgreement, R.id.rlRegisterFinish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlRegisterFinish:
                finish();
                break;
            case R.id.tvRegAgreement:
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", Urls.request_Agreement));
                break;
            case R.id.tvRegCode:
                if (checkCode()) {
                    getCode();
                }
                break;
            case R.id.tvRegSubmit:
                if (checkSubmit()) {
                    if (flag == 1 || flag == 3) {
                        bundle.putInt("flag", flag);
                        // An empty invite code removes the key, so a code from an earlier submit
                        // or from the returned Bundle is not sent again.
                        if (!checkEmpty(edRegInvite)) {
                            bundle.putString("referralCode", edRegInvite.getText().toString());
                        } else {
                            bundle.remove("referralCode");
                        }
                        bundle.putString("phone", edRegPhone.getText().toString());
                        bundle.putString("code", edRegCode.getText().toString());
                        bundle.putString("password", edRegPwd.getText().toString());
                        Intent intent = new Intent(mContext, RegisterNextActivity.class);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, REQUEST_REG);
                    } else {
                        // Every flag other than 1 and 3, including 2, resets the password directly
                        // without a second step.
                        requestResetPwd();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_REG answer to this request replaces the Bundle; any other result leaves it
        // unchanged.
        if (requestCode == REQUEST_REG && resultCode == RegisterNextActivity.RESULT_REG) {
            bundle = data.getExtras();
        }
    }


    private boolean checkCode() {
        if (checkEmpty(edRegPhone)) {
            showToast("请输入手机号!");
            return false;
        }
        return true;
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast; the agreement
     * box must be ticked in every mode, reset included.
     */
    private boolean checkSubmit() {
        if (checkEmpty(edRegPhone)) {
            showToast("请输入手机号!");
            return false;
        } else if (checkEmpty(edRegCode)) {
            showToast("请输入验证码!");
            return false;
        } else if (checkEmpty(edRegPwd)) {
            showToast("请输入密码!");
            return false;
        } else if (checkEmpty(edRegFrmPwd)) {
            showToast("请输入确认密码!");
            return false;
        } else if (edRegPwd.getText().toString().length() < 6 || edRegPwd.getText().toString().length() > 16) {
            showToast("请输入6~16位密码");
            return false;
        } else if (!edRegPwd.getText().toString().equals(edRegFrmPwd.getText().toString())) {
            showToast("两次密码输入不一致");
            return false;
        } else if (!checkboxR.isChecked()) {
            showToast("请勾选用户协议!");
            return false;
        } else {
            return true;
        }
    }


    private void getCode() {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", edRegPhone.getText().toString());
        // The request type is the flag itself, except in mode 3, which sends 7; for example, flag
        // 2 sends type 2.
        if (flag == 3) {
            params.put("type", 7);
        } else {
            params.put("type", flag);
        }
        HttpUtils.requestGet(mContext, Urls.request_getCode, params, new JsonCallback<String>(mContext, "获取中...") {
            @Override
            public void onSuccess(Response<String> response) {
                // The button is locked only inside onSuccess, so it stays clickable until then;
                // countDown's onFinish unlocks it.
                tvRegCode.setClickable(false);
                countDown();
            }
        });
    }


    private void countDown() {
        // 60,000 ms in total with 1,000 ms ticks; the label shows whole seconds left, so 59,400 ms
        // remaining prints "59S".
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvRegCode.setText(millisUntilFinished / 1000 + "S");
            }

            @Override
            public void onFinish() {
                tvRegCode.setClickable(true);
                tvRegCode.setText("获取验证码");
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer stays null until a code request succeeds; cancelling it stops ticks from writing
        // to the button after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
    }


    private void requestResetPwd() {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", edRegPhone.getText().toString());
        params.put("code", edRegCode.getText().toString());
        params.put("password", edRegPwd.getText().toString());
        HttpUtils.requestPosts(mContext, Urls.request_ResetPwd, params, new JsonCallback<String>(mContext, "重置密码中...") {
            @Override
            public void onSuccess(Response<String> response) {
                showToast("密码重置成功！");
                // Saving the phone number lets initView prefill it the next time this screen
                // opens.
                Preference.saveStringPreferences(mContext, "phone", edRegPhone.getText().toString());
                finish();
            }
        });
    }


}
