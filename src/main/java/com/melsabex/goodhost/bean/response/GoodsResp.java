/*
 * Declares a response type with no fields or methods, so an instance carries no data.
 */
package com.melsabex.goodhost.bean.response;

public class GoodsResp {
}
