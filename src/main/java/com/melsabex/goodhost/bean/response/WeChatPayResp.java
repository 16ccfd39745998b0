/*
 * Carries a payment order reply: an int error code and a nested parameter set of app id, merchant
 * id, prepay id, nonce, time value and signature, all strings.
 */
package com.melsabex.goodhost.bean.response;

/**
 * 微信支付下单结果，parm 为调起支付的参数
 */
public class WeChatPayResp {

    private int error;
    /**
     * parm stays null if the reply omits it, so check it before reading the nested values.
     */
    private ParmBean parm;

    public int getError() {
        return error;
    }

    public ParmBean getParm() {
        return parm;
    }

    public static class ParmBean {
        private String appid;
        private String mch_id;
        private String prepay_id;
        private String nonce_str;
        private String timeSpan;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getMch_id() {
            return mch_id;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public String getTimeSpan() {
            return timeSpan;
        }

        public String getSign() {
            return sign;
        }
    }
}
