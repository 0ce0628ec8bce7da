/*
 * Holds one passenger order as a flat mutable record with no logic: each field is written only by
 * its setter and read back unchanged by its getter. It overlaps OrderTripModel.OrderBean but
 * stores every amount, charge and distance as double. Unlike OrderBean, it adds children,
 * large_size, last_update_time and virtual_type, spells nick_name and head_portrait in snake case,
 * and has no coordinates, userPhone or memberGrade. Moving data between the two types needs
 * field-by-field mapping, and casts that truncate doubles to int.
 */
package com.garderio.zzx.driversdc.model;

/**
 * Defines no constructor, equals or hashCode, so it compares by identity and starts with all
 * defaults: 0, 0.0, false or null.
 */
public class PassengersDetailInfo {
    private String  nick_name;
    private String  head_portrait;
    /**
     * Double fields cannot hold every decimal exactly. For example, 0.1 + 0.2 yields
     * 0.30000000000000004, so totals built from these fields should be rounded before display or
     * equality checks.
     */
    private  double amount ;
    private  double base_amount ;
    /**
     * cancel_flag is an int, while del_flag, pd_flag and set_out_flag are booleans; callers must
     * treat the two kinds differently.
     */
    private  int cancel_flag ;
    /**
     * children and large_size are ints that default to 0, so an unset value reads as zero.
     */
    private  int children ;
    private  int company ;
    /**
     * create_time, last_update_time and setouttime are kept as Strings with no format check;
     * parsing is left to callers.
     */
    private  String create_time ;
    private  boolean del_flag ;
    private  String destination ;
    private  double distance ;
    private  double distance_amount;
    private  String end_code;
    private  int from_type ;
    /**
     * id defaults to 0 until set, and no uniqueness is enforced here.
     */
    private  int id ;
    private  int large_size;
    private  String last_update_time ;
    private  int member ;
    private  String no ;
    private  double other_charges ;
    /**
     * passenger_count is still an int, even though the other numeric amounts in this class are
     * doubles.
     */
    private  int passenger_count ;
    private  int pay_status ;
    private  boolean pd_flag ;
    private  String phone ;
    /**
     * real_distance and distance are set independently, and neither is derived from the other.
     */
    private  double real_distance ;
    private  double real_pay ;
    private  String remark ;
    private  double remote_fee ;
    private  String reservation_address ;
    private  double road_toll ;
    private  boolean set_out_flag ;
    private  String setouttime ;
    private  String start_code ;
    private  int status ;
    private  double time_out_amount ;
    /**
     * virtual_type is a plain int with no range check; any value, including negatives, is stored
     * as given.
     */
    private   int virtual_type ;
    private  double wait_amount ;
    private  double yg_amount ;
    private  double yh_amount ;

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Converting this value to an OrderBean int amount with (int) drops the fraction, so 12.9
     * becomes 12.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getBase_amount() {
        return base_amount;
    }

    public void setBase_amount(double base_amount) {
        this.base_amount = base_amount;
    }

    public int getCancel_flag() {
        return cancel_flag;
    }

    public void setCancel_flag(int cancel_flag) {
        this.cancel_flag = cancel_flag;
    }

    public int getChildren() {
        return children;
    }

    public void setChildren(int children) {
        this.children = children;
    }

    public int getCompany() {
        return company;
    }

    public void setCompany(int company) {
        this.company = company;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * Uses the JavaBeans "is" prefix, so introspection sees a boolean property named del_flag.
     */
    public boolean isDel_flag() {
        return del_flag;
    }

    public void setDel_flag(boolean del_flag) {
        this.del_flag = del_flag;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getDistance_amount() {
        return distance_amount;
    }

    public void setDistance_amount(double distance_amount) {
        this.distance_amount = distance_amount;
    }

    public String getEnd_code() {
        return end_code;
    }

    public void setEnd_code(String end_code) {
        this.end_code = end_code;
    }

    public int getFrom_type() {
        return from_type;
    }

    public void setFrom_type(int from_type) {
        this.from_type = from_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLarge_size() {
        return large_size;
    }

    public void setLarge_size(int large_size) {
        this.large_size = large_size;
    }

    public String getLast_update_time() {
        return last_update_time;
    }

    public void setLast_update_time(String last_update_time) {
        this.last_update_time = last_update_time;
    }

    public int getMember() {
        return member;
    }

    public void setMember(int member) {
        this.member = member;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public double getOther_charges() {
        return other_charges;
    }

    public void setOther_charges(double other_charges) {
        this.other_charges = other_charges;
    }

    public int getPassenger_count() {
        return passenger_count;
    }

    public void setPassenger_count(int passenger_count) {
        this.passenger_count = passenger_count;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public boolean isPd_flag() {
        return pd_flag;
    }

    public void setPd_flag(boolean pd_flag) {
        this.pd_flag = pd_flag;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Returns the double as stored; no unit conversion or rounding happens here.
     */
    public double getReal_distance() {
        return real_distance;
    }

    public void setReal_distance(double real_distance) {
        this.real_distance = real_distance;
    }

    public double getReal_pay() {
        return real_pay;
    }

    public void setReal_pay(double real_pay) {
        this.real_pay = real_pay;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getRemote_fee() {
        return remote_fee;
    }

    public void setRemote_fee(double remote_fee) {
        this.remote_fee = remote_fee;
    }

    public String getReservation_address() {
        return reservation_address;
    }

    public void setReservation_address(String reservation_address) {
        this.reservation_address = reservation_address;
    }

    public double getRoad_toll() {
        return road_toll;
    }

    public void setRoad_toll(double road_toll) {
        this.road_toll = road_toll;
    }

    public boolean isSet_out_flag() {
        return set_out_flag;
    }

    public void setSet_out_flag(boolean set_out_flag) {
        this.set_out_flag = set_out_flag;
    }

    public String getSetouttime() {
        return setouttime;
    }

    public void setSetouttime(String setouttime) {
        this.setouttime = setouttime;
    }

    public String getStart_code() {
        return start_code;
    }

    public void setStart_code(String start_code) {
        this.start_code = start_code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getTime_out_amount() {
        return time_out_amount;
    }

    public void setTime_out_amount(double time_out_amount) {
        this.time_out_amount = time_out_amount;
    }

    /**
     * Returns 0 when setVirtual_type was never called.
     */
    public int getVirtual_type() {
        return virtual_type;
    }

    public void setVirtual_type(int virtual_type) {
        this.virtual_type = virtual_type;
    }

    public double getWait_amount() {
        return wait_amount;
    }

    public void setWait_amount(double wait_amount) {
        this.wait_amount = wait_amount;
    }

    public double getYg_amount() {
        return yg_amount;
    }

    public void setYg_amount(double yg_amount) {
        this.yg_amount = yg_amount;
    }

    /**
     * Returns a double, whereas OrderBean's yh_amount is an int, so the same name carries
     * different types in the two models.
     */
    public double getYh_amount() {
        return yh_amount;
    }

    public void setYh_amount(double yh_amount) {
        this.yh_amount = yh_amount;
    }
}
