/*
 * Lets the user change their nickname. initView fills the edit field from the stored user info,
 * the clear icon empties it, and submit sends the new name only when the field is not empty. On
 * success the cached user model takes the new name and is saved through AppContext. A CommonEnity
 * tagged "userName" is then posted on EventBus for its subscribers, and the screen closes.
 */
package com.garderio.zzx.driversdc.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.app.AppContext;
import com.garderio.zzx.driversdc.app.UserModel;
import com.garderio.zzx.driversdc.http.HttpUtils;
import com.garderio.zzx.driversdc.http.JsonCallback;
import com.garderio.zzx.driversdc.http.Urls;
import com.garderio.zzx.driversdc.model.CommonEnity;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 描述:修改用户昵称
 */
public class ModifyUserNameActivity extends BaseActivity {


    @Bind(R.id.edUserNameMN)
    EditText edUserNameMN;

    /**
     * Loaded in initView and changed and saved again after a successful update. initView calls
     * getNick_name on it without a check, so getUserInfo must return a user here.
     */
    private UserModel userModel;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_modify_user_name);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initView() {
        setTitle("修改昵称");
        userModel = getUserInfo();
        // A null nickname is shown as an empty field rather than the text "null".
        edUserNameMN.setText(userModel.getNick_name() == null ? "" : userModel.getNick_name());
    }

    @Override
    protected void initLogic() {

    }

    @OnClick({R.id.ivCancleMN, R.id.tvModifySubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivCancleMN:
                edUserNameMN.setText("");
                break;
            case R.id.tvModifySubmit:
                // checkEmpty is true for an empty field, so an empty name never reaches the server
                // and only a toast is shown.
                if (!checkEmpty(edUserNameMN)) {
                    requestUpdateName();
                } else {
                    showToast("请输入您要修改的昵称!");
                }
                break;
        }
    }

    /**
     * 请求更新名称
     */
    private void requestUpdateName() {
        Map<String, Object> params = new HashMap<>();
        params.put("headPortrait", null);
        params.put("nickName", edUserNameMN.getText().toString());
        // Only onSuccess is overridden here, so when the request fails the stored model is left as
        // it was and the screen stays open.
        HttpUtils.requestGet(mContext, Urls.request_UpdateUser, params, new JsonCallback<String>(mContext, "更改中...") {

            @Override
            public void onSuccess(Response<String> response) {
                showToast("修改成功!");
                // The model is updated before saveUserInfo so that the saved copy carries the new
                // nickname. The event is posted after the save.
                userModel.setNick_name(edUserNameMN.getText().toString());
                AppContext.getInstance().saveUserInfo(userModel);
                //发送更新昵称事件
                EventBus.getDefault().post(new CommonEnity<>("userName"));
                finish();
            }
        });
    }

}
