/*
 * Serializable holder of an entrance switch, an entrance URL and a nested DeepLink carrying two
 * link strings. deepLink starts null, so getDeepLink().getEleme() throws NullPointerException when
 * no deep link was set.
 */
package com.xm.bk.model.net.bean;

import java.io.Serializable;

public class TakeoutBean implements Serializable {
    private DeepLink deepLink;
    private boolean entrance;
    private String entranceUrl;

    /**
     * Holds one link string per field and does no validation; either one may be null independently
     * of the other.
     */
    public static class DeepLink implements Serializable {
        private String eleme;
        private String meituan;

        public String getEleme() {
            return eleme;
        }

        public String getMeituan() {
            return meituan;
        }

        public void setEleme(String eleme) {
            this.eleme = eleme;
        }

        public void setMeituan(String meituan) {
            this.meituan = meituan;
        }
    }

    public DeepLink getDeepLink() {
        return deepLink;
    }

    public String getEntranceUrl() {
        return entranceUrl;
    }

    public boolean isEntrance() {
        return entrance;
    }

    public void setDeepLink(DeepLink deepLink) {
        this.deepLink = deepLink;
    }

    public void setEntrance(boolean entrance) {
        this.entrance = entrance;
    }

    public void setEntranceUrl(String entranceUrl) {
        this.entranceUrl = entranceUrl;
    }
}
