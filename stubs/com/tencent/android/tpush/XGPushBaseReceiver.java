// Stand-in for Tencent XG push's XGPushBaseReceiver: turns a broadcast's extras into the receiver's callbacks.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// PUSH_MESSAGE: extra "content" -> onTextMessage.
// FEEDBACK: extra "type" = "show" ("custom_content"), "click" ("content"), "register" ("token"),
// "unregister", "setTag" | "deleteTag" ("tag"), "setAccount" | "deleteAccount" ("account"); int extra "errorCode".
public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    private static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    private static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing errorCode extra reads as 0, which is the success code in XG's receiver, so a
        // result without that extra counts as a success.
        int errorCode = intent.getIntExtra("errorCode", 0);
        if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            onTextMessage(context, new XGPushTextMessage(intent.getStringExtra("content")));
        } else if (ACTION_FEEDBACK.equals(intent.getAction())) {
            String type = intent.getStringExtra("type");
            // Each result object here gets only the one extra named for its type, while XG's own
            // results carry title, content and custom content together.
            if ("show".equals(type)) {
                onNotificationShowedResult(context, new XGPushShowedResult(intent.getStringExtra("custom_content")));
            } else if ("click".equals(type)) {
                onNotificationClickedResult(context, new XGPushClickedResult(intent.getStringExtra("content")));
            } else if ("register".equals(type)) {
                onRegisterResult(context, errorCode, new XGPushRegisterResult(intent.getStringExtra("token")));
            } else if ("unregister".equals(type)) {
                onUnregisterResult(context, errorCode);
            } else if ("setTag".equals(type)) {
                onSetTagResult(context, errorCode, intent.getStringExtra("tag"));
            } else if ("deleteTag".equals(type)) {
                onDeleteTagResult(context, errorCode, intent.getStringExtra("tag"));
            } else if ("setAccount".equals(type)) {
                onSetAccountResult(context, errorCode, intent.getStringExtra("account"));
            } else if ("deleteAccount".equals(type)) {
                onDeleteAccountResult(context, errorCode, intent.getStringExtra("account"));
            }
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onSetAccountResult(Context context, int errorCode, String account);

    public abstract void onDeleteAccountResult(Context context, int errorCode, String account);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult result);
}
