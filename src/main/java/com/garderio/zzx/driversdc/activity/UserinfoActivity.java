/*
 * Shows and edits the user's profile. initView fills the nickname, avatar and account-binding
 * labels from the cached UserModel, and onClick routes row taps to avatar picking, renaming,
 * password, WeChat binding or logout. An avatar change flows from the photo dialog through
 * TakePhoto's crop and takeSuccess, then optional compression and upload. It ends in
 * requestUpdateHead, which stores the new path in the cache and posts a "userHead" event. Events
 * handled in initLogic refresh the nickname or binding labels, and a "wxBind" event triggers
 * request_WxBind. The fields path, imgFile and isTake carry state from the dialog choice to the
 * upload callback.
 */
package com.garderio.zzx.driversdc.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.app.AppContext;
import com.garderio.zzx.driversdc.app.UserModel;
import com.garderio.zzx.driversdc.dialog.PromptDialog;
import com.garderio.zzx.driversdc.http.HttpUtils;
import com.garderio.zzx.driversdc.http.JsonCallback;
import com.garderio.zzx.driversdc.http.Urls;
import com.garderio.zzx.driversdc.model.CommonEnity;
import com.garderio.zzx.driversdc.model.FileModel;
import com.garderio.zzx.driversdc.myinterface.EventInterface;
import com.garderio.zzx.driversdc.view.CircleView;
import com.garderio.zzx.driversdc.wxapi.WeChatPayService;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.lzy.okgo.model.Response;
import com.tencent.android.tpush.XGPushManager;

import iosdialog.dialog.listener.OnOperItemClickL;
import iosdialog.dialog.widget.ActionSheetDialog;
import iosdialog.dialogsamples.utils.ViewFindUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import self.androidbase.utils.ImageUtils;

public class UserinfoActivity extends BaseActivity {
    @Bind(R.id.civUserHead)
    CircleView civUserHead;
    @Bind(R.id.tvUserNickName)
    TextView tvUserNickName;
    @Bind(R.id.tvUserInvite)
    TextView tvUserInvite;
    @Bind(R.id.tvUserWxStatus)
    TextView tvUserWxStatus;
    @Bind(R.id.tvUserType)
    TextView tvUserType;
    /**
     * imgFile is the file actually uploaded: the cropped result from takeSuccess, or the
     * compressed copy when uploadFile shrinks it.
     */
    private File imgFile;
    /**
     * Crop output target, rebuilt each time the photo dialog opens; isTake records whether the
     * camera or the gallery filled it.
     */
    private String path;
    private UserModel userModel;
    private boolean isTake;
    private PromptDialog promptDialog;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_userinfo);
        decorView = getWindow().getDecorView();
        // elv is looked up on the decor view only so that it can be handed to the
        // ActionSheetDialog constructor in showPhotoDialog.
        elv = ViewFindUtils.find(decorView, R.id.elv);
    }

    private View decorView;
    private ExpandableListView elv;

    @Override
    public void initView() {
        setTitle("个人设置");
        userModel = getUserInfo();
        // The nickname falls back to an empty string when the cached model or its nick name is
        // null.
        tvUserNickName.setText(userModel != null && userModel.getNick_name() != null ? userModel.getNick_name() : "");
        displayImage(Urls.mainUrl + userModel.getHead_portrait(), civUserHead, R.mipmap.img_head);
        // Example of the branches: with a phone and no open id, the labels read "微信" / "未绑定"; with
        // a phone and an open id, "微信" / "已绑定"; with no phone, "手机号" / "未绑定" whatever the open id
        // is.
        if (userModel.getPhone() != null) {
            tvUserType.setText("微信");
            if (checkEmpty(userModel.getWx_open_id())) {
                tvUserWxStatus.setText("未绑定");
            } else {
                tvUserWxStatus.setText("已绑定");
            }
        } else {
            tvUserType.setText("手机号");
            tvUserWxStatus.setText("未绑定");
        }
    }

    @OnClick({ R.id.llUserHead, R.id.llUserNickName, R.id.llUserPwd, R.id.llUserWx, R.id.tvLogout })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llUserHead:
                showPhotoDialog();
                break;
            case R.id.llUserNickName:
                startActivity(ModifyUserNameActivity.class);
                break;
            case R.id.llUserPwd:
                startActivity(UploadPwdActivity.class);
                break;
            case R.id.llUserWx:
                // With no WeChat open id the tap starts the WeChat third-party login with state
                // "sudacheDriver_bind". With an open id but no phone it opens RegisterActivity
                // with flag 3. When both are present the tap does nothing.
                if (checkEmpty(userModel.getWx_open_id())) {
                    new WeChatPayService(mContext).sendThridLogin("sudacheDriver_bind");
                } else if (checkEmpty(userModel.getPhone())) {
                    startActivity(new Intent(mContext, RegisterActivity.class).putExtra("flag", 3));
                }
                break;
            case R.id.tvLogout:
                showExitDialog();
                break;
        }
    }

    @Override
    protected void initLogic() {
        setEventInterface(new EventInterface() {
            @Override
            public void setEvent(CommonEnity event) {
                // Types are matched with equals on event.getType(), so the type must be non-null;
                // unrecognised types are ignored.
                if (event.getType().equals("userName")) {
                    userModel = getUserInfo();
                    tvUserNickName.setText(userModel != null && userModel.getNick_name() != null ? userModel.getNick_name() : "");
                } else if (event.getType().equals("wxBind")) {
                    // The payload is cast to String, so a "wxBind" event must carry the WeChat
                    // code as a String in its data.
                    String wxCode = (String) event.getData();
                    request_WxBind(wxCode);
                } else if (event.getType().equals("wxBindPhone")) {
                    // "wxBindPhone" only reloads the cached model and sets the labels; it sends no
                    // request.
                    userModel = getUserInfo();
                    tvUserType.setText("微信");
                    tvUserWxStatus.setText("已绑定");
                }
            }
        });
    }

    private void request_WxBind(String wxCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", wxCode);
        HttpUtils.requestGet(mContext, Urls.request_WxBind, params, new JsonCallback<UserModel>(mContext, "绑定中...") {
            @Override
            public void onSuccess(Response<UserModel> response) {
                // The cache and the local userModel are replaced only when the response has a
                // body; otherwise the labels stay as they were.
                if (response != null && response.body() != null) {
                    tvUserWxStatus.setText("已绑定");
                    showToast("绑定成功!");
                    AppContext.getInstance().saveUserInfo(response.body());
                    userModel = response.body();
                }
            }
        });
    }

    private void showExitDialog() {
        // The dialog and its confirm listener are built once and reused on later taps.
        if (promptDialog == null) {
            promptDialog = new PromptDialog(this);
            promptDialog.tvContent.setText("确定要退出么");
            promptDialog.tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    promptDialog.dismiss();
                    requestLogout();
                }
            });
        }
        promptDialog.show();
    }

    private void requestLogout() {
        HttpUtils.requestGet(mContext, Urls.request_LogOut, null,
                new JsonCallback<String>(mContext, "退出中...") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        XGPushManager.delAccount(getApplicationContext(), AppContext.getInstance().getUserInfo().getLogin_id() + "");
                    }

                    @Override
                    public void onFinish() {
                        // The session teardown sits in onFinish rather than onSuccess, and it
                        // always ends by opening LoginActivity and finishing this screen.
                        super.onFinish();
                        EventBus.getDefault().post(new CommonEnity<>("exit", null));
                        // This reads the login id from the cached user info, so it is kept ahead
                        // of cleanLoginCallback.
                        XGPushManager.delAccount(getApplicationContext(), AppContext.getInstance().getUserInfo().getLogin_id() + "");
                        AppContext.getInstance().cleanLoginCallback();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                });
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        showToast(msg);
    }

    private ActionSheetDialog photoDialog;
    /**
     * Item order matters: position 0 in onOperItemClick means the gallery and any other position
     * means the camera.
     */
    final String[] stringItems = { "相册", "相机" };

    private void showPhotoDialog() {
        if (photoDialog == null) {
            photoDialog = new ActionSheetDialog(mContext, stringItems, elv);
        }
        photoDialog.isTitleShow(false);
        // Each opening gets a new timestamped name such as <external storage>/<millis>.jpg, so a
        // new crop does not overwrite an earlier one.
        path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        photoDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // isTake is set after the picker is launched, and it is read only later, inside
                // the upload callback in uploadFile.
                if (position == 0) {
                    photoDialog.dismiss();
                    selectPhoto();
                    isTake = false;
                } else {
                    photoDialog.dismiss();
                    takePhoto();
                    isTake = true;
                }
            }
        });
        photoDialog.show();
    }

    private void selectPhoto() {
        Uri tempUri = Uri.fromFile(new File(path));
        // Without the permission the picker is not started. The permission is requested with code
        // 100, and the user must tap the item again after granting it.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            showToast("请打开相机权限");
            ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 100);
        } else {
            getTakePhoto().onPickFromGalleryWithCrop(tempUri, getCropOptions());
        }
    }

    private void takePhoto() {
        Uri tempUri = Uri.fromFile(new File(path));
        // This mirrors the gallery path but checks CAMERA, again using request code 100 and not
        // launching the capture when the permission is missing.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            showToast("请打开相机权限");
            ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.CAMERA }, 100);
        } else {
            getTakePhoto().onPickFromCaptureWithCrop(tempUri, getCropOptions());
        }
    }

    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        // Equal aspect values give a square, 1:1 crop.
        builder.setAspectX(600).setAspectY(600);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // This default is what gets uploaded unless uploadFile replaces imgFile with a compressed
        // copy.
        imgFile = new File(result.getImage().getOriginalPath());
        uploadFile(result.getImage().getOriginalPath());
    }

    // 压缩、上传图片
    private void uploadFile(String path) {
        // outPath is a fresh timestamped file for the compressed copy. The parameter path shadows
        // the field of the same name throughout this method and its callback.
        String outPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        long imgSize = 0;
        try {
            // If measuring the size throws, imgSize stays 0 and the original file is uploaded
            // uncompressed.
            imgSize = getFileSize(new File(path));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The threshold is 1024 * 300 = 307,200 in getFileSize's units. For example, a size of
        // 500,000 compresses into outPath, while 200,000 uploads the original.
        if (imgSize != 0 && imgSize > 1024 * 300) {
            ImageUtils.doCompressImage(path, outPath);
            imgFile = new File(outPath);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("file", imgFile);
        HttpUtils.requestPosts(mContext, Urls.request_uploadFile, params, "photo", new JsonCallback<FileModel>(mContext, "上传图片中...") {
            @Override
            public void onSuccess(Response<FileModel> response) {
                // Camera captures and compressed copies are deleted, never gallery picks.
                if (imgFile.exists() && !imgFile.getPath().equals(path)) {
                    imgFile.delete();
                }
                // For camera shots, the file at the parameter path is also deleted after a
                // successful upload.
                if (isTake) {
                    new File(path).delete();
                }
                FileModel model = response.body();
                // Only a returned path updates the avatar, shown from Urls.mainUrl plus that
                // relative path, and starts requestUpdateHead.
                if (model != null && model.getPath() != null) {
                    displayImage(Urls.mainUrl + model.getPath(), civUserHead, R.mipmap.img_head);
                    requestUpdateHead(model.getPath());
                }
            }
        });
    }

    private void requestUpdateHead(String path) {
        Map<String, Object> params = new HashMap<>();
        params.put("headPortrait", path);
        // The update carries the new headPortrait with nickName set to null.
        params.put("nickName", null);

        HttpUtils.requestGet(mContext, Urls.request_UpdateUser, params, new JsonCallback<String>(mContext, "更改中...") {
            @Override
            public void onSuccess(Response<String> response) {
                showToast("修改成功!");
                // This path is the server-relative path from the upload response; the model is
                // saved to AppContext and then announced as a "userHead" event on the default
                // EventBus.
                userModel.setHead_portrait(path);
                AppContext.getInstance().saveUserInfo(userModel);
                EventBus.getDefault().post(new CommonEnity<>("userHead"));
            }
        });
    }
}
