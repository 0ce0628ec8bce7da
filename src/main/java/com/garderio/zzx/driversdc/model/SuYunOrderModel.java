/*
 * Holds another shape of order record as plain mutable state, where each accessor reads or writes
 * one field directly with no validation, conversion or copying. Unlike SuYunOrderListModel, it
 * carries member details as the flat fields userPhone, headPortrait and nickName rather than as a
 * nested object. Several fields share names with that class but differ in type: distance is a
 * double here, and driver_trip_id, real_pay, pay_type, driver and is_confirm are Strings here, so
 * values moved between the two classes need explicit conversion. It implements Serializable
 * without a declared serialVersionUID, so changing the field list breaks reading back copies
 * serialized earlier.
 */
package com.garderio.zzx.driversdc.model;

import java.io.Serializable;

public class SuYunOrderModel implements Serializable{
    private int overtime_flag;//加时标志0：没超 1：超时加时
    private String no;//流水号
    /**
     * Held as text. Turning it into the list model's int with Integer.parseInt throws
     * NumberFormatException on non-digit text and on null.
     */
    private String driver_trip_id;
    private String end_code;//到达地验证码
    /**
     * A fractional distance such as 12.7 is kept whole here, but becomes 12 when cast to the int
     * that SuYunOrderListModel uses.
     */
    private double distance;//距离
    /**
     * Text, while overtime_deduct_money below is a double, so subtracting one from the other needs
     * real_pay parsed first.
     */
    private String real_pay;//实际支付费用
    private String max_time_out;
    private String destination;
    private String remark;
    private int type;
    private String arrive_photo;
    private String reservation_address;//预约地址
    private int member;//下单会员id
    private String estimated_time_arrival;
    /**
     * A String here but an int in SuYunOrderListModel; converting between them needs parsing,
     * which fails on non-numeric text.
     */
    private String pay_type;
    private int company;//公司
    private int id;//订单id
    private int cancel_flag;
    private String start_code;//起运验证码
    private String setouttime;
    private int del_flag;
    private String amount;//订单金额
    private String confirm_photo;
    private double overtime_deduct_money;//超时扣除的费用
    private String create_time;//创建时间
    private String coupon;
    private String cash_coupon_id;
    private String real_time_arrival;
    private String pay_time;
    private int sender_or_consignee_pay;//发货人或收货人支付
    private String last_update_time;//上次更新时间
    /**
     * Reads 0.0 when never set, which the field comment treats as no cash on delivery.
     */
    private double yg_amount;//是否货到付款,金额 0：没有 》0 是货到付款金额
    private String cancel_reason;
    private String driver;
    private String yh_amount;
    private String is_confirm;
    private String other_money;
    /**
     * Defaults to 0 until set, so a freshly built instance reports status 0.
     */
    private int status;//订单状态
    private String recipient_phone;//收货人电话
    private String userPhone;
    /**
     * Declared as Object, so callers must check the type or cast before use. For serialization to
     * succeed, whatever is stored here must itself be Serializable, or ObjectOutputStream throws
     * NotSerializableException; null is fine.
     */
    private Object headPortrait;
    private String nickName;

    public int getOvertime_flag() {
        return overtime_flag;
    }

    public void setOvertime_flag(int overtime_flag) {
        this.overtime_flag = overtime_flag;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getDriver_trip_id() {
        return driver_trip_id;
    }

    public void setDriver_trip_id(String driver_trip_id) {
        this.driver_trip_id = driver_trip_id;
    }

    public String getEnd_code() {
        return end_code;
    }

    public void setEnd_code(String end_code) {
        this.end_code = end_code;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getReal_pay() {
        return real_pay;
    }

    public void setReal_pay(String real_pay) {
        this.real_pay = real_pay;
    }

    public String getMax_time_out() {
        return max_time_out;
    }

    public void setMax_time_out(String max_time_out) {
        this.max_time_out = max_time_out;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getArrive_photo() {
        return arrive_photo;
    }

    public void setArrive_photo(String arrive_photo) {
        this.arrive_photo = arrive_photo;
    }

    public String getReservation_address() {
        return reservation_address;
    }

    public void setReservation_address(String reservation_address) {
        this.reservation_address = reservation_address;
    }

    public int getMember() {
        return member;
    }

    public void setMember(int member) {
        this.member = member;
    }

    public String getEstimated_time_arrival() {
        return estimated_time_arrival;
    }

    public void setEstimated_time_arrival(String estimated_time_arrival) {
        this.estimated_time_arrival = estimated_time_arrival;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public int getCompany() {
        return company;
    }

    public void setCompany(int company) {
        this.company = company;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCancel_flag() {
        return cancel_flag;
    }

    public void setCancel_flag(int cancel_flag) {
        this.cancel_flag = cancel_flag;
    }

    public String getStart_code() {
        return start_code;
    }

    public void setStart_code(String start_code) {
        this.start_code = start_code;
    }

    public String getSetouttime() {
        return setouttime;
    }

    public void setSetouttime(String setouttime) {
        this.setouttime = setouttime;
    }

    public int getDel_flag() {
        return del_flag;
    }

    public void setDel_flag(int del_flag) {
        this.del_flag = del_flag;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getConfirm_photo() {
        return confirm_photo;
    }

    public void setConfirm_photo(String confirm_photo) {
        this.confirm_photo = confirm_photo;
    }

    public double getOvertime_deduct_money() {
        return overtime_deduct_money;
    }

    public void setOvertime_deduct_money(double overtime_deduct_money) {
        this.overtime_deduct_money = overtime_deduct_money;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getCash_coupon_id() {
        return cash_coupon_id;
    }

    public void setCash_coupon_id(String cash_coupon_id) {
        this.cash_coupon_id = cash_coupon_id;
    }

    public String getReal_time_arrival() {
        return real_time_arrival;
    }

    public void setReal_time_arrival(String real_time_arrival) {
        this.real_time_arrival = real_time_arrival;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public int getSender_or_consignee_pay() {
        return sender_or_consignee_pay;
    }

    public void setSender_or_consignee_pay(int sender_or_consignee_pay) {
        this.sender_or_consignee_pay = sender_or_consignee_pay;
    }

    public String getLast_update_time() {
        return last_update_time;
    }

    public void setLast_update_time(String last_update_time) {
        this.last_update_time = last_update_time;
    }

    public double getYg_amount() {
        return yg_amount;
    }

    public void setYg_amount(double yg_amount) {
        this.yg_amount = yg_amount;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getYh_amount() {
        return yh_amount;
    }

    public void setYh_amount(String yh_amount) {
        this.yh_amount = yh_amount;
    }

    public String getIs_confirm() {
        return is_confirm;
    }

    /**
     * Accepts any text, including null, with no check; the list model holds the same name as an
     * int.
     */
    public void setIs_confirm(String is_confirm) {
        this.is_confirm = is_confirm;
    }

    public String getOther_money() {
        return other_money;
    }

    public void setOther_money(String other_money) {
        this.other_money = other_money;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRecipient_phone() {
        return recipient_phone;
    }

    public void setRecipient_phone(String recipient_phone) {
        this.recipient_phone = recipient_phone;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    /**
     * Gives back the stored object only as Object, and a cast to the wrong type fails with
     * ClassCastException at the caller.
     */
    public Object getHeadPortrait() {
        return headPortrait;
    }

    /**
     * Any object is accepted at compile time. A value that is not Serializable is only rejected
     * when the order is serialized, not at this call.
     */
    public void setHeadPortrait(Object headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
