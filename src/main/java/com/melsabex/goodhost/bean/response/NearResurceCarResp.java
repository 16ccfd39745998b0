/*
 * Lists nearby rescue stations with an int error code, a message, and entries. Each entry carries
 * ids, names, phone, address, distance, foregift and two coordinate string pairs. Entries are
 * Serializable, so one can go into an Intent or Bundle, while the outer reply is not.
 */
package com.melsabex.goodhost.bean.response;

import java.util.List;

/**
 * 附近救援车辆
 */
public class NearResurceCarResp {

    private int error;
    private String errorMsg;
    private List<ValBean> val;

    public int getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<ValBean> getVal() {
        return val;
    }

    public static class ValBean implements java.io.Serializable {
        private String id;
        private String userid;
        private String username;
        private String stationname;
        private String usertel;
        private String address;
        /**
         * The distance stays a String; parse it before sorting by it.
         */
        private String distance;
        private String foregift;
        private String lat;
        private String lng;
        /**
         * A second coordinate pair kept beside lat/lng; use each pair as a unit rather than mixing
         * fields across them.
         */
        private String baiduLat;
        private String baiduLng;

        public String getId() {
            return id;
        }

        public String getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
        }

        public String getStationname() {
            return stationname;
        }

        public String getUsertel() {
            return usertel;
        }

        public String getAddress() {
            return address;
        }

        /**
         * Address and distance are the only settable fields, so client code can replace them after
         * the reply is parsed; the other fields keep their parsed values.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getForegift() {
            return foregift;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getBaiduLat() {
            return baiduLat;
        }

        public String getBaiduLng() {
            return baiduLng;
        }
    }
}
