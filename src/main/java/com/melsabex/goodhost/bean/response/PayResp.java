/*
 * Reads a balance payment reply as an int error code plus a message, with getters only.
 */
package com.melsabex.goodhost.bean.response;

/**
 * 余额支付结果：error 1 成功，3 余额不足，4 未设置密码
 */
public class PayResp {

    private int error;
    private String errorMsg;

    public int getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
