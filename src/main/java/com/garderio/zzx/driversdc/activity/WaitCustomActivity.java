/*
 * Shows a driver's posted trip while it waits for matches, fills the labels from an OrderModel
 * passed in the launch extras, and lets the driver cancel the trip or contact support. initView
 * reads orderModel and the two fragments that getBundleExtras creates, so getBundleExtras has to
 * run first. The pager holds one tab: parcel search when the trip offers zero seats, otherwise
 * passenger search. Cancelling goes through a confirmation dialog, then requestCancelOrder; on
 * success it posts a "cancelOrder" event on EventBus and closes the screen. getTel fetches the
 * marquee text on its own.
 */
package com.garderio.zzx.driversdc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.garderio.zzx.driversdc.R;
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

import iosdialog.dialog.listener.OnBtnClickL;
import iosdialog.dialog.widget.NormalDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import self.androidbase.json.FastJsonUtil;
import self.androidbase.utils.DensityUtils;

public class WaitCustomActivity extends BaseActivity {
    @Bind(R.id.tvWaitStart)
    TextView tvWaitStart;
    @Bind(R.id.tvWaitEnd)
    TextView tvWaitEnd;
    @Bind(R.id.tvWaitTime)
    TextView tvWaitTime;
    @Bind(R.id.tvWaitNum)
    TextView tvWaitNum;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.tv_zrs)
    TextView zrs;
    @Bind(R.id.tv_sj)
    TextView sj;
    @Bind(R.id.tv_marquee)
    TextView mTvMarquee;
    @Bind(R.id.tv_contact_customer_service)
    TextView mTvContactCustomerService;
    /**
     * Backs SearchAdapter; initView fills it with exactly one title and fragment pair.
     */
    private List<Pair<String, Fragment>> items;
    private SearchCustomFragment customFragment;
    private SearchShipmentFragment shipmentFragment;
    /**
     * Read from the "orderModel" extra and used by the labels, the support message and the cancel
     * request.
     */
    private OrderModel orderModel;


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wait_driver);

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        customFragment = new SearchCustomFragment();
        shipmentFragment = new SearchShipmentFragment();
        orderModel = (OrderModel) extras.get("orderModel");
        // Both fragments get the same extras Bundle, so each sees the same order data as this
        // screen.
        customFragment.setArguments(extras);
        shipmentFragment.setArguments(extras);
    }

    @Override
    protected void initView() {
        setTitle("");
        toolbar_subtitle.setText("取消");
        toolbar_subtitle.setVisibility(View.VISIBLE);
        toolbar_subtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPromptDialog();
            }
        });
        // Seat count and total-riders labels both come from getBear_persons; the second one is
        // hidden below when that count is zero.
        tvWaitNum.setText("可提供" + orderModel.getBear_persons() + "个座位");
        tvWaitTime.setText(orderModel.getDeparture_time());
        tvWaitStart.setText(orderModel.getStart_place() + "");
        tvWaitEnd.setText(orderModel.getEnd_place() + "");
        zrs.setText(orderModel.getBear_persons() + "人");
        sj.setText(orderModel.getCreate_time() + "");

        items = new ArrayList<>();
        // With 0 seats the only tab is "寻找快件", backed by the shipment fragment, and the rider
        // count is hidden. With 3 seats the only tab is "寻找乘客", backed by the customer fragment,
        // and zrs shows "3人".
        if (orderModel != null && orderModel.getBear_persons() == 0) {
            items.add(new Pair<String, Fragment>("寻找快件", shipmentFragment));
            zrs.setVisibility(View.GONE);
        } else {
            items.add(new Pair<String, Fragment>("寻找乘客", customFragment));
            zrs.setVisibility(View.VISIBLE);
        }
        // The adapter is set before setupWithViewPager, so the tabs take their titles from
        // getPageTitle.
        viewPager.setAdapter(new SearchAdapter(getSupportFragmentManager()));
        // The TabLayout's first child is the strip that holds the tab views. Dividers go between
        // tabs, with 10dp of padding converted to pixels for this device.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.shape_divider));
        linearLayout.setDividerPadding(DensityUtils.dip2px(mContext, 10));
        tabLayout.setupWithViewPager(viewPager);


        //获取马尔奎滚动的字段
        getTel();
        //联系客服
        mTvContactCustomerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the message prefilled in the support chat. When there is no logged-in
                // user the phone line is left empty.
                String msg = "起点：" + orderModel.getStart_place() + "\n" +
                        "终点：" + orderModel.getEnd_place() + "\n" +
                        "出发时间：" + orderModel.getDeparture_time() + "\n"
                        + "司机手机号：" + (getUserInfo() == null ? "" : getUserInfo().getPhone());

                //打开美洽客服页面
                if (getUserInfo() == null) {
                    Intent intent = new MQXIntentBuilder(getBaseContext(), msg).build();
                    startActivity(intent);
                } else {
                    //传递顾客的信息
                    HashMap<String, String> clientInfo = new HashMap<>();
                    clientInfo.put("name", getUserInfo().getPhone());
                    clientInfo.put("avatar", getUserInfo().getHead_portrait());

                    Intent intent = new MQXIntentBuilder(getBaseContext(), msg)
                            .updateClientInfo(clientInfo)
                            .build();
                    startActivity(intent);
                }


            }
        });
    }

    @Override
    protected void initLogic() {

    }


    /**
     * 获取滚动公告内容
     */
    public void getTel() {
        Map<String, Object> map = new HashMap<>();
        HttpUtils.requestGet(mContext, Urls.tel, map, new JsonCallback<String>(mContext, "") {
            @Override
            public void onSuccess(Response<String> response) {
                String name = FastJsonUtil.getString(response.body(), "name");
                mTvMarquee.setText(name);
            }

        });
    }

    /**
     * Identifies the trip to cancel by the order's id, sent as driverTripId.
     */
    private void requestCancelOrder() {
        Map<String, Object> mapOrder = new HashMap<>();
        mapOrder.put("driverTripId", orderModel.getId());

        HttpUtils.requestGet(mContext, Urls.request_CancelOrder, mapOrder, new JsonCallback<List<TripModel>>
                (mContext, "取消中...") {
            @Override
            public void onSuccess(Response<List<TripModel>> response) {
                // Other screens learn of the cancellation through the "cancelOrder" event. It is
                // posted before finish so it goes out while this screen still exists.
                EventBus.getDefault().post(new CommonEnity("cancelOrder"));
                finish();
            }
        });
    }

    /**
     * Pages and titles are read straight from items, so the tab count always equals items.size().
     */
    private class SearchAdapter extends FragmentPagerAdapter {

        SearchAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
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

    /**
     * Built on first use and kept, so later cancel taps reuse the same dialog and listeners.
     */
    private NormalDialog promptDialog;

    //手续费提示
    private void showPromptDialog() {
        if (promptDialog == null) {
            promptDialog = new NormalDialog(mContext);
            promptDialog.content("接单超30分钟后，取消会收取您一定的手续费，确定取消吗？")
                    .isTitleShow(false)
                    .show();
            promptDialog.setLeftText("取消");
            promptDialog.setRightText("确认");
            // The left button only closes the dialog. The right button closes it and then sends
            // the cancel request.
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
                            promptDialog.dismiss();
                            requestCancelOrder();
                        }
                    });
        }
        // On later calls the stored dialog is shown again without being rebuilt.
        promptDialog.show();
    }
}
