/*
 * Holds profile data: headImg sits at the top level while name and city sit inside data. data
 * stays null when the reply lacks it, so check it before reading.
 */
package com.melsabex.goodhost.bean.response;

/**
 * 个人资料（也用于修改头像）
 */
public class PersonalDataResp {

    private int error;
    private String headImg;
    private DataBean data;

    public int getError() {
        return error;
    }

    public String getHeadImg() {
        return headImg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String username;
        private String city;

        public String getUsername() {
            return username;
        }

        public String getCity() {
            return city;
        }
    }
}
