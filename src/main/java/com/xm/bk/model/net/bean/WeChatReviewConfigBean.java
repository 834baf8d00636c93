/*
 * Serializable holder of a bind flag and a nested StatConfigBean with an id, uid, book id, push
 * time string, switch flag and update time string. Every field carries a fastjson JSONField name
 * equal to its Java name, so renaming a field in Java leaves its JSON key unchanged. All fields
 * are boxed types and start null.
 */
package com.xm.bk.model.net.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class WeChatReviewConfigBean implements Serializable {

    @JSONField(name = "statConfig")
    private StatConfigBean statConfig;
    /**
     * Boolean rather than boolean, so an absent bind stays null; using it directly in a condition
     * unboxes it and throws NullPointerException.
     */
    @JSONField(name = "bind")
    private Boolean bind;

    public Boolean getBind() {
        return bind;
    }

    public StatConfigBean getStatConfig() {
        return statConfig;
    }

    public void setBind(Boolean bind) {
        this.bind = bind;
    }

    public void setStatConfig(StatConfigBean statConfig) {
        this.statConfig = statConfig;
    }

    /**
     * Nested configuration whose fields are all boxed, so each one can be null when the source
     * omits it.
     */
    public static class StatConfigBean implements Serializable {
        @JSONField(name = "id")
        private Integer id;
        /**
         * uid and bookId are Long while id is Integer; a value beyond the int range fits only the
         * Long fields.
         */
        @JSONField(name = "uid")
        private Long uid;
        @JSONField(name = "bookId")
        private Long bookId;
        /**
         * pushTime and utime remain strings, and nothing here parses them into times.
         */
        @JSONField(name = "pushTime")
        private String pushTime;
        @JSONField(name = "switcher")
        private Boolean switcher;
        @JSONField(name = "utime")
        private String utime;

        public Long getBookId() {
            return bookId;
        }

        public Integer getId() {
            return id;
        }

        public String getPushTime() {
            return pushTime;
        }

        public Boolean getSwitcher() {
            return switcher;
        }

        public Long getUid() {
            return uid;
        }

        public String getUtime() {
            return utime;
        }

        public void setBookId(Long bookId) {
            this.bookId = bookId;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setPushTime(String pushTime) {
            this.pushTime = pushTime;
        }

        public void setSwitcher(Boolean switcher) {
            this.switcher = switcher;
        }

        public void setUid(Long uid) {
            this.uid = uid;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }
    }
}
