/*
 * Shared reply shape with an int error code, a message and an added-record id string; that id
 * stays null when the reply omits it.
 */
package com.melsabex.goodhost.bean.response;

/**
 * 通用结果：error 1 成功，其余见各接口
 */
public class ErrorResp {

    private int error;
    private String errorMsg;
    private String addId;

    public int getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getAddId() {
        return addId;
    }
}
