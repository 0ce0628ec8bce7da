/*
 * Holds the backend endpoint addresses as public static strings, each built at class
 * initialization by appending a path to mainUrl. The base comes from the driversdc.mainUrl system
 * property when it is set, and otherwise from a built-in default, so the property must be set
 * before Urls is first loaded. The fields are not final, but reassigning mainUrl later leaves the
 * already-built endpoint strings unchanged. The class also carries one absolute external address
 * and a shared Dialog slot.
 */
package com.garderio.zzx.driversdc.http;

import android.app.Dialog;

/**
 * @ des:接口地址
 */
public class Urls {
    /**
     * A value supplied through the property must end with a slash, like the default, because every
     * endpoint appends a relative path such as api/login directly.
     */
    public static String mainUrl = System.getProperty("driversdc.mainUrl", "http://www.ride-backend.example:8080/QuickRide/");

    public static String request_Agreement = mainUrl+"api/member/memberAgreement";//获取协议内容

    /**
     * The endpoints are grouped by backend area: api/enroll for registration and car or region
     * lookups, api/member for account data, and api/driver for trips and income.
     */
    public static String request_getCode = mainUrl+"api/smscode";//获取验证码
    public static String request_getAd = mainUrl+"api/ad";//获取轮播
    public static String request_Register = mainUrl+"api/enroll/index";//获取注册界面相关信息
    public static String request_EnrollSubmit = mainUrl+"api/enroll/submit";//提交注册信息
    public static String request_SubmitInfoAgain = mainUrl+"api/enroll/submitInfoAgain";//基本信息再次提交
    public static String request_getMyInfo = mainUrl+"api/driver/getMyInformation";//获取我的信息
    public static String request_Login = mainUrl+"api/login";//登录
    public static String request_WxLogin = mainUrl+"api/wxLogin";//微信登录
    public static String request_WxBind = mainUrl+"api/bindWeChat";//绑定微信
    public static String request_bindPhone = mainUrl+"api/enroll/driverAddInfo";//微信登录绑定手机号
    public static String request_LogOut = mainUrl+"api/logout";//登出
    public static String requestCarBrand = mainUrl+"api/enroll/carBrand";//获取车品牌
    public static String requestCarModel = mainUrl+"api/enroll/carModel";//获取车型号
    public static String requestPro = mainUrl+"api/enroll/Province";//获取省
    public static String requestCity = mainUrl+"api/enroll/cityAndDistrict";//获取市和区
    public static String request_Userinfo = mainUrl+"api/member/index";//获取用户个人信息
    public static String request_ResetPwd = mainUrl+"api/member/reset/password";//忘记密码
    public static String request_UpdatePwd = mainUrl+"api/member/update/password";//修改密码
    /**
     * The upload goes to a path directly under mainUrl, outside the api prefix.
     */
    public static String request_uploadFile = mainUrl+"file";//图片上传
    public static String request_reCharge = mainUrl+"api/order/sjrecharge";//充值
    public static String request_UpdateUser = mainUrl+"api/member/update";//个人信息完善
    public static String request_renzheng = mainUrl+"api/driver/setUserAuthenticationPass";//认证
    public static String request_UpdateLoc = mainUrl+"api/driver/update/location";//更新位置信息
    public static String requestComAdd = mainUrl+"api/member/addCommonAddress";//添加常用地址
    public static String request_ComList = mainUrl+"api/member/getCommonAddress";//常用地址列表
    public static String request_DelCom = mainUrl+"api/member/deleteCommonAddress";//删除常用地址
    public static String request_CreateOrder = mainUrl+"api/driver/driverReleaseTrip";//发布行程
    public static String request_CancelOrder = mainUrl+"api/driver/driverCancelRoute";//发布行程取消
    public static String request_CancelHaveOrderd = mainUrl+"api/order/cancel";//取消已接订单
    public static String request_GrabOrder = mainUrl+"api/driver/grabsingle";//抢单
    public static String request_UnfinishOrder = mainUrl+"api/order/findDriverUnfinishOrder";//未完成的订单
    public static String request_waitHandle = mainUrl+"api/driver/waitHandle";//待处理
    public static String request_searchOrders = mainUrl+"api/driver/getMeetMembers";//搜索附近订单
    public static String DRIVER_INVITE_PASSENGERS = mainUrl+"api/driver/invitePassager";//司机邀请乘客发单
    public static String request_orderStart = mainUrl+"api/driver/orderStart";//开始行程
    public static String request_driverArrived = mainUrl+"api/driver/driverArrived";//司机已到达
    public static String request_driverAppraise = mainUrl+"api/driver/driverAppraise";//评价
    public static String request_Amount = mainUrl+"api/driver/amount";//收入汇总
    public static String request_AmountOfMonth = mainUrl+"api/driver/amountOfMonth";//月收入
    public static String request_Withdrawals = mainUrl+"api/driverWithdrawals";//提现
    public static String request_GetOrderInfo = mainUrl+"api/driver/tripAndOrder";//状态判断
    public static String request_getMyTrips = mainUrl+"api/driver/getMyTrips";//行程列表
    public static String request_getTripDetails = mainUrl+"api/driver/tripDetails";//行程的详情
    public static String request_getMyReferee = mainUrl+"api/myReferee";//我的推荐人
    public static String request_MessageList = mainUrl+"api/notices/myMessage";//消息列表
    public static String request_getOrderLats = mainUrl+"api/order/findOrderRoute";//订单轨迹
    /**
     * The suyun group repeats the order lifecycle (search, receive, start, arrive, cancel,
     * evaluate) under its own api/suyun paths. Its calls are therefore not interchangeable with
     * the ride-order endpoints above.
     */
    public static String request_searchSuYunOrders = mainUrl+"api/suyun/driver/searchExpressOrder";//搜索附近快递订单
    public static String request_grabSuYunOrder = mainUrl+"api/suyun/order/receiveOrder";//接单
    public static String request_startSuYunOrder = mainUrl+"api/suyun/order/orderStart";//开始运送
    public static String request_arriveSuYunOrder = mainUrl+"api/suyun/order/arriveDestination";//已到目的地
    public static String request_CancelSuYunHaveOrderd = mainUrl+"api/suyun/driver/driverCancel";//取消快递已接订单
    public static String request_driverSuYunAppraise = mainUrl+"api/suyun/driver/evaluate";//快递评价
    public static String request_suYunorderList = mainUrl+"api/suyun/driver/findExpressByTripId";//快递订单
    public static String reportDriverPosition = mainUrl+"api/reportDriverPosition";//上报司机位置
    public static String tel = mainUrl+"api/getParamValueDriver";//获取参数值


    public static String Passengers_Nearby = mainUrl+"api/order/searchAllWithOrder";//附近乘客
    public static String Passengers_Nearby_Detail = mainUrl+"api/order/searchAllWithOrderByEndCode";//附近乘客详情

    /**
     * FACE_RECOGNITION and FACE_VERIFY_FETCH resolve to the same path; FACE_VERIFY is a separate
     * endpoint.
     */
    public static String FACE_RECOGNITION = mainUrl+"api/driver/appRove";//接口核验状态
    public static String FACE_VERIFY = mainUrl+"api/faceVerify";//人脸核验
    public static String FACE_VERIFY_FETCH = mainUrl+"api/driver/appRove";//人脸核验获取最终结果

    /**
     * An absolute address not built from mainUrl, so changing the base server leaves it
     * unaffected. The trailing question mark means callers append the query string directly.
     */
    public static String parameters = "https://restapi.amap.com/v4/direction/truck?";

    /**
     * Lives under admin/ rather than api/, unlike most endpoints here.
     */
    public static String upload_app = mainUrl+"admin/sys/version/findOneVersion";  //app版本升级

    /**
     * A process-wide Dialog holder that starts null. Urls never assigns it, so any code that uses
     * it must set and clear it itself.
     */
    public static Dialog dialog = null;
    public static String VIRTUAL_TRUMPET = mainUrl+"api/getVirtualNum";//虚拟隐私号
    public static String changePriceList = mainUrl+"api/order/changePriceList";//改价记录
}
