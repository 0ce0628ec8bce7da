/*
 * Carries every field of a trip or order, and because it and its nested MemberInfoBean are
 * Serializable, a whole object can travel between screens in one intent extra. Several ideas
 * appear under two independent fields, such as setOutTime and setouttime, ygAmount and yg_amount,
 * reservationAddress and reservation_address; setting one never touches the other, so a reader
 * must use the getter for the spelling the data arrived with, while the other keeps its default of
 * null or 0. Driver route endpoints are strings while passenger endpoints are doubles. Every
 * member is a plain getter or setter with no checks or conversions.
 */
package com.garderio.zzx.driversdc.model;

import java.io.Serializable;

/**
 * 行程 / 订单。司机行程（driverTip）和乘客订单都用它，两套字段名都会读到：
 * 驼峰字段（setOutTime、ygAmount ...）和下划线字段（setouttime、yg_amount ...）分别对应各自接口。
 * 只实现 Serializable（不是 Parcelable），以 putExtra(String, Serializable) 传递。
 */
public class TripModel implements Serializable {
    /**
     * Identifies this record itself; like all int fields here it reads 0 until set, and nothing
     * validates it.
     */
    private int id;
    private int status;//状态
    /**
     * Kept apart from id so an order can point at the driver trip it belongs to.
     */
    private int driverTripId;//司机行程id
    /**
     * Only 1 and 2 are named for classification; any other value has no meaning given in this
     * class.
     */
    private int classification;//1 出租车 2 顺运
    /**
     * Only the value 1 is named for type and for senderOrConsigneePay; other values carry no
     * meaning stated here.
     */
    private int type;//1 小件
    private int senderOrConsigneePay;//1 寄件人付钱
    private String create_time;
    private String start_place;
    private String end_place;
    /**
     * Driver start and end coordinates are strings, unlike the double passenger coordinates below,
     * so they must be parsed, e.g. with Double.parseDouble, before use on a map; each is null if
     * unset.
     */
    private String driver_start_lat;
    private String driver_start_lon;
    private String driver_end_lat;
    private String driver_end_lon;
    /**
     * Camel-case estimated amount; yg_amount holds the same idea under the other spelling and is
     * filled independently.
     */
    private double ygAmount;//预估金额
    /**
     * Departure time as raw text; TimeFormatUtil.dateTimeStamp can turn it into milliseconds given
     * a matching pattern, returning 0 on a mismatch.
     */
    private String setOutTime;//出发时间
    private String reservationAddress;//出发地
    private String destination;//目的地
    private String headPortrait;
    /**
     * Passenger start and end as doubles default to 0.0, so an unset coordinate reads the same as
     * a real 0.0 value.
     */
    private double startLatitude;
    private double startLongitude;
    private double endLatitude;
    private double endLongitude;
    private String remark;
    private String nickName;
    private String userPhone;
    private String phone;
    /**
     * Null unless the ordering user was supplied; check it before calling its getters.
     */
    private MemberInfoBean memberInfo;//下单用户
    /**
     * Underscore twin of setOutTime; setting one leaves the other unchanged.
     */
    private String setouttime;
    private double yg_amount;
    /**
     * Underscore twin of reservationAddress, independent of it in the same way.
     */
    private String reservation_address;
    private int member;
    private int children;//儿童
    private int large_size;//大件
    /**
     * pd_flag is a boolean, while hasInvited and inviteFlag below are ints and so are tested by
     * value rather than as true or false.
     */
    private boolean pd_flag;//拼单
    private int passenger_count;
    private int hasInvited;
    private int inviteFlag;
    /**
     * Amount of the price change, read together with raise_type.
     */
    private double raise_price;//改价金额
    /**
     * raise_type is a String, so the code 0 must be compared as the text "0" with equals, not as a
     * number.
     */
    private String raise_type;//0 加价

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDriverTripId() {
        return driverTripId;
    }

    public void setDriverTripId(int driverTripId) {
        this.driverTripId = driverTripId;
    }

    public int getClassification() {
        return classification;
    }

    public void setClassification(int classification) {
        this.classification = classification;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSenderOrConsigneePay() {
        return senderOrConsigneePay;
    }

    public void setSenderOrConsigneePay(int senderOrConsigneePay) {
        this.senderOrConsigneePay = senderOrConsigneePay;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getStart_place() {
        return start_place;
    }

    public void setStart_place(String start_place) {
        this.start_place = start_place;
    }

    public String getEnd_place() {
        return end_place;
    }

    public void setEnd_place(String end_place) {
        this.end_place = end_place;
    }

    public String getDriver_start_lat() {
        return driver_start_lat;
    }

    public void setDriver_start_lat(String driver_start_lat) {
        this.driver_start_lat = driver_start_lat;
    }

    public String getDriver_start_lon() {
        return driver_start_lon;
    }

    public void setDriver_start_lon(String driver_start_lon) {
        this.driver_start_lon = driver_start_lon;
    }

    public String getDriver_end_lat() {
        return driver_end_lat;
    }

    public void setDriver_end_lat(String driver_end_lat) {
        this.driver_end_lat = driver_end_lat;
    }

    public String getDriver_end_lon() {
        return driver_end_lon;
    }

    public void setDriver_end_lon(String driver_end_lon) {
        this.driver_end_lon = driver_end_lon;
    }

    public double getYgAmount() {
        return ygAmount;
    }

    public void setYgAmount(double ygAmount) {
        this.ygAmount = ygAmount;
    }

    public String getSetOutTime() {
        return setOutTime;
    }

    public void setSetOutTime(String setOutTime) {
        this.setOutTime = setOutTime;
    }

    public String getReservationAddress() {
        return reservationAddress;
    }

    public void setReservationAddress(String reservationAddress) {
        this.reservationAddress = reservationAddress;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public double getStartLatitude() {
        return startLatitude;
    }

    public void setStartLatitude(double startLatitude) {
        this.startLatitude = startLatitude;
    }

    public double getStartLongitude() {
        return startLongitude;
    }

    public void setStartLongitude(double startLongitude) {
        this.startLongitude = startLongitude;
    }

    public double getEndLatitude() {
        return endLatitude;
    }

    public void setEndLatitude(double endLatitude) {
        this.endLatitude = endLatitude;
    }

    public double getEndLongitude() {
        return endLongitude;
    }

    public void setEndLongitude(double endLongitude) {
        this.endLongitude = endLongitude;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public MemberInfoBean getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(MemberInfoBean memberInfo) {
        this.memberInfo = memberInfo;
    }

    public String getSetouttime() {
        return setouttime;
    }

    public void setSetouttime(String setouttime) {
        this.setouttime = setouttime;
    }

    public double getYg_amount() {
        return yg_amount;
    }

    public void setYg_amount(double yg_amount) {
        this.yg_amount = yg_amount;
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

    public int getChildren() {
        return children;
    }

    public void setChildren(int children) {
        this.children = children;
    }

    public int getLarge_size() {
        return large_size;
    }

    public void setLarge_size(int large_size) {
        this.large_size = large_size;
    }

    public boolean isPd_flag() {
        return pd_flag;
    }

    public void setPd_flag(boolean pd_flag) {
        this.pd_flag = pd_flag;
    }

    public int getPassenger_count() {
        return passenger_count;
    }

    public void setPassenger_count(int passenger_count) {
        this.passenger_count = passenger_count;
    }

    public int getHasInvited() {
        return hasInvited;
    }

    public void setHasInvited(int hasInvited) {
        this.hasInvited = hasInvited;
    }

    public int getInviteFlag() {
        return inviteFlag;
    }

    public void setInviteFlag(int inviteFlag) {
        this.inviteFlag = inviteFlag;
    }

    public double getRaise_price() {
        return raise_price;
    }

    public void setRaise_price(double raise_price) {
        this.raise_price = raise_price;
    }

    public String getRaise_type() {
        return raise_type;
    }

    public void setRaise_type(String raise_type) {
        this.raise_type = raise_type;
    }

    /**
     * Must also implement Serializable, because serializing a TripModel writes this field too and
     * Java would throw NotSerializableException otherwise.
     */
    public static class MemberInfoBean implements Serializable {
        private int login_id;
        private String nick_name;
        private String real_name;
        private String head_portrait;

        public int getLogin_id() {
            return login_id;
        }

        public void setLogin_id(int login_id) {
            this.login_id = login_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getHead_portrait() {
            return head_portrait;
        }

        public void setHead_portrait(String head_portrait) {
            this.head_portrait = head_portrait;
        }
    }
}
