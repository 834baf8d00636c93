/*
 * Forwards each call straight to the SensorsData shared instance. trackEvent is the same call
 * under another name, and properties may be null.
 */
package com.obraren.tool.statistics

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/** Sends an analytics event with its properties to SensorsData. */
object EventTracker {

    @JvmStatic
    fun track(eventName: String, properties: JSONObject?) {
        SensorsDataAPI.sharedInstance().track(eventName, properties)
    }

    @JvmStatic
    fun trackEvent(eventName: String, properties: JSONObject?) = track(eventName, properties)
}
