/*
 * Wraps a list of rows, each with person, car and score values, together with an error code and
 * message. The outer class only holds the list. Each ValBean is a flat holder whose setters store
 * values as given, with no checks and no derived values.
 */
package com.melsabex.goodhost.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * 我的刷单手列表数据
 */
public class MyDriverResp {

    /**
     * A String here but an int in MyDriverInfoResp. It is null until set, so compare with the
     * literal on the left: "0".equals(error) returns false for null instead of throwing.
     */
    private String error;
    private String errorMsg;
    /**
     * Null until setVal runs. The setter keeps the caller's own list, so later changes to that
     * list show through getVal.
     */
    private List<ValBean> val;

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

    public List<ValBean> getVal() {
        return val;
    }

    public void setVal(List<ValBean> val) {
        this.val = val;
    }


    /**
     * Only this nested type implements Serializable; MyDriverResp itself does not. A single row
     * can be serialized on its own, but the wrapper cannot.
     */
    public static class ValBean implements Serializable {
        /**
         * The capital letters carry into getCDId and setCDId. ValBean defines no equals or
         * hashCode, so two rows with the same CDId are still distinct keys in sets and maps.
         */
        private String CDId;
        private String row_number;
        private String userid;
        private String carnum;
        private String usertel;
        private String username;

        private String headimg;
        private String brandname;
        private String modelsname;
        private String seriesname;
        /**
         * A primitive double, so a row whose score was never set reads 0.0, the same as a real
         * zero score.
         */
        private double score;//评分
        /**
         * Kept as raw text; nothing here parses or formats it.
         */
        private String time;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getSeriesname() {
            return seriesname;
        }

        public void setSeriesname(String seriesname) {
            this.seriesname = seriesname;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getBrandname() {
            return brandname;
        }

        public void setBrandname(String brandname) {
            this.brandname = brandname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public String getCDId() {
            return CDId;
        }

        public void setCDId(String CDId) {
            this.CDId = CDId;
        }

        public String getRow_number() {
            return row_number;
        }

        public void setRow_number(String row_number) {
            this.row_number = row_number;
        }


        public String getCarnum() {
            return carnum;
        }

        public void setCarnum(String carnum) {
            this.carnum = carnum;
        }

        public String getUsertel() {
            return usertel;
        }

        public void setUsertel(String usertel) {
            this.usertel = usertel;
        }


        public String getModelsname() {
            return modelsname;
        }

        public void setModelsname(String modelsname) {
            this.modelsname = modelsname;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }
}
