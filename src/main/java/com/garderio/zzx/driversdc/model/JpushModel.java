/*
 * Holds a push message's title and content; the title carries a message type code rather than text
 * meant for display.
 */
package com.garderio.zzx.driversdc.model;

/**
 * 推送自定义内容
 */
public class JpushModel {
    private String title;//消息类型编码
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
