/*
 * Opens the chat conversation screen and, one second after creation, sends the text from the
 * "content" extra as a message. It logs the send state on success or the error text on failure.
 * The Handler posts to the thread that created the activity, so the send starts there after the
 * delay.
 */
package com.garderio.zzx.driversdc.activity;

import android.os.Bundle;
import android.os.Handler;

import com.meiqia.core.MQManager;
import com.meiqia.core.bean.MQMessage;
import com.meiqia.core.callback.OnMessageSendCallback;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import self.androidbase.log.XLog;

public class MeiChatActivity extends MQConversationActivity {

    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "content" key gives an empty string.
        content = getIntent().getExtras().getString("content","");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MQManager.getInstance(MeiChatActivity.this)
                        .sendMQTextMessage(content, new OnMessageSendCallback() {
                            @Override
                            public void onSuccess(MQMessage mqMessage, int state) {
                                XLog.e("美洽===",""+state);
                            }

                            @Override
                            public void onFailure(MQMessage mqMessage, int code, String errorMessage) {
                                XLog.e("美洽===",errorMessage);
                            }
                        });
            }
        }, 1000);
    }
}
