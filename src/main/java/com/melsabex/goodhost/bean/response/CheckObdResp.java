/*
 * Reads an OBD check reply as an int status plus a message; with no error field, status is the
 * only code to test.
 */
package com.melsabex.goodhost.bean.response;

/**
 * OBD 状态：status 1 未注册，2 正常，3 未绑定
 */
public class CheckObdResp {

    private int status;
    private String errorMsg;

    public int getStatus() {
        return status;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
