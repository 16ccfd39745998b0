/*
 * Lists alarm settings as result entries that each hold one int type; result stays null if the
 * reply omits it.
 */
package com.melsabex.goodhost.bean.response;

import java.util.List;

/**
 * 报警提醒设置
 */
public class UserSettingResp {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int cwalamType;

        public int getCwalamType() {
            return cwalamType;
        }
    }
}
