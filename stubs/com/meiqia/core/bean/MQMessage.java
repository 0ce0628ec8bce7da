// Stand-in for Meiqia's MQMessage: a text message of the conversation.
package com.meiqia.core.bean;

public class MQMessage {

    private final String content;

    public MQMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
