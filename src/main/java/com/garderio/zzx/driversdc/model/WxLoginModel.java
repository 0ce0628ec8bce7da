/*
 * Pairs a LoginCallback with a UserModel as a plain holder. Each accessor stores or returns the
 * given reference unchanged, and both fields stay null until they are set.
 */
package com.garderio.zzx.driversdc.model;

import com.garderio.zzx.driversdc.app.LoginCallback;
import com.garderio.zzx.driversdc.app.UserModel;

public class WxLoginModel {
    public UserModel getDriverInfo() {
        return driverInfo;
    }

    public void setDriverInfo(UserModel driverInfo) {
        this.driverInfo = driverInfo;
    }

    public LoginCallback getDto() {
        return dto;
    }

    public void setDto(LoginCallback dto) {
        this.dto = dto;
    }

    private LoginCallback dto;
    private UserModel driverInfo;
}
