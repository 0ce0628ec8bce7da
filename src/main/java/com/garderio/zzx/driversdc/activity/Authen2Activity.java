/*
 * Second step of an identity verification flow. It receives an AuthenModel from the starting
 * intent, lets the user enter an ID number and pick or capture a photo, then passes the model on
 * to the next step. The photo-source dialog calls selectPhoto or takePhoto, which hand off to the
 * base class's photo helper, and the result comes back through takeSuccess or takeFail.
 * showPhotoDialog must run before takePhoto because it sets the capture file path.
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

public class Authen2Activity extends BaseActivity {

    /**
     * Order matters: in the dialog listener, index 0 opens the gallery and any other index opens
     * the camera.
     */
    final String[] stringItems = {"相册", "相机"};

    @Bind(R.id.edIDA2)
    EditText edIDA2;
    @Bind(R.id.ivIDA2)
    ImageView ivIDA2;
    private ActionSheetDialog dialog;
    /**
     * Set only by getBundleExtras, and onClick reads it without a null check, so the launching
     * intent must carry it under "authenModel".
     */
    private AuthenModel authenModel;
    private View decorView;
    private ExpandableListView elv;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_authen2);
    }

    @Override
    protected void initView() {
        decorView = getWindow().getDecorView();
        elv = ViewFindUtils.find(decorView, R.id.elv);

        setTitle("认证信息");
    }

    @Override
    protected void initLogic() {

    }

    /**
     * 获取intent传过来的值
     *
     * @param bundle
     */
    @Override
    protected void getBundleExtras(Bundle bundle) {
        authenModel = (AuthenModel) bundle.get("authenModel");
    }

    @OnClick({R.id.ivIDA2, R.id.tvSubmitA2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivIDA2:
                showPhotoDialog();
                break;
            case R.id.tvSubmitA2:
                authenModel.setIdNumber(edIDA2.getText().toString());
                // If the third photo's upload path is already set, the flow posts a "finAll" event
                // and jumps to the summary step; otherwise it goes to Authen3Activity. In both
                // cases the updated model travels in the intent and this screen finishes.
                if (!authenModel.getNetPath3().isEmpty()) {
                    EventBus.getDefault().post(new CommonEnity("finAll"));
                    startActivity(new Intent(mContext, AuthenAllActivity.class).putExtra("authenModel", authenModel));
                } else {
                    startActivity(new Intent(mContext, Authen3Activity.class).putExtra("authenModel", authenModel));
                }
                finish();
                break;
            default:
                break;
        }
    }

    private void showPhotoDialog() {
        // Built once on the first tap and reused on later taps.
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
        // Recomputed every time the dialog is shown, as the external storage root plus the current
        // milliseconds plus ".jpg", so each capture gets a new file name.
        path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + System.currentTimeMillis() + ".jpg";
        dialog.show();
    }

    /**
     * 打开手机相册
     */
    private void selectPhoto() {
        // When permission is missing, this call only shows a toast and requests it, and the
        // gallery does not open. Both permission requests use code 100.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            showToast("请打开相册权限");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        } else {
            getTakePhoto().onPickFromGallery();
        }
    }

    /**
     * 打开手机相机
     */
    private void takePhoto() {
        // The Uri is built from the path set in showPhotoDialog, before the permission check runs.
        File file = new File(path);
        Uri imageUri = Uri.fromFile(file);
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            showToast("请打开相机权限");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
        } else {
            getTakePhoto().onPickFromCapture(imageUri);
        }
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

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Passes on the file path of the chosen or captured image.
        uploadHeadFile(result.getImage().getOriginalPath());
    }

    private String path;

    private void uploadHeadFile(String path) {
    }


}
