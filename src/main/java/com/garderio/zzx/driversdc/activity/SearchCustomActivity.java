/*
 * A driver's search screen for passenger orders that match one of the driver's trips. It starts
 * from the OrderModel taken from the extras (getBundleExtras must run before initLogic), shows its
 * route, seat count and departure time, and sends them with the trip id to the search endpoint,
 * refilling the RecyclerView. The start or end point can be changed through InputSearchActivity,
 * the seat count through an action sheet, and the time through a dialog, and each change searches
 * again, as does the toolbar button. A "grabOrder" event carries a row index that is sent as a
 * grab request. On success, "grabOrderSuc" is posted on EventBus and that row is removed.
 */
package com.garderio.zzx.driversdc.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.adapter.WaitDriverAdapter;
import com.garderio.zzx.driversdc.dialog.StartTimeDialog;
import com.garderio.zzx.driversdc.http.HttpUtils;
import com.garderio.zzx.driversdc.http.JsonCallback;
import com.garderio.zzx.driversdc.http.Urls;
import com.garderio.zzx.driversdc.model.CommonEnity;
import com.garderio.zzx.driversdc.model.OrderModel;
import com.garderio.zzx.driversdc.model.TripModel;
import com.garderio.zzx.driversdc.myinterface.EventInterface;
import com.lzy.okgo.model.Response;

import iosdialog.dialog.listener.OnOperItemClickL;
import iosdialog.dialog.widget.ActionSheetDialog;
import iosdialog.dialogsamples.utils.ViewFindUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import self.androidbase.utils.SelfMapUtils;

public class SearchCustomActivity extends BaseActivity {
    @Bind(R.id.tvLocCF)
    TextView tvLocCF;
    @Bind(R.id.tvSearchDes)
    TextView tvSearchDes;
    @Bind(R.id.tvSearchNum)
    TextView tvSearchNum;
    @Bind(R.id.tvSearchTime)
    TextView tvSearchTime;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Set only in getBundleExtras. initLogic and every request read it, so it must be non-null by
     * then.
     */
    private OrderModel orderModel;
    private View decorView;
    private ExpandableListView elv;
    private String startPlace;
    private String startCode;
    private double startLat;
    private double startLng;
    private String endPlace;
    private String endCode;
    private double endLat;
    private double endLng;
    /**
     * Seats requested. It starts from the order's bear_persons and the count dialog sets it to
     * 1–4.
     */
    private int num = 0;
    private String startTime;
    /**
     * Filled by the asynchronous location callback. It stays null until a fix with a city arrives,
     * and until then both place rows show a toast and do nothing else.
     */
    private String city;
    /**
     * Records which place row opened InputSearchActivity: true for start, false for end. Both rows
     * use the same request code, so onActivityResult reads this flag to know which end to update.
     */
    private boolean isLoc;
    //数据---------------------------
    private List<TripModel> tripModels;
    //适配器---------------------------
    private WaitDriverAdapter adapter;
    private static final int REQUEST_PLACE = 4;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_custom);
    }

    @Override
    protected void initView() {
        // elv is found under the window's decor view and is later handed to the seat-count
        // ActionSheetDialog.
        decorView = getWindow().getDecorView();
        elv = ViewFindUtils.find(decorView, R.id.elv);
        setTitle("搜索乘客");
        toolbar_subtitle.setText("刷新");
        toolbar_subtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestCustom();
            }
        });
        toolbar_subtitle.setVisibility(View.VISIBLE);
        // Location starts during view setup so that city may already be known when a place row is
        // tapped.
        initLocation();
    }


    @Override
    protected void initLogic() {
        startPlace = orderModel.getStart_place();
        startCode = orderModel.getStartCode();
        // Coordinates arrive as strings. A non-numeric value makes parseDouble throw
        // NumberFormatException.
        startLat = Double.parseDouble(orderModel.getDriver_start_lat());
        startLng = Double.parseDouble(orderModel.getDriver_start_lon());
        endPlace = orderModel.getEnd_place();
        endCode = orderModel.getEndCode();
        endLat = Double.parseDouble(orderModel.getDriver_end_lat());
        endLng = Double.parseDouble(orderModel.getDriver_end_lon());
        num = orderModel.getBear_persons();
        startTime = orderModel.getDeparture_time();
        tvLocCF.setText(startPlace);
        tvSearchDes.setText(endPlace);
        tvSearchNum.setText(num + "人");
        tvSearchTime.setText(startTime);
        // This one list object is kept for the screen's lifetime. The adapter holds it, and
        // requests clear and refill it in place so the adapter sees the changes.
        tripModels = new ArrayList<>();
        adapter = new WaitDriverAdapter(tripModels);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(
                    BaseQuickAdapter adapter,
                    View view,
                    int position
            ) {
                // position indexes tripModels directly, because the adapter shows that same list.
                startActivity(new Intent(mContext, OrderTripActivity.class)
                        .putExtra("tripModel", tripModels.get(position))
                        .putExtra("orderModel", orderModel));
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        //数据请求-----------------------
        requestCustom();
        //设置接口------------------------
        setEventInterface(new EventInterface() {
            @Override
            public void setEvent(CommonEnity commonEnity) {
                // getData is cast to int, so a "grabOrder" event must carry an Integer row index.
                // Events of other types are ignored.
                if (commonEnity.getType().equals("grabOrder")) {
                    int pos = (int) commonEnity.getData();
                    requestGrabOrder(pos);
                }
            }
        });
    }

    private void initLocation() {
        SelfMapUtils.getInstance(mContext).startLocation(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                AMapLocation aMapLocation = (AMapLocation) msg.obj;
                // A null location leaves city as it was.
                if (aMapLocation != null)
                    city = aMapLocation.getCity();
            }
        });
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        orderModel = (OrderModel) extras.get("orderModel");
    }

    @OnClick({R.id.llLocCF, R.id.llSearchDes, R.id.llSearchNum, R.id.llSearchTime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llLocCF:
                if (city == null) {
                    showToast("当前位置为空,请开启定位权限!");
                    return;
                }
                // The flag is set before launching so the result can be routed to the start
                // fields.
                isLoc = true;
                startActivityForResult(new Intent(mContext, InputSearchActivity.class)
                        .putExtra("city", city)
                        .putExtra("flag", 2), REQUEST_PLACE);
                break;
            case R.id.llSearchDes:
                if (city == null) {
                    showToast("当前位置为空,请开启定位权限!");
                    return;
                }
                isLoc = false;
                startActivityForResult(new Intent(mContext, InputSearchActivity.class)
                        .putExtra("city", city)
                        .putExtra("flag", 2), REQUEST_PLACE);
                break;
            case R.id.llSearchNum:
                showNumDialog();
                break;
            case R.id.llSearchTime:
                showStartTimeDialog();
                break;
        }
    }

    /**
     * Index i holds the label for i+1 seats, and the click handler relies on that order.
     */
    final String[] stringItems = {
            "1人",
            "2人",
            "3人",
            "4人"};

    private ActionSheetDialog numDialog;

    private void showNumDialog() {
        // The dialog is built once and reused. Its listener is set again on each show, replacing
        // the previous one.
        if (numDialog == null)
            numDialog = new ActionSheetDialog(mContext, stringItems, elv);
        numDialog.title("乘车人数");
        numDialog.titleTextColor(getResources().getColor(R.color.colorBlack));
        numDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(
                    AdapterView<?> parent,
                    View view,
                    int position,
                    long id
            ) {
                // Example: tapping the third item gives position 2, so num becomes 3 and the label
                // becomes stringItems[2].
                num = position + 1;
                tvSearchNum.setText(stringItems[position]);
                numDialog.dismiss();
                requestCustom();
            }
        });
        numDialog.show();
    }

    //开始时间---------------------
    private StartTimeDialog startTimeDialog;

    private void showStartTimeDialog() {
        if (startTimeDialog == null)
            startTimeDialog = new StartTimeDialog(mContext);
        startTimeDialog.setButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(
                    DialogInterface dialog,
                    int which
            ) {
                startTimeDialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(
                    DialogInterface dialog,
                    int which
            ) {
                // Only a six-element selection updates the label and startTime. Otherwise the old
                // time is kept, but the search below still runs.
                if (startTimeDialog.getSelectIndex() != null && startTimeDialog.getSelectIndex().length == 6) {
                    String selectStr[] = startTimeDialog.getSelectIndex();
                    // The label is built from elements 3 to 5. For example, "d", "8点" and "30分"
                    // give "d 8:30".
                    tvSearchTime.setText(selectStr[3] + " " + selectStr[4].replace("点", ":") + selectStr[5].replace("分", ""));
                    // The request uses getData with ":00" appended, not the label text, so the two
                    // come from separate sources.
                    startTime = startTimeDialog.getData() + ":00";
                }
                startTimeDialog.dismiss();
                requestCustom();
            }
        });
        startTimeDialog.show();
    }

    @Override
    protected void onActivityResult(
            int requestCode,
            int resultCode,
            Intent data
    ) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. Any other result code leaves the fields untouched and skips the
        // search.
        if (resultCode == InputSearchActivity.RESUALT_SEARCH && requestCode == REQUEST_PLACE) {
            if (isLoc) {
                // The picked place comes back with its coordinates as strings, parsed here the
                // same way as in initLogic.
                startLat = Double.parseDouble(data.getStringExtra("searchLat"));
                startLng = Double.parseDouble(data.getStringExtra("searchLng"));
                startPlace = data.getStringExtra("searchName");
                startCode = data.getStringExtra("cityCode");
                tvLocCF.setText(startPlace);
            } else {
                endLat = Double.parseDouble(data.getStringExtra("searchLat"));
                endLng = Double.parseDouble(data.getStringExtra("searchLng"));
                endPlace = data.getStringExtra("searchName");
                endCode = data.getStringExtra("cityCode");
                tvSearchDes.setText(endPlace);
            }
            requestCustom();
        }
    }

    //数据请求 ------------------------
    private void requestCustom() {
        Map<String, Object> map = new HashMap<>();
        // Only the trip id, the two city codes, the time and the seat count are sent. The stored
        // coordinates and place names are not.
        map.put("driverTripId", orderModel.getId());
        map.put("startCode", startCode);
        map.put("endCode", endCode);
        map.put("departureTime", startTime);
        map.put("num", num);
        HttpUtils.requestGet(mContext, Urls.request_searchOrders, map, new JsonCallback<List<TripModel>>(mContext, "搜索中...") {

            @Override
            public void onSuccess(Response<List<TripModel>> response) {
                // Clearing before adding makes each search replace the list rather than append to
                // it. A null body leaves the list empty.
                tripModels.clear();
                if (null != response.body())
                    tripModels.addAll(response.body());
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void requestGrabOrder(final int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("driverTripId", orderModel.getId());
        // The order id is read from the row when the request is built. position is final so
        // onSuccess removes that same index.
        map.put("orderId", tripModels.get(position).getId());
        HttpUtils.requestGet(mContext, Urls.request_GrabOrder, map, new JsonCallback<String>(mContext, "接单中...") {

            @Override
            public void onSuccess(Response<String> response) {
                // Other EventBus subscribers learn of the successful grab through the
                // "grabOrderSuc" type.
                EventBus.getDefault().post(new CommonEnity("grabOrderSuc"));
                tripModels.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
