package com.melsabex.goodhost.bean.response;

/**
 * 完善资料结果
 */
public class UserInfoResp {

    private int error;
    private String errorMsg;

    public int getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
