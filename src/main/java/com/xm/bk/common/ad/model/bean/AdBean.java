/*
 * Holds one ad configuration as mutable fields with plain getters and setters: three int settings,
 * an int id, and a list of AdItem entries that each carry two strings. Both classes implement
 * Serializable, so an instance and its items can be written with Java serialization.
 */
package com.xm.bk.common.ad.model.bean;

import java.io.Serializable;
import java.util.List;

public class AdBean implements Serializable {
    /**
     * Int fields that were never set read as 0.
     */
    private int dayLimit;
    private int protectTime;
    private int showInterval;
    private int id;
    private List<AdItem> adItem;

    public int getDayLimit() {
        return dayLimit;
    }

    public void setDayLimit(int dayLimit) {
        this.dayLimit = dayLimit;
    }

    public int getProtectTime() {
        return protectTime;
    }

    public void setProtectTime(int protectTime) {
        this.protectTime = protectTime;
    }

    public int getShowInterval() {
        return showInterval;
    }

    public void setShowInterval(int showInterval) {
        this.showInterval = showInterval;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show in this
     * bean. It is null until setAdItem is called.
     */
    public List<AdItem> getAdItem() {
        return adItem;
    }

    public void setAdItem(List<AdItem> adItem) {
        this.adItem = adItem;
    }


    /**
     * Must be Serializable too, or serializing a bean whose list holds items would fail.
     */
    public static class AdItem implements Serializable {
        private String adCode;
        private String style;

        public String getAdCode() {
            return adCode;
        }

        public void setAdCode(String adCode) {
            this.adCode = adCode;
        }

        public String getStyle() {
            return style;
        }

        public void setStyle(String style) {
            this.style = style;
        }
    }
}
