package com.garderio.jurisdiction.interfaces;

/**
 * 用户协议及隐私政策弹窗的回调
 */
public interface OnCallBackListener {
    // 点击同意
    void agree();

    // 点击协议名称
    void jump(String url);

    // 点击不同意
    void outApp();
}
