/*
 * Holds an order state change reply. Here error is a String, unlike the int codes in several
 * sibling replies, so compare it as text.
 */
package com.melsabex.goodhost.bean.response;

/**
 * 修改订单状态（取消）的结果，data 交给取消详情页
 */
public class ChangeOrderStateResp {

    private String error;
    private String errorMsg;
    /**
     * 取消结果的说明文字，作为 "data" 交给 CancelDetailsActivity
     */
    private String data;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getData() {
        return data;
    }
}
