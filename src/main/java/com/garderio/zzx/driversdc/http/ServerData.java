/*
 * Plain getter and setter bean for the status, msg and data parts of a server response; it does no
 * parsing itself.
 */
package com.garderio.zzx.driversdc.http;

/**
 * 接口统一返回：{"status":"OK","msg":"...","data":...}，data 保留为 JSON 文本
 */
public class ServerData {
    private String status;
    private String msg;
    private String data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
