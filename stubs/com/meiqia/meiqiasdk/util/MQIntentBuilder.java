// Stand-in for Meiqia's MQIntentBuilder: builds the intent that opens the conversation screen.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import java.util.HashMap;

public class MQIntentBuilder {

    private final Intent intent;

    public MQIntentBuilder(Context context) {
        this(context, MQConversationActivity.class);
    }

    public MQIntentBuilder(Context context, Class<? extends MQConversationActivity> activity) {
        intent = new Intent(context, activity);
    }

    // 客户资料无处可交：不保存
    public MQIntentBuilder setClientInfo(HashMap<String, String> clientInfo) {
        return this;
    }

    /**
     * Also ignored here, while Meiqia's builder passes this info on to the conversation screen in
     * the intent.
     */
    public MQIntentBuilder updateClientInfo(HashMap<String, String> clientInfo) {
        return this;
    }

    public MQIntentBuilder setPreSendTextMessage(String text) {
        intent.putExtra(MQConversationActivity.PRE_SEND_TEXT, text);
        return this;
    }

    public Intent build() {
        return intent;
    }
}
