// Stand-in for Alipay ZIM's ZIMCallback.
package com.alipay.mobile.security.zim.api;

public interface ZIMCallback {

    boolean response(ZIMResponse response);
}
