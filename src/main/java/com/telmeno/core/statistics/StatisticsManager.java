/*
 * Packs the ad error fields into a JSONObject and hands it to StatisticsReporter under the event
 * name ad_error. One instance per process is created lazily. The Context from the first
 * getInstance call is kept, and Contexts passed to later calls are ignored.
 */
package com.telmeno.core.statistics;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告统计：广告网络回报的错误等事件交给统计事件入口
 */
public class StatisticsManager {
    private static volatile StatisticsManager instance;
    private final Context context;

    private StatisticsManager(Context context) {
        this.context = context;
    }

    public static StatisticsManager getInstance(Context context) {
        // The unlocked check keeps later calls cheap. The volatile field, together with the second
        // check inside the lock, makes two threads racing on first use still create only one
        // instance.
        if (instance == null) {
            synchronized (StatisticsManager.class) {
                if (instance == null) {
                    instance = new StatisticsManager(context);
                }
            }
        }
        return instance;
    }

    /** 广告展示或点击出错：类型、广告位、竞价 token、请求 id 与错误说明 */
    public void reportAdError(int type, String positionId, String bidToken, String requestId, String message) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("type", type);
            properties.put("position_id", positionId);
            properties.put("bid_token", bidToken);
            properties.put("request_id", requestId);
            properties.put("message", message);
        } catch (JSONException ignored) {
        }
        StatisticsReporter.getInstance(context).track("ad_error", properties);
    }
}
