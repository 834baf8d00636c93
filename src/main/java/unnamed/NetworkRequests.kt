/*
 * Sends requests through the NetApi singleton and passes the caller's callbacks on. checkFlag and
 * sendRequest first record a timed analytics event, and each uses a private default callback when
 * none is given.
 */
package unnamed

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.quavafen.template.StringDecoder
import com.obraren.tool.network.response.IResponse

object NetworkRequests {

    fun initialize(context: Context?) {
        NetApi.getInstance().uploadDeviceInfo(context, null)
    }

    fun fetchFlag(callback: IResponse<Boolean>?) {
        NetApi.getInstance().queryFlag(callback)
    }

    fun fetchData(callback: IResponse<JSONObject?>?) {
        NetApi.getInstance().fetchConfig(callback)
    }

    fun checkFlag(context: Context?, callback: IResponse<Boolean>?) {
        AnalyticsTracker.trackTimedEvent(StringDecoder.decode(""), StringDecoder.decode(""))
        // Without a callback, a successful result is stored through SdkInfo.saveFlag and failures
        // are ignored.
        val cb = callback ?: BooleanCallback()
        NetApi.getInstance().checkStatus(cb)
    }

    fun sendRequest(context: Context?, check: Boolean, params: String?, exclude: Boolean, callback: IResponse<Any?>?) {
        AnalyticsTracker.trackTimedEvent(StringDecoder.decode(if (check) "" else ""), StringDecoder.decode(""))
        // Without a callback, both success and failure are ignored.
        val cb = callback ?: EmptyCallback()
        NetApi.getInstance().uploadEvent(check, params, exclude, cb)
    }

    private class BooleanCallback : IResponse<Boolean> {
        override fun onSuccess(value: Boolean?) {
            // The value must be non-null here; with null, !! throws before anything is saved.
            deliver(value!!)
        }

        override fun onFailure(code: String, message: String) {}

        private fun deliver(value: Boolean) {
            SdkInfo.saveFlag(value)
        }
    }

    private class EmptyCallback : IResponse<Any?> {
        override fun onSuccess(value: Any?) {}
        override fun onFailure(code: String, message: String) {}
    }
}
