/*
 * Read-only container for synced categories. Each Bean holds an id, the owning book, a first-level
 * category id, a type, a levelFirst flag, a name, an icon name, a font colour string and a
 * creation time string.
 */
package com.xm.bk.model.sync.bean;

import java.io.Serializable;
import java.util.List;

public class SyncCategoryList implements Serializable {

    /**
     * getCategoryList returns the field as stored, including null.
     */
    private List<Bean> categoryList;

    public List<Bean> getCategoryList() {
        return categoryList;
    }

    public static class Bean implements Serializable {

        private long id;
        /**
         * bookId and categoryIdFirst are boxed Longs and can be null, unlike id, type and
         * levelFirst, which read 0 or false when unset; callers unboxing them must check for null
         * first.
         */
        private Long bookId;
        private Long categoryIdFirst;
        private int type;
        private boolean levelFirst;
        private String name;
        private String icon;
        private String fontColor;
        private String ctime;

        public long getId() {
            return id;
        }

        public Long getBookId() {
            return bookId;
        }

        public Long getCategoryIdFirst() {
            return categoryIdFirst;
        }

        public int getType() {
            return type;
        }

        public boolean isLevelFirst() {
            return levelFirst;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getFontColor() {
            return fontColor;
        }

        public String getCtime() {
            return ctime;
        }
    }
}
