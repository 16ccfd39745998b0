/*
 * Keeps the order reply's String error code and the new order id as text.
 */
package com.melsabex.goodhost.bean.response;

/**
 * 下单结果：error "1" 成功，"3" 有未支付订单
 */
public class OrderResp {

    private String error;
    private String orderId;

    public String getError() {
        return error;
    }

    public String getOrderId() {
        return orderId;
    }
}
