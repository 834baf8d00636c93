/*
 * Serializable questionnaire response holding a list of items, each with a name, an introduction
 * and a checked flag. checked is the only field with a setter, so a screen can record which items
 * the user picked.
 */
package com.xm.bk.user.ui.questionnaire;

import java.io.Serializable;
import java.util.List;

/**
 * 问卷接口返回的功能列表
 */
public class RespQuestionBean implements Serializable {

    /**
     * getList returns the list as stored, possibly null.
     */
    private List<Bean> list;

    public List<Bean> getList() {
        return list;
    }

    public static class Bean implements Serializable {

        private String name;
        private String introduction;
        private boolean checked;

        public String getName() {
            return name;
        }

        public String getIntroduction() {
            return introduction;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
