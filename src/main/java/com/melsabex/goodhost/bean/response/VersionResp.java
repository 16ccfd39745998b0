/*
 * Holds an update-check reply: an int error, and the version code, notes, size and download URL as
 * strings. It also carries the authentication value and the OBD id.
 */
package com.melsabex.goodhost.bean.response;

/**
 * 版本信息，同时带回认证状态和 OBDID
 */
public class VersionResp {

    private int error;
    /**
     * A String, so parse it to int before comparing it with the installed version: as text, "10"
     * sorts before "9".
     */
    private String versionCode;
    private String versionDetial;
    private String apksize;
    private String versionurl;
    private String authentication;
    private String OBDID;

    public int getError() {
        return error;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionDetial() {
        return versionDetial;
    }

    public String getApksize() {
        return apksize;
    }

    public String getVersionurl() {
        return versionurl;
    }

    public String getAuthentication() {
        return authentication;
    }

    public String getOBDID() {
        return OBDID;
    }
}
