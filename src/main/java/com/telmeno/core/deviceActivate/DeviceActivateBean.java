/*
 * Extends the prejudge result with fields from the activation response: secondary attribution,
 * customize codes, a notice, and account-cancel state.
 */
package com.telmeno.core.deviceActivate;

import java.util.List;

/**
 * 设备激活结果（服务端返回）：预判结果之外的二次归因、需上报的自定义码与账号注销提示
 */
public class DeviceActivateBean extends PrejudgeNatureBean {
    public SecondaryAttribution secondaryAttribution;
    public List<String> customizeCodeList;
    public boolean isShowNotice;
    public String noticeTitle;
    public String noticeContent;
    public boolean isCancelAccount;
    public boolean isCanCancel;
    /**
     * Boxed Long, so it can be null when no value was set.
     */
    public Long applyCancelTime;

    /** 二次归因：召回时间 */
    public static class SecondaryAttribution {
        public long reCallTime;
    }
}
