/*
 * A serializable place record of an address, coordinates and province, city and area, each a
 * String with a getter and setter.
 */
package com.melsabex.goodhost.bean.address;

import java.io.Serializable;

/**
 * 约车的起点/终点：地址、经纬度（文本）和所在省市区，整个列表作为 "place" 传给下单页
 */
public class SuggestionPlace implements Serializable {

    private String address;
    /**
     * Latitude and longitude are stored as text, and nothing here parses them or checks their
     * range.
     */
    private String lat;
    private String lng;
    /**
     * No constructor sets anything, so every field stays null until its setter is called.
     */
    private String province;
    private String city;
    private String area;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
