/*
 * Collects a driver's personal details, vehicle details and document photos, then sends them to
 * the server for one of three flows chosen by the flag extra: 1 registration, 2 completing a
 * profile, 3 binding a phone number. getBundleExtras must store the incoming bundle before
 * initView reads it to pick titles and, when it carries callback=true, to refill the form. Tapping
 * a photo slot records a slot number in tag and opens a gallery or camera choice. takeSuccess then
 * compresses the image and uploads it, and the server path that comes back is stored in the field
 * for that tag. Leaving the screen in flows 1 and 3 hands the whole form back to the caller
 * through initResult instead of discarding it.
 */
package com.garderio.zzx.driversdc.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.app.AppContext;
import com.garderio.zzx.driversdc.app.UserModel;
import com.garderio.zzx.driversdc.http.HttpUtils;
import com.garderio.zzx.driversdc.http.JsonCallback;
import com.garderio.zzx.driversdc.http.Urls;
import com.garderio.zzx.driversdc.model.CommonEnity;
import com.garderio.zzx.driversdc.model.FileModel;
import com.garderio.zzx.driversdc.storage.Preference;
import com.garderio.zzx.driversdc.utils.StringUtils;
import com.garderio.zzx.driversdc.utils.ToastUtils;
import com.garderio.zzx.driversdc.view.dialog.TimeSelectDialog;
import com.jph.takephoto.model.TResult;
import com.lzy.okgo.model.Response;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import iosdialog.dialog.listener.OnBtnClickL;
import iosdialog.dialog.listener.OnOperItemClickL;
import iosdialog.dialog.widget.ActionSheetDialog;
import iosdialog.dialog.widget.NormalDialog;
import iosdialog.dialogsamples.utils.ViewFindUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册-下一步
 * */
public class RegisterNextActivity extends BaseActivity {

    @Bind(R.id.edNameRN)
    EditText edNameRN;
    @Bind(R.id.edCarPlatRN)
    EditText edCarPlatRN;
    @Bind(R.id.tvRegisterRN)
    TextView tvRegisterRN;
    @Bind(R.id.tvSexUD)
    TextView tvSexUD;
    @Bind(R.id.llSexUD)
    LinearLayout llSexUD;
    @Bind(R.id.edIdenCodeRN)
    EditText edIdenCodeRN;
    @Bind(R.id.edCarColorRN)
    EditText edCarColorRN;
    @Bind(R.id.edCarMileageRN)
    EditText edCarMileageRN;
    @Bind(R.id.edDateRN)
    TextView edDateRN;
    @Bind(R.id.edCarOwnRN)
    EditText edCarOwnRN;
    @Bind(R.id.tvCarBrandRN)
    TextView tvCarBrandRN;
    @Bind(R.id.rlBrandRN)
    LinearLayout rlBrandRN;
    @Bind(R.id.tvCarCityRN)
    TextView tvCarCityRN;
    @Bind(R.id.rlCityRN)
    LinearLayout rlCityRN;
    @Bind(R.id.edCardNumRN)
    EditText edCardNumRN;
    @Bind(R.id.ivJiaShiRNZM)
    ImageView ivJiaShiRNZM;
    @Bind(R.id.ivJiaShiRNFM)
    ImageView ivJiaShiRNFM;
    @Bind(R.id.ivXingShiRNZM)
    ImageView ivXingShiRNZM;
    @Bind(R.id.ivXingShiRNFM)
    ImageView ivXingShiRNFM;
    @Bind(R.id.ivIDRNZM)
    ImageView ivIDRNZM;
    @Bind(R.id.ivIDRNFM)
    ImageView ivIDRNFM;
    @Bind(R.id.ivCarRNFM)
    ImageView ivCarRNFM;
    /**
     * Used only to locate elv in initContentView.
     */
    private View decorView;
    /**
     * Passed to the photo ActionSheetDialog's constructor, while the sex dialog receives null in
     * that position.
     */
    private ExpandableListView elv;
    /**
     * Position 0 of this list opens the gallery and position 1 the camera, which matches the
     * position check in showPhotoDialog.
     */
    final String[] stringItems = {"相册", "相机"};
    private ActionSheetDialog sexDialog, photoDialog;
    /**
     * Filled in getBundleExtras. In flag 2 only phone is read, so code, password and referralCode
     * stay null in that flow.
     */
    private String phone, code, password, referralCode;
    /**
     * Slot number 1–7 of the photo being replaced, set in onClick before the chooser opens. At its
     * initial 0, no branch in uploadFile matches and the uploaded path is not stored.
     */
    private int tag = 0;
    /**
     * Server-relative paths, either returned by uploadFile or restored from the bundle. Images are
     * shown by prefixing Urls.mainUrl, and the six ID and licence paths must be non-empty before
     * Register sends anything.
     */
    private String jiashiZM, jiashiFM, xingshiZM, xingshiFM, idZM, idFM, carPath;
    /**
     * The compressed file that is uploaded. After a successful upload it is deleted only when
     * isTake is true.
     */
    private File imgFile;
    /**
     * Holds, in turn, the capture target built in showPhotoDialog, the original path from
     * takeSuccess and then the compressed output path.
     */
    private String path;
    /**
     * True when the camera was chosen. uploadFile reads it to decide whether to delete the local
     * file after a successful upload.
     */
    private boolean isTake;
    /**
     * The codes stay null until CityActivity returns or the bundle restores them. The names start
     * as "" but are replaced by whatever extras come back, which feed only the label.
     */
    private String areaCode, cityCode, proCode, proName = "", cityName = "", areaName = "";
    /**
     * Request codes for the child pickers. onActivityResult matches them, together with each
     * child's own result code.
     */
    private static final int REQUEST_CITY = 6;
    private static final int REQUEST_CAR = 5;
    /**
     * brandId and modelId go to the server. brandName and modelName only build the label text.
     */
    private String brandId, modelId, brandName, modelName;
    /*
     * int flag = 1; 注册流程 , int flag = 2; 完善信息流程, int flag = 3; 微信登录绑定手机号
     * */
    private int flag;
    private NormalDialog exitDialog;
    /**
     * The same object received in getBundleExtras. initResult writes the form state into it, so
     * extras like flag and phone go back to the caller unchanged.
     */
    private Bundle bundle;
    /**
     * Result code the caller receives from initResult when the user leaves flows 1 or 3.
     */
    public static final int RESULT_REG = 7;

    @Override
    protected void initLogic() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register_next);
        decorView = getWindow().getDecorView();
        // elv is looked up in the window's decor view rather than through @Bind, and is used only
        // as a dialog constructor argument.
        elv = ViewFindUtils.find(decorView, R.id.elv);

    }

    /**
     * Reads flag and bundle, so it depends on getBundleExtras having already stored them. With
     * flag 1 the button keeps its layout text; with any flag outside 1–3 no title is set at all.
     */
    @Override
    protected void initView() {
        if (flag == 1) {
            setTitle("注册");
        } else if (flag == 2) {
            setTitle("完善信息");
            tvRegisterRN.setText("提交审核");
        } else if (flag == 3) {
            setTitle("绑定手机号");
            tvRegisterRN.setText("绑定手机号");
        }
        // Toolbar back does the same as onBackPressed. Flag 2 simply finishes, while other flags
        // return the form to the caller so the previous screen can reopen it filled in.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag == 2) {
                    finish();
                } else {
                    initResult();
                }
            }
        });

        // callback is true only in a bundle that has passed through initResult. Reopening this
        // screen with that bundle therefore restores the earlier input and photo paths.
        if (bundle.getBoolean("callback")) {
            initCallBackUI();
        }

        edCardNumRN.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Upper-cases every lowercase x in the ID number, so "1234x" becomes "1234X". Each
            // replace swaps one character for one, so the index stays valid. The replace calls
            // this watcher again, but that nested pass finds no lowercase x and stops.
            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < s.length(); i++) {
                    char c = s.charAt(i);
                    if (c == 'x') {
                        s.replace(i, i + 1, "X");
                    }
                }
            }
        });
    }

    /**
     * Reads back the keys initResult writes. The id pair uses the same key-to-field pairing in
     * both methods, so a round trip restores each image to its own slot.
     */
    private void initCallBackUI() {
        xingshiZM = bundle.getString("drivingLicense");
        xingshiFM = bundle.getString("drivingLicensef");
        jiashiZM = bundle.getString("driverLicense");
        jiashiFM = bundle.getString("driverLicensef");
        idFM = bundle.getString("idCardLicense");
        idZM = bundle.getString("idCardLicensef");
        carPath = bundle.getString("carPicture");
        areaCode = bundle.getString("county");
        proCode = bundle.getString("province");
        cityCode = bundle.getString("city");
        brandId = bundle.getString("brand");
        modelId = bundle.getString("modelType");

        edNameRN.setText(bundle.getString("realName", ""));
        edCarMileageRN.setText(bundle.getString("distance", ""));
        edCarPlatRN.setText(bundle.getString("plateNo", ""));
        edCarColorRN.setText(bundle.getString("color", ""));
        edIdenCodeRN.setText(bundle.getString("vin", ""));
        edCardNumRN.setText(bundle.getString("idCard", ""));
        // The driveNo value replaces the idCard value set just before. Both keys are written from
        // this same field everywhere in this class, so after a round trip the two hold the same
        // text.
        edCardNumRN.setText(bundle.getString("driveNo", ""));
        edCarOwnRN.setText(bundle.getString("owner", ""));
        edDateRN.setText(bundle.getString("enrollTime", ""));
        // Gender 1 shows 男. Any other value, including a missing key (getInt gives 0), shows 女,
        // which initResult and the requests turn back into 0.
        if (bundle.getInt("gender") == 1) {
            tvSexUD.setText("男");
        } else {
            tvSexUD.setText("女");
        }
        tvCarCityRN.setText(bundle.getString("cityName", ""));
        tvCarBrandRN.setText(bundle.getString("carName", ""));

        // Only slots with a stored path get a network image load; the others keep whatever the
        // layout shows.
        if (!checkEmpty(jiashiZM)) {
            displayImage(Urls.mainUrl + jiashiZM, ivJiaShiRNZM, R.drawable.android_base_img_default);
        }
        if (!checkEmpty(jiashiFM)) {
            displayImage(Urls.mainUrl + jiashiFM, ivJiaShiRNFM, R.drawable.android_base_img_default);
        }
        if (!checkEmpty(xingshiZM)) {
            displayImage(Urls.mainUrl + xingshiZM, ivXingShiRNZM, R.drawable.android_base_img_default);
        }
        if (!checkEmpty(xingshiFM)) {
            displayImage(Urls.mainUrl + xingshiFM, ivXingShiRNFM, R.drawable.android_base_img_default);
        }
        if (!checkEmpty(idZM)) {
            displayImage(Urls.mainUrl + idZM, ivIDRNZM, R.drawable.android_base_img_default);
        }
        if (!checkEmpty(idFM)) {
            displayImage(Urls.mainUrl + idFM, ivIDRNFM, R.drawable.android_base_img_default);
        }
        if (!checkEmpty(carPath)) {
            displayImage(Urls.mainUrl + carPath, ivCarRNFM, R.drawable.android_base_img_default);
        }
    }

    /**
     * This writes all form state into the same bundle that was received, so flag, phone, code and
     * password travel back with it. It then marks the bundle as a callback and returns it with
     * RESULT_REG. Keys must match initCallBackUI.
     */
    private void initResult() {
        bundle.putString("realName", edNameRN.getText().toString());
        bundle.putString("drivingLicense", xingshiZM);
        bundle.putString("drivingLicensef", xingshiFM);
        bundle.putString("driverLicense", jiashiZM);
        bundle.putString("driverLicensef", jiashiFM);
        bundle.putString("idCardLicense", idFM);
        bundle.putString("idCardLicensef", idZM);
        bundle.putString("carPicture", carPath);
        bundle.putString("distance", edCarMileageRN.getText().toString());
        bundle.putString("county", areaCode);
        bundle.putString("province", proCode);
        bundle.putString("city", cityCode);
        bundle.putString("plateNo", edCarPlatRN.getText().toString());
        bundle.putString("color", edCarColorRN.getText().toString());
        bundle.putString("vin", edIdenCodeRN.getText().toString());
        bundle.putString("idCard", edCardNumRN.getText().toString());
        bundle.putString("driveNo", edCardNumRN.getText().toString());
        bundle.putString("owner", edCarOwnRN.getText().toString());
        bundle.putString("enrollTime", edDateRN.getText().toString());
        bundle.putString("brand", brandId);
        bundle.putString("modelType", modelId);
        if (tvSexUD.getText().toString().equals("男")) {
            bundle.putInt("gender", 1);
        } else {
            bundle.putInt("gender", 0);
        }
        bundle.putString("cityName", tvCarCityRN.getText().toString());
        bundle.putString("carName", tvCarBrandRN.getText().toString());
        bundle.putBoolean("callback", true);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_REG, intent);
        finish();
    }

    /**
     * flag defaults to 0 when absent. In that case no credentials are read and Register matches no
     * request branch.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        this.bundle = extras;
        flag = bundle.getInt("flag");
        // Flows 1 and 3 post the same credential set, so both read code, password and
        // referralCode. Flow 2 identifies the user by phone alone.
        if (flag == 1 || flag == 3) {
            code = bundle.getString("code");
            phone = bundle.getString("phone");
            password = bundle.getString("password");
            referralCode = bundle.getString("referralCode");
        } else if (flag == 2) {
            phone = bundle.getString("phone");
        }
    }

    @OnClick({R.id.tvRegisterRN, R.id.llSexUD, R.id.rlBrandRN, R.id.rlCityRN, R.id.edDateRN, R.id.ivJiaShiRNZM, R.id.ivJiaShiRNFM, R.id.ivXingShiRNZM, R.id.ivXingShiRNFM, R.id.ivIDRNZM, R.id.ivIDRNFM, R.id.ivCarRNFM})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvRegisterRN:
                // Checks run in order: name present, name format, ID number present, then the
                // driving-licence, vehicle-licence and ID photo pairs. The first failure shows a
                // toast and stops. Car photo, plate and vehicle fields are not checked here.
                if (edNameRN.getText().toString() == null || StringUtils.isEmpty(edNameRN.getText().toString())) {
                    ToastUtils.showTextToast(mContext, "请输入正确的真实姓名!");
                    return;
                }

                if (!AppContext.getInstance().isName(edNameRN.getText().toString())) {
                    ToastUtils.showTextToast(mContext, "请输入正确的真实姓名!");
                    return;
                }

                if (edCardNumRN.getText().toString() == null || StringUtils.isEmpty(edCardNumRN.getText().toString())) {
                    ToastUtils.showTextToast(mContext, "请填写本人身份证号码");
                    return;
                }


                if (jiashiZM == null || jiashiFM == null || StringUtils.isEmpty(jiashiZM)|| StringUtils.isEmpty(jiashiFM)) {
                    ToastUtils.showTextToast(mContext, "请上传驾驶证照片");
                    return;
                }

                if (xingshiZM == null || xingshiFM == null || StringUtils.isEmpty(xingshiZM)|| StringUtils.isEmpty(xingshiFM)) {
                    ToastUtils.showTextToast(mContext, "请上传行驶证照片");
                    return;
                }

                if (idZM == null || idFM == null ||StringUtils.isEmpty(idZM)|| StringUtils.isEmpty(idFM)) {
                    ToastUtils.showTextToast(mContext, "请上传身份证照片");
                    return;
                }
                // The same validated form goes to a different request depending on flag.
                if (flag == 1) {
                    register();
                } else if (flag == 2) {
                    submitInfo();
                } else if (flag == 3) {
                    requestBindPhone();
                }

                break;
            case R.id.edDateRN:
                showTimeDialog();
                break;
            case R.id.llSexUD:
                showSex();
                break;
            // tag must be set before the chooser opens, because the upload finishes asynchronously
            // and reads tag only then. For example, tapping ivXingShiRNFM sets 4, so the returned
            // path lands in xingshiFM and ivXingShiRNFM.
            case R.id.ivJiaShiRNZM:
                tag = 1;
                showPhotoDialog();
                break;
            case R.id.ivJiaShiRNFM:
                tag = 2;
                showPhotoDialog();
                break;
            case R.id.ivXingShiRNZM:
                tag = 3;
                showPhotoDialog();
                break;
            case R.id.ivXingShiRNFM:
                tag = 4;
                showPhotoDialog();
                break;
            case R.id.ivIDRNZM:
                tag = 5;
                showPhotoDialog();
                break;
            case R.id.ivIDRNFM:
                tag = 6;
                showPhotoDialog();
                break;
            case R.id.ivCarRNFM:
                tag = 7;
                showPhotoDialog();
                break;
            // The chosen brand and city come back later through onActivityResult under REQUEST_CAR
            // and REQUEST_CITY.
            case R.id.rlBrandRN:
                Intent intentCar = new Intent(mContext, CarBrandActivity.class);
                startActivityForResult(intentCar, REQUEST_CAR);
                break;
            case R.id.rlCityRN:
                Intent intentCity = new Intent(mContext, CityActivity.class);
                startActivityForResult(intentCity, REQUEST_CITY);
                break;
        }
    }


    /**
     * Only the centre-text callback is handled: it writes the selected string into edDateRN and
     * closes the dialog. The other two callbacks do nothing in this selection mode.
     */
    private void showTimeDialog() {
        new TimeSelectDialog.Builder()
                .setmContext(this)
                .setTitle("请选择行驶证注册时间")//标题
                .setTitleColor(R.color.black_text)
                .setTitleSize(14)
                .setSelectTimeEnum(TimeSelectDialog.SelectTimeEnum.BETWEEN_TWO_GONS)//时间选择方式
                .setYearMyClickListener(new TimeSelectDialog.onYearMyClickListener() {
                    @Override
                    public void onModeTwoTextLiftRigth(String all, Dialog dialog, String left, String right) {

                    }

                    @Override
                    public void onModeCenterText(String center, Dialog dialog) {
                        edDateRN.setText(center);
                        dialog.dismiss();
                    }

                    @Override
                    public void onModeTopGonsText(String center, Dialog dialog) {

                    }
                })
                .build().show();
    }

    /**
     * The dialog is built once, but its item listener is attached on every call. Position 0 or 1
     * writes the matching label, and later code compares that label with 男 to send gender 1 or 0.
     */
    private void showSex() {
        final String[] stringItems = {"男", "女"};
        if (sexDialog == null) {
            sexDialog = new ActionSheetDialog(mContext, stringItems, null);
        }
        sexDialog.title("性别选择")
                .titleTextSize_SP(13.5f)
                .show();
        sexDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvSexUD.setText(stringItems[position]);
                sexDialog.dismiss();
            }
        });
    }

    /**
     * A fresh path is built on each open from external storage plus the current milliseconds, for
     * example 1700000000000.jpg. The camera writes to it; for a gallery pick, takeSuccess replaces
     * it with the picked file's path.
     */
    private void showPhotoDialog() {
        if (photoDialog == null) {
            photoDialog = new ActionSheetDialog(mContext, stringItems, elv);
        }

        photoDialog.isTitleShow(false);
        path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        photoDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Values are applied only when the child returns its own result code; any other code, such
        // as a cancel, leaves the previous selection in place. The label joins province, city and
        // area names with no separator.
        if (requestCode == REQUEST_CITY) {
            if (resultCode == CityActivity.RESUALT_CITY) {
                proCode = data.getStringExtra("proCode");
                cityCode = data.getStringExtra("cityCode");
                areaCode = data.getStringExtra("areaCode");
                proName = data.getStringExtra("proName");
                cityName = data.getStringExtra("cityName");
                areaName = data.getStringExtra("areaName");
                tvCarCityRN.setText(proName + cityName + areaName);
            }
        } else if (requestCode == REQUEST_CAR) {
            if (resultCode == CarBrandActivity.RESUALT_CAR) {
                brandId = data.getStringExtra("brandId");
                // The keys "modleId" and "modleName" are spelled exactly as read here and must
                // match the extras CarBrandActivity puts.
                modelId = data.getStringExtra("modleId");
                brandName = data.getStringExtra("brandName");
                modelName = data.getStringExtra("modleName");
                tvCarBrandRN.setText(brandName + modelName);
            }
        }
    }

    /**
     * Compresses with Tiny's default options and continues to uploadFile only on success. A failed
     * compression ends the chain silently, and the slot keeps its old value.
     */
    private void compressFile() {
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        Tiny.getInstance().source(path).asFile().withOptions(options).compress(new FileCallback() {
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

    /**
     * Sends imgFile as the "file" part. Whatever the response is, the local file is deleted when
     * it came from the camera, but a slot is updated only when the response carries a non-empty
     * path.
     */
    private void uploadFile() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("file", imgFile);
        HttpUtils.requestPosts(mContext, Urls.request_uploadFile, maps, "photo", new JsonCallback<FileModel>(mContext, "上传图片中...") {
            @Override
            public void onSuccess(Response<FileModel> response) {
                if (isTake) {
                    if (imgFile.exists()) {
                        imgFile.delete();
                    }
                }
                FileModel fileModel = response.body();
                if (fileModel != null && fileModel.getPath() != null && !StringUtils.isEmpty(fileModel.getPath())) {
                    if (tag == 1) {
                        jiashiZM = fileModel.getPath();
                        displayImage(Urls.mainUrl + jiashiZM, ivJiaShiRNZM, R.drawable.android_base_img_default);
                    } else if (tag == 2) {
                        jiashiFM = fileModel.getPath();
                        displayImage(Urls.mainUrl + jiashiFM, ivJiaShiRNFM, R.drawable.android_base_img_default);
                    } else if (tag == 3) {
                        xingshiZM = fileModel.getPath();
                        displayImage(Urls.mainUrl + xingshiZM, ivXingShiRNZM, R.drawable.android_base_img_default);
                    } else if (tag == 4) {
                        xingshiFM = fileModel.getPath();
                        displayImage(Urls.mainUrl + xingshiFM, ivXingShiRNFM, R.drawable.android_base_img_default);
                    } else if (tag == 5) {
                        idZM = fileModel.getPath();
                        displayImage(Urls.mainUrl + idZM, ivIDRNZM, R.drawable.android_base_img_default);
                    } else if (tag == 6) {
                        idFM = fileModel.getPath();
                        displayImage(Urls.mainUrl + idFM, ivIDRNFM, R.drawable.android_base_img_default);
                    } else if (tag == 7) {
                        carPath = fileModel.getPath();
                        displayImage(Urls.mainUrl + carPath, ivCarRNFM, R.drawable.android_base_img_default);
                    }
                }
            }
        });
    }

    /**
     * Without storage permission, this call only shows a toast and asks for the permission with
     * request code 100. The gallery does not open here, so the user has to tap again after
     * granting.
     */
    private void selectPhoto() {
        int permission = ActivityCompat.checkSelfPermission(mContext,
                "android.permission.WRITE_EXTERNAL_STORAGE");
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ToastUtils.showTextToast(mContext, "请打开相册权限");
            ActivityCompat.requestPermissions((Activity) mContext,
                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                    100
            );
        } else {
            getTakePhoto().onPickFromDocuments();
        }
    }

    /**
     * Creates the parent directory of path if needed and hands its file Uri to the camera. Without
     * camera permission, nothing is captured in this call.
     */
    private void takePhoto() {
        File file = new File(path);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        int permission = ActivityCompat.checkSelfPermission(mContext,
                "android.permission.CAMERA");
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ToastUtils.showTextToast(mContext, "请打开相机权限");
            ActivityCompat.requestPermissions((Activity) mContext,
                    new String[]{"android.permission.CAMERA"},
                    100
            );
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
    }

    /**
     * Starts the compress-then-upload chain from the image's original path. A result without an
     * image changes nothing.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        if (result.getImage() != null) {
            path = result.getImage().getOriginalPath();
            compressFile();
        }
    }

    /**
     * The left button confirms and finishes the activity; the right button only closes the dialog.
     */
    private void showExitDialog() {
        if (exitDialog == null) {
            exitDialog = new NormalDialog(mContext);
        }
        exitDialog.content("确定放弃编辑吗？")
                .isTitleShow(false)
                .show();
        exitDialog.setLeftText("确定放弃");
        exitDialog.setRightText("取消放弃");
        exitDialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                exitDialog.dismiss();
                finish();
            }
        }, new OnBtnClickL() { //cancel
            @Override
            public void onBtnClick() {
                exitDialog.dismiss();
            }
        });
    }

    /**
     * Flag 2 leaves without setting a result. Flags 1 and 3 send the form back with RESULT_REG so
     * the caller can reopen this screen with callback=true.
     */
    @Override
    public void onBackPressed() {
        if (flag == 2) {
            finish();
        } else {
            initResult();
        }
    }

    /**
     * Sends credentials together with every form field. The "type" and "company" constants are
     * fixed for every registration, and referralCode is added only when non-empty. On success the
     * phone is saved, a registerSuccess event is posted and the login screen opens.
     */
    private void register() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("phone", phone);
        maps.put("smsCode", code);
        maps.put("type", "5");
        maps.put("company", "1");
        maps.put("password", password);
        maps.put("realName", edNameRN.getText().toString());
        maps.put("drivingLicense", xingshiZM);
        maps.put("drivingLicensef", xingshiFM);
        maps.put("driverLicense", jiashiZM);
        maps.put("driverLicensef", jiashiFM);
        maps.put("idCardLicense", idZM);
        maps.put("idCardLicensef", idFM);
        maps.put("carPicture", carPath);
        maps.put("distance", edCarMileageRN.getText().toString());
        maps.put("county", areaCode);
        maps.put("province", proCode);
        maps.put("city", cityCode);
        maps.put("plateNo", edCarPlatRN.getText().toString());
        maps.put("color", edCarColorRN.getText().toString());
        maps.put("vin", edIdenCodeRN.getText().toString());
        maps.put("idCard", edCardNumRN.getText().toString());
        maps.put("driveNo", edCardNumRN.getText().toString());
        maps.put("owner", edCarOwnRN.getText().toString());
        maps.put("enrollTime", edDateRN.getText().toString());
        maps.put("brand", brandId);
        maps.put("modelType", modelId);
        if (tvSexUD.getText().toString().equals("男")) {
            maps.put("gender", 1);
        } else {
            maps.put("gender", 0);
        }
        if (referralCode != null && !StringUtils.isEmpty(referralCode)) {
            maps.put("referralCode", referralCode);
        }
        HttpUtils.requestPosts(mContext, Urls.request_Register, maps, new JsonCallback<String>(mContext, "注册中...") {
            @Override
            public void onSuccess(Response<String> response) {
                showToast("注册成功!");
                // 记录手机号
                Preference.saveStringPreferences(mContext, "phone", phone);
                EventBus.getDefault().post(new CommonEnity<String>("registerSuccess"));
                startActivity(new Intent(RegisterNextActivity.this, LoginActivity.class));
                finish();
            }
        });
    }

    /**
     * Sends the form fields with phone as a GET and no credentials. On success it refreshes the
     * stored user through requestUserInfo with "logInSuccess".
     */
    private void submitInfo() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("phone", phone);
        maps.put("realName", edNameRN.getText().toString());
        maps.put("drivingLicense", xingshiZM);
        maps.put("drivingLicensef", xingshiFM);
        maps.put("driverLicense", jiashiZM);
        maps.put("driverLicensef", jiashiFM);
        maps.put("idCardLicense", idZM);
        maps.put("idCardLicensef", idFM);
        maps.put("carPicture", carPath);
        maps.put("distance", edCarMileageRN.getText().toString());
        maps.put("county", areaCode);
        maps.put("province", proCode);
        maps.put("city", cityCode);
        maps.put("plateNo", edCarPlatRN.getText().toString());
        maps.put("color", edCarColorRN.getText().toString());
        maps.put("vin", edIdenCodeRN.getText().toString());
        maps.put("idCard", edCardNumRN.getText().toString());
        maps.put("driveNo", edCardNumRN.getText().toString());
        maps.put("owner", edCarOwnRN.getText().toString());
        maps.put("enrollTime", edDateRN.getText().toString());
        maps.put("brand", brandId);
        maps.put("modelType", modelId);
        if (tvSexUD.getText().toString().equals("男")) {
            maps.put("gender", 1);
        } else {
            maps.put("gender", 0);
        }

        HttpUtils.requestGet(mContext, Urls.request_EnrollSubmit, maps, new JsonCallback<String>(mContext, "完善中...") {
            @Override
            public void onSuccess(Response<String> response) {
                showToast("完善成功！");
                requestUserInfo("logInSuccess");
            }
        });
    }

    /**
     * Builds the same payload as register but posts it to the bind URL. Success goes on to
     * requestUserInfo with "wxBindPhone" instead of opening login.
     */
    private void requestBindPhone() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("phone", phone);
        maps.put("smsCode", code);
        maps.put("type", "5");
        maps.put("company", "1");
        maps.put("password", password);
        maps.put("realName", edNameRN.getText().toString());
        maps.put("drivingLicense", xingshiZM);
        maps.put("drivingLicensef", xingshiFM);
        maps.put("driverLicense", jiashiZM);
        maps.put("driverLicensef", jiashiFM);
        maps.put("idCardLicense", idZM);
        maps.put("idCardLicensef", idFM);
        maps.put("carPicture", carPath);
        maps.put("distance", edCarMileageRN.getText().toString());
        maps.put("county", areaCode);
        maps.put("province", proCode);
        maps.put("city", cityCode);
        maps.put("plateNo", edCarPlatRN.getText().toString());
        maps.put("color", edCarColorRN.getText().toString());
        maps.put("vin", edIdenCodeRN.getText().toString());
        maps.put("idCard", edCardNumRN.getText().toString());
        maps.put("driveNo", edCardNumRN.getText().toString());
        maps.put("owner", edCarOwnRN.getText().toString());
        maps.put("enrollTime", edDateRN.getText().toString());
        maps.put("brand", brandId);
        maps.put("modelType", modelId);
        if (tvSexUD.getText().toString().equals("男")) {
            maps.put("gender", 1);
        } else {
            maps.put("gender", 0);
        }
        if (referralCode != null && !StringUtils.isEmpty(referralCode)) {
            maps.put("referralCode", referralCode);
        }
        HttpUtils.requestPosts(mContext, Urls.request_bindPhone, maps, new JsonCallback<String>(mContext, "绑定中...") {
            @Override
            public void onSuccess(Response<String> response) {
                requestUserInfo("wxBindPhone");
            }
        });
    }

    /**
     * Saves the phone and the returned user model, then posts msg on EventBus so other screens can
     * react. msg also sets the exit: "wxBindPhone" just finishes, while any other value shows a
     * toast, opens MainActivity and finishes.
     */
    private void requestUserInfo(final String msg) {
        HttpUtils.requestGet(mContext, Urls.request_Userinfo, null, new JsonCallback<UserModel>(mContext, "获取信息中...") {
            @Override
            public void onSuccess(Response<UserModel> response) {
                Preference.saveStringPreferences(mContext, "phone", phone);
                AppContext.getInstance().saveUserInfo(response.body());
                EventBus.getDefault().post(new CommonEnity<String>(msg));
                if (msg.equals("wxBindPhone")) {
                    finish();
                } else {
                    showToast("登录成功!");
                    startActivity(MainActivity.class);
                    finish();
                }
            }
        });
    }
}
