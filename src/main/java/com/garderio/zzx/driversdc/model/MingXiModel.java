/*
 * One account detail row: creation time as a string, amount as a double and an integer operation
 * type whose codes are not defined here; all three are set and read through plain accessors.
 */
package com.garderio.zzx.driversdc.model;

/**
 * 账户明细
 */
public class MingXiModel {
    private String create_time;
    private double amount;
    private int operation_type;//操作类型

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getOperation_type() {
        return operation_type;
    }

    public void setOperation_type(int operation_type) {
        this.operation_type = operation_type;
    }
}
