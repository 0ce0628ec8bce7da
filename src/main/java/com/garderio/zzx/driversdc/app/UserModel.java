/*
 * Bean for the driver profile, converted to and from JSON by fastjson through its accessors, which
 * is why the snake_case names are kept. Status and invite code are read straight from these fields
 * by callers.
 */
package com.garderio.zzx.driversdc.app;

/**
 * 司机个人信息（fastjson 解析，AppContext 以 JSON 保存）
 */
public class UserModel {
    /**
     * Primitive int, so a key missing from the JSON leaves 0 rather than null.
     */
    private int login_id;
    private String phone;
    private String nick_name;
    private String head_portrait;
    private String wx_open_id;
    /**
     * Also a primitive int, so a missing value reads as 0, which is neither of the two listed
     * states.
     */
    private int pass_status;//1 未认证 2 已认证
    private String invitationCode;//邀请码

    public int getLogin_id() {
        return login_id;
    }

    public void setLogin_id(int login_id) {
        this.login_id = login_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public String getWx_open_id() {
        return wx_open_id;
    }

    public void setWx_open_id(String wx_open_id) {
        this.wx_open_id = wx_open_id;
    }

    public int getPass_status() {
        return pass_status;
    }

    public void setPass_status(int pass_status) {
        this.pass_status = pass_status;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }
}
