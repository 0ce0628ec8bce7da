/*
 * Holds a small location record of five Strings and one int, with getters and setters only and no
 * logic.
 */
package com.garderio.zzx.driversdc.model;

public class PassengersNearbyInfo {
    /**
     * citys is declared apart from the other fields but behaves the same way: it is null until
     * set.
     */
    private String citys;

    public String getCitys() {
        return citys;
    }

    public void setCitys(String citys) {
        this.citys = citys;
    }

    private String startCode;


    private String cityName;
    private String destination;
    private String endCode;
    /**
     * endCodeNum is an int that defaults to 0. It is stored independently of endCode, and nothing
     * keeps the two in agreement.
     */
    private int endCodeNum;

    public String getStartCode() {
        return startCode;
    }

    public void setStartCode(String startCode) {
        this.startCode = startCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getEndCode() {
        return endCode;
    }

    public void setEndCode(String endCode) {
        this.endCode = endCode;
    }

    public int getEndCodeNum() {
        return endCodeNum;
    }

    public void setEndCodeNum(int endCodeNum) {
        this.endCodeNum = endCodeNum;
    }
}
