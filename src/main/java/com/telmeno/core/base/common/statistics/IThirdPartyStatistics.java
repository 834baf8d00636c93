/*
 * The single upload call receives a context, an event name and a JSON properties object for each
 * event.
 */
package com.telmeno.core.base.common.statistics;

import android.content.Context;

import org.json.JSONObject;

/**
 * 第三方统计：由接入方提供实现类，接收广告统计事件
 */
public interface IThirdPartyStatistics {
    void execUpload(Context context, String eventName, JSONObject properties);
}
