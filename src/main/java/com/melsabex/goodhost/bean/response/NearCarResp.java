/*
 * Lists nearby vehicles: an int error code and entries with the driver's id, name, phone and
 * avatar, plus the plate, model and score. Each entry also carries two coordinate pairs as
 * strings, an int heading and an int obdStatus_acc. Every field is read-only.
 */
package com.melsabex.goodhost.bean.response;

import java.util.List;

/**
 * 附近车辆
 */
public class NearCarResp {

    private int error;
    private List<ValBean> val;

    public int getError() {
        return error;
    }

    public List<ValBean> getVal() {
        return val;
    }

    public static class ValBean {
        private String userid;
        private String username;
        private String usertel;
        private String headimg;
        private String carnum;
        private String modelsname;
        private String score;
        private String lat;
        private String lng;
        /**
         * A second coordinate pair kept beside lat/lng; keep each pair together and never mix one
         * field from each.
         */
        private String baiduLat;
        private String baiduLng;
        /**
         * The heading is an int, so a missing value reads as 0, the same as a real heading of 0.
         */
        private int direction;
        /**
         * An int field that defaults to 0 when absent, so a real 0 cannot be told apart from an
         * omitted value.
         */
        private int obdStatus_acc;

        public String getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
        }

        public String getUsertel() {
            return usertel;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getCarnum() {
            return carnum;
        }

        public String getModelsname() {
            return modelsname;
        }

        public String getScore() {
            return score;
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

        public int getDirection() {
            return direction;
        }

        public int getObdStatus_acc() {
            return obdStatus_acc;
        }
    }
}
