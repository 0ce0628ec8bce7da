/*
 * Serializable bean for a saved route, holding an id, a departure time and start and end
 * addresses; being Serializable lets it travel as an Intent or Bundle extra.
 */
package com.garderio.zzx.driversdc.model;

import java.io.Serializable;

/**
 * 常用地址
 */
public class AddressModel implements Serializable {
    /**
     * Primitive int, so a record without an id reads as 0.
     */
    private int id;
    private String setOutTime;//出发时间
    private String startAddress;//出发地
    private String endAddress;//目的地

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }
}
