// Stand-in for Alipay ZIM's ZIMResponse: code 1000 means the face check passed.
package com.alipay.mobile.security.zim.api;

public class ZIMResponse {

    public int code;
    public String reason;

    public ZIMResponse(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }
}
