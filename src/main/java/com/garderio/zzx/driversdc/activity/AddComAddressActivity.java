/*
 * Collects a start address, an end address and a departure time for a saved route, then sends them
 * in one GET request. Start and end come back from InputSearchActivity, told apart by request
 * code, and the time comes from a 24-hour TimePickerDialog. The three String fields hold the
 * screen's only state. The AddAddressView just displays them, and addAddress validates and sends
 * exactly these values.
 */
package com.garderio.zzx.driversdc.activity;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TimePicker;

import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.http.HttpUtils;
import com.garderio.zzx.driversdc.http.JsonCallback;
import com.garderio.zzx.driversdc.http.Urls;
import com.garderio.zzx.driversdc.model.CommonEnity;
import com.garderio.zzx.driversdc.view.AddAddressView;
import com.lzy.okgo.model.Response;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加常用地址:起点、终点、出发时间,成功后发"addCom"
 */
public class AddComAddressActivity extends BaseActivity {

    /**
     * Both pickers open the same InputSearchActivity, so onActivityResult uses the request code to
     * tell which field to fill.
     */
    private static final int REQUEST_START = 1;
    private static final int REQUEST_END = 2;

    private AddAddressView addAddressView;
    /**
     * All three fields stay null until picked. setOutTime carries seconds, as in "HH:mm:00", while
     * the view shows only "HH:mm".
     */
    private String startAddress, endAddress, setOutTime;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_com_address);
    }

    @Override
    protected void initView() {
        setTitle("添加常用地址");
        // The view is built in code and added to the flAddAddress container. BaseActivity runs
        // initView before initLogic, so the view exists when the listeners are attached.
        addAddressView = new AddAddressView(mContext);
        ((FrameLayout) findViewById(R.id.flAddAddress)).addView(addAddressView);
    }

    @Override
    protected void initLogic() {
        addAddressView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mContext, InputSearchActivity.class), REQUEST_START);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mContext, InputSearchActivity.class), REQUEST_END);
            }
        });
        addAddressView.setSelectListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeDialog();
            }
        });
        addAddressView.setExchangeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swapping works even before both ends are picked. With start "A" and end null,
                // start becomes null and is shown as "" and end shows "A".
                String oldStart = startAddress;
                startAddress = endAddress;
                endAddress = oldStart;
                addAddressView.setLoc(startAddress == null ? "" : startAddress);
                addAddressView.setDes(endAddress == null ? "" : endAddress);
            }
        });
        addAddressView.setAddListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addAddress();
            }
        });
    }

    private void showTimeDialog() {
        Calendar calendar = Calendar.getInstance();
        // The picker opens at the current hour and minute, and the final true selects the 24-hour
        // view.
        new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // For 9:05 the label shows "09:05" and setOutTime becomes "09:05:00".
                String time = String.format(Locale.CHINA, "%02d:%02d", hourOfDay, minute);
                setOutTime = time + ":00";
                addAddressView.setTime(time);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }

    private void addAddress() {
        // The checks run in the order start, end, time. The first missing value shows its toast
        // and nothing is sent.
        if (checkEmpty(startAddress)) {
            showToast("请选择出发地");
            return;
        }
        if (checkEmpty(endAddress)) {
            showToast("请选择目的地");
            return;
        }
        if (checkEmpty(setOutTime)) {
            showToast("请选择出发时间");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("startAddress", startAddress);
        params.put("endAddress", endAddress);
        params.put("setOutTime", setOutTime);
        HttpUtils.requestGet(mContext, Urls.requestComAdd, params, new JsonCallback<String>(mContext, "添加中...") {
            @Override
            public void onSuccess(Response<String> response) {
                showToast("添加成功");
                EventBus.getDefault().post(new CommonEnity<>("addCom"));
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESUALT_SEARCH fills a field. Any other result code leaves both addresses as they
        // were.
        if (resultCode == InputSearchActivity.RESUALT_SEARCH) {
            if (requestCode == REQUEST_START) {
                startAddress = data.getStringExtra("searchName");
                addAddressView.setLoc(startAddress);
            } else if (requestCode == REQUEST_END) {
                endAddress = data.getStringExtra("searchName");
                addAddressView.setDes(endAddress);
            }
        }
    }
}
