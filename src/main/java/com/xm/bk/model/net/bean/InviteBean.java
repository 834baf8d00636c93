/*
 * Serializable holder for invitation data: the user's own invite code, the inviter as an
 * InviteByDTO, a list of invited users and a list of redeem records. The three nested static
 * classes are plain holders, each with its own getters and setters. Every getter returns the
 * stored reference, lists included, so changes made through a returned list show up in this
 * object. No field has a default, so inviteBy and both lists are null until they are set.
 */
package com.xm.bk.model.net.bean;

import java.io.Serializable;
import java.util.List;

public class InviteBean implements Serializable {
    private InviteByDTO inviteBy;
    private String inviteCode;
    /**
     * Both lists are stored exactly as given, so null and empty stay distinct and duplicate
     * entries are kept.
     */
    private List<InviteUserListDTO> inviteUserList;
    private List<RedeemRecordDTO> redeemRecord;

    /**
     * Profile of the inviting user; besides the display fields it carries that user's own
     * inviteCode, which is separate from the outer inviteCode.
     */
    public static class InviteByDTO implements Serializable {
        private String headImg;
        private String inviteCode;
        private String nickname;
        private String uid;
        private String wxNickname;

        public String getHeadImg() {
            return this.headImg;
        }

        public String getInviteCode() {
            return this.inviteCode;
        }

        public String getNickname() {
            return this.nickname;
        }

        public String getUid() {
            return this.uid;
        }

        public String getWxNickname() {
            return this.wxNickname;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setWxNickname(String wxNickname) {
            this.wxNickname = wxNickname;
        }
    }

    /**
     * One invited user, holding display fields only, with no uid or invite code to tell two
     * entries with equal names apart.
     */
    public static class InviteUserListDTO implements Serializable {
        private String headImg;
        private String nickname;
        private String wxNickname;

        public String getHeadImg() {
            return this.headImg;
        }

        public String getNickname() {
            return this.nickname;
        }

        public String getWxNickname() {
            return this.wxNickname;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setWxNickname(String wxNickname) {
            this.wxNickname = wxNickname;
        }
    }

    /**
     * One redemption entry; ctime stays a string in whatever format it arrived in.
     */
    public static class RedeemRecordDTO implements Serializable {
        private String ctime;
        /**
         * days and status are boxed, so they can be null when missing; auto-unboxing a null value
         * throws NullPointerException.
         */
        private Integer days;
        private String redeemCode;
        private Boolean status;

        public String getCtime() {
            return this.ctime;
        }

        public Integer getDays() {
            return this.days;
        }

        public String getRedeemCode() {
            return this.redeemCode;
        }

        public Boolean getStatus() {
            return this.status;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setDays(Integer days) {
            this.days = days;
        }

        public void setRedeemCode(String redeemCode) {
            this.redeemCode = redeemCode;
        }

        public void setStatus(Boolean status) {
            this.status = status;
        }
    }

    public InviteByDTO getInviteBy() {
        return this.inviteBy;
    }

    public String getInviteCode() {
        return this.inviteCode;
    }

    public List<InviteUserListDTO> getInviteUserList() {
        return this.inviteUserList;
    }

    public List<RedeemRecordDTO> getRedeemRecord() {
        return this.redeemRecord;
    }

    public void setInviteBy(InviteByDTO inviteBy) {
        this.inviteBy = inviteBy;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setInviteUserList(List<InviteUserListDTO> inviteUserList) {
        this.inviteUserList = inviteUserList;
    }

    public void setRedeemRecord(List<RedeemRecordDTO> redeemRecord) {
        this.redeemRecord = redeemRecord;
    }
}
