/*
 * Holds a route edit reply as a String error code and a message.
 */
package com.melsabex.goodhost.bean.response;

/**
 * 编辑路线结果
 */
public class RouteEditResp {

    private String error;
    private String errorMsg;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
