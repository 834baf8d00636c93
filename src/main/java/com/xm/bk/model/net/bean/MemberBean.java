/*
 * Serializable holder of membership state: a member flag, a permanent flag, a level code and name,
 * a deadline string and a nested ExtraDataBean that carries a removeAd flag. The deadline and
 * level name start as empty strings rather than null, while extraData starts null. Reading
 * removeAd therefore needs a null check on getExtraData first.
 */
package com.xm.bk.model.net.bean;

import java.io.Serializable;

public class MemberBean implements Serializable {
    /**
     * Null until set; getExtraData().isRemoveAd() throws NullPointerException when no extra data
     * was supplied.
     */
    private ExtraDataBean extraData;
    private boolean member;
    private int memberLevelType;
    private boolean permanentMember;
    /**
     * The empty-string defaults keep these two fields non-null unless a setter passes null
     * explicitly.
     */
    private String memberDeadline = "";
    private String memberLevelName = "";

    public static class ExtraDataBean implements Serializable {
        private boolean removeAd;

        public boolean isRemoveAd() {
            return this.removeAd;
        }

        public void setRemoveAd(boolean removeAd) {
            this.removeAd = removeAd;
        }
    }

    public ExtraDataBean getExtraData() {
        return this.extraData;
    }

    public String getMemberDeadline() {
        return this.memberDeadline;
    }

    public String getMemberLevelName() {
        return this.memberLevelName;
    }

    public int getMemberLevelType() {
        return this.memberLevelType;
    }

    public boolean isMember() {
        return this.member;
    }

    public boolean isPermanentMember() {
        return this.permanentMember;
    }

    public void setExtraData(ExtraDataBean extraData) {
        this.extraData = extraData;
    }

    public void setMember(boolean member) {
        this.member = member;
    }

    public void setMemberDeadline(String memberDeadline) {
        this.memberDeadline = memberDeadline;
    }

    public void setMemberLevelName(String memberLevelName) {
        this.memberLevelName = memberLevelName;
    }

    public void setMemberLevelType(int memberLevelType) {
        this.memberLevelType = memberLevelType;
    }

    public void setPermanentMember(boolean permanentMember) {
        this.permanentMember = permanentMember;
    }
}
