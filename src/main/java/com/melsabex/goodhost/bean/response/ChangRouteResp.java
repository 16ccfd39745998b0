/*
 * Holds a single error code kept as a String, so check it with equals rather than as a number.
 */
package com.melsabex.goodhost.bean.response;

/**
 * 设置默认路线/删除路线的结果
 */
public class ChangRouteResp {

    private String error;

    public String getError() {
        return error;
    }
}
