/*
 * Serializable holder for the prejudge response fields, so the result can be passed in a Bundle or
 * an Intent.
 */
package com.telmeno.core.deviceActivate;

import java.io.Serializable;
import java.util.List;

/**
 * 设备激活预判结果（服务端返回）：渠道、是否自然量、归因
 */
public class PrejudgeNatureBean implements Serializable {
    public int code;
    public int status;
    public String activityChannel;
    public int attributionType;
    public boolean isAttributionSuccess;
    public boolean isNatureChannel;
    public boolean isNature;
    public List<String> packageNameList;

    /**
     * Reads only isNature; isNatureChannel is a separate field and is not consulted here.
     */
    public boolean isNature() {
        return isNature;
    }
}
