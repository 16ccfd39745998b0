/*
 * Reply of an error code, a page number and a list of entries. Each entry holds an id, name,
 * phone, avatar, car number, brand and model names, a score, a selection flag and a date. All of
 * these are text except the float score.
 */
package com.melsabex.goodhost.bean.response;

import java.util.List;

/**
 * 货源报名司机列表
 */
public class BaomingResp {

    private int error;
    /**
     * page comes back alongside data, and nothing in this class relates it to the list length.
     */
    private int page;
    private List<DataBean> data;

    public int getError() {
        return error;
    }

    public int getPage() {
        return page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String userid;
        private String username;
        private String usertel;
        private String headimg;
        private String carnum;
        private String brandname;
        private String modelsname;
        private float score;
        /**
         * isselect is kept as a String, not a boolean, and its values are not interpreted here.
         */
        private String isselect;
        private String indate;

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

        public String getBrandname() {
            return brandname;
        }

        public String getModelsname() {
            return modelsname;
        }

        public float getScore() {
            return score;
        }

        public String getIsselect() {
            return isselect;
        }

        public String getIndate() {
            return indate;
        }
    }
}
