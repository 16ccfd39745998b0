/*
 * Wraps a brand list reply: an int error code, a message, and brand entries that each pair an id
 * with a display name, both held as strings.
 */
package com.melsabex.goodhost.bean.response;

import java.util.List;

/**
 * 汽车品牌列表
 */
public class CarBrandResp {

    private int error;
    private String errorMsg;
    private List<BrandsBean> brands;

    public int getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<BrandsBean> getBrands() {
        return brands;
    }

    public static class BrandsBean {
        private String brandid;
        private String brandname;

        public String getBrandid() {
            return brandid;
        }

        public String getBrandname() {
            return brandname;
        }
    }
}
