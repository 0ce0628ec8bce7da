/*
 * Holds one order record as plain mutable state, together with the ordering member's details in
 * the nested MemberInfoBean that the memberInfo field points to. Every accessor reads or writes
 * one field directly, with no validation, conversion or copying, so a value comes out exactly as
 * it went in. Both classes implement Serializable, so an order and its attached member can be
 * written and read back together through Java object serialization. Primitive fields start at 0 or
 * 0.0 and reference fields start at null until a setter runs, so an unset value cannot be told
 * apart from a real zero.
 */
package com.garderio.zzx.driversdc.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape. Adding, removing
 * or retyping a field changes that value, and copies serialized before the change then fail to
 * read back with InvalidClassException.
 */
public class SuYunOrderListModel implements Serializable{
    private int overtime_flag;//加时标志0：没超 1：超时加时
    /**
     * Kept as a raw int; nothing limits it to the two values named in its comment, so a call with
     * 2 stores 2 and readers must handle values outside that pair.
     */
    private int on_or_off_line;//0:线下单1：线上单
    private String no;//流水号
    private int driver_trip_id;
    private String end_code;//到达地验证码
    /**
     * A whole number here, while SuYunOrderModel keeps distance as a double, so copying 12.7 from
     * there needs a cast, and (int) 12.7 gives 12.
     */
    private int distance;//距离
    /**
     * A double, while amount below is a String, so comparing or subtracting the two needs amount
     * parsed first. Doubles also round in binary, so 0.1 + 0.2 gives 0.30000000000000004 rather
     * than 0.3.
     */
    private double real_pay;//实际支付费用
    private String max_time_out;
    private String destination;
    private String remark;
    private int type;
    private String arrive_photo;
    private String reservation_address;//预约地址
    /**
     * An order whose pay status was never set reads as 0, which is the value the field comment
     * gives for unpaid.
     */
    private int pay_status;// 支付状态（0代表未支付、1代表已支付）
    private int member;//下单会员id
    private String estimated_time_arrival;
    private int pay_type;
    private int company;//公司
    /**
     * Defaults to 0 until setId runs, so 0 also means the id was never filled in.
     */
    private int id;//订单id
    private int cancel_flag;
    private String start_code;//起运验证码
    private String setouttime;
    private int del_flag;
    /**
     * Stored as text, so its format is whatever the setter received. Double.parseDouble on it
     * throws NumberFormatException for non-numeric text and NullPointerException when the field
     * was never set.
     */
    private String amount;//订单金额
    /**
     * The only field here that refers to another object. It is null until setMemberInfo runs, so
     * callers must check it before reading member details. Because MemberInfoBean is also
     * Serializable, the member travels with the order when the order is serialized.
     */
    private MemberInfoBean memberInfo;//订单的用户信息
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
     * A never-set order reads 0.0, which by the field comment means nothing is collected on
     * delivery. A value such as 35.5 is the amount to collect.
     */
    private double yg_amount;//是否货到付款,金额 0：没有 》0 是货到付款金额
    private String cancel_reason;
    private int driver;
    private String yh_amount;
    private int is_confirm;
    private String addressee_name;
    private String recipient_phone;
    private String other_money;
    private int status;//订单状态


    public int getOvertime_flag() {
        return overtime_flag;
    }

    /**
     * No range check, so any int is stored as given.
     */
    public void setOvertime_flag(int overtime_flag) {
        this.overtime_flag = overtime_flag;
    }

    public int getOn_or_off_line() {
        return on_or_off_line;
    }

    public void setOn_or_off_line(int on_or_off_line) {
        this.on_or_off_line = on_or_off_line;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public int getDriver_trip_id() {
        return driver_trip_id;
    }

    public void setDriver_trip_id(int driver_trip_id) {
        this.driver_trip_id = driver_trip_id;
    }

    public String getEnd_code() {
        return end_code;
    }

    public void setEnd_code(String end_code) {
        this.end_code = end_code;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public double getReal_pay() {
        return real_pay;
    }

    public void setReal_pay(double real_pay) {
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

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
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

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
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

    /**
     * Returns the stored reference itself, not a copy, so changes made through the returned
     * MemberInfoBean also show up in this order.
     */
    public MemberInfoBean getMemberInfo() {
        return memberInfo;
    }

    /**
     * Keeps the caller's reference without copying it, so later changes to that object are seen
     * here. Passing null detaches the member details.
     */
    public void setMemberInfo(MemberInfoBean memberInfo) {
        this.memberInfo = memberInfo;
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
        // Accepts any double, including negative values and NaN; the 0 and positive meaning in the
        // field comment is not enforced here.
        this.yg_amount = yg_amount;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    public int getDriver() {
        return driver;
    }

    public void setDriver(int driver) {
        this.driver = driver;
    }

    public String getYh_amount() {
        return yh_amount;
    }

    public void setYh_amount(String yh_amount) {
        // Kept as text like amount and other_money, so any arithmetic across these fields needs
        // each one parsed first.
        this.yh_amount = yh_amount;
    }

    public int getIs_confirm() {
        return is_confirm;
    }

    public void setIs_confirm(int is_confirm) {
        this.is_confirm = is_confirm;
    }

    public String getAddressee_name() {
        return addressee_name;
    }

    public void setAddressee_name(String addressee_name) {
        this.addressee_name = addressee_name;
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
        // Stores the reference as given; null and empty text are both accepted.
        this.recipient_phone = recipient_phone;
    }
    /**
     * A static nested class, so an instance holds no link to an enclosing order and can be
     * created, kept or serialized on its own. It also declares no serialVersionUID, so its field
     * list is part of its serialized form.
     */
    public static class MemberInfoBean implements Serializable{
        private int credit_score;
        /**
         * Like login_id, this reads 0 when unset, so 0 cannot mark a missing id apart from an id
         * that really is 0.
         */
        private int introducer_login_id;
        private int gender;
        private String urgent_phone;
        private int id;
        private String head_portrait;
        private int from_type;
        private int login_id;
        private int level;
        /**
         * Kept as a String like the order's own last_update_time, so comparing the two times means
         * parsing both first; this class does no parsing.
         */
        private String last_update_time;
        private String phone;
        private String nick_name;
        private int charge_standard;
        private int age;
        /**
         * Belongs to the member and is separate from the enclosing order's status; the two share a
         * name but are set independently.
         */
        private int status;

        public int getCredit_score() {
            return credit_score;
        }

        public void setCredit_score(int credit_score) {
            this.credit_score = credit_score;
        }

        public int getIntroducer_login_id() {
            return introducer_login_id;
        }

        public void setIntroducer_login_id(int introducer_login_id) {
            this.introducer_login_id = introducer_login_id;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getUrgent_phone() {
            return urgent_phone;
        }

        public void setUrgent_phone(String urgent_phone) {
            this.urgent_phone = urgent_phone;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getHead_portrait() {
            return head_portrait;
        }

        public void setHead_portrait(String head_portrait) {
            this.head_portrait = head_portrait;
        }

        public int getFrom_type() {
            return from_type;
        }

        public void setFrom_type(int from_type) {
            this.from_type = from_type;
        }

        public int getLogin_id() {
            return login_id;
        }

        public void setLogin_id(int login_id) {
            this.login_id = login_id;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getLast_update_time() {
            return last_update_time;
        }

        public void setLast_update_time(String last_update_time) {
            this.last_update_time = last_update_time;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            // Stores the text unchanged, with no format check on the number.
            this.phone = phone;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public int getCharge_standard() {
            return charge_standard;
        }

        public void setCharge_standard(int charge_standard) {
            this.charge_standard = charge_standard;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Any int is accepted; there is no check against a fixed set of states.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }
}
