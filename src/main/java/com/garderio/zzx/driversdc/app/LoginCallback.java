/*
 * Bean for the login session. fastjson fills and writes it through its getters and setters, so the
 * accessor names follow the JSON keys. isExist is kept as a string flag rather than a boolean.
 */
package com.garderio.zzx.driversdc.app;

/**
 * 登录返回的会话信息（fastjson 解析，AppContext 以 JSON 保存）
 */
public class LoginCallback {
    private String loginId;
    private String token;
    private String secret;
    private String isExist;//"1" 司机资料已存在

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getIsExist() {
        return isExist;
    }

    public void setIsExist(String isExist) {
        this.isExist = isExist;
    }
}
