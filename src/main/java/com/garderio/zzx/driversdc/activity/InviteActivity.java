/*
 * Shows the user's invitation code, how many people they have invited, and an optional share
 * control. initView fills in the code from the stored user info. initLogic sends two independent
 * requests: one for the invite count, and one for ad data whose invitation picture, if present,
 * makes the share control visible. Copying puts the code text on the clipboard, and tapping the
 * share control opens a web view on the picture's URL.
 */
package com.garderio.zzx.driversdc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.http.HttpUtils;
import com.garderio.zzx.driversdc.http.JsonCallback;
import com.garderio.zzx.driversdc.http.Urls;
import com.garderio.zzx.driversdc.model.MainModel;
import com.lzy.okgo.model.Response;

public class InviteActivity extends BaseActivity {

    @Bind(R.id.tvInviteCode)
    TextView tvInviteCode;
    @Bind(R.id.tvInviteNum)
    TextView tvInviteNum;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.rlRight)
    RelativeLayout rlRight;
    /**
     * Set only when the ad response has a body; the share control is shown only when that body
     * also has an invitation picture.
     */
    private MainModel mainModel;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invite);
    }

    @Override
    protected void initView() {
        setTitle("邀请好友");
        // Concatenating with an empty string turns the code into text, whatever its type.
        tvInviteCode.setText("" + getUserInfo().getInvitationCode());
    }

    @Override
    protected void initLogic() {
        getBannerList();
        getMyReferee();
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
    }

    @OnClick({R.id.rlRight, R.id.tvCopyCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCopyCode:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(tvInviteCode.getText().toString());
                showToast("复制成功，可以发给朋友们了。");
                break;
            case R.id.rlRight:
                // The page address is the base URL followed by the picture's relative URL; flag 2
                // is passed to the web view as is.
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", Urls.mainUrl + mainModel.getInvitationPic().getUrl()).putExtra("flag", 2));
                break;
        }
    }

    private void getMyReferee() {
        HttpUtils.requestGet(mContext, Urls.request_getMyReferee, null, new JsonCallback<String>(mContext, "加载中...") {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is shown exactly as returned, between the fixed prefix and suffix.
                tvInviteNum.setText("已邀请  " + response.body() + " 人");
            }
        });
    }

    private void getBannerList() {
        HttpUtils.requestGet(mContext, Urls.request_getAd, null, new JsonCallback<MainModel>(mContext, "") {
            @Override
            public void onSuccess(Response<MainModel> response) {
                if (response.body() != null) {
                    mainModel = response.body();
                    if (mainModel != null && mainModel.getInvitationPic() != null) {
                        imgRight.setBackgroundResource(R.mipmap.img_share);
                        rlRight.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
}
