/*
 * Reply carrying a single error String, readable only through getError.
 */
package com.melsabex.goodhost.bean.response;

/**
 * 添加常用路线的结果
 */
public class AddRouteResp {

    private String error;

    public String getError() {
        return error;
    }
}
