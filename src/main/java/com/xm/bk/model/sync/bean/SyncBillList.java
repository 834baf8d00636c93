/*
 * Carries one batch of bill records together with three int values, count, current and size,
 * stored beside the list. Nothing in this class computes these from the list or checks them
 * against it, so whoever fills the object must keep them consistent. Bean is a flat record for a
 * single bill with getters and setters only, and both classes implement Serializable.
 */
package com.xm.bk.model.sync.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class SyncBillList implements Serializable {

    /**
     * All three default to 0 until set, and setting one never changes the others or
     * keepAccountBills.
     */
    private int count;
    private int current;
    /**
     * Null until setKeepAccountBills is called; the getter returns this same list reference, so
     * changes made through it show up in this object.
     */
    private List<Bean> keepAccountBills;
    private int size;

    public int getCount() {
        return count;
    }

    public int getCurrent() {
        return current;
    }

    public List<Bean> getKeepAccountBills() {
        return keepAccountBills;
    }

    public int getSize() {
        return size;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setKeepAccountBills(List<Bean> keepAccountBills) {
        this.keepAccountBills = keepAccountBills;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * The link fields assetId, bookId, categoryId, categoryChildId, transferIn, transferOut and
     * label are boxed Long, so each can be null to mean unset, while id, type and deleted are
     * primitives that read 0 or false when never set.
     */
    public static class Bean implements Serializable {

        /**
         * poundage and amount use BigDecimal for exact decimal values, and either may be null.
         */
        private BigDecimal poundage;
        private BigDecimal amount;
        private Long assetId;
        private Long bookId;
        private Long categoryChildId;
        private Long categoryId;
        private Long transferIn;
        private Long transferOut;
        private boolean deleted;
        private long id;
        private Long label;
        /**
         * type is a bare int; this class gives its values no meaning and does not range-check
         * them.
         */
        private int type;
        /**
         * billDate, ctime and utime are stored as strings with no parsing, so their format is
         * whatever the producer supplies.
         */
        private String billDate;
        private String remark;

        private String ctime;
        /**
         * frontId is a String held apart from the numeric id; the two are set independently and
         * nothing here links them.
         */
        private String frontId;
        private String utime;

        public BigDecimal getAmount() {
            return amount;
        }

        public Long getAssetId() {
            return assetId;
        }

        public Long getBookId() {
            return bookId;
        }

        public Long getCategoryChildId() {
            return categoryChildId;
        }

        public Long getCategoryId() {
            return categoryId;
        }

        public Long getTransferIn() {
            return transferIn;
        }

        public Long getTransferOut() {
            return transferOut;
        }

        public long getId() {
            return id;
        }

        public Long getLabel() {
            return label;
        }

        public int getType() {
            return type;
        }

        public String getBillDate() {
            return billDate;
        }

        public String getCtime() {
            return ctime;
        }

        public String getFrontId() {
            return frontId;
        }

        public String getRemark() {
            return remark;
        }

        public BigDecimal getPoundage() {
            return poundage;
        }

        public String getUtime() {
            return utime;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public void setAssetId(Long assetId) {
            this.assetId = assetId;
        }

        public void setBillDate(String billDate) {
            this.billDate = billDate;
        }

        public void setBookId(Long bookId) {
            this.bookId = bookId;
        }

        public void setCategoryChildId(Long categoryChildId) {
            this.categoryChildId = categoryChildId;
        }

        public void setCategoryId(Long categoryId) {
            this.categoryId = categoryId;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        public void setFrontId(String frontId) {
            this.frontId = frontId;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setLabel(Long label) {
            this.label = label;
        }

        public void setPoundage(BigDecimal poundage) {
            this.poundage = poundage;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTransferIn(Long transferIn) {
            this.transferIn = transferIn;
        }

        public void setTransferOut(Long transferOut) {
            this.transferOut = transferOut;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }

    }

}
