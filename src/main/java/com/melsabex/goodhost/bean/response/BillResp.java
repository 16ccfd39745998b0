/*
 * Holds a billing-history reply: an int error code, a total count kept as text, and rows that each
 * carry a String key and a list of entries with time, amount, type and an image path, all strings.
 * Only getters exist; nothing here sets the fields.
 */
package com.melsabex.goodhost.bean.response;

import java.util.List;

/**
 * 账单记录，按月分组
 */
public class BillResp {

    private int error;
    /**
     * Kept as a String, unlike the int count in DriverCommentResp, so parse it before any numeric
     * use.
     */
    private String totalCount;
    private List<RowsBean> rows;

    public int getError() {
        return error;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String m;
        private List<DataBean> data;

        public String getM() {
            return m;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String costtime;
            /**
             * The amount stays as text; convert it before any arithmetic.
             */
            private String costmoney;
            private String costType;
            private String headimg;

            public String getCosttime() {
                return costtime;
            }

            public String getCostmoney() {
                return costmoney;
            }

            public String getCostType() {
                return costType;
            }

            public String getHeadimg() {
                return headimg;
            }
        }
    }
}
