/*
 * Drives one driver-side trip screen: it shows a passenger or parcel order, draws the driver's
 * location and a driving route on a map, and moves the trip through its statuses with server
 * calls. getBundleExtras takes TripModel and OrderModel from the intent, or fetches the running
 * order and then the running trip when only an order id arrives. initView renders by status and
 * finishes with initOrder, while initLogic starts the map and location client and reacts to
 * EventBus-style events by order id. The first location fix routes to the pickup or the
 * destination, and later fixes upload the position while status is 3. The submit button calls
 * grab, start or arrive by status, each success advancing status, and arrival ends in a rating
 * dialog.
 */
package com.garderio.zzx.driversdc.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.app.AppContext;
import com.garderio.zzx.driversdc.dialog.CommentDialog;
import com.garderio.zzx.driversdc.http.HttpUtils;
import com.garderio.zzx.driversdc.http.JsonCallback;
import com.garderio.zzx.driversdc.http.Urls;
import com.garderio.zzx.driversdc.model.ClickOrderModel;
import com.garderio.zzx.driversdc.model.CommonEnity;
import com.garderio.zzx.driversdc.model.OrderModel;
import com.garderio.zzx.driversdc.model.TripModel;
import com.garderio.zzx.driversdc.myinterface.EventInterface;
import com.garderio.zzx.driversdc.overlay.DrivingRouteOverlay;
import com.garderio.zzx.driversdc.utils.AMapUtil;
import com.garderio.zzx.driversdc.utils.StringUtil;
import com.garderio.zzx.driversdc.utils.StringUtils;
import com.garderio.zzx.driversdc.utils.ToastUtils;
import com.garderio.zzx.driversdc.view.CircleView;
import com.lzy.okgo.model.Response;

import iosdialog.dialog.listener.OnBtnClickL;
import iosdialog.dialog.widget.NormalDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import self.androidbase.json.FastJsonUtil;

/**
 * 类描述：出发或连接中页面
 */
public class OrderTripActivity extends BaseActivity implements LocationSource, AMapLocationListener {

    /**
     * Filled by the generated ViewBinder's bind from the layout ids; its unbind sets each of these
     * back to null.
     */
    @Bind(R.id.civOrderHead)
    CircleView civOrderHead;//头像
    @Bind(R.id.ivNav)
    ImageView ivNav;
    @Bind(R.id.tvOrderName)
    TextView tvOrderName;//乘客姓名
    @Bind(R.id.ratingOrderBar)
    RatingBar ratingOrderBar;//星级认证
    @Bind(R.id.tvOrderScore)
    TextView tvOrderScore;//用户评分  单选给星级
    @Bind(R.id.tvOrderTime)
    TextView tvOrderTime;//上车时间
    @Bind(R.id.tvOrderNum)
    TextView tvOrderNum;//上车人数
    @Bind(R.id.tvOrderStart)
    TextView tvOrderStart;//出发地点
    @Bind(R.id.tvOrderEnd)
    TextView tvOrderEnd;//目的地
    @Bind(R.id.tvOrderMoney)
    TextView tvOrderMoney;//金额
    @Bind(R.id.tvOrderSubmit)
    TextView tvOrderSubmit;//接人按钮，显示状态
    @Bind(R.id.map)
    MapView mMapView;//地图控件
    /**
     * Obtained lazily from mMapView in initMap, so it is null until initLogic has run with a
     * non-null tripModel.
     */
    private AMap aMap;
    /**
     * Set by activate and cleared by deactivate; onLocationChanged ignores every fix while this is
     * null.
     */
    private OnLocationChangedListener mListener;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;


    /**
     * Holds the most recent fix whose error code was 0 and stays null until the first one arrives.
     * Navigation, start and arrive all refuse to proceed while it is null, and start and arrive
     * read speed, accuracy, bearing and type from it.
     */
    private AMapLocation aMapLocation;//定位点
    /*
    * 路径规划用到的四个点
    * */
    private LatLng point_end;//目的地
    /**
     * The pickup point; endLat and endLng hold the destination. initView fills all four either
     * from TripModel's driver_* strings (isJg) or from its numeric fields.
     */
    private double startLat;//出发点
    private double startLng;
    private double endLat;
    private double endLng;

    private DriveRouteResult mDriveRouteResult;//路线结果
    /**
     * Kept so that the next successful route search can remove the previous route from the map
     * before drawing a new one.
     */
    private DrivingRouteOverlay drivingRouteOverlay;//路线导航的类

    /**
     * Created on the first route search and reused after that.
     */
    private RouteSearch routeSearch;
    /**
     * Built once on first use, so its description text is fixed by the classification that was
     * current at that moment.
     */
    private CommentDialog commentDialog;
    private TripModel tripModel;
    Handler mHandler;
    private OrderModel orderModel;
    /**
     * Read from the "isJg" extra, defaulting to false. It picks which model supplies the amount,
     * time, places and coordinates, and how the two ids are mapped in the grab request.
     */
    private Boolean isJg = false;



    /**
     * The location circle's border is about 71% opaque (alpha 180 of 255), while its fill is
     * almost transparent (alpha 10 of 255).
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);
    /**
     * True until the first successful fix, which centres the map, adds the markers and requests a
     * route; later fixes only upload the position.
     */
    private boolean isFirstLoc = true;//第一次定位
    private NormalDialog promptDialog;
    /**
     * When this is present and no tripModel came with it, getBundleExtras loads the running order
     * and trip from the server instead.
     */
    private String orderId;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_trip);
        // MapView needs the activity lifecycle forwarded to it; onCreate is passed on here, and
        // onResume, onPause and onDestroy are passed on further down.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Returns early when only an order id arrived; getRunningTrip calls initView again once a
        // trip has been loaded.
        if(tripModel==null)return;
        ivNav.setVisibility(View.VISIBLE);
        // Sets title and button label by status: 1 confirm accepting; 2 accepted, with a cancel
        // subtitle and a pickup or collect-goods label; 3 picking up, with the button greyed and
        // disabled; 4 arrive or confirm delivered; 5 confirm payment. Any other status leaves the
        // labels as they were.
        if (tripModel.getStatus() == 1) {
            setTitle("");
            tvOrderSubmit.setText("确认接单");
        } else if (tripModel.getStatus() == 2) {
            setTitle("我的行程");
            toolbar_subtitle.setText("取消订单");
            toolbar_subtitle.setVisibility(View.VISIBLE);
            if (tripModel.getClassification() == 1) {//出租车
                tvOrderSubmit.setText("前往接人");
            } else if (tripModel.getClassification() == 2) {//顺运
                tvOrderSubmit.setText("确定取货");
            }
            // Installed on each pass through status 2, replacing any earlier listener. Tapping the
            // subtitle opens the cancel confirmation.
            toolbar_subtitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPromptDialog();
                }
            });
        } else if (tripModel.getStatus() == 3) {
            setTitle("行程中");
            tvOrderSubmit.setText("接人中");
            // Stays disabled until the "haveStart" event sets status 4 and makes the button
            // clickable again.
            tvOrderSubmit.setClickable(false);
            tvOrderSubmit.setBackgroundResource(R.drawable.shape_darkgray_3);
        } else if (tripModel.getStatus() == 4) {
            setTitle("行程中");
            if (tripModel.getClassification() == 1) {//出租车
                tvOrderSubmit.setText("到达目的地");
            } else if (tripModel.getClassification() == 2) {//顺运
                tvOrderSubmit.setText("确定送达");
            }
        } else if (tripModel.getStatus() == 5) {
            setTitle("已送达");
            tvOrderSubmit.setText("确认支付");
        }
        // The isJg branch parses the driver_* coordinate strings with Double.parseDouble. A null
        // string throws NullPointerException and a non-numeric one throws NumberFormatException,
        // and either escapes initView.
        if(isJg){
            tvOrderMoney.setText("约"+orderModel.getYg_amount()+"元");
            tvOrderTime.setText(tripModel.getCreate_time());
            tvOrderStart.setText(""+tripModel.getStart_place());
            tvOrderEnd.setText(""+tripModel.getEnd_place());
            try {
                // Any exception while parsing the grade, including a null or empty grade, falls
                // back to 5 stars. For example, "4.5" gives 4.5 stars and "" gives 5.
                ratingOrderBar.setRating(Float.parseFloat(  orderModel.getMemberGrade()));

            } catch (Exception e) {
                ratingOrderBar.setRating(5f);
            }
            ratingOrderBar.setVisibility(View.VISIBLE);
            // An empty grade shows "5.0" here, while the other branch shows "". initOrder then
            // rewrites this text for both classifications anyway.
            tvOrderScore.setText(StringUtils.isEmpty(  orderModel.getMemberGrade())?"5.0":
                    orderModel.getMemberGrade());
            // The avatar URL is Urls.mainUrl with the relative portrait path concatenated straight
            // onto it.
            displayImage(Urls.mainUrl+ orderModel.getHeadPortrait(),civOrderHead);

            startLat=Double.parseDouble(tripModel.getDriver_start_lat());//出发点
            startLng=Double.parseDouble(tripModel.getDriver_start_lon());
            endLat=Double.parseDouble(tripModel.getDriver_end_lat());
            endLng=Double.parseDouble(tripModel.getDriver_end_lon());


        }else{
            ratingOrderBar.setVisibility(View.VISIBLE);
            tvOrderMoney.setText("约"+tripModel.getYgAmount()+"元");
            tvOrderTime.setText(tripModel.getSetOutTime());
            tvOrderStart.setText(""+tripModel.getReservationAddress());
            tvOrderEnd.setText(""+tripModel.getDestination());
            try {
                ratingOrderBar.setRating(Float.parseFloat(  orderModel.getMemberGrade()));

            } catch (Exception e) {
                ratingOrderBar.setRating(5f);
            }
            tvOrderScore.setText(!StringUtils.isEmpty(  orderModel.getMemberGrade())? orderModel.getMemberGrade():"");
            displayImage(Urls.mainUrl+tripModel.getHeadPortrait(),civOrderHead);
            startLat=tripModel.getStartLatitude();//出发点
            startLng=tripModel.getStartLongitude();
            endLat=tripModel.getEndLatitude();
            endLng=tripModel.getEndLongitude();
        }
        // When MainActivity is not already in the stack, it is started before finishing, so
        // leaving this screen still lands on the main screen.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityCollector.isActivityExist(MainActivity.class)) {
                    finish();
                } else {
                    startActivity(MainActivity.class);
                    finish();
                }

            }
        });
        // Runs last, so its values for name, count, score and rating visibility override those set
        // above.
        initOrder();
    }

    private void initOrder() {

        // Parcel orders: type 1 reads small and any other value large; senderOrConsigneePay 1
        // means the sender pays and any other value the recipient. For example, type 1 with payer
        // 0 gives "小件(收件人付钱)".
        int classification = tripModel.getClassification();
        if (classification == 2) {
            ivNav.setVisibility(View.VISIBLE);
            String goodsType = "大件";
            if (tripModel.getType() == 1) {
                goodsType = "小件";
            }
            String payType = "收件人付钱";
            if (tripModel.getSenderOrConsigneePay() == 1) {
                payType = "寄件人付钱";
            }
            goodsType = goodsType + "(" + payType + ")";
            tvOrderNum.setText(goodsType);
            ratingOrderBar.setVisibility(View.GONE);
            // The rating bar is hidden for parcels and the score field shows the remark instead; a
            // null remark becomes the text "null" through the string concatenation.
            tvOrderScore.setText(tripModel.getRemark() + "");
            tvOrderName.setText(String.valueOf(tripModel.getNickName()==null?orderModel.getNickName():tripModel.getNickName()));
            if (tripModel.getStatus() > 3) {
                tvOrderName.setText(String.valueOf(tripModel.getNickName()==null?orderModel.getNickName():tripModel.getNickName()));
            }
        } else {//出租车
            // A count of 3 shows "3人", and a count of 0 hides the view altogether.
            tvOrderNum.setText(orderModel.getPassenger_count() + "人");
            tvOrderNum.setVisibility(orderModel.getPassenger_count() == 0 ? View.GONE : View.VISIBLE);
            tvOrderScore.setText(StringUtil.isEmpty(orderModel.getMemberGrade())?"5.0":orderModel.getMemberGrade());
            // The trip's nickname is preferred, and the order's nickname is used only when the
            // trip's is null.
            tvOrderName.setText(tripModel.getNickName()==null?orderModel.getNickName():tripModel.getNickName());

            ivNav.setVisibility(View.VISIBLE);
            ratingOrderBar.setVisibility(View.VISIBLE);
            try {
                ratingOrderBar.setRating(Float.parseFloat(orderModel.getMemberGrade()));
            } catch (Exception e) {
                ratingOrderBar.setRating(5f);
            }
        }
    }

    @Override
    protected void initLogic() {
        // Skipped until a trip exists; getRunningTrip calls this again after it has loaded one.
        if (tripModel == null) return;
        initMap();
        setEventInterface(new EventInterface() {
            @Override
            public void setEvent(CommonEnity entity) {
                // Each event that carries data carries an order id as a string. Integer.parseInt
                // throws on a non-numeric id, and only a matching id acts on this screen.
                if (entity.getType().equals("haveStart")) {
                    String data = (String) entity.getData();//返回订单id
                    if (tripModel.getId() == Integer.parseInt(data)) {
                        // "haveStart" moves the trip to status 4, so the button label becomes the
                        // arrive or deliver label and the route is redrawn towards the
                        // destination.
                        tripModel.setStatus(4);
                        tvOrderSubmit.setClickable(true);
                        initView();
                        // Before the first fix no route is drawn here, but that first fix will
                        // route to the destination anyway because the status is already 4.
                        if (aMapLocation == null) return;
                        searchRouteResult(new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()), new LatLonPoint(endLat, endLng), 0);
                    }
                } else if (entity.getType().equals("cCancelOrder")) {
                    String data = (String) entity.getData();//返回订单id
                    // Cancellation is matched against orderModel's id, whereas "haveStart" and
                    // "paySuccess" are matched against tripModel's id.
                    if (orderModel.getId() == Integer.parseInt(data)) {
                        finish();
                    }
                } else if (entity.getType().equals("otherLogin")) {
                    // Acts only when MainActivity is absent from the stack; otherwise this screen
                    // ignores the event.
                    if (!ActivityCollector.isActivityExist(MainActivity.class)) {
                        // runOnUiThread posts the toast to the main thread, whichever thread
                        // delivers the event.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast("登录已过期，请重新登录!");
                            }
                        });
                        AppContext.getInstance().cleanLoginCallback();
                        startActivity(LoginActivity.class);
                        finishAll();
                    }
                } else if (entity.getType().equals("paySuccess")) {
                    String data = (String) entity.getData();//返回订单id
                    if (tripModel.getId() == Integer.parseInt(data)) {
                        showToast("用户已支付完成!");
                        finish();
                    }
                }else if (entity.getType().equals("orderSuYunStart")) {
                    finish();
                }
            }
        });
    }

    /*
    * 初始化地图
    * */
    private void initMap() {
        // Keeps the first AMap instance if initMap runs again; the style and the location client
        // below are set up on every call.
        if (aMap == null) {
            aMap = mMapView.getMap();
            // Registering this activity as the location source makes the map call activate and
            // deactivate, which set and clear mListener.
            aMap.setLocationSource(this);// 设置定位监听
            aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        }

        /*
       * 设置定位样式
       * */
        initLocationStyle();
        /*设置定位*/
        initLocation();
    }

    /*
       * 定位样式设置
       * */
    private void initLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.gps_point));

        myLocationStyle.strokeColor(STROKE_COLOR);// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(5.0f);// 设置圆形的边框粗细

        myLocationStyle.radiusFillColor(FILL_COLOR);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /*
    * 初始化定位
    * */
    private void initLocation() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        // Continuous low-power positioning every 5000 ms, with address data turned on so that
        // getCity has a value for the position upload.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);//设置低功耗定位
        mLocationOption.setNeedAddress(true);//设置是否需要显示地址信息
        mLocationOption.setOnceLocation(false);//是否一次定位
        mLocationOption.setWifiActiveScan(true);//设置是否开启wifi扫描，默认是true，为true时当手机开启wifi后会不停的扫描
        mLocationOption.setMockEnable(false);//设置是否允许模拟位置，默认false，不允许
        mLocationOption.setInterval(5000);//设置定位间隔，单位毫秒
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();//开始定位
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing key yields null, and a value of another type throws ClassCastException at the
        // cast.
        tripModel = (TripModel) extras.get("tripModel");
        orderModel = (OrderModel) extras.get("orderModel");
        isJg=extras.getBoolean("isJg",false);
        orderId=extras.getString("orderId");
        // Only an order id without a trip triggers the load chain of getRunningOrder and then
        // getRunningTrip.
        if(orderId!=null&&tripModel==null){
            getRunningOrder();
        }
    }

    @OnClick({R.id.ivCall, R.id.ivNav, R.id.tvOrderSubmit})
    public void onClick(View view) {
        // Every button does nothing until a trip is known.
        if(tripModel==null)return;
        switch (view.getId()) {
            case R.id.ivCall:
                // Taxi orders always dial the user. Parcel orders dial at status 3 or above only
                // when the phone is non-null, and below 3 they dial without that check.
                if(tripModel.getClassification()==1){//出租车
                    AppContext.getInstance().callUser(mContext, tripModel.getUserPhone());

                }else{//顺运
                    if( tripModel.getStatus()>=3){
                        if (tripModel.getUserPhone() != null) {
                            AppContext.getInstance().callUser(mContext, tripModel.getUserPhone());
                        }
                    }else{
                        AppContext.getInstance().callUser(mContext, tripModel.getUserPhone());
                    }
                }
                break;
            case R.id.ivNav:
                if(tripModel == null)return;
                if (aMapLocation == null) {
                    showToast("当前位置为空，请开启定位权限!");
                    return;
                }
                // Before pickup (status below 4) navigation targets the pickup point, and from
                // status 4 on the destination. For example, status 2 navigates to the pickup.
                if(tripModel.getStatus()<4){
                    point_end=new LatLng(startLat,startLng);
                }else{
                    point_end=new LatLng(endLat,endLng);//目的地点
                }
                Intent intent = new Intent(mContext, NavActivity.class);
                // Both points travel to NavActivity as LatLng extras under "point_end" and
                // "point_start"; the start is the latest fix.
                intent.putExtra("point_end", point_end);
                intent.putExtra("point_start", new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                startActivity(intent);
                break;
            case R.id.tvOrderSubmit:
                // Status 1 grabs the order. Status 2 starts a taxi trip, which needs a fix, or
                // opens ShipmentOrderActivity for a parcel. Status 4 finishes a taxi trip, which
                // needs a fix, or asks where a parcel was delivered. Statuses 3 and 5 do nothing.
                if (tripModel.getStatus() == 1) {//点击抢单
                    requestGrabOrder();
                } else if (tripModel.getStatus() == 2) {//点击接人
                    if (tripModel.getClassification() == 1) {//出租车
                        if (aMapLocation == null) {
                            showToast("当前位置为空，请开启定位权限!");
                            return;
                        }
                        requestStartOrder();
                    } else {//顺运
                        Intent shipmentIntent = new Intent(mContext, ShipmentOrderActivity.class);
                        shipmentIntent.putExtra("tripModel", tripModel);
                        startActivity(shipmentIntent);
                    }
                } else if (tripModel.getStatus() == 4) {//点击到达目的地
                    if (tripModel.getClassification() == 1) {//出租车
                        if (aMapLocation == null) {
                            showToast("当前位置为空，请开启定位权限!");
                            return;
                        }
                        requestArrive();
                    } else {//顺运
                        showSelDialog();
                    }
                }
                break;
        }
    }

    private void showSelDialog() {
        // The negative button delivers to the address and sends 0, while the positive button
        // delivers to a station and sends 1 as personOrStation.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle("送达地址")
                .setMessage("请选择送达地址")
                .setNegativeButton("送至地址", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        requestArriveSuYunOrder(0);
                    }
                })
                .setPositiveButton("送至站点", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        requestArriveSuYunOrder(1);
                    }
                })
                .create();
        alertDialog.show();
    }

    /*
     * 抢单
     * */
    private void requestGrabOrder() {
        // With isJg, driverTripId carries the trip's id and orderId the order's id. Otherwise the
        // two are sent the other way round: driverTripId gets orderModel's id and orderId gets
        // tripModel's id.
        Map<String, Object> map = new HashMap<String, Object>();
        if(isJg){
            map.put("driverTripId", tripModel.getId());
            map.put("orderId",orderModel.getId());
        }else{
            map.put("driverTripId",orderModel.getId());
            map.put("orderId", tripModel.getId());
        }

        HttpUtils.requestGet(mContext, Urls.request_GrabOrder, map, new JsonCallback<String>(mContext, "接单中...") {

            @Override
            public void onSuccess(Response<String> response) {
                // On success the trip moves to status 2 and initView redraws it with the pickup
                // label and cancel option. With isJg the screen also closes and posts
                // "jiguangjiedan".
                EventBus.getDefault().post(new CommonEnity("grabOrderSuc"));//抢单成功回调
                tripModel.setStatus(2);
                initView();
                if(isJg){
                    finish();
                    EventBus.getDefault().post(new CommonEnity("jiguangjiedan"));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mLocationClient is still null when initLogic returned early, hence the null check.
        mMapView.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The map hands over the listener that draws the blue location dot; onLocationChanged
        // feeds fixes to it.
        mListener = listener;
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are dropped until the map has activated the source, and null fixes are dropped
        // too.
        if (mListener != null && amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                aMapLocation = amapLocation;
                // The first good fix centres the camera, shows the dot, zooms to level 15, places
                // the start and end markers and requests one route.
                if (isFirstLoc) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude())));
                    mListener.onLocationChanged(amapLocation);//显示系统小蓝点
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(15));//缩放级别
                    isFirstLoc = false;
                    setfromandtoMarker();
                    // Status below 4 routes from here to the pickup; otherwise it routes from here
                    // to the destination.
                    if (tripModel.getStatus() < 4) {//未接到人 显示起点路线
                        searchRouteResult(new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude()), new LatLonPoint(startLat, startLng), 0);
                    } else {
                        searchRouteResult(new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude()), new LatLonPoint(endLat, endLng), 0);
                    }
                } else {//行程中上传位置
                    if (tripModel == null) return;
                    // Later fixes, about every 5 seconds, are uploaded only in status 3, between
                    // starting the trip and the "haveStart" event.
                    if (tripModel.getStatus() == 3) {
                    setLatLngCity(amapLocation.getLatitude()   + "", amapLocation.getLongitude()+ "", amapLocation.getCity()  );
                    }
                }
            } else {
                // A failed fix is only logged, and aMapLocation keeps the previous good fix.
                String errText = "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo();
                Log.e("AmapError", errText);
            }
        }
    }

    /*
    * 设置起点终点的marker图标
    * */
    private void setfromandtoMarker() {
        // Called only on the first fix, so each marker is added once.
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(new LatLonPoint(startLat, startLng)))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.amap_start)));
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(new LatLonPoint(endLat, endLng)))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.amap_end)));
    }

    /*
    * 路径规划
    * */
    public void searchRouteResult(LatLonPoint startPoint, LatLonPoint endPoint,
                                  int mode) {
        // The via-point list holds the start and end points themselves. Callers pass mode 0.
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startPoint, endPoint);
        List<LatLonPoint> passedByPoints = new ArrayList<>();
        passedByPoints.add(startPoint);
        passedByPoints.add(endPoint);
        if (routeSearch == null) {
            routeSearch = new RouteSearch(mContext);
        }
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, passedByPoints, null, "");
        routeSearch.calculateDriveRouteAsyn(query);


        // Every search installs a new listener, replacing the one from the previous search.
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {

            @Override
            public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
                // The loading indicator is dismissed for every outcome.
                dismissLoading();
                // 1000 is treated as success and 27 shows a network-error toast; any other code
                // shows nothing.
                if (errorCode == 1000) {
                    if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                        mDriveRouteResult = result;
                        // Only the first path of the result is drawn.
                        final DrivePath drivePath = mDriveRouteResult.getPaths()
                                .get(0);
                        if (drivingRouteOverlay != null) {
                            // Removing the old overlay first keeps a single route on the map after
                            // the status changes.
                            drivingRouteOverlay.removeFromMap();
                        }
                        drivingRouteOverlay = new DrivingRouteOverlay(
                                mContext, aMap, drivePath,
                                mDriveRouteResult.getStartPos(),
                                mDriveRouteResult.getTargetPos(), null);
                        drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                        drivingRouteOverlay.setIsColorfulline(false);//是否用颜色展示交通拥堵情况
                        drivingRouteOverlay.setThroughPointIconVisibility(true);
                        drivingRouteOverlay.addToMap();
                        // zoomToSpan moves the camera so the whole route fits on screen.
                        drivingRouteOverlay.zoomToSpan();
                    } else {
                        Toast.makeText(mContext, "对不起，没查询到结果", Toast.LENGTH_SHORT).show();
                    }
                } else if (errorCode == 27) {
                    Toast.makeText(mContext, "net error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

            }

        });
    }

    /*
    * 开始行程
    * */
    private void requestStartOrder(){
        Map<String, Object> map = new HashMap<String, Object>();
        // orderId carries tripModel's id and driverTripId carries orderModel's id. The caller has
        // already checked that aMapLocation is non-null.
        map.put("orderId",tripModel.getId());
        map.put("driverTripId", orderModel.getId());
        map.put("lat", aMapLocation.getLatitude());
        map.put("lon", aMapLocation.getLongitude());
        map.put("speed", aMapLocation.getSpeed());
        map.put("accuracy", aMapLocation.getAccuracy());
        map.put("orientation", aMapLocation.getBearing());
        map.put("type", aMapLocation.getLocationType());
        HttpUtils.requestGet(mContext, Urls.request_orderStart, map, new JsonCallback<String>(mContext, "开始中...") {
            @Override
            public void onSuccess(Response<String> response) {
                // On success the trip moves to status 3. The subtitle text is cleared and the
                // button greyed and disabled, and position uploads begin with the next fix.
                tripModel.setStatus(3);
                setTitle("行程中");
                toolbar_subtitle.setText("");
                tvOrderSubmit.setText("接人中");
                tvOrderSubmit.setBackgroundResource(R.drawable.shape_darkgray_3);
                tvOrderSubmit.setClickable(false);
                EventBus.getDefault().post(new CommonEnity("orderStart"));//开始行程
            }
        });
    }
    //定位时上传经纬度
    public void setLatLngCity(String lat, String lng, String city) {
        // City, longitude and latitude are sent as strings. A success needs no action, and an
        // error shows a toast.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("positionName", city);
        map.put("pointLongitude",lng);
        map.put("pointLatitude",lat );
        HttpUtils.requestGet(mContext, Urls.reportDriverPosition, map, new JsonCallback<String>(mContext, "") {
            @Override
            public void onSuccess(Response<String> response) {
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showTextToast(mContext,"toast错误");
            }
        });

    }

    /*
    * 到达目的地
    * */
    private void requestArrive() {
        Map<String, Object> map = new HashMap<String, Object>();
        // Only the trip's id and the current fix are sent.
        map.put("orderId",tripModel.getId());
        map.put("lat", aMapLocation.getLatitude());
        map.put("lon", aMapLocation.getLongitude());
        map.put("speed", aMapLocation.getSpeed());
        map.put("accuracy", aMapLocation.getAccuracy());
        map.put("orientation", aMapLocation.getBearing());
        map.put("type", aMapLocation.getLocationType());
        HttpUtils.requestGet(mContext, Urls.request_driverArrived, map, new JsonCallback<String>(mContext, "结束中...") {
            @Override
            public void onSuccess(Response<String> response) {
                // On success "orderFinish" is posted before the rating dialog opens.
                EventBus.getDefault().post(new CommonEnity("orderFinish"));//结束行程
                showCommentDialog();
            }
        });
    }

    /*
    * 显示评价弹窗
    * */
    private void showCommentDialog() {
        // The first button closes the dialog and leaves the screen, making sure MainActivity
        // exists. The second sends the rating to the taxi or the parcel endpoint according to
        // classification.
        if (commentDialog == null) {
            commentDialog = new CommentDialog(mContext);
            if(tripModel.getClassification()==1) {
                commentDialog.setDescribe("乘客态度如何？给个评价吧！");
            }else{
                commentDialog.setDescribe("给个评价吧！");
            }
            commentDialog.setClick(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    commentDialog.dismiss();
                    if (!ActivityCollector.isActivityExist(MainActivity.class)) {
                        startActivity(MainActivity.class);
                    }
                    finish();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    commentDialog.dismiss();
                    if(tripModel.getClassification()==1) {//出租车评论
                        commentCustom();
                    }else{//顺运评论
                        commentSuYunCustom();
                    }
                }
            });
        }
        commentDialog.show();
    }

    /*
    * 评价乘客
    * */
    private void commentCustom() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("orderId", tripModel.getId());//订单号
        // The score is the float read from the dialog's rating bar.
        map.put("score", commentDialog.ratingBar.getRating());//评分
        HttpUtils.requestGet(mContext, Urls.request_driverAppraise, map, new JsonCallback<String>(mContext, "评价中...") {
            @Override
            public void onSuccess(Response<String> response) {
                ToastUtils.showTextToast(mContext, "评价成功！");
                if (!ActivityCollector.isActivityExist(MainActivity.class)) {
                    startActivity(MainActivity.class);
                }
                finish();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a taxi rating error this only makes sure MainActivity exists and stays on
                // this screen; the parcel version below finishes as well.
                if (!ActivityCollector.isActivityExist(MainActivity.class)) {
                    startActivity(MainActivity.class);
                }
            }
        });
    }
    /*
    * 顺运评论
    * */
    private void commentSuYunCustom() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("expressOrderId", tripModel.getId());//订单号
        map.put("score", commentDialog.ratingBar.getRating());//评分
        HttpUtils.requestGet(mContext, Urls.request_driverSuYunAppraise, map, new JsonCallback<String>(mContext, "评价中...") {
            @Override
            public void onSuccess(Response<String> response) {
                ToastUtils.showTextToast(mContext, "评价成功！");
                if (!ActivityCollector.isActivityExist(MainActivity.class)) {
                    startActivity(MainActivity.class);
                }
                finish();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (!ActivityCollector.isActivityExist(MainActivity.class)) {
                    startActivity(MainActivity.class);
                }
                finish();
            }
        });
    }


    /*
      * 取消行程
      * */
    private void requestCancelOrder() {
        Map<String, Object> map = new HashMap<String, Object>();
        // Taxi orders use orderId; parcel cancel and delivery use expressOrderId. Each success
        // posts its own event; a cancel finishes, a delivery opens the rating dialog.
        map.put("orderId", tripModel.getId());
        HttpUtils.requestGet(mContext, Urls.request_CancelHaveOrderd, map, new JsonCallback<String>(mContext, "取消中...") {
            @Override
            public void onSuccess(Response<String> response) {
                showToast("取消成功!");
                EventBus.getDefault().post(new CommonEnity("cancelOrder"));
                finish();
            }
        });
    }
    /*
     * 取消顺运行程
     * */
    private void requestCancelSuYunOrder() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("expressOrderId", tripModel.getId());
        HttpUtils.requestGet(mContext, Urls.request_CancelSuYunHaveOrderd, map, new JsonCallback<String>(mContext, "取消中...") {
            @Override
            public void onSuccess(Response<String> response) {
                showToast("取消成功!");
                EventBus.getDefault().post(new CommonEnity("cancelSuYunOrder"));
                finish();
            }
        });
    }
    /*
     * 送达
     * */
    private void requestArriveSuYunOrder(int personOrStation) {
        // personOrStation is 0 for the address and 1 for a station, as chosen in showSelDialog.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("expressOrderId", tripModel.getId());
        map.put("personOrStation", personOrStation);

        HttpUtils.requestGet(mContext, Urls.request_arriveSuYunOrder, map, new JsonCallback<String>(mContext, "确认中...") {
            @Override
            public void onSuccess(Response<String> response) {
                EventBus.getDefault().post(new CommonEnity("orderSuYunArrive"));
                showCommentDialog();
             }
        });
    }
    private void showPromptDialog() {
        // Built once. The message warns that cancelling more than 30 minutes after accepting costs
        // a fee. The left button only closes the dialog, and the right button cancels through the
        // taxi or the parcel endpoint.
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
                            promptDialog.dismiss();
                            if(tripModel.getClassification()==1) {
                                requestCancelOrder();
                            }else{
                                requestCancelSuYunOrder();
                            }
                        }
                    });
        }
        promptDialog.show();
    }
    //根据id获取信息
    private void requestOrderDetial() {
        Map<String, Object> map = new HashMap<String, Object>();
        // Loads the trip and the order by orderId and only assigns the two models; it does not
        // re-render the screen.
        map.put("orderId", orderId);
        HttpUtils.requestGet(mContext, Urls.request_GetOrderInfo, map, new JsonCallback<ClickOrderModel>(mContext, "获取数据中...") {
            @Override
            public void onSuccess(Response<ClickOrderModel> response) {
                tripModel = response.body().getDriverTip();
                orderModel = response.body().getOrder();
            }
        });

    }
    private void getRunningOrder() {
        // The request carries no parameters. A null body ends the chain and leaves tripModel null;
        // a non-null body becomes orderModel and then loads the trip.
        HttpUtils.requestGet(mContext, Urls.request_waitHandle, null, new JsonCallback<OrderModel>(mContext, "加载中...") {
            @Override
            public void onSuccess(Response<OrderModel> response) {

                if (response.body() != null) {
                    orderModel = response.body();
                    getRunningTrip();
                }

            }
        });
    }
    private void getRunningTrip() {
        HttpUtils.requestGet(mContext, Urls.request_UnfinishOrder, null, new JsonCallback<String>(mContext, "加载中...") {
            @Override
            public void onSuccess(Response<String> response) {
                // An empty body shows a short toast. With an empty list, tripModel stays null and
                // both init calls return early.
                if (StringUtils.isEmpty(response.body()))  {
                    Toast.makeText(OrderTripActivity.this,"数据获取失败",Toast.LENGTH_SHORT).show();
                    return;
                }else {
                    // Only the first trip in the list is used. For example, a two-element list
                    // shows the element at index 0.
                    List<TripModel> list = FastJsonUtil.getList(response.body(),TripModel.class);
                    if (list.size() != 0) {
                        tripModel = list.get(0);
                    }
                    initView();
                    initLogic();
                }

            }
        });
    }
}
