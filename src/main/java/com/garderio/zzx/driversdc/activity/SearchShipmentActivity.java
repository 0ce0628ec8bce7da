/*
 * Shows a driver's current trip, taken from the "orderModel" extra, and lets the driver change its
 * start point, destination, passenger count and departure time, or cancel the trip.
 * getBundleExtras builds both search fragments and gives them the same extras; initView then picks
 * one of them as the single tab by the order's passenger count, and initLogic fills the header
 * from the order. Each edit updates the matching field and header text and posts a keyed
 * CommonEnity on the default EventBus for any subscriber. Place edits go through
 * InputSearchActivity and return in onActivityResult, where isLoc decides which end of the trip
 * the result replaces.
 */
package com.garderio.zzx.driversdc.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.dialog.StartTimeDialog;
import com.garderio.zzx.driversdc.fragment.SearchCustomFragment;
import com.garderio.zzx.driversdc.fragment.SearchShipmentFragment;
import com.garderio.zzx.driversdc.http.HttpUtils;
import com.garderio.zzx.driversdc.http.JsonCallback;
import com.garderio.zzx.driversdc.http.Urls;
import com.garderio.zzx.driversdc.model.CommonEnity;
import com.garderio.zzx.driversdc.model.OrderModel;
import com.garderio.zzx.driversdc.model.TripModel;
import com.garderio.zzx.driversdc.utils.MQXIntentBuilder;
import com.lzy.okgo.model.Response;
import com.meiqia.core.MQManager;
import com.meiqia.core.callback.OnClientInfoCallback;

import iosdialog.dialog.listener.OnBtnClickL;
import iosdialog.dialog.listener.OnOperItemClickL;
import iosdialog.dialog.widget.ActionSheetDialog;
import iosdialog.dialog.widget.NormalDialog;
import iosdialog.dialogsamples.utils.ViewFindUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import self.androidbase.json.FastJsonUtil;
import self.androidbase.log.XLog;
import self.androidbase.utils.DensityUtils;
import self.androidbase.utils.SelfMapUtils;

/**
 * 搜索订单
 */

public class SearchShipmentActivity extends BaseActivity {

    @Bind(R.id.tvLocCF)
    TextView tvLocCF;
    @Bind(R.id.tvSearchDes)
    TextView tvSearchDes;
    @Bind(R.id.tvSearchNum)
    TextView tvSearchNum;
    @Bind(R.id.tvSearchTime)
    TextView tvSearchTime;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.tv_sure)
    TextView mTvSure;
    @Bind(R.id.tv_marquee)
    TextView mTvMarquee;
    @Bind(R.id.view_index)
    View mViewIndex;
    @Bind(R.id.llSearchNum)
    LinearLayout llSearchNum;

    private String startCode, endCode;
    private String startPlace, endPlace;
    private double startLat, startLng, endLat, endLng;
    private String startTime;
    private String city;
    /**
     * Holds exactly one entry, chosen in initView, and is read by SearchAdapter for both page
     * content and tab title.
     */
    private List<Pair<String, Fragment>> items;//TabLayout标题和内容

    private SearchCustomFragment customFragment;//找乘客的Fragment
    private SearchShipmentFragment shipmentFragment;//找快件的Fragment
    /**
     * Must be set before initView reads the passenger count from it, so getBundleExtras has to run
     * first.
     */
    private OrderModel orderModel;//上层传来数据源

    private View decorView;
    private ExpandableListView elv;

    /**
     * One request code serves both start and destination picks; isLoc tells them apart when the
     * result comes back.
     */
    private static final int REQUEST_PLACE = 4;
    private ActionSheetDialog numDialog;
    /**
     * Indexed by the dialog position, so position 0 maps to 1 person and position 3 to 4 persons.
     */
    final String[] stringItems = {"1人", "2人", "3人", "4人"};
    private StartTimeDialog startTimeDialog;

    private NormalDialog promptDialog;

    /**
     * Drives both the tab choice and whether the passenger count row is shown; for example 3 gives
     * the passenger tab and a visible row reading "3人".
     */
    private int num = 0;//乘车人数，0为未传人数，否则都已传
    /**
     * Set just before the place picker opens: true when the start point is being edited, false for
     * the destination.
     */
    private boolean isLoc;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_shipment);
    }

    @Override
    protected void initView() {
        decorView = getWindow().getDecorView();
        // The ExpandableListView is handed to the passenger count action sheet when that dialog is
        // built.
        elv = ViewFindUtils.find(decorView, R.id.elv);

        setTitle("搜索");
        toolbar_subtitle.setText("取消订单");
        toolbar_subtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPromptDialog();
            }
        });
        toolbar_subtitle.setVisibility(View.VISIBLE);

        // The location fix arrives later through a Handler, so city stays null until then and the
        // place rows refuse to open.
        initLocation();

        num = orderModel.getTotal_persons();

        items = new ArrayList<>();
        // A non-zero passenger count shows the passenger search fragment; zero shows the shipment
        // search fragment instead.
        if (num != 0) {
            items.add(new Pair<>("寻找乘客", customFragment));
        } else {
            items.add(new Pair<>("寻找快件", shipmentFragment));
        }

        viewPager.setAdapter(new SearchAdapter(getSupportFragmentManager()));
        // The first child of the TabLayout is taken as the LinearLayout that holds the tabs, so
        // dividers can be drawn between them.
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        tabStrip.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.shape_divider));
        // Divider padding is 10dp converted to pixels for the current screen density.
        tabStrip.setDividerPadding(DensityUtils.dip2px(mContext, 10));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initLogic() {
        startPlace = orderModel.getStart_place();
        startCode = orderModel.getStartCode();
        // The four coordinate strings must hold numbers, since Double.parseDouble throws on null
        // or non-numeric text.
        startLat = Double.parseDouble(orderModel.getDriver_start_lat());
        startLng = Double.parseDouble(orderModel.getDriver_start_lon());
        endPlace = orderModel.getEnd_place();
        endCode = orderModel.getEndCode();
        endLat = Double.parseDouble(orderModel.getDriver_end_lat());
        endLng = Double.parseDouble(orderModel.getDriver_end_lon());
        startTime = orderModel.getDeparture_time();

        tvLocCF.setText(startPlace);
        tvSearchDes.setText(endPlace);
        // With num 0 the text reads "0人", but the row is hidden on the next line.
        tvSearchNum.setText(num + "人");
        llSearchNum.setVisibility(num == 0?View.GONE:View.VISIBLE);
        // The index view and the passenger count row are both shown when num is non-zero and both
        // hidden when it is zero.
        mViewIndex.setVisibility(num != 0?View.VISIBLE:View.GONE);
        tvSearchTime.setText(startTime);

        HashMap<String, String> map = new HashMap<>();
        map.put("name", getUserInfo().getPhone());
        map.put("avatar", getUserInfo().getHead_portrait());
        // Sends the user's phone as the customer service name and the user's portrait as the
        // avatar; a failure only shows its message as a toast.
        MQManager.getInstance(this).setClientInfo(map, new OnClientInfoCallback() {
            @Override
            public void onSuccess() {
                XLog.e("用户信息设置成功");
            }

            @Override
            public void onFailure(int code, String message) {
                toast(message);
            }
        });
        getTel();
    }

    /**
     * 获取平台电话
     */
    public void getTel() {
        Map<String, Object> map = new HashMap<>();
        // GET with no parameters; the "name" value of the JSON body becomes the marquee text.
        HttpUtils.requestGet(mContext, Urls.tel, map, new JsonCallback<String>(mContext, "") {
            @Override
            public void onSuccess(Response<String> response) {
                String name = FastJsonUtil.getString(response.body(), "name");
                mTvMarquee.setText(name);
            }
        });
    }

    private void initLocation() {
        SelfMapUtils.getInstance(mContext).startLocation(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                AMapLocation aMapLocation = (AMapLocation) msg.obj;
                // A message without a location leaves city unchanged, so an earlier value is kept.
                if (aMapLocation != null) {
                    city = aMapLocation.getCity();
                }
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both fragments are built and given the same extras, although initView puts only one of
        // them into the tabs.
        customFragment = new SearchCustomFragment();
        shipmentFragment = new SearchShipmentFragment();
        orderModel = (OrderModel) extras.get("orderModel");
        customFragment.setArguments(extras);
        shipmentFragment.setArguments(extras);
    }

    private class SearchAdapter extends FragmentPagerAdapter {
        SearchAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position indexes items directly, so the adapter has only as many pages as items
            // holds (one here).
            return items.get(position).second;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return items.get(position).first;
        }
    }

    @OnClick({R.id.llSearchNum,R.id.llLocCF, R.id.llSearchDes, R.id.llSearchTime, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llSearchNum://乘车人数
                showNumDialog();
                break;
            case R.id.llLocCF://起点

                // Without a city from the location fix the picker is not opened, and isLoc keeps
                // its previous value.
                if (city == null) {
                    showToast("当前位置为空,请开启定位权限!");
                    return;
                }
                isLoc = true;
                startActivityForResult(new Intent(mContext, InputSearchActivity.class)
                        .putExtra("city", city)
                        .putExtra("flag", 2), REQUEST_PLACE);

                break;
            case R.id.llSearchDes://终点
                if (city == null) {
                    showToast("当前位置为空,请开启定位权限!");
                    return;
                }
                isLoc = false;
                startActivityForResult(new Intent(mContext, InputSearchActivity.class)
                        .putExtra("city", city)
                        .putExtra("flag", 2), REQUEST_PLACE);

                break;
            case R.id.llSearchTime://出发时间
                showStartTimeDialog();
                break;
            case R.id.tv_sure://确定
                // The message uses the route and time stored in orderModel, not the values edited
                // on this screen, and leaves the phone empty when there is no user info.
                String msg = "起点：" + orderModel.getStart_place()
                        + "\n终点：" + orderModel.getEnd_place()
                        + "\n出发时间：" + orderModel.getDeparture_time()
                        + "\n司机手机号：" + (getUserInfo() == null ? "" : getUserInfo().getPhone());
                // Without user info the customer service screen opens with the message alone;
                // otherwise the client info map is added first.
                if (getUserInfo() == null) {
                    startActivity(new MQXIntentBuilder(this, msg).build());
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("name", getUserInfo().getPhone());
                map.put("avatar", getUserInfo().getHead_portrait());
                startActivity(new MQXIntentBuilder(this, msg)
                        .updateClientInfo(map)
                        .build());
                break;
        }
    }

    /**
     * 设置乘车人数:1,2,3,4
     */
    private void showNumDialog() {
        // The dialog is built once and reused, but title, colour and listener are set again on
        // every call.
        if (numDialog == null) {
            numDialog = new ActionSheetDialog(mContext, stringItems, elv);
        }
        numDialog.title("乘车人数");
        numDialog.titleTextColor(getResources().getColor(R.color.colorBlack));
        numDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is zero-based, so choosing the third item (position 2) sets num to 3
                // and shows "3人".
                num = position + 1;
                tvSearchNum.setText(stringItems[position]);
                numDialog.dismiss();
                // Posts the new count under the key "numSel" for subscribers.
                EventBus.getDefault().post(new CommonEnity<>("numSel", num));
            }
        });
        numDialog.show();
    }

    /**
     * 设置发车时间
     */
    private void showStartTimeDialog() {
        if (startTimeDialog == null)
            startTimeDialog = new StartTimeDialog(mContext);
        startTimeDialog.setButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startTimeDialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only a six-part selection updates the time; otherwise the confirm button just
                // closes the dialog.
                if (startTimeDialog.getSelectIndex() != null && startTimeDialog.getSelectIndex().length == 6) {
                    String[] selectIndex = startTimeDialog.getSelectIndex();
                    // Parts 3 to 5 give the displayed text; for example "08点" and "30分" become
                    // "08:30", after part 3 and a space.
                    tvSearchTime.setText(selectIndex[3] + " " + selectIndex[4].replace("点", ":") + selectIndex[5].replace("分", ""));
                    // Appends ":00" as seconds to the value getData returns before posting it
                    // under "startTime".
                    startTime = startTimeDialog.getData() + ":00";
                    EventBus.getDefault().post(new CommonEnity<>("startTime", startTime));
                }
                startTimeDialog.dismiss();
            }
        });
        startTimeDialog.show();
    }

    private void showPromptDialog() {
        // The dialog and its button listeners are set up only on the first call; later calls only
        // show it again.
        if (promptDialog == null) {
            promptDialog = new NormalDialog(mContext);
            promptDialog.content("接单超30分钟后，取消会收取您一定的手续费，确定取消吗？")
                    .isTitleShow(false)
                    .show();
            promptDialog.setLeftText("取消");
            promptDialog.setRightText("确认");
            promptDialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            promptDialog.dismiss();
                        }
                    },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            // The right button closes the dialog and then sends the cancel
                            // request; the left button only closes it.
                            promptDialog.dismiss();
                            requestCancelOrder();
                        }
                    });
        }
        promptDialog.show();
    }

    private void requestCancelOrder() {
        Map<String, Object> map = new HashMap<>();
        // The trip is identified by the order's id, sent as "driverTripId".
        map.put("driverTripId", orderModel.getId());
        HttpUtils.requestGet(mContext, Urls.request_CancelOrder, map, new JsonCallback<List<TripModel>>(mContext, "取消中...") {
            @Override
            public void onSuccess(Response<List<TripModel>> response) {
                // Posts "cancelOrder" so subscribers can react, then closes this screen; nothing
                // happens here if the request fails.
                EventBus.getDefault().post(new CommonEnity<>("cancelOrder"));
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the shared request code must match; any other result, including
        // a cancelled pick, leaves the trip unchanged.
        if (resultCode == InputSearchActivity.RESUALT_SEARCH && requestCode == REQUEST_PLACE) {

            // isLoc was set by whichever row was tapped last, so the result replaces either the
            // start or the destination.
            if (isLoc) {
                // The returned latitude and longitude strings must be numeric for parseDouble.
                startLat = Double.parseDouble(data.getStringExtra("searchLat"));
                startLng = Double.parseDouble(data.getStringExtra("searchLng"));
                startPlace = data.getStringExtra("searchName");
                startCode = data.getStringExtra("cityCode");
                tvLocCF.setText(startPlace);
                // Posts the new start city code under "startCode".
                EventBus.getDefault().post(new CommonEnity<>("startCode", startCode));
            } else {
                endLat = Double.parseDouble(data.getStringExtra("searchLat"));
                endLng = Double.parseDouble(data.getStringExtra("searchLng"));
                endPlace = data.getStringExtra("searchName");
                endCode = data.getStringExtra("cityCode");
                tvSearchDes.setText(endPlace);
                // Posts the new destination city code under "endCode".
                EventBus.getDefault().post(new CommonEnity<>("endCode", endCode));
            }
        }
    }
}
