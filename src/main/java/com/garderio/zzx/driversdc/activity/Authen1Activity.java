/*
 * First identity step of the driver certification: real name, licence number and a licence image.
 * Tapping the image opens a prompt dialog, then an action sheet to pick from the gallery or take a
 * photo through the base activity's photo helper, after checking the needed permission. Tapping
 * next runs checkNext; when it passes, the values go into an AuthenModel and the activity moves
 * on. It opens the next step when no model came in the extras, and otherwise posts "finAll" on
 * EventBus and opens the summary screen.
 */
package com.garderio.zzx.driversdc.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.app.AppContext;
import com.garderio.zzx.driversdc.dialog.PhotoPromptDialog;
import com.garderio.zzx.driversdc.model.AuthenModel;
import com.garderio.zzx.driversdc.model.CommonEnity;
import com.garderio.zzx.driversdc.utils.StringUtils;
import com.jph.takephoto.model.TResult;

import iosdialog.dialog.listener.OnOperItemClickL;
import iosdialog.dialog.widget.ActionSheetDialog;
import iosdialog.dialogsamples.utils.ViewFindUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 个人信息
 */

public class Authen1Activity extends BaseActivity {

    @Bind(R.id.edNameA1)
    EditText edNameA1;
    @Bind(R.id.edCardNumA1)
    EditText edCardNumA1;
    @Bind(R.id.ivPlatA1)
    ImageView ivPlatA1;
    /**
     * Non-null only when a model was passed in the extras, and that decides whether the next
     * button opens the second step or the summary screen.
     */
    private AuthenModel authenModel;

    private View decorView;
    private ExpandableListView elv;
    private PhotoPromptDialog promptDialog;
    private ActionSheetDialog dialog;
    private String path;
    /**
     * Must be non-empty for checkNext to pass, and it is copied into the model as the first image
     * path.
     */
    private String networkPath;

    /** 相机选框 */
    final String[] stringItems = {"相册", "相机"};

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_authen1);
    }

    @Override
    protected void initView() {
        decorView = getWindow().getDecorView();
        elv = ViewFindUtils.find(decorView,R.id.elv);
        setTitle("认证信息");

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A cast on a missing key leaves the field null, which sends the user down the new-model
        // path.
        authenModel = (AuthenModel) extras.get("authenModel");
    }

    @Override
    protected void initLogic() {

    }

    @OnClick({R.id.ivPlatA1, R.id.tvNextA1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvNextA1://点击下一步
                // Any failed check stops here, so no model is built and the screen stays open.
                if (!checkNext()) {
                    break;
                }
                // With no incoming model a new one is built and the flow goes on to the second
                // step; with an existing model its values are overwritten and the user goes
                // straight to the summary screen.
                if(authenModel==null){
                    authenModel = new AuthenModel();
                    authenModel.setRealName(edNameA1.getText().toString());
                    authenModel.setJiaShiNumber(edCardNumA1.getText().toString());
                    authenModel.setNetPath1(networkPath);
                    startActivity(new Intent(mContext, Authen2Activity.class)
                            .putExtra("authenModel",authenModel));
                }else {
                    authenModel.setRealName(edNameA1.getText().toString());
                    authenModel.setJiaShiNumber(edCardNumA1.getText().toString());
                    authenModel.setNetPath1(networkPath);
                    // Broadcasts "finAll" before the summary screen opens so any subscriber can
                    // act on it.
                    EventBus.getDefault().post(new CommonEnity("finAll"));
                    startActivity(new Intent(mContext, AuthenAllActivity.class)
                            .putExtra("authenModel",authenModel));
                }
                // Closing this step keeps it out of the back stack on both paths.
                finish();
                break;
            case R.id.ivPlatA1://点击上传
                showPhotoPrompt();
                break;
        }
    }

    //验证必填提示
    private boolean checkNext() {
        // A failed field is cleared and the toast asks for it again; the name is checked first, so
        // with both fields wrong only the name is reported and cleared.
        if (edNameA1.getText().toString() == null || StringUtils.isEmpty(edNameA1.getText().toString())||!AppContext.getInstance().isName(edNameA1.getText().toString())) {
            showToast("真实姓名不符规范，请重新填写！");
            edNameA1.setText("");
            return false;
        }

        if (edCardNumA1.getText().toString() == null || StringUtils.isEmpty(edCardNumA1.getText().toString())||
                !AppContext.getInstance().personIdValidation(edCardNumA1.getText().toString())) {
            showToast("驾驶证号码不符规范，请重新填写！");
            edCardNumA1.setText("");
            return false;
        }

        // The image check comes last, so text errors are reported before a missing licence image.
        if (networkPath == null || StringUtils.isEmpty(networkPath)) {
            showToast("请选择上传驾驶证图片！");
            return false;
        }

        return true;
    }

    //显示提醒框
    private void showPhotoPrompt() {
        // The prompt dialog is created once and reused; the upload listener is set again on every
        // call, replacing the previous one.
        if (promptDialog == null) {
            promptDialog = new PhotoPromptDialog(mContext);
        }

        //点击上传图片的事件
        promptDialog.setUploadPhoto(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                promptDialog.dismiss();
                //选择图片途径
                showPhotoDialog();
            }
        });

        promptDialog.show();
    }

    //获取拍照或相册功能
    private void showPhotoDialog() {
        // The action sheet is created once, but the title flag and item listener are reset each
        // time it is shown.
        if (dialog == null) {
            dialog = new ActionSheetDialog(mContext, stringItems, elv);
        }
        dialog.isTitleShow(false);
        // A new timestamped file name under external storage is chosen every time the sheet opens,
        // so each camera shot goes to a new file.
        path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    dialog.dismiss();
                    selectPhoto();
                } else {
                    dialog.dismiss();
                    takePhoto();
                }
            }
        });
        dialog.show();
    }




    /**
     * 选择照片
     */
    private void selectPhoto() {
        // Without storage permission the request is made and the picker is not opened; the user
        // has to tap again once it is granted.
        if (ActivityCompat.checkSelfPermission(mContext,   Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            showToast("请打开相册权限");
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        } else {
            getTakePhoto().onPickFromGallery();
        }

    }

    /**
     * 拍摄照片
     */
    private void takePhoto() {
        //获取拍照的Uri地址
        Uri imageUri = Uri.fromFile(new File(path));
        // The target Uri is built before the permission check, so the path chosen when the sheet
        // opened is the one used.
        if (ActivityCompat.checkSelfPermission(mContext,   Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            showToast("请打开相机权限");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
        } else {
            getTakePhoto().onPickFromCapture(imageUri);
        }

    }

    /**
     * Called by the base photo helper after an image is picked or taken; the parent runs first,
     * then the upload step.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        uploadHeadFile();
    }

    private void uploadHeadFile() {
    }

    /**
     * Shows the helper's failure message after the base class has handled it.
     */
    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        showToast(msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

}
