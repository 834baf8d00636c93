/*
 * Holds a user's profile fields as a serializable bean with plain getters and setters and no logic
 * of its own. Two fields are renamed for fastjson: the JSON keys nickname and headImg fill name
 * and iconUrl. Each of the other fields uses its own name.
 */
package com.xm.bk.user.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class UserInfo implements Serializable {
    private String uid;
    @JSONField(name = "nickname")
    private String name;
    @JSONField(name = "headImg")
    private String iconUrl;
    private String wxNickname;
    /**
     * sex is a primitive int, so it stays 0 when it is never set, while each unset String field
     * stays null.
     */
    private int sex;
    private String openId;
    /**
     * ctime is kept as text, and this class does no date parsing on it.
     */
    private String ctime;

    public String getCtime() {
        return ctime;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public String getOpenId() {
        return openId;
    }

    public int getSex() {
        return sex;
    }

    public String getUid() {
        return uid;
    }

    public String getWxNickname() {
        return wxNickname;
    }

    public void setCtime(final String ctime) {
        this.ctime = ctime;
    }

    public void setIconUrl(final String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setOpenId(final String openId) {
        this.openId = openId;
    }

    public void setSex(final int sex) {
        this.sex = sex;
    }

    public void setUid(final String uid) {
        this.uid = uid;
    }

    public void setWxNickname(final String wxNickname) {
        this.wxNickname = wxNickname;
    }
}
