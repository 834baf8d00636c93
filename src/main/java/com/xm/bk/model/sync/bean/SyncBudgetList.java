/*
 * Wraps a list of budget records. Bean is a flat, Serializable record with only getters and
 * setters and no logic.
 */
package com.xm.bk.model.sync.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class SyncBudgetList implements Serializable {

    /**
     * Null until setBudgetList is called.
     */
    private List<Bean> budgetList;


    public List<Bean> getBudgetList() {
        return budgetList;
    }

    public void setBudgetList(List<Bean> budgetList) {
        this.budgetList = budgetList;
    }

    /**
     * bookId, budgetIdFirst and id are primitive long and read 0 when unset, while categoryId and
     * categoryChildId are boxed Long and can be null. Only the category links can therefore signal
     * absence.
     */
    public static class Bean implements Serializable {
        /**
         * BigDecimal keeps the budget amount exact; it is null when never set.
         */
        private BigDecimal amount;
        private long bookId;
        private long budgetIdFirst;
        private Long categoryChildId;
        private long id;
        private Long categoryId;
        private boolean deleted;
        /**
         * levelFirst and deleted are primitive booleans defaulting to false; nothing here checks
         * levelFirst against budgetIdFirst or the category fields.
         */
        private boolean levelFirst;
        /**
         * budgetDate, ctime and utime are plain strings; no date parsing or format check happens
         * in this class.
         */
        private String budgetDate;
        private String ctime;
        private String utime;

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public long getBookId() {
            return bookId;
        }

        public void setBookId(long bookId) {
            this.bookId = bookId;
        }

        public long getBudgetIdFirst() {
            return budgetIdFirst;
        }

        public void setBudgetIdFirst(long budgetIdFirst) {
            this.budgetIdFirst = budgetIdFirst;
        }

        public Long getCategoryChildId() {
            return categoryChildId;
        }

        public void setCategoryChildId(Long categoryChildId) {
            this.categoryChildId = categoryChildId;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public Long getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(Long categoryId) {
            this.categoryId = categoryId;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        public boolean isLevelFirst() {
            return levelFirst;
        }

        public void setLevelFirst(boolean levelFirst) {
            this.levelFirst = levelFirst;
        }

        public String getBudgetDate() {
            return budgetDate;
        }

        public void setBudgetDate(String budgetDate) {
            this.budgetDate = budgetDate;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getUtime() {
            return utime;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }
    }
}
