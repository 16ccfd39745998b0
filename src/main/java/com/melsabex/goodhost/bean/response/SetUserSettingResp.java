/*
 * Its default, 0, is also its success value, so a reply without error reads as success.
 */
package com.melsabex.goodhost.bean.response;

/**
 * 保存报警提醒设置的结果，error 0 为成功
 */
public class SetUserSettingResp {

    private int error;

    public int getError() {
        return error;
    }
}
