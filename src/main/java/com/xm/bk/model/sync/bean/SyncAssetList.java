/*
 * Holds a list of asset records, each a Bean made only of getter/setter fields with no logic,
 * validation or derived values. The outer holder and Bean both implement Serializable, so an
 * instance can be passed where Serializable is required, provided the list it holds can be too.
 */
package com.xm.bk.model.sync.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class SyncAssetList implements Serializable {

    /**
     * Starts as null and stays null until setKeepAccountAssets is called, so callers iterating it
     * must check first.
     */
    private List<Bean> keepAccountAssets;

    public List<Bean> getKeepAccountAssets() {
        return keepAccountAssets;
    }

    public void setKeepAccountAssets(List<Bean> keepAccountAssets) {
        this.keepAccountAssets = keepAccountAssets;
    }

    /**
     * The primitive fields id, uid, assetType and deleted read 0 or false when never set, so an
     * unset record cannot be told apart from one explicitly set to zero or false.
     */
    public static class Bean implements Serializable {

        /**
         * BigDecimal keeps decimal amounts exact, unlike double; amount and quota are null when
         * never set.
         */
        private BigDecimal amount;
        private long id;
        private String icon;
        private String name;
        /**
         * ctime and utime are kept as raw strings; nothing here parses them or checks their
         * format.
         */
        private String ctime;
        private String utime;
        private BigDecimal quota;
        private boolean deleted;
        private long uid;
        private int assetType;

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public int getAssetType() {
            return assetType;
        }

        public void setAssetType(int assetType) {
            this.assetType = assetType;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public BigDecimal getQuota() {
            return quota;
        }

        public void setQuota(BigDecimal quota) {
            this.quota = quota;
        }

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public String getUtime() {
            return utime;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }

    }

}
