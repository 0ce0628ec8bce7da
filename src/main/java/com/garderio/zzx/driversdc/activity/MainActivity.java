/*
 * Runs the driver's home screen. It shows either the empty-state cards with common addresses or,
 * when the server reports a running order, that order's cards and its trip list. getRunningOrder
 * is the central refresh: it clears the trip list, fetches the current order into orderModel,
 * switches the cards through haveOrder and then loads trips through getRunningTrip, and several
 * event types from setEventInterface end in a call to it. The drawer header's verification entry
 * starts a chain of getSdkSign, ID-card OCR, face verification and faceVerifyFetch, which marks
 * the stored user verified. Alongside this, a repeating alarm broadcasts a location tick until
 * onDestroy cancels it.
 */
package com.garderio.zzx.driversdc.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.mobile.security.bio.service.BioServiceManager;
import com.alipay.mobile.security.zim.api.ZIMCallback;
import com.alipay.mobile.security.zim.api.ZIMFacade;
import com.alipay.mobile.security.zim.api.ZIMFacadeBuilder;
import com.alipay.mobile.security.zim.api.ZIMResponse;
import com.amap.api.location.AMapLocation;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.jurisdiction.utils.SpannableStringUtil;
import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.adapter.AddressAdapter;
import com.garderio.zzx.driversdc.adapter.MainOrderAdapter;
import com.garderio.zzx.driversdc.app.AppContext;
import com.garderio.zzx.driversdc.app.UserModel;
import com.garderio.zzx.driversdc.http.ApiClient;
import com.garderio.zzx.driversdc.http.HttpUtils;
import com.garderio.zzx.driversdc.http.JsonCallback;
import com.garderio.zzx.driversdc.http.ResultListener;
import com.garderio.zzx.driversdc.http.Urls;
import com.garderio.zzx.driversdc.layoutmanager.FullyLinearLayoutManager;
import com.garderio.zzx.driversdc.model.AddressModel;
import com.garderio.zzx.driversdc.model.CommonEnity;
import com.garderio.zzx.driversdc.model.MainModel;
import com.garderio.zzx.driversdc.model.OrderModel;
import com.garderio.zzx.driversdc.model.TripModel;
import com.garderio.zzx.driversdc.myinterface.EventInterface;
import com.garderio.zzx.driversdc.utils.AuthenticationUtil;
import com.garderio.zzx.driversdc.utils.CustomDialog;
import com.garderio.zzx.driversdc.utils.FileUtil;
import com.garderio.zzx.driversdc.utils.PermissionsMUtil;
import com.garderio.zzx.driversdc.utils.RandomStringUtil;
import com.garderio.zzx.driversdc.utils.StringUtils;
import com.garderio.zzx.driversdc.utils.ToastUtils;
import com.garderio.zzx.driversdc.utils.UploadAppUtil;
import com.garderio.zzx.driversdc.utils.Utils;
import com.garderio.zzx.driversdc.view.CircleView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.meiqia.core.MQManager;
import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.facelight.ui.FaceVerifyStatus;
import com.webank.mbank.ocr.WbCloudOcrSDK;
import com.zaaach.citypicker.CityPickerActivity;

import iosdialog.dialog.listener.OnBtnClickL;
import iosdialog.dialog.widget.NormalDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import self.androidbase.json.FastJsonUtil;
import self.androidbase.utils.SelfMapUtils;

/**
 * Relies on its base classes for mContext, startActivity(Class), toast and showToast, showLoading,
 * getUserInfo and the setEventInterface hook used throughout.
 */
public class MainActivity extends BaseActivity {
    @Bind(R.id.nav_view)
    NavigationView navView;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawer;
    /**
     * Filled by the location callback and by the city picker result; its text is passed on as the
     * city for the nearby-passengers screen.
     */
    @Bind(R.id.tvMainCity)
    TextView tvMainCity;//  城市
    @Bind(R.id.tvMainLoc)
    TextView tvMainLoc;//起点
    @Bind(R.id.tvMainDestination)
    TextView tvMainDestination;//   终点

    @Bind(R.id.cvMainBottom)
    CardView cvMainBottom;
    @Bind(R.id.cvMainTop)
    CardView cvMainTop;
    @Bind(R.id.cvMainOrder)
    CardView cvMainOrder;
    /**
     * haveOrder toggles the four cards together. cvMainOrder and cvMainCenter show only while a
     * running order exists, and cvMainTop and cvMainBottom only while none does.
     */
    @Bind(R.id.cvMainCenter)
    CardView cvMainCenter;

    @Bind(R.id.addressRecyclerView)
    RecyclerView addressRecyclerView;
    @Bind(R.id.orderRecyclerView)
    RecyclerView orderRecyclerView;

    @Bind(R.id.tvMainOrderLoc)
    TextView tvMainOrderLoc;
    @Bind(R.id.tvMainOrderDes)
    TextView tvMainOrderDes;
    @Bind(R.id.tvMainOrderTime)
    TextView tvMainOrderTime;
    private TextView tvMainName;
    private TextView tvVersion;
    private AddressAdapter addressAdapter;
    private MainOrderAdapter orderAdapter;

    /**
     * These lists are the ones addressAdapter and orderAdapter are built on. The code changes them
     * in place with clear and addAll and then calls notifyDataSetChanged on the matching adapter.
     */
    private List<AddressModel> addressModels;
    private List<TripModel> tripModels;
    /**
     * The running order from the last request_waitHandle reply. It is set to null when a reply has
     * no body, and the passenger search, trip clicks and cancellation all read it.
     */
    private OrderModel orderModel;
    private MainModel mainModel;

    @Bind(R.id.ivMainInvite)
    ImageView ivMainInvite;

    @Bind(R.id.img_head)
    ImageView imgHead;
    private CircleView civMainHead;
    private List<String> bannerUrls;

    private UserModel userModel;
    private TextView tv_renzheng;

    private static final int REQUEST_PLACE = 2;
    @Bind(R.id.tv_find_passenger)
    TextView tvFindPassenger;
    @Bind(R.id.tv_cancel_stroke)
    TextView tvCancelStroke;
    private String orderNo = "";
    private String openApiNonce = "";
    /**
     * Login id read once in initView; the signing request and both SDK input objects reuse it.
     */
    private String userId = "";

    @Override
    protected void getBundleExtras(Bundle extras) {
    }


    /**
     * The layout is set first, then permissions are checked. Request code 123 is the one
     * onRequestPermissionsResult hands back to PermissionsMUtil, which then restarts location.
     */
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        if (!PermissionsMUtil.isWhetherTherePermission(this)) {
            PermissionsMUtil.applyPermission(this, 123);
        }
        if (!Utils.isPermissionOpen(this)) {
            noTzPermission();
        }
    }

    /**
     * On confirm, the dialog is dismissed, the system settings page opens and the whole process
     * ends through System.exit(0), so the app starts fresh after the setting changes. Back press
     * and outside touches are disabled so neither closes the dialog.
     */
    public void noTzPermission() {
        mDialog = new CustomDialog(MainActivity.this, "温馨提示", "当前设备通知权限未打开,点击确定后去跳转到设置打开权限 打开权限后需要重启app才可正常使用", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                Utils.openPermissionSetting(MainActivity.this);
                System.exit(0);
            }
        }, "取消");
        mDialog.setCanotBackPress();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    CustomDialog mDialog = null;

    @Override
    public void initView() {
        new UploadAppUtil.Builder().setAppType(1).setContext(this).setUrl(Urls.upload_app).build().http();
        // syncState after setDrawerListener makes the toolbar indicator match the drawer's current
        // open state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        // These views live in the NavigationView header rather than the activity layout, so they
        // are looked up here instead of being bound by ButterKnife.
        View headView = navView.getHeaderView(0);

        civMainHead = headView.findViewById(R.id.civMainHead);
        tvMainName = headView.findViewById(R.id.tvMainName);
        tvVersion = headView.findViewById(R.id.tvVersion);



        civMainHead.setOnClickListener(leftListener);
                TextView tv_deal= headView.findViewById(R.id.tv_deal);
        SpannableStringUtil.SpannableClick(this, tv_deal.getText().toString(), tv_deal.getText().toString(), tv_deal, R.color.colorOrange, new SpannableStringUtil.OnSpannTextClickListener() {
            @Override
            public void onClick(View view, int pos, String text, Matcher matcher) {
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", Urls.request_Agreement));
            }
        });

        // Every header entry shares leftListener, which dispatches on the view id.
        headView.findViewById(R.id.llMainDiscount).setOnClickListener(leftListener);
        headView.findViewById(R.id.llMainTrip).setOnClickListener(leftListener);
        headView.findViewById(R.id.llMainRoute).setOnClickListener(leftListener);
        headView.findViewById(R.id.llMainFQA).setOnClickListener(leftListener);
        headView.findViewById(R.id.llMainSet).setOnClickListener(leftListener);
        headView.findViewById(R.id.llMainInvitate).setOnClickListener(leftListener);
        headView.findViewById(R.id.llMainCharge).setOnClickListener(leftListener);
        headView.findViewById(R.id.llMainInvite).setOnClickListener(leftListener);
        headView.findViewById(R.id.llMainRenzheng).setOnClickListener(leftListener);

        tv_renzheng = headView.findViewById(R.id.tv_renzheng);
        tvVersion.setText("版本信息：" + AppContext.getInstance().getVersionName());
        userModel = getUserInfo();
        // The label starts as not verified, so a null user or any pass_status other than 2 keeps
        // that text; only 2 switches it to verified.
        tv_renzheng.setText("未认证");
        if (userModel != null && userModel.getPass_status() == 1) {
            tv_renzheng.setText("未认证");
        } else if (userModel != null && userModel.getPass_status() == 2){
            tv_renzheng.setText("已认证");
        }
        tvMainName.setText(userModel != null && userModel.getNick_name() != null ? userModel.getNick_name() : "");
        // With no user the URL is null and R.mipmap.img_head is passed as the placeholder. The
        // same portrait goes to the drawer avatar and to the bound imgHead.
        displayImage(userModel != null ? Urls.mainUrl + userModel.getHead_portrait() : null, civMainHead, R.mipmap.img_head);
        displayImage(userModel != null ? Urls.mainUrl + userModel.getHead_portrait() : null, imgHead, R.mipmap.img_head);
        initLocation();
        // Random strings of 16 and 32 characters, generated once per activity instance.
        orderNo = RandomStringUtil.getRandomString(16);
        openApiNonce = RandomStringUtil.getRandomString(32);
        userId = AppContext.getInstance().getLoginCallback().getLoginId();
    }

    @Override
    protected void initLogic() {
        // The lists are created before the adapters so that each adapter is built on the list the
        // rest of the class fills.
        addressModels = new ArrayList<>();
        tripModels = new ArrayList<>();
        orderAdapter = new MainOrderAdapter(tripModels);
        orderRecyclerView.setLayoutManager(new FullyLinearLayoutManager(mContext));
        orderRecyclerView.setAdapter(orderAdapter);
        orderAdapter.notifyDataSetChanged();
        // A trip row opens OrderTripActivity with that trip and the current order. Trips are
        // listed only after getRunningOrder has set orderModel, and that method clears the list
        // before any reply arrives.
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(mContext, OrderTripActivity.class).putExtra("tripModel",
                        tripModels.get(position)).putExtra("orderModel", orderModel).putExtra("orderId",
                        orderModel.getId() + ""));
            }
        });

        addressAdapter = new AddressAdapter(addressModels);
        addressRecyclerView.setLayoutManager(new FullyLinearLayoutManager(mContext));
        addressRecyclerView.setAdapter(addressAdapter);
        addressAdapter.notifyDataSetChanged();
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An address row opens DriverAddOrderActivity with that address.
                startActivity(new Intent(mContext, DriverAddOrderActivity.class).putExtra("addressModel", addressModels.get(position)));
            }
        });


        // This first refresh passes no flag, so trips are listed but no trip screen opens.
        getRunningOrder();

        // Events arrive as CommonEnity objects and are dispatched by their type string.
        setEventInterface(new EventInterface() {
            @Override
            public void setEvent(CommonEnity entity) {
                if (entity.getType().equals("exit")) {
                    finish();
                } else if (entity.getType().equals("userName")) {
                    // userName refreshes only the drawer name, and userHead only the drawer
                    // avatar, both from the user data stored again; imgHead is not redrawn here.
                    userModel = getUserInfo();
                    tvMainName.setText(userModel != null && userModel.getNick_name() != null ?
                            userModel.getNick_name() : "");
                } else if (entity.getType().equals("userHead")) {
                    userModel = getUserInfo();
                    displayImage(userModel != null ? Urls.mainUrl + userModel.getHead_portrait() : null, civMainHead, R.mipmap.img_head);
                } else if (entity.getType().equals("addCom")) {
                    // Adding or deleting a common address clears the list first, because
                    // getComList appends to it.
                    addressModels.clear();
                    addressAdapter.notifyDataSetChanged();
                    getComList();
                } else if (entity.getType().equals("delComSuccess")) {
                    addressModels.clear();
                    addressAdapter.notifyDataSetChanged();
                    getComList();
                } else if (entity.getType().equals("crateOrder") || entity.getType().equals("grabOrderSuc") || entity.getType().equals("cancelSuYunOrder")) {
                    // Only grabOrderSuc passes 1. That makes getRunningTrip open OrderTripActivity
                    // for the trip belonging to the current order. The other two types pass 0
                    // and only refresh.
                    int has = 0;

                    if (entity.getType().equals("grabOrderSuc")) {
                        has = 1;
                    }
                    getRunningOrder(has);
                } else if (entity.getType().equals("crateOrder")) {
                    getRunningOrder();
                } else if (entity.getType().equals("grabOrderSuc")) {//司机抢单成功
                    getRunningOrder(new int[]{1});
                } else if (entity.getType().equals("otherLogin")) {
                    // The toast goes through runOnUiThread. The logout then clears the login,
                    // opens LoginActivity, cancels every pending OkGo request and finishes all
                    // activities.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("登录已过期，请重新登录!");
                        }
                    });
                    AppContext.getInstance().cleanLoginCallback();
                    startActivity(LoginActivity.class);
                    OkGo.getInstance().cancelAll();
                    finishAll();
                } else if (entity.getType().equals("orderStart") || entity.getType().equals("orderSuYunStart")) {//乘客上车 订单状态变化
                    getRunningOrder();
                } else if (entity.getType().equals("haveStart")) {
                    // The data is a trip id string and must be numeric, since Integer.parseInt
                    // throws otherwise. The matching trip is marked status 4 locally, then the
                    // detail request sends the same id as orderId.
                    String tripId = (String) entity.getData();

                    for (int i = 0; i < tripModels.size(); i++) {
                        if (tripModels.get(i).getId() == Integer.parseInt(tripId)) {
                            tripModels.get(i).setStatus(4);
                            orderAdapter.notifyDataSetChanged();
                            break;
                        }
                    }

                    requestOrderDetial(tripId);
                } else if (entity.getType().equals("orderFinish") || entity.getType().equals("orderSuYunArrive")) {
                    getRunningOrder();

                } else if (entity.getType().equals("cancelOrder")) {
                    // Both cancel types close SearchShipmentActivity through ActivityCollector. A
                    // passenger cancel also closes OrderTripActivity and shows a toast before
                    // refreshing.
                    ActivityCollector.removeActivity(SearchShipmentActivity.class);
                    getRunningOrder();
                } else if (entity.getType().equals("cCancelOrder")) {


                    showToast("用户已取消订单！");
                    ActivityCollector.removeActivity(SearchShipmentActivity.class);
                    ActivityCollector.removeActivity(OrderTripActivity.class);

                    getRunningOrder();
                } else if (entity.getType().equals("clickOrder")) {
                    // Opens OrderTripActivity for the given order id through requestOrderDetial.
                    String orderId = (String) entity.getData();
                    requestOrderDetial(orderId);
                }else if (entity.getType().equals("paySuccess")){
                    getRunningOrder();
                }else if ("PLEASE_ASK_THE_DRIVER_TO_TAKE_THE_ORDER".equals(entity.getType())){
                    // Same guard as the find-passenger button. Otherwise it opens the search
                    // screen and posts a refreshList event on EventBus.
                    if (null == orderModel || (null != orderModel && orderModel.getBear_persons() <= 0)) {
                        toast("当前无法再寻找乘客");
                    }else {
                        startActivity(new Intent(mContext, SearchShipmentActivity.class).putExtra("orderModel", orderModel));
                        EventBus.getDefault().post(new CommonEnity<>("refreshList"));
                    }
                }
            }
        });
        // The location alarm starts once the event listener is in place; onDestroy cancels it.
        startService();
    }

    /**
     * Created on the first showPromptDialog call and reused afterwards.
     */
    private NormalDialog promptDialog;
    @OnClick({R.id.tv_find_passenger, R.id.rlMainLeft, R.id.llMainCity,
            R.id.rlMainRight, R.id.llMainStart, R.id.llMainLoc,
            R.id.llMainDestination, R.id.cvMainCenter, R.id.llMainBotAddress,
            R.id.tvMainSearch, R.id.tvMainSearchGood,
            R.id.tv_see_nearby_passengers,R.id.tv_cancel_stroke})
    public void onClick(View view) {
        // Handles every view that MainActivity$$ViewBinder wires to onClick, matched by id.
        switch (view.getId()) {
            case R.id.tv_find_passenger:
                //寻找乘客
                if (null == orderModel || (null != orderModel && orderModel.getBear_persons() <= 0)) {
                    toast("当前无法再寻找乘客");
                }else {
                    startActivity(new Intent(mContext, SearchShipmentActivity.class).putExtra("orderModel", orderModel));
                }
                break;
            case R.id.tv_cancel_stroke:
                // Cancelling the trip first goes through a confirmation dialog.
                showPromptDialog();
                break;
            case R.id.rlMainLeft:
                drawer.openDrawer(Gravity.LEFT);
                break;
            case R.id.llMainCity:
                Intent intent = new Intent(mContext, CityPickerActivity.class);
                // REQUEST_CODE_PICK_CITY (0) lets onActivityResult recognise the city picker's
                // reply.
                startActivityForResult(intent, REQUEST_CODE_PICK_CITY);

                break;
            case R.id.rlMainRight:
                startActivity(MessageActivity.class);
                break;
            case R.id.llMainStart:
                startActivity(DriverAddOrderActivity.class);
                break;
            case R.id.llMainLoc:

                break;
            case R.id.llMainDestination:
                startActivity(InputSearchActivity.class);
                break;
            case R.id.llMainBotAddress:
                startActivity(CommonAddressActivity.class);
                break;
            case R.id.tvMainSearch://搜索乘客
                // tvMainSearch and tvMainSearchGood pass orderModel as it stands, which may be
                // null.
                startActivity(new Intent(mContext, SearchCustomActivity.class).putExtra("orderModel", orderModel));
                break;
            case R.id.tvMainSearchGood://无空座时寻找快件
                startActivity(new Intent(mContext, WaitCustomActivity.class).putExtra("orderModel", orderModel));
                break;
            case R.id.tv_see_nearby_passengers:
                // With a running order, the screen gets the current city label; without one, the
                // popup from ejectPopup is shown instead.
                if (null != orderModel) {
                    Bundle bundle = new Bundle();
                    bundle.putString("city", tvMainCity.getText().toString().trim());
                    startActivity(PassengersNearbyActivity.class, bundle);
                } else {
                    ejectPopup();
                }
                break;
        }
    }


    /**
     * Kept in fields so onDestroy can cancel the alarm with the same PendingIntent.
     */
    private AlarmManager alarmManager;
    private PendingIntent pendingIntent;

    /**
     * RTC_WAKEUP with a start time of now sends the first broadcast at once and wakes the device
     * for later ones. The PendingIntent and AlarmManager are created only once, and setting a
     * repeating alarm again with the same PendingIntent replaces the earlier schedule rather than
     * adding a second one. From API 19 on, repeating alarms are inexact, so the interval may
     * drift.
     */
    private void startService() {
        //每隔60秒发送一次定位广播
        Intent intent = new Intent("LOCATION_CLOCK_DRIVER");
        if (pendingIntent == null){
            pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
        }
        if (alarmManager == null){
            alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        }
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis(), 60000, pendingIntent);
    }
    /**
     * SelfMapUtils delivers the result as an AMapLocation in msg.obj. A null object means no fix
     * and shows the permission hint instead of changing the city. The Handler binds to the calling
     * thread's looper, which is the main thread for both callers.
     */
    private void initLocation() {
        SelfMapUtils.getInstance(this).startLocation(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                AMapLocation aMapLocation = (AMapLocation) msg.obj;
                if (aMapLocation != null) {
                    tvMainCity.setText(aMapLocation.getCity());
                } else {
                    ToastUtils.showTextToast(mContext, "定位失败,请打开定位权限!");
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The alarm must be cancelled with the same PendingIntent it was set with. LOCATION_STOP_DRIVER
        // is broadcast even when no alarm was set.
        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
            alarmManager = null;
            pendingIntent = null;
        }
        sendBroadcast(new Intent("LOCATION_STOP_DRIVER"));
    }
    @Override
    protected void onPause() {
        super.onPause();
        MQManager.getInstance(this).closeMeiqiaService();
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        MQManager.getInstance(this).openMeiqiaService();
    }

    /**
     * One listener for every drawer header entry, dispatched by view id.
     */
    private View.OnClickListener leftListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.civMainHead:
                    startActivity(UserinfoActivity.class);
                    break;
                case R.id.llMainSet:
                    startActivity(UserinfoActivity.class);
                    break;
                case R.id.llMainTrip:
                    startActivity(OrderListActivity.class);
                    break;
                case R.id.llMainCharge:
                    startActivity(RechargeActivity.class);
                    break;
                case R.id.llMainDiscount:
                    startActivity(WalletActivity.class);
                    break;
                case R.id.llMainRoute:
                    startActivity(CommonAddressActivity.class);
                    break;
                case R.id.llMainFQA:
                    // Opens no screen; it passes AppContext's KEFU value to callUser.
                    AppContext.getInstance().callUser(mContext,AppContext.getInstance().KEFU);
                    break;
                case R.id.llMainInvite:
                    startActivity(InviteActivity.class);
                    break;
                case R.id.llMainInvitate:
                    startActivity(AuthenAllActivity.class);
                    break;
                case R.id.llMainRenzheng:
                    // Reads the stored user again instead of using the field, so a status saved
                    // elsewhere is seen. Status 2 only refreshes the label, any other status
                    // starts textIdentify, and a null user does nothing.
                    UserModel userModel = getUserInfo();
                  if (userModel != null && userModel.getPass_status() == 2){
                      tv_renzheng.setText("已认证");
                  }else if (userModel != null){
                      textIdentify();

                  }
                    break;
            }

        }
    };

    private static final int REQUEST_CODE_PICK_CITY = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The city comes back in the picked_city extra; a null data intent leaves the label as it
        // was.
        if (requestCode == REQUEST_CODE_PICK_CITY && resultCode == RESULT_OK) {
            if (data != null) {
                String city = data.getStringExtra("picked_city");
                tvMainCity.setText(city);
            }
        }
        if (requestCode == 101 && resultCode == RESULT_OK) {
            String contentType = data.getStringExtra("contentType");
            String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
            if ("IDCardFront".equals(contentType)) {
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the activity only when the drawer is already
        // closed.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Appends the server's common addresses without clearing, so all three callers clear
     * addressModels first. A null body still notifies the adapter, so a cleared list shows as
     * empty.
     */
    private void getComList() {
        HttpUtils.requestGet(mContext, Urls.request_ComList, null, new JsonCallback<List<AddressModel>>(mContext, "加载中...") {
            @Override
            public void onSuccess(Response<List<AddressModel>> response) {
                if (response.body() != null) {
                    addressModels.addAll(response.body());
                }
                addressAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * has is passed through from getRunningOrder. An empty array means refresh only, and has[0] ==
     * 1 also opens the trip whose driverTripId equals orderModel's id. An empty body shows a
     * failure toast and stops before the list is touched.
     */
    private void getRunningTrip(final int... has) {
        HttpUtils.requestGet(mContext, Urls.request_UnfinishOrder, null, new JsonCallback<String>(mContext, "加载中...") {
            @Override
            public void onSuccess(Response<String> response) {
                if (StringUtils.isEmpty(response.body())) {
                    ToastUtils.showTextToast(MainActivity.this, "数据获取失败");
                    return;
                }
                List<TripModel> trips = FastJsonUtil.getList(response.body(), TripModel.class);
                // The list is cleared only when the reply holds at least one trip. An empty reply
                // leaves it as getRunningOrder left it, already cleared.
                if (trips != null && trips.size() != 0) {
                    tripModels.clear();
                }
                if (trips != null) {
                    tripModels.addAll(trips);
                }
                orderAdapter.notifyDataSetChanged();
                if (has == null || has.length == 0) {
                    return;
                }

                // Example: order id 57 with trips whose driverTripId are 12 and 57 opens the
                // second trip and closes any SearchShipmentActivity. Only the first match is used
                // because of the break.
                for (int i = 0; i < tripModels.size(); i++) {
                    if (orderModel.getId() == tripModels.get(i).getDriverTripId() && has[0] == 1) {
                        startActivity(new Intent(mContext, OrderTripActivity.class)
                                .putExtra("tripModel", tripModels.get(i))
                                .putExtra("orderModel", orderModel).putExtra("orderId", orderModel.getId() + ""));
                        ActivityCollector.removeActivity(SearchShipmentActivity.class);
                        break;
                    }
                }

            }
        });

    }

    /**
     * Clears the trip list up front so stale rows disappear while the request is pending. A reply
     * body means a running order: the order card is filled, the cards switch to order mode and the
     * trips load, with has passed on unchanged. No body sets orderModel to null and shows the
     * empty state. A request error also shows the empty state but keeps the previous orderModel.
     */
    private void getRunningOrder(final int... has) {
        tripModels.clear();
        orderAdapter.notifyDataSetChanged();
        HttpUtils.requestGet(mContext, Urls.request_waitHandle, null, new JsonCallback<OrderModel>(mContext, "加载中...") {
            @Override
            public void onSuccess(Response<OrderModel> response) {
                if (response.body() != null) {
                    orderModel = response.body();
                    tvMainOrderLoc.setText(orderModel.getStart_place());
                    tvMainOrderDes.setText(orderModel.getEnd_place());
                    tvMainOrderTime.setText("出发时间" + orderModel.getDeparture_time());
                    haveOrder(true);
                    tripModels.clear();
                    getRunningTrip(has);
                } else {
                    orderModel = null;
                    haveOrder(false);
                }
            }

            @Override
            public void onError(Response<OrderModel> response) {
                super.onError(response);
                haveOrder(false);
            }
        });
    }

    private void requestrenzheng(){
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.requestGet(mContext, Urls.request_renzheng, map, new JsonCallback<String>(mContext, "正在同步信息...") {
            @Override
            public void onSuccess(Response<String> response) {
                ToastUtils.showTextToast(mContext, "认证成功");
                userModel.setPass_status(2);
                tv_renzheng.setText("已认证");
                AppContext.getInstance().saveUserInfo(userModel);
            }
        });
    }

    /**
     * Showing the empty state also reloads the common addresses, clearing the list first because
     * getComList appends.
     */
    private void haveOrder(boolean flag) {
        if (flag) {
            cvMainOrder.setVisibility(View.VISIBLE);
            cvMainCenter.setVisibility(View.VISIBLE);
            cvMainBottom.setVisibility(View.GONE);
            cvMainTop.setVisibility(View.GONE);
        } else {
            cvMainOrder.setVisibility(View.GONE);
            cvMainCenter.setVisibility(View.GONE);
            cvMainBottom.setVisibility(View.VISIBLE);
            cvMainTop.setVisibility(View.VISIBLE);
            addressModels.clear();
            addressAdapter.notifyDataSetChanged();
            getComList();
        }
    }

    /**
     * The reply is read as JSON with an order object and a driverTip object. If either key is
     * missing, the JSONException is caught and nothing opens. The local orderModel shadows the
     * field, so this never changes the home screen's current order.
     */
    private void requestOrderDetial(String orderId) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("orderId", orderId);
        HttpUtils.requestGet(mContext, Urls.request_GetOrderInfo, map, new JsonCallback<String>(mContext, "获取数据中...") {
            @Override
            public void onSuccess(Response<String> response) {

                JSONObject jsonObject = null;
                OrderModel orderModel = null;
                TripModel tripModel = null;
                try {
                    jsonObject = new JSONObject(response.body());
                    orderModel = FastJsonUtil.getObject(jsonObject.getJSONObject("order").toString(), OrderModel.class);

                    tripModel = FastJsonUtil.getObject(jsonObject.getJSONObject("driverTip").toString(), TripModel.class);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (orderModel != null && tripModel != null) {
                    // The opened trip screen also gets isJg set to true.
                    startActivity(new Intent(mContext, OrderTripActivity.class).putExtra("orderModel", orderModel).putExtra("tripModel", tripModel).putExtra("isJg", true));
                }
            }
        });
    }

    private void startIdCard() {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("outputFilePath",
                FileUtil.getSaveFile(getApplication()).getAbsolutePath());
        intent.putExtra("nativeToken",
                OCR.getInstance(this).getLicense());
        intent.putExtra("nativeEnable",
                true);

        intent.putExtra("contentType", "IDCardFront");
        startActivityForResult(intent, 101);
    }

    /**
     * Entry point of the verification chain, in which each step runs only from the previous step's
     * success callback. getSdkSign fetches signing values, startWbCloudOcrSDK scans the ID card
     * front, openCloudFaceService checks the face against the scanned name and number, and
     * faceVerifyFetch reports success to the server.
     */
    public void textIdentify() {
        getSdkSign();
    }
    /**
     * The reply data carries nonceTicket, sign, accessToken and nonceStr, and all four are passed
     * on unchanged. A failure only shows the server message.
     */
    private void getSdkSign(){
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("loginId", userId);
        ApiClient.requestNetHandleByGet(this, Urls.FACE_VERIFY, "请稍后...", paramMap, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                String nonceTicket = FastJsonUtil.getString(data, "nonceTicket");
                String sign = FastJsonUtil.getString(data, "sign");
                String accessToken = FastJsonUtil.getString(data, "accessToken");
                String nonceStr = FastJsonUtil.getString(data, "nonceStr");
                startWbCloudOcrSDK(nonceTicket, sign, accessToken, nonceStr);
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    /**
     * The OCR SDK must log in through init before startActivityForOcr can run, so the scan starts
     * inside onLoginSuccess. Each call uses a fresh random 16-character order number for the OCR
     * input.
     */
    private void startWbCloudOcrSDK(final String nonceTicket, final String sign,
                                    final String accessToken, final String nonceStr){
        Bundle data = new Bundle();
        WbCloudOcrSDK.InputData inputData = new WbCloudOcrSDK.InputData(RandomStringUtil.getRandomString(16),
                AuthenticationUtil.getAppId(),"1.0.0", nonceStr,userId,sign,
                "ip=xxx.xxx.xxx.xxx","lgt=xxx,xxx;lat=xxx.xxx");
        data.putSerializable("inputData",inputData);
        data.putString("title_bar_color", "#ffffff");
        data.putString("title_bar_content", "身份证识别");
        data.putString("water_mask_text", "仅供本次业务使用");
        data.putLong("scan_time", 20 * 1000); //自定义扫描时间限制 毫秒为单位
        data.putString("ocr_flag", "1");
        data.putBoolean("isEnableLog", true); //设置是否开启sdk内部日志
        WbCloudOcrSDK.getInstance().init(this, data, new WbCloudOcrSDK.OcrLoginListener() {
            @Override
            public void onLoginSuccess() {
                //授权成功，在授权成功回调中启动身份证识别页面
                WbCloudOcrSDK.getInstance().startActivityForOcr(MainActivity.this, new WbCloudOcrSDK.IDCardScanResultListener() {
                    @Override
                    public void onFinish(String code, String msg) {
                        Log.d("=======", "onFinish()" + code + " msg:" + msg);
                        // Only code "0" with the normal, front-side or back-side mode moves on.
                        // The loading message is dismissed right after openCloudFaceService
                        // returns, before the face SDK reports. Any other code only logs, so the
                        // user sees no message.
                        if ("0".equals(code)) {  //识别成功后延时启动刷脸认证
                            WbCloudOcrSDK.WBOCRTYPEMODE mode = WbCloudOcrSDK.getInstance().getModeType();
                            if (mode.equals(WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeNormal)
                                    || mode.equals(WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide)
                                    || mode.equals(WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBackSide)) {
                                Log.d("=======", "识别成功" + WbCloudOcrSDK.getInstance().getResultReturn().frontFullImageSrc);
                                Log.d("======", "识别成功" + WbCloudOcrSDK.getInstance().getResultReturn().backFullImageSrc);
                                showLoading("正在匹配公安系统信息中,请稍后...");
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        openCloudFaceService(nonceStr, sign, accessToken, nonceTicket, FaceVerifyStatus.Mode.ACT);
                                        dismissLoading();
                                    }
                                }, 2000);
                            }
                        } else {
                            Log.d("========", "识别失败");
                        }
                    }
                }, WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide); // 设置启动身份证正面，还是人像面或者背面

            }

            @Override
            public void onLoginFailed(String code, String msg) {
                Log.d("", "onLoginFailed()");
                // Code -20000 gets a parameter-error message; any other code shows the code and
                // message.
                if (code.equals("-20000")) {
                    Toast.makeText(MainActivity.this, "传入参数有误！" + msg, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MainActivity.this, "登录OCR sdk失败！errorCode= " + code + " ;errorMsg=" + msg, Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    /**
     * Reads name and card number from the OCR SDK's last result, so it must run after a successful
     * scan. The order number is built from the current time in milliseconds, giving a new one per
     * call, and shadows the orderNo field. Only result.isSuccess() leads on to faceVerifyFetch,
     * called with an empty bizId.
     */
    public void openCloudFaceService(final String nonceStr, final String sign, final String accessToken,
                                     final String nonceTicket, FaceVerifyStatus.Mode mode) {
        String orderNo = "sudache_siji" + System.currentTimeMillis();
        String version = "1.0.0";
        String appId = AuthenticationUtil.getAppId();
        final String name = WbCloudOcrSDK.getInstance().getResultReturn().name;
        final String idNo = WbCloudOcrSDK.getInstance().getResultReturn().cardNum;
        Bundle data = new Bundle();
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(name, "01",
                idNo, orderNo, appId, version, nonceStr,
                this.userId, sign, mode, AuthenticationUtil.getAppLicence());
        data.putSerializable("inputData", inputData);
        data.putBoolean("showSuccessPage", false); //显示刷脸成功页面，false 不显示
        data.putBoolean("showFailPage", true); //显示刷脸失败页面
        data.putBoolean("videoUpload", false); //录制过程中是否上传视频
        data.putBoolean("enableCloseEyes", true);
        data.putBoolean("playVoice", true);  //播放系统声音
        data.putString("compareType", "none");
        data.putBoolean("isEnableLog", true); //设置是否开启sdk内部日志

        WbCloudFaceVerifySdk.getInstance().init(this, data, new WbCloudFaceVeirfyLoginListner() {
            @Override
            public void onLoginSuccess() {
                //在授权成功的回调里启动刷脸页面
                WbCloudFaceVerifySdk.getInstance().startWbFaceVeirifySdk(MainActivity.this, new WbCloudFaceVeirfyResultListener() {
                    @Override
                    public void onFinish(WbFaceVerifyResult result) {
                        if (result != null) {
                            if (result.isSuccess()) {
                                Log.d("===========刷脸成功", "刷脸成功! liveRate=" + result.getLiveRate()
                                        + "; similarity=" + result.getSimilarity());
                                faceVerifyFetch(name, idNo, "");
                            } else {
                                if (result.getError() != null) {
                                    Log.d("=========刷脸失败", "刷脸失败！domain=" + result.getError().getDomain()
                                            + " ;code= " + result.getError().getCode() + " ;desc="
                                            + result.getError().getDesc() + ";reason=" + result.getError().getReason() + ";sign=" + result.getSign());
                                    // A compare-server failure also logs liveRate and similarity.
                                    // Every failure, including a null result, ends with the same
                                    // toast.
                                    if (result.getError().getDomain().equals("WBFaceErrorDomainCompareServer")) {
                                        Log.d("=========对比失败", "对比失败，liveRate=" + result.getLiveRate() +
                                                "; similarity=" + result.getSimilarity() + ";sign=" + result.getSign());
                                    }
                                    Log.d("=====刷脸失败", "刷脸失败!" + result.getError().getDesc());
                                } else {
                                    Log.e("=====sdk返回error", "sdk返回error为空！");
                                }
                                toast("刷脸失败!");
                            }
                        } else {
                            Log.e("=====sdk返回error", "sdk返回结果为空！");
                            toast("刷脸失败!");
                        }
                    }
                });
            }

            @Override
            public void onLoginFailed(WbFaceError error) {
                //登录失败
                if (error != null) {
                    toast(error.getDesc());
                    Log.d("====登录失败", "登录失败！domain=" + error.getDomain()
                            + " ;code= " + error.getCode() + " ;desc=" + error.getDesc() + ";reason=" + error.getReason());
                    // After the getDesc toast, a second message depends on the domain: parameter
                    // errors show the reason, device errors the description, and others a generic
                    // text with the reason.
                    if (error.getDomain().equals("WBFaceErrorDomainParams")) {
                        Toast.makeText(MainActivity.this, "传入参数有误！" + error.getReason(), Toast.LENGTH_SHORT).show();
                    } else if (error.getDomain().equals("WBFaceErrorDomainDevices")) {
                        //设备异常
                        Toast.makeText(MainActivity.this, error.getDesc(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MainActivity.this, "登录刷脸sdk失败！" + error.getReason(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.e("===sdk返回", "sdk返回error为空！");
                }
            }
        });
    }

    private void uploadFaceData(final String name, final String idCard) {
        String metaInfo = ZIMFacade.getMetaInfos(this);
        Map<String, Object> map = new HashMap<>();
        map.put("certName", name);
        map.put("certNo", idCard);
        map.put("metainfo", metaInfo);
        ApiClient.requestNetHandleByGet(this, Urls.FACE_RECOGNITION, "请稍后...", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                String zimId = FastJsonUtil.getString(data, "zimId");
                String bizId = FastJsonUtil.getString(data, "bizId");
                startCertification(zimId, name, idCard, bizId);
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    private void startCertification(final String zimId, final String name, final String idCard, final String bizId) {
        dismissLoading();
        if (TextUtils.isEmpty(zimId)) {
            toast("认证失败");
            finish();
            return;
        }
        ZIMFacadeBuilder.create(this).verify(zimId, null, new ZIMCallback() {
            @Override
            public boolean response(ZIMResponse zimResponse) {
                if (zimResponse != null && zimResponse.code == 1000) {
                    faceVerifyFetch(name, idCard, bizId);
                } else {
                    toast("认证失败");
                    BioServiceManager.destroyInstance();
                }
                return true;
            }
        });
    }

    /**
     * Sends only name and card number; bizId is not put into the request. Success writes
     * pass_status 2 into the userModel field, updates the label and saves the user through
     * AppContext, so later getUserInfo calls see the new status.
     */
    private void faceVerifyFetch(String name, String idCard, String bizId) {
        Map<String, Object> map = new HashMap<>();
        map.put("certName", name);
        map.put("certNo", idCard);
        ApiClient.requestNetHandleByGet(this, Urls.FACE_VERIFY_FETCH, "请稍后...", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                toast("认证成功");
                userModel.setPass_status(2);
                tv_renzheng.setText("已认证");
                AppContext.getInstance().saveUserInfo(userModel);
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    /**
     * iosDialog提示框
     */
    private void showPromptDialog() {
        // The dialog and its button listeners are built only once. The left button just dismisses,
        // and the right one dismisses and then sends the cancel request.
        if (promptDialog == null) {
            promptDialog = new NormalDialog(mContext);
            promptDialog.content("接单超30分钟后，取消会收取您一定的手续费，确定取消吗？").isTitleShow(false)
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
                            promptDialog.dismiss();
                            requestCancelOrder();
                        }
                    });
        }
        promptDialog.show();
    }

    /**
     * Cancels the running order by sending its id as driverTripId, so orderModel must be non-null
     * here. The returned trips are ignored and the screen refreshes through getRunningOrder.
     */
    private void requestCancelOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("driverTripId", orderModel.getId());
        HttpUtils.requestGet(mContext, Urls.request_CancelOrder, map, new JsonCallback<List<TripModel>>(mContext, "取消中...") {
            @Override
            public void onSuccess(Response<List<TripModel>> response) {
                getRunningOrder();
            }
        });
    }



    /**
     * Anchored on the first child of the content view and centred there. The popup spans the full
     * screen width and wraps its content height. While it is open the window alpha is 0.7, and the
     * dismiss listener restores 1.
     */
    private void ejectPopup() {
        View rootView = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        View view = View.inflate(this, R.layout.details_share, null);
        TextView tv_guanbi = view.findViewById(R.id.tv_guanbi);

        tv_guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popWindow != null) {
                    popWindow.dismiss();
                }
            }
        });

        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        if (popWindow == null) {
            popWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        popWindow.setAnimationStyle(R.style.AppTheme_PopupOverlay);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        // Colour 0x00 is fully transparent, so the popup gets a background with no visible fill.
        ColorDrawable dw = new ColorDrawable(0x00);
        popWindow.setBackgroundDrawable(dw);
        popWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = 0.7f;
        getWindow().setAttributes(attributes);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 1f;
                getWindow().setAttributes(attributes);
            }
        });
    }

    /**
     * Built on the first ejectPopup call and reused afterwards.
     */
    PopupWindow popWindow;

    /**
     * Hands the result to PermissionsMUtil with request code 123, the code used in
     * initContentView. Its result() callback starts location again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionsMUtil.onRequestPermissionsResult(MainActivity.this, requestCode, permissions, grantResults, 123, new PermissionsMUtil.LocationResult() {
            @Override
            public void result() {
                initLocation();
            }
        });
    }

}
