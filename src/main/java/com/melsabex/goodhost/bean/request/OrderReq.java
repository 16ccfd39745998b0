/*
 * Describes one order to be submitted: start and end points with text, coordinates and city, the
 * distance between them, start time, goods id, costs, two order types, a vehicle model, a list of
 * unloading points and a list of extra charges. It is Serializable, so the whole order can be
 * passed on as one object. For that to succeed, every element placed in its lists must be
 * serializable as well. toString prints every field, rendering both lists through their elements'
 * own toString.
 */
package com.melsabex.goodhost.bean.request;

import com.melsabex.goodhost.bean.response.MyRouteResp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderReq implements Serializable {

    /**
     * startText : 龙园香郡(龙腾大道北)
     * startLat : 35.470038
     * startLng : 113.210054
     * startCity : 北京市
     * endText : 龙园香郡(龙腾大道北)
     * endLat : 35.470038
     * endLng : 113.210054
     * endCity : 北京市
     * Start_EndDistance : 13.16
     * unloadingPoint : [{"Lat":"39.915154","Lng":"116.386087","PointTxt":"新街口外大街临3","Contacts":"","Tel":""},{"Lat":"39.909959","Lng":"116.415282","PointTxt":"崇文门内大街临4","Contacts":"","Tel":""}]
     * extraBeanList : [{"ExpensesName":"保险","ExpensesMoney":"5.00"},{"ExpensesName":"服务费","ExpensesMoney":"10.00"}]
     * startTime : yyyy-MM-dd HH:mm:ss
     * GoodsId : 2
     * OrderCost : 81.70
     * ActualPayment : 96.70
     * orderType2 : 1
     * orderType : 1
     */

    public String startText;
    public String startLat;
    public String startLng;
    public String startCity;
    public String endText;
    public String endLat;
    public String endLng;
    public String endCity;
    public String Start_EndDistance;
    public String startTime;
    public String GoodsId;
    /**
     * OrderCost, ActualPayment and carModel start as empty strings, so toString shows '' for them
     * until they are set. The other String fields start null and print as null.
     */
    public String OrderCost = "";
    public String ActualPayment = "";//订单实际支付费用
    public int orderType2;
    public int orderType;
    /**
     * Both lists start empty and non-null, so callers can add to them directly without creating
     * them first. Unloading points reuse the element type nested in MyRouteResp.
     */
    public List<MyRouteResp.ValBean.UnloadingpointBean> unloadingPoint = new ArrayList<>();
    public List<extraBean> extraBeanList  = new ArrayList<>();
    public String carModel="";

    @Override
    public String toString() {
        return "OrderReq{" +
                "startText='" + startText + '\'' +
                ", startLat='" + startLat + '\'' +
                ", startLng='" + startLng + '\'' +
                ", startCity='" + startCity + '\'' +
                ", endText='" + endText + '\'' +
                ", endLat='" + endLat + '\'' +
                ", endLng='" + endLng + '\'' +
                ", endCity='" + endCity + '\'' +
                ", Start_EndDistance='" + Start_EndDistance + '\'' +
                ", unloadingPoint=" + unloadingPoint +
                ", extraBeanList=" + extraBeanList +
                ", startTime='" + startTime + '\'' +
                ", carModel='" + carModel + '\'' +
                ", GoodsId='" + GoodsId + '\'' +
                ", OrderCost='" + OrderCost + '\'' +
                ", ActualPayment='" + ActualPayment + '\'' +
                ", orderType2=" + orderType2 +
                ", orderType=" + orderType +
                '}';
    }

    /**
     * Represents one extra charge line, with name and amount as text such as "5.00"; both default
     * to empty strings. It has no toString of its own, so OrderReq.toString shows each entry in
     * Object's default form.
     */
    public static class extraBean implements Serializable {
        /**
         * ExpensesName : 保险
         * ExpensesMoney : 5.00
         */

        public String ExpensesName = "";
        public String ExpensesMoney = "";
    }
}
