/*
 * Lists goods types. Only ComGoodsBean is Serializable, so a single item can go into an Intent or
 * Bundle, but the outer reply cannot be serialized.
 */
package com.melsabex.goodhost.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * 货物类型列表
 */
public class GoodTypeResp {

    private int error;
    private List<ComGoodsBean> comGoods;

    public int getError() {
        return error;
    }

    public List<ComGoodsBean> getComGoods() {
        return comGoods;
    }

    public static class ComGoodsBean implements Serializable {
        private String goodsid;
        private String goodsname;
        private String goodschild;

        public String getGoodsid() {
            return goodsid;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public String getGoodschild() {
            return goodschild;
        }
    }
}
