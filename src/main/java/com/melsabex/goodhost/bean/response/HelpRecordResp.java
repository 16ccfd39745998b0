/*
 * Holds one page of rescue records: an int error code, a message, a total page count, and entries.
 * Each entry names the station, the requester and phone, the project, the start and end address,
 * and holds three timestamps, all as strings. Use page to decide whether to request another page;
 * all fields are read-only.
 */
package com.melsabex.goodhost.bean.response;

import java.util.List;

/**
 * 救援记录，page 为总页数
 */
public class HelpRecordResp {

    /**
     * The error code is an int here, and errorMsg carries the text to show when the call fails.
     */
    private int error;
    private String errorMsg;
    /**
     * 总页数（为 0 时没有记录）
     */
    private int page;
    private List<DataBean> data;

    public int getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getPage() {
        return page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String driverid;
        private String stationname;
        private String username;
        private String usertel;
        private String projectname;
        private String startaddress;
        private String endaddress;
        /**
         * The three time fields are strings as sent; parse them with the server's format before
         * comparing or sorting.
         */
        private String indate;
        private String recivedate;
        private String finishdata;

        public String getDriverid() {
            return driverid;
        }

        public String getStationname() {
            return stationname;
        }

        public String getUsername() {
            return username;
        }

        public String getUsertel() {
            return usertel;
        }

        public String getProjectname() {
            return projectname;
        }

        public String getStartaddress() {
            return startaddress;
        }

        public String getEndaddress() {
            return endaddress;
        }

        public String getIndate() {
            return indate;
        }

        public String getRecivedate() {
            return recivedate;
        }

        public String getFinishdata() {
            return finishdata;
        }
    }
}
