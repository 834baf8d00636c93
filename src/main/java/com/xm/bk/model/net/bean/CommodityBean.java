/*
 * Serializable value holder for one commodity entry, with an id, description, tag, type code and
 * sort position, each behind a plain getter and setter.
 */
package com.xm.bk.model.net.bean;

import java.io.Serializable;

public class CommodityBean implements Serializable {
    private String commodityDesc;
    private String commodityId;
    private String commodityTag;
    /**
     * Boxed Integer, so commodityType and sort stay null when absent; unboxing either into an int
     * at that point throws NullPointerException.
     */
    private Integer commodityType;
    private Integer sort;

    public String getCommodityDesc() {
        return this.commodityDesc;
    }

    public String getCommodityId() {
        return this.commodityId;
    }

    public String getCommodityTag() {
        return this.commodityTag;
    }

    public Integer getCommodityType() {
        return this.commodityType;
    }

    public Integer getSort() {
        return this.sort;
    }

    public void setCommodityDesc(String commodityDesc) {
        this.commodityDesc = commodityDesc;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setCommodityTag(String commodityTag) {
        this.commodityTag = commodityTag;
    }

    public void setCommodityType(Integer commodityType) {
        this.commodityType = commodityType;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }
}
