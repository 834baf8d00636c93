/*
 * Serializable login result whose success is derived from resultCode, where 0 means success and
 * any other code means failure. errMsg and hasBindBefore are carried alongside.
 */
package com.telmeno.core.base.beans.wx;

import java.io.Serializable;

/**
 * 微信授权登录结果
 */
public class WxLoginResult implements Serializable {
    private int resultCode;
    private String errMsg;
    private boolean hasBindBefore;

    public boolean isSuccess() {
        // A new instance reports success, because resultCode defaults to 0 until it is set.
        return resultCode == 0;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public boolean isHasBindBefore() {
        return hasBindBefore;
    }

    public void setHasBindBefore(boolean hasBindBefore) {
        this.hasBindBefore = hasBindBefore;
    }
}
