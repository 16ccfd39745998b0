/*
 * Describes one unloading stop with address text, latitude, longitude, contact and phone. All
 * fields are strings that default to empty, so toString prints '' instead of null unless a field
 * is later set to null.
 */
package com.melsabex.goodhost.bean.request;

public class UnloadingReq {

    /**
     * PointTxt : null
     * Lat : 37.31726973713404
     * Lng : 82.9820190689958
     * Contacts : null
     * Tel : null
     */

    public String PointTxt = "";
    public String Lat = "";
    public String Lng = "";
    public String Contacts = "";
    public String Tel = "";

    @Override
    public String toString() {
        return "UnloadingReq{" +
                "PointTxt='" + PointTxt + '\'' +
                ", Lat='" + Lat + '\'' +
                ", Lng='" + Lng + '\'' +
                ", Contacts='" + Contacts + '\'' +
                ", Tel='" + Tel + '\'' +
                '}';
    }
}
