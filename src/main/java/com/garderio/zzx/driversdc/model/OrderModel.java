/*
 * Mirrors one order record as a serializable bean whose accessors keep the field names,
 * underscores included, so bean introspection yields property names such as end_place or
 * total_persons. Every getter returns its field unchanged and every setter overwrites one field,
 * so nothing computes a total or keeps related fields in step. Several fields look like pairs
 * under two spellings, and each of them is set and read on its own. Unset fields keep Java
 * defaults: null, 0, 0.0 or false.
 */
package com.garderio.zzx.driversdc.model;

import java.io.Serializable;

/**
 * Serializable with the JVM-computed version id; adding, removing or retyping any of its many
 * fields changes that id, and instances serialized before the change then fail to deserialize.
 */
public class OrderModel implements Serializable {


    
    /**
     * Passenger counts appear as total_persons, bear_persons and passenger_count; no code links
     * them, so a caller must set each one it relies on.
     */
    private int total_persons;
    private int bear_persons;
    private String create_time;
    private String departure_time;
    /**
     * distance is a double while real_distance is an int, so converting between them truncates any
     * fraction; for example, 12.7 cast to int becomes 12.
     */
    private double distance;
    /**
     * The driver coordinates are Strings, unlike the double start_ and end_ coordinates, so they
     * must be parsed, for example with Double.parseDouble, before any arithmetic, and a null or
     * malformed value makes that parse throw.
     */
    private String driver_end_lat;
    private String driver_end_lon;
    private int driver_id;
    private String driver_start_lat;
    private String driver_start_lon;
    
    /**
     * endCode and startCode are distinct fields from end_code and start_code; setEndCode leaves
     * getEnd_code unchanged, and introspection reports them as two properties.
     */
    private String endCode;
    private String end_place;
    /**
     * id and driver_id default to 0, so a 0 cannot be told apart from a value that was never set.
     */
    private int id;
    private String last_update_time;
    
    private String start_place;
    private int status;
    private String startCode;
    
    /**
     * Amount fields are ints and are not summed anywhere here: amount keeps whatever was set, even
     * if base_amount, distance_amount, wait_amount, other_charges and the rest add up to something
     * else.
     */
    private int amount;
    private int base_amount;
    /**
     * cancel_flag is an int while del_flag, pd_flag and set_out_flag are booleans, so it can carry
     * more than two values and defaults to 0.
     */
    private int cancel_flag;
    private int company;
    private boolean del_flag;
    private String destination;
    
    private int distance_amount;
    
    private String end_code;
    /**
     * These coordinates are doubles that default to 0.0, which is also a valid latitude and
     * longitude, so an unset point cannot be told apart from one at 0.0, 0.0.
     */
    private double end_latitude;//终点纬度
    private double end_longitude;//终点经度
    private int from_type;
    private String headPortrait;
    private int member;
    private String memberGrade;
    private String nickName;
    
    
    private String no;
    private int other_charges;//其它费用，如上高速费用等
    /**
     * pay_status and status are independent ints; changing one never updates the other.
     */
    private int passenger_count;
    private int pay_status;
    private boolean pd_flag;
    /**
     * phone and userPhone are separate fields with separate accessors; nothing copies one into the
     * other.
     */
    private String phone;//用户phone
    private int real_distance;
    private int real_pay;
    
    private String remark;
    
    
    private int remote_fee;
    
    
    private String reservation_address;
    private int road_toll;//路途费用
    private boolean set_out_flag;
    /**
     * setouttime and departure_time, like create_time and last_update_time, are kept as raw
     * Strings with no parsing, so their format is whatever the setter received.
     */
    private String setouttime;//预约用车时间
    private String start_code;
    private double start_latitude;//起点纬度
    private double start_longitude;
    private int time_out_amount;
    private String userPhone;
    private int wait_amount;//等待费用
    /**
     * yg_amount is the only money field held as a double, so mixing it with the int amounts widens
     * the ints; for example, 150 plus 0.5 gives 150.5.
     */
    private double yg_amount;
    private int yh_amount;//优惠金额
    
    
    /**
     * Accessors follow the field names exactly, so the getter for a snake_case field keeps the
     * underscore, as in getTotal_persons, and renaming an accessor changes the property name that
     * introspection reports.
     */
    public int getTotal_persons(){
        return total_persons;
    }
    
    public void setTotal_persons(int total_persons){
        this.total_persons = total_persons;
    }
    
    public int getBear_persons(){
        return bear_persons;
    }
    
    public void setBear_persons(int bear_persons){
        this.bear_persons = bear_persons;
    }
    
    public String getCreate_time(){
        return create_time;
    }
    
    public void setCreate_time(String create_time){
        this.create_time = create_time;
    }
    
    public String getDeparture_time(){
        return departure_time;
    }
    
    public void setDeparture_time(String departure_time){
        this.departure_time = departure_time;
    }
    
    public double getDistance(){
        return distance;
    }
    
    public void setDistance(double distance){
        this.distance = distance;
    }
    
    public String getDriver_end_lat(){
        return driver_end_lat;
    }
    
    public void setDriver_end_lat(String driver_end_lat){
        this.driver_end_lat = driver_end_lat;
    }
    
    public String getDriver_end_lon(){
        return driver_end_lon;
    }
    
    public void setDriver_end_lon(String driver_end_lon){
        this.driver_end_lon = driver_end_lon;
    }
    
    public int getDriver_id(){
        return driver_id;
    }
    
    public void setDriver_id(int driver_id){
        this.driver_id = driver_id;
    }
    
    public String getDriver_start_lat(){
        return driver_start_lat;
    }
    
    public void setDriver_start_lat(String driver_start_lat){
        this.driver_start_lat = driver_start_lat;
    }
    
    public String getDriver_start_lon(){
        return driver_start_lon;
    }
    
    public void setDriver_start_lon(String driver_start_lon){
        this.driver_start_lon = driver_start_lon;
    }
    
    public String getEndCode(){
        return endCode;
    }
    
    public void setEndCode(String endCode){
        this.endCode = endCode;
    }
    
    public String getEnd_place(){
        return end_place;
    }
    
    public void setEnd_place(String end_place){
        this.end_place = end_place;
    }
    
    public int getId(){
        return id;
    }
    
    public void setId(int id){
        this.id = id;
    }
    
    public String getLast_update_time(){
        return last_update_time;
    }
    
    public void setLast_update_time(String last_update_time){
        this.last_update_time = last_update_time;
    }
    
    public String getStartCode(){
        return startCode;
    }
    
    public void setStartCode(String startCode){
        this.startCode = startCode;
    }
    
    public String getStart_place(){
        return start_place;
    }
    
    public void setStart_place(String start_place){
        this.start_place = start_place;
    }
    
    public int getStatus(){
        return status;
    }
    
    public void setStatus(int status){
        this.status = status;
    }
    
    public int getAmount(){
        return amount;
    }
    
    public void setAmount(int amount){
        this.amount = amount;
    }
    
    public int getBase_amount(){
        return base_amount;
    }
    
    public void setBase_amount(int base_amount){
        this.base_amount = base_amount;
    }
    
    public int getCancel_flag(){
        return cancel_flag;
    }
    
    public void setCancel_flag(int cancel_flag){
        this.cancel_flag = cancel_flag;
    }
    
    public int getCompany(){
        return company;
    }
    
    public void setCompany(int company){
        this.company = company;
    }
    
    /**
     * Boolean getters use the is prefix, which bean introspection accepts only for primitive
     * boolean; turning del_flag into a Boolean object would hide this property from it.
     */
    public boolean isDel_flag(){
        return del_flag;
    }
    
    public void setDel_flag(boolean del_flag){
        this.del_flag = del_flag;
    }
    
    public String getDestination(){
        return destination;
    }
    
    public void setDestination(String destination){
        this.destination = destination;
    }
    
    public int getDistance_amount(){
        return distance_amount;
    }
    
    public void setDistance_amount(int distance_amount){
        this.distance_amount = distance_amount;
    }
    
    public String getEnd_code(){
        return end_code;
    }
    
    public void setEnd_code(String end_code){
        this.end_code = end_code;
    }
    
    public double getEnd_latitude(){
        return end_latitude;
    }
    
    public void setEnd_latitude(double end_latitude){
        this.end_latitude = end_latitude;
    }
    
    public double getEnd_longitude(){
        return end_longitude;
    }
    
    public void setEnd_longitude(double end_longitude){
        this.end_longitude = end_longitude;
    }
    
    public int getFrom_type(){
        return from_type;
    }
    
    public void setFrom_type(int from_type){
        this.from_type = from_type;
    }
    
    public String getHeadPortrait(){
        return headPortrait;
    }
    
    public void setHeadPortrait(String headPortrait){
        this.headPortrait = headPortrait;
    }
    
    public int getMember(){
        return member;
    }
    
    public void setMember(int member){
        this.member = member;
    }
    
    public String getMemberGrade(){
        return memberGrade;
    }
    
    public void setMemberGrade(String memberGrade){
        this.memberGrade = memberGrade;
    }
    
    public String getNickName(){
        return nickName;
    }
    
    public void setNickName(String nickName){
        this.nickName = nickName;
    }
    
    public String getNo(){
        return no;
    }
    
    public void setNo(String no){
        this.no = no;
    }
    
    public int getOther_charges(){
        return other_charges;
    }
    
    public void setOther_charges(int other_charges){
        this.other_charges = other_charges;
    }
    
    public int getPassenger_count(){
        return passenger_count;
    }
    
    public void setPassenger_count(int passenger_count){
        this.passenger_count = passenger_count;
    }
    
    public int getPay_status(){
        return pay_status;
    }
    
    public void setPay_status(int pay_status){
        this.pay_status = pay_status;
    }
    
    public boolean isPd_flag(){
        return pd_flag;
    }
    
    public void setPd_flag(boolean pd_flag){
        this.pd_flag = pd_flag;
    }
    
    public String getPhone(){
        return phone;
    }
    
    public void setPhone(String phone){
        this.phone = phone;
    }
    
    public int getReal_distance(){
        return real_distance;
    }
    
    public void setReal_distance(int real_distance){
        this.real_distance = real_distance;
    }
    
    /**
     * real_pay holds whatever the setter received; it is not derived from amount minus yh_amount
     * or from any other field.
     */
    public int getReal_pay(){
        return real_pay;
    }
    
    public void setReal_pay(int real_pay){
        this.real_pay = real_pay;
    }
    
    public String getRemark(){
        return remark;
    }
    
    public void setRemark(String remark){
        this.remark = remark;
    }
    
    public int getRemote_fee(){
        return remote_fee;
    }
    
    public void setRemote_fee(int remote_fee){
        this.remote_fee = remote_fee;
    }
    
    public String getReservation_address(){
        return reservation_address;
    }
    
    public void setReservation_address(String reservation_address){
        this.reservation_address = reservation_address;
    }
    
    public int getRoad_toll(){
        return road_toll;
    }
    
    public void setRoad_toll(int road_toll){
        this.road_toll = road_toll;
    }
    
    public boolean isSet_out_flag(){
        return set_out_flag;
    }
    
    public void setSet_out_flag(boolean set_out_flag){
        this.set_out_flag = set_out_flag;
    }
    
    public String getSetouttime(){
        return setouttime;
    }
    
    public void setSetouttime(String setouttime){
        this.setouttime = setouttime;
    }
    
    public String getStart_code(){
        return start_code;
    }
    
    public void setStart_code(String start_code){
        this.start_code = start_code;
    }
    
    public double getStart_latitude(){
        return start_latitude;
    }
    
    public void setStart_latitude(double start_latitude){
        this.start_latitude = start_latitude;
    }
    
    public double getStart_longitude(){
        return start_longitude;
    }
    
    public void setStart_longitude(double start_longitude){
        this.start_longitude = start_longitude;
    }
    
    public int getTime_out_amount(){
        return time_out_amount;
    }
    
    public void setTime_out_amount(int time_out_amount){
        this.time_out_amount = time_out_amount;
    }
    
    public String getUserPhone(){
        return userPhone;
    }
    
    public void setUserPhone(String userPhone){
        this.userPhone = userPhone;
    }
    
    public int getWait_amount(){
        return wait_amount;
    }
    
    public void setWait_amount(int wait_amount){
        this.wait_amount = wait_amount;
    }
    
    public double getYg_amount(){
        return yg_amount;
    }
    
    public void setYg_amount(double yg_amount){
        this.yg_amount = yg_amount;
    }
    
    public int getYh_amount(){
        return yh_amount;
    }
    
    public void setYh_amount(int yh_amount){
        this.yh_amount = yh_amount;
    }
}
