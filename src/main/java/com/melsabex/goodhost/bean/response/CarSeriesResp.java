/*
 * Wraps a series list reply with an int error code and series entries, each pairing a String id
 * with a name; unlike the brand reply it has no message field.
 */
package com.melsabex.goodhost.bean.response;

import java.util.List;

/**
 * 品牌下的车系列表
 */
public class CarSeriesResp {

    private int error;
    private List<SeriesBean> series;

    public int getError() {
        return error;
    }

    public List<SeriesBean> getSeries() {
        return series;
    }

    public static class SeriesBean {
        private String seriesid;
        private String seriesname;

        public String getSeriesid() {
            return seriesid;
        }

        public String getSeriesname() {
            return seriesname;
        }
    }
}
