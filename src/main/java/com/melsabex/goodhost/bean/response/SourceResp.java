/*
 * Holds one page of the user's cargo postings: an int error code, a total page count, and entries.
 * Each entry has an id, company, route text, goods name and info, needed car count, model, release
 * state, date and avatar, all strings. Every field is read-only, and a count or page that is never
 * written reads as 0.
 */
package com.melsabex.goodhost.bean.response;

import java.util.List;

/**
 * 我的货源列表，page 为总页数
 */
public class SourceResp {

    private int error;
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
        private String id;
        private String companyname;
        private String start_endinfo;
        private String goodsname;
        private String goodsinfo;
        /**
         * The needed car count is text; parse it before arithmetic.
         */
        private String needcarcount;
        private String modelsname;
        /**
         * The release state is a String code; compare it with equals against the values the server
         * sends.
         */
        private String releasestate;
        private String indate;
        private String headimg;

        public String getId() {
            return id;
        }

        public String getCompanyname() {
            return companyname;
        }

        public String getStart_endinfo() {
            return start_endinfo;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public String getGoodsinfo() {
            return goodsinfo;
        }

        public String getNeedcarcount() {
            return needcarcount;
        }

        public String getModelsname() {
            return modelsname;
        }

        public String getReleasestate() {
            return releasestate;
        }

        public String getIndate() {
            return indate;
        }

        public String getHeadimg() {
            return headimg;
        }
    }
}
