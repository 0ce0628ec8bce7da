/*
 * Builds a trip from four inputs and sends them in one GET request from createOrder. Start and end
 * each hold a name, a latitude, a longitude and an area code. These come either from
 * InputSearchActivity results or, when an AddressModel extra is present, from geocoding each saved
 * name and then reverse-geocoding the found point for its area code. The departure time comes from
 * StartTimeDialog or from the saved time of day, and the seat count comes from an action sheet.
 */
package com.garderio.zzx.driversdc.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.dialog.StartTimeDialog;
import com.garderio.zzx.driversdc.http.HttpUtils;
import com.garderio.zzx.driversdc.http.JsonCallback;
import com.garderio.zzx.driversdc.http.Urls;
import com.garderio.zzx.driversdc.model.AddressModel;
import com.garderio.zzx.driversdc.model.CommonEnity;
import com.garderio.zzx.driversdc.myinterface.GetHttpClientCallBack;
import com.garderio.zzx.driversdc.utils.CitySelectCodeUtil;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import iosdialog.dialog.listener.OnOperItemClickL;
import iosdialog.dialog.widget.ActionSheetDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 司机发布行程:起点、终点、出发时间、座位数;可由常用地址带入起终点和时间。
 * 发布成功后发"crateOrder",首页刷新行程
 */
public class DriverAddOrderActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The request code tells onActivityResult whether to fill the start or the end.
     */
    private static final int REQUEST_START = 1;
    private static final int REQUEST_END = 2;

    private TextView tvAddStart, tvAddEnd, tvAddTime, tvAddNum;

    private AddressModel addressModel;
    private String startPlace, endPlace, startCode, endCode;
    /**
     * Coordinates are kept as decimal strings and sent unchanged.
     */
    private String startLat, startLng, endLat, endLng;
    private String departureTime;
    /**
     * 0 means not chosen yet. Picks from the sheet set it to 1 through 4.
     */
    private int num;//座位数

    private StartTimeDialog startTimeDialog;
    private ActionSheetDialog numDialog;
    private final String[] stringItems = {"1人", "2人", "3人", "4人"};

    @Override
    protected void getBundleExtras(Bundle extras) {
        // This runs only when the intent has extras, so on a plain launch addressModel stays null
        // and initLogic returns at once.
        addressModel = (AddressModel) extras.getSerializable("addressModel");
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_driver_add_order);
    }

    @Override
    protected void initView() {
        setTitle("发布行程");
        tvAddStart = findViewById(R.id.tvAddStart);
        tvAddEnd = findViewById(R.id.tvAddEnd);
        tvAddTime = findViewById(R.id.tvAddTime);
        tvAddNum = findViewById(R.id.tvAddNum);
        findViewById(R.id.llAddStart).setOnClickListener(this);
        findViewById(R.id.llAddEnd).setOnClickListener(this);
        findViewById(R.id.llAddTime).setOnClickListener(this);
        findViewById(R.id.llAddNum).setOnClickListener(this);
        findViewById(R.id.tvAddSubmit).setOnClickListener(this);
    }

    @Override
    protected void initLogic() {
        if (addressModel == null) {
            return;
        }
        // 常用地址只有名称和出发时刻:坐标和区域编码由地名查出,日期取今天
        startPlace = addressModel.getStartAddress();
        endPlace = addressModel.getEndAddress();
        tvAddStart.setText(startPlace);
        tvAddEnd.setText(endPlace);
        // Both lookups are asynchronous. Until their callbacks finish, startLat and endLat stay
        // null and createOrder refuses with the pick-a-place toasts. Both failure callbacks are
        // empty, so a name that cannot be resolved leaves that end's coordinates null.
        locate(startPlace, true);
        locate(endPlace, false);
        if (addressModel.getSetOutTime() != null) {
            // departureTime becomes today's date in yyyy-MM-dd form, a space, then the saved time
            // string unchanged.
            departureTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()) + " " + addressModel.getSetOutTime();
            tvAddTime.setText(departureTime);
        }
    }

    private void locate(String name, final boolean isStart) {
        CitySelectCodeUtil.getLatlon(mContext, name, "", new GetHttpClientCallBack() {
            @Override
            public void onSuccess(Object model) {
                // The first lookup's result is cast to GeocodeAddress to get the point. The point
                // is then reverse-geocoded, and that result is cast to RegeocodeAddress to get the
                // area code.
                final LatLonPoint point = ((GeocodeAddress) model).getLatLonPoint();
                CitySelectCodeUtil.getLatLonName(mContext, point.getLatitude(), point.getLongitude(), new GetHttpClientCallBack() {
                    @Override
                    public void onSuccess(Object address) {
                        String code = ((RegeocodeAddress) address).getAdCode();
                        // isStart selects which coordinates and code to fill. Numbers become
                        // strings by concatenation, so a latitude of 30.5 becomes "30.5".
                        if (isStart) {
                            startLat = point.getLatitude() + "";
                            startLng = point.getLongitude() + "";
                            startCode = code;
                        } else {
                            endLat = point.getLatitude() + "";
                            endLng = point.getLongitude() + "";
                            endCode = code;
                        }
                    }

                    @Override
                    public void onFailure(String request) {
                    }
                });
            }

            @Override
            public void onFailure(String request) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llAddStart:
                startActivityForResult(new Intent(mContext, InputSearchActivity.class), REQUEST_START);
                break;
            case R.id.llAddEnd:
                startActivityForResult(new Intent(mContext, InputSearchActivity.class), REQUEST_END);
                break;
            case R.id.llAddTime:
                showStartTimeDialog();
                break;
            case R.id.llAddNum:
                showNumDialog();
                break;
            case R.id.tvAddSubmit:
                createOrder();
                break;
        }
    }

    private void showStartTimeDialog() {
        // The dialog is created once, but both buttons are re-bound on every show.
        if (startTimeDialog == null) {
            startTimeDialog = new StartTimeDialog(mContext);
        }
        startTimeDialog.setButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startTimeDialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Seconds are appended as ":00" to whatever getData returns.
                departureTime = startTimeDialog.getData() + ":00";
                tvAddTime.setText(departureTime);
                startTimeDialog.dismiss();
            }
        });
        startTimeDialog.show();
    }

    private void showNumDialog() {
        if (numDialog == null) {
            numDialog = new ActionSheetDialog(mContext, stringItems, null);
        }
        numDialog.title("座位数");
        numDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the first item, "1人", so num becomes 1.
                num = position + 1;
                tvAddNum.setText(stringItems[position]);
                numDialog.dismiss();
            }
        });
        numDialog.show();
    }

    private void createOrder() {
        // A set latitude is what shows a place is resolved, not its name. The checks run in the
        // order start, end, time, seats, and the first failure shows its toast and stops.
        if (checkEmpty(startLat)) {
            showToast("请选择出发地");
            return;
        }
        if (checkEmpty(endLat)) {
            showToast("请选择目的地");
            return;
        }
        if (checkEmpty(departureTime)) {
            showToast("请选择出发时间");
            return;
        }
        if (num == 0) {
            showToast("请选择座位数");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("startPlace", startPlace);
        params.put("endPlace", endPlace);
        params.put("startCode", startCode);
        params.put("endCode", endCode);
        params.put("startLat", startLat);
        // The longitude fields go out under the keys "startLon" and "endLon".
        params.put("startLon", startLng);
        params.put("endLat", endLat);
        params.put("endLon", endLng);
        params.put("departureTime", departureTime);
        // The seat count is sent as an int.
        params.put("totalPersons", num);
        HttpUtils.requestGet(mContext, Urls.request_CreateOrder, params, new JsonCallback<String>(mContext, "发布中...") {
            @Override
            public void onSuccess(Response<String> response) {
                showToast("发布成功");
                // Receivers of this event must compare against this exact string.
                EventBus.getDefault().post(new CommonEnity<>("crateOrder"));
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A search result supplies the name, coordinates and code directly, replacing any values
        // geocoded from the saved address.
        if (resultCode == InputSearchActivity.RESUALT_SEARCH) {
            if (requestCode == REQUEST_START) {
                startPlace = data.getStringExtra("searchName");
                startLat = data.getStringExtra("searchLat");
                startLng = data.getStringExtra("searchLng");
                // The "cityCode" extra fills the area code sent as startCode, and endCode below.
                startCode = data.getStringExtra("cityCode");
                tvAddStart.setText(startPlace);
            } else if (requestCode == REQUEST_END) {
                endPlace = data.getStringExtra("searchName");
                endLat = data.getStringExtra("searchLat");
                endLng = data.getStringExtra("searchLng");
                endCode = data.getStringExtra("cityCode");
                tvAddEnd.setText(endPlace);
            }
        }
    }
}
