/*
 * Read-only container for synced labels kept under keepAccountLabelUsers. Each Bean holds an id, a
 * uid, a type, a defaults flag, a name, a font colour, a colour and a creation time string.
 */
package com.xm.bk.model.sync.bean;

import java.io.Serializable;
import java.util.List;

public class SyncLabelList implements Serializable {

    /**
     * The getter returns the list as stored, so it may be null.
     */
    private List<Bean> keepAccountLabelUsers;

    public List<Bean> getKeepAccountLabelUsers() {
        return keepAccountLabelUsers;
    }

    public static class Bean implements Serializable {

        /**
         * All numeric and boolean fields are primitives, so missing values read 0 or false, while
         * the strings read null.
         */
        private long id;
        private long uid;
        private int type;
        private boolean defaults;
        private String name;
        private String fontColor;
        private String color;
        private String ctime;

        public long getId() {
            return id;
        }

        public long getUid() {
            return uid;
        }

        public int getType() {
            return type;
        }

        public boolean isDefaults() {
            return defaults;
        }

        public String getName() {
            return name;
        }

        public String getFontColor() {
            return fontColor;
        }

        public String getColor() {
            return color;
        }

        public String getCtime() {
            return ctime;
        }
    }
}
