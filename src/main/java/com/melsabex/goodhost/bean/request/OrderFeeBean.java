/*
 * Carries a mileage-based fee breakdown as strings: the starting distance and starting price, the
 * per-kilometre price, the total distance, and the distance and price beyond the starting band. No
 * arithmetic is done on any of them here.
 */
package com.melsabex.goodhost.bean.request;

public class OrderFeeBean {
    String startMilage; //每公里起步公里数
    String totalMilage; //每公里起步总公里数
    String milagePrice; //每公里价
    String startPrice; //每公里起步价

    String farMilage;//超过起步超过公里数
    String farPrice;//超过起步公里总价


    public String getFarMilage() {
        return farMilage;
    }

    public void setFarMilage(String farMilage) {
        this.farMilage = farMilage;
    }

    public String getFarPrice() {
        return farPrice;
    }

    public void setFarPrice(String farPrice) {
        this.farPrice = farPrice;
    }

    /**
     * Leaves every field null, for callers that fill the bean through setters.
     */
    public OrderFeeBean() {
    }

    /**
     * Sets only the four base fields, in the order distance, total, per-kilometre price, starting
     * price. farMilage and farPrice stay null until their setters run. All four parameters are
     * Strings, so swapped arguments still compile.
     */
    public OrderFeeBean(String startMilage, String totalMilage, String milagePrice, String startPrice) {
        this.startMilage = startMilage;
        this.totalMilage = totalMilage;
        this.milagePrice = milagePrice;
        this.startPrice = startPrice;

    }

    public String getStartMilage() {
        return startMilage;
    }

    public void setStartMilage(String startMilage) {
        this.startMilage = startMilage;
    }

    public String getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }


    public String getMilagePrice() {
        return milagePrice;
    }

    public void setMilagePrice(String milagePrice) {
        this.milagePrice = milagePrice;
    }

    public String getTotalMilage() {
        return totalMilage;
    }

    public void setTotalMilage(String totalMilage) {
        this.totalMilage = totalMilage;
    }
}
