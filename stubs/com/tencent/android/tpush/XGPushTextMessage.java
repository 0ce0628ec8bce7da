// Stand-in for Tencent XG push's XGPushTextMessage: a pass-through (custom) message.
package com.tencent.android.tpush;

public class XGPushTextMessage {

    private final String content;

    XGPushTextMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
