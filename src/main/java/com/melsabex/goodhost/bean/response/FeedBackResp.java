/*
 * Holds one int error code for a feedback submission, which stays 0 if it is never set.
 */
package com.melsabex.goodhost.bean.response;

/**
 * 意见反馈结果
 */
public class FeedBackResp {

    private int error;

    public int getError() {
        return error;
    }
}
