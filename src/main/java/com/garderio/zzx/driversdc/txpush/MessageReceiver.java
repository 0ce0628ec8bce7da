/*
 * Receives callbacks from the Tencent XG push SDK, and only the notification-shown callback acts
 * on them. It parses the notification's custom content into a JpushModel and maps its title code
 * to an event key. It then posts a CommonEnity with that key and the content on the default
 * EventBus. For titles "19", "110" and "123" it also starts SoundService to play a clip. The
 * remaining callbacks only log what the SDK reports.
 */
package com.garderio.zzx.driversdc.txpush;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.garderio.zzx.driversdc.model.CommonEnity;
import com.garderio.zzx.driversdc.model.JpushModel;
import com.garderio.zzx.driversdc.recriver.SoundService;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.greenrobot.eventbus.EventBus;

public class MessageReceiver extends XGPushBaseReceiver {

    /**
     * 应用在前台即时发送通知时的回调函数
     *
     * @param context　上下文
     * @param result　消息内容
     */
    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult result) {
        Log.e("XGPush", "onNotifactionShowedResult -> " + result.getCustomContent());
        // Custom content is parsed with fastjson, and when parsing yields null, nothing is posted
        // or played.
        JpushModel jpushModel = JSONObject.parseObject(result.getCustomContent(), JpushModel.class);
        if (jpushModel != null) {

            // Each known title maps to one event key that subscribers match on, and the content
            // string is passed on unchanged, without being parsed here.
            if (jpushModel.getTitle().equals("14")) {//司机准备接单的人已开始向乘客方向移动
                EventBus.getDefault().post(new CommonEnity<>("haveStart", jpushModel.getContent()));
            } else if (jpushModel.getTitle().equals("16")) {//乘客已取消驾车
                EventBus.getDefault().post(new CommonEnity<>("cCancelOrder", jpushModel.getContent()));
            } else if (jpushModel.getTitle().equals("19")) {//付款成功,乘客已付款
                // Here the sound starts before the event is posted, while for "123" the event goes
                // out first; each start is a separate SoundService start intent.
                playSound(context, 0);
                EventBus.getDefault().post(new CommonEnity<>("paySuccess", jpushModel.getContent()));
            } else if (jpushModel.getTitle().equals("110")) {
                playSound(context, 1);//{"title":"110","content":"{\"masterId\":7}","showType":1}
                EventBus.getDefault().post(new CommonEnity<>("PLEASE_ASK_THE_DRIVER_TO_TAKE_THE_ORDER", jpushModel.getContent()));
            } else if (jpushModel.getTitle().equals("123")) {
                EventBus.getDefault().post(new CommonEnity<>("grabOrderSuc", jpushModel.getContent()));
                // SoundService has no branch for type 6, so this plays the clip it uses for any
                // type other than 0 and 1.
                playSound(context, 6);
            } else {
                // Any title not matched above posts refreshList with the content.
                EventBus.getDefault().post(new CommonEnity<>("refreshList", jpushModel.getContent()));
            }
        }
    }

    /**
     * 反注册的回调
     *
     * @param context   上下文
     * @param errorCode 错误码
     */
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        // Only logs, and the value printed after "token =" is the error code, not a token.
        Log.e("XGPush", "onUnregisterResult -> " + "token = " + errorCode);
    }

    /**
     * 设置标签的回调
     *
     * @param context   上下文
     * @param errorCode 错误码
     * @param tagName   设置的标签
     */
    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        Log.e("XGPush", "onSetTagResult -> " + "token = " + errorCode);
    }

    /**
     * 删除标签的回调
     *
     * @param context   上下文
     * @param errorCode 错误码
     * @param tagName   要删除的标签
     */
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        Log.e("XGPush", "onDeleteTagResult -> " + "token = " + errorCode);
    }

    /**
     * 账号绑定结果
     *
     * @param context
     * @param errorCode
     * @param account
     */
    @Override
    public void onSetAccountResult(Context context, int errorCode, String account) {
        Log.e("XGPush", "onSetAccountResult -> " + errorCode + "String = " + account);
    }

    @Override
    public void onDeleteAccountResult(Context context, int errorCode, String account) {
        Log.e("XGPush", "onDeleteTagResult -> " + errorCode + "String = " + account);
    }

    /**
     * 消息透传的回调
     *
     * @param context 上下文
     * @param message 消息内容
     */
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        // Pass-through messages are logged twice and are not sent to EventBus or SoundService.
        Log.e("XGPush", "onTextMessage -> " + message.getContent());
        Log.e("透传消息", message.getContent());
    }

    /**
     * 使用ACTION_CLICK_NOTIFICATION启动的通知点击回调
     *
     * @param context　上下文
     * @param message　消息内容
     */
    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult message) {
        // Notification clicks are only logged.
        Log.e("XGPush", "onNotifactionClickedResult -> " + message.getContent());
    }

    /**
     * 注册结果的回调函数
     *
     * @param context
     * @param errorCode
     * @param message
     */
    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        // Logs the device token on registration; the token is not stored by this class.
        Log.e("XGPush", "onRegisterResult -> " + "token = " + message.getToken());

    }

    //播放提示音，type 决定 SoundService 播放哪段音频
    public synchronized void playSound(Context context, int type){
        Intent intent = new Intent(context, SoundService.class);
        intent.putExtra("type",type);
        context.startService(intent);
    }
}
