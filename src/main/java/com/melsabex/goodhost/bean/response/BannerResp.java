/*
 * Reply of an int error code and a list of models, each holding one banner image string.
 */
package com.melsabex.goodhost.bean.response;

import java.util.List;

/**
 * 首页轮播图
 */
public class BannerResp {

    private int error;
    /**
     * The field has no default value, so it is null until set.
     */
    private List<ModelsBean> models;

    public int getError() {
        return error;
    }

    public List<ModelsBean> getModels() {
        return models;
    }

    public static class ModelsBean {
        private String bannerimg;

        public String getBannerimg() {
            return bannerimg;
        }
    }
}
