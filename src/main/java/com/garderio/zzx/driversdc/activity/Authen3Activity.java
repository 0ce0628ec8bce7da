/*
 * Vehicle step of the driver certification: plate, ownership, brand and date fields plus a vehicle
 * image. Tapping next posts "finAll" on EventBus, writes the four text values into the AuthenModel
 * from the extras and opens the summary screen, then closes. Tapping the image opens a reused
 * action sheet for the gallery or the camera, each behind a permission check, with the result
 * coming back through the base photo helper's callbacks.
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
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.model.AuthenModel;
import com.garderio.zzx.driversdc.model.CommonEnity;
import com.jph.takephoto.model.TResult;

import iosdialog.dialog.listener.OnOperItemClickL;
import iosdialog.dialog.widget.ActionSheetDialog;
import iosdialog.dialogsamples.utils.ViewFindUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class Authen3Activity extends BaseActivity {

    @Bind(R.id.edPlateA3)
    EditText edPlateA3;
    @Bind(R.id.edBelongA3)
    EditText edBelongA3;
    @Bind(R.id.edBrandA3)
    EditText edBrandA3;
    @Bind(R.id.edDateA3)
    EditText edDateA3;
    @Bind(R.id.ivPlatA3)
    ImageView ivPlatA3;

    private View decorView;
    private ExpandableListView elv;
    private ActionSheetDialog dialog;
    private String path;
    /**
     * Comes from the extras and is written to on the next button.
     */
    private AuthenModel authenModel;

    /**
     * 相机选框
     */
    final String[] stringItems = {"相册", "相机"};

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_authen3);
    }

    @Override
    protected void initView() {
        decorView = getWindow().getDecorView();
        elv = ViewFindUtils.find(decorView, R.id.elv);
        setTitle("认证信息");
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A cast on a missing key leaves this null.
        authenModel = (AuthenModel) extras.get("authenModel");
    }

    @Override
    protected void initLogic() {

    }

    @OnClick({R.id.ivPlatA3, R.id.tvNextA3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvNextA3://点击下一步
                // The event goes out before the model is filled and the summary screen is opened,
                // and this step then closes itself.
                EventBus.getDefault().post(new CommonEnity("finAll"));
                // The model from the extras is passed on with the entered vehicle details.
                authenModel.setCarPlate(edPlateA3.getText().toString());
                authenModel.setCarBelong(edBelongA3.getText().toString());
                authenModel.setCarBrand(edBrandA3.getText().toString());
                authenModel.setCarDate(edDateA3.getText().toString());
                startActivity(new Intent(mContext, AuthenAllActivity.class)
                        .putExtra("authenModel", authenModel));
                finish();
                break;
            case R.id.ivPlatA3://点击上传
                showPhotoDialog();
                break;
        }
    }

    //获取拍照或相册功能
    private void showPhotoDialog() {
        // Unlike the first step, the title flag and item listener are set only when the sheet is
        // first created, since the same dialog is reused.
        if (dialog == null) {
            dialog = new ActionSheetDialog(mContext, stringItems, elv);
            dialog.isTitleShow(false);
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
        }

        // A fresh timestamped file path is picked each time the sheet opens, before the user
        // chooses the camera.
        path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        dialog.show();
    }

    /**
     * 选择照片
     */
    private void selectPhoto() {
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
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
        // The capture Uri is already built from the current path; without the camera permission
        // only the request is made and the camera is not opened.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            showToast("请打开相机权限");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
        } else {
            getTakePhoto().onPickFromCapture(imageUri);
        }

    }

    /**
     * The original path of the returned image is handed to the upload step after the base class
     * has run.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        uploadHeadFile(result.getImage().getOriginalPath());
    }

    private void uploadHeadFile(String originalPath) {
    }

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
