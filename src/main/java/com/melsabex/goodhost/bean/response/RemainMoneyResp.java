/*
 * Holds an int error code, the balance as a String and the real name; parse the balance before any
 * arithmetic.
 */
package com.melsabex.goodhost.bean.response;

/**
 * 钱包余额
 */
public class RemainMoneyResp {

    private int error;
    private String usermoney;
    private String realname;

    public int getError() {
        return error;
    }

    public String getUsermoney() {
        return usermoney;
    }

    public String getRealname() {
        return realname;
    }
}
