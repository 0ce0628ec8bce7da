/*
 * Holds one set of text entries as a serializable bean in which every getter turns a null field
 * into an empty string, so callers can read any property without a null check. Setters store
 * whatever they are given, null included, and nothing ties one field to another.
 */
package com.garderio.zzx.driversdc.model;

import java.io.Serializable;

/**
 * Implements Serializable with the JVM-computed version id, so adding, removing or retyping a
 * field changes that id, and instances serialized earlier then fail to deserialize with
 * InvalidClassException.
 */
public class AuthenModel implements Serializable {

    private String realName;
    private String jiaShiNumber;
    private String idNumber;
    private String carPlate;
    private String carBelong;
    private String carBrand;
    private String carDate;

    /**
     * Three independent string slots; nothing checks their content or requires them to be filled
     * in order.
     */
    private String netPath1;
    private String netPath2;
    private String netPath3;


    public String getRealName() {
        // A null field comes back as "", so a never-set property and one set to "" read the same;
        // only the field itself tells them apart.
        if(null == realName) {
            return "";
        }
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getJiaShiNumber() {
        if(null == jiaShiNumber) {
            return "";
        }
        return jiaShiNumber;
    }

    public void setJiaShiNumber(String jiaShiNumber) {
        this.jiaShiNumber = jiaShiNumber;
    }

    public String getIdNumber() {
        if(null == idNumber) {
            return "";
        }
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getCarPlate() {
        if(null == carPlate) {
            return "";
        }
        return carPlate;
    }

    public void setCarPlate(String carPlate) {
        this.carPlate = carPlate;
    }

    public String getCarBelong() {
        if(null == carBelong) {
            return "";
        }
        return carBelong;
    }

    public void setCarBelong(String carBelong) {
        this.carBelong = carBelong;
    }

    public String getCarBrand() {
        if(null == carBrand) {
            return "";
        }
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarDate() {
        if(null == carDate) {
            return "";
        }
        return carDate;
    }

    public void setCarDate(String carDate) {
        this.carDate = carDate;
    }

    public String getNetPath1() {
        if(null == netPath1) {
            return "";
        }
        return netPath1;
    }

    public void setNetPath1(String netPath1) {
        this.netPath1 = netPath1;
    }

    public String getNetPath2() {
        if(null == netPath2) {
            return "";
        }
        return netPath2;
    }

    public void setNetPath2(String netPath2) {
        this.netPath2 = netPath2;
    }

    public String getNetPath3() {
        if(null == netPath3) {
            return "";
        }
        return netPath3;
    }

    public void setNetPath3(String netPath3) {
        this.netPath3 = netPath3;
    }
}
