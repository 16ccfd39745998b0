/*
 * Returns an upload's String error code and the stored image path, with getters only.
 */
package com.melsabex.goodhost.bean.response;

/**
 * 图片上传结果，path 为服务器上的相对路径
 */
public class ImageUpLoadResp {

    private String error;
    private String path;

    public String getError() {
        return error;
    }

    public String getPath() {
        return path;
    }
}
