/*
 * Ad position result whose public fields fastjson maps to snake_case JSON keys, e.g. adposId to
 * adpos_id.
 */
package com.telmeno.core.adcore.ad.statistics.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class AdposResultBean extends BaseResultBean {

    @JSONField(name = "adpos_id")
    public String adposId;

    @JSONField(name = "result_info")
    public String resultInfo;

    @JSONField(name = "error_type")
    public String errorType;
}
