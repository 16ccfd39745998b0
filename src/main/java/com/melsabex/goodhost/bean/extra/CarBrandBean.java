/*
 * Holds a vehicle choice as three id and name pairs, for brand, series and type, with a getter and
 * setter for each.
 */
package com.melsabex.goodhost.bean.extra;

/**
 * 救援车型选择的结果（品牌、车系、车型），通过 EventBus 发给 FaChuActivity；没有车型时 typeId/typeName 为 null
 */
public class CarBrandBean {

    /**
     * Ids are Strings, like the names, and nothing here links an id to its name or checks that
     * they match.
     */
    private String brandId;
    private String brandName;
    private String seriesId;
    private String seriesName;
    /**
     * Fields start null and only the setters fill them, so a bean filled only as far as the series
     * leaves the type pair null.
     */
    private String typeId;
    private String typeName;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
