/*
 * Serializable account record with user ids that can be both set and read, and a current city that
 * this class only reads.
 */
package com.telmeno.core.base.beans.wx;

import java.io.Serializable;

/**
 * 账号信息（绑定的微信/支付宝）
 */
public class WxUserLoginResult implements Serializable {
    private String userId;
    private String aliUserId;
    private String currentCity;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    public String getCurrentCity() {
        return currentCity;
    }
}
