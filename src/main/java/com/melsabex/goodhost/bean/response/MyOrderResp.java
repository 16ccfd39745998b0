/*
 * Holds one page of order rows: a page number, an error pair and a list of RowsBean entries. Each
 * row carries start address and coordinates, state, two user ids, goods, fee text and two nested
 * lists. ExpensesListBean items hold individual charges, and UnloadingPointBean items hold further
 * points with their own coordinates and contacts. All four classes are passive holders: setters
 * store what they receive and getters return the same reference. Nothing here sums the charges or
 * checks that the nested orderid values match the row's. Only the nested types implement
 * Serializable.
 */
package com.melsabex.goodhost.bean.response;

import java.io.Serializable;
import java.util.List;

public class MyOrderResp {

    /**
     * A primitive int, so it reads 0 when never set. The class does not check it against how many
     * rows are present.
     */
    private int page;
    /**
     * A String, unlike the int error in MyDriverInfoResp and OrderFeeResp. It is null until set,
     * so use "x".equals(error) with the literal on the left rather than error.equals(...).
     */
    private String error;
    private String errorMsg;
    /**
     * Null until setRows runs. The list passed in is kept directly, so changes the caller makes to
     * it afterwards show through getRows.
     */
    private List<RowsBean> rows;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Serializable, and so are both nested element types, so a row can be written out together
     * with its lists provided the List objects held in expensesList and UnloadingPoint are
     * serializable too. No serialVersionUID is declared, so any field change alters the derived
     * number.
     */
    public static class RowsBean implements Serializable{

        private String orderid;
        private String startaddress;
        private String startlat;
        private String startlng;
        private String starttime;
        private String user2id;
        private String user1id;
        private String orderstate;
        /**
         * Typed as Object, unlike indate and starttime. Check its runtime type before casting.
         * toString prints it without quotes.
         */
        private Object recdate;
        private String indate;
        private String goodsid;
        private String ordernum;
        /**
         * Capitalised, as are UserTel, HeadImg, CommonDriver and UnloadingPoint. The accessors
         * still use the usual getX or isX form, so the capital letter matters only to code that
         * reads field names directly.
         */
        private String UserName;
        private String UserTel;
        /**
         * Object-typed like recdate, so callers must check the runtime type before treating it as
         * text.
         */
        private Object HeadImg;
        private String goodsname;
        private String goodschild;
        /**
         * A primitive, so it is false when never set, the same as an explicit false. Its getter is
         * isCommonDriver, declared near the end of the class, after the nested types.
         */
        private boolean CommonDriver;   //true为常用刷单手,false则不是常用刷单手
        private String carmodel;    //汽车品牌
        private String modelsname;  //车型名称
        /**
         * Row-level charge fields that share names with ExpensesListBean's fields. The two levels
         * are separate, and nothing copies values between them.
         */
        private String expensesname;  //费用名字
        private String expensesmoney;  //费用金额
        private String row_number;
        /**
         * Kept as text, like expensesmoney and baseExpensesall. No method here adds up
         * expensesList or compares the sum with this value. To check it, parse each item, e.g. 10
         * and 5, and compare the sum 15 with this total after parsing.
         */
        private String expensesall; //总金额
        private String ordertype;//订单类别
        private String ordertype2;//订单类别2
        /**
         * Both nested lists stay null until set, so check for null before iterating or reading
         * their size.
         */
        private List<ExpensesListBean> expensesList;
        private List<UnloadingPointBean> UnloadingPoint;

        private String ecaluteid;//是否评价之意
        private String baseExpensesall;

        /**
         * An explicit no-argument constructor, so an empty row can be created and then filled
         * field by field through the setters.
         */
        public RowsBean() {
        }

        public String getEcaluteid() {
            return ecaluteid;
        }

        public void setEcaluteid(String ecaluteid) {
            this.ecaluteid = ecaluteid;
        }

        public String getBaseExpensesall() {
            return baseExpensesall;
        }

        public void setBaseExpensesall(String baseExpensesall) {
            this.baseExpensesall = baseExpensesall;
        }

        public String getOrdertype2() {
            return ordertype2;
        }

        public void setOrdertype2(String ordertype2) {
            this.ordertype2 = ordertype2;
        }

        public String getOrdertype() {
            return ordertype;
        }

        public void setOrdertype(String ordertype) {
            this.ordertype = ordertype;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getStartaddress() {
            return startaddress;
        }

        public void setStartaddress(String startaddress) {
            this.startaddress = startaddress;
        }

        public String getStartlat() {
            return startlat;
        }

        public void setStartlat(String startlat) {
            this.startlat = startlat;
        }

        public String getStartlng() {
            return startlng;
        }

        public void setStartlng(String startlng) {
            this.startlng = startlng;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getUser2id() {
            return user2id;
        }

        public void setUser2id(String user2id) {
            this.user2id = user2id;
        }

        public String getUser1id() {
            return user1id;
        }

        public void setUser1id(String user1id) {
            this.user1id = user1id;
        }

        public String getOrderstate() {
            return orderstate;
        }

        public void setOrderstate(String orderstate) {
            this.orderstate = orderstate;
        }

        public Object getRecdate() {
            return recdate;
        }

        public void setRecdate(Object recdate) {
            this.recdate = recdate;
        }

        public String getIndate() {
            return indate;
        }

        public void setIndate(String indate) {
            this.indate = indate;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getOrdernum() {
            return ordernum;
        }

        public void setOrdernum(String ordernum) {
            this.ordernum = ordernum;
        }

        public String getCarmodel() {
            return carmodel;
        }

        public void setCarmodel(String carmodel) {
            this.carmodel = carmodel;
        }

        public String getModelsname() {
            return modelsname;
        }

        public void setModelsname(String modelsname) {
            this.modelsname = modelsname;
        }

        public String getExpensesname() {
            return expensesname;
        }

        public void setExpensesname(String expensesname) {
            this.expensesname = expensesname;
        }

        public String getExpensesmoney() {
            return expensesmoney;
        }

        public void setExpensesmoney(String expensesmoney) {
            this.expensesmoney = expensesmoney;
        }

        public String getRow_number() {
            return row_number;
        }

        public void setRow_number(String row_number) {
            this.row_number = row_number;
        }

        public String getExpensesall() {
            return expensesall;
        }

        public void setExpensesall(String expensesall) {
            this.expensesall = expensesall;
        }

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

        public Object getHeadImg() {
            return HeadImg;
        }

        public void setHeadImg(Object HeadImg) {
            this.HeadImg = HeadImg;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public String getGoodschild() {
            return goodschild;
        }

        public void setGoodschild(String goodschild) {
            this.goodschild = goodschild;
        }

        public List<ExpensesListBean> getExpensesList() {
            return expensesList;
        }

        public void setExpensesList(List<ExpensesListBean> expensesList) {
            this.expensesList = expensesList;
        }

        public List<UnloadingPointBean> getUnloadingPoint() {
            return UnloadingPoint;
        }

        public void setUnloadingPoint(List<UnloadingPointBean> UnloadingPoint) {
            this.UnloadingPoint = UnloadingPoint;
        }

        /**
         * One charge line, with every value held as a String. Its orderid is a separate field that
         * nothing links to the enclosing row's orderid.
         */
        public static class ExpensesListBean implements Serializable{

            /**
             * expensesid : 1
             * expensesname : a
             * expensesmoney : 1
             * orderid : 1
             * expensestype : 1
             * row_number : 1
             */

            private String expensesid;
            private String expensesname;
            private String expensesmoney;
            private String orderid;
            private String expensestype;
            private String row_number;

            /**
             * No-argument constructor; all six fields start as null and are filled only through
             * setters.
             */
            public ExpensesListBean() {
            }

            public String getExpensesid() {
                return expensesid;
            }

            public void setExpensesid(String expensesid) {
                this.expensesid = expensesid;
            }

            public String getExpensesname() {
                return expensesname;
            }

            public void setExpensesname(String expensesname) {
                this.expensesname = expensesname;
            }

            public String getExpensesmoney() {
                return expensesmoney;
            }

            public void setExpensesmoney(String expensesmoney) {
                this.expensesmoney = expensesmoney;
            }

            public String getOrderid() {
                return orderid;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }

            public String getExpensestype() {
                return expensestype;
            }

            public void setExpensestype(String expensestype) {
                this.expensestype = expensestype;
            }

            public String getRow_number() {
                return row_number;
            }

            public void setRow_number(String row_number) {
                this.row_number = row_number;
            }

            /**
             * Prints every field, each wrapped in single quotes. Because of this override, a
             * RowsBean's toString shows charge items field by field inside its expensesList part.
             */
            @Override
            public String toString() {
                return "ExpensesListBean{" +
                        "expensesid='" + expensesid + '\'' +
                        ", expensesname='" + expensesname + '\'' +
                        ", expensesmoney='" + expensesmoney + '\'' +
                        ", orderid='" + orderid + '\'' +
                        ", expensestype='" + expensestype + '\'' +
                        ", row_number='" + row_number + '\'' +
                        '}';
            }
        }

        /**
         * A further point of an order with its own coordinates and contact text, all as Strings.
         * It does not override toString, so in RowsBean.toString each entry prints as the Object
         * default: the class name, @ and a hex hash code.
         */
        public static class UnloadingPointBean implements Serializable{
            /**
             * pointid : 1
             * orderid :
             * lat :
             * lng :
             * pointtxt :
             * contacts :
             * tel :
             * pointtype :
             * row_number :
             */

            private String pointid;
            private String orderid;
            /**
             * Coordinates as text, like startlat and startlng on the row. Parse each one, e.g.
             * Double.parseDouble("31.2"), before use; null or non-numeric text throws.
             */
            private String lat;
            private String lng;
            private String pointtxt;
            private String contacts;
            private String tel;
            /**
             * Kept as text; nothing in the class maps it to a fixed set or changes behaviour by
             * its value.
             */
            private String pointtype;
            private String row_number;

            public UnloadingPointBean() {
            }

            public String getPointid() {
                return pointid;
            }

            public void setPointid(String pointid) {
                this.pointid = pointid;
            }

            public String getOrderid() {
                return orderid;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getPointtxt() {
                return pointtxt;
            }

            public void setPointtxt(String pointtxt) {
                this.pointtxt = pointtxt;
            }

            public String getContacts() {
                return contacts;
            }

            public void setContacts(String contacts) {
                this.contacts = contacts;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getPointtype() {
                return pointtype;
            }

            public void setPointtype(String pointtype) {
                this.pointtype = pointtype;
            }

            public String getRow_number() {
                return row_number;
            }

            public void setRow_number(String row_number) {
                this.row_number = row_number;
            }
        }

        /**
         * A boolean accessor named with is rather than get, so JavaBeans introspection sees a
         * read-only-style property called commonDriver alongside setCommonDriver.
         */
        public boolean isCommonDriver() {
            return CommonDriver;
        }

        public void setCommonDriver(boolean CommonDriver) {
            this.CommonDriver = CommonDriver;
        }

        /**
         * Written out field by field, so a new field appears only if it is added here; ecaluteid
         * and baseExpensesall are not included. String fields are quoted, while recdate, HeadImg
         * and CommonDriver are not. The two lists print through the List's own toString, e.g.
         * [ExpensesListBean{...}, ...].
         */
        @Override
        public String toString() {
            return "RowsBean{" +
                    "orderid='" + orderid + '\'' +
                    ", startaddress='" + startaddress + '\'' +
                    ", startlat='" + startlat + '\'' +
                    ", startlng='" + startlng + '\'' +
                    ", starttime='" + starttime + '\'' +
                    ", user2id='" + user2id + '\'' +
                    ", user1id='" + user1id + '\'' +
                    ", orderstate='" + orderstate + '\'' +
                    ", recdate=" + recdate +
                    ", indate='" + indate + '\'' +
                    ", goodsid='" + goodsid + '\'' +
                    ", ordernum='" + ordernum + '\'' +
                    ", carmodel='" + carmodel + '\'' +
                    ", modelsname='" + modelsname + '\'' +
                    ", expensesname='" + expensesname + '\'' +
                    ", expensesmoney='" + expensesmoney + '\'' +
                    ", row_number='" + row_number + '\'' +
                    ", expensesall='" + expensesall + '\'' +
                    ", UserName='" + UserName + '\'' +
                    ", UserTel='" + UserTel + '\'' +
                    ", HeadImg=" + HeadImg +
                    ", goodsname='" + goodsname + '\'' +
                    ", goodschild='" + goodschild + '\'' +
                    ", CommonDriver=" + CommonDriver +
                    ", ordertype='" + ordertype + '\'' +
                    ", ordertype2='" + ordertype2 + '\'' +
                    ", expensesList=" + expensesList +
                    ", UnloadingPoint=" + UnloadingPoint +
                    '}';
        }
    }
}
