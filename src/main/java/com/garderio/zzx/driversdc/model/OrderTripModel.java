/*
 * Groups two mutable beans, a DriverTipBean and an OrderBean, under OrderTripModel, which only
 * keeps a reference to each. No method computes, validates or converts anything. Every getter
 * returns exactly what its matching setter last stored, and fields never set keep Java defaults
 * (0, 0.0, false or null). Callers reach the data through getDriverTip() or getOrder() and then
 * the nested bean's getters, so they must null-check the nested bean before reading it. Both
 * nested classes are static, so each can be created and filled without an OrderTripModel instance.
 */
package com.garderio.zzx.driversdc.model;

/**
 * Relies on the implicit public no-argument constructor and defines no equals or hashCode, so two
 * models with identical contents are unequal under equals unless they are the same object.
 */
public class OrderTripModel {

    /**
     * Stays null until setDriverTip is called. The setter accepts null and replaces any earlier
     * bean.
     */
    private DriverTipBean driverTip;
    /**
     * Follows the same rules as driverTip: null by default and overwritten by each setOrder call.
     */
    private OrderBean order;

    /**
     * Returns the stored reference itself, so edits made through the returned bean change the bean
     * this model holds.
     */
    public DriverTipBean getDriverTip() {
        return driverTip;
    }

    /**
     * Stores the given object without copying it, so later changes the caller makes to that bean
     * are seen through this model.
     */
    public void setDriverTip(DriverTipBean driverTip) {
        this.driverTip = driverTip;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /**
     * Holds one order as flat fields with no behaviour. Every numeric field is a primitive, so a
     * field that was never set and one explicitly set to 0 read the same.
     */
    public static class OrderBean {

        /**
         * These int fields default to 0 when never set, and nothing here rejects 0 or negative
         * values.
         */
        private int company;
        private int member;
        /**
         * nickName and headPortrait use camel case, while most other fields here use snake case;
         * the getters and setters keep the same spelling as their fields.
         */
        private String nickName;
        private String userPhone;
        private String headPortrait;
        private String no;
        private String start_code;
        private String end_code;
        private String destination;
        /**
         * The fields from real_pay to road_toll are int, except yg_amount, which is double. In
         * mixed arithmetic Java promotes to double, so amount 30 plus yg_amount 2.5 gives 32.5,
         * and storing that back into an int field needs a cast that truncates it to 32. Summing
         * int fields alone can wrap past Integer.MAX_VALUE without any error.
         */
        private int real_pay;
        private int amount;
        private int pay_status;
        /**
         * cancel_flag is an int, not a boolean like the flag fields further down, so callers test
         * it against a number rather than reading it as true or false.
         */
        private int cancel_flag;
        private int time_out_amount;
        private int wait_amount;
        private int other_charges;
        /**
         * distance and real_distance are separate ints set independently; nothing keeps them
         * consistent with each other or with the coordinates.
         */
        private int distance;
        private int distance_amount;
        private int remote_fee;
        private int base_amount;
        private double yg_amount;
        private int yh_amount;
        private int road_toll;
        /**
         * The String fields default to null, so a caller that never set remark or
         * reservation_address gets null, not an empty string.
         */
        private String remark;
        private int from_type;
        private int passenger_count;
        private String reservation_address;
        /**
         * setouttime and create_time are kept as unparsed Strings. Nothing here checks their
         * format, so parsing and any parse failure are the caller's concern.
         */
        private String setouttime;
        /**
         * The coordinates are doubles that default to 0.0. An unset start or end point therefore
         * reads as latitude 0.0, longitude 0.0, which is a real position and raises no error.
         */
        private double start_latitude;
        private double start_longitude;
        private double end_latitude;
        private double end_longitude;
        private int id;
        private int status;
        private String create_time;
        /**
         * The three booleans default to false, so "never set" and "set to false" cannot be told
         * apart.
         */
        private boolean pd_flag;
        private boolean del_flag;
        private boolean set_out_flag;
        /**
         * phone and userPhone are two independent fields; setting one leaves the other unchanged.
         */
        private String phone;
        private int real_distance;
        /**
         * memberGrade is a String kept separately from the int member field; nothing links their
         * values.
         */
        private String memberGrade;
        public int getCompany() {
            return company;
        }

        public void setCompany(int company) {
            this.company = company;
        }

        public int getMember() {
            return member;
        }

        public void setMember(int member) {
            this.member = member;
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

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getStart_code() {
            return start_code;
        }

        public void setStart_code(String start_code) {
            this.start_code = start_code;
        }

        public String getEnd_code() {
            return end_code;
        }

        public void setEnd_code(String end_code) {
            this.end_code = end_code;
        }

        public String getDestination() {
            return destination;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public int getReal_pay() {
            return real_pay;
        }

        public void setReal_pay(int real_pay) {
            this.real_pay = real_pay;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public int getCancel_flag() {
            return cancel_flag;
        }

        public void setCancel_flag(int cancel_flag) {
            this.cancel_flag = cancel_flag;
        }

        public int getTime_out_amount() {
            return time_out_amount;
        }

        public void setTime_out_amount(int time_out_amount) {
            this.time_out_amount = time_out_amount;
        }

        public int getWait_amount() {
            return wait_amount;
        }

        public void setWait_amount(int wait_amount) {
            this.wait_amount = wait_amount;
        }

        public int getOther_charges() {
            return other_charges;
        }

        public void setOther_charges(int other_charges) {
            this.other_charges = other_charges;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public int getDistance_amount() {
            return distance_amount;
        }

        public void setDistance_amount(int distance_amount) {
            this.distance_amount = distance_amount;
        }

        public int getRemote_fee() {
            return remote_fee;
        }

        public void setRemote_fee(int remote_fee) {
            this.remote_fee = remote_fee;
        }

        public int getBase_amount() {
            return base_amount;
        }

        public void setBase_amount(int base_amount) {
            this.base_amount = base_amount;
        }

        /**
         * This is the only double getter among the charge fields. Adding it to any int getter
         * produces a double result.
         */
        public double getYg_amount() {
            return yg_amount;
        }

        public void setYg_amount(double yg_amount) {
            this.yg_amount = yg_amount;
        }

        public int getYh_amount() {
            return yh_amount;
        }

        public void setYh_amount(int yh_amount) {
            this.yh_amount = yh_amount;
        }

        public int getRoad_toll() {
            return road_toll;
        }

        public void setRoad_toll(int road_toll) {
            this.road_toll = road_toll;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getFrom_type() {
            return from_type;
        }

        public void setFrom_type(int from_type) {
            this.from_type = from_type;
        }

        public int getPassenger_count() {
            return passenger_count;
        }

        public void setPassenger_count(int passenger_count) {
            this.passenger_count = passenger_count;
        }

        public String getReservation_address() {
            return reservation_address;
        }

        public void setReservation_address(String reservation_address) {
            this.reservation_address = reservation_address;
        }

        public String getSetouttime() {
            return setouttime;
        }

        public void setSetouttime(String setouttime) {
            this.setouttime = setouttime;
        }

        public double getStart_latitude() {
            return start_latitude;
        }

        public void setStart_latitude(double start_latitude) {
            this.start_latitude = start_latitude;
        }

        public double getStart_longitude() {
            return start_longitude;
        }

        public void setStart_longitude(double start_longitude) {
            this.start_longitude = start_longitude;
        }

        public double getEnd_latitude() {
            return end_latitude;
        }

        public void setEnd_latitude(double end_latitude) {
            this.end_latitude = end_latitude;
        }

        public double getEnd_longitude() {
            return end_longitude;
        }

        public void setEnd_longitude(double end_longitude) {
            this.end_longitude = end_longitude;
        }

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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        /**
         * The boolean getters use the JavaBeans "is" prefix, so introspection reports this as the
         * boolean property pd_flag.
         */
        public boolean isPd_flag() {
            return pd_flag;
        }

        public void setPd_flag(boolean pd_flag) {
            this.pd_flag = pd_flag;
        }

        public boolean isDel_flag() {
            return del_flag;
        }

        public void setDel_flag(boolean del_flag) {
            this.del_flag = del_flag;
        }

        public boolean isSet_out_flag() {
            return set_out_flag;
        }

        public void setSet_out_flag(boolean set_out_flag) {
            this.set_out_flag = set_out_flag;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getReal_distance() {
            return real_distance;
        }

        public void setReal_distance(int real_distance) {
            this.real_distance = real_distance;
        }

        public String getMemberGrade() {
            return memberGrade;
        }

        public void setMemberGrade(String memberGrade) {
            this.memberGrade = memberGrade;
        }
    }

    /**
     * Plain bean with no behaviour. Its coordinates are Strings, while OrderBean stores
     * coordinates as doubles, so comparing the two needs an explicit conversion.
     */
    public static class DriverTipBean {

        private int id;
        private int driver_id;
        private String start_place;
        private String end_place;
        /**
         * bear_persons and total_persons are independent ints. Nothing relates one to the other,
         * so any rule between them is left to callers.
         */
        private int bear_persons;
        private int total_persons;
        /**
         * departure_time, create_time and last_update_time are unparsed Strings and default to
         * null.
         */
        private String departure_time;
        /**
         * startCode and endCode are camel case here, but the matching OrderBean fields are
         * start_code and end_code. Copying between the two beans therefore has to map each name by
         * hand. Their accessors sit at the end of this class.
         */
        private String startCode;
        private String endCode;
        private int status;
        /**
         * Coordinates are held as Strings. Numeric use needs Double.parseDouble, which throws
         * NullPointerException on null and NumberFormatException on text that is not a number.
         */
        private String driver_start_lat;
        private String driver_start_lon;
        private String driver_end_lat;
        private String driver_end_lon;
        /**
         * distance is an int here, as in OrderBean, and defaults to 0.
         */
        private int distance;
        private String create_time;
        private String last_update_time;
        /**
         * flag is an int, not a boolean, and defaults to 0.
         */
        private int flag;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getDriver_id() {
            return driver_id;
        }

        public void setDriver_id(int driver_id) {
            this.driver_id = driver_id;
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

        public int getBear_persons() {
            return bear_persons;
        }

        public void setBear_persons(int bear_persons) {
            this.bear_persons = bear_persons;
        }

        public int getTotal_persons() {
            return total_persons;
        }

        public void setTotal_persons(int total_persons) {
            this.total_persons = total_persons;
        }

        public String getDeparture_time() {
            return departure_time;
        }

        public void setDeparture_time(String departure_time) {
            this.departure_time = departure_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getDriver_start_lat() {
            return driver_start_lat;
        }

        /**
         * The setter stores the text as given. A String such as "abc" is accepted here and only
         * fails later, when a caller parses it.
         */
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

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getLast_update_time() {
            return last_update_time;
        }

        public void setLast_update_time(String last_update_time) {
            this.last_update_time = last_update_time;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        /**
         * getStartCode and getEndCode return whatever was last set, or null; they do no lookup or
         * formatting.
         */
        public String getStartCode() {
            return startCode;
        }

        public void setStartCode(String startCode) {
            this.startCode = startCode;
        }

        public String getEndCode() {
            return endCode;
        }

        public void setEndCode(String endCode) {
            this.endCode = endCode;
        }
    }
}
