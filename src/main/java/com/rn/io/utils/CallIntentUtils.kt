/*
 * Decides a yes/no call-intent answer for callers and records each outcome as a log line and a
 * tracked event before the callback runs. requestCallIntent checks the session first, then whether
 * a remote service exists, then an hourly throttle, and only then queries the service. The
 * throttle timestamp and the last answer are shared object state, so a repeat call inside the hour
 * returns the stored answer without a query.
 */
package com.rn.io.utils

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import org.json.JSONException
import org.json.JSONObject
import unnamed.DebugConfig
import com.obraren.tool.statistics.EventTracker
import unnamed.Logger2
import unnamed.RemoteService
import unnamed.ServiceRegistry
import unnamed.SessionState
import com.quavafen.template.StringDecoder

object CallIntentUtils {
    /**
     * 60 * 60 * 1000 = 3,600,000 ms, so one hour.
     */
    private const val MIN_INTERVAL_MILLIS: Long = 60 * 60 * 1000L
    private val TAG = StringDecoder.decode("")

    /**
     * Starting at 0 puts the first call outside the window, so it always queries.
     */
    private var lastCallTime: Long = 0
    /**
     * Stays false until a query returns a non-null response; a null response leaves the previous
     * value.
     */
    private var cachedResult: Boolean = false

    /**
     * Asks the remote service for the call intent result, at most once per interval;
     * inside the interval the last result is returned again.
     */
    @JvmStatic
    @Synchronized
    fun requestCallIntent(callback: (Boolean) -> Unit) {
        if (TextUtils.isEmpty(SessionState.getSessionId()) || SessionState.isInvalid()) {
            if (DebugConfig.isEnabled()) {
                ToastUtils.showShort(StringDecoder.decode(""))
            }
            reportResult(false,StringDecoder.decode(""))
            callback(false)
            return
        }
        val service: RemoteService? = ServiceRegistry.getInstance().getRemoteService()
        // With no service the answer is true and the throttle timestamp is not touched.
        if(service==null){
            reportResult(true,StringDecoder.decode(""))
            callback(true)
            return
        }
        val currentTime = System.currentTimeMillis()
        // Example: last query at 10:00 and now 10:30 gives 1,800,000 < 3,600,000, so the stored
        // answer is reused.
        if (currentTime - lastCallTime < MIN_INTERVAL_MILLIS) {
            reportResult(cachedResult,StringDecoder.decode(""))
            callback(cachedResult)
            return
        }
        // Set before the query answers, so calls made while it is pending get the old stored
        // answer. A null response still starts a new hour.
        lastCallTime = currentTime
        service.query{
            if(it==null){
                reportResult(false,StringDecoder.decode(""))
                callback(false)
                return@query
            }
            val response = it.getBoolean(StringDecoder.decode(""))
            cachedResult = response
            reportResult(response,StringDecoder.decode(""))
            callback(response)

        }

    }

    /**
     * Logs first, then builds the event. If a put fails, the event is skipped, but the log line is
     * already written.
     */
    private fun reportResult(result: Boolean, tag: String) {
        Logger2.logWithTag(TAG, tag +StringDecoder.decode("")+ result)
        val evenJson = JSONObject()
        try {
            evenJson.put(StringDecoder.decode(""), result)
            evenJson.put(StringDecoder.decode(""), tag)
            EventTracker.track(StringDecoder.decode(""), evenJson)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
