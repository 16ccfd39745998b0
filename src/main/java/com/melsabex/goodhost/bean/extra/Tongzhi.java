/*
 * Holds one person-and-vehicle record as plain string properties: user name, phone, head image,
 * plate number, car image, brand, series, model, user id, order state and store. Every field is a
 * String with a getter and setter that store and return the value unchanged. Numeric-looking
 * values such as userId 10072 or orderState 0 therefore stay text, and any parsing is left to the
 * caller.
 */
package com.melsabex.goodhost.bean.extra;

public class Tongzhi {
    /**
     * UserName :
     * UserTel :
     * CarNum :
     * CarHeadImg :
     * Series :
     * Brand :
     * userId : 10072
     * orderState : 0
     * Model :
     */

    private String UserName;
    private String UserTel;
    private String CarNum;
    private String CarHeadImg;
    private String Series;
    private String Brand;
    private String userId;//user1id
    private String orderState;//orderState
    private String Model;
    private String UserHeadImg;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getUserTel() {
        return UserTel;
    }

    public void setUserTel(String UserTel) {
        this.UserTel = UserTel;
    }

    public String getCarNum() {
        return CarNum;
    }

    public void setCarNum(String CarNum) {
        this.CarNum = CarNum;
    }

    public String getCarHeadImg() {
        return CarHeadImg;
    }

    public void setCarHeadImg(String CarHeadImg) {
        this.CarHeadImg = CarHeadImg;
    }

    public String getSeries() {
        return Series;
    }

    public void setSeries(String Series) {
        this.Series = Series;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String Brand) {
        this.Brand = Brand;
    }


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String Model) {
        this.Model = Model;
    }

    public String getUserHeadImg() {
        return UserHeadImg;
    }

    public void setUserHeadImg(String UserHeadImg) {
        this.UserHeadImg = UserHeadImg;
    }

    /**
     * store is declared at the bottom of the class, unlike the other fields. Like them, it starts
     * null until setStore is called, and field order has no effect on these accessors.
     */
    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    /**
     * store : 0
     */



    private String store;
}
