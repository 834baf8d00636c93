/*
 * Serializable holder of a user profile: a creation time string, a sex code, a uid, wxNickname, an
 * open id, a display name, an avatar URL and an attached InviteBean. Two fields are bound to
 * different JSON keys through fastjson's JSONField, so their Java names do not match their names
 * in JSON.
 */
package com.xm.bk.model.net.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class UserInfo implements Serializable {
    private String ctime;

    /**
     * This field has no JSONField name, so fastjson matches it on the key inviteBean through its
     * getter and setter.
     */
    private InviteBean inviteBean;
    private int sex;
    private String uid;
    private String wxNickname;
    /**
     * fastjson reads and writes this field under the key "nickname", so JSON that uses a "name"
     * key leaves it unset.
     */
    @JSONField(name = "nickname")
    private String name;
    /**
     * Mapped to the JSON key "headImg", the same key that InviteBean's nested classes use as a
     * plain field name.
     */
    @JSONField(name = "headImg")
    private String iconUrl;
    private String openId;

    public String getCtime() {
        return ctime;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public InviteBean getInviteBean() {
        return inviteBean;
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

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setInviteBean(InviteBean inviteBean) {
        this.inviteBean = inviteBean;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWxNickname(String wxNickname) {
        this.wxNickname = wxNickname;
    }
}
