// Stand-in for Meiqia's MQManager: there is no chat service here; nothing is sent and the callbacks answer failure.
package com.meiqia.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meiqia.core.bean.MQMessage;
import com.meiqia.core.callback.OnClientInfoCallback;
import com.meiqia.core.callback.OnMessageSendCallback;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import java.util.Map;

public class MQManager {

    private static final int ERROR_NOT_AVAILABLE = -1;
    private static final String NOT_AVAILABLE = "客服服务在此不可用";

    private static MQManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private MQManager() {
    }

    public static synchronized MQManager getInstance(Context context) {
        if (instance == null) {
            instance = new MQManager();
        }
        return instance;
    }

    // 没有客服服务可开关
    public void openMeiqiaService() {
    }

    public void closeMeiqiaService() {
    }

    public void setClientInfo(Map<String, String> clientInfo, final OnClientInfoCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(ERROR_NOT_AVAILABLE, NOT_AVAILABLE);
            }
        });
    }

    // 消息只显示在打开的会话界面上，不发出
    public void sendMQTextMessage(String text, final OnMessageSendCallback callback) {
        final MQMessage message = new MQMessage(text);
        // Meiqia's core manager has no UI, but this stub writes the text into the open
        // conversation screen itself, before the failure callback later runs on the main thread.
        MQConversationActivity.showUnsent(message);
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(message, ERROR_NOT_AVAILABLE, NOT_AVAILABLE);
            }
        });
    }
}
