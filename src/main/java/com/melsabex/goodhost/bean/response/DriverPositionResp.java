/*
 * Wraps a vehicle position reply: an error code, a message and a list of DataBean snapshots. Each
 * snapshot describes one tracked device with its id, coordinates, two status flags, speed, time
 * text, status, heading, two duration counters, signal figures, daily distance, offline days,
 * engine readings and battery voltage. Each accessor stores or returns its field unchanged; no
 * field is checked, converted or derived from another.
 */
package com.melsabex.goodhost.bean.response;

import java.util.List;

public class DriverPositionResp {

    /**
     * error : 0
     * errorMsg :
     * data : [{"OBDID":"5000011","baiduLNG":114.305248021689,"baiduLAT":30.5933702631802,"obdStatus_acc":true,"obdStatus_online":true,"obdSpeed":0,"inDate":"2016-09-12 14:45:45","carStatus":1,"direction":77,"baiduPOI":null,"fireTime":85155,"flameoutTime":145001,"gpsStrength":0,"sateliteCount":0,"dayDistance":0,"offLineDays":100,"engineRPM":0,"engineTemp":0,"BatteryVoltage":2.66}]
     */

    private int error;
    /**
     * The error int and errorMsg text sit side by side; the sample shows 0 with an empty message.
     * Nothing here tests them, so deciding whether data is usable is left to the caller.
     */
    private String errorMsg;
    /**
     * data stays null until setData is called. getData returns that same list reference, so edits
     * through it show in this object.
     */
    private List<DataBean> data;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * OBDID : 5000011
         * baiduLNG : 114.305248021689
         * baiduLAT : 30.5933702631802
         * obdStatus_acc : true
         * obdStatus_online : true
         * obdSpeed : 0
         * inDate : 2016-09-12 14:45:45
         * carStatus : 1
         * direction : 77
         * baiduPOI : null
         * fireTime : 85155
         * flameoutTime : 145001
         * gpsStrength : 0
         * sateliteCount : 0
         * dayDistance : 0
         * offLineDays : 100
         * engineRPM : 0
         * engineTemp : 0
         * BatteryVoltage : 2.66
         */

        private String OBDID;
        /**
         * The coordinates are doubles so that values such as 114.305248021689 keep their full
         * precision.
         */
        private double baiduLNG;
        private double baiduLAT;
        /**
         * These two boolean flags are read through isObdStatus_acc and isObdStatus_online, the
         * JavaBeans is-form for booleans, while their setters keep the set prefix.
         */
        private boolean obdStatus_acc;
        private boolean obdStatus_online;
        /**
         * The speed, status, heading, durations, signal figures, offline days and engine readings
         * are ints, so they hold whole numbers only, up to 2,147,483,647.
         */
        private int obdSpeed;
        private String inDate;
        private int carStatus;
        private int direction;
        /**
         * baiduPOI is typed Object because the sample only shows null. Whatever is set is returned
         * as that same object, and the caller must cast it.
         */
        private Object baiduPOI;
        private int fireTime;
        private int flameoutTime;
        private int gpsStrength;
        private int sateliteCount;
        /**
         * dayDistance and BatteryVoltage are doubles, so fractional readings such as 2.66 are
         * kept.
         */
        private double dayDistance;
        private int offLineDays;
        private int engineRPM;
        private int engineTemp;
        private double BatteryVoltage;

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

        public int getObdSpeed() {
            return obdSpeed;
        }

        public void setObdSpeed(int obdSpeed) {
            this.obdSpeed = obdSpeed;
        }

        public String getInDate() {
            return inDate;
        }

        public void setInDate(String inDate) {
            this.inDate = inDate;
        }

        public int getCarStatus() {
            return carStatus;
        }

        public void setCarStatus(int carStatus) {
            this.carStatus = carStatus;
        }

        public int getDirection() {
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

        public int getFireTime() {
            return fireTime;
        }

        public void setFireTime(int fireTime) {
            this.fireTime = fireTime;
        }

        public int getFlameoutTime() {
            return flameoutTime;
        }

        public void setFlameoutTime(int flameoutTime) {
            this.flameoutTime = flameoutTime;
        }

        public int getGpsStrength() {
            return gpsStrength;
        }

        public void setGpsStrength(int gpsStrength) {
            this.gpsStrength = gpsStrength;
        }

        public int getSateliteCount() {
            return sateliteCount;
        }

        public void setSateliteCount(int sateliteCount) {
            this.sateliteCount = sateliteCount;
        }

        public double getDayDistance() {
            return dayDistance;
        }

        public void setDayDistance(double dayDistance) {
            this.dayDistance = dayDistance;
        }

        public int getOffLineDays() {
            return offLineDays;
        }

        public void setOffLineDays(int offLineDays) {
            this.offLineDays = offLineDays;
        }

        public int getEngineRPM() {
            return engineRPM;
        }

        public void setEngineRPM(int engineRPM) {
            this.engineRPM = engineRPM;
        }

        public int getEngineTemp() {
            return engineTemp;
        }

        public void setEngineTemp(int engineTemp) {
            this.engineTemp = engineTemp;
        }

        public double getBatteryVoltage() {
            return BatteryVoltage;
        }

        public void setBatteryVoltage(double BatteryVoltage) {
            this.BatteryVoltage = BatteryVoltage;
        }
    }
}
