/*
 * A lazily created, process-wide singleton; track writes the event name and its JSON properties as
 * one debug log line through LogUtils. The Context given to getInstance is not kept.
 */
package com.telmeno.core.statistics;

import android.content.Context;

import com.telmeno.core.base.utils.log.LogUtils;

import org.json.JSONObject;

/**
 * SDK 的统计事件入口
 */
public class StatisticsReporter {
    private static final String TAG = "StatisticsReporter";
    private static volatile StatisticsReporter instance;

    private StatisticsReporter(Context context) {
    }

    public static StatisticsReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (StatisticsReporter.class) {
                if (instance == null) {
                    instance = new StatisticsReporter(context);
                }
            }
        }
        return instance;
    }

    public void track(String eventName, JSONObject properties) {
        // properties is appended through string concatenation, so a null properties logs as the
        // text null.
        LogUtils.logd(TAG, eventName + " " + properties);
    }
}
