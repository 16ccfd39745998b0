/*
 * Reply carrying one error String, private and without any setter.
 */
package com.melsabex.goodhost.bean.response;

/**
 * 添加常用司机的结果
 */
public class AddDriverResp {

    private String error;

    public String getError() {
        return error;
    }
}
