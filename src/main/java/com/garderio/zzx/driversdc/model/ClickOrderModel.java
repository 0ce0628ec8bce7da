/*
 * Pairs a passenger order with a driver trip so one object carries both; each field stays null
 * until its setter is called.
 */
package com.garderio.zzx.driversdc.model;

/**
 * 订单详情：乘客订单和司机行程
 */
public class ClickOrderModel {
    private OrderModel order;//乘客订单
    private TripModel driverTip;//司机行程

    public OrderModel getOrder() {
        return order;
    }

    public void setOrder(OrderModel order) {
        this.order = order;
    }

    public TripModel getDriverTip() {
        return driverTip;
    }

    public void setDriverTip(TripModel driverTip) {
        this.driverTip = driverTip;
    }
}
