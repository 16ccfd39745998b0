/*
 * Holds a set of user, card, location and vehicle values together with an error code and message,
 * as a flat bean with one getter and one setter per private field. Nothing is computed or checked.
 * Each setter stores its argument as given, and each getter returns that same reference, so values
 * stay exactly as they were set, including null. toString is the only method that reads more than
 * one field; it renders them all as one line of text.
 */
package com.melsabex.goodhost.bean.response;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so the JVM derives one from the
 * class structure. Adding, removing or retyping a field changes that number, and copies serialized
 * before the change then fail to read back with InvalidClassException.
 */
public class MyDriverInfoResp implements Serializable {

    private String userid;
    private String username;
    private String usertel;
    /**
     * Typed as Object, as are bankcard, companyid, presentpwd, brandid, carold, carmileage,
     * wheelbase, pailiang and ist. Their getters give no static type, so check with instanceof
     * before casting; a wrong cast fails only at run time with ClassCastException.
     */
    private Object usersex;
    /**
     * An amount kept as text, not a number. Parse it before calculating: new BigDecimal("12.50")
     * keeps both decimals exactly. A null value throws NullPointerException and non-numeric text
     * throws NumberFormatException.
     */
    private String usermoney;
    private String headimg;
    private String cityid;
    private String usertype;
    private String indate;
    private Object bankcard;
    private Object companyid;
    /**
     * A status kept as a String with no fixed set of values in this class, so compare it with
     * equals called on a literal; the field is null until set.
     */
    private String driverstate;
    private String drivermsg;
    private String drivebook;
    private String driveyear;
    private String cardnum;
    private String cardz;
    private String cardf;
    private String holdcard;
    private String driveraddress;
    /**
     * Latitude and longitude arrive as two separate strings. Convert both before treating them as
     * a point, e.g. Double.parseDouble("31.23") gives 31.23. Either one may be null while the
     * other is set, because each has its own setter.
     */
    private String driverlat;
    private String driverlng;
    private Object presentpwd;
    /**
     * Like driverstate, this is text rather than a boolean, and the class never interprets it.
     * Callers decide which value to compare against.
     */
    private String isworking;
    private String carid;
    private String obdid;
    private String drivingbook;
    private Object brandid;
    private String seriesid;
    private String modelid;
    private String carheadimg;
    private String carnum;
    private String cartype;
    private Object carold;
    private Object carmileage;
    private Object wheelbase;//轴距
    private Object pailiang;//排量
    private Object ist;
    /**
     * Held as a String, and nothing here converts it to a number. Sorting rows by it as text puts
     * "10" before "9", so parse it first.
     */
    private String row_number;
    /**
     * A primitive int, so a bean whose error was never set reads 0, exactly like an explicit 0.
     * MyDriverResp and MyOrderResp keep error as a String instead, so codes from those types are
     * compared with equals rather than ==.
     */
    private int error;
    /**
     * Stored independently of error; the bean does not require one to be set whenever the other
     * is.
     */
    private String errorMsg;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsertel() {
        return usertel;
    }

    public void setUsertel(String usertel) {
        this.usertel = usertel;
    }

    public Object getUsersex() {
        return usersex;
    }

    public void setUsersex(Object usersex) {
        this.usersex = usersex;
    }

    public String getUsermoney() {
        return usermoney;
    }

    public void setUsermoney(String usermoney) {
        this.usermoney = usermoney;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getIndate() {
        return indate;
    }

    public void setIndate(String indate) {
        this.indate = indate;
    }

    public Object getBankcard() {
        return bankcard;
    }

    public void setBankcard(Object bankcard) {
        this.bankcard = bankcard;
    }

    public Object getCompanyid() {
        return companyid;
    }

    public void setCompanyid(Object companyid) {
        this.companyid = companyid;
    }

    public String getDriverstate() {
        return driverstate;
    }

    public void setDriverstate(String driverstate) {
        this.driverstate = driverstate;
    }

    public String getDrivermsg() {
        return drivermsg;
    }

    public void setDrivermsg(String drivermsg) {
        this.drivermsg = drivermsg;
    }

    public String getDrivebook() {
        return drivebook;
    }

    public void setDrivebook(String drivebook) {
        this.drivebook = drivebook;
    }

    public String getDriveyear() {
        return driveyear;
    }

    public void setDriveyear(String driveyear) {
        this.driveyear = driveyear;
    }

    public String getCardnum() {
        return cardnum;
    }

    public void setCardnum(String cardnum) {
        this.cardnum = cardnum;
    }

    public String getCardz() {
        return cardz;
    }

    public void setCardz(String cardz) {
        this.cardz = cardz;
    }

    public String getCardf() {
        return cardf;
    }

    public void setCardf(String cardf) {
        this.cardf = cardf;
    }

    public String getHoldcard() {
        return holdcard;
    }

    public void setHoldcard(String holdcard) {
        this.holdcard = holdcard;
    }

    public String getDriveraddress() {
        return driveraddress;
    }

    public void setDriveraddress(String driveraddress) {
        this.driveraddress = driveraddress;
    }

    public String getDriverlat() {
        return driverlat;
    }

    public void setDriverlat(String driverlat) {
        this.driverlat = driverlat;
    }

    public String getDriverlng() {
        return driverlng;
    }

    public void setDriverlng(String driverlng) {
        this.driverlng = driverlng;
    }

    public Object getPresentpwd() {
        return presentpwd;
    }

    public void setPresentpwd(Object presentpwd) {
        this.presentpwd = presentpwd;
    }

    public String getIsworking() {
        return isworking;
    }

    public void setIsworking(String isworking) {
        this.isworking = isworking;
    }

    public String getCarid() {
        return carid;
    }

    public void setCarid(String carid) {
        this.carid = carid;
    }

    public String getObdid() {
        return obdid;
    }

    public void setObdid(String obdid) {
        this.obdid = obdid;
    }

    public String getDrivingbook() {
        return drivingbook;
    }

    public void setDrivingbook(String drivingbook) {
        this.drivingbook = drivingbook;
    }

    public Object getBrandid() {
        return brandid;
    }

    public void setBrandid(Object brandid) {
        this.brandid = brandid;
    }

    public String getSeriesid() {
        return seriesid;
    }

    public void setSeriesid(String seriesid) {
        this.seriesid = seriesid;
    }

    public String getModelid() {
        return modelid;
    }

    public void setModelid(String modelid) {
        this.modelid = modelid;
    }

    public String getCarheadimg() {
        return carheadimg;
    }

    public void setCarheadimg(String carheadimg) {
        this.carheadimg = carheadimg;
    }

    public String getCarnum() {
        return carnum;
    }

    public void setCarnum(String carnum) {
        this.carnum = carnum;
    }

    public String getCartype() {
        return cartype;
    }

    public void setCartype(String cartype) {
        this.cartype = cartype;
    }

    public Object getCarold() {
        return carold;
    }

    public void setCarold(Object carold) {
        this.carold = carold;
    }

    public Object getCarmileage() {
        return carmileage;
    }

    public void setCarmileage(Object carmileage) {
        this.carmileage = carmileage;
    }

    public Object getWheelbase() {
        return wheelbase;
    }

    public void setWheelbase(Object wheelbase) {
        this.wheelbase = wheelbase;
    }

    public Object getPailiang() {
        return pailiang;
    }

    public void setPailiang(Object pailiang) {
        this.pailiang = pailiang;
    }

    public Object getIst() {
        return ist;
    }

    public void setIst(Object ist) {
        this.ist = ist;
    }

    public String getRow_number() {
        return row_number;
    }

    public void setRow_number(String row_number) {
        this.row_number = row_number;
    }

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

    /**
     * Built by hand, listing every field in declaration order. A new field appears in the output
     * only if it is added here as well.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes, while Object fields and error are not. A
        // null userid therefore prints as userid='null', and a null usersex prints as
        // usersex=null. An Object field prints through its runtime type's own toString, so a
        // Double 1.5 and a String "1.5" both print as 1.5.
        return "MyDriverInfoResp{" +
                "userid='" + userid + '\'' + ", username='" + username + '\'' + ", usertel='" + usertel + '\'' +
                ", usersex=" + usersex + ", usermoney='" + usermoney + '\'' + ", headimg='" + headimg + '\'' +
                ", cityid='" + cityid + '\'' + ", usertype='" + usertype + '\'' + ", indate='" + indate + '\'' +
                ", bankcard=" + bankcard + ", companyid=" + companyid + ", driverstate='" + driverstate + '\'' +
                ", drivermsg='" + drivermsg + '\'' + ", drivebook='" + drivebook + '\'' + ", driveyear='" +
                driveyear + '\'' + ", cardnum='" + cardnum + '\'' + ", cardz='" + cardz + '\'' + ", cardf='" +
                cardf + '\'' + ", holdcard='" + holdcard + '\'' + ", driveraddress='" + driveraddress + '\'' +
                ", driverlat='" + driverlat + '\'' + ", driverlng='" + driverlng + '\'' + ", presentpwd=" +
                presentpwd + ", isworking='" + isworking + '\'' + ", carid='" + carid + '\'' + ", obdid='" + obdid +
                '\'' + ", drivingbook='" + drivingbook + '\'' + ", brandid=" + brandid + ", seriesid='" + seriesid +
                '\'' + ", modelid='" + modelid + '\'' + ", carheadimg='" + carheadimg + '\'' + ", carnum='" + carnum +
                '\'' + ", cartype='" + cartype + '\'' + ", carold=" + carold + ", carmileage=" + carmileage +
                ", wheelbase=" + wheelbase + ", pailiang=" + pailiang + ", ist=" + ist + ", row_number='" +
                row_number + '\'' + ", error=" + error + ", errorMsg='" + errorMsg + '\'' + '}';
    }
}
