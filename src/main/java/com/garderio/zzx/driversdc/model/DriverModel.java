/*
 * Carries one record of text and status values as a serializable bean with plain getters and
 * setters. Unlike the null-to-empty getters elsewhere in this package, each getter here returns
 * the stored value unchanged, so unset String properties read as null and unset int properties
 * read as 0. No method validates, converts or links fields, and each setter only overwrites its
 * own field.
 */
package com.garderio.zzx.driversdc.model;

import java.io.Serializable;

/**
 * Serializable with the JVM-computed version id, so changing the field list changes that id and
 * stops objects serialized before the change from being read back.
 */
public class DriverModel implements Serializable{

    /**
     * An ordinary int instance property that defaults to 0 and is carried along when the object is
     * serialized; it plays no part in the class's serialization version id.
     */
    private int serialversionuid;
    private String realName;
    private String idCardNo;
    private String plateNo;
    private String idCard;
    private String color;
    private String drivePhoto;
    private String modelType;
    private String owner;
    private String brand;
    private String enrollTime;
    /**
     * Status values are plain ints with no range check, so any int is accepted, and a fresh object
     * reads 0 until a setter runs.
     */
    private int zjAuditStatus;
    private String drivingPhoto;

    /**
     * These three fields and idCard, drivePhoto and drivingPhoto are separate properties; setting
     * one member of a similarly named pair leaves the other untouched.
     */
    private String idCardf;
    private String driverPhotofm;
    private String drivingPhotofm;

    private String driverNumber;
    private int carAuditStatus;

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getDrivingPhoto() {
        return drivingPhoto;
    }

    public void setDrivingPhoto(String drivingPhoto) {
        this.drivingPhoto = drivingPhoto;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getEnrollTime() {
        return enrollTime;
    }

    public void setEnrollTime(String enrollTime) {
        this.enrollTime = enrollTime;
    }

    public String getDrivePhoto() {
        return drivePhoto;
    }

    public void setDrivePhoto(String drivePhoto) {
        this.drivePhoto = drivePhoto;
    }

    public int getSerialversionuid() {
        return serialversionuid;
    }

    public void setSerialversionuid(int serialversionuid) {
        this.serialversionuid = serialversionuid;
    }

    public int getZjAuditStatus() {
        return zjAuditStatus;
    }

    public void setZjAuditStatus(int zjAuditStatus) {
        this.zjAuditStatus = zjAuditStatus;
    }

    public String getDrivingPhotofm() {
        return drivingPhotofm;
    }

    public void setDrivingPhotofm(String drivingPhotofm) {
        this.drivingPhotofm = drivingPhotofm;
    }

    public String getDriverPhotofm() {
        return driverPhotofm;
    }

    public void setDriverPhotofm(String driverPhotofm) {
        this.driverPhotofm = driverPhotofm;
    }

    public String getIdCardf() {
        return idCardf;
    }

    public void setIdCardf(String idCardf) {
        this.idCardf = idCardf;
    }

    public String getDriverNumber() {
        return driverNumber;
    }

    public void setDriverNumber(String driverNumber) {
        this.driverNumber = driverNumber;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public int getCarAuditStatus() {
        return carAuditStatus;
    }

    public void setCarAuditStatus(int carAuditStatus) {
        this.carAuditStatus = carAuditStatus;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }
}
