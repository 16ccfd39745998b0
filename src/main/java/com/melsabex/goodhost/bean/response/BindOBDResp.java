/*
 * Carries the outcome of an OBD bind or unbind call as an int error code and a message, with
 * getters only.
 */
package com.melsabex.goodhost.bean.response;

/**
 * 绑定/解绑 OBD 的结果
 */
public class BindOBDResp {

    private int error;
    private String errorMsg;

    public int getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
