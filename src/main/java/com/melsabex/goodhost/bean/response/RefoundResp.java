package com.melsabex.goodhost.bean.response;

/**
 * 提现结果：error 1 成功，2 出错，3 余额不足，4 未设置密码，5 金额不对
 */
public class RefoundResp {

    /**
     * Codes 1 to 5 are listed above; any other value, 0 included, is not listed.
     */
    private int error;
    private String errorMsg;

    public int getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
