/*
 * One price option for a selection list; the price stays a string and select marks whether this
 * option is currently chosen.
 */
package com.garderio.zzx.driversdc.model;

/**
 * 价格选项
 */
public class PriceSeleModel {
    private String price;
    private boolean select;//是否选中

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
