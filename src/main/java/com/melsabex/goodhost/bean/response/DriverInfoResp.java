/*
 * Wraps one driver's profile in a single data object and has no error field. data stays null if
 * the reply omits it, so check it before reading.
 */
package com.melsabex.goodhost.bean.response;

/**
 * 司机信息
 */
public class DriverInfoResp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String username;
        private String usertel;
        private String headimg;
        private String brandname;
        private String modelsname;
        /**
         * The score is a float here, while review and nearby-car scores are strings.
         */
        private float score;

        public String getUsername() {
            return username;
        }

        public String getUsertel() {
            return usertel;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getBrandname() {
            return brandname;
        }

        public String getModelsname() {
            return modelsname;
        }

        public float getScore() {
            return score;
        }
    }
}
