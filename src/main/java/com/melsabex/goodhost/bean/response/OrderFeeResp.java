/*
 * Carries a list of price rules together with an error pair. Each TravelpriceBean row holds start,
 * waiting, time, distance and minimum amounts, plus the city, province, area and model names they
 * go with, all as Strings. Nothing in the class parses these values or computes a fare from them;
 * callers read the fields and do their own arithmetic.
 */
package com.melsabex.goodhost.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * 费用信息
 */
public class OrderFeeResp {

    /**
     * A primitive int, as in MyDriverInfoResp but unlike the String error in MyOrderResp. An unset
     * value reads 0, the same as an explicit 0.
     */
    private int error;
    private String errorMsg;
    /**
     * Null until set. setTravelprice keeps the caller's list as is, so later changes to it show
     * through getTravelprice.
     */
    private List<TravelpriceBean> travelprice;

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

    public List<TravelpriceBean> getTravelprice() {
        return travelprice;
    }

    public void setTravelprice(List<TravelpriceBean> travelprice) {
        this.travelprice = travelprice;
    }

    /**
     * Only this nested type implements Serializable, not OrderFeeResp. It has no toString
     * override, so printing a row shows the class name and hash code rather than its prices.
     */
    public static class TravelpriceBean implements Serializable {


        /**
         * priceid : 1
         * modelid : 1
         * pricetype : 1
         * spriceid : 1
         * startmileage : 10.0
         * startprice : 0.0
         * waitingprice : 0.0
         * waitingskip : 10.0
         * timeprice : 0.0
         * farmileage : 0.0
         * farprice : 0.0
         * isopen : 0
         * mileageprice : 0.0
         */



        private String priceid;
        private String modelid;
        private String pricetype;
        private String spriceid;
        /**
         * Every amount here is a String, like the sample 10.0 for startmileage. Convert before
         * arithmetic, e.g. new BigDecimal("10.0") or Double.parseDouble("10.0"). Non-numeric text
         * throws NumberFormatException, and null throws NullPointerException.
         */
        private String startmileage;
        private String startprice;
        private String waitingprice;
        private String waitingskip;
        private String timeprice;
        private String farmileage;
        private String farprice;
        /**
         * Text rather than a boolean, and the class attaches no meaning to any value. Compare it
         * with equals called on a literal, since it may be null.
         */
        private String isopen;
        private String mileageprice;

        /**
         * Declared after the sampled fields, so the sample above covers none of minprice through
         * modelname. They are Strings like the rest and start as null.
         */
        private String minprice;//最低消费
        private String cityid;
        /**
         * Stored apart from cityid, cityname and areaname. The bean keeps no link between them, so
         * each one must be set on its own.
         */
        private String citycode;
        private String provinceid;
        private String provincename;
        private String cityname;
        private String areaname;
        private String modelname;

        public String getMinprice() {
            return minprice;
        }

        public void setMinprice(String minprice) {
            this.minprice = minprice;
        }

        public String getTimeprice() {
            return timeprice;
        }

        public void setTimeprice(String timeprice) {
            this.timeprice = timeprice;
        }

        public String getWaitingskip() {
            return waitingskip;
        }

        public void setWaitingskip(String waitingskip) {
            this.waitingskip = waitingskip;
        }

        public String getWaitingprice() {
            return waitingprice;
        }

        public void setWaitingprice(String waitingprice) {
            this.waitingprice = waitingprice;
        }

        public String getStartprice() {
            return startprice;
        }

        public void setStartprice(String startprice) {
            this.startprice = startprice;
        }

        public String getStartmileage() {
            return startmileage;
        }

        public void setStartmileage(String startmileage) {
            this.startmileage = startmileage;
        }

        public String getSpriceid() {
            return spriceid;
        }

        public void setSpriceid(String spriceid) {
            this.spriceid = spriceid;
        }

        public String getPricetype() {
            return pricetype;
        }

        public void setPricetype(String pricetype) {
            this.pricetype = pricetype;
        }

        public String getPriceid() {
            return priceid;
        }

        public void setPriceid(String priceid) {
            this.priceid = priceid;
        }

        public String getModelid() {
            return modelid;
        }

        public void setModelid(String modelid) {
            this.modelid = modelid;
        }

        public String getMileageprice() {
            return mileageprice;
        }

        public void setMileageprice(String mileageprice) {
            this.mileageprice = mileageprice;
        }

        public String getIsopen() {
            return isopen;
        }

        public void setIsopen(String isopen) {
            this.isopen = isopen;
        }

        public String getFarprice() {
            return farprice;
        }

        public void setFarprice(String farprice) {
            this.farprice = farprice;
        }

        public String getFarmileage() {
            return farmileage;
        }

        public void setFarmileage(String farmileage) {
            this.farmileage = farmileage;
        }

        public String getCitycode() {
            return citycode;
        }

        public void setCitycode(String citycode) {
            this.citycode = citycode;
        }

        public String getCityid() {
            return cityid;
        }

        public void setCityid(String cityid) {
            this.cityid = cityid;
        }

        public String getProvinceid() {
            return provinceid;
        }

        public void setProvinceid(String provinceid) {
            this.provinceid = provinceid;
        }

        public String getProvincename() {
            return provincename;
        }

        public void setProvincename(String provincename) {
            this.provincename = provincename;
        }

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public String getAreaname() {
            return areaname;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public String getModelname() {
            return modelname;
        }

        public void setModelname(String modelname) {
            this.modelname = modelname;
        }
    }
}
