/*
 * Shows the signed-in driver's own profile and audit state. initLogic fires one GET for the driver
 * info; a non-null body is stored in driverModel and rendered by initUI, which also fills the
 * three image URLs. The three picture buttons share onClick, which opens an image pager over those
 * URLs at index 0, 1 or 2. When the audit status is 2, the toolbar subtitle becomes a button that
 * hands the model to AuthenAgainActivity.
 */
package com.garderio.zzx.driversdc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.http.HttpUtils;
import com.garderio.zzx.driversdc.http.JsonCallback;
import com.garderio.zzx.driversdc.http.Urls;
import com.garderio.zzx.driversdc.model.DriverModel;
import com.lzy.okgo.model.Response;

import self.androidbase.activity.ImagePagerActivity;

public class AuthenAllActivity extends BaseActivity {

    @Bind(R.id.tvNameAll)
    TextView tvNameAll;
    @Bind(R.id.tvCarLicenseAll)
    TextView tvCarLicenseAll;
    @Bind(R.id.tvPic1All)
    TextView tvPic1All;
    @Bind(R.id.tvCarPlateAll)
    TextView tvCarPlateAll;
    @Bind(R.id.tvIDAll)
    TextView tvIDAll;
    @Bind(R.id.tvCarBelongAll)
    TextView tvCarBelongAll;
    @Bind(R.id.tvCarBrandAll)
    TextView tvCarBrandAll;
    @Bind(R.id.tvLoginAll)
    TextView tvLoginAll;
    @Bind(R.id.tvStatusAll)
    TextView tvStatusAll;

    /**
     * Slots 0, 1 and 2 are filled in initUI from the drive photo, ID card and driving photo paths;
     * until then they are null, which onClick avoids through its driverModel check.
     */
    private String[] urls;
    /**
     * Stays null until a request succeeds with a body, so onClick uses it as the loaded flag.
     */
    private DriverModel driverModel;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_authen_all);
    }

    @Override
    protected void initView() {
        setTitle("我的信息");
        // Size three matches the three picture buttons and the indexes 0 to 2 used in onClick;
        // initUI writes into it, so this must exist before a response arrives.
        urls = new String[3];
    }

    @Override
    protected void initLogic() {
        requestInfo();
    }

    /**
     * All three buttons open the pager over the same array and differ only in the starting index.
     * Before the info request has succeeded they open nothing.
     */
    @OnClick({R.id.tvPic1All, R.id.tvPic2All, R.id.tvPic3All})
    public void onClick(View view) {
        if (driverModel == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvPic1All:
                // The whole array is passed so the user can swipe to the other two images from the
                // chosen start.
                startActivity(new Intent(mContext, ImagePagerActivity.class).putExtra("image_index", 0).putExtra("image_urls", urls));
                break;
            case R.id.tvPic2All:
                startActivity(new Intent(mContext, ImagePagerActivity.class).putExtra("image_index", 1).putExtra("image_urls", urls));
                break;
            case R.id.tvPic3All:
                startActivity(new Intent(mContext, ImagePagerActivity.class).putExtra("image_index", 2).putExtra("image_urls", urls));
                break;
        }
    }

    private void requestInfo() {
        HttpUtils.requestGet(mContext, Urls.request_getMyInfo, null, new JsonCallback<DriverModel>() {
            @Override
            public void onSuccess(Response<DriverModel> response) {
                // A null body leaves driverModel null and the screen untouched, so the picture
                // buttons stay inert.
                if (response.body() != null) {
                    driverModel = response.body();
                    initUI();
                }
            }
        });
    }

    private void initUI() {
        tvNameAll.setText(driverModel.getRealName());
        tvCarLicenseAll.setText(driverModel.getDriverNumber());
        tvCarPlateAll.setText(driverModel.getPlateNo());
        tvCarBelongAll.setText(driverModel.getOwner());
        // Model type and colour are joined with a single space, e.g. "Sedan" and "White" give
        // "Sedan White".
        tvCarBrandAll.setText(driverModel.getModelType() + " " + driverModel.getColor());
        tvLoginAll.setText(driverModel.getEnrollTime());
        tvIDAll.setText(driverModel.getDriverNumber());
        // Each URL is plain concatenation of the server prefix and the stored path, with no
        // separator added.
        urls[0] = Urls.mainUrl + driverModel.getDrivePhoto();
        urls[1] = Urls.mainUrl + driverModel.getIdCard();
        urls[2] = Urls.mainUrl + driverModel.getDrivingPhoto();
        // 0 means not yet reviewed, 1 passed and 2 rejected; any other value leaves tvStatusAll
        // with its layout text and no subtitle action.
        if (driverModel.getZjAuditStatus() == 0) {
            tvStatusAll.setText("审核状态:未审核");
        } else if (driverModel.getZjAuditStatus() == 1) {
            tvStatusAll.setText("审核状态:通过审核");
        } else if (driverModel.getZjAuditStatus() == 2) {
            tvStatusAll.setText("审核状态:未通过审核");
            // Only a rejected driver gets the re-review action on the toolbar subtitle.
            toolbar_subtitle.setText("重新审核");
            toolbar_subtitle.setVisibility(View.VISIBLE);
            toolbar_subtitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing the model as an extra requires DriverModel to be Serializable or
                    // Parcelable.
                    startActivity(new Intent(mContext, AuthenAgainActivity.class).putExtra("driverModel", driverModel));
                }
            });
        }
    }
}
