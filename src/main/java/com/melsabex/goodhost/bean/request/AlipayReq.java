package com.melsabex.goodhost.bean.request;

/**
 * Alipay app-pay request fields. The names keep the snake_case keys shown in the sample, so they
 * must stay spelled as they are.
 */
public class AlipayReq {

    /**
     * app_id : YOUR_APP_ID
     * method : alipay.trade.app.pay
     * charset : UTF-8
     * sign_type : RSA
     * version : 1.0
     * notify_url : http://payments.example/Public/AlipayNotify
     * timestamp : yyyy-MM-dd HH:mm:ss
     * sign : YOUR_SIGNATURE
     * biz_content : {"body":"测试订单","subject":"订单测试","out_trade_no":"170","total_amount":"96.70","seller_id":"YOUR_SELLER_ID","product_code":"QUICK_MSECURITY_PAY"}
     */

    public String app_id;
    public String method;
    public String charset;
    public String sign_type;
    public String version;
    public String notify_url;
    public String timestamp;
    public String sign;
    /**
     * Holds the order details as one JSON string, not as nested fields, as in the sample.
     */
    public String biz_content;
}
