/*
 * Holds a reply to a verification-code request: a String error code, a message, and the code value
 * itself as text.
 */
package com.melsabex.goodhost.bean.response;

/**
 * 发送验证码结果，code 为服务器下发的验证码
 */
public class MessageResp {

    private String error;
    private String errorMsg;
    private String code;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getCode() {
        return code;
    }
}
