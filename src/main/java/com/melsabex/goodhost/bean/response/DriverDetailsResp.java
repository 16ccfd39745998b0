/*
 * Holds a driver detail reply: an order state code, a nested DataBean with the driver's phone,
 * images, name, plate, car brand, series, model, store value and user id, plus order id, user1id
 * and two expense totals as text. The outer class and DataBean are both Serializable so the whole
 * reply can be passed on as one object. Removing the interface from DataBean would make
 * serializing the outer object fail. Every accessor stores or returns its field unchanged.
 */
package com.melsabex.goodhost.bean.response;

import java.io.Serializable;

public class DriverDetailsResp implements Serializable{

    /**
     * orderState : 1
     * data : {"UserTel":"","store":0,"UserHeadImg":"./file/favicon.png","CarHeadImg":"","UserName":"","CarNum":"","Brand":"奥迪","Series":"奥迪Q3","Model":"3.0TFSI","userId":10031}
     */

    private int orderState;
    private DataBean data;
    private String expensesall;
    private String orderid;
    private String user1id;
    /**
     * expensesall and baseExpensesall are independent strings. Neither is computed from the other
     * or checked against it here.
     */
    private String baseExpensesall;

    /**
     * Prints only orderState and data. expensesall, orderid, user1id and baseExpensesall do not
     * appear, so log lines built from it lack those values.
     */
    @Override
    public String toString() {
        return "DriverDetailsResp{" +
                "orderState=" + orderState +
                ", data=" + data +
                '}';
    }

    public String getBaseExpensesall() {
        return baseExpensesall;
    }

    public void setBaseExpensesall(String baseExpensesall) {
        this.baseExpensesall = baseExpensesall;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getUser1id() {
        return user1id;
    }

    public void setUser1id(String user1id) {
        this.user1id = user1id;
    }

    public String getExpensesall() {
        return expensesall;
    }

    public void setExpensesall(String expensesall) {
        this.expensesall = expensesall;
    }


    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{
        /**
         * UserTel :
         * store : 0
         * UserHeadImg : ./file/favicon.png
         * CarHeadImg :
         * UserName :
         * CarNum :
         * Brand : 奥迪
         * Series : 奥迪Q3
         * Model : 3.0TFSI
         * userId : 10031
         */

        private String UserTel;
        /**
         * store is a double here, while Tongzhi keeps store as a String. A value of 0 is therefore
         * held as 0.0 and printed by toString as store=0.0.
         */
        private double store;
        private String UserHeadImg;
        private String CarHeadImg;
        private String UserName;
        private String CarNum;
        private String Brand;
        private String Series;
        private String Model;
        /**
         * userId is an int here, so 10031 is held as a number, whereas user1id on the outer class
         * and userId in Tongzhi are Strings.
         */
        private int userId;

        /**
         * Lists every field except UserHeadImg. String fields are quoted; store and userId are
         * printed unquoted.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "UserTel='" + UserTel + '\'' +
                    ", store=" + store +
                    ", CarHeadImg='" + CarHeadImg + '\'' +
                    ", UserName='" + UserName + '\'' +
                    ", CarNum='" + CarNum + '\'' +
                    ", Brand='" + Brand + '\'' +
                    ", Series='" + Series + '\'' +
                    ", Model='" + Model + '\'' +
                    ", userId=" + userId +
                    '}';
        }

        public String getUserHeadImg() {
            return UserHeadImg;
        }

        public void setUserHeadImg(String UserHeadImg) {
            this.UserHeadImg = UserHeadImg;
        }

        public String getUserTel() {
            return UserTel;
        }

        public void setUserTel(String UserTel) {
            this.UserTel = UserTel;
        }

        public double getStore() {
            return store;
        }

        public void setStore(double store) {
            this.store = store;
        }

        public String getCarHeadImg() {
            return CarHeadImg;
        }

        public void setCarHeadImg(String CarHeadImg) {
            this.CarHeadImg = CarHeadImg;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getCarNum() {
            return CarNum;
        }

        public void setCarNum(String CarNum) {
            this.CarNum = CarNum;
        }

        public String getBrand() {
            return Brand;
        }

        public void setBrand(String Brand) {
            this.Brand = Brand;
        }

        public String getSeries() {
            return Series;
        }

        public void setSeries(String Series) {
            this.Series = Series;
        }

        public String getModel() {
            return Model;
        }

        public void setModel(String Model) {
            this.Model = Model;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
