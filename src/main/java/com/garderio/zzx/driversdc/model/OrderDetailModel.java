/*
 * Holds the figures and text of a single order as a bean of private fields whose getters and
 * setters compute nothing. Money-like values are floats and flags and counts are ints. Unset
 * fields keep Java defaults: null, 0 or 0.0f.
 */
package com.garderio.zzx.driversdc.model;

/**
 * Does not implement Serializable, unlike the neighbouring models, so it cannot be written with
 * ObjectOutputStream or passed where a Serializable is required.
 */
public class OrderDetailModel {

    private int serialversionuid;
    private String setOutTime;
    private String memberNickName;//user名称
    private int persons;
    /**
     * Amounts kept as float are binary approximations: 0.1f holds about 0.100000001, and adding
     * such values can drift in the last digits, so compare or display them with rounding.
     */
    private float yhMoney;
    private String startAddress;
    private String endAddress;
    private float bxf;//保险fee
    private float ptxxf;
    /**
     * realPay is stored as given and is not derived from yhMoney, bxf or ptxxf; a caller that
     * changes one of these must update the others itself.
     */
    private float realPay;
    private int status;
    private int payType;

    private float operation_type;

    public float getOperation_type() {
        return operation_type;
    }

    public void setOperation_type(float operation_type) {
        this.operation_type = operation_type;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public float getBxf() {
        return bxf;
    }

    public void setBxf(float bxf) {
        this.bxf = bxf;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getMemberNickName() {
        return memberNickName;
    }

    public void setMemberNickName(String memberNickName) {
        this.memberNickName = memberNickName;
    }

    public int getPersons() {
        return persons;
    }

    public void setPersons(int persons) {
        this.persons = persons;
    }

    public float getPtxxf() {
        return ptxxf;
    }

    public void setPtxxf(float ptxxf) {
        this.ptxxf = ptxxf;
    }

    public float getRealPay() {
        return realPay;
    }

    public void setRealPay(float realPay) {
        this.realPay = realPay;
    }

    public int getSerialversionuid() {
        return serialversionuid;
    }

    public void setSerialversionuid(int serialversionuid) {
        this.serialversionuid = serialversionuid;
    }

    public String getSetOutTime() {
        return setOutTime;
    }

    public void setSetOutTime(String setOutTime) {
        this.setOutTime = setOutTime;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public float getYhMoney() {
        return yhMoney;
    }

    public void setYhMoney(float yhMoney) {
        this.yhMoney = yhMoney;
    }
}
