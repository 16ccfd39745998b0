/*
 * Reply with an int error code and the sign string, both read-only through getters.
 */
package com.melsabex.goodhost.bean.response;

/**
 * 支付宝下单结果，signStr 是交给 PayTask 的签名串
 */
public class AlipayResp {

    private int error;
    private String signStr;

    public int getError() {
        return error;
    }

    public String getSignStr() {
        return signStr;
    }
}
