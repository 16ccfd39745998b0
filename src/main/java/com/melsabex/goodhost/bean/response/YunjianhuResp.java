/*
 * Holds one record made of an ID string, two double coordinates, two boolean flags, a date string,
 * an Object POI value and a set of float readings, with a toString that prints every field. Most
 * numeric setters take int while the matching fields and getters use float, so values go in as
 * whole numbers and come out as floats. Nothing validates, converts or links the fields to each
 * other.
 */
package com.melsabex.goodhost.bean.response;

public class YunjianhuResp {

    private String OBDID;
    private double baiduLNG;
    private double baiduLAT;
    /**
     * Both boolean flags default to false when never set, which is the same as an explicit false.
     * They are read through is-prefixed getters.
     */
    private boolean obdStatus_acc;
    private boolean obdStatus_online;
    /**
     * A float holds integers exactly only up to 16777216 (2^24). Through the int setters, 16777217
     * is stored as 16777216, so very large counts or times lose their last digit.
     */
    private float obdSpeed;
    private String inDate;
    private float carStatus;
    private float direction;
    /**
     * Object-typed, so the stored value is whatever the caller set and may be null.
     */
    private Object baiduPOI;
    private float fireTime;
    private float flameoutTime;
    private float gpsStrength;
    private float sateliteCount;
    private double dayDistance;
    private float offLineDays;
    private float engineRPM;
    private float engineTemp;
    private float BatteryVoltage;

    public String getOBDID() {
        return OBDID;
    }

    public void setOBDID(String OBDID) {
        this.OBDID = OBDID;
    }

    public double getBaiduLNG() {
        return baiduLNG;
    }

    public void setBaiduLNG(double baiduLNG) {
        this.baiduLNG = baiduLNG;
    }

    public double getBaiduLAT() {
        return baiduLAT;
    }

    public void setBaiduLAT(double baiduLAT) {
        this.baiduLAT = baiduLAT;
    }

    public boolean isObdStatus_acc() {
        return obdStatus_acc;
    }

    public void setObdStatus_acc(boolean obdStatus_acc) {
        this.obdStatus_acc = obdStatus_acc;
    }

    public boolean isObdStatus_online() {
        return obdStatus_online;
    }

    public void setObdStatus_online(boolean obdStatus_online) {
        this.obdStatus_online = obdStatus_online;
    }

    public float getObdSpeed() {
        return obdSpeed;
    }

    /**
     * The int argument is widened to float on assignment, so a fractional speed such as 42.5
     * cannot pass through this setter. Cast to int first, it becomes 42.
     */
    public void setObdSpeed(int obdSpeed) {
        this.obdSpeed = obdSpeed;
    }

    public String getInDate() {
        return inDate;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    public float getCarStatus() {
        return carStatus;
    }

    public void setCarStatus(int carStatus) {
        this.carStatus = carStatus;
    }

    public float getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public Object getBaiduPOI() {
        return baiduPOI;
    }

    public void setBaiduPOI(Object baiduPOI) {
        this.baiduPOI = baiduPOI;
    }

    public float getFireTime() {
        return fireTime;
    }

    public void setFireTime(int fireTime) {
        this.fireTime = fireTime;
    }

    public float getFlameoutTime() {
        return flameoutTime;
    }

    public void setFlameoutTime(int flameoutTime) {
        this.flameoutTime = flameoutTime;
    }

    public float getGpsStrength() {
        return gpsStrength;
    }

    public void setGpsStrength(int gpsStrength) {
        this.gpsStrength = gpsStrength;
    }

    public float getSateliteCount() {
        return sateliteCount;
    }

    public void setSateliteCount(int sateliteCount) {
        this.sateliteCount = sateliteCount;
    }

    /**
     * dayDistance is double and its setter takes double, unlike the int setters around it, so
     * fractional distances keep their decimals.
     */
    public double getDayDistance() {
        return dayDistance;
    }

    public void setDayDistance(double dayDistance) {
        this.dayDistance = dayDistance;
    }

    public float getOffLineDays() {
        return offLineDays;
    }

    public void setOffLineDays(int offLineDays) {
        this.offLineDays = offLineDays;
    }

    public float getEngineRPM() {
        return engineRPM;
    }

    public void setEngineRPM(int engineRPM) {
        this.engineRPM = engineRPM;
    }

    public float getEngineTemp() {
        return engineTemp;
    }

    public void setEngineTemp(int engineTemp) {
        this.engineTemp = engineTemp;
    }

    public float getBatteryVoltage() {
        return BatteryVoltage;
    }

    /**
     * Same int-to-float widening as the other numeric setters, so a voltage such as 12.6 cannot be
     * stored through this method.
     */
    public void setBatteryVoltage(int BatteryVoltage) {
        this.BatteryVoltage = BatteryVoltage;
    }

    /**
     * Concatenates every field in declaration order and wraps the two string fields in single
     * quotes. Null values print as "null", and float fields print with a decimal point, so a speed
     * set to 60 appears as 60.0.
     */
    @Override
    public String toString() {
        return "YunjianhuResp{" +
                "OBDID='" + OBDID + '\'' +
                ", baiduLNG=" + baiduLNG +
                ", baiduLAT=" + baiduLAT +
                ", obdStatus_acc=" + obdStatus_acc +
                ", obdStatus_online=" + obdStatus_online +
                ", obdSpeed=" + obdSpeed +
                ", inDate='" + inDate + '\'' +
                ", carStatus=" + carStatus +
                ", direction=" + direction +
                ", baiduPOI=" + baiduPOI +
                ", fireTime=" + fireTime +
                ", flameoutTime=" + flameoutTime +
                ", gpsStrength=" + gpsStrength +
                ", sateliteCount=" + sateliteCount +
                ", dayDistance=" + dayDistance +
                ", offLineDays=" + offLineDays +
                ", engineRPM=" + engineRPM +
                ", engineTemp=" + engineTemp +
                ", BatteryVoltage=" + BatteryVoltage +
                '}';
    }
}
