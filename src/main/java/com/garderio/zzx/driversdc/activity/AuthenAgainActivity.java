/*
 * Lets a driver correct and resubmit their verification data: name, ID number, registration date
 * and six document photos. initView fills the form from a DriverModel that getBundleExtras must
 * already have read from the extras. Tapping a photo sets tag to that slot and opens a dialog to
 * choose the album or the camera. takeSuccess then uploads the chosen image, and the upload
 * callback writes the returned server path into the slot named by tag. On submit, checkInput must
 * pass before requestSubmitAgain sends the text fields and all six paths.
 */
package com.garderio.zzx.driversdc.activity;

import android.Manifest;
import android.app.Activity;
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
import com.garderio.zzx.driversdc.http.HttpUtils;
import com.garderio.zzx.driversdc.http.JsonCallback;
import com.garderio.zzx.driversdc.http.Urls;
import com.garderio.zzx.driversdc.model.DriverModel;
import com.garderio.zzx.driversdc.model.FileModel;
import com.garderio.zzx.driversdc.utils.StringUtils;
import com.garderio.zzx.driversdc.utils.ToastUtils;
import com.jph.takephoto.model.TResult;
import com.lzy.okgo.model.Response;

import iosdialog.dialog.listener.OnOperItemClickL;
import iosdialog.dialog.widget.ActionSheetDialog;
import iosdialog.dialogsamples.utils.ViewFindUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AuthenAgainActivity extends BaseActivity {


    @Bind(R.id.edNameAuthen)
    EditText edNameAuthen;
    @Bind(R.id.edCardNumAuthen)
    EditText edCardNumAuthen;
    @Bind(R.id.edDateAuthen)
    EditText edDateAuthen;
    @Bind(R.id.ivJiaShiAuthenZM)
    ImageView ivJiaShiAuthenZM;
    @Bind(R.id.ivJiaShiAuthenFM)
    ImageView ivJiaShiAuthenFM;
    @Bind(R.id.ivXingShiAuthenZM)
    ImageView ivXingShiAuthenZM;
    @Bind(R.id.ivXingShiAuthenFM)
    ImageView ivXingShiAuthenFM;
    @Bind(R.id.ivIDAuthenZM)
    ImageView ivIDAuthenZM;
    @Bind(R.id.ivIDAuthenFM)
    ImageView ivIDAuthenFM;
    @Bind(R.id.ivCarAuthenFM)
    ImageView ivCarAuthenFM;
    /**
     * Read from the extras in getBundleExtras; initView dereferences it with no null check.
     */
    private DriverModel driverModel;
    private View decorView;
    private ExpandableListView elv;
    private String jiashiZM;
    private String jiashiFM;
    private String xingshiZM;
    private String xingshiFM;
    private String idZM;
    private String idFM;
    /**
     * The order sets the dialog positions: position 0 opens the album and any other position opens
     * the camera.
     */
    final String[] stringItems = {"相册", "相机"};
    /**
     * Slot chosen by the last photo tap (1 to 6). The upload callback reads it when the response
     * arrives, so the image goes to whichever slot was tapped last.
     */
    private int tag = 0;
    private File imgFile;
    private String path;
    /**
     * True when the image came from the camera, so the upload callback deletes that temporary file
     * afterward.
     */
    private boolean isTake;
    private ActionSheetDialog photoDialog;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_authen_again);
        decorView = getWindow().getDecorView();
        // Passed to ActionSheetDialog as its anchor view when the dialog is first built.
        elv = ViewFindUtils.find(decorView, R.id.elv);

    }

    @Override
    protected void initView() {
        setTitle("重新审核");
        // Slots start as the bare server paths from driverModel, the form a successful upload
        // also writes, so requestSubmitAgain sends the same form for every slot.
        jiashiZM = driverModel.getDrivePhoto();
        jiashiFM = driverModel.getDriverPhotofm();
        xingshiZM = driverModel.getDrivingPhoto();
        xingshiFM = driverModel.getDrivingPhotofm();
        idZM = driverModel.getIdCard();
        idFM = driverModel.getIdCardf();
        // Each photo shows the server base URL plus the stored relative path.
        displayImage(Urls.mainUrl + jiashiZM, ivJiaShiAuthenZM);
        displayImage(Urls.mainUrl + jiashiFM, ivJiaShiAuthenFM);
        displayImage(Urls.mainUrl + xingshiZM, ivXingShiAuthenZM);
        displayImage(Urls.mainUrl + xingshiFM, ivXingShiAuthenFM);
        displayImage(Urls.mainUrl + idZM, ivIDAuthenZM);
        displayImage(Urls.mainUrl + idFM, ivIDAuthenFM);

        edNameAuthen.setText(driverModel.getRealName() == null ? "" : driverModel.getRealName());
        edCardNumAuthen.setText(driverModel.getIdCardNo() == null ? "" : driverModel.getIdCardNo());
        // Only the time part " 00:00:00" is removed, so a value of the form "yyyy-MM-dd 00:00:00"
        // shows as "yyyy-MM-dd"; any other time is left in place.
        edDateAuthen.setText(driverModel.getEnrollTime() != null ? driverModel.getEnrollTime().replaceAll(" 00:00:00", "") : "");

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The cast needs the "driverModel" extra to hold a DriverModel; a missing key gives null
        // here.
        driverModel = (DriverModel) extras.get("driverModel");
    }

    @Override
    protected void initLogic() {

    }

    @OnClick({R.id.ivIDAuthenFM, R.id.ivIDAuthenZM, R.id.ivXingShiAuthenFM, R.id.ivXingShiAuthenZM, R.id.ivJiaShiAuthenFM, R.id.ivJiaShiAuthenZM, R.id.tvSubmitAuthen})
    public void onClick(View view) {
        // tag is set before the dialog opens, because the later upload callback uses it to pick
        // the slot.
        switch (view.getId()) {
            case R.id.ivJiaShiAuthenZM:
                tag = 1;
                showPhotoDialog();
                break;
            case R.id.ivJiaShiAuthenFM:
                tag = 2;
                showPhotoDialog();
                break;
            case R.id.ivXingShiAuthenZM:
                tag = 3;
                showPhotoDialog();
                break;
            case R.id.ivXingShiAuthenFM:
                tag = 4;
                showPhotoDialog();
                break;
            case R.id.ivIDAuthenZM:
                tag = 5;
                showPhotoDialog();
                break;
            case R.id.ivIDAuthenFM:
                tag = 6;
                showPhotoDialog();
                break;
            case R.id.tvSubmitAuthen:
                // Nothing is sent unless all three text fields are filled.
                if (checkInput()) {
                    requestSubmitAgain();
                }
                break;
        }
    }

    /**
     * Fields are checked in form order, and only the first empty one gets a toast.
     */
    private boolean checkInput() {
        if (checkEmpty(edNameAuthen)) {
            showToast("请输入真实姓名!");
            return false;
        } else if (checkEmpty(edCardNumAuthen)) {
            showToast("请输入身份证号!");
            return false;
        } else if (checkEmpty(edDateAuthen)) {
            showToast("请填写行驶证注册时间!");
            return false;
        }
        return true;
    }

    /**
     * 显示选择图片来源对话框
     */
    private void showPhotoDialog() {
        // One dialog is built lazily and reused on later taps.
        if (photoDialog == null) {
            photoDialog = new ActionSheetDialog(mContext, stringItems, elv);
        }
        photoDialog.isTitleShow(false);
        // A new timestamped file path is made on every open; takePhoto writes the camera image to
        // it.
        path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";

        // The listener is set again on each open and replaces the previous one.
        photoDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {//相册
                    photoDialog.dismiss();
                    isTake = false;
                    selectPhoto();
                } else {
                    photoDialog.dismiss();
                    isTake = true;
                    takePhoto();
                }
            }
        });
        photoDialog.show();
    }

    /**
     * 从相册选择图片
     */
    private void selectPhoto() {
        // Without storage permission the request is shown and the method returns, so the user has
        // to choose the album again after granting it.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showTextToast(mContext, "请打开相册权限");
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            return;
        }
        getTakePhoto().onPickFromDocuments();
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        File file = new File(path);
        // The parent directory is created before the Uri is built, so the camera has a place to
        // write the file.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        // If camera permission is missing the capture is skipped, though the directory may already
        // exist.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showTextToast(mContext, "请打开相机权限");
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CAMERA}, 100);
            return;
        }
        getTakePhoto().onPickFromCapture(imageUri);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        if (result.getImage() != null) {
            // path now points to the result's original file instead of the timestamped path made
            // for the camera.
            path = result.getImage().getOriginalPath();
            imgFile = new File(path);
            uploadFile();
        }

    }

    /**
     * 上传照片
     */
    private void uploadFile() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("file", imgFile);

        HttpUtils.requestPosts(mContext, Urls.request_uploadFile, params, "photo", new JsonCallback<FileModel>(mContext, "上传图片中...") {
            @Override
            public void onSuccess(Response<FileModel> response) {
                // Only camera captures are deleted; album picks stay on the device.
                if (isTake && imgFile.exists()) {
                    imgFile.delete();
                }

                FileModel fileModel = response.body();
                // An upload that returns no path, or an empty one, leaves the slot's old path and
                // image unchanged.
                if (fileModel != null && fileModel.getPath() != null && !StringUtils.isEmpty(fileModel.getPath())) {
                    if (tag == 1) {
                        jiashiZM = fileModel.getPath();
                        displayImage(Urls.mainUrl + jiashiZM, ivJiaShiAuthenZM, R.drawable.android_base_img_default);
                    } else if (tag == 2) {
                        jiashiFM = fileModel.getPath();
                        displayImage(Urls.mainUrl + jiashiFM, ivJiaShiAuthenFM, R.drawable.android_base_img_default);
                    } else if (tag == 3) {
                        xingshiZM = fileModel.getPath();
                        displayImage(Urls.mainUrl + xingshiZM, ivXingShiAuthenZM, R.drawable.android_base_img_default);
                    } else if (tag == 4) {
                        xingshiFM = fileModel.getPath();
                        displayImage(Urls.mainUrl + xingshiFM, ivXingShiAuthenFM, R.drawable.android_base_img_default);
                    } else if (tag == 5) {
                        idZM = fileModel.getPath();
                        displayImage(Urls.mainUrl + idZM, ivIDAuthenZM, R.drawable.android_base_img_default);
                    } else if (tag == 6) {
                        idFM = fileModel.getPath();
                        displayImage(Urls.mainUrl + idFM, ivIDAuthenFM, R.drawable.android_base_img_default);
                    }
                }
            }
        });
    }

    /**
     * 重新提交审核
     */
    private void requestSubmitAgain() {
        // Image values are the stored relative paths, taken from driverModel or replaced by the
        // latest upload for that slot.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("realName", edNameAuthen.getText().toString());
        params.put("driveNo", edCardNumAuthen.getText().toString());
        // driveNo and idCard are both filled from the same ID number field.
        params.put("idCard", edCardNumAuthen.getText().toString());
        params.put("enrollTime", edDateAuthen.getText().toString());
        params.put("driverLicense", jiashiZM);
        params.put("driverLicensef", jiashiFM);
        params.put("idCardLicense", idZM);
        params.put("idCardLicensef", idFM);
        params.put("drivingLicense", xingshiZM);
        params.put("drivingLicensef", xingshiFM);

        // The data goes as a GET request; on success the user sees a toast and the screen closes.
        HttpUtils.requestGet(mContext, Urls.request_SubmitInfoAgain, params, new JsonCallback<String>(mContext, "提交中...") {
            @Override
            public void onSuccess(Response<String> response) {
                showToast("提交成功!");
                finish();
            }
        });
    }
}
