// Stand-in for Meiqia's MQConversationActivity: shows the conversation's text; nothing is sent anywhere.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meiqia.core.bean.MQMessage;

public class MQConversationActivity extends Activity {

    // 意图中预发送的文字
    public static final String PRE_SEND_TEXT = "preSendText";

    private static MQConversationActivity current;

    private TextView conversation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen is one scrolling TextView with no input field or send button, unlike
        // Meiqia's chat screen, and any pre-send text is only appended as a line.
        conversation = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        conversation.setPadding(padding, padding, padding, padding);
        conversation.setTextSize(15);
        conversation.setText("在线客服\n客服服务在此不可用，消息不会发出。\n");
        String preSend = getIntent().getStringExtra(PRE_SEND_TEXT);
        if (!TextUtils.isEmpty(preSend)) {
            conversation.append("\n" + preSend + "\n");
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(conversation);
        setContentView(scrollView);
        current = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (current == this) {
            current = null;
        }
    }

    // 把未发出的消息加到打开的会话里
    public static void showUnsent(MQMessage message) {
        if (current != null) {
            current.conversation.append("\n" + message.getContent() + "\n（未发送）\n");
        }
    }
}
