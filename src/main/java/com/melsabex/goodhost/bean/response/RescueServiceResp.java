/*
 * Lists rescue service items with no error field; each item has a String id, a name, and a boolean
 * flag the client can set.
 */
package com.melsabex.goodhost.bean.response;

import java.util.List;

/**
 * 救援服务项目
 */
public class RescueServiceResp {

    private List<ValBean> val;

    public List<ValBean> getVal() {
        return val;
    }

    public static class ValBean {
        private String id;
        private String projectname;
        /**
         * 列表里的选中状态，只在客户端使用
         */
        private boolean checked;

        public String getId() {
            return id;
        }

        public String getProjectname() {
            return projectname;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * Changes only this object; a list that shows it is not redrawn by this call.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
