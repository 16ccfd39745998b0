package com.melsabex.goodhost.bean.request;

/**
 * Fields are package-private and have no accessors. Only code in this package can read them.
 */
public class UnloadingpointBean {
    /**
     * Lat : 39.915154
     * Lng : 116.386087
     * PointTxt : 新街口外大街临3
     * Contacts :
     * Tel :
     */

    String Lat;
    String Lng;
    String PointTex;
    String Contacts;
    String Tel;
}
