/*
 * Shows one delivery order from the TripModel handed over in the extras and lets the driver call
 * the customer, photograph the goods, and confirm pickup. initView reads tripModel to fill the
 * bound views, so getBundleExtras must have set it first. The photo path runs takePhoto, then
 * TakePhoto's capture, takeSuccess, compressFile with Tiny and uploadFile, which stores the server
 * path in netPath and shows the image. requestStartOrder later sends netPath only when it is set,
 * and on success posts an EventBus event and closes the screen.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.app.AppContext;
import com.garderio.zzx.driversdc.http.HttpUtils;
import com.garderio.zzx.driversdc.http.JsonCallback;
import com.garderio.zzx.driversdc.http.Urls;
import com.garderio.zzx.driversdc.model.CommonEnity;
import com.garderio.zzx.driversdc.model.FileModel;
import com.garderio.zzx.driversdc.model.TripModel;
import com.garderio.zzx.driversdc.utils.StringUtils;
import com.garderio.zzx.driversdc.utils.ToastUtils;
import com.garderio.zzx.driversdc.view.CircleView;
import com.jph.takephoto.model.TResult;
import com.kyleduo.switchbutton.SwitchButton;
import com.lzy.okgo.model.Response;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 到达装货点订单信息
 */

public class ShipmentOrderActivity extends BaseActivity {


    /**
     * The bound fields are package-private rather than private because the view binder in this
     * package assigns them directly.
     */
    @Bind(R.id.civOrderHead)
    CircleView civOrderHead;
    @Bind(R.id.tvOrderName)
    TextView tvOrderName;
    @Bind(R.id.ratingOrderBar)
    RatingBar ratingOrderBar;
    @Bind(R.id.tvOrderScore)
    TextView tvOrderScore;
    @Bind(R.id.tvOrderTime)
    TextView tvOrderTime;
    @Bind(R.id.tvOrderNum)
    TextView tvOrderNum;
    @Bind(R.id.tvOrderStart)
    TextView tvOrderStart;
    @Bind(R.id.tvOrderEnd)
    TextView tvOrderEnd;
    @Bind(R.id.tvOrderMoney)
    TextView tvOrderMoney;
    @Bind(R.id.tvOrderSubmit)
    TextView tvOrderSubmit;
    @Bind(R.id.checkBox)
    CheckBox checkBox;
    @Bind(R.id.ivShipPhoto)
    ImageView ivShipPhoto;
    @Bind(R.id.sbTypePay)
    SwitchButton sbTypePay;
    @Bind(R.id.llPayType)
    LinearLayout llPayType;


    /**
     * initView dereferences this without a null check, so the "tripModel" extra must be present.
     */
    private TripModel tripModel;
    /**
     * Holds the planned capture file, then the original path reported by TakePhoto, then the
     * compressed output path, in that order.
     */
    private String path;
    /**
     * Server-side path of the last successful upload; it stays null until an upload returns a
     * non-empty path.
     */
    private String netPath;
    /**
     * The compressed local file; uploadFile deletes it once the upload succeeds.
     */
    private File imgFile;

    @Override
    protected void getBundleExtras(Bundle extras) {
        tripModel = (TripModel) extras.get("tripModel");
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shipment_order);
    }


    @Override
    protected void initView() {
        setTitle("我的行程");
        // With member info, the name and avatar come from it; otherwise the trip's own nickname
        // and portrait fields are used.
        if (tripModel.getMemberInfo() != null) {
            tvOrderName.setText(tripModel.getMemberInfo().getReal_name() == null ? "" :
                    tripModel.getMemberInfo().getReal_name());
            displayImage(Urls.mainUrl + tripModel.getMemberInfo().getHead_portrait(), civOrderHead);
        } else {
            tvOrderName.setText(tripModel.getNickName() == null ? "" :
                    tripModel.getNickName());
            displayImage(Urls.mainUrl + tripModel.getHeadPortrait(), civOrderHead);
        }
        ratingOrderBar.setVisibility(View.GONE);
        // Concatenating "" turns any value into text, so a null remark would show as the word
        // null.
        tvOrderScore.setText(tripModel.getRemark() + "");
        tvOrderTime.setText(tripModel.getSetouttime());
        // ygAmount wins unless it is 0; for example ygAmount 0 and yg_amount 35 displays the 35
        // value inside "约…元".
        String amount = (tripModel.getYgAmount() == 0 ? tripModel.getYg_amount() : tripModel.getYgAmount()) + "";
        tvOrderMoney.setText("约" + amount + "元");
        // The camelCase address is used unless it is empty, in which case the snake_case field is
        // shown instead.
        tvOrderStart.setText(StringUtils.isEmpty(tripModel.getReservationAddress()) ? tripModel.getReservation_address() + "" : tripModel.getReservationAddress() + "");
        tvOrderEnd.setText(tripModel.getDestination() + "");
        // Type 1 shows a small parcel and any other type a large one; payer 1 means the sender
        // pays and any other value the receiver, e.g. type 2 with payer 1 gives "大件(寄件人付钱)".
        tvOrderNum.setText((tripModel.getType() == 1 ? "小件" : "大件") + "(" + (tripModel.getSenderOrConsigneePay() == 1 ? "寄件人付钱" : "收件人付钱") + ")");
        tvOrderSubmit.setText("确定取货");
        llPayType.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initLogic() {

    }

    @OnClick({R.id.tvOrderSubmit, R.id.ivCall, R.id.rlPhoto})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivCall:
                AppContext.getInstance().callUser(mContext, tripModel.getPhone());
                break;
            case R.id.tvOrderSubmit:
                // Returning here means requestStartOrder is only reached with the box checked.
                if (!checkBox.isChecked()) {
                    showToast("请确认无违禁品!");
                    return;
                }
                requestStartOrder();
                break;
            case R.id.rlPhoto:
                takePhoto();
                break;

        }
    }

    /**
     * 拍照
     */

    private void takePhoto() {
        // A timestamp file name gives each capture a distinct path on external storage.
        path = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + System.currentTimeMillis() + ".jpg";
        File file = new File(path);
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        // Without the CAMERA permission it asks for it with request code 100 and returns, so the
        // capture does not start in this call.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showTextToast(mContext, "请打开相机权限");
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest
                    .permission.CAMERA}, 100);

            return;
        }
        // TakePhoto writes the capture to imageUri and reports the result through takeSuccess,
        // takeFail or takeCancel.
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

        // With no image in the result nothing further happens and netPath keeps its previous
        // value.
        if (result.getImage() != null) {
            path = result.getImage().getOriginalPath();
            compressFile();
        }
    }

    private void compressFile() {
        Tiny.FileCompressOptions photoOption = new Tiny.FileCompressOptions();
        // Compression runs asynchronously; on failure the callback does nothing, so no upload
        // happens.
        Tiny.getInstance().source(path).asFile().withOptions(photoOption).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile) {
                //return the compressed file path
                if (isSuccess) {
                    path = outfile;
                    imgFile = new File(path);
                    uploadFile();
                }
            }
        });

    }

    private void uploadFile() {

        Map<String, Object> params = new HashMap<>();
        params.put("file", imgFile);
        // The compressed file is sent under the "file" key; the loading text is shown while the
        // request runs.
        HttpUtils.requestPosts(mContext, Urls.request_uploadFile, params, "photo", new JsonCallback<FileModel>(mContext, "上传图片中...") {
            @Override
            public void onSuccess(Response<FileModel> response) {
                // The local compressed copy is removed as soon as the server answers, whether or
                // not the body holds a usable path.
                if (imgFile.exists()) {
                    imgFile.delete();
                }
                FileModel fileModel = response.body();
                // A missing or empty path leaves netPath unchanged, so an earlier photo's path
                // would still be sent with the order.
                if (fileModel == null || fileModel.getPath() == null || StringUtils.isEmpty(fileModel.getPath())) {
                    return;
                }
                netPath = fileModel.getPath();
                displayImage(Urls.mainUrl + netPath, ivShipPhoto, R.drawable.android_base_img_default);
            }
        });
    }

    /**
     * 开始运送
     */

    private void requestStartOrder() {
        // Starts the order for this trip with a GET request carrying the confirmation, optional
        // photo and payment mode.
        Map<String, Object> params = new HashMap<>();
        params.put("expressOrderId", tripModel.getId());
        // Because onClick returns while the box is unchecked, this is 1 whenever the call comes
        // from the submit tap.
        params.put("isConfirm", checkBox.isChecked() ? 1 : 0);
        // confirmPhoto is omitted when no upload has produced a path, so a pickup can be confirmed
        // without a photo.
        if (!checkEmpty(netPath)) {
            params.put("confirmPhoto", netPath);

        }
        params.put("onOrOffline", sbTypePay.isChecked() ? 0 : 1);//运费支付方式：到付为线下(0)，否则线上(1)
        HttpUtils.requestGet(mContext, Urls.request_startSuYunOrder, params,
                new JsonCallback<String>(mContext, "开始中...") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Other screens can react to the "orderSuYunStart" tag; the screen closes
                        // only after a successful response.
                        EventBus.getDefault().post(new CommonEnity<String>("orderSuYunStart"));
                        finish();
                    }
                });
    }

}
