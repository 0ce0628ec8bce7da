/*
 * Holds the server-issued parameters for a WeChat app payment; WeChatPayService copies each field,
 * one to one, into the SDK's PayReq. Every field is a string behind a getter/setter pair, so a
 * bean-based JSON parser can fill it.
 */
package com.garderio.zzx.driversdc.wxapi;

/**
 * 充值接口返回的微信支付参数(fastjson 解析), 字段名与微信 APP 支付的调起参数一致
 */
public class WXPay {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * "package" is a reserved word in Java, so the field cannot carry that name itself; the
     * getPackage/setPackage pair exposes it under that property name.
     */
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    // JSON 中的字段名是 "package"
    public String getPackage() {
        return packageValue;
    }

    public void setPackage(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
