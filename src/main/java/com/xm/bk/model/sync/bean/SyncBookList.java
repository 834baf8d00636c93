/*
 * Read-only container for a synced list of account books. Each Bean carries an id, name, remark,
 * cover, and create and update times kept as strings. No setters exist in this class.
 */
package com.xm.bk.model.sync.bean;

import java.io.Serializable;
import java.util.List;

public class SyncBookList implements Serializable {

    /**
     * getBookList returns the field as stored, so callers must allow for null.
     */
    private List<Bean> bookList;

    public List<Bean> getBookList() {
        return bookList;
    }

    public static class Bean implements Serializable {

        /**
         * id is a primitive long and reads 0 when never set, while every String field reads null.
         */
        private long id;
        private String name;
        private String remark;
        private String cover;
        private String ctime;
        private String utime;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public String getCover() {
            return cover;
        }

        public String getCtime() {
            return ctime;
        }

        public String getUtime() {
            return utime;
        }
    }
}
