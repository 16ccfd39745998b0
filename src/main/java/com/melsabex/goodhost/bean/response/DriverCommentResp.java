/*
 * Holds a page of driver reviews: a String error, an int total count and page, and entries with
 * the reviewer's name, avatar path, text, date and score.
 */
package com.melsabex.goodhost.bean.response;

import java.util.List;

/**
 * 司机评价列表
 */
public class DriverCommentResp {

    private String error;
    /**
     * An int here, unlike the String count in BillResp, so a value that is never written stays at
     * the default 0.
     */
    private int totalCount;
    private int page;
    private List<DataBean> data;

    public String getError() {
        return error;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getPage() {
        return page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String username;
        private String headimg;
        private String evaluatecontent;
        private String indate;
        /**
         * The score arrives as text; parse it before comparing or averaging.
         */
        private String score;

        public String getUsername() {
            return username;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getEvaluatecontent() {
            return evaluatecontent;
        }

        public String getIndate() {
            return indate;
        }

        public String getScore() {
            return score;
        }
    }
}
