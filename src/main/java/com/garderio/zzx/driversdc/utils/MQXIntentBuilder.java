/*
 * Extends the chat SDK's intent builder so build targets MeiChatActivity and adds the stored text
 * under the extra key content; a null text still adds the key.
 */
package com.garderio.zzx.driversdc.utils;

import android.content.Context;
import android.content.Intent;

import com.garderio.zzx.driversdc.activity.MeiChatActivity;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

/**
 * 打开客服会话 MeiChatActivity，并带上要自动发送的文字（extra "content"）
 */
public class MQXIntentBuilder extends MQIntentBuilder {

    private String content;

    public MQXIntentBuilder(Context context, String content) {
        super(context, MeiChatActivity.class);
        this.content = content;
    }

    @Override
    public Intent build() {
        return super.build().putExtra("content", content);
    }
}
