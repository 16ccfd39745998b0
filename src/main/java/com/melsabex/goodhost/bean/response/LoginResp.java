/*
 * Holds a login reply: a String error code, the user id and an authentication value, all as
 * strings for the caller to store or compare.
 */
package com.melsabex.goodhost.bean.response;

/**
 * 验证码登录结果
 */
public class LoginResp {

    private String error;
    private String userId;
    private String authentication;

    public String getError() {
        return error;
    }

    public String getUserId() {
        return userId;
    }

    public String getAuthentication() {
        return authentication;
    }
}
