package com.melsabex.goodhost.bean.request;

/**
 * Every value is a String, including ids such as UserId (sample 10019). The first two sample keys
 * carry a trailing space.
 */
public class UserInfo {

    /**
     * UserType  : 3
     * BycarType  : 2
     * GoodsId : 1
     * ModelsId : 5
     * UserCompany :
     * UserName :
     * UserId : 10019
     * UserTel :
     * City : 北京市
     * CityId :
     */

    public String UserType;
    public String BycarType;
    public String GoodsId;
    public String ModelsId;
    public String UserCompany;
    public String UserName;
    public String UserId;
    public String UserTel;
    public String City;
    public String CityId;
}
